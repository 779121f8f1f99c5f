/*
 * Stores the paused state of the static observeTaskInfoFlowByTaskId suspend implementation. L$2
 * keeps an UpdateRequest and L$3 a StateTransform alive across the pause, next to the adapter in
 * L$0 and a value in L$1. invokeSuspend delivers each result and re-enters the implementation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {430, 437}, m = "observeTaskInfoFlowByTaskId$suspendImpl")
public final class BaseObserveTaskInfoFlowByTaskIdContinuation<I> extends ContinuationImpl {
    public BaseAIGCWorkflowAdapter L$0;
    public Object L$1;
    public UpdateRequest L$2;
    public StateTransform L$3;
    public int label;
    public Object result;
    public final BaseAIGCWorkflowAdapter<I> this$0;

    public BaseObserveTaskInfoFlowByTaskIdContinuation(BaseAIGCWorkflowAdapter<I> baseAIGCWorkflowAdapter, Continuation<? super BaseObserveTaskInfoFlowByTaskIdContinuation> continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.observeTaskInfoFlowByTaskId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Three argument slots are passed as null because the resumed method works from the values
        // saved in this object's fields.
        Object observeTaskInfoFlowByTaskId = BaseAIGCWorkflowAdapter.observeTaskInfoFlowByTaskId(this.this$0, null, null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.observeTaskInfoFlowByTaskId$1");
        return observeTaskInfoFlowByTaskId;
    }
}
