/*
 * Delivers a finished group conversation creation result to a CreateResultHandler as a coroutine
 * body that runs straight through without suspending. create binds the captured result, handler
 * and request to a new completion. invoke calls create and then runs invokeSuspend with Unit.
 * invokeSuspend picks the success or failure handler inside a trace span.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase$callbackGroupResult$2$1",
        f = "CreateConversationUseCase.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CallbackGroupResultContinuation extends SuspendLambda implements Function2 {
    public final CreateResult result;
    public final CreateResultHandler handler;
    public final CreateRequest request;

    public CallbackGroupResultContinuation(CreateResult result, CreateResultHandler handler, CreateRequest request,
            Continuation<? super CallbackGroupResultContinuation> completion) {
        super(2, (Continuation) completion);
        this.result = result;
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new CallbackGroupResultContinuation(this.result, this.handler, this.request, (Continuation) completion);
        return (Continuation<Unit>) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs on a fresh copy bound to the given completion; create ignores p1.
        return ((CallbackGroupResultContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginTrace("CreateConversationUseCase@7f7c.callbackGroupResult$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resumed value is a failure, so no handler runs after a failed resume.
        ResultUtils.throwOnFailure($result);
        CreateResult createResult = this.result;
        Conversation conversation = createResult.conversation;
        // A present conversation means success even when error is also set, and that error is
        // still passed along; the request's params go to both paths.
        if (conversation != null) {
            this.handler.onSuccess(conversation, createResult.error, this.request.getParams());
        } else {
            this.handler.onFailure(createResult.error, this.request.getParams());
        }

        $result = Unit.INSTANCE;
        TraceLogger.endTrace("CreateConversationUseCase@7f7c.callbackGroupResult$2$1");
        return $result;
    }
}
