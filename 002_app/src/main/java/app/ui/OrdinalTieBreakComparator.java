/*
 * Wraps a KeyComparator, and when two SortItem2 objects have equal keys, breaks the tie by the
 * declaration ordinal of their type enum.
 */
package app.ui;

import java.util.Comparator;

public final class OrdinalTieBreakComparator<T> implements Comparator {
    public final Comparator delegate;
    public OrdinalTieBreakComparator(KeyComparator keyComparator) {
        delegate = keyComparator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int cmp = delegate.compare(o1, o2);
        // Example: equal keys with type ordinals 2 and 0 give a positive result.
        if (cmp == 0) {
            cmp = ComparatorUtils.compare(Integer.valueOf(((SortItem2) o1).type.ordinal()),
                    Integer.valueOf(((SortItem2) o2).type.ordinal()));
        }
        return cmp;
    }
}
