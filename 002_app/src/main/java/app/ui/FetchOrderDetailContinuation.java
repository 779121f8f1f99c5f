/*
 * Carries the suspended frame of OrderSyncTracker.fetchOrderDetail. Resuming stores the incoming
 * value, flags label and calls the owner with this object, returning its result unchanged between
 * paired trace calls, even when that result is the suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderDetailAPIV2", f = "OrdersV2Api.kt", l = 125, m = "fetchOrderDetail")
public final class FetchOrderDetailContinuation extends ContinuationImpl {
    public Object result;

    public final OrderSyncTracker owner;

    public int label;

    public FetchOrderDetailContinuation(OrderSyncTracker instance, Continuation<? super FetchOrderDetailContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderDetailAPIV2@92d1.fetchOrderDetail$1");
        result = obj;
        // The sign bit marks the call as a resumption.
        label |= Integer.MIN_VALUE;
        Object resultValue = owner.fetchOrderDetail(0, this);
        TraceLogger.end("OrderDetailAPIV2@92d1.fetchOrderDetail$1");
        return resultValue;
    }
}
