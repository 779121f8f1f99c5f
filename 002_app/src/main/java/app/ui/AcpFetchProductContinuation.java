/*
 * Resumption frame for AcpProductGateway.fetchProduct, shaped like the catalog gateway's frame: it
 * re-enters fetchProduct with itself as continuation and boxes any non-suspended value as a
 * Result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.product.ACPProductGateway", f = "ACPProductGateway.kt", l = 39, m = "fetchProduct-BWLJW6A")
public final class AcpFetchProductContinuation extends ContinuationImpl {
    public final AcpProductGateway this$0;
    public Object result;
    public int label;

    public AcpFetchProductContinuation(AcpProductGateway gateway, Continuation<? super AcpFetchProductContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("ACPProductGateway@7afa.fetchProduct$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchProduct = this.this$0.fetchProduct(null, null, null, this);
        // The suspension marker goes back unboxed so the caller stays suspended; only a completed
        // value is wrapped, and the trace exit runs on both paths so enter and exit stay paired.
        if (fetchProduct == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("ACPProductGateway@7afa.fetchProduct$1");
            return fetchProduct;
        }
        Result boxed = Result.box_impl(fetchProduct);
        TraceLogger.exit("ACPProductGateway@7afa.fetchProduct$1");
        return boxed;
    }
}
