/*
 * Negates a boolean inside a coroutine body. create unboxes the first argument into value on a new
 * instance, and invoke passes its argument through create and runs invokeSuspend with Unit.
 * invokeSuspend then returns the boxed negation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine in PlaySubtitleConfigController.computeAsync:
 * returns the negation of the boolean argument.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.service.PlaySubtitleConfigController$computeAsync$1$1", f = "PlaySubtitleConfigController.kt", l = {}, m = "invokeSuspend")
public final class PlaySubtitleComputeCoroutine extends SuspendLambda implements Function2 {
    // This is false by default until create sets it.
    public boolean value;

    public PlaySubtitleComputeCoroutine(Continuation<? super PlaySubtitleComputeCoroutine> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PlaySubtitleComputeCoroutine playSubtitleComputeCoroutine = new PlaySubtitleComputeCoroutine((Continuation) continuation);
        playSubtitleComputeCoroutine.value = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) playSubtitleComputeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Auto-unboxing here throws NullPointerException if obj is null; the value is then boxed
        // again for create.
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        return ((PlaySubtitleComputeCoroutine) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PlaySubtitleConfigController@5709.computeAsync$1$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // For example, invoke(true, c) creates an instance with value true and returns
        // Boolean.FALSE.
        Boolean result = Boolean.valueOf(!this.value);
        TraceSection.end("PlaySubtitleConfigController@5709.computeAsync$1$1");
        return result;
    }
}
