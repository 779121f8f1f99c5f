/*
 * Continuation that resumes the coordinator's dispatchByPriority after a suspension. The resume
 * value goes into result, then dispatchByPriority is called with this object, and its return value
 * is passed straight back.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {484}, m = "dispatchByPriority")
public final class DispatchByPriorityContinuation extends ContinuationImpl {
    public int label;
    public Object spilledObject;
    public Object result;
    public final ExploreColdStartCoordinator coordinator;

    public DispatchByPriorityContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super DispatchByPriorityContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.dispatchByPriority$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The other two parameters are fixed at null and false on every re-entry; the flag set on
        // label just before tells the callee this is a resumption.
        Object dispatchByPriority = this.coordinator.dispatchByPriority(null, false, this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.dispatchByPriority$1");
        return dispatchByPriority;
    }
}
