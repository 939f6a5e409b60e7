/*
 * Modifier node that forwards pre and main key events to two optional callbacks. Each Android
 * KeyEvent is wrapped in a new KeyEventWrapper before the call, and a missing callback yields
 * false.
 */
package input.keys;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

import modifier.Modifier;

public final class KeyEventNode extends Modifier.Node implements KeyEventHandler {
    public Function1<? super KeyEventWrapper, Boolean> onPreKeyEventCallback;
    public Function1<? super KeyEventWrapper, Boolean> onKeyEventCallback;

    @Override
    public final boolean onPreKeyEvent(KeyEvent k) {
        Function1<? super KeyEventWrapper, Boolean> f = onPreKeyEventCallback;
        return (f == null) ? false : f.invoke(new KeyEventWrapper(k)).booleanValue();
    }
    @Override
    public final boolean onKeyEvent(KeyEvent k) {
        Function1<? super KeyEventWrapper, Boolean> f = onKeyEventCallback;
        return (f == null) ? false : f.invoke(new KeyEventWrapper(k)).booleanValue();
    }

    // This constructor is not meant to be called.
    public KeyEventNode() {
        throw null;
    }

    /**
     * Both callback fields start null, so both handlers return false until they are set.
     */
    public KeyEventNode(int i) {}
}
