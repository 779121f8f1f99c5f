/*
 * Keeps the state of a suspended runPreloadPipeline call on an ExplorePreloadManager. On resume,
 * invokeSuspend stores the incoming value in result and flags label. It then calls
 * runPreloadPipeline again with itself and returns that call's result, which may be a suspension
 * marker.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for [ExplorePerfPreloadInit.preloadExploreCacheOnColdStart].
@DebugMetadata(f = "ExplorePerfPreloadInit.kt", l = {0x9f, 0xa9, 0xb0, 0xb2, 0xb9}, m = "preloadExploreCacheOnColdStart", c = "com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit")
public final class PreloadPipelineContinuation extends ContinuationImpl {

    public final ExplorePreloadManager preload;

    // Mutable fields that keep values on this object between one resume and the next.
    public long delayMs;
    public long startTime;
    public int label;
    public int phase;
    public Object result;
    public Object state;

    public PreloadPipelineContinuation(final ExplorePreloadManager manager, final Continuation<? super PreloadPipelineContinuation> continuation) {
        super((Continuation) continuation);
        this.preload = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        TraceLogger.begin("ExplorePerfPreloadInit@1ace.preloadExploreCacheOnColdStart$1");
        this.result = obj;
        // Sets the sign bit, so label turns negative while its low bits still hold the suspension
        // point.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed back in, so its fields are the only values carried
        // between resumes.
        Object runPreloadPipeline = this.preload.runPreloadPipeline(PreloadPipelineContinuation.this);
        TraceLogger.end("ExplorePerfPreloadInit@1ace.preloadExploreCacheOnColdStart$1");
        return runPreloadPipeline;
    }
}
