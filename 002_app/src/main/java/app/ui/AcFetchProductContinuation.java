/*
 * Resumption frame for AcShopCatalogGateway.fetchProduct: invokeSuspend saves the value it is
 * resumed with, flags label, and calls fetchProduct again with this object as its continuation,
 * wrapping a finished value with Result.box_impl.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.product.AcShopCatalogGateway", f = "AcShopCatalogGateway.kt", l = 40, m = "fetchProduct-BWLJW6A")
public final class AcFetchProductContinuation extends ContinuationImpl {
    public final AcShopCatalogGateway this$0;
    public Object result;
    public int label;

    public AcFetchProductContinuation(AcShopCatalogGateway gateway, Continuation<? super AcFetchProductContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AcShopCatalogGateway@8a17.fetchProduct$1");
        this.result = obj;
        // Setting the sign bit of label tells the re-entered fetchProduct that this continuation
        // is its own resumed frame, so its state machine continues instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object fetchProduct = this.this$0.fetchProduct(null, null, null, this);
        if (fetchProduct == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("AcShopCatalogGateway@8a17.fetchProduct$1");
            return fetchProduct;
        }
        Result boxed = Result.box_impl(fetchProduct);
        TraceLogger.exit("AcShopCatalogGateway@8a17.fetchProduct$1");
        return boxed;
    }
}
