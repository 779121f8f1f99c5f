/*
 * Continuation for enrichUcpByServerItem on RecommendRepository. On resume it records the incoming
 * value, sets the resume flag and re-enters through fetchProductFromProxy, passing itself, inside
 * a trace section. The item field keeps the UcpRecommendationItem across the suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RecommendRepository", f = "RecommendRepository.kt", l = 341, m = "enrichUcpByServerItem")
public final class EnrichUcpByServerItemContinuation extends ContinuationImpl {
    /**
     * Recommendation item kept alive while the enrichment is suspended.
     */
    public UcpRecommendationItem item;
    public Object savedInput;
    public int stateLabel;
    public final RecommendRepository repository;

    public EnrichUcpByServerItemContinuation(final RecommendRepository repository, final Continuation<? super EnrichUcpByServerItemContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object savedInput) {
        TraceLogger.beginSection("RecommendRepository@cb16.enrichUcpByServerItem$1");
        this.savedInput = savedInput;
        // The sign bit tells the re-entered method this is a resume, so it continues from
        // stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // Whatever fetchProductFromProxy returns, value or suspension marker, is passed straight
        // through.
        final Object fetchProductFromProxy = this.repository.fetchProductFromProxy(null, this);
        TraceLogger.endSection("RecommendRepository@cb16.enrichUcpByServerItem$1");
        return fetchProductFromProxy;
    }
}
