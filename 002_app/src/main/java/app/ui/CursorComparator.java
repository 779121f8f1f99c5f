/*
 * Orders CursorItem objects by their nested cursor value through ComparatorUtils.compareValues.
 * Any other element type throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class CursorComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparatorUtils.compareValues(((CursorItem) obj).cursor.cursor, ((CursorItem) obj2).cursor.cursor);
    }
}
