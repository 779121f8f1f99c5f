/*
 * Holds resume state for the suspend method TopLiveBubbleManager.checkGuidanceTooltip: the last
 * result, a label word and the manager. Each resume sends control back into that method, with this
 * object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.follow.TopLiveBubbleManager", f = "TopLiveBubbleManager.kt", l = 444, m = "checkGuidanceTooltip")
public final class CheckGuidanceTooltipContinuation extends ContinuationImpl {
    public CheckGuidanceTooltipContinuation(TopLiveBubbleManager manager, Continuation<? super CheckGuidanceTooltipContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("TopLiveBubbleManager@e3c2.checkGuidanceTooltip$1");
        this.result = result;
        // Flag the resume so the suspend function continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // On this path the first argument is null. The manager gets this object, with its stored
        // result and label, and its return value is passed straight back.
        Object o = manager.checkGuidanceTooltip(null, this);
        TraceLogger.exit("TopLiveBubbleManager@e3c2.checkGuidanceTooltip$1");
        return o;
    }

    /**
     * Set before the re-entry call so that the manager method can reach the resume value through
     * this object.
     */
    public Object result;
    public int label;
    public final TopLiveBubbleManager manager;
}
