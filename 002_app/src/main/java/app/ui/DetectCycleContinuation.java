/*
 * Holds the suspended state of FlowGraph.detectCycle: six saved locals in L$0 to L$5, the last
 * typed GraphNode, plus the resume result and the label step counter. When resumed, invokeSuspend
 * stores the result, sets the top bit of label and calls detectCycle again with null and itself,
 * wrapping the call in a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.FlowGraph", f = "FlowGraph.kt", l = {249, 253}, m = "detectCycle")
public final class DetectCycleContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public GraphNode L$5;
    public Object result;
    public int label;
    public final FlowGraph this$0;

    public DetectCycleContinuation(FlowGraph flowGraph, Continuation continuation) {
        super(continuation);
        this.this$0 = flowGraph;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FlowGraph@52c6.detectCycle$1");
        this.result = result;
        this.label |= 0x80000000;
        Object detectCycle = this.this$0.detectCycle(null, this);
        TraceLogger.end("FlowGraph@52c6.detectCycle$1");
        return detectCycle;
    }
}
