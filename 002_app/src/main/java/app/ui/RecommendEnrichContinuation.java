/*
 * Continuation for enrichRecommendationItem on RecommendRepository. Each resume saves the
 * delivered value, marks the object as resuming and calls fetchProductOnIo with itself as
 * continuation, inside a trace section. A further suspension hands the marker back directly;
 * otherwise the raw value is boxed into a Result so the caller gets an object.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RecommendRepository", f = "RecommendRepository.kt", l = 276, m = "enrichRecommendationItem-gIAlu-s")
public final class RecommendEnrichContinuation extends ContinuationImpl {
    /**
     * Value from the latest resume, read when fetchProductOnIo re-enters.
     */
    public Object result;
    public int stateLabel;
    public final RecommendRepository repository;

    public RecommendEnrichContinuation(final RecommendRepository repository, final Continuation<? super RecommendEnrichContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("RecommendRepository@cb16.enrichRecommendationItem$1");
        this.result = invokeSuspend;
        // The sign bit tells the callee this is a resume, so it continues from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // The null argument goes along with this resuming continuation, whose fields hold the
        // state.
        invokeSuspend = this.repository.fetchProductOnIo(null, this);
        // Suspending again: close the trace section and return the marker unchanged.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("RecommendRepository@cb16.enrichRecommendationItem$1");
            return invokeSuspend;
        }
        // The completed Result comes back unboxed and is wrapped for the caller.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("RecommendRepository@cb16.enrichRecommendationItem$1");
        return box_impl;
    }
}
