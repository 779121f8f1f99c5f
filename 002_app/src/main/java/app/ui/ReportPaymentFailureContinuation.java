/*
 * Resumes OrdersV2Center.reportPaymentFailure: invokeSuspend records the value it was resumed
 * with, flags label and re-enters the owner using itself as the continuation. It returns the
 * owner's value unchanged between trace begin and end.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrdersCenterManager", f = "OrdersV2CenterManager.kt", l = 329, m = "reportPaymentFailure")
public final class ReportPaymentFailureContinuation extends ContinuationImpl {

    public ObjectRef session;
    public Object result;

    public final OrdersV2Center owner;
    /**
     * Resume point of the owner's state machine; the sign bit set in invokeSuspend flags a
     * resumption.
     */
    public int label;

    public ReportPaymentFailureContinuation(OrdersV2Center instance, Continuation<? super ReportPaymentFailureContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrdersCenterManager@e9d4.reportPaymentFailure$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // 使用 owner.reportPaymentFailure
        Object resultValue = owner.reportPaymentFailure(null, null, this);

        TraceLogger.end("OrdersCenterManager@e9d4.reportPaymentFailure$1");
        return resultValue;
    }
}
