// Stand-in for datatransport's Transformer (datatransport is not served): turns an event into its
// payload.
package b7;

public interface g_2 {
    Object apply(Object input);
}
