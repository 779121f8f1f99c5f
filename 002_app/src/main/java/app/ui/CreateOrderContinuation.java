/*
 * Resumes OrderCreator.createOrder after a suspension: invokeSuspend saves the resume value, marks
 * label and re-enters the owner with itself. If the owner suspends again, the suspension marker is
 * passed up unchanged; otherwise the raw value is wrapped with Result2.box_impl. Both exits close
 * the trace section before returning.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.TTKCommerceShopOrderCreateRequestCaller", f = "OrdersV2Api.kt", l = 366, m = "createOrder-bMdYcbs")
public final class CreateOrderContinuation extends ContinuationImpl {


    public Object result;
    public final OrderCreator owner;
    public int label;

    public CreateOrderContinuation(OrderCreator instance, Continuation<? super CreateOrderContinuation> completion) {
        super(completion);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTKCommerceShopOrderCreateRequestCaller@236.createOrder$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        Object resultValue = owner.createOrder(null, 0, 0, null, null, null, this);

        // True when the owner suspended again instead of finishing.
        boolean isCocaPathUpdate = resultValue == CoroutineSingletons.getCoroutineSuspended();
        if (isCocaPathUpdate) {
            TraceLogger.end("TTKCommerceShopOrderCreateRequestCaller@236.createOrder$1");
            return resultValue;
        }
        Result2 box = Result2.box_impl(resultValue);
        TraceLogger.end("TTKCommerceShopOrderCreateRequestCaller@236.createOrder$1");
        return box;
    }
}
