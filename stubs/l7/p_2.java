// Stand-in for datatransport's SQLite event store (datatransport is not served): counts the log
// events dropped per log source and reason, and lists the transport contexts with pending events.
package l7;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p_2 {
    /**
     * Dropped counts live only in this map and contexts only in this list, unlike datatransport's
     * SQLiteEventStore, which keeps both in its database.
     */
    public final Map<String, Integer> droppedEvents = new HashMap<>();
    public final List<e7.s_2> activeContexts = new ArrayList<>();

    /** A function applied to a query result. */
    public interface a_2 {
        Object apply(Object input);
    }

    /** One metadata entry of an event. */
    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof b_2 && key.equals(((b_2) other).key) && value.equals(((b_2) other).value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() * 31 + value.hashCode();
        }
    }

    /** Records count events of logSource dropped for reason. */
    public synchronized void g(int count, h7.c_2.a_2 reason, String logSource) {
        String key = logSource + "/" + reason;
        Integer dropped = droppedEvents.get(key);
        droppedEvents.put(key, (dropped == null ? 0 : dropped) + count);
        Log.d("SQLiteEventStore", "Dropped " + count + " events of " + logSource + ": " + reason);
    }

    /** The transport contexts that have events waiting. */
    public synchronized Iterable<e7.s_2> w() {
        return new ArrayList<>(activeContexts);
    }
}
