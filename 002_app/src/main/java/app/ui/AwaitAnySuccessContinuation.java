/*
 * Continuation object that carries FlowGraph.awaitAnySuccess across a suspension: L$0 holds one
 * saved local, result holds the value delivered on resume and label holds the step reached. On
 * resume, invokeSuspend stores the result, sets the top bit of label and calls awaitAnySuccess
 * again with itself, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraph", f = "FlowGraph.kt", l = {296}, m = "awaitAnySuccess")
public final class AwaitAnySuccessContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final FlowGraph this$0;

    public AwaitAnySuccessContinuation(FlowGraph flowGraph, Continuation continuation) {
        super(continuation);
        this.this$0 = flowGraph;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FlowGraph@52c6.awaitAnySuccess$1");
        this.result = result;
        this.label |= 0x80000000;
        Object awaitAnySuccess = this.this$0.awaitAnySuccess(null, null, this);
        TraceLogger.end("FlowGraph@52c6.awaitAnySuccess$1");
        return awaitAnySuccess;
    }
}
