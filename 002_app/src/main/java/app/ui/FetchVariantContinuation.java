/*
 * Resumption frame for the default fetchVariant: invokeSuspend stores the resume value, flags
 * label, and re-enters UcpRepositoryDefaults.fetchVariantDefault with itself as continuation,
 * boxing a completed value as a Result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.source.product.IProductGateway$DefaultImpls", f = "IProductGateway.kt", l = 35, m = "fetchVariant-BWLJW6A")
public final class FetchVariantContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public FetchVariantContinuation(Continuation<? super FetchVariantContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("IProductGateway@be60.fetchVariant$1");
        this.result = obj;
        // With the sign bit set, fetchVariantDefault treats this object as its own resumed frame
        // instead of wrapping it as a new caller.
        this.label |= Integer.MIN_VALUE;
        Object fetchVariantDefault = UcpRepositoryDefaults.fetchVariantDefault(null, null, null, null, this);
        if (fetchVariantDefault == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("IProductGateway@be60.fetchVariant$1");
            return fetchVariantDefault;
        }
        Result boxed = Result.box_impl(fetchVariantDefault);
        TraceLogger.exit("IProductGateway@be60.fetchVariant$1");
        return boxed;
    }
}
