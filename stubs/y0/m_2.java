// Stand-in for Compose UI's PointerEvent: the changes of the pointers in one event.
package y0;

import java.util.List;

/**
 * Holds only the changes, without Compose's event type.
 */
public final class m_2 {
    public final List<w_2> a;

    public m_2(List<w_2> changes) {
        this.a = changes;
    }
}
