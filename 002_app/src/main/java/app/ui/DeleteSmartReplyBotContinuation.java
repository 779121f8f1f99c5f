/*
 * Holds the suspended state of the service's deleteSmartReplyBot call. When the coroutine resumes,
 * it calls that method again, passing itself so the call can continue from the stored label and
 * result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.IMSmartReplyService", f = "IMSmartReplyService.kt", l = 261, m = "deleteSmartReplyBot")
public final class DeleteSmartReplyBotContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SmartReplyService service;

    public DeleteSmartReplyBotContinuation(SmartReplyService smartReplyService, Continuation<? super DeleteSmartReplyBotContinuation> continuation) {
        super((Continuation) continuation);
        this.service = smartReplyService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyService@2e5d.deleteSmartReplyBot$1");
        // Stores the value the coroutine resumed with, for deleteSmartReplyBot to read once it
        // gets this object back.
        this.result = obj;
        // Sets the sign bit of label so the call below can tell this object is a resumption, not a
        // new call.
        this.label |= Integer.MIN_VALUE;
        Object deleteSmartReplyBot = this.service.deleteSmartReplyBot(this);
        TraceLogger.end("IMSmartReplyService@2e5d.deleteSmartReplyBot$1");
        return deleteSmartReplyBot;
    }
}
