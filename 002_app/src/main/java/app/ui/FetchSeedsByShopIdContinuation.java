/*
 * Continuation for fetchRecommendationSeedsByShopId on RecommendRepository. Each resume saves the
 * delivered value, marks itself as resuming and re-enters through fetchByParams with itself as
 * continuation, inside a trace section. A further suspension returns the marker directly; a
 * completed value is boxed into a Result.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RecommendRepository", f = "RecommendRepository.kt", l = 123, m = "fetchRecommendationSeedsByShopId-0E7RQCE")
public final class FetchSeedsByShopIdContinuation extends ContinuationImpl {
    /**
     * Value from the most recent resume, read when fetchByParams re-enters.
     */
    public Object result;
    public int stateLabel;
    public final RecommendRepository repository;

    public FetchSeedsByShopIdContinuation(final RecommendRepository repository, final Continuation<? super FetchSeedsByShopIdContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("RecommendRepository@cb16.fetchRecommendationSeedsByShopId$1");
        this.result = invokeSuspend;
        // The sign bit tells the callee this is a resume, so it continues from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // The null arguments accompany this resuming continuation, whose fields carry the state.
        invokeSuspend = this.repository.fetchByParams(null, null, this);
        // Suspending again: close the trace section and return the marker unchanged.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("RecommendRepository@cb16.fetchRecommendationSeedsByShopId$1");
            return invokeSuspend;
        }
        // The completed Result comes back unboxed and is wrapped here for the caller.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("RecommendRepository@cb16.fetchRecommendationSeedsByShopId$1");
        return box_impl;
    }
}
