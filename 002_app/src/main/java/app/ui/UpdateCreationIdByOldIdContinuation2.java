/*
 * Holds the paused state of updateCreationIdByOldId on EffectWorkflowAdapter. The input and the
 * old id stay in fields while the method waits. On resumption, invokeSuspend stores the delivered
 * result and calls the method on this$0 again, passing this object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {276, 278}, m = "updateCreationIdByOldId")
public final class UpdateCreationIdByOldIdContinuation2 extends ContinuationImpl {
    public Object input;
    public int label;
    public Object oldId;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public UpdateCreationIdByOldIdContinuation2(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super UpdateCreationIdByOldIdContinuation2> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.updateCreationIdByOldId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both argument slots are null because the resumed method works from the input and old id
        // saved in this object.
        Object updateCreationIdByOldId = this.this$0.updateCreationIdByOldId(null, null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.updateCreationIdByOldId$1");
        return updateCreationIdByOldId;
    }
}
