/*
 * Reads one string value for a conversation key from the store returned by storeProvider and
 * returns the outcome as a result value. invoke creates a fresh copy through create and runs it
 * straight away. invokeSuspend finishes without suspending. Any Throwable from the provider or
 * from getKvValue becomes a failure produced by wrapError for "getString".
 */
package app.ui;

import coroutines.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.im.core.client.conversation.DefaultConversationKvManager$getString$$inlined$scopedIO$1", f = "DefaultConversationKvManager.kt", l = {}, m = "invokeSuspend")
public final class GetStringJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super SdkResult<String>>, Object> {
    // The captured conversation id and key are passed unchanged into each copy made by create.
    public final String $conversationId$inlined;
    public final String $key$inlined;
    public final ConversationKvManager this$0;

    public GetStringJob(Continuation continuation, ConversationKvManager conversationKvManager, String str, String str2) {
        super(2, continuation);
        this.this$0 = conversationKvManager;
        this.$conversationId$inlined = str;
        this.$key$inlined = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetStringJob(continuation, this.this$0, this.$conversationId$inlined, this.$key$inlined);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super SdkResult<String>> continuation) {
        // A new instance per call keeps runs independent, sharing only the captured arguments.
        return ((SuspendBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationKvManager@9ea8.getString$$inlined$scopedIO$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed start value before any store work happens.
        ResultUtils.throwOnFailure(obj);
        Object success;
        try {
            // The store is obtained afresh on each run, and a throw from the provider or the read
            // goes to the catch below.
            success = ResultFactory.success(this.this$0.storeProvider.invoke().getKvValue(this.$conversationId$inlined, this.$key$inlined));
            ResultWrapper.constructor_impl(success);
        } catch (Throwable th) {
            success = new ResultFailure(th);
            ResultWrapper.constructor_impl(success);
        }
        Throwable exceptionOrNull_impl = ResultWrapper.exceptionOrNull_impl(success);
        // Replaces the raw exception with one tagged "getString". For example, a read exception
        // ends as a failure of wrapError("getString", exception).
        if (exceptionOrNull_impl != null) {
            this.this$0.getClass();
            success = ResultFactory.failure(ConversationKvManager.wrapError("getString", exceptionOrNull_impl));
        }
        TraceLogger.end("DefaultConversationKvManager@9ea8.getString$$inlined$scopedIO$1");
        return success;
    }
}
