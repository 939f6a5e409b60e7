// Stand-in for datatransport's TransportContext (datatransport is not served): the backend events
// are sent to.
package e7;

public final class s_2 {
    public final String backendName;

    public s_2(String backendName) {
        this.backendName = backendName;
    }
}
