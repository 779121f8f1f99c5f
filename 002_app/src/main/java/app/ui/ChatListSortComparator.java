/*
 * Orders chat list items by descending sort order, so sort orders 3 and 7 become 7, 3.
 */
package app.ui;

import java.util.Comparator;

public final class ChatListSortComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparatorUtils.compareValues(((ChatListItem) b).getSortOrder(), ((ChatListItem) a).getSortOrder());
   }
}
