/*
 * Implements java.util.Map on top of ArrayMapBase, whose index-based storage (keyAt, valueAt,
 * removeAt, indexOfKey, indexOfValue, setValueAt) all the Map methods and views build on. keySet,
 * values and entrySet each create their view lazily and cache it in a public field. Each view
 * reads the map live, so a change made through a view changes the map, and the reverse. The key
 * and value views iterate through IndexIterator subclasses that supply elementAt and removeAt,
 * while the entry set's iterator is itself the Map.Entry it returns. Object arguments are cast
 * unchecked to K or V before they reach the base class.
 */
package arraymap;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import intrinsics.Intrinsics;

public class ArrayMap<K, V> extends ArrayMapBase<K, V> implements Map<K, V> {
    public ArrayMap(int i) {
        super(i);
    }

    public ArrayMap() {
    }

    /**
     * Starts with capacity 0 and copies the other ArrayMap through putAllEntries; a null argument
     * leaves the map empty.
     */
    public ArrayMap(ArrayMap map) {
        super(0);
        if (map != null) {
            putAllEntries(map);
        }
    }

    /**
     * Cached views stay null until the matching accessor first runs; every later call returns that
     * same instance.
     */
    public ArrayMap<K, V>.ValueCollection valuesView;
    public ArrayMap<K, V>.EntrySet entrySetView;
    public ArrayMap<K, V>.KeySet keySetView;

    public final boolean containsKey(Object obj) {
        // The cast to K is unchecked and erased, so an argument of any type reaches the base
        // lookup unchanged and no ClassCastException is raised here.
        return super.containsKey((K) obj);
    }

    public final boolean containsValue(Object obj) {
        return super.containsValue((V) obj);
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        EntrySet entrySet = this.entrySetView;
        if (entrySet == null) {
            entrySet = new EntrySet();
            this.entrySetView = entrySet;
        }
        return entrySet;
    }

    public final V get(Object obj) {
        return super.get((K) obj);
    }

    public final Set<K> keySet() {
        KeySet keySet = this.keySetView;
        if (keySet == null) {
            keySet = new KeySet();
            this.keySetView = keySet;
        }
        return keySet;
    }

