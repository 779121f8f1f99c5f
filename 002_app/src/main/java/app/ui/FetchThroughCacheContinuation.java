/*
 * Continuation for fetchThroughCache on UcpDataRepository. On resume it stores the delivered
 * value, flags itself as resuming and re-enters through fetchProductDetail with itself as
 * continuation, wrapped in a trace section. A repeated suspension returns the marker untouched; a
 * completed value is boxed into a Result.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.PDPDataRepository", f = "PDPDataRepository.kt", l = {93, 95}, m = "fetchThroughCache-yxL6bBk")
public final class FetchThroughCacheContinuation extends ContinuationImpl {
    // Value from the latest resume, read back on re-entry.
    public Object result;
    public int stateLabel;
    public final UcpDataRepository repository;

    public FetchThroughCacheContinuation(final UcpDataRepository repository, final Continuation<? super FetchThroughCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("PDPDataRepository@79c7.fetchThroughCache$1");
        this.result = invokeSuspend;
        // The sign bit marks a resume so fetchProductDetail works from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        // The four nulls accompany this resuming continuation, which carries the saved state.
        invokeSuspend = this.repository.fetchProductDetail(null, null, null, null, this);
        // On another suspension, close the trace section and return the marker.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("PDPDataRepository@79c7.fetchThroughCache$1");
            return invokeSuspend;
        }
        // The unboxed Result is wrapped into a Result object for the caller.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("PDPDataRepository@79c7.fetchThroughCache$1");
        return box_impl;
    }
}
