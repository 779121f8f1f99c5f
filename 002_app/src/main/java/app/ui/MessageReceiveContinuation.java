/*
 * Coroutine body that reports one received message through MessageEventReporter. create binds a
 * copy holding the same message to the given continuation. invoke creates that copy and runs its
 * invokeSuspend directly. invokeSuspend finishes without suspending.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.message.ECLiveMessageCenter$onReceive$2", f = "ECLiveMessageCenter.kt", l = {}, m = "invokeSuspend")
public final class MessageReceiveContinuation extends SuspendLambda implements Function2 {
    public final IMessage $message;

    public MessageReceiveContinuation(IMessage iMessage, Continuation<? super MessageReceiveContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$message = iMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        MessageReceiveContinuation messageReceiveContinuation = new MessageReceiveContinuation(this.$message, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) messageReceiveContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageReceiveContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ECLiveMessageCenter@8057.onReceive$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, so the message is reported only on success.
        ResultKt.throwOnFailure(obj);
        // reportMessage catches every Throwable itself, so this step does not throw.
        MessageEventReporter.reportMessage(this.$message);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ECLiveMessageCenter@8057.onReceive$2");
        return unit;
    }
}
