/*
 * Resumes a suspended doFetch call on a RecommendRepository as a Kotlin coroutine continuation.
 * Each resume stores the delivered value, flags the object as resuming and calls doFetch again
 * with itself, all inside one trace section. A finished result is boxed into a Result; a new
 * suspension is passed straight back.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RecommendRepository", f = "RecommendRepository.kt", l = 245, m = "doFetch-gIAlu-s")
public final class DoFetchContinuation extends ContinuationImpl {
    /**
     * Value delivered by the latest resume, kept for doFetch to read when it re-enters.
     */
    public Object result;
    public int stateLabel;
    public final RecommendRepository repository;

    public DoFetchContinuation(final RecommendRepository repository, final Continuation<? super DoFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("RecommendRepository@cb16.doFetch$1");
        this.result = invokeSuspend;
        // Setting the sign bit marks a resume, so doFetch carries on from its saved state in this
        // object rather than starting a new call.
        this.stateLabel |= Integer.MIN_VALUE;
        invokeSuspend = this.repository.doFetch(null, this);
        // On another suspension the marker is returned untouched, after the trace section is
        // closed.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("RecommendRepository@cb16.doFetch$1");
            return invokeSuspend;
        }
        // doFetch hands back its Result unboxed, so it is wrapped here before going to the caller.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("RecommendRepository@cb16.doFetch$1");
        return box_impl;
    }
}
