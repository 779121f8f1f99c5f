/*
 * Stores the suspended state of the manager's getString call. When resumed it keeps the incoming
 * value, sets the resume flag in label and calls getString again with itself, so execution picks
 * up after the suspension point.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.im.core.client.conversation.DefaultConversationKvManager", f = "DefaultConversationKvManager.kt", l = 127, m = "getString")
public final class GetStringContinuation extends ContinuationImpl {
    public KvOperationTracker L$0;
    public Object L$1;
    public long L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    /**
     * The manager whose getString is re-entered.
     */
    public final ConversationKvManager this$0;

    public GetStringContinuation(ConversationKvManager conversationKvManager, Continuation<? super GetStringContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = conversationKvManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationKvManager@9ea8.getString$1");
        this.result = obj;
        // The sign bit of label marks this object as a resumed frame.
        this.label |= Integer.MIN_VALUE;
        Object string = this.this$0.getString(null, null, this);
        TraceLogger.end("DefaultConversationKvManager@9ea8.getString$1");
        return string;
    }
}
