/*
 * State holder for resuming the coordinator's runScheduledCache. Besides label and result, it has
 * four long fields and one int field that the suspend method can fill. invokeSuspend stores the
 * incoming value, flags label and hands itself back to runScheduledCache.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {306, 307, 308, 317, 321, 322, 323, 328, 331, 332, 339, 340, 343, 346, 353, 354, 358, 360, 367, 370, 373, 374}, m = "runScheduledCache")
public final class RunScheduledCacheContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public long spilledLong0;
    public int spilledInt;
    public long spilledLong1;
    public long spilledLong2;
    public long spilledLong3;
    public final ExploreColdStartCoordinator coordinator;

    public RunScheduledCacheContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super RunScheduledCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.runScheduledCache$1");
        this.result = obj;
        // By Kotlin's continuation convention, the sign bit tells runScheduledCache this is a
        // resumption; the low bits of label are left for the resume point.
        this.label |= Integer.MIN_VALUE;
        Object runScheduledCache = this.coordinator.runScheduledCache(this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.runScheduledCache$1");
        return runScheduledCache;
    }
}
