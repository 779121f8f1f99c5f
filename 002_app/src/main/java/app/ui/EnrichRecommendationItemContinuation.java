/*
 * Continuation for a suspended UcpDataRepository step. Each resume stores the delivered value,
 * marks the object as resuming and calls resolveRecommendation with itself, wrapped in a trace
 * section. A value other than the suspension marker is boxed into a Result before being returned,
 * so the caller always sees either the marker or a Result object.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.PDPDataRepository", f = "PDPDataRepository.kt", l = 355, m = "enrichRecommendationItem-gIAlu-s")
public final class EnrichRecommendationItemContinuation extends ContinuationImpl {
    /**
     * Last value passed to invokeSuspend, read back when resolveRecommendation re-enters.
     */
    public Object result;
    public int stateLabel;
    public final UcpDataRepository repository;

    public EnrichRecommendationItemContinuation(final UcpDataRepository repository, final Continuation<? super EnrichRecommendationItemContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("PDPDataRepository@79c7.enrichRecommendationItem$1");
        this.result = invokeSuspend;
        // Marks a resume before re-entering; the call carries this object, whose fields hold the
        // suspended state.
        this.stateLabel |= Integer.MIN_VALUE;
        invokeSuspend = this.repository.resolveRecommendation(null, this);
        // If resolveRecommendation suspends again, the marker is returned after the trace section
        // closes.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("PDPDataRepository@79c7.enrichRecommendationItem$1");
            return invokeSuspend;
        }
        // A finished call yields the Result payload unboxed, so it is wrapped for the caller.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("PDPDataRepository@79c7.enrichRecommendationItem$1");
        return box_impl;
    }
}
