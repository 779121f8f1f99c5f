/*
 * Continuation through which the coordinator's onVisibilityChanged resumes. invokeSuspend stores
 * the resume value, flags label and calls onVisibilityChanged with false and this object,
 * returning its result unchanged; spilledFlag gives it one extra boolean slot.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {273, 274, 276, 279, 281, 283, 287, 289, 292}, m = "runBudgetDispatch")
public final class RunBudgetDispatchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public boolean spilledFlag;
    public final ExploreColdStartCoordinator coordinator;

    public RunBudgetDispatchContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super RunBudgetDispatchContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.runBudgetDispatch$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is always false on this path; whatever the method returns,
        // including Kotlin's suspended marker, goes back to the resumer.
        Object onVisibilityChanged = this.coordinator.onVisibilityChanged(false, this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.runBudgetDispatch$1");
        return onVisibilityChanged;
    }
}
