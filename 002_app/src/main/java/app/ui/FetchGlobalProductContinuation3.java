/*
 * Coroutine continuation frame for controller.fetchGlobalProduct. On each resumption it records
 * the incoming result, marks label and calls the suspend method again with itself. A finished
 * value is wrapped in Result2, and each pass is bracketed by a TraceLogger section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpSkuCoordinator", f = "PdpSkuCoordinator.kt", l = {199}, m = "fetchGlobalProduct-0E7RQCE")
public final class FetchGlobalProductContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductPageController controller;

    public FetchGlobalProductContinuation3(ProductPageController productPageController, Continuation<? super FetchGlobalProductContinuation3> continuation) {
        super((Continuation) continuation);
        this.controller = productPageController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PdpSkuCoordinator@f3df.fetchGlobalProduct$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin continuation convention that lets the
        // re-entered function tell it is resuming this frame.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.controller.fetchGlobalProduct(null, null, this);
        // A suspension marker goes back unwrapped so the caller keeps waiting; the trace section
        // is closed on both paths.
        if (fetched == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endSection("PdpSkuCoordinator@f3df.fetchGlobalProduct$1");
            return fetched;
        }
        Result2 boxed = Result2.box_impl(fetched);
        TraceLogger.endSection("PdpSkuCoordinator@f3df.fetchGlobalProduct$1");
        return boxed;
    }
}
