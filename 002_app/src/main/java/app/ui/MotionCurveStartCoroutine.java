/*
 * Maps a float progress value to a Boolean that tells whether the value is strictly above zero.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.tux.compose.TuxMotionCurve$Start$1$1$3", f = "TuxMotionCurve.kt", l = {}, m = "invokeSuspend")
public final class MotionCurveStartCoroutine extends SuspendLambda implements Function2 {
    // create sets this from its first argument; the constructor leaves it at 0.0f.
    public float progress;

    public MotionCurveStartCoroutine(Continuation<? super MotionCurveStartCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MotionCurveStartCoroutine coroutine = new MotionCurveStartCoroutine((Continuation) continuation);
        coroutine.progress = ((Number) obj).floatValue();
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number; it is unboxed to float here and boxed again as the
        // Object parameter of create.
        return ((MotionCurveStartCoroutine) create(((Number) obj).floatValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TuxMotionCurve@b76c.Start$1$1$3");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The test is strictly greater than zero: 0.0f and negatives yield false, 0.25f yields
        // true, and NaN yields false because every comparison with NaN is false.
        Boolean valueOf = Boolean.valueOf(this.progress > 0.0f);
        TraceLogger.end("TuxMotionCurve@b76c.Start$1$1$3");
        return valueOf;
    }
}
