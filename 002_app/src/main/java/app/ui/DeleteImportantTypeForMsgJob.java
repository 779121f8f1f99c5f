/*
 * Removes the a:group_important_type entry of one chat message from the social IM KV store, keyed
 * by the message uuid. It is the counterpart of InsertImportantTypeJob, which writes the same key,
 * and it reaches the store through the registered service core in the same way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.notify.ImportantMsgKvOperator$deleteImportantTypeForMsg$1", f = "ImportantMsgKvOperator.kt", l = {}, m = "invokeSuspend")
public final class DeleteImportantTypeForMsgJob extends SuspendLambda implements Function2 {
    // Only its uuid is used, and it is read when the job runs rather than when the job is created.
    public final ChatMessage2 message;

    public DeleteImportantTypeForMsgJob(ChatMessage2 message, Continuation<? super DeleteImportantTypeForMsgJob> continuation) {
        super(2, (Continuation) continuation);
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteImportantTypeForMsgJob(this.message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteImportantTypeForMsgJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ImportantMsgKvOperator@a019.deleteImportantTypeForMsg$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        try {
            // The uuid is read before the service lookup, so a null message fails here first.
            String uuid = this.message.getUuid();
            // With no registered service the delete is skipped silently.
            ImService imService = ImServiceRegistry.get(ImBusinessType.TIKTOK_SOCIAL_IM);
            if (imService != null) {
                ((ImServiceImpl) imService).core.getKvStore().deleteMsgKv(uuid, "a:group_important_type");
            }
        } catch (Exception e) {
            // Rethrown unchanged, so the error reaches the launching scope.
            throw e;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImportantMsgKvOperator@a019.deleteImportantTypeForMsg$1");
        return unit;
    }
}
