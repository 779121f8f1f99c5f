/*
 * Continuation object for the suspending IdlePreloadCoordinator.waitUntilCoverPreloadIdle call. It
 * keeps the resume result, the state label and three timing values, and invokeSuspend re-enters
 * that method with itself.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreIdleInnerPreloadCoordinator", f = "ExploreIdleInnerPreloadCoordinator.kt", l = 96, m = "waitUntilCoverPreloadIdle")
public final class CoverPreloadIdleContinuation extends _03X5 {
    public Object result;
    public final IdlePreloadCoordinator this$0;
    public int label;
    /**
     * The timing fields live on the continuation so their values survive suspension between
     * resumes.
     */
    public long startTimeMillis;
    public long elapsedMillis;
    public long deadlineMillis;

    public CoverPreloadIdleContinuation(IdlePreloadCoordinator exploreIdleInnerPreloadCoordinator, _03X3<? super CoverPreloadIdleContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = exploreIdleInnerPreloadCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ExploreIdleInnerPreloadCoordinator@cc7b.waitUntilCoverPreloadIdle$1");
        this.result = obj;
        // Setting the sign bit of label marks this object as resumed, so the re-entered method
        // reuses it instead of creating a new continuation.
        this.label |= 0x80000000;
        Object waitResult = this.this$0.waitUntilCoverPreloadIdle(this);
        TraceLogger.endSection("ExploreIdleInnerPreloadCoordinator@cc7b.waitUntilCoverPreloadIdle$1");
        return waitResult;
    }
}
