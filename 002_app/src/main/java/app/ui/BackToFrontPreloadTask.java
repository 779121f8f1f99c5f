/*
 * Coroutine body that preloads cover bitmaps through ExplorePreloadManager and logs any failure
 * instead of letting it propagate. create builds a fresh stateless instance for each start, invoke
 * runs it at once with Unit, and the work sits between matching TraceLogger begin and end calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$backToFrontPreloadRunnable$1$1#invokeSuspend
@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$backToFrontPreloadRunnable$1$1", f = "ExplorePerfPreloadInit.kt", l = {}, m = "invokeSuspend")
public final class BackToFrontPreloadTask extends SuspendLambda implements Function2 {
    public BackToFrontPreloadTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new BackToFrontPreloadTask(completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        Continuation completion = (Continuation) obj2;
        return ((BackToFrontPreloadTask) create(obj3, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExplorePerfPreloadInit@1ace.backToFrontPreloadRunnable$1$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Catching Throwable keeps a preload failure from escaping, so TraceLogger.end below still
        // runs and the body returns Unit normally. The failure is recorded under its own error
        // key.
        try {
            ExplorePreloadManager.preloadCoverBitmaps();
        } catch (Throwable th) {
            ErrorLogger.logError(th, "ExploreBackToFrontPreload_media_fail");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExplorePerfPreloadInit@1ace.backToFrontPreloadRunnable$1$1");
        return unit;
    }
}
