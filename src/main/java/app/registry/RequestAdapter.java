/*
 * Adapts two untyped fields to two interface methods. Each method casts a field to the type it
 * needs, so the constructor used decides which methods can run, and the no-argument constructor
 * leaves both fields null.
 */
package app.registry;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.q_2;

import java.util.Map;

import n8.r4_2;
import n8.v8_2;

public class RequestAdapter implements j0_2, r4_2 {
    public Object source;

    public Object target;

    public RequestAdapter(g2.a_2 source, String target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void c(String code, int page, Throwable throwable, byte[] content, Map map) {
        ((v8_2)target).w(true, page, throwable, content);
    }

    @Override
    public final g2.a_2 d(q_2 request) {
        g2.a_2 agent = ((g2.a_2) source).e();
        agent.f((String) target, request);
        return agent;
    }

    public RequestAdapter() {}
}
