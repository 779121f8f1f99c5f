/*
 * Passes a time value from a one-argument Kotlin function to the crop panel's setStartTime, paired
 * with the end-time binding.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartTimeBinding extends FunctionReferenceBase implements Function1<Long, Unit> {
    public StartTimeBinding(Object obj) {
        super(1, obj, VideoCropPanel2.class, "updateStartTime", "updateStartTime(J)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Any Number is converted to long, so an Integer 500 becomes 500L.
        long j = ((Number) p0).longValue();
        ((VideoCropPanel2) ((BoundReceiver) (Object) this).receiver).setStartTime(j);
        return Unit.INSTANCE;
    }
}
