/*
 * Checks that a KeyEventWrapper is equal to, and hashes the same as, another wrapper of the same
 * KeyEvent, and differs from a wrapper of another event and from the raw event. It then shows how
 * a KeyEventNode uses its optional callback to decide whether a key event is consumed.
 */
package input.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEventWrapperTest {
    @Test
    public void equalityFollowsTheWrappedEvent() {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TAB);
        KeyEventWrapper wrapper = new KeyEventWrapper(event);
        assertEquals(wrapper, new KeyEventWrapper(event));
        assertEquals(wrapper.hashCode(), new KeyEventWrapper(event).hashCode());
        assertNotEquals(wrapper, new KeyEventWrapper(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        // Equality holds only between wrappers, so comparing a wrapper with the bare event it
        // wraps is false.
        assertFalse(wrapper.equals(event));

        // the node hands each callback a wrapper of the event it received
        KeyEventNode node = new KeyEventNode(0);
        // With no callback set, the node does not consume the event.
        assertFalse(node.onKeyEvent(event));
        node.onKeyEventCallback = key -> key.equals(wrapper);
        // The callback's boolean becomes onKeyEvent's result, and it is true here because the
        // wrapper the node builds equals the test's own.
        assertTrue(node.onKeyEvent(event));
        // KEY_ID_TAB keeps the Android key code in its upper 32 bits, so shifting right by 32
        // gives KEYCODE_TAB back.
        assertEquals(KeyEvent.KEYCODE_TAB, KeyCodes.KEY_ID_TAB >> 32);
    }
}
