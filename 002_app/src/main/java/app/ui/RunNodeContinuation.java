/*
 * Keeps the state of FlowGraph.runNode between suspensions: the GraphNode in L$0, eight further
 * saved locals, the resume result and the label step. On resume, invokeSuspend stores the result,
 * sets the top bit of label and calls runNode again with five nulls and itself, inside a trace
 * section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraph", f = "FlowGraph.kt", l = {196, 198, 205, 206, 210}, m = "runNode")
public final class RunNodeContinuation extends ContinuationImpl {
    public GraphNode L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;
    public final FlowGraph this$0;

    public RunNodeContinuation(FlowGraph flowGraph, Continuation continuation) {
        super(continuation);
        this.this$0 = flowGraph;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FlowGraph@52c6.runNode$1");
        this.result = result;
        this.label |= 0x80000000;
        Object runNode = this.this$0.runNode(null, null, null, null, null, this);
        TraceLogger.end("FlowGraph@52c6.runNode$1");
        return runNode;
    }
}
