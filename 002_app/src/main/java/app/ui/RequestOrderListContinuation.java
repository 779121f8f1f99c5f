/*
 * Resumes the order list request through OrderListFetcher.fetchOrderList. invokeSuspend keeps the
 * resume value, sets the sign bit of label and re-enters the owner with itself. A returned
 * suspension marker passes through untouched, while a finished value is boxed with
 * Result2.box_impl. Both returns close the trace section first.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.TTKCommerceShopOrderListRequestCaller", f = "OrdersV2Api.kt", l = 95, m = "requestOrderList-yxL6bBk")
public final class  RequestOrderListContinuation extends ContinuationImpl {
    public Object result;


    public final OrderListFetcher owner;
    public int label;

    public  RequestOrderListContinuation(OrderListFetcher instance, Continuation<? super RequestOrderListContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTKCommerceShopOrderListRequestCaller@a19b.requestOrderList$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        Object resultValue = owner.fetchOrderList(null, 0, 0, 0, this);
        // This identity check against the suspension marker decides whether to box the value.
        boolean isCocaPathUpdate = resultValue == CoroutineSingletons.getCoroutineSuspended();
        if (isCocaPathUpdate) {
            TraceLogger.end("TTKCommerceShopOrderListRequestCaller@a19b.requestOrderList$1");
            return resultValue;
        }
        Result2 box = Result2.box_impl(resultValue);
        TraceLogger.end("TTKCommerceShopOrderListRequestCaller@a19b.requestOrderList$1");
        return box;
    }
}
