/*
 * Continuation for fetchPDPData on UcpDataRepository. A resume stores the delivered value, flags
 * the object as resuming and calls fetchPdpSupplement with itself, wrapped in a trace section. The
 * suspension marker passes through untouched; any other value is boxed into a Result.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.PDPDataRepository", f = "PDPDataRepository.kt", l = 167, m = "fetchPDPData-yxL6bBk")
public final class FetchPdpDataContinuation extends ContinuationImpl {
    /**
     * Value from the latest resume, read by fetchPdpSupplement when it re-enters.
     */
    public Object result;
    public int stateLabel;
    public final UcpDataRepository repository;

    public FetchPdpDataContinuation(final UcpDataRepository repository, final Continuation<? super FetchPdpDataContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("PDPDataRepository@79c7.fetchPDPData$1");
        this.result = invokeSuspend;
        // Sign bit marks a resume so the callee continues its saved state.
        this.stateLabel |= Integer.MIN_VALUE;
        // The nulls and the zero go along with this resuming continuation, whose fields carry the
        // suspended state.
        invokeSuspend = this.repository.fetchPdpSupplement(null, null, null, 0, this);
        // On a further suspension the marker is returned once the trace section is closed.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("PDPDataRepository@79c7.fetchPDPData$1");
            return invokeSuspend;
        }
        // The completed Result arrives unboxed and is wrapped before it is returned.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("PDPDataRepository@79c7.fetchPDPData$1");
        return box_impl;
    }
}
