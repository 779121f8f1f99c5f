/*
 * Keeps the state of a suspended runDelayedPreload call on an ExplorePreloadManager. On resume,
 * invokeSuspend stores the incoming value in state and flags label. It then calls
 * runDelayedPreload again with itself and returns that result, which may be a suspension marker.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for [ExplorePerfPreloadInit.preloadExploreCacheAfterData].
@DebugMetadata(f = "ExplorePerfPreloadInit.kt", l = {0xc9, 0xcb}, m = "preloadExploreCacheAfterData", c = "com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit")
public final class PreloadAfterDataContinuation extends ContinuationImpl {

    public final ExplorePreloadManager preload;

    public long startTime;
    public int label;
    public Object state;
    public Object data;

    public PreloadAfterDataContinuation(final ExplorePreloadManager manager, final Continuation<? super PreloadAfterDataContinuation> continuation) {
        super((Continuation) continuation);
        this.preload = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        TraceLogger.begin("ExplorePerfPreloadInit@1ace.preloadExploreCacheAfterData$1");
        this.state = obj;
        // Sets the sign bit, so label turns negative while its low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        // The two 0L arguments are constants, not values read from startTime or data.
        Object runDelayedPreload = this.preload.runDelayedPreload(0L, 0L, PreloadAfterDataContinuation.this);
        TraceLogger.end("ExplorePerfPreloadInit@1ace.preloadExploreCacheAfterData$1");
        return runDelayedPreload;
    }
}
