/*
 * Suspend predicate over a send result. It returns Boolean true unless the value passed to create
 * is an ErrorResult2. invoke builds the copy carrying that value and evaluates it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel$sendMessage$6$result$1", f = "SendMessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendMessageResultFunction extends SuspendLambda implements Function2 {
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SendMessageViewModel@52c6.sendMessage$6$result$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A null result is not an instance of ErrorResult2, so it also yields true.
        Boolean notFailed = Boolean.valueOf(this.result instanceof ErrorResult2 ? false : true);
        TraceLogger.end("SendMessageViewModel@52c6.sendMessage$6$result$1");
        return notFailed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SendMessageResultFunction(Continuation<? super SendMessageResultFunction> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendMessageResultFunction copy = new SendMessageResultFunction((Continuation) continuation);
        copy.result = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }
}
