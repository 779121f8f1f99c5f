/*
 * Holds the paused state of markNewFrameworkInfoIfNeeded on EffectWorkflowAdapter. When the
 * awaited call completes, invokeSuspend saves its result, flags the label and calls the method on
 * this$0 again with this object. The method then completes the step it paused on.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {207}, m = "markNewFrameworkInfoIfNeeded")
public final class MarkNewFrameworkInfoIfNeededContinuation extends ContinuationImpl {
    public int label;
    // The CreativeModel is stored here so it is still available to the method once it resumes.
    public CreativeModel model;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public MarkNewFrameworkInfoIfNeededContinuation(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super MarkNewFrameworkInfoIfNeededContinuation> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.markNewFrameworkInfoIfNeeded$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object markNewFrameworkInfoIfNeeded = this.this$0.markNewFrameworkInfoIfNeeded(null, null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.markNewFrameworkInfoIfNeeded$1");
        return markNewFrameworkInfoIfNeeded;
    }
}
