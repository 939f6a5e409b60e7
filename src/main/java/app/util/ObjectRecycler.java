/*
 * Returns a PoolEntry to the shared static pool, locking on the pool list.
 */
package app.util;

import java.util.ArrayList;

public final class ObjectRecycler {

    public static void recycle(final PoolEntry entry) {

        // The payload is cleared so a pooled entry doesn't keep its last object reachable.
        entry.payload = null;
        ArrayList pool = PoolEntry.pool;
        synchronized (pool) {
            // the pool holds at most 10000 entries
            if (pool.size() < 10000) {
                pool.add(entry);
            }
        }
    }
}
