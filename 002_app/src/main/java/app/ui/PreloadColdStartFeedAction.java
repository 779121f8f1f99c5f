/*
 * One-argument suspend lambda that captures a list of Aweme items from cold-start preloading. When
 * run, it rethrows a failed resume value, passes the captured list to the static
 * ExplorePreloadManager.downloadVideos and returns Unit inside a trace section. invoke builds a
 * fresh instance through create with the given continuation, so the same list can be handed to
 * several runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

// Passes the cold-start Explore feed to ExplorePreloadManager.downloadVideos.
@DebugMetadata(f = "ExplorePerfPreloadInit.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$preloadExploreCacheOnColdStart$4")
public final class PreloadColdStartFeedAction extends SuspendLambda implements Function1 {
    // Stored as given, without a copy here, so changes the caller makes before the run reach
    // downloadVideos.
    public final List<Aweme> feedList;

    public PreloadColdStartFeedAction(List<? extends Aweme> list, Continuation<? super PreloadColdStartFeedAction> continuation) {
        super(1, (Continuation) continuation);
        this.feedList = (List<Aweme>) list;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreloadColdStartFeedAction(feedList, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PreloadColdStartFeedAction) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExplorePerfPreloadInit@1ace.preloadExploreCacheOnColdStart$4");
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Static call; this lambda holds no manager instance.
        ExplorePreloadManager.downloadVideos(this.feedList);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExplorePerfPreloadInit@1ace.preloadExploreCacheOnColdStart$4");
        return unit;
    }
}
