/*
 * Keeps restoreTaskByTaskId on EffectWorkflowAdapter resumable. The input and task id are kept in
 * fields so the method still has them after each pause. invokeSuspend saves the awaited result,
 * flags the label and calls the method again with this continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {268, 269, 270}, m = "restoreTaskByTaskId")
public final class RestoreTaskByTaskIdContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public Object result;
    public Object taskId;
    public final EffectWorkflowAdapter this$0;

    public RestoreTaskByTaskIdContinuation(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super RestoreTaskByTaskIdContinuation> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.restoreTaskByTaskId$1");
        this.result = obj;
        // The sign bit marks this call as a resumption, so the method continues from the saved
        // label rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object restoreTaskByTaskId = this.this$0.restoreTaskByTaskId(null, null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.restoreTaskByTaskId$1");
        return restoreTaskByTaskId;
    }
}
