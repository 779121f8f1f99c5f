/*
 * Keeps the suspended state of TheaterWorkflowNetwork.pollingTask. On resume it stores the
 * delivered value and calls pollingTask again with itself as the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.net.AITheaterWorkflowNetwork", f = "AITheaterWorkflowNetwork.kt", l = {140}, m = "pollingTask")
public final class PollingTaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TheaterWorkflowNetwork this$0;

    public PollingTaskContinuation(TheaterWorkflowNetwork network, Continuation<? super PollingTaskContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = network;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AITheaterWorkflowNetwork@d81d.pollingTask$1");
        this.result = obj;
        // The sign bit on label marks a resumption. The re-entry is bracketed by a paired trace
        // section.
        this.label |= Integer.MIN_VALUE;
        Object pollingTask = this.this$0.pollingTask(null, null, null, this);
        TraceLogger.endSection("AITheaterWorkflowNetwork@d81d.pollingTask$1");
        return pollingTask;
    }
}
