/*
 * Two-argument suspend lambda that hands back the boolean it was invoked with. invoke unboxes the
 * argument and passes it to create, which puts it in a new instance's isReady. invokeSuspend
 * rethrows a failed result and returns that flag, wrapped in a trace section. With no suspension
 * point, the flag is returned directly from the first invokeSuspend call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.InputExtKt$assembleWhenMessageDraftReady$1$1", f = "InputExt.kt", l = {}, m = "invokeSuspend")
public final class MessageDraftReadyContinuation extends SuspendLambda implements Function2 {
    // Filled in by create; stays false on an instance built only through the constructor.
    public boolean isReady;

    public MessageDraftReadyContinuation(Continuation<? super MessageDraftReadyContinuation> completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MessageDraftReadyContinuation continuation = new MessageDraftReadyContinuation((Continuation) completion);
        continuation.isReady = ((Boolean) value);
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object value, Object completionObj) {
        // A null value here throws NullPointerException while unboxing.
        boolean isReady = ((Boolean) value).booleanValue();
        Continuation completion = (Continuation) completionObj;
        return ((BaseContinuation) (Object) create(Boolean.valueOf(isReady), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("InputExtKt@4328.assembleWhenMessageDraftReady$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Boolean ready = this.isReady;
        TraceLogger.endSection("InputExtKt@4328.assembleWhenMessageDraftReady$1$1");
        return ready;
    }
}
