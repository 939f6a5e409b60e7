/*
 * A compact map stored in three parallel, index-aligned arrays, of which only the first size slots
 * are live. indexOfKey finds a key or its insertion point, and get, put, remove and containsKey
 * all go through it. put and removeAt shift the tails of all three arrays together, so the hashes
 * stay sorted.
 */
package arraymap;

import java.util.Arrays;

import intrinsics.Intrinsics;

/**
 * Keys and values in parallel arrays, kept sorted by key hash so that a lookup is a binary search
 * on the hashes followed by a scan of the keys with that hash.
 */
public class ArrayMapBase<K, V> {
    public int[] hashes;
    public Object[] keys;
    public Object[] values;
    public int size;

    public ArrayMapBase() {
        this(0);
    }

    public ArrayMapBase(int capacity) {
        this.hashes = new int[capacity];
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
    }

    /**
     * Index of key, or the bitwise complement of the index where it would be inserted.
     */
    public int indexOfKey(K key) {
        // A null key is given hash 0, the same hash that put stores for it.
        int hash = key == null ? 0 : key.hashCode();
        int low = 0;
        int high = this.size;
        while (low < high) {
            // A lower-bound search that stops at the first index whose hash is not below the key's
            // hash; the unsigned shift keeps the midpoint non-negative even if low + high
            // overflows.
            int mid = (low + high) >>> 1;
            if (this.hashes[mid] < hash) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        int index = low;
        for (; index < this.size && this.hashes[index] == hash; index++) {
            if (Intrinsics.areEqual(this.keys[index], key)) {
                return index;
            }
        }
        // A missing key yields the complement of the slot just after its equal-hash run. For
        // hashes [3, 5, 5, 9] and an absent key of hash 5 this gives ~3 = -4; an empty map gives
        // -1.
        return ~index;
    }

    public int indexOfValue(V value) {
        // A linear scan, so the first matching index is returned.
        for (int i = 0; i < this.size; i++) {
            if (Intrinsics.areEqual(this.values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(K key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(V value) {
        return indexOfValue(value) >= 0;
    }

    public V get(K key) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) this.values[index] : null;
    }

    public K keyAt(int index) {
        return (K) this.keys[index];
    }

    public V valueAt(int index) {
        return (V) this.values[index];
    }

    public V setValueAt(int index, V value) {
        V old = (V) this.values[index];
        this.values[index] = value;
        return old;
    }

    public void ensureCapacity(int capacity) {
        if (this.hashes.length < capacity) {
            this.hashes = Arrays.copyOf(this.hashes, capacity);
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    /**
     * Returns the value that key held before, or null.
     */
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        index = ~index;
        // Growth starts with room for 4 on an empty map and then doubles, for example from 4 to 8.
        if (this.size == this.hashes.length) {
            ensureCapacity(Math.max(4, this.size * 2));
        }
        // Entries from index to size - 1 move one slot right in all three arrays, which opens the
        // insertion slot.
        int moved = this.size - index;
        System.arraycopy(this.hashes, index, this.hashes, index + 1, moved);
        System.arraycopy(this.keys, index, this.keys, index + 1, moved);
        System.arraycopy(this.values, index, this.values, index + 1, moved);
        this.hashes[index] = key == null ? 0 : key.hashCode();
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
        return null;
    }

    public void putAllEntries(ArrayMapBase<? extends K, ? extends V> map) {
        // Room for every incoming entry is reserved up front; each entry still goes through put,
        // so a key that is already present only has its value replaced.
        ensureCapacity(this.size + map.size);
        for (int i = 0; i < map.size; i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public V removeAt(int index) {
        V old = (V) this.values[index];
        int moved = this.size - index - 1;
        System.arraycopy(this.hashes, index + 1, this.hashes, index, moved);
        System.arraycopy(this.keys, index + 1, this.keys, index, moved);
        System.arraycopy(this.values, index + 1, this.values, index, moved);
        this.size--;
        // The vacated last key and value slots are cleared so they stop holding references; the
        // stale hash there is never read, because lookups stop at size.
        this.keys[this.size] = null;
        this.values[this.size] = null;
        return old;
    }

    public V remove(K key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        // Capacity is kept; only the live key and value slots are cleared.
        Arrays.fill(this.keys, 0, this.size, null);
        Arrays.fill(this.values, 0, this.size, null);
        this.size = 0;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public int size() {
        return this.size;
    }
}
