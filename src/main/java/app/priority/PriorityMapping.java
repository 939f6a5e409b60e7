/*
 * Two-way mapping between Priority values and int codes: DEFAULT is 0, VERY_LOW is 1 and HIGHEST
 * is 2. The static block fills the forward HashMap first and then derives the reverse SparseArray
 * from it. That keeps both tables consistent as long as entries are only added to priorityToValue.
 */
package app.priority;

import android.util.SparseArray;

import app.text.StringHelper;
import app.transport.Priority;

import java.util.HashMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, Integer.valueOf(0));
        priorityToValue.put(Priority.VERY_LOW, Integer.valueOf(1));
        priorityToValue.put(Priority.HIGHEST, Integer.valueOf(2));
        // HashMap iteration order is unspecified; SparseArray.append falls back to an ordered
        // insert when a key is not larger than the last, so any order works.
        for (Priority priority : priorityToValue.keySet()) {
            valueToPriority.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }

    /**
     * Priorities absent from the map, including null, throw IllegalStateException instead of
     * returning a default code.
     */
    public static int toValue(Priority priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * Example: fromValue(1) returns VERY_LOW, while fromValue(5) finds nothing and throws
     * IllegalArgumentException.
     */
    public static Priority fromValue(int i) {
        Priority priority = (Priority) valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(StringHelper.concat("Unknown Priority for value ", i));
    }
}