    /**
     * Returns true only if every element is a key, stopping at the first one that is missing; an
     * empty collection gives true.
     */
    public final boolean containsAllKeys(Collection<?> collection) {
        for (Object key : collection) {
            if (!super.containsKey((K) key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes each listed key and reports a change by comparing the size before and after, so
     * absent or repeated keys add nothing. Example: size 4 and collection [a, z] with only a
     * present gives size 3 and true.
     */
    public final boolean removeAllKeys(Collection<?> collection) {
        int i = this.size;
        for (Object key : collection) {
            super.remove((K) key);
        }
        return i != this.size;
    }

    public final boolean retainAllKeys(Collection<?> collection) {
        int i = this.size;
        // Counts down, so removing entry i2 leaves the indexes still to be visited (those below
        // i2) where they were.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        return i != this.size;
    }

    public final void putAll(Map<? extends K, ? extends V> map) {
        // Reserves room for the worst case, where every incoming key is new, before the loop of
        // put calls; keys already present make this an overestimate.
        ensureCapacity(this.size + map.size());
        for (Map.Entry<? extends K, ? extends V> next : map.entrySet()) {
            put(next.getKey(), next.getValue());
        }
    }

    public final V remove(Object obj) {
        return super.remove((K) obj);
    }

    public final Collection<V> values() {
        ValueCollection valueCollection = this.valuesView;
        if (valueCollection == null) {
            valueCollection = new ValueCollection();
            this.valuesView = valueCollection;
        }
        return valueCollection;
    }

    // 内部类
    public final class KeySet implements Set<K> {

        /**
         * Adding through the key view is unsupported; every other operation reads or changes the
         * enclosing map directly.
         */
        public boolean add(K k) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            ArrayMap.this.clear();
        }

        public boolean contains(Object obj) {
            return ArrayMap.this.containsKey(obj);
        }

        public boolean containsAll(Collection<?> collection) {
            return ArrayMap.this.containsAllKeys(collection);
        }

        /**
         * Set equality is equal size plus containsAll. A NullPointerException or
         * ClassCastException raised during the comparison is caught and treated as not equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                boolean z = obj instanceof Set;
                if (z) {
                    Set set = (Set) obj;
                    try {
                        if (size() != set.size()) {
                        } else if (containsAll(set)) {
                            return true;
                        }
                    } catch (NullPointerException ignored) {
                    } catch (ClassCastException ignored2) {
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Sums the key hash codes, counting null as 0, which follows the Set hashCode rule so
         * equal key sets hash alike. Example: keys with hashes 5 and 7 give 12.
         */
        public int hashCode() {
            int length = ArrayMap.this.size - 1;
            int i = 0;
            while (length >= 0) {
                Object keyAt = ArrayMap.this.keyAt(length);
                i += keyAt == null ? 0 : keyAt.hashCode();
                length--;
            }
            return i;
        }

        public boolean isEmpty() {
            return ArrayMap.this.isEmpty();
        }

        public Iterator<K> iterator() {
            return new KeyIterator();
        }

        public boolean remove(Object obj) {
            int indexOfKey = ArrayMap.this.indexOfKey((K) obj);
            // A negative index from indexOfKey means the key is absent, and the map is left
            // untouched.
            if (indexOfKey < 0) {
                return false;
            }
            ArrayMap.this.removeAt(indexOfKey);
            return true;
        }

        public boolean removeAll(Collection<?> collection) {
            return ArrayMap.this.removeAllKeys(collection);
        }

        public boolean retainAll(Collection<?> collection) {
            return ArrayMap.this.retainAllKeys(collection);
        }

        public int size() {
            return ArrayMap.this.size;
        }

        public Object[] toArray() {
            ArrayMap arrayMap = ArrayMap.this;
            int i = arrayMap.size;
            Object[] objArr = new Object[i];
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = arrayMap.keyAt(i2);
            }
            return objArr;
        }

        public <T> T[] toArray(T[] tArr) {
            ArrayMap arrayMap = ArrayMap.this;
            int i = arrayMap.size;
            // An array that is too small is replaced by a new one of the same component type and
            // exact size; an array that is large enough is filled in place.
            T[] tArr2 = tArr.length < i ? (T[]) Array.newInstance(tArr.getClass().getComponentType(), i) : tArr;
            for (int i2 = 0; i2 < i; i2++) {
                tArr2[i2] = (T) arrayMap.keyAt(i2);
            }
            // A longer array gets null in the slot right after the last key, as the
            // Collection.toArray contract asks. Example: 2 keys into an array of length 5 set
            // index 2 to null and leave indexes 3 and 4 as they were.
            if (tArr2.length > i) {
                tArr2[i] = null;
            }
            return tArr2;
        }
    }

    // 内部类
    public final class ValueCollection implements Collection<V> {

        /**
         * Adding is unsupported; contains and remove find a value through indexOfValue, and remove
         * deletes the whole entry at that index, key included.
         */
        public boolean add(V v) {
            throw new UnsupportedOperationException();
        }

        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            ArrayMap.this.clear();
        }

        public boolean contains(Object obj) {
            return ArrayMap.this.indexOfValue((V) obj) >= 0;
        }

        public boolean containsAll(Collection<?> collection) {
            for (Object value : collection) {
                if (!contains(value)) {
                    return false;
                }
            }
            return true;
        }

        public boolean isEmpty() {
            return ArrayMap.this.isEmpty();
        }

        public Iterator<V> iterator() {
            return new ValueIterator();
        }

        public boolean remove(Object obj) {
            int indexOfValue = ArrayMap.this.indexOfValue((V) obj);
            if (indexOfValue < 0) {
                return false;
            }
            ArrayMap.this.removeAt(indexOfValue);
            return true;
        }

        /**
         * Walks forward; after removeAt(i) the next entry sits in slot i, so i and size both step
         * back and that slot is checked again. Example: values [a, b, c] with {a, b}: i=0 removes
         * a, b moves to 0, is rechecked and removed, leaving [c].
         */
        public boolean removeAll(Collection<?> collection) {
            int size = ArrayMap.this.size;
            int i = 0;
            boolean z = false;
            while (i < size) {
                if (collection.contains(ArrayMap.this.valueAt(i))) {
                    ArrayMap.this.removeAt(i);
                    i--;
                    size--;
                    z = true;
                }
                i++;
            }
            return z;
        }

        public boolean retainAll(Collection<?> collection) {
            int size = ArrayMap.this.size;
            int i = 0;
            boolean z = false;
            while (i < size) {
                // Uses the same forward walk and index step-back as removeAll, but removes the
                // entries whose value is not in the collection.
                if (!collection.contains(ArrayMap.this.valueAt(i))) {
                    ArrayMap.this.removeAt(i);
                    i--;
                    size--;
                    z = true;
                }
                i++;
            }
            return z;
        }

        public int size() {
            return ArrayMap.this.size;
        }

        public Object[] toArray() {
            ArrayMap arrayMap = ArrayMap.this;
            int i = arrayMap.size;
            Object[] objArr = new Object[i];
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = arrayMap.valueAt(i2);
            }
            return objArr;
        }

        public <T> T[] toArray(T[] tArr) {
            ArrayMap arrayMap = ArrayMap.this;
            int i = arrayMap.size;
            T[] tArr2 = tArr.length < i ? (T[]) Array.newInstance(tArr.getClass().getComponentType(), i) : tArr;
            for (int i2 = 0; i2 < i; i2++) {
                tArr2[i2] = (T) arrayMap.valueAt(i2);
            }
            if (tArr2.length > i) {
                tArr2[i] = null;
            }
            return tArr2;
        }
    }

