/*
 * Resumption frame for UcpProductRepository.fetchVariant: invokeSuspend stores the resume value,
 * flags label, and calls fetchVariant again with itself as continuation, boxing any completed
 * value as a Result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.product.UCPProductGateway", f = "UCPProductGateway.kt", l = 34, m = "fetchVariant-BWLJW6A")
public final class UcpFetchVariantContinuation extends ContinuationImpl {
    public final UcpProductRepository this$0;
    public Object result;
    public int label;

    public UcpFetchVariantContinuation(UcpProductRepository ucpRepository, Continuation<? super UcpFetchVariantContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = ucpRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("UCPProductGateway@2a5f.fetchVariant$1");
        this.result = obj;
        // Setting the sign bit tells fetchVariant this continuation is its own resumed frame, so
        // it does not start a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object fetchVariant = this.this$0.fetchVariant(null, null, null, this);
        if (fetchVariant == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("UCPProductGateway@2a5f.fetchVariant$1");
            return fetchVariant;
        }
        Result boxed = Result.box_impl(fetchVariant);
        TraceLogger.exit("UCPProductGateway@2a5f.fetchVariant$1");
        return boxed;
    }
}
