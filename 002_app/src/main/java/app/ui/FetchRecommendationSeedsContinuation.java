/*
 * Continuation for fetchRecommendationSeeds on RecommendRepository. On each resume it saves the
 * delivered value, flags itself as resuming and calls fetchRecommendations with itself as
 * continuation, all within a trace section. If that call suspends again the marker goes back
 * directly; otherwise the raw value is boxed into a Result for the caller.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RecommendRepository", f = "RecommendRepository.kt", l = 107, m = "fetchRecommendationSeeds-bMdYcbs")
public final class FetchRecommendationSeedsContinuation extends ContinuationImpl {
    /**
     * Value from the most recent resume, read back on re-entry.
     */
    public Object result;
    public int stateLabel;
    public final RecommendRepository repository;

    public FetchRecommendationSeedsContinuation(final RecommendRepository repository, final Continuation<? super FetchRecommendationSeedsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("RecommendRepository@cb16.fetchRecommendationSeeds$1");
        this.result = invokeSuspend;
        // Sign bit set means resume, so the callee continues from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // The six nulls travel with this resuming continuation, which holds the suspended state.
        invokeSuspend = this.repository.fetchRecommendations(null, null, null, null, null, null, this);
        // Suspending again: close the trace section and hand back the marker.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("RecommendRepository@cb16.fetchRecommendationSeeds$1");
            return invokeSuspend;
        }
        // The unboxed Result is wrapped into a Result object before returning.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("RecommendRepository@cb16.fetchRecommendationSeeds$1");
        return box_impl;
    }
}
