/*
 * Describes one position in an expandable list by group, child, flat index and a type, with
 * instances drawn from a shared pool. obtain takes the first pooled instance under the POOL lock,
 * or allocates one when the pool is empty, then writes all four fields from its arguments. equals
 * and hashCode compare every field.
 */
package app.expandable;

import java.util.ArrayList;

public final class ExpandableListPosition {
  public int groupPos;
  public int childPos;
  public int flatListPos;
  public int type;

  /** Pool of reusable instances. */
  public static final ArrayList<ExpandableListPosition> POOL = new ArrayList<>(5);

  /** Creates a new object, or returns one from the object cache. */
  public static ExpandableListPosition obtain(int type, int groupPos, int childPos,
      int flatListPos) {
    ExpandableListPosition elp;
    synchronized (POOL) {
      int poolSize = POOL.size();
      if (poolSize > 0) {
        // Removing under the lock means two threads never get the same pooled instance.
        elp = POOL.remove(0);
        elp.groupPos = 0;
        elp.childPos = 0;
        elp.flatListPos = 0;
        elp.type = 0;
      } else {
        // The pool is empty, create a new instance
        elp = new ExpandableListPosition();
      }
    }
    elp.type = type;
    elp.groupPos = groupPos;
    elp.childPos = childPos;
    elp.flatListPos = flatListPos;
    return elp;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ExpandableListPosition that = (ExpandableListPosition) o;

    if (groupPos != that.groupPos) {
      return false;
    }
    if (childPos != that.childPos) {
      return false;
    }
    if (flatListPos != that.flatListPos) {
      return false;
    }
    return type == that.type;
  }

  /**
   * Example: groupPos 1, childPos 2, flatListPos 3 and type 0 give 1, then 33, then 1026, then
   * 31806. The fields are mutable, so the hash changes if an instance used as a key is modified.
   */
  @Override public int hashCode() {
    int result = groupPos;
    result = 31 * result + childPos;
    result = 31 * result + flatListPos;
    result = 31 * result + type;
    return result;
  }

  @Override public String toString() {
    return "ExpandableListPosition{"
        + "groupPos="
        + groupPos
        + ", childPos="
        + childPos
        + ", flatListPos="
        + flatListPos
        + ", type="
        + type
        + '}';
  }
}
