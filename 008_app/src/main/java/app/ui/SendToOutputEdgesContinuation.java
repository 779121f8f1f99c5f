/*
 * Keeps the state of a suspended sendToOutputEdges call on an EdgeFlowManager, holding two saved
 * values, the resume result and the label. On resume it stores the result and calls
 * sendToOutputEdges again with null arguments and this object, returning that call's result,
 * between trace begin and end markers.
 */
package app.ui;

@_0ACI(c = "com.ss.android.ugc.aweme.tars.impl.TarsStreamPipelineExecution$EdgeFlowManager", f = "TarsStreamPipelineExecution.kt", l = {240, 245}, m = "sendToOutputEdges")
public final class SendToOutputEdgesContinuation extends _03X5 {
    public final EdgeFlowManager edgeFlowManager;
    public Object savedFirst;
    public Object savedSecond;
    public Object result;
    public int label;

    public SendToOutputEdgesContinuation(EdgeFlowManager edgeFlowManager, _03X3<? super SendToOutputEdgesContinuation> completion) {
        super((_03X3) completion);
        this.edgeFlowManager = edgeFlowManager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("TarsStreamPipelineExecution$EdgeFlowManager@9681.sendToOutputEdges$1");
        this.result = obj;
        // Only the sign bit of label is set; its lower bits are left for sendToOutputEdges to
        // read.
        this.label |= Integer.MIN_VALUE;
        Object sendToOutputEdges = this.edgeFlowManager.sendToOutputEdges(null, null, this);
        TraceLogger.end("TarsStreamPipelineExecution$EdgeFlowManager@9681.sendToOutputEdges$1");
        return sendToOutputEdges;
    }
}
