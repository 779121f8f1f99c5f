/*
 * Writes several keys for one conversation in a single store call. The entries are copied into a
 * plain map, with each KvValue passed through unwrapValue, and handed to insertOrUpdateMap along
 * with the conversation id. The Boolean it returns becomes the success value. Any throw, including
 * one during the copy, becomes a failure from toConversationError tagged "upsert". invokeSuspend
 * returns without suspending.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import coroutines.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.im.core.client.conversation.DefaultConversationKvManager$upsert$$inlined$scopedIO$2", f = "DefaultConversationKvManager.kt", l = {}, m = "invokeSuspend")
public final class UpsertMapJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super SdkResult<Boolean>>, Object> {
    public final String $conversationId$inlined;
    // The caller's map is only read; the store receives the converted copy.
    public final Map $entries$inlined;
    public final ConversationKvManager this$0;

    public UpsertMapJob(Continuation continuation, ConversationKvManager conversationKvManager, String str, Map map) {
        super(2, continuation);
        this.this$0 = conversationKvManager;
        this.$conversationId$inlined = str;
        this.$entries$inlined = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpsertMapJob(continuation, this.this$0, this.$conversationId$inlined, this.$entries$inlined);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super SdkResult<Boolean>> continuation) {
        return ((SuspendBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationKvManager@9ea8.upsert$$inlined$scopedIO$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object success;
        try {
            ConversationKvOperations invoke = this.this$0.storeProvider.invoke();
            String str = this.$conversationId$inlined;
            Map map = this.$entries$inlined;
            // LinkedHashMap keeps the caller's key order, and mapCapacity sizes it from the entry
            // count so that it never resizes while filling.
            Map linkedHashMap = new LinkedHashMap<>(MapUtils.mapCapacity(map.size()));
            for (Object obj2 : map.entrySet()) {
                Map.Entry entry = (Map.Entry) obj2;
                // For example, {"k1": StringKvValue("a")} becomes {"k1": unwrapValue of that
                // value}. A value that is not a KvValue fails the cast, and that failure is caught
                // below.
                linkedHashMap.put(entry.getKey(), ConversationKvManager.unwrapValue((KvValue) entry.getValue()));
            }
            // An empty entries map still calls insertOrUpdateMap, with an empty map.
            success = ResultFactory.success(invoke.insertOrUpdateMap(str, linkedHashMap));
            ResultWrapper.constructor_impl(success);
        } catch (Throwable th) {
            success = new ResultFailure(th);
            ResultWrapper.constructor_impl(success);
        }
        Throwable exceptionOrNull_impl = ResultWrapper.exceptionOrNull_impl(success);
        if (exceptionOrNull_impl != null) {
            this.this$0.getClass();
            // Uses the same "upsert" tag as the single-key job.
            success = ResultFactory.failure(ConversationKvManager.toConversationError("upsert", exceptionOrNull_impl));
        }
        TraceLogger.end("DefaultConversationKvManager@9ea8.upsert$$inlined$scopedIO$2");
        return success;
    }
}
