/*
 * Keeps the state of a suspended processNodeUnified call on the pipeline, holding the current
 * StageNode, the resume result and the label. On resume it stores the result, sets the top bit of
 * label and calls processNodeUnified again with null arguments and this object, returning its
 * result; trace markers bracket the call.
 */
package app.ui;

@_0ACI(c = "com.ss.android.ugc.aweme.tars.impl.TarsStreamPipelineExecution", f = "TarsStreamPipelineExecution.kt", l = {289, 302, 313, 317}, m = "processNodeUnified")
public final class ProcessNodeUnifiedContinuation extends _03X5 {
    public final StreamPipeline pipeline;
    public StageNode node;
    public Object result;
    public int label;

    public ProcessNodeUnifiedContinuation(StreamPipeline tarsStreamPipelineExecution, _03X3<? super ProcessNodeUnifiedContinuation> completion) {
        super((_03X3) completion);
        this.pipeline = tarsStreamPipelineExecution;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("TarsStreamPipelineExecution@1e2.processNodeUnified$1");
        this.result = obj;
        // The OR keeps the lower bits of label as they are and only sets the sign bit.
        this.label |= Integer.MIN_VALUE;
        StreamPipeline tarsStreamPipelineExecution = this.pipeline;
        Object processNodeUnified = tarsStreamPipelineExecution.processNodeUnified(null, null, this);
        TraceLogger.end("TarsStreamPipelineExecution@1e2.processNodeUnified$1");
        return processNodeUnified;
    }
}
