/*
 * Holds the suspended frame of OrdersV2Center.completeOrder. invokeSuspend records the value it
 * was resumed with, flags label and calls back into the owner with itself as the continuation. It
 * returns whatever the owner returns, between trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrdersCenterManager", f = "OrdersV2CenterManager.kt", l = {234, 254}, m = "completeOrder")
public final class CompleteOrderContinuation extends ContinuationImpl {

    public Object state;
    public Object intent;
    public ObjectRef session;
    public Object result;

    public final OrdersV2Center owner;
    public int label;

    public CompleteOrderContinuation(OrdersV2Center instance, Continuation<? super CompleteOrderContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrdersCenterManager@e9d4.completeOrder$1");
        this.result = obj;
        // Setting the sign bit marks the owner's call as a resumption of this frame rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;

        // 使用 owner.completeOrder
        Object resultValue = owner.completeOrder(null, null, this);

        TraceLogger.end("OrdersCenterManager@e9d4.completeOrder$1");
        return resultValue;
    }
}
