/*
 * Maps a RecordState5 through copyWith, passing the timestamp field (fixed at 0) as the first
 * value, 0 as the second, and the constant 13.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TimeShiftEnd extends LambdaBase implements Function1 {
    public final long timestamp = 0;

    public TimeShiftEnd() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return RecordState5.copyWith((RecordState5) obj, this.timestamp, 0L, null, 13);
    }
}
