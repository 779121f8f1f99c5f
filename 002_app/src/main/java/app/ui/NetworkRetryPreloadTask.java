/*
 * Coroutine body that preloads cover bitmaps through ExplorePreloadManager and records a failure
 * under its own error key rather than rethrowing it. create returns a fresh stateless instance
 * bound to the completion, invoke runs it at once with Unit, and TraceLogger brackets the work.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$preloadExploreCacheMediaForNetworkRetry$2#invokeSuspend
@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$preloadExploreCacheMediaForNetworkRetry$2", f = "ExplorePerfPreloadInit.kt", l = {}, m = "invokeSuspend")
public final class NetworkRetryPreloadTask extends SuspendLambda implements Function2 {
    public NetworkRetryPreloadTask(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return new NetworkRetryPreloadTask(completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        Continuation completion = (Continuation) obj2;
        return ((NetworkRetryPreloadTask) create(obj3, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExplorePerfPreloadInit@1ace.preloadExploreCacheMediaForNetworkRetry$2");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Throwable is caught so the trace span is always closed and the body completes with Unit.
        // The error key differs from the one in BackToFrontPreloadTask, so failures from the two
        // paths stay apart in the logs.
        try {
            ExplorePreloadManager.preloadCoverBitmaps();
        } catch (Throwable th) {
            ErrorLogger.logError(th, "ExploreNetworkRetry_media_fail");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExplorePerfPreloadInit@1ace.preloadExploreCacheMediaForNetworkRetry$2");
        return unit;
    }
}
