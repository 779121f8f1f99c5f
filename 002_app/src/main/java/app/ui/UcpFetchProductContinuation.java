/*
 * Resumption frame for UcpProductRepository's product fetch: invokeSuspend records the resume
 * value, flags label, and re-enters fetchProductInternal with itself as continuation, returning
 * the suspension marker directly or a Result-boxed value.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.product.UCPProductGateway", f = "UCPProductGateway.kt", l = {23,
        25}, m = "fetchProduct-BWLJW6A")
public final class UcpFetchProductContinuation extends ContinuationImpl {
    public final UcpProductRepository this$0;
    public Object result;
    public int label;

    public UcpFetchProductContinuation(UcpProductRepository ucpRepository, Continuation<? super UcpFetchProductContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = ucpRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("UCPProductGateway@2a5f.fetchProduct$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This frame re-enters fetchProductInternal, while the repository's global-product frame
        // re-enters fetchProduct.
        Object fetchProductInternal = this.this$0.fetchProductInternal(null, null, null, this);
        if (fetchProductInternal == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("UCPProductGateway@2a5f.fetchProduct$1");
            return fetchProductInternal;
        }
        Result boxed = Result.box_impl(fetchProductInternal);
        TraceLogger.exit("UCPProductGateway@2a5f.fetchProduct$1");
        return boxed;
    }
}
