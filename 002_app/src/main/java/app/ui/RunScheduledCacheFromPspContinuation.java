/*
 * Continuation whose invokeSuspend resumes the coordinator's checkEnabled suspend method. It saves
 * the resume value in result, sets the sign bit of label and calls checkEnabled with itself,
 * returning that call's value within a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator", f = "ExploreColdStartTaskCoordinator.kt", l = {177}, m = "runScheduledCacheFromPsp")
public final class RunScheduledCacheFromPspContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExploreColdStartCoordinator coordinator;

    public RunScheduledCacheFromPspContinuation(ExploreColdStartCoordinator exploreColdStartCoordinator, Continuation<? super RunScheduledCacheFromPspContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = exploreColdStartCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.runScheduledCacheFromPsp$1");
        this.result = obj;
        // The sign bit marks this as a resumption, per Kotlin's convention, so checkEnabled reuses
        // this object.
        this.label |= Integer.MIN_VALUE;
        Object checkEnabled = this.coordinator.checkEnabled(this);
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.runScheduledCacheFromPsp$1");
        return checkEnabled;
    }
}
