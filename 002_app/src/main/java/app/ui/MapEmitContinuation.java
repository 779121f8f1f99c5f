/*
 * Keeps the suspended state of MultiCaseFlowCollector.emit while an upstream task-info value is
 * being mapped and passed on. On resume it stores the value in result, sets label's sign bit and
 * calls emit again with a null value and this frame, between trace markers.
 */
package app.ui;

import Y.MultiCaseFlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.wrapper.BaseAIGCWorkflowAdapter$observeTaskInfoFlowByTaskId$suspendImpl$$inlined$map$1$2", f = "BaseAIGCWorkflowAdapter.kt", l = 223, m = "emit")
public final class MapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiCaseFlowCollector collector;

    public MapEmitContinuation(MultiCaseFlowCollector multiCaseFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = multiCaseFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseAIGCWorkflowAdapter@1597.observeTaskInfoFlowByTaskId$suspendImpl$$inlined$map$1$2$1");
        this.result = obj;
        // Under the coroutine convention, the sign bit marks a resumption and the lower bits keep
        // the step to continue from.
        this.label |= Integer.MIN_VALUE;
        Object value = this.collector.emit(null, this);
        TraceLogger.end("BaseAIGCWorkflowAdapter@1597.observeTaskInfoFlowByTaskId$suspendImpl$$inlined$map$1$2$1");
        return value;
    }
}
