package app.ui;

import java.util.Comparator;

/**
 * Orders PrioritizedItem objects by priority in reverse, because the operands are swapped for
 * ComparatorUtils.compare.
 */
public final class PriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparatorUtils.compare(((PrioritizedItem) o2).getPriority(), ((PrioritizedItem) o1).getPriority());
    }
}
