/*
 * Continuation for the suspending onSeqShow of GreenPromotionAnimSeqShowProvider. On resume it
 * saves the value it was given, marks the label, and calls onSeqShow again with itself so that the
 * method picks up where it suspended. Each re-entry is bracketed by TraceLogger begin and end.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.interceptor.GreenPromotionAnimSeqShowProvider", f = "GreenPromotionAnimSeqShowProvider.kt", l = {24, 28}, m = "onSeqShow")
public final class GreenPromotionSeqShowContinuation extends ContinuationImpl {
    // Keeps the SeqShowTarget across a suspension so onSeqShow can read it back after it resumes.
    public SeqShowTarget L$0;
    public int label;
    public Object result;
    public final GreenPromotionAnimSeqShowProvider this$0;

    public GreenPromotionSeqShowContinuation(GreenPromotionAnimSeqShowProvider greenPromotionAnimSeqShowProvider, Continuation<? super GreenPromotionSeqShowContinuation> continuation) {
        super(continuation);
        this.this$0 = greenPromotionAnimSeqShowProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GreenPromotionAnimSeqShowProvider@6cdd.onSeqShow$1");
        this.result = obj;
        // Flags the continuation as resumed from a suspension point
        this.label |= Integer.MIN_VALUE;
        Object onSeqShow = this.this$0.onSeqShow(this);
        TraceLogger.end("GreenPromotionAnimSeqShowProvider@6cdd.onSeqShow$1");
        return onSeqShow;
    }
}
