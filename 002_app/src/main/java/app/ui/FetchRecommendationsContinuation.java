/*
 * Continuation for fetchRecommendations on RecommendApiDataSource. Each resume records the
 * delivered value, sets the resume flag and calls fetchRecommendations again with itself, inside a
 * trace section. A suspension marker is returned unchanged, while a finished value is boxed into a
 * Result so the caller receives an object.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.source.RecommendApiDataSource", f = "RecommendApiDataSource.kt", l = 17, m = "fetchRecommendations-gIAlu-s")
public final class FetchRecommendationsContinuation extends ContinuationImpl {
    /**
     * Value from the latest resume, kept for the re-entered call.
     */
    public Object result;
    public int stateLabel;
    /**
     * Data source whose suspended fetch this continuation resumes.
     */
    public final RecommendApiDataSource repository;

    public FetchRecommendationsContinuation(final RecommendApiDataSource repository, final Continuation<? super FetchRecommendationsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("RecommendApiDataSource@1564.fetchRecommendations$1");
        this.result = invokeSuspend;
        // The sign bit marks a resume so the call carries on from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        invokeSuspend = this.repository.fetchRecommendations(null, this);
        // When the fetch suspends again, the marker goes back after the trace section closes.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("RecommendApiDataSource@1564.fetchRecommendations$1");
            return invokeSuspend;
        }
        // A finished Result arrives unboxed and is wrapped here.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("RecommendApiDataSource@1564.fetchRecommendations$1");
        return box_impl;
    }
}
