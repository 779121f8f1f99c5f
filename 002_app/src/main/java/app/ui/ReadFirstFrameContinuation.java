/*
 * Keeps the suspended frame of LocalOrderStore.readFirstFrame. invokeSuspend stores the resume
 * value, flags label and calls the owner with this object. It passes the owner's return value
 * straight back inside a trace section, including the suspension marker.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderLocalStoreV2", f = "OrdersV2LocalStore.kt", l = 358, m = "readFirstFrame")
public final class ReadFirstFrameContinuation extends ContinuationImpl {

    public Object state;
    public Mutex2 store;
    /**
     * The last value this frame was resumed with.
     */
    public Object result;

    public final LocalOrderStore owner;
    public int label;

    public ReadFirstFrameContinuation(LocalOrderStore instance, Continuation<? super ReadFirstFrameContinuation> completion) {
        super(completion);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderLocalStoreV2@4ab3.readFirstFrame$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resultValue = owner.readFirstFrame(null, this);
        TraceLogger.end("OrderLocalStoreV2@4ab3.readFirstFrame$1");
        return resultValue;
    }
}
