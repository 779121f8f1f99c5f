/*
 * Keeps the suspended state of the manager's batchUpsertMultiple call. On resume it stores the
 * value it received, sets the resume flag in label and re-enters batchUpsertMultiple with itself
 * as continuation, so the call resumes instead of restarting.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.client.conversation.DefaultConversationKvManager", f = "DefaultConversationKvManager.kt", l = 127, m = "batchUpsertMultiple")
public final class BatchUpsertMultipleContinuation extends ContinuationImpl {
    public KvOperationTracker L$0;
    public Object L$1;
    public long L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    /**
     * The manager whose batchUpsertMultiple is re-entered.
     */
    public final ConversationKvManager this$0;

    public BatchUpsertMultipleContinuation(ConversationKvManager conversationKvManager, Continuation<? super BatchUpsertMultipleContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = conversationKvManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationKvManager@9ea8.batchUpsertMultiple$1");
        this.result = obj;
        // The sign bit of label tells the re-entered method that it is resuming.
        this.label |= Integer.MIN_VALUE;
        Object batchUpsertMultiple = this.this$0.batchUpsertMultiple(null, this);
        TraceLogger.end("DefaultConversationKvManager@9ea8.batchUpsertMultiple$1");
        return batchUpsertMultiple;
    }
}
