/*
 * Suspended frame for LocalOrderStore.findByOrderId. invokeSuspend stores the resume value, sets
 * the sign bit of label and hands itself back to the owner. It returns the owner's value unwrapped
 * inside a trace section, even when that value is the suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderLocalStoreV2", f = "OrdersV2LocalStore.kt", l = 358, m = "findByOrderId")
public final class  FindByOrderIdContinuation extends ContinuationImpl {

    public Object state;
    public Object orderId;
    public Mutex2 store;
    public Object result;

    public final LocalOrderStore owner;
    /**
     * Label carries the resume point; its sign bit is set on each resume.
     */
    public int label;

    public  FindByOrderIdContinuation(LocalOrderStore instance, Continuation<? super FindByOrderIdContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderLocalStoreV2@4ab3.findByOrderId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // 使用 owner.findByOrderId
        Object resultValue = owner.findByOrderId(null, null, this);
        TraceLogger.end("OrderLocalStoreV2@4ab3.findByOrderId$1");
        return resultValue;
    }
}
