/*
 * Carries the coroutine state of the coordinator's dispatchConfirmedRemaining between suspensions.
 * On resume, invokeSuspend records the incoming value in result, re-runs
 * dispatchConfirmedRemaining with this continuation and returns whatever it returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {495}, m = "dispatchConfirmedRemaining")
public final class DispatchConfirmedRemainingContinuation extends ContinuationImpl {
    public int label;
    public Object spilledObject;
    public Object result;
    public final ExploreColdStartCoordinator coordinator;

    public DispatchConfirmedRemainingContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super DispatchConfirmedRemainingContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.dispatchConfirmedRemaining$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE into label leaves the lower bits, which hold the resume point,
        // intact. By Kotlin convention the set sign bit signals a resumption rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        Object dispatchConfirmedRemaining = this.coordinator.dispatchConfirmedRemaining(this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.dispatchConfirmedRemaining$1");
        return dispatchConfirmedRemaining;
    }
}
