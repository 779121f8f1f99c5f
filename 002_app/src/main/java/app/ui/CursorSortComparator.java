/*
 * Compares two CursorItem objects by cursor.cursor using ComparatorUtils.compareValues. The casts
 * throw ClassCastException for other types.
 */
package app.ui;

import java.util.Comparator;

public final class CursorSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparatorUtils.compareValues(((CursorItem) obj).cursor.cursor, ((CursorItem) obj2).cursor.cursor);
    }
}
