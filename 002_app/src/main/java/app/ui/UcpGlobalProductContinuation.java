/*
 * Resumption frame used by UcpProductRepository's global-product fetch: invokeSuspend saves the
 * resume value, flags label, and re-enters the repository's fetchProduct with itself as
 * continuation, boxing any finished value in a Result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.product.UCPProductGateway", f = "UCPProductGateway.kt", l = 42, m = "fetchGlobalProduct-BWLJW6A")
public final class UcpGlobalProductContinuation extends ContinuationImpl {
    public final UcpProductRepository this$0;
    public Object result;
    public int label;

    public UcpGlobalProductContinuation(UcpProductRepository ucpRepository, Continuation<? super UcpGlobalProductContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = ucpRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("UCPProductGateway@2a5f.fetchGlobalProduct$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchProduct = this.this$0.fetchProduct(null, null, null, this);
        // The suspension marker is returned unboxed so the caller stays parked; the trace exit
        // runs on both paths.
        if (fetchProduct == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("UCPProductGateway@2a5f.fetchGlobalProduct$1");
            return fetchProduct;
        }
        Result boxed = Result.box_impl(fetchProduct);
        TraceLogger.exit("UCPProductGateway@2a5f.fetchGlobalProduct$1");
        return boxed;
    }
}
