/*
 * Continuation for the feed store's loadFirstPage suspend call. On resume it stores the result,
 * sets the sign bit of labelState, and re-enters fetchFirstPage with itself. Trace begin/end
 * markers wrap the call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.thought.api.ThoughtAggregatedFeedStore", f = "ThoughtAggregatedFeedStore.kt", l = 113, m = "loadFirstPage")
public final class LoadFirstPageContinuation extends ContinuationImpl {
    public int labelState;
    public Object result;
    public Object data;
    public final ThoughtRepository store;

    public LoadFirstPageContinuation(ThoughtRepository store, Continuation<? super LoadFirstPageContinuation> continuation) {
        super((Continuation) continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ThoughtAggregatedFeedStore@18e4.loadFirstPage$1");
        data = obj;
        // The sign bit tells the re-entered suspend function that this continuation is resuming
        // rather than starting a new call.
        labelState |= Integer.MIN_VALUE;
        ThoughtRepository thoughtRepository = store;

        // Returns either the suspension marker or the finished result.
        Object fetch = thoughtRepository.fetchFirstPage(this);
        TraceLogger.end("ThoughtAggregatedFeedStore@18e4.loadFirstPage$1");
        return fetch;
    }
}
