/*
 * Continuation frame for a suspending emit on an EmitDispatcher: when resumed it stores the
 * incoming result, sets the sign bit of label and calls emit again with itself as continuation,
 * between trace begin and end markers.
 */
package app.ui;

import Y.EmitDispatcher;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.aigc.graph.plugin.AIGCWorkflowGeneralProgressCalculatorKt$generalProgressEvents$$inlined$map$1$2", f = "AIGCWorkflowGeneralProgressCalculator.kt", l = {223}, m = "emit")
public final class ProgressMapOneEmit extends CoroutineFrame {
    public Object result;
    public int label;
    public final EmitDispatcher this$0;

    public ProgressMapOneEmit(EmitDispatcher dispatcher, CoroutineContinuation continuation) {
        super(continuation);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCWorkflowGeneralProgressCalculatorKt@43f6.generalProgressEvents$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Emit is re-entered with a null value; what it resumes from lives in this frame's result
        // and label.
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("AIGCWorkflowGeneralProgressCalculatorKt@43f6.generalProgressEvents$$inlined$map$1$2$1");
        return emit;
    }
}
