/*
 * Resumption frame for RecommendationHelper.load: invokeSuspend stores the resume value, sets the
 * sign bit of label to mark the frame as resumed, and re-enters load with itself as continuation.
 * It also declares seedHolder, request and transform fields for load's state.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.WaterfallRecommendationLoader", f = "WaterfallRecommendationLoader.kt", l = {20,
        42}, m = "load$ucp_impl_release")
public final class WaterfallLoadContinuation extends ContinuationImpl {
    public final RecommendationHelper this$0;
    public RecommendRepository seedHolder;
    public WaterfallRecommendationRequest request;
    public Function2 transform;
    public Object result;
    public int label;

    public WaterfallLoadContinuation(RecommendationHelper helper, Continuation<? super WaterfallLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("WaterfallRecommendationLoader@fa8a.load$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.this$0.load(null, null, null, this);
        // Unlike the other frames, load's value, the suspension marker included, is returned as is
        // without Result boxing.
        TraceLogger.exit("WaterfallRecommendationLoader@fa8a.load$1");
        return loaded;
    }
}
