/*
 * Suspension state for the emit call of the captured state collector. On resume it saves the
 * result, sets the label's top bit and re-enters emit with a null value and itself, inside a named
 * trace section.
 */
package app.ui;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.aigc.workflow.AIGCArchWorkflowAdapter$observeWorkflowStateWithLifecycle$$inlined$map$1$2",
        f = "AIGCArchWorkflowAdapter.kt",
        l = {224, 223},
        m = "emit")
public final class WorkflowStateMapEmitContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final NullStateCollector stateCollector;
    // A slot for a downstream collector; this class never assigns it.
    public FlowCollector flow;

    public WorkflowStateMapEmitContinuation2(NullStateCollector collector, Continuation continuation) {
        super(continuation);
        this.stateCollector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIGCArchWorkflowAdapter@cf90.observeWorkflowStateWithLifecycle$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object result = this.stateCollector.emit(null, this);
        TraceLogger.endSection("AIGCArchWorkflowAdapter@cf90.observeWorkflowStateWithLifecycle$$inlined$map$1$2$1");
        return result;
    }
}
