package callbacks;

/** Listener set on an expandable adapter for its groups of T. */
public interface Callback<T> {
}
