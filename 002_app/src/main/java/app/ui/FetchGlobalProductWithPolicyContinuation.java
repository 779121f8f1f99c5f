/*
 * Coroutine continuation frame for controller.fetchGlobalProductWithPolicy. Each resumption stores
 * the incoming result, marks label and calls that method again with this frame, inside a
 * TraceLogger section. The spilled fields hold values that belong to the frame; invokeSuspend
 * writes only result and label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpSkuCoordinator", f = "PdpSkuCoordinator.kt", l = {286, 294}, m = "fetchGlobalProductWithPolicy")
public final class FetchGlobalProductWithPolicyContinuation extends ContinuationImpl {
    public Object spilledObject0;
    public Object spilledObject1;
    public Object spilledObject2;
    public boolean spilledFlag;
    public int spilledInt0;
    public int spilledInt1;
    public Object result;
    public int label;
    public final ProductPageController controller;

    public FetchGlobalProductWithPolicyContinuation(ProductPageController productPageController, Continuation<? super FetchGlobalProductWithPolicyContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = productPageController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PdpSkuCoordinator@f3df.fetchGlobalProductWithPolicy$1");
        this.result = obj;
        // The sign bit of label marks this frame as resuming, per the Kotlin continuation
        // convention.
        this.label |= Integer.MIN_VALUE;
        // Unlike the fetchGlobalProduct frame, the return value is not boxed: a suspension marker
        // and a finished result both pass through as they are.
        Object fetched = this.controller.fetchGlobalProductWithPolicy(null, null, this, false);
        TraceLogger.endSection("PdpSkuCoordinator@f3df.fetchGlobalProductWithPolicy$1");
        return fetched;
    }
}
