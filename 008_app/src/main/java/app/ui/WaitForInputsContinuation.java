/*
 * Keeps the state of a suspended waitForAllInputsWithTimeout call on the pipeline, holding the
 * StageNode, two saved values, a saved long and int, the resume result and the label. On resume it
 * stores the result and calls waitForAllInputsWithTimeout again with null arguments and this
 * object, returning its result, inside trace begin and end markers.
 */
package app.ui;

@_0ACI(c = "com.ss.android.ugc.aweme.tars.impl.TarsStreamPipelineExecution", f = "TarsStreamPipelineExecution.kt", l = 346, m = "waitForAllInputsWithTimeout")
public final class WaitForInputsContinuation extends _03X5 {
    public final StreamPipeline pipeline;
    public StageNode node;
    public Object savedFirst;
    public Object result;
    public int label;
    public Object savedSecond;
    public long savedLong;
    public int savedInt;

    public WaitForInputsContinuation(StreamPipeline pipeline, _03X3<? super WaitForInputsContinuation> completion) {
        super((_03X3) completion);
        this.pipeline = pipeline;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("TarsStreamPipelineExecution@1e2.waitForAllInputsWithTimeout$1");
        this.result = obj;
        // Sets only the top bit; the lower bits of label are kept for the call below.
        this.label |= Integer.MIN_VALUE;
        Object waitForAllInputsWithTimeout = this.pipeline.waitForAllInputsWithTimeout(null, null, null, this);
        TraceLogger.end("TarsStreamPipelineExecution@1e2.waitForAllInputsWithTimeout$1");
        return waitForAllInputsWithTimeout;
    }
}
