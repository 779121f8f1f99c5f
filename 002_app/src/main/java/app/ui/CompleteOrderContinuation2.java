/*
 * Keeps the suspended state of CartExternalOrderCoordinator.completeOrder. On resume,
 * invokeSuspend calls that method again with itself as the continuation, wrapped in a named trace.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;

/**
 * Complete Order Continuation.
 * <p>
 * CartExternalOrderCoordinator.completeOrder 续延态。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.checkout.CartExternalOrderCoordinator", f = "CartExternalOrderCoordinator.kt", l = {151}, m = "completeOrder")
public final class CompleteOrderContinuation2 extends ContinuationImpl {
    // session, intent and result are never assigned within this class.
    public CheckoutSession session;
    public CheckoutIntent intent;
    public Object outcome;
    public Object result;
    public int label;
    public final CartExternalOrderCoordinator coordinator;

    public CompleteOrderContinuation2(CartExternalOrderCoordinator coordinator, Continuation<? super CompleteOrderContinuation2> continuation) {
        super((Continuation) continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("CartExternalOrderCoordinator@3ab7.completeOrder$1");
        // Here the resume value goes into outcome, not into result.
        this.outcome = obj;
        // 置位最高位，标记为恢复调用
        this.label |= Integer.MIN_VALUE;
        Object completion = this.coordinator.completeOrder(null, null, null, this);
        TraceLogger.endTrace("CartExternalOrderCoordinator@3ab7.completeOrder$1");
        return completion;
    }
}
