// Stand-in for datatransport's LogEventDropped (datatransport is not served): why events were
// dropped.
package h7;

public final class c_2 {
    public enum a_2 {
        /**
         * Only one reason exists here; datatransport's enum has several.
         */
        MAX_RETRIES_REACHED
    }
}
