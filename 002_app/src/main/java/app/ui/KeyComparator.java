/*
 * Orders SortItem2 objects by their Comparable key, delegating to ComparatorUtils.compare.
 */
package app.ui;

import java.util.Comparator;

public final class KeyComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        Comparable key1 = ((SortItem2) o1).key;
        Comparable key2 = ((SortItem2) o2).key;

        return ComparatorUtils.compare(key1, key2);
    }
}
