/*
 * Comparator that casts both arguments to ExtendedMessage and compares them by getReceiveTime; any
 * other type throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;

// Orders messages by receive time, newest first.
public final class ReceiveTimeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ExtendedMessage em1 = (ExtendedMessage) first;
        ExtendedMessage em2 = (ExtendedMessage) second;

        ExtendedMessage o2 = em2;
        if (em1.getReceiveTime() == o2.getReceiveTime()) {
            return 0;
        }
        // Only the sign of the difference is used. Example: times 200 and 100 give 100 > 0, so -1
        // puts the first message ahead.
        return em1.getReceiveTime() - o2.getReceiveTime() > 0 ? -1 : 1;
    }
}
