/*
 * Keeps the paused state of the static getNeutralTaskInfoByServerTaskId suspend implementation
 * between suspensions. L$0 to L$2 carry the adapter, a value and a StateTransform across each
 * pause. label tells the method where to continue, and result holds what the last awaited call
 * returned.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {393, 394, 396, 396}, m = "getNeutralTaskInfoByServerTaskId$suspendImpl")
public final class BaseGetNeutralTaskInfoByServerTaskIdContinuation<I> extends ContinuationImpl {
    public BaseAIGCWorkflowAdapter L$0;
    public Object L$1;
    public StateTransform L$2;
    public int label;
    public Object result;
    public final BaseAIGCWorkflowAdapter<I> this$0;

    public BaseGetNeutralTaskInfoByServerTaskIdContinuation(BaseAIGCWorkflowAdapter<I> baseAIGCWorkflowAdapter, Continuation<? super BaseGetNeutralTaskInfoByServerTaskIdContinuation> continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.getNeutralTaskInfoByServerTaskId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static method with this$0 as its receiver and this object as the
        // continuation. The return value is either the final result or the coroutine suspension
        // marker.
        Object neutralTaskInfoByServerTaskId = BaseAIGCWorkflowAdapter.getNeutralTaskInfoByServerTaskId(this.this$0, null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.getNeutralTaskInfoByServerTaskId$1");
        return neutralTaskInfoByServerTaskId;
    }
}
