/*
 * Writes several conversations' key-value maps in one store call. The nested input, conversation
 * id to key to KvValue, is copied into plain maps, with each value passed through unwrapValue. The
 * copy is handed to batchUpdateKv, and its Boolean becomes the success value. Any throw, including
 * one during the copy, becomes a failure built by toConversationError for "batchUpsertMultiple".
 * invokeSuspend returns without suspending.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import coroutines.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.im.core.client.conversation.DefaultConversationKvManager$batchUpsertMultiple$$inlined$scopedIO$1", f = "DefaultConversationKvManager.kt", l = {}, m = "invokeSuspend")
public final class BatchUpsertMultipleJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super SdkResult<Boolean>>, Object> {
    // The caller's map is read, not modified; the converted copy is what reaches the store.
    public final Map $entries$inlined;
    public final ConversationKvManager this$0;

    public BatchUpsertMultipleJob(Continuation continuation, ConversationKvManager conversationKvManager, Map map) {
        super(2, continuation);
        this.this$0 = conversationKvManager;
        this.$entries$inlined = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BatchUpsertMultipleJob(continuation, this.this$0, this.$entries$inlined);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super SdkResult<Boolean>> continuation) {
        return ((SuspendBlock) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationKvManager@9ea8.batchUpsertMultiple$$inlined$scopedIO$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object success;
        try {
            ConversationKvOperations invoke = this.this$0.storeProvider.invoke();
            Map batchUpsertMultiple = this.$entries$inlined;
            // LinkedHashMap keeps the caller's conversation order, and mapCapacity sizes it from
            // the entry count so that filling it needs no resize.
            Map linkedHashMap = new LinkedHashMap<>(MapUtils.mapCapacity(batchUpsertMultiple.size()));
            Iterator it = batchUpsertMultiple.entrySet().iterator();
            while (it.hasNext()) {
                Object obj2 = it.next();
                Object key = ((Map.Entry) obj2).getKey();
                // A null inner map throws here, and a value that is not a KvValue throws at the
                // cast below; both are caught and returned as a failure result.
                Map value = (Map) ((Map.Entry) obj2).getValue();
                Map linkedHashMap2 = new LinkedHashMap<>(MapUtils.mapCapacity(value.size()));
                for (Object obj3 : value.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj3;
                    // For example, {"c1": {"k": StringKvValue("v")}} becomes {"c1": {"k":
                    // unwrapValue of that value}}, and an empty outer map sends an empty map to
                    // batchUpdateKv.
                    linkedHashMap2.put(entry.getKey(), ConversationKvManager.unwrapValue((KvValue) entry.getValue()));
                }
                linkedHashMap.put(key, linkedHashMap2);
            }
            success = ResultFactory.success(invoke.batchUpdateKv(linkedHashMap));
            ResultWrapper.constructor_impl(success);
        } catch (Throwable th) {
            success = new ResultFailure(th);
            ResultWrapper.constructor_impl(success);
        }
        Throwable exceptionOrNull_impl = ResultWrapper.exceptionOrNull_impl(success);
        if (exceptionOrNull_impl != null) {
            this.this$0.getClass();
            // The write jobs map errors through toConversationError, while the read jobs use
            // wrapError.
            success = ResultFactory.failure(ConversationKvManager.toConversationError("batchUpsertMultiple", exceptionOrNull_impl));
        }
        TraceLogger.end("DefaultConversationKvManager@9ea8.batchUpsertMultiple$$inlined$scopedIO$1");
        return success;
    }
}
