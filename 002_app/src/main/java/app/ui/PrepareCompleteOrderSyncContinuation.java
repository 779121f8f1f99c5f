/*
 * Resumes OrdersV2Center.prepareToCompleteOrderSync after a suspension. invokeSuspend saves the
 * incoming value, sets the resume flag on label and re-enters the owner with itself. If the owner
 * returns the suspension marker, it is passed back as is so the caller suspends too; any other
 * value is boxed through Result2.box_impl. The trace section opened at entry is closed on both
 * paths.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrdersCenterManager", f = "OrdersV2CenterManager.kt", l = {166, 193, 203}, m = "prepareToCompleteOrderSync-0E7RQCE")
public final class  PrepareCompleteOrderSyncContinuation extends ContinuationImpl {

    public Object state;
    public Object intent;
    public ObjectRef session;
    public Object result;

    public final OrdersV2Center owner;
    public int label;

    public PrepareCompleteOrderSyncContinuation(OrdersV2Center instance, Continuation<? super PrepareCompleteOrderSyncContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrdersCenterManager@e9d4.prepareToCompleteOrderSync$1");
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;

        // 使用 owner.prepareToCompleteOrderSync
        Object resultValue = owner.prepareToCompleteOrderSync(null, null, this);
        boolean isCocaPathUpdate = resultValue == CoroutineSingletons.getCoroutineSuspended();
        if (isCocaPathUpdate) {
            TraceLogger.end("OrdersCenterManager@e9d4.prepareToCompleteOrderSync$1");
            return resultValue;
        }

        Result2 box = Result2.box_impl(resultValue);
        TraceLogger.end("OrdersCenterManager@e9d4.prepareToCompleteOrderSync$1");
        return box;
    }
}
