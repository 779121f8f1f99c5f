/*
 * Resume object for the suspend method TopLiveBubbleManager.fetchFollowGuide. It stores the resume
 * result and a label, and on every resume it calls that method again with itself so execution goes
 * back through it.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.follow.TopLiveBubbleManager", f = "TopLiveBubbleManager.kt", l = 427, m = "fetchFollowGuide")
public final class FetchFollowGuideContinuation extends ContinuationImpl {
    public FetchFollowGuideContinuation(TopLiveBubbleManager manager, Continuation<? super FetchFollowGuideContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("TopLiveBubbleManager@e3c2.fetchFollowGuide$1");
        this.result = result;
        // Flag the resume so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // Whatever fetchFollowGuide returns, including a value that asks the caller to suspend, is
        // returned unchanged.
        Object o = manager.fetchFollowGuide(this);
        TraceLogger.exit("TopLiveBubbleManager@e3c2.fetchFollowGuide$1");
        return o;
    }

    public Object result;
    public int label;
    public final TopLiveBubbleManager manager;
}
