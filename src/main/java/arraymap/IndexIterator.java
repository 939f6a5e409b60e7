/*
 * A cursor over the positions of a container whose size is fixed when the cursor is created.
 * Subclasses define reading and deleting at a position, and remove keeps index and size in step
 * with each deletion.
 */
package arraymap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks indexes 0 to size - 1 of a container, reading each element through elementAt and removing
 * through removeAt.
 */
public abstract class IndexIterator<T> implements Iterator<T> {
    public int size;
    public int index;
    public boolean canRemove;

    public IndexIterator(int size) {
        this.size = size;
    }

    public abstract T elementAt(int index);

    public abstract void removeAt(int index);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T element = elementAt(this.index);
        this.index++;
        this.canRemove = true;
        return element;
    }

    /**
     * Removes the element last returned; the following elements shift down one index.
     */
    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // Example: with size 3 after one call to next, index drops from 1 to 0 and size to 2, so
        // the next call to next reads the element that moved into slot 0.
        this.index--;
        this.size--;
        this.canRemove = false;
        removeAt(this.index);
    }
}
