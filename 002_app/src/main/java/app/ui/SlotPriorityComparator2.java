/*
 * Orders IndexedItem values by ascending index, so lower indexes come first.
 */
package app.ui;

import java.util.Comparator;

public final class SlotPriorityComparator2 implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ((IndexedItem) t).index - ((IndexedItem) t2).index;
    }
}
