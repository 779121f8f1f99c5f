/*
 * Passes a time value from a one-argument Kotlin function to the crop panel's setEndTime.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndTimeBinding extends FunctionReferenceBase implements Function1<Long, Unit> {
    public EndTimeBinding(Object obj) {
        super(1, obj, VideoCropPanel2.class, "updateEndTime", "updateEndTime(J)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any Number is widened or narrowed to long, so an Integer 1500 becomes 1500L.
        long j = ((Number) p0).longValue();
        ((VideoCropPanel2) ((BoundReceiver) (Object) this).receiver).setEndTime(j);
        return Unit.INSTANCE;
    }
}
