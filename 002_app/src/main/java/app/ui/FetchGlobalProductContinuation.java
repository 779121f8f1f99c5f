/*
 * Resumption frame for the default fetchGlobalProduct: invokeSuspend records the resume value,
 * flags label, and calls UcpRepositoryDefaults.fetchProductDefault with itself as continuation,
 * returning the suspension marker as is or boxing the finished value in a Result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.product.IProductGateway$DefaultImpls", f = "IProductGateway.kt", l = 43, m = "fetchGlobalProduct-BWLJW6A")
public final class FetchGlobalProductContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public FetchGlobalProductContinuation(Continuation<? super FetchGlobalProductContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("IProductGateway@be60.fetchGlobalProduct$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The frame has no outer instance field, so it re-enters the static UcpRepositoryDefaults
        // method directly.
        Object fetchProductDefault = UcpRepositoryDefaults.fetchProductDefault(null, null, null, null, this);
        if (fetchProductDefault == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("IProductGateway@be60.fetchGlobalProduct$1");
            return fetchProductDefault;
        }
        Result boxed = Result.box_impl(fetchProductDefault);
        TraceLogger.exit("IProductGateway@be60.fetchGlobalProduct$1");
        return boxed;
    }
}
