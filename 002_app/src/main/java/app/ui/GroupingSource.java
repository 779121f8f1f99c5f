/*
 * Supplies items and a grouping key per item for GroupingCounter.countByKey.
 */
package app.ui;

import java.util.Iterator;

public interface GroupingSource<T, K> {
   Iterator<T> iterator();

   K keyOf(T item);
}
