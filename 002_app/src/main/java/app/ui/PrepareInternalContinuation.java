/*
 * Saves the suspended state of the lifecycle's prepareInternal call. On resume it records the
 * value it was given, sets the resume flag in label and calls prepareInternal again with itself as
 * continuation, so the method continues past whichever suspension point it was waiting at.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.publicgroup.preview.PublicGroupPreviewConversationLifecycle", f = "PublicGroupPreviewConversationLifecycle.kt", l = {71, 72}, m = "prepareInternal")
public final class PrepareInternalContinuation extends ContinuationImpl {
    public long J$0;
    public int label;
    public Object result;
    // The lifecycle whose prepareInternal is re-entered.
    public final PreviewConversationLifecycle this$0;

    public PrepareInternalContinuation(PreviewConversationLifecycle previewConversationLifecycle, Continuation<? super PrepareInternalContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = previewConversationLifecycle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublicGroupPreviewConversationLifecycle@fb8e.prepareInternal$1");
        this.result = obj;
        // The sign bit of label is the resume flag checked by prepareInternal.
        this.label |= Integer.MIN_VALUE;
        Object prepareInternal = this.this$0.prepareInternal(0L, this);
        TraceLogger.end("PublicGroupPreviewConversationLifecycle@fb8e.prepareInternal$1");
        return prepareInternal;
    }
}
