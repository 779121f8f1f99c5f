/*
 * Orders MsgSegment values by minIndex through the given comparator and, when minIndex values are
 * equal, settles the order by comparing maxIndex values.
 */
package app.ui;

import java.util.Comparator;

public final class MaxIndexTieBreakComparator<T> implements Comparator<T> {
    public final Comparator<T> primaryComparator;

    public MaxIndexTieBreakComparator(final MinIndexComparator minIndexComparator) {
        this.primaryComparator = minIndexComparator;
    }

    @Override
    public final int compare(final T t1, final T t2) {
        int compare = this.primaryComparator.compare(t1, t2);
        // Both arguments are cast to MsgSegment, so other element types throw ClassCastException
        // on a tie.
        return compare == 0
                ? ComparatorUtils.compareLongs(
                ((MsgSegment) t1).maxIndex,
                ((MsgSegment) t2).maxIndex)
                : compare;
    }
}
