/*
 * Orders items by ascending timestamp; each argument is cast to TimestampedItem, so any other type
 * fails with a cast error.
 */
package app.ui;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        TimestampedItem timestampedItem = (TimestampedItem) obj;
        TimestampedItem timestampedItem2 = (TimestampedItem) obj2;
        long timestamp = timestampedItem.getTimestamp();
        long timestamp2 = timestampedItem2.getTimestamp();
        // Comparing rather than subtracting means large gaps cannot overflow an int result;
        // timestamps 5 and 9 give -1, equal ones give 0.
        if (timestamp < timestamp2) {
            return -1;
        }
        return timestamp2 == timestamp ? 0 : 1;
    }
}
