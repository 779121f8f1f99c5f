/*
 * Continuation for the feed store's loadMore suspend call. On resume it stores the result, flags
 * labelState, and re-enters fetchPage with a null first argument and itself. Trace markers wrap
 * the call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.social.thought.api.ThoughtAggregatedFeedStore", f = "ThoughtAggregatedFeedStore.kt", l = 148, m = "loadMore")
public final class LoadMoreContinuation extends ContinuationImpl {
    public int labelState;
    public Object result;
    public Object data;
    public final ThoughtRepository store;

    public LoadMoreContinuation(ThoughtRepository store, Continuation<? super LoadMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ThoughtAggregatedFeedStore@18e4.loadMore$1");
        data = obj;
        // Setting the sign bit marks this call as a resumption, so the suspend function continues
        // from its saved label.
        labelState |= Integer.MIN_VALUE;
        ThoughtRepository thoughtRepository = store;

        // The result is either the suspension marker or the page outcome.
        Object fetch = thoughtRepository.fetchPage(null, this);
        TraceLogger.end("ThoughtAggregatedFeedStore@18e4.loadMore$1");
        return fetch;
    }
}
