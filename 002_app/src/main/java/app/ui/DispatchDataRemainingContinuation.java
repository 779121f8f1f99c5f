/*
 * Continuation for the coordinator's runIdleTasks suspend method. When resumed, it keeps the
 * incoming value in result and calls runIdleTasks again, passing itself so the method can pick up
 * where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {458}, m = "dispatchDataRemaining")
public final class DispatchDataRemainingContinuation extends ContinuationImpl {
    public int label;
    public Object spilledObject;
    public Object result;
    public final ExploreColdStartCoordinator coordinator;

    public DispatchDataRemainingContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super DispatchDataRemainingContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.dispatchDataRemaining$1");
        this.result = obj;
        // Kotlin suspend methods test this sign bit to tell a resume from a first call; without
        // it, runIdleTasks would treat the call as new.
        this.label |= Integer.MIN_VALUE;
        Object runIdleTasks = this.coordinator.runIdleTasks(this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.dispatchDataRemaining$1");
        return runIdleTasks;
    }
}
