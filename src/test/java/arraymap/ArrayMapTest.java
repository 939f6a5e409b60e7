/*
 * Checks that ArrayMap behaves as a Map: put returns the old value, a null key is allowed, and
 * remove and the lookups agree. The entry, key and value views reflect the map's contents and
 * remove from it.
 */
package arraymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class ArrayMapTest {
    @Test
    public void putGetRemoveAndViewsAgree() {
        ArrayMap<String, Integer> map = new ArrayMap<>();
        for (int i = 0; i < 20; i++) {
            assertNull(map.put("k" + i, i));
        }
        // Replacing an existing key returns the old value 7 and leaves the size unchanged.
        assertEquals(Integer.valueOf(7), map.put("k7", 70));
        map.put(null, -1);
        // 20 string keys plus the null key.
        assertEquals(21, map.size());
        assertEquals(Integer.valueOf(70), map.get("k7"));
        assertEquals(Integer.valueOf(-1), map.get(null));
        assertEquals(Integer.valueOf(3), map.remove("k3"));
        assertNull(map.get("k3"));
        assertFalse(map.containsKey("k3"));
        assertTrue(map.containsValue(70));

        Set<String> keys = new HashSet<>();
        int sum = 0;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            assertEquals(map.get(entry.getKey()), entry.getValue());
            keys.add(entry.getKey());
        }
        for (Integer value : map.values()) {
            sum += value;
        }
        assertEquals(keys, new HashSet<>(map.keySet()));
        assertEquals(20, keys.size());
        // The values 0 to 19 sum to 190; removing k3 takes away 3, replacing k7 turns 7 into 70,
        // and the null key adds -1, which gives 249.
        assertEquals(190 - 3 - 7 + 70 - 1, sum);

        // removing through the views changes the map
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
        map.values().remove(70);
        // After the null key and k7 are gone, retainAll keeps only three of the remaining keys.
        map.keySet().retainAll(java.util.Arrays.asList("k1", "k2", "k9"));
        assertEquals(new HashSet<>(java.util.Arrays.asList("k1", "k2", "k9")), new HashSet<>(map.keySet()));
        assertEquals(3, map.values().size());
    }
}
