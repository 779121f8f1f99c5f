/*
 * Continuation object for the suspend function getProjectTrackingInfo of the draft service. No
 * locals are saved, only the incoming result and the resume label. On resumption, invokeSuspend
 * stores the result and calls getProjectTrackingInfo on the pipeline again with this object, so
 * the function finishes from where it suspended.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.effectcreator.services.draft.EffectCreatorDraftServiceImpl", f = "EffectCreatorDraftServiceImpl.kt", l = {269}, m = "getProjectTrackingInfo")
public final class ProjectTrackingInfoContinuation extends ContinuationImpl {
    public Object result;
    // Resume step, kept in the low bits; the top bit is set in invokeSuspend to signal a
    // resumption.
    public int label;
    public final CreatorPipeline pipeline;

    public ProjectTrackingInfoContinuation(CreatorPipeline creatorPipeline, Continuation<? super ProjectTrackingInfoContinuation> continuation) {
        super(continuation);
        this.pipeline = creatorPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enter("EffectCreatorDraftServiceImpl@96ac.getProjectTrackingInfo$1");
        this.result = obj;
        // mark this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Both real arguments are null, since the resumed call takes what it needs from this
        // continuation and its stored result.
        Object projectTrackingInfo = this.pipeline.getProjectTrackingInfo(null, null, this);
        TraceMachine.exit("EffectCreatorDraftServiceImpl@96ac.getProjectTrackingInfo$1");
        return projectTrackingInfo;
    }
}
