/*
 * Produces a copy of the given RecordState5 through copyWith, with 0 as the first value, the
 * constructor's timestamp as the second, and the constant 11.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TimeShiftStart extends LambdaBase implements Function1 {
    public final long timestamp;

    public TimeShiftStart(long j) {
        super(1);
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj) {
        return RecordState5.copyWith((RecordState5) obj, 0L, this.timestamp, null, 11);
    }
}
