/*
 * Continuation for the coordinator's runWithDelays. invokeSuspend records the resume value in
 * result, sets the resumption bit on label and calls runWithDelays again with this object;
 * spilledLong0 and spilledLong1 give it room for two long values.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {388, 395, 397, 401}, m = "runCoverAndVideo")
public final class RunCoverAndVideoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public long spilledLong0;
    public long spilledLong1;
    public final ExploreColdStartCoordinator coordinator;

    public RunCoverAndVideoContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super RunCoverAndVideoContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.runCoverAndVideo$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three long arguments are passed as 0L on re-entry, and a trace section opens and
        // closes around the call.
        Object runCoverAndVideo = this.coordinator.runWithDelays(0L, 0L, 0L, this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.runCoverAndVideo$1");
        return runCoverAndVideo;
    }
}
