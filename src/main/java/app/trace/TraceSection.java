/*
 * Handler that runs a component's own handler inside a platform trace section named after that
 * component.
 */
package app.trace;

import android.os.Trace;

import components.Chain;
import components.ComponentInfo;
import components.Handler;

public final class TraceSection implements Handler {
    public final String traceName;
    public final ComponentInfo delegate;

    public TraceSection(String str, ComponentInfo componentInfo) {
        this.traceName = str;
        this.delegate = componentInfo;
    }

    @Override
    public final Object invoke(Chain chain) {
        String str = this.traceName;
        ComponentInfo componentInfo = this.delegate;
        // endSection is in finally so each begin is matched, even when the wrapped handler throws.
        try {
            Trace.beginSection(str);
            return componentInfo.handler.invoke(chain);
        } finally {
            Trace.endSection();
        }
    }
}
