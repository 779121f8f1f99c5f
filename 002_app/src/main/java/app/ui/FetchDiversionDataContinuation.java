/*
 * Resumption state for the suspended fetchEcSearchDiversionData call: on resume it stores the
 * incoming result, flags the label and re-enters the API method with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.videoguide.repo.EcSearchFeedVideoGuideApi", f = "EcSearchFeedVideoGuideApi.kt", l = 36, m = "fetchEcSearchDiversionData")
public final class FetchDiversionDataContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EcSearchFeedVideoGuideApi this$0;

    public FetchDiversionDataContinuation(EcSearchFeedVideoGuideApi EcSearchFeedVideoGuideApi, Continuation<? super FetchDiversionDataContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = EcSearchFeedVideoGuideApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcSearchFeedVideoGuideApi@1e7b.fetchEcSearchDiversionData$1");
        this.result = obj;
        // Setting the sign bit tells the re-entered method this continuation is being resumed
        // rather than freshly created, so it continues from the saved label and result.
        this.label |= Integer.MIN_VALUE;
        // The params argument is null because the resumed call takes its state from this
        // continuation.
        Object outcome = this.this$0.fetchEcSearchDiversionData(null, this);
        TraceLogger.end("EcSearchFeedVideoGuideApi@1e7b.fetchEcSearchDiversionData$1");
        return outcome;
    }
}
