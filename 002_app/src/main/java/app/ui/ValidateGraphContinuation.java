/*
 * Saved state of FlowGraph.validate across suspensions: two locals, a GraphNode in L$2, the resume
 * result and label. invokeSuspend records the result, sets the top bit of label and calls validate
 * again with null and itself, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraph", f = "FlowGraph.kt", l = {122, 127}, m = "validate")
public final class ValidateGraphContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public GraphNode L$2;
    public Object result;
    public int label;
    public final FlowGraph this$0;

    public ValidateGraphContinuation(FlowGraph flowGraph, Continuation continuation) {
        super(continuation);
        this.this$0 = flowGraph;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FlowGraph@52c6.validate$1");
        this.result = result;
        this.label |= 0x80000000;
        Object validate = this.this$0.validate(null, this);
        TraceLogger.end("FlowGraph@52c6.validate$1");
        return validate;
    }
}
