/*
 * Orders IndexHolder4 items by where their value first appears in a reference list. Values absent
 * from it rank after every listed value, and so do all values when the list is null.
 */
package app.ui;

import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator<T> implements Comparator {
    public final List list;

    public ListOrderComparator(List list) {
        this.list = list;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int cmp;
        Integer value1 = ((IndexHolder4) o1).item;

        List<Integer> both1 = this.list;

        boolean flag1 = (both1 != null ? both1.contains(value1) : false);

        // Example: with list [5, 2], item 5 maps to 0, item 2 to 1 and item 9 to
        // Integer.MAX_VALUE, giving the order 5, 2, 9.
        Integer idx1 = flag1 ? Integer.valueOf(both1.indexOf(value1))
                : Integer.MAX_VALUE;

        Integer value2 = ((IndexHolder4) o2).item;

        List<Integer> both2 = this.list;

        boolean flag2 = (both2 != null ? both2.contains(value2) : false);

        Integer idx2 = flag2 ? Integer.valueOf(both2.indexOf(value2))
                : Integer.MAX_VALUE;

        cmp = ComparatorUtils.compare(idx1, idx2);
        return cmp;
    }


}
