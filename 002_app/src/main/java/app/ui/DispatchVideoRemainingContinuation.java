/*
 * Holds the suspended state of the coordinator's runBackgroundTasks. invokeSuspend stores its
 * incoming value and re-invokes runBackgroundTasks with this continuation, between a matching pair
 * of trace calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {466}, m = "dispatchVideoRemaining")
public final class DispatchVideoRemainingContinuation extends ContinuationImpl {
    public int label;
    public Object spilledObject;
    public Object result;
    public final ExploreColdStartCoordinator coordinator;

    public DispatchVideoRemainingContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super DispatchVideoRemainingContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.dispatchVideoRemaining$1");
        this.result = obj;
        // The sign bit on label is set before the call, since the callee reads it to recognise a
        // resumption and reuse this object.
        this.label |= Integer.MIN_VALUE;
        Object runBackgroundTasks = this.coordinator.runBackgroundTasks(this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.dispatchVideoRemaining$1");
        return runBackgroundTasks;
    }
}
