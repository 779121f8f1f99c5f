/*
 * Continuation for fetchSeedsWithCache on RecommendRepository. Each resume writes the delivered
 * value into savedInput, sets the resume flag and calls fetchRelatedProducts with itself, inside a
 * trace section. The suspension marker is passed back unchanged; any other value is boxed into a
 * Result.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RecommendRepository", f = "RecommendRepository.kt", l = 211, m = "fetchSeedsWithCache-0E7RQCE")
public final class FetchSeedsWithCacheContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Receives the value delivered on each resume; invokeSuspend writes here, not to result.
     */
    public Object savedInput;
    public int stateLabel;
    public final RecommendRepository repository;

    public FetchSeedsWithCacheContinuation(final RecommendRepository repository, final Continuation<? super FetchSeedsWithCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("RecommendRepository@cb16.fetchSeedsWithCache$1");
        this.savedInput = invokeSuspend;
        // Sign bit marks a resume so fetchRelatedProducts continues from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // The nulls travel with this resuming continuation, which holds the suspended state.
        invokeSuspend = this.repository.fetchRelatedProducts(null, null, this);
        // If the call suspends again, the marker is returned after the trace section closes.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("RecommendRepository@cb16.fetchSeedsWithCache$1");
            return invokeSuspend;
        }
        // A finished Result arrives unboxed and is wrapped before returning.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("RecommendRepository@cb16.fetchSeedsWithCache$1");
        return box_impl;
    }
}
