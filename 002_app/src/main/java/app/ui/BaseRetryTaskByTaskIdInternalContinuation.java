/*
 * Holds the state of the static retryTaskByTaskIdInternal suspend implementation of
 * BaseAIGCWorkflowAdapter across its pauses. Between pauses, L$2 keeps an
 * AIGCWorkflowCreationService and L$3 a WorkflowGraph, next to the adapter and two untyped values.
 * invokeSuspend records each result and re-enters the implementation with this continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {273, 277, 280, 296}, m = "retryTaskByTaskIdInternal$suspendImpl")
public final class BaseRetryTaskByTaskIdInternalContinuation<I> extends ContinuationImpl {
    public BaseAIGCWorkflowAdapter L$0;
    public Object L$1;
    public AIGCWorkflowCreationService L$2;
    public WorkflowGraph L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final BaseAIGCWorkflowAdapter<I> this$0;

    public BaseRetryTaskByTaskIdInternalContinuation(BaseAIGCWorkflowAdapter<I> baseAIGCWorkflowAdapter, Continuation<? super BaseRetryTaskByTaskIdInternalContinuation> continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.retryTaskByTaskIdInternal$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only one argument slot is passed as null here, and the retry resumes from the service,
        // graph and values saved in the L$ fields.
        Object retryTaskByTaskIdInternal = BaseAIGCWorkflowAdapter.retryTaskByTaskIdInternal(this.this$0, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.retryTaskByTaskIdInternal$1");
        return retryTaskByTaskIdInternal;
    }
}
