/*
 * A single-slot reusable holder whose static list collects recycled entries.
 */
package app.util;

import java.util.ArrayList;

public final class PoolEntry {

    public static final ArrayList pool = new ArrayList<>();

    public Object payload;

}
