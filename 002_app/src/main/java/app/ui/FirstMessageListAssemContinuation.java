/*
 * Suspend lambda whose result is its own boolean argument. invoke unboxes the value and passes it
 * to create, which stores it in a new instance's isReady. invokeSuspend then rethrows a failed
 * result and returns the stored flag inside a trace section. Nothing suspends, so on the first
 * call true gives true and false gives false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.messagelist.api.assem.IMAssemblerExtKt$assembleOnFirstMessageList$2$1$1", f = "IMAssemblerExt.kt", l = {}, m = "invokeSuspend")
public final class FirstMessageListAssemContinuation extends SuspendLambda implements Function2 {
    // Only create writes this field. An instance built directly by the constructor holds false.
    public boolean isReady;

    public FirstMessageListAssemContinuation(Continuation<? super FirstMessageListAssemContinuation> completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FirstMessageListAssemContinuation continuation = new FirstMessageListAssemContinuation((Continuation) completion);
        continuation.isReady = ((Boolean) value);
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object value, Object completionObj) {
        // A null argument fails here with NullPointerException during unboxing.
        boolean isReady = ((Boolean) value).booleanValue();
        Continuation completion = (Continuation) completionObj;
        return ((BaseContinuation) (Object) create(Boolean.valueOf(isReady), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("IMAssemblerExtKt@7984.assembleOnFirstMessageList$2$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Boolean ready = this.isReady;
        TraceLogger.endSection("IMAssemblerExtKt@7984.assembleOnFirstMessageList$2$1$1");
        return ready;
    }
}
