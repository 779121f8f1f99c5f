/*
 * Delivers a finished conversation creation result to a single ResponseCallback as a coroutine
 * body with no suspension point. As in the group variant, create copies the captured result and
 * callback onto a new completion, and invoke runs invokeSuspend at once with Unit. The body sits
 * between a begin and an end trace call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase$callbackResult$2",
        f = "CreateConversationUseCase.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallbackResultContinuation extends SuspendLambda implements Function2 {
    public final CreateResult result;
    public final ResponseCallback<Conversation> callback;

    public CallbackResultContinuation(CreateResult result, ResponseCallback<Conversation> callback,
            Continuation<? super CallbackResultContinuation> completion) {
        super(2, (Continuation) completion);
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new CallbackResultContinuation(this.result, this.callback, (Continuation) completion);
        return (Continuation<Unit>) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CallbackResultContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginTrace("CreateConversationUseCase@7f7c.callbackResult$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume stops here, before any callback fires.
        ResultUtils.throwOnFailure($result);
        CreateResult createResult = this.result;
        Conversation conversation = createResult.conversation;
        if (conversation != null) {
            ResponseCallback<Conversation> responseCallback = this.callback;
            // Only an ErrorAwareCallback receives the error that came with a successful result. A
            // plain ResponseCallback gets just the conversation, so that error is dropped.
            if (responseCallback instanceof ErrorAwareCallback) {
                ((ErrorAwareCallback) responseCallback).onSuccessWithInfo(conversation, createResult.error);
            } else {
                responseCallback.onSuccess(conversation);
            }
        } else {
            // No conversation means failure, which is reported through onError with the result's
            // error.
            this.callback.onError(createResult.error);
        }

        $result = Unit.INSTANCE;
        TraceLogger.endTrace("CreateConversationUseCase@7f7c.callbackResult$2");
        return $result;
    }
}
