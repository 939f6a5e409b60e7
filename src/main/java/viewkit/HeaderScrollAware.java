/*
 * A single callback that receives the vertical scroll delta and whether the header is reached.
 */
package viewkit;

/** A scroll target that is told, before each nested pre-scroll, whether it reached the header. */
public interface HeaderScrollAware {
    void handleNestedScroll(int dy, boolean reachedHeader);
}
