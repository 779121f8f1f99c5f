/*
 * Compares elements as MsgSegment values by their minIndex through ComparatorUtils.compareLongs.
 */
package app.ui;

import java.util.Comparator;

public final class MinIndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        return ComparatorUtils.compareLongs(((MsgSegment) o1).minIndex, ((MsgSegment) o2).minIndex);
    }
}
