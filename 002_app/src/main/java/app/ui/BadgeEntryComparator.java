/*
 * Compares Pair elements by the lastAccess of the BadgeListCacheEntry held as each pair's second
 * value, with the arguments swapped so the comparison runs in reverse.
 */
package app.ui;

import java.util.Comparator;

import kotlin.Pair;

public final class BadgeEntryComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparatorUtils.compare(((BadgeListCacheEntry) ((Pair) t2).getSecond()).lastAccess, ((BadgeListCacheEntry) ((Pair) t).getSecond()).lastAccess);
    }
}
