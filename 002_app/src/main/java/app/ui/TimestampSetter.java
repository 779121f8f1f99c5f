/*
 * Each call stores the current wall-clock time in the shared LongRef, which StayDurationReporter
 * reads later; both arguments are ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimestampSetter extends Lambda implements Function2 {
    public final LongRef $startTime;

    public TimestampSetter(LongRef longRef) {
        this.$startTime = longRef;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.$startTime.element = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
