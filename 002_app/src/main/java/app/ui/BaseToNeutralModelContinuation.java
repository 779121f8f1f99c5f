/*
 * Keeps the paused state of the toNeutralModel suspend method, an instance method of
 * BaseAIGCWorkflowAdapter. Two untyped values and an AIGCWorkflowCreationService are saved in L$0
 * to L$2 while the method waits. When resumed, invokeSuspend stores the result and calls
 * toNeutralModel on this$0 again.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.AIGCWorkflowCreationService;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter", f = "BaseAIGCWorkflowAdapter.kt", l = {491, 492, 494}, m = "toNeutralModel")
public final class BaseToNeutralModelContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public AIGCWorkflowCreationService L$2;
    public int label;
    public Object result;
    public final BaseAIGCWorkflowAdapter this$0;

    public BaseToNeutralModelContinuation(BaseAIGCWorkflowAdapter baseAIGCWorkflowAdapter, Continuation continuation) {
        super(continuation);
        this.this$0 = baseAIGCWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.toNeutralModel$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This is called on the instance rather than through a static entry point, with this
        // object passed as the continuation.
        Object neutralModel = this.this$0.toNeutralModel(null, null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.toNeutralModel$1");
        return neutralModel;
    }
}
