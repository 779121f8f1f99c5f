/*
 * Keeps the suspended state of CartExternalOrderCoordinator.prepareOrder and, on resume, calls it
 * again with itself as the continuation inside a named trace. It is the only continuation here
 * that boxes a finished value into Result2 before returning it.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;

/**
 * Prepare Order Continuation.
 * <p>
 * CartExternalOrderCoordinator.prepareOrder 续延态。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.checkout.CartExternalOrderCoordinator", f = "CartExternalOrderCoordinator.kt", l = {83}, m = "prepareOrder-BWLJW6A")
public final class PrepareOrderContinuation extends ContinuationImpl {
    // tracker, session, commonParams and adData are never assigned within this class.
    public UcpTrackingLogger tracker;
    public CheckoutSession session;
    public EcpCheckoutCommonParams commonParams;
    public CommonAdData adData;
    public Object result;
    public int label;
    public final CartExternalOrderCoordinator coordinator;

    public PrepareOrderContinuation(CartExternalOrderCoordinator coordinator, Continuation<? super PrepareOrderContinuation> continuation) {
        super((Continuation) continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("CartExternalOrderCoordinator@3ab7.prepareOrder$1");
        this.result = obj;
        // 置位最高位，标记为恢复调用
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.coordinator.prepareOrder(null, null, null, this);
        // The suspension marker goes back unwrapped, so the caller still sees it as a pause. Only
        // a finished value is boxed.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.endTrace("CartExternalOrderCoordinator@3ab7.prepareOrder$1");
            return outcome;
        }
        // Each exit path ends the trace before returning, so the begin and end calls stay paired.
        Result2 boxed = Result2.box_impl(outcome);
        TraceLogger.endTrace("CartExternalOrderCoordinator@3ab7.prepareOrder$1");
        return boxed;
    }
}
