/*
 * Keeps the suspended state of GraphNode.dependencyNames: one saved local in L$0, the resume
 * result and the label step. On resume it stores the result, sets the top bit of label and calls
 * dependencyNames again with null and itself, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.api.pipeline.framework.GraphNode", f = "FlowGraph.kt", l = {43, 43}, m = "dependencyNames")
public final class NodeDependencyNamesContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final GraphNode this$0;

    public NodeDependencyNamesContinuation(GraphNode graphNode, Continuation continuation) {
        super(continuation);
        this.this$0 = graphNode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GraphNode@e53.dependencyNames$1");
        this.result = result;
        this.label |= 0x80000000;
        Object dependencyNames = this.this$0.dependencyNames(null, this);
        TraceLogger.end("GraphNode@e53.dependencyNames$1");
        return dependencyNames;
    }
}
