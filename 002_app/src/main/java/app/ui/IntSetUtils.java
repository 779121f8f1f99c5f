/*
 * Integer set helpers: a fixed set holding -1, and a filter that turns a list of numbers into an
 * ordered set.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import X._02xM;

public final class IntSetUtils {
    /**
     * Collections.singleton gives an immutable set.
     */
    public static final Set<Integer> MINUS_ONE_SET = Collections.singleton(-1);

    // Keeps -1 and non-negative values.
    public static Set toValidSet(List list) {
        // A null or empty list returns _02xM.INSTANCE rather than a new set.
        if (list == null || list.isEmpty()) {
            return _02xM.INSTANCE;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // Each value goes through intValue(), so a Long or Double is truncated first. Duplicates
        // collapse and first-seen order is kept, so [3, -1, -5, 3] gives {3, -1}.
        for (Number number : (List<Number>) list) {
            int intValue = number.intValue();
            if (intValue == -1 || intValue >= 0) {
                linkedHashSet.add(Integer.valueOf(intValue));
            }
        }
        return linkedHashSet;
    }
}
