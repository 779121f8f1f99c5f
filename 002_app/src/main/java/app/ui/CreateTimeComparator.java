/*
 * Orders change items by the creation time of the message each one wraps, in microseconds. A time
 * of zero makes the pair compare equal.
 */
package app.ui;

import java.util.Comparator;

public final class CreateTimeComparator<T> implements Comparator {

    public static final CreateTimeComparator INSTANCE = new CreateTimeComparator();

    @Override
    public final int compare(Object changeItem1, Object changeItem2) {
        ChangeItem a = (ChangeItem) changeItem1;
        ChangeItem b = (ChangeItem) changeItem2;
        long createTimeMicros1 = a.keyPair.message.createTimeMicros;
        long createTimeMicros2 = b.keyPair.message.createTimeMicros;
        // When the first time is zero the result is 0, whatever the second is. Otherwise 5 vs 9
        // gives -1, 9 vs 5 gives 1, and 5 vs 0 gives 0.
        if (createTimeMicros1 == 0) {
            return 0;
        }
        if (createTimeMicros2 != 0 && createTimeMicros1 < createTimeMicros2) {
            return -1;
        }
        if (createTimeMicros2 != 0 && createTimeMicros1 > createTimeMicros2) {
            return 1;
        }
        return 0;
    }
}
