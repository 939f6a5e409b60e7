// Stand-in for datatransport's work initializer (datatransport is not served): schedules upload
// work for the store's transport contexts.
package k7;

public final class n_2 {
    public final l7.p_2 b;
    public final Scheduler c;

    public n_2(l7.p_2 store, Scheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    /** Schedules upload work for a transport context. */
    public interface Scheduler {
        void a(e7.s_2 context, int attempt);
    }
}
