/*
 * Resumes OrderDetailRequester.requestOrderDetail. invokeSuspend stores the resume value, sets the
 * high bit of label and calls the owner with itself. If the owner reports suspension, the marker
 * goes straight back to the caller; otherwise the value is wrapped by Result2.box_impl. Every
 * return path ends the trace section it began.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.TTKCommerceShopOrderDetailRequestCaller", f = "OrdersV2Api.kt", l = 136, m = "requestOrderDetail-gIAlu-s")
public final class  RequestOrderDetailContinuation extends ContinuationImpl {


    public Object result;

    public final OrderDetailRequester owner;
    public int label;

    public  RequestOrderDetailContinuation(OrderDetailRequester instance, Continuation<? super RequestOrderDetailContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTKCommerceShopOrderDetailRequestCaller@4a92.requestOrderDetail$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        Object resultValue = owner.requestOrderDetail(0, this);

        // Compared by identity with the shared suspension marker.
        boolean isCocaPathUpdate = resultValue == CoroutineSingletons.getCoroutineSuspended();
        if (isCocaPathUpdate) {
            TraceLogger.end("TTKCommerceShopOrderDetailRequestCaller@4a92.requestOrderDetail$1");
            return resultValue;
        }
        Result2 box = Result2.box_impl(resultValue);
        TraceLogger.end("TTKCommerceShopOrderDetailRequestCaller@4a92.requestOrderDetail$1");
        return box;
    }
}
