/*
 * Wraps an Android KeyEvent in a value object whose equality, hash and string form all come from
 * the wrapped event.
 */
package input.keys;

import android.view.KeyEvent;

import intrinsics.Intrinsics;

public final class KeyEventWrapper {

    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyEventWrapper)) {
            return false;
        }
        // Two wrappers are equal when their events are equal under Intrinsics.areEqual, while
        // hashCode throws NullPointerException on a null event.
        return Intrinsics.areEqual(nativeKeyEvent, ((KeyEventWrapper)other).nativeKeyEvent);
    }

    @Override
    public final int hashCode() {
        return nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + nativeKeyEvent + ')';
    }
}
