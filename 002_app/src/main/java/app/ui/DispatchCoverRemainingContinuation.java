/*
 * Resumes the coordinator's runDelayedTasks suspend method. invokeSuspend saves the resume value
 * in result, marks label, and calls runDelayedTasks with this object so that method continues
 * where it paused.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {462}, m = "dispatchCoverRemaining")
public final class DispatchCoverRemainingContinuation extends ContinuationImpl {
    public int label;
    public Object spilledObject;
    public Object result;
    public final ExploreColdStartCoordinator coordinator;

    public DispatchCoverRemainingContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super DispatchCoverRemainingContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.dispatchCoverRemaining$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both trace calls use the same tag, so the section spans exactly this re-entry, up to the
        // point where runDelayedTasks returns or suspends again.
        Object runDelayedTasks = this.coordinator.runDelayedTasks(this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.dispatchCoverRemaining$1");
        return runDelayedTasks;
    }
}
