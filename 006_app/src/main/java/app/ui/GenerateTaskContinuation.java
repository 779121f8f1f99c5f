/*
 * Keeps the suspended state of TheaterWorkflowNetwork.generateTask. On resume it stores the
 * delivered value and re-enters generateTask with itself as the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.net.AITheaterWorkflowNetwork", f = "AITheaterWorkflowNetwork.kt", l = {54}, m = "generateTask")
public final class GenerateTaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TheaterWorkflowNetwork this$0;

    public GenerateTaskContinuation(TheaterWorkflowNetwork network, Continuation<? super GenerateTaskContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = network;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AITheaterWorkflowNetwork@d81d.generateTask$1");
        this.result = obj;
        // The sign bit on label marks a resumption. The result is returned unchanged, within a
        // paired trace section.
        this.label |= Integer.MIN_VALUE;
        Object generateTask = this.this$0.generateTask(null, this);
        TraceLogger.endSection("AITheaterWorkflowNetwork@d81d.generateTask$1");
        return generateTask;
    }
}
