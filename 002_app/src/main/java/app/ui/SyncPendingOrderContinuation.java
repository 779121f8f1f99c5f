/*
 * Resumes OrderSyncer.syncPendingOrder. invokeSuspend saves the incoming value, flags label and
 * calls the owner with this object. A suspension marker is returned unchanged so the suspension
 * propagates, and any finished value is boxed via Result2.box_impl. The trace is ended on each
 * exit.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderListAPIV2", f = "OrdersV2Api.kt", l = 67, m = "syncPendingOrder-gIAlu-s")
public final class  SyncPendingOrderContinuation extends ContinuationImpl {


    public Object result;

    public final OrderSyncer owner;
    public int label;

    public  SyncPendingOrderContinuation(OrderSyncer instance, Continuation<? super SyncPendingOrderContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderListAPIV2@3506.syncPendingOrder$1");
        this.result = obj;
        // The sign bit tells the owner this call is a resumption.
        this.label |= Integer.MIN_VALUE;

        Object resultValue = owner.syncPendingOrder(null, this);
        boolean isCocaPathUpdate = resultValue == CoroutineSingletons.getCoroutineSuspended();
        if (isCocaPathUpdate) {
            TraceLogger.end("OrderListAPIV2@3506.syncPendingOrder$1");
            return resultValue;
        }
        Result2 box = Result2.box_impl(resultValue);
        TraceLogger.end("OrderListAPIV2@3506.syncPendingOrder$1");
        return box;
    }
}
