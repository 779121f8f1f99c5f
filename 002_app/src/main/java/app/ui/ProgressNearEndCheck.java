/*
 * Maps a float progress value to a Boolean that is true once progress reaches 95 percent. create
 * converts the incoming value, which may be any Number, to float and stores it in the progress
 * field of a fresh instance. invoke boxes the value as Float before creating. Unlike a
 * Unit-returning block, invokeSuspend returns the comparison result itself.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$3$3$1$3$2", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class ProgressNearEndCheck extends SuspendLambda implements Function2 {
    public float progress;

    public ProgressNearEndCheck(Continuation<? super ProgressNearEndCheck> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ProgressNearEndCheck progressNearEndCheck = new ProgressNearEndCheck((Continuation) continuation);
        progressNearEndCheck.progress = ((Number) value).floatValue();
        return (Continuation<Unit>) (Continuation) progressNearEndCheck;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProgressNearEndCheck) create(Float.valueOf(((Number) value).floatValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTrace.begin("TakoContentPreviewAssem@36ab.RenderUi$3$3$1$3$2");
        CoroutineSingletons.getCoroutineSuspended();
        LoadCallback.throwOnFailure(result);
        // The bound is inclusive with no upper limit: 0.95 gives true, 0.949 gives false, and 1.2
        // also gives true.
        Boolean nearEnd = this.progress >= 0.95f;
        MethodTrace.end("TakoContentPreviewAssem@36ab.RenderUi$3$3$1$3$2");
        return nearEnd;
    }
}
