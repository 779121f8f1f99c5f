/*
 * Continuation for fetchProductWithColorFallback on UcpDataRepository. Its fields keep the
 * method's locals alive across suspension: a color index, the saved color, fallback, input and
 * product. Each resume stores the delivered value in savedResult, sets the resume flag and calls
 * fetchVariantProduct with itself inside a trace section. A finished value is boxed into a Result;
 * a suspension marker is returned as is.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.PDPDataRepository", f = "PDPDataRepository.kt", l = {106, 135}, m = "fetchProductWithColorFallback-bMdYcbs")
public final class FetchProductWithColorFallbackContinuation extends ContinuationImpl {
    // Color index kept while the lookup is suspended.
    public int colorIndex;
    // Color, fallback, input and product values saved here so the resumed method can pick them up
    // again.
    public Object savedColor;
    public Object savedFallback;
    public Object savedInput;
    public Object savedProduct;
    // Receives the value delivered by each resume.
    public Object savedResult;
    public int stateLabel;
    public final UcpDataRepository repository;

    public FetchProductWithColorFallbackContinuation(final UcpDataRepository repository, final Continuation<? super FetchProductWithColorFallbackContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        TraceLogger.beginSection("PDPDataRepository@79c7.fetchProductWithColorFallback$1");
        this.savedResult = invokeSuspend;
        // The sign bit marks a resume so fetchVariantProduct works from stateLabel.
        this.stateLabel |= Integer.MIN_VALUE;
        invokeSuspend = this.repository.fetchVariantProduct(null, null, null, null, 0, null, this);
        // A repeated suspension returns the marker after closing the trace section.
        if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("PDPDataRepository@79c7.fetchProductWithColorFallback$1");
            return invokeSuspend;
        }
        // A finished Result comes back unboxed and is wrapped here.
        final Result box_impl = Result.box_impl(invokeSuspend);
        TraceLogger.endSection("PDPDataRepository@79c7.fetchProductWithColorFallback$1");
        return box_impl;
    }
}
