/*
 * Carries the suspended state of the manager's four-argument upsert call. On resume it keeps the
 * incoming value, sets the resume flag in label and calls that overload again with itself, so the
 * write continues instead of restarting.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.client.conversation.DefaultConversationKvManager", f = "DefaultConversationKvManager.kt", l = 127, m = "upsert")
public final class UpsertMapContinuation extends ContinuationImpl {
    public KvOperationTracker L$0;
    public Object L$1;
    public long L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    /**
     * The manager whose upsert is re-entered.
     */
    public final ConversationKvManager this$0;

    public UpsertMapContinuation(ConversationKvManager conversationKvManager, Continuation<? super UpsertMapContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = conversationKvManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationKvManager@9ea8.upsert$1");
        this.result = obj;
        // The sign bit of label flags the resume.
        this.label |= Integer.MIN_VALUE;
        Object upsert = this.this$0.upsert(null, null, null, this);
        TraceLogger.end("DefaultConversationKvManager@9ea8.upsert$1");
        return upsert;
    }
}
