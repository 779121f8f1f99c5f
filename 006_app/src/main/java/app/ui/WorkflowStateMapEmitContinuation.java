/*
 * Resumes the emit step of the map$1 stage on the workflow-state flow. invokeSuspend records the
 * value, flags the object and calls WorkflowStateFlowCollector.emit with itself, inside a named
 * TraceLogger section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter$observeWorkflowState$$inlined$map$1$2", f = "AILiveWorkflowAdapter.kt", l = {224, 223}, m = "emit")
final public class WorkflowStateMapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    // flowState is never set in this class.
    public FlowCollector flowState;
    public final WorkflowStateFlowCollector collector;

    public WorkflowStateMapEmitContinuation(WorkflowStateFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AILiveWorkflowAdapter@f171.observeWorkflowState$$inlined$map$1$2$1");
        result = value;
        // Top bit marks this object as being resumed.
        resultFlags |= 0x80000000;
        Object outcome = collector.emit(null, this);
        TraceLogger.end("AILiveWorkflowAdapter@f171.observeWorkflowState$$inlined$map$1$2$1");
        return outcome;
    }
}
