/*
 * Resume hook for SkylightCacheCleanupScheduler.cleanupExpiredRowsIfNeeded. It saves the resumed
 * value, flags resultState, and calls that method again with itself, all inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.business.common.dc.SkylightCacheCleanupScheduler;

@CoroutineMetadata(l = {129, 134}, m = "cleanupExpiredRowsIfNeeded", c = "com.ss.android.ugc.aweme.business.common.dc.SkylightCacheCleanupScheduler", f = "SkylightCacheCleanupScheduler.kt")
public final class CleanupExpiredRowsContinuation extends ContinuationImpl {
    public long timestamp;
    public final SkylightCacheCleanupScheduler scheduler;
    public Object result;
    public int resultState;

    public CleanupExpiredRowsContinuation(SkylightCacheCleanupScheduler resultCache, Continuation<? super CleanupExpiredRowsContinuation> continuation) {
        super(continuation);
        this.scheduler = resultCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SkylightCacheCleanupScheduler@ae1d.cleanupExpiredRowsIfNeeded$1");
        this.result = obj;
        // Setting the sign bit marks this object as resumed without changing the lower bits of
        // resultState.
        this.resultState |= Integer.MIN_VALUE;
        // The method is called again with 0L as the time argument together with this continuation,
        // and its return value is handed back unchanged.
        Object ret = this.scheduler.cleanupExpiredRowsIfNeeded(0L, this);
        TraceLogger.end("SkylightCacheCleanupScheduler@ae1d.cleanupExpiredRowsIfNeeded$1");
        return ret;
    }
}
