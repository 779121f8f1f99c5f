/*
 * Saved state of FlowGraph.run while it is suspended: two locals, a FlowRunState in L$2, the
 * resume result and label. invokeSuspend stores the result, sets the top bit of label and calls
 * run again with itself, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraph", f = "FlowGraph.kt", l = {136, 172}, m = "run")
public final class RunGraphContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public FlowRunState L$2;
    public Object result;
    public int label;
    public final FlowGraph this$0;

    public RunGraphContinuation(FlowGraph flowGraph, Continuation continuation) {
        super(continuation);
        this.this$0 = flowGraph;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FlowGraph@52c6.run$1");
        this.result = result;
        this.label |= 0x80000000;
        Object run = this.this$0.run(null, null, null, this);
        TraceLogger.end("FlowGraph@52c6.run$1");
        return run;
    }
}
