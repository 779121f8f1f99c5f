/*
 * Keeps the suspended state of the lifecycle's cleanupPreviewConversations call. Each resume
 * records the incoming value, sets the resume flag in label and re-enters
 * cleanupPreviewConversations with this object, so the method can continue from its current
 * suspension point rather than starting the cleanup again.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.publicgroup.preview.PublicGroupPreviewConversationLifecycle", f = "PublicGroupPreviewConversationLifecycle.kt", l = {98, 111, 128, 133}, m = "cleanupPreviewConversations")
public final class PreviewCleanupContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    // The lifecycle whose cleanupPreviewConversations is re-entered.
    public final PreviewConversationLifecycle this$0;

    public PreviewCleanupContinuation(PreviewConversationLifecycle previewConversationLifecycle, Continuation<? super PreviewCleanupContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = previewConversationLifecycle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublicGroupPreviewConversationLifecycle@fb8e.cleanupPreviewConversations$1");
        this.result = obj;
        // The sign bit of label tells the cleanup method that it is resuming.
        this.label |= Integer.MIN_VALUE;
        Object cleanupPreviewConversations = this.this$0.cleanupPreviewConversations(this);
        TraceLogger.end("PublicGroupPreviewConversationLifecycle@fb8e.cleanupPreviewConversations$1");
        return cleanupPreviewConversations;
    }
}
