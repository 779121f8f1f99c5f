/*
 * Continuation for enrichUcpItem on RecommendRepository. Each resume stores the delivered value,
 * marks itself as resuming and re-enters via fetchProductDetail with itself as continuation,
 * inside a trace section. The item field preserves the UcpRecommendationItem between suspension
 * and resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RecommendRepository", f = "RecommendRepository.kt", l = 310, m = "enrichUcpItem")
public final class EnrichUcpItemContinuation extends ContinuationImpl {
    /**
     * Item under enrichment, kept across the suspension point.
     */
    public UcpRecommendationItem item;
    public Object savedInput;
    public int stateLabel;
    public final RecommendRepository repository;

    public EnrichUcpItemContinuation(final RecommendRepository repository, final Continuation<? super EnrichUcpItemContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object savedInput) {
        TraceLogger.beginSection("RecommendRepository@cb16.enrichUcpItem$1");
        this.savedInput = savedInput;
        // The sign bit signals a resume, so the re-entered method carries on from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // The result is returned unchanged, so a suspension marker reaches the caller without a
        // check.
        final Object fetchProductDetail = this.repository.fetchProductDetail(null, this);
        TraceLogger.endSection("RecommendRepository@cb16.enrichUcpItem$1");
        return fetchProductDetail;
    }
}
