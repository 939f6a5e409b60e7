/*
 * Pairs a title with its list of items; items holds the caller's ArrayList itself, so later
 * changes to it show through.
 */
package app.expandable;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup<T> {

  public final String title;
  public final List<T> items;

  public ExpandableGroup(String title, ArrayList<T> items) {
    this.title = title;
    this.items = items;
  }

  @Override public final String toString() {
    return "ExpandableGroup{" + "title='" + title + '\'' + ", items=" + items + '}';
  }
}
