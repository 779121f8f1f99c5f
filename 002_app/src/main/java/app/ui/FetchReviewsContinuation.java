/*
 * Continuation for fetchReviews on ReviewRepository. A resume stores the delivered value, flags
 * the object as resuming and calls fetchReviews again with itself, wrapped in a trace section. The
 * suspension marker passes through untouched; any completed value is boxed into a Result.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.review.ReviewRealDataSource", f = "ReviewRealDataSource.kt", l = 23, m = "fetchReviews-0E7RQCE")
public final class FetchReviewsContinuation extends ContinuationImpl {
    /**
     * Value delivered by the latest resume.
     */
    public Object result;
    public int stateLabel;
    public final ReviewRepository repository;

    public FetchReviewsContinuation(final ReviewRepository repository, final Continuation<? super FetchReviewsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("ReviewRealDataSource@d099.fetchReviews$1");
        this.result = invokeSuspend;
        // Sign bit marks a resume so fetchReviews continues from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // The null arguments go along with this resuming continuation, which holds the saved
        // state.
        invokeSuspend = this.repository.fetchReviews(null, null, this);
        // On a new suspension the marker is returned once the section is closed.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("ReviewRealDataSource@d099.fetchReviews$1");
            return invokeSuspend;
        }
        // fetchReviews hands back its Result unboxed, so it is wrapped before returning.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("ReviewRealDataSource@d099.fetchReviews$1");
        return box_impl;
    }
}
