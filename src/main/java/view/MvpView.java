package view;

/**
 * A screen or fragment that a presenter can be attached to.
 */
public interface MvpView {
}
