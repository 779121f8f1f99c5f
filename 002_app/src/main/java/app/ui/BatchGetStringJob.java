/*
 * Runs one batch string read against the store returned by the manager's storeProvider and returns
 * the outcome as a result value. invoke builds a fresh copy through create and runs it at once.
 * invokeSuspend never suspends, so what it returns is the final success or failure. Any Throwable
 * from the provider or from the store read becomes a failure built with wrapError for
 * "batchGetString".
 */
package app.ui;

import java.util.List;
import java.util.Map;

import coroutines.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.im.core.client.conversation.DefaultConversationKvManager$batchGetString$$inlined$scopedIO$1", f = "DefaultConversationKvManager.kt", l = {}, m = "invokeSuspend")
public final class BatchGetStringJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super SdkResult<Map<String, Map<String, String>>>>, Object> {
    // The captured conversation ids and keys are handed unchanged to every copy that create makes.
    public final List $conversationIds$inlined;
    public final List $keys$inlined;
    public final ConversationKvManager this$0;

    public BatchGetStringJob(Continuation continuation, ConversationKvManager conversationKvManager, List list, List list2) {
        super(2, continuation);
        this.this$0 = conversationKvManager;
        this.$conversationIds$inlined = list;
        this.$keys$inlined = list2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BatchGetStringJob(continuation, this.this$0, this.$conversationIds$inlined, this.$keys$inlined);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super SdkResult<Map<String, Map<String, String>>>> continuation) {
        // Each call runs its own instance, so only the captured arguments are shared between runs.
        return ((SuspendBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationKvManager@9ea8.batchGetString$$inlined$scopedIO$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if this block was started with a failed result, before the store is touched.
        ResultUtils.throwOnFailure(obj);
        Object success;
        try {
            // storeProvider is invoked on every run, so the store is fetched anew each time, and a
            // throw from either call lands in the catch below.
            success = ResultFactory.success(this.this$0.storeProvider.invoke().batchGetKv(this.$conversationIds$inlined, this.$keys$inlined));
            ResultWrapper.constructor_impl(success);
        } catch (Throwable th) {
            success = new ResultFailure(th);
            ResultWrapper.constructor_impl(success);
        }
        Throwable exceptionOrNull_impl = ResultWrapper.exceptionOrNull_impl(success);
        // Swaps the raw exception for the manager's wrapped error tagged with the operation name.
        // For example, an IllegalStateException thrown by batchGetKv ends as a failure holding
        // wrapError("batchGetString", that exception).
        if (exceptionOrNull_impl != null) {
            this.this$0.getClass();
            success = ResultFactory.failure(ConversationKvManager.wrapError("batchGetString", exceptionOrNull_impl));
        }
        TraceLogger.end("DefaultConversationKvManager@9ea8.batchGetString$$inlined$scopedIO$1");
        return success;
    }
}
