/*
 * Resumption state for the coordinator's awaitStarshipOrSkip suspend method. invokeSuspend stores
 * the value it is resumed with in result, then calls awaitStarshipOrSkip again with this object
 * inside a trace section opened before the call and closed after it.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {426}, m = "awaitStarshipOrSkip")
public final class AwaitStarshipOrSkipContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public CacheDeferredImpl deferred;
    public final ExploreColdStartCoordinator coordinator;

    public AwaitStarshipOrSkipContinuation2(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super AwaitStarshipOrSkipContinuation2> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.awaitStarshipOrSkip$1");
        this.result = obj;
        // By Kotlin's continuation convention, the sign bit marks a resumed call, so the method
        // reuses this object rather than making a new one.
        this.label |= Integer.MIN_VALUE;
        Object awaitStarshipOrSkip = this.coordinator.awaitStarshipOrSkip(this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.awaitStarshipOrSkip$1");
        return awaitStarshipOrSkip;
    }
}
