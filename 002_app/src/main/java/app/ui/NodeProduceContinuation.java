/*
 * Keeps the suspended state of GraphNode.produce between suspension points: two saved locals, a
 * saved FlowListener in L$2, the resume result and the label step. On resume it records the
 * result, sets the top bit of label and calls produce again with itself as continuation and null
 * for its other three arguments, all inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.GraphNode", f = "FlowGraph.kt", l = {50, 51, 53}, m = "produce")
public final class NodeProduceContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public FlowListener L$2;
    public Object result;
    public int label;
    public final GraphNode<Object, Object, Object> this$0;

    public NodeProduceContinuation(GraphNode<Object, Object, Object> graphNode, Continuation<? super NodeProduceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = graphNode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GraphNode@e53.produce$1");
        this.result = result;
        this.label |= 0x80000000;
        Object produce = this.this$0.produce(null, null, null, this);
        TraceLogger.end("GraphNode@e53.produce$1");
        return produce;
    }
}
