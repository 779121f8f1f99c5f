/*
 * Continuation for the coordinator's runTask, with a field that can hold the ColdStartTask being
 * run. On resume it stores the value in result, flags label and calls runTask with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {516}, m = "runTask")
public final class RunTaskContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public ColdStartTask task;
    public final ExploreColdStartCoordinator coordinator;

    public RunTaskContinuation2(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super RunTaskContinuation2> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.runTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The task argument is null on re-entry; label's sign bit, set just above, marks the call
        // as a resumption.
        Object runTask = this.coordinator.runTask(null, this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.runTask$1");
        return runTask;
    }
}
