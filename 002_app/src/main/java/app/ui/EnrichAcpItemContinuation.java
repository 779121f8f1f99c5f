/*
 * Continuation for enrichAcpItem on RecommendRepository. On resume it records the incoming value,
 * marks itself as resuming and re-enters enrichAcpItem inside a trace section. The item field
 * keeps the UcpRecommendationItem alive across the suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RecommendRepository", f = "RecommendRepository.kt", l = 377, m = "enrichAcpItem")
public final class EnrichAcpItemContinuation extends ContinuationImpl {
    /**
     * Item being enriched, held here while enrichAcpItem is suspended.
     */
    public UcpRecommendationItem item;
    public Object savedInput;
    public int stateLabel;
    public final RecommendRepository repository;

    public EnrichAcpItemContinuation(final RecommendRepository repository, final Continuation<? super EnrichAcpItemContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object savedInput) {
        TraceLogger.beginSection("RecommendRepository@cb16.enrichAcpItem$1");
        this.savedInput = savedInput;
        // The sign bit flags a resume, so enrichAcpItem picks up from stateLabel instead of
        // treating this as a fresh call.
        this.stateLabel |= Integer.MIN_VALUE;
        // The return value goes back as is, whether a value or the suspension marker, so no check
        // or boxing is needed.
        final Object enrichAcpItem = this.repository.enrichAcpItem(null, this);
        TraceLogger.endSection("RecommendRepository@cb16.enrichAcpItem$1");
        return enrichAcpItem;
    }
}
