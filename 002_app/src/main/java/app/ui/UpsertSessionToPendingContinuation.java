/*
 * Resumes the pending-session upsert of OrdersV2Center through storeOrderRecord. invokeSuspend
 * saves the resume value in extra rather than in a result field, flags label and calls the owner
 * with itself. It returns the owner's value unchanged between trace begin and end.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrdersCenterManager", f = "OrdersV2CenterManager.kt", l = 103, m = "upsertSessionToPending")
public final class UpsertSessionToPendingContinuation extends ContinuationImpl {

    public Object extra;
    public ObjectRef intent;
    public ObjectRef session;

    public final OrdersV2Center owner;
    public int label;

    public UpsertSessionToPendingContinuation(OrdersV2Center instance, Continuation<? super UpsertSessionToPendingContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrdersCenterManager@e9d4.upsertSessionToPending$1");
        this.extra = obj;
        // The sign bit marks the call as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;

        // 使用 owner.storeOrderRecord
        Object resultValue = owner.storeOrderRecord(null, null, null, null, this);

        TraceLogger.end("OrdersCenterManager@e9d4.upsertSessionToPending$1");
        return resultValue;
    }
}
