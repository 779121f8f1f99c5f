/*
 * Holds the suspended state of IMContactManager's getTopKMufUidByAffinityScore call. Besides the
 * resumed value and the label, it keeps an int, two booleans and one object in I$0, Z$0, Z$1 and
 * L$0 so they survive a suspension. On resumption, invokeSuspend stores the value, flags the label
 * and re-enters the method with 0 as the int argument and this object as continuation, all inside
 * a trace section.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager", f = "IMContactManager.kt", l = {486,
        497}, m = "getTopKMufUidByAffinityScore")
public final class GetTopKMufUidContinuation extends SuspendContinuationImpl {
    public int I$0;
    public boolean Z$0;
    public boolean Z$1;
    public Object L$0;
    public Object result;
    public int label;
    public final IMContactManager this$0;

    public GetTopKMufUidContinuation(IMContactManager manager, SuspendContinuation<? super GetTopKMufUidContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.beginSection("IMContactManager@fb8a.getTopKMufUidByAffinityScore$1");
        result = o;
        // sign bit marks the call as a resumption
        label |= 0x80000000;
        Object resumed = this$0.getTopKMufUidByAffinityScore(0, this);
        TraceLogger.endSection("IMContactManager@fb8a.getTopKMufUidByAffinityScore$1");
        return resumed;
    }
}
