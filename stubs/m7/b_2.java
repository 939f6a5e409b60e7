// Stand-in for datatransport's synchronization guard (datatransport is not served): only the
// critical-section type that runs under it.
package m7;

public final class b_2 {
    public interface a_2 {
        Object d();
    }
}
