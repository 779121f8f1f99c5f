/*
 * Resumes LocalOrderStore.writeFirstPageSync: invokeSuspend records the resume value, sets the
 * sign bit of label and passes itself back to the owner. It returns the owner's value unchanged
 * between matching trace begin and end calls, including the suspension marker.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderLocalStoreV2", f = "OrdersV2LocalStore.kt", l = 358, m = "writeFirstPageSync")
public final class WriteFirstPageSyncContinuation extends ContinuationImpl {

    public Object state;
    public Function2 block;
    public Mutex2 store;
    public long cursor;
    public boolean flag;
    public Object result;

    public final LocalOrderStore owner;
    /**
     * Holds the resume point; the sign bit set on resume separates a resumed frame from a fresh
     * call.
     */
    public int label;

    public WriteFirstPageSyncContinuation(LocalOrderStore instance, Continuation<? super WriteFirstPageSyncContinuation> continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderLocalStoreV2@4ab3.writeFirstPageSync$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // 使用 owner.writeFirstPageSync
        Object resultValue = owner.writeFirstPageSync(null, 0L, false, null, this);
        TraceLogger.end("OrderLocalStoreV2@4ab3.writeFirstPageSync$1");
        return resultValue;
    }
}
