/*
 * Resumes OrderSyncer.fetchOrderSnapshot: invokeSuspend saves the resume value in result, sets the
 * high bit of label and passes itself back to the owner. It returns the owner's value untouched
 * between matching trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderListAPIV2", f = "OrdersV2Api.kt", l = 39, m = "fetchPage")
public final class FetchPageContinuation extends ContinuationImpl {

    /**
     * The value this frame was last resumed with.
     */
    public Object result;

    public final OrderSyncer owner;

    public int label;

    public FetchPageContinuation(OrderSyncer instance, Continuation<? super FetchPageContinuation> completion) {
        super(completion);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderListAPIV2@3506.fetchPage$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resultValue = owner.fetchOrderSnapshot(0, 0, this);

        TraceLogger.end("OrderListAPIV2@3506.fetchPage$1");
        return resultValue;
    }
}
