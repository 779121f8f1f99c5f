/*
 * Same resumption frame shape, but for emit on a ProgressCollector: resuming records the result,
 * flags label's sign bit and calls the collector's emit again with this frame, wrapped in trace
 * markers.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.aigc.graph.plugin.AIGCWorkflowGeneralProgressCalculatorKt$generalProgressEvents$$inlined$map$2$2", f = "AIGCWorkflowGeneralProgressCalculator.kt", l = {223}, m = "emit")
public final class ProgressMapTwoEmit extends CoroutineFrame {
    public Object result;
    public int label;
    public final ProgressCollector this$0;

    public ProgressMapTwoEmit(ProgressCollector collector, CoroutineContinuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCWorkflowGeneralProgressCalculatorKt@43f6.generalProgressEvents$$inlined$map$2$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null; the pending state travels in this frame instead.
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("AIGCWorkflowGeneralProgressCalculatorKt@43f6.generalProgressEvents$$inlined$map$2$2$1");
        return emit;
    }
}
