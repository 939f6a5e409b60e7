// Stand-in for datatransport's TransportFactory as Firebase Performance's transport asks for it.
package transport;

public interface LogTransportFactory {
}
