/*
 * Clears every key-value entry stored for one conversation in the KV store of the registered
 * social IM service. GroupChatCallback launches it on the IO scope right after it resets that
 * group chat's cached state to not important.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.notify.ImportantMsgKvOperator$deleteImportantTypeForConv$1", f = "ImportantMsgKvOperator.kt", l = {}, m = "invokeSuspend")
public final class DeleteImportantTypeForConvJob extends SuspendLambda implements Function2 {
    // Conversation whose entries are deleted; passed to deleteConvKv unchanged.
    public final String conversationId;

    public DeleteImportantTypeForConvJob(String conversationId, Continuation<? super DeleteImportantTypeForConvJob> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = conversationId;
    }

    // Makes a fresh copy bound to the new continuation; the value argument is not read.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteImportantTypeForConvJob(this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteImportantTypeForConvJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ImportantMsgKvOperator@a019.deleteImportantTypeForConv$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(result);
        try {
            String conversationId = this.conversationId;
            // If the social IM service is not registered, the delete is skipped and the job still
            // completes normally.
            ImService imService = ImServiceRegistry.get(ImBusinessType.TIKTOK_SOCIAL_IM);
            if (imService != null) {
                ((ImServiceImpl) imService).core.getKvStore().deleteConvKv(conversationId);
            }
        } catch (Exception e) {
            // Failures from the lookup or the delete are rethrown unchanged, so the launching
            // scope receives them.
            throw e;
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImportantMsgKvOperator@a019.deleteImportantTypeForConv$1");
        return unit;
    }
}
