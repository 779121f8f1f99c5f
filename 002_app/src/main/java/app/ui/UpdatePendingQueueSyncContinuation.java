/*
 * Resumes LocalOrderStore.updatePendingQueueSync after a suspension. invokeSuspend stores the
 * resume value, sets the sign bit of label and re-enters the owner with itself as the
 * continuation. It returns the owner's value unchanged inside a trace section, even when that
 * value is the suspension marker.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderLocalStoreV2", f = "OrdersV2LocalStore.kt", l = 358, m = "updatePendingQueueSync")
public final class  UpdatePendingQueueSyncContinuation extends ContinuationImpl {

    public Object state;
    public Function1 block;
    public Mutex2 store;
    public Object result;

    public final LocalOrderStore owner;
    /**
     * Resume point; its high bit is set each time this frame is resumed.
     */
    public int label;

    public  UpdatePendingQueueSyncContinuation(LocalOrderStore instance, Continuation<? super UpdatePendingQueueSyncContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderLocalStoreV2@4ab3.updatePendingQueueSync$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // 使用 owner.updatePendingQueueSync
        Object resultValue = owner.updatePendingQueueSync(null, null, this);
        TraceLogger.end("OrderLocalStoreV2@4ab3.updatePendingQueueSync$1");
        return resultValue;
    }
}
