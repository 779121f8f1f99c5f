/*
 * Resumption state for the suspended updateEcSearchDiversionFrequency call: on resume it stores
 * the result, flags the label and re-enters the API method with itself as continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.videoguide.repo.EcSearchFeedVideoGuideApi", f = "EcSearchFeedVideoGuideApi.kt", l = 47, m = "updateEcSearchDiversionFrequency")
public final class UpdateDiversionFrequencyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EcSearchFeedVideoGuideApi this$0;

    public UpdateDiversionFrequencyContinuation(EcSearchFeedVideoGuideApi EcSearchFeedVideoGuideApi, Continuation<? super UpdateDiversionFrequencyContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = EcSearchFeedVideoGuideApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcSearchFeedVideoGuideApi@1e7b.updateEcSearchDiversionFrequency$1");
        this.result = obj;
        // The sign bit tells the re-entered method this is a resume, so it continues from the
        // saved label and result instead of sending a new update.
        this.label |= Integer.MIN_VALUE;
        // Params are null because the resumed call restores its state from this continuation.
        Object outcome = this.this$0.updateEcSearchDiversionFrequency(null, this);
        TraceLogger.end("EcSearchFeedVideoGuideApi@1e7b.updateEcSearchDiversionFrequency$1");
        return outcome;
    }
}