    // 内部类
    public final class EntrySet extends AbstractSet<Entry<K, V>> {

        /**
         * AbstractSet derives contains, equals, hashCode and bulk operations from this iterator
         * and size.
         */
        public Iterator<Entry<K, V>> iterator() {
            return new MapEntryIterator();
        }

        public int size() {
            return ArrayMap.this.size;
        }
    }

    // 内部类
    public final class MapEntryIterator implements Iterator, Entry<K, V> {
        /**
         * The last index when iteration began. remove lowers it, so the end of the walk stays on
         * the same entry after an earlier slot is gone.
         */
        public int lastIndex = ArrayMap.this.size - 1;
        /**
         * Index of the entry that next last returned; it starts at -1 so the first next moves to
         * 0.
         */
        public int index = -1;
        /**
         * Set by next and cleared by remove; every Entry method checks it, so the entry can only
         * be read while it points at a slot that has not been removed.
         */
        public boolean valid;

        public final boolean equals(Object obj) {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            boolean z = obj instanceof Entry;
            boolean z2 = false;
            if (!z) {
                return false;
            }
            Entry entry = (Entry) obj;
            Object key = entry.getKey();
            ArrayMap arrayMap = ArrayMap.this;
            // Equal only when both the key and the value match the current slot according to
            // Intrinsics.areEqual.
            if (Intrinsics.areEqual(key, arrayMap.keyAt(this.index)) && Intrinsics.areEqual(entry.getValue(), arrayMap.valueAt(this.index))) {
                z2 = true;
            }
            return z2;
        }

        public final K getKey() {
            if (this.valid) {
                return ArrayMap.this.keyAt(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        public final V getValue() {
            if (this.valid) {
                return ArrayMap.this.valueAt(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        public final boolean hasNext() {
            // Example: size 3 gives lastIndex 2, so next succeeds three times, at index 0, 1 and
            // 2.
            return this.index < this.lastIndex;
        }

        /**
         * Follows the Map.Entry hash rule: key hash XOR value hash, with null counted as 0.
         * Example: key hash 6 and value hash 3 give 5.
         */
        public final int hashCode() {
            int i;
            if (this.valid) {
                ArrayMap arrayMap = ArrayMap.this;
                Object keyAt = arrayMap.keyAt(this.index);
                Object valueAt = arrayMap.valueAt(this.index);
                if (keyAt == null) {
                    i = 0;
                } else {
                    i = keyAt.hashCode();
                }
                if (valueAt != null) {
                    return valueAt.hashCode() ^ i;
                }
                return i;
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        /**
         * Returns this same object each time, so an entry kept from an earlier call now reads the
         * new slot.
         */
        public final Object next() {
            if (hasNext()) {
                this.index++;
                this.valid = true;
                return this;
            }
            throw new NoSuchElementException();
        }

        /**
         * After removeAt the following entry takes this index, so index and lastIndex both drop by
         * one to keep next on it. Example: size 3 at index 1 leaves index 0 and lastIndex 1, and
         * next returns the former third entry at index 1.
         */
        public final void remove() {
            if (this.valid) {
                ArrayMap.this.removeAt(this.index);
                this.index--;
                this.lastIndex--;
                this.valid = false;
                return;
            }
            throw new IllegalStateException();
        }

        /**
         * Writes through to the map slot and returns whatever setValueAt returns for it.
         */
        public final V setValue(V obj) {
            if (this.valid) {
                return ArrayMap.this.setValueAt(this.index, obj);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        /**
         * Throws the same IllegalStateException as the getters when no entry is current.
         */
        public final String toString() {
            return getKey() + "=" + getValue();
        }
    }

    // 内部类
    public final class ValueIterator extends IndexIterator<V> {
        public ValueIterator() {
            // Passes the size at creation; elementAt and removeAt below give the base iterator
            // access to the values.
            super(ArrayMap.this.size);
        }

        public final V elementAt(int i) {
            return ArrayMap.this.valueAt(i);
        }

        public final void removeAt(int i) {
            ArrayMap.this.removeAt(i);
        }
    }

    // 内部类
    public final class KeyIterator extends IndexIterator<K> {
        public KeyIterator() {
            // Passes the size at creation; elementAt and removeAt below give the base iterator
            // access to the keys.
            super(ArrayMap.this.size);
        }

        public final K elementAt(int i) {
            return ArrayMap.this.keyAt(i);
        }

        public final void removeAt(int i) {
            ArrayMap.this.removeAt(i);
        }
    }
}
