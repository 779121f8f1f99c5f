/*
 * Suspend lambda that hands a captured error to a list-of-strings result callback when its
 * coroutine runs. The constructor captures the error and callback, create copies both into a new
 * instance tied to a fresh completion, and invoke builds that instance and runs its body with
 * Unit. Each run calls onFailure once and completes with Unit, so no value flows back.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@DebugMetadata(c = "com.bytedance.im.core.internal.link.usecase.BatchMarkConversationReadUseCase$callbackError$2", f = "BatchMarkConversationReadUseCase.kt", l = {}, m = "invokeSuspend")
public final class BatchMarkReadCallbackErrorContinuation extends SuspendLambda implements Function2 {
    public final ResultCallback<List<String>> callback;
    public final ErrorInfo2 error;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("BatchMarkConversationReadUseCase@9ae8.callbackError$2");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(value);
        // The error is passed on exactly as captured, with no check, so a null error reaches
        // onFailure as null.
        this.callback.onFailure(this.error);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("BatchMarkConversationReadUseCase@9ae8.callbackError$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public BatchMarkReadCallbackErrorContinuation(ErrorInfo2 errorInfo, ResultCallback resultCallback, Continuation completion) {
        super(2, completion);
        this.callback = resultCallback;
        this.error = errorInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ResultCallback<List<String>> resultCallback = this.callback;
        return (Continuation<Unit>) (Continuation) new BatchMarkReadCallbackErrorContinuation(this.error, resultCallback, completion);
    }
}
