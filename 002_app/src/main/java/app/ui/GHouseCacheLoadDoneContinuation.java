/*
 * Coroutine body that, when run, tells the pool's load callback that all caches have finished
 * loading, with the work bracketed by trace enter and exit calls. create builds a fresh instance
 * bound to the same pool, and invoke chains create into invokeSuspend, so every invocation runs on
 * its own object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.ghouse.GHouseCachePool$onAllCacheLoadDone$2", f = "GHouseCachePool.kt", l = {}, m = "invokeSuspend")
public final class GHouseCacheLoadDoneContinuation extends SuspendLambda implements Function2 {
    // The pool whose loadCallback is read when the body runs, not when the continuation is
    // created.
    public final GHouseCachePool this$0;

    public GHouseCacheLoadDoneContinuation(GHouseCachePool gHouseCachePool, Continuation<? super GHouseCacheLoadDoneContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = gHouseCachePool;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GHouseCacheLoadDoneContinuation(this.this$0, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((GHouseCacheLoadDoneContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("GHouseCachePool@3638.onAllCacheLoadDone$2");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result is a failure, so the callback is not reached in that
        // case.
        ResultUtils.throwOnFailure(obj);
        CacheLoadCallback cacheLoadCallback = this.this$0.loadCallback;
        // A null callback is skipped; otherwise onAllLoaded runs once per invocation.
        if (cacheLoadCallback != null) {
            cacheLoadCallback.onAllLoaded();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("GHouseCachePool@3638.onAllCacheLoadDone$2");
        return unit;
    }
}
