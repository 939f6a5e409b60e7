// Stand-in for datatransport's Priority (Google's datatransport is not served): the priorities an
// event can be sent with.
package app.transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
