// Stand-in for datatransport's TransportFactory type (datatransport is not served).
package transport;

public interface TransportFactory {
}
