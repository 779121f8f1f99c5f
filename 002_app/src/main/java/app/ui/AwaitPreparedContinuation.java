/*
 * Holds the suspended state of the owning lifecycle's awaitPrepared$im_group_chat_release call.
 * When resumed, it stores the incoming value, flags itself and re-enters that method with itself
 * as the continuation, so the method can carry on from where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.publicgroup.preview.PublicGroupPreviewConversationLifecycle", f = "PublicGroupPreviewConversationLifecycle.kt", l = 64, m = "awaitPrepared$im_group_chat_release")
public final class AwaitPreparedContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The lifecycle whose awaitPrepared method is re-entered on each resume.
     */
    public final PreviewConversationLifecycle this$0;

    public AwaitPreparedContinuation(PreviewConversationLifecycle previewConversationLifecycle, Continuation<? super AwaitPreparedContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = previewConversationLifecycle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublicGroupPreviewConversationLifecycle@fb8e.awaitPrepared$1");
        this.result = obj;
        // Sets the sign bit of label, which is the flag the resumed suspend method checks before
        // reusing this object as its state.
        this.label |= Integer.MIN_VALUE;
        Object awaitPrepared$im_group_chat_release = this.this$0.awaitPrepared$im_group_chat_release(0L, this);
        TraceLogger.end("PublicGroupPreviewConversationLifecycle@fb8e.awaitPrepared$1");
        return awaitPrepared$im_group_chat_release;
    }
}
