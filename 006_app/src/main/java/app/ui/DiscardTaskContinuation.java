/*
 * Keeps the suspended state of TheaterWorkflowNetwork.discardTask. On resume it stores the
 * delivered value, flags the label and calls discardTask again with itself as the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.net.AITheaterWorkflowNetwork", f = "AITheaterWorkflowNetwork.kt", l = {105}, m = "discardTask")
public final class DiscardTaskContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final TheaterWorkflowNetwork this$0;

    public DiscardTaskContinuation(TheaterWorkflowNetwork network, Continuation<? super DiscardTaskContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = network;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AITheaterWorkflowNetwork@d81d.discardTask$2");
        this.result = obj;
        // The sign bit on label tells the re-entered method this is a resumption of its own state.
        // The trace section brackets the call.
        this.label |= Integer.MIN_VALUE;
        Object discardTask = this.this$0.discardTask(null, this);
        TraceLogger.endSection("AITheaterWorkflowNetwork@d81d.discardTask$2");
        return discardTask;
    }
}
