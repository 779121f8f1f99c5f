/*
 * Orders IndexedItem entries by ascending priority: priorities 3 and 5 compare as -2, which puts 3
 * first.
 */
package app.ui;

import java.util.Comparator;

public final class SlotPriorityComparator implements Comparator {

    @Override
    public final int compare(Object p0, Object p1) {
        IndexedItem indexedItem = (IndexedItem) p0;
        IndexedItem indexedItem2 = (IndexedItem) p1;
        return indexedItem.priority - indexedItem2.priority;
    }
}
