/*
 * Coroutine body that makes one call, to the delegate's sendMedia, and then completes with Unit.
 * create copies the delegate into a new instance, and invoke runs that instance's body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.userpanel.model.DmDelegate$sendVideoOrPhotoMsg$1", f = "DmDelegate.kt", l = {}, m = "invokeSuspend")
public final class SendMediaContinuation extends SuspendLambda implements Function2 {
    public final DmDelegate delegate;

    public SendMediaContinuation(DmDelegate dmDelegate, Continuation<? super SendMediaContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.delegate = dmDelegate;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SendMediaContinuation(this.delegate, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DmDelegate@362a.sendVideoOrPhotoMsg$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // An exception thrown by sendMedia propagates out of invokeSuspend to the coroutine
        // running it.
        this.delegate.sendMedia();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DmDelegate@362a.sendVideoOrPhotoMsg$1");
        return unit;
    }
}
