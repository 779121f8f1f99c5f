/*
 * Resumption frame for RecommendationHelper.fetchSeeds: invokeSuspend records the resume value,
 * flags label, and re-enters fetchSeeds with itself as continuation, returning the suspension
 * marker directly or wrapping the finished value with Result.box_impl.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.WaterfallRecommendationLoader", f = "WaterfallRecommendationLoader.kt", l = {74,
        84, 93}, m = "fetchSeeds-0E7RQCE")
public final class WaterfallSeedsContinuation extends ContinuationImpl {
    public final RecommendationHelper this$0;
    public Object result;
    public int label;

    public WaterfallSeedsContinuation(RecommendationHelper helper, Continuation<? super WaterfallSeedsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("WaterfallRecommendationLoader@fa8a.fetchSeeds$1");
        this.result = obj;
        // The sign bit marks this object as fetchSeeds' own resumed frame, so the call continues
        // from its saved step instead of starting again.
        this.label |= Integer.MIN_VALUE;
        Object fetchSeeds = this.this$0.fetchSeeds(null, null, this);
        if (fetchSeeds == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("WaterfallRecommendationLoader@fa8a.fetchSeeds$1");
            return fetchSeeds;
        }
        Result boxed = Result.box_impl(fetchSeeds);
        TraceLogger.exit("WaterfallRecommendationLoader@fa8a.fetchSeeds$1");
        return boxed;
    }
}
