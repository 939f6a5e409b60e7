// Stand-in for MagicIndicator's tab title type (the library is not served): the calls a title
// gets from the strip's scroll state.
package tabview;

public interface ItemView {
    void onSelected(int index);

    void onDeselected();

    void onLeave();

    void onEnter();
}
