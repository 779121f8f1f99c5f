/*
 * Keeps the state of getTaskInfoByTaskId on EffectWorkflowAdapter across its awaited calls. An
 * untyped value, a WorkflowGraph and a TaskInfoRecord are held in L$0 to L$2 so they survive each
 * pause. invokeSuspend stores each result and calls the method again with this continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {284, 287, 288, 289, 289, 289}, m = "getTaskInfoByTaskId")
public final class GetTaskInfoByTaskIdContinuation3 extends ContinuationImpl {
    public Object L$0;
    public WorkflowGraph L$1;
    public TaskInfoRecord L$2;
    public int label;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public GetTaskInfoByTaskIdContinuation3(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super GetTaskInfoByTaskIdContinuation3> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.getTaskInfoByTaskId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The returned value is the task info when finished, or the suspension marker when the
        // method pauses again.
        Object taskInfoByTaskId = this.this$0.getTaskInfoByTaskId(null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.getTaskInfoByTaskId$1");
        return taskInfoByTaskId;
    }
}
