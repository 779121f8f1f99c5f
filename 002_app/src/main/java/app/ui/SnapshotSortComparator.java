/*
 * Orders snapshot items by descending sort order, so sort orders 4 and 8 become 8, 4.
 */
package app.ui;

import java.util.Comparator;

public final class SnapshotSortComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparatorUtils.compareValues(((ChatListItem) b).getSortOrder(), ((ChatListItem) a).getSortOrder());
   }
}
