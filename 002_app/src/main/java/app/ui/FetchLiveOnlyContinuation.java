/*
 * Holds the suspended state of a live-only skylight fetch on the repo in this$0. When resumed, it
 * stores the incoming result and calls loadLiveSkylight again with itself as the continuation,
 * inside a trace section named after fetchLiveOnly.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.repo.FeedSkylightCoordinatorRepo", f = "FeedSkylightCoordinatorRepo.kt", l = 222, m = "fetchLiveOnly")
public final class FetchLiveOnlyContinuation extends SuspendFrame {
    public Object L$0;
    public Object result;
    public int label;
    public final FeedSkylightCoordinatorRepo this$0;

    public FetchLiveOnlyContinuation(FeedSkylightCoordinatorRepo feedSkylightCoordinatorRepo, CoroutineContinuation<? super FetchLiveOnlyContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = feedSkylightCoordinatorRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FeedSkylightCoordinatorRepo@14e2.fetchLiveOnly$1");
        this.result = result;
        // Sets the sign bit of label and keeps the lower bits, so loadLiveSkylight receives this
        // frame with that flag on.
        this.label |= Integer.MIN_VALUE;
        Object loadLiveSkylight = this.this$0.loadLiveSkylight(0, null, null, this);
        TraceLogger.end("FeedSkylightCoordinatorRepo@14e2.fetchLiveOnly$1");
        return loadLiveSkylight;
    }
}
