/*
 * Shared stateless comparator that orders Map entries by the int value of their Number values,
 * smallest first.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator<T> implements Comparator {

    public static final EntryValueComparator instance = new EntryValueComparator<>();

    @Override
    public final int compare(Object o1, Object o2) {
        // The sign of the difference decides the order; for example, values 3 and 7 give -4, so 3
        // sorts first.
        return ((Number) ((Map.Entry) o1).getValue()).intValue() -
                ((Number) ((Map.Entry) o2).getValue()).intValue();
    }

}
