/*
 * Copies a chat message's a:group_important_type ext value into the social IM KV store, keyed by
 * message uuid and conversation id, inserting or replacing the entry. It pairs with
 * DeleteImportantTypeForMsgJob, which removes the same key. Both reach the store through the
 * registered service core in the same way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.notify.ImportantMsgKvOperator$insertOrUpdateImportantTypeForMsg$1", f = "ImportantMsgKvOperator.kt", l = {}, m = "invokeSuspend")
public final class InsertImportantTypeJob extends SuspendLambda implements Function2 {
    // Its uuid, conversation id and ext value are read when the job runs, not when the job is
    // created.
    public final ChatMessage2 message;

    public InsertImportantTypeJob(ChatMessage2 message, Continuation<? super InsertImportantTypeJob> continuation) {
        super(2, (Continuation) continuation);
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InsertImportantTypeJob(this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InsertImportantTypeJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ImportantMsgKvOperator@a019.insertOrUpdateImportantTypeForMsg$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        try {
            String uuid = this.message.getUuid();
            String conversationId = this.message.getConversationId();
            // A missing ext value is stored as an empty string, so the entry is written even for
            // messages with no important type.
            String importantType = (String) this.message.getExt().get("a:group_important_type");
            if (importantType == null) {
                importantType = "";
            }
            ImService imService = ImServiceRegistry.get(ImBusinessType.TIKTOK_SOCIAL_IM);
            // Without a registered service nothing is written, and the job completes normally.
            if (imService != null) {
                ((ImServiceImpl) imService).core.getKvStore().insertOrUpdateMsgKv(uuid, conversationId, "a:group_important_type", importantType);
            }
        } catch (Exception e) {
            // Rethrown unchanged. This includes a ClassCastException if the ext value is not a
            // String.
            throw e;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImportantMsgKvOperator@a019.insertOrUpdateImportantTypeForMsg$1");
        return unit;
    }
}
