/*
 * Passes a time value from a one-argument Kotlin function to the crop panel's seekToFrame.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MinDurationBinding extends FunctionReferenceBase implements Function1<Long, Unit> {
    public MinDurationBinding(Object obj) {
        super(1, obj, VideoCropPanel2.class, "onSelectedMinDuration", "onSelectedMinDuration(J)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any Number is converted to long, so an Integer 2000 arrives as 2000L.
        long j = ((Number) p0).longValue();
        ((VideoCropPanel2) ((BoundReceiver) (Object) this).receiver).seekToFrame(j);
        return Unit.INSTANCE;
    }
}
