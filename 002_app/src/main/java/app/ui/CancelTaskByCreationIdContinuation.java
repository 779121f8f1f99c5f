/*
 * Carries the state of cancelTaskByCreationId on EffectWorkflowAdapter while it is suspended. The
 * creation id is kept in its own field so that it is still available after the pause. Each
 * resumption stores the delivered result, flags the label and calls cancelTaskByCreationId on
 * this$0 with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {225, 227}, m = "cancelTaskByCreationId")
public final class CancelTaskByCreationIdContinuation extends ContinuationImpl {
    public Object creationId;
    public int label;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public CancelTaskByCreationIdContinuation(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super CancelTaskByCreationIdContinuation> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.cancelTaskByCreationId$1");
        this.result = obj;
        // The sign bit distinguishes a resumption from a new call, so a fresh continuation is not
        // created.
        this.label |= Integer.MIN_VALUE;
        Object cancelTaskByCreationId = this.this$0.cancelTaskByCreationId(null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.cancelTaskByCreationId$1");
        return cancelTaskByCreationId;
    }
}
