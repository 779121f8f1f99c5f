/*
 * Writes one value under one key of a conversation. The KvValue is passed through unwrapValue and
 * then to the store's insertOrUpdateKv, and the Boolean that call returns becomes the success
 * value. invoke makes a fresh copy through create and runs it immediately. invokeSuspend never
 * suspends. Any Throwable becomes a failure from toConversationError tagged "upsert".
 */
package app.ui;

import coroutines.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.im.core.client.conversation.DefaultConversationKvManager$upsert$$inlined$scopedIO$1", f = "DefaultConversationKvManager.kt", l = {}, m = "invokeSuspend")
public final class UpsertJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super SdkResult<Boolean>>, Object> {
    public final String $conversationId$inlined;
    public final String $key$inlined;
    // The captured id, key and value are shared unchanged by every copy that create makes.
    public final KvValue $value$inlined;
    public final ConversationKvManager this$0;

    public UpsertJob(Continuation continuation, ConversationKvManager conversationKvManager, String str, String str2, KvValue kvValue) {
        super(2, continuation);
        this.this$0 = conversationKvManager;
        this.$conversationId$inlined = str;
        this.$key$inlined = str2;
        this.$value$inlined = kvValue;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpsertJob(continuation, this.this$0, this.$conversationId$inlined, this.$key$inlined, this.$value$inlined);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super SdkResult<Boolean>> continuation) {
        // Each call gets its own instance, so separate runs share only the captured arguments.
        return ((SuspendBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationKvManager@9ea8.upsert$$inlined$scopedIO$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed start value before the store is touched.
        ResultUtils.throwOnFailure(obj);
        Object success;
        try {
            // For example, conversation "c1", key "k" and StringKvValue("v") reach the store as
            // insertOrUpdateKv("c1", "k", unwrapValue of that value), and storeProvider is invoked
            // again on each run.
            success = ResultFactory.success(this.this$0.storeProvider.invoke().insertOrUpdateKv(this.$conversationId$inlined, this.$key$inlined, ConversationKvManager.unwrapValue(this.$value$inlined)));
            ResultWrapper.constructor_impl(success);
        } catch (Throwable th) {
            success = new ResultFailure(th);
            ResultWrapper.constructor_impl(success);
        }
        Throwable exceptionOrNull_impl = ResultWrapper.exceptionOrNull_impl(success);
        // The map job also tags its errors "upsert", so the tag alone does not tell the two writes
        // apart.
        if (exceptionOrNull_impl != null) {
            this.this$0.getClass();
            success = ResultFactory.failure(ConversationKvManager.toConversationError("upsert", exceptionOrNull_impl));
        }
        TraceLogger.end("DefaultConversationKvManager@9ea8.upsert$$inlined$scopedIO$1");
        return success;
    }
}
