/*
 * Resumption state for PdpSkuCoordinator.fetchColorFallbackVariant. It stores the value the
 * suspended call resumes with and keeps the label the coordinator uses to find its place.
 * invokeSuspend feeds this object back into fetchColorFallbackVariant so that work continues after
 * a suspension point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpSkuCoordinator", f = "PdpSkuCoordinator.kt", l = {
        220
}, m = "fetchColorFallbackVariant")
public final class FetchColorFallbackVariantContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PdpSkuCoordinator this$0;

    public FetchColorFallbackVariantContinuation(PdpSkuCoordinator coordinator, Continuation<? super FetchColorFallbackVariantContinuation> $completion) {
        super((Continuation) $completion);
        this.this$0 = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PdpSkuCoordinator@f3df.fetchColorFallbackVariant$1");
        this.result = $result;
        // Setting the sign bit of label marks this continuation as being resumed. By the Kotlin
        // coroutine convention, the callee then continues from the stored label instead of
        // wrapping a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        Object result = this.this$0.fetchColorFallbackVariant(null, null, null, this);
        TraceLogger.end("PdpSkuCoordinator@f3df.fetchColorFallbackVariant$1");
        return result;
    }
}
