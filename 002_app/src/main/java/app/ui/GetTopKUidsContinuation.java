/*
 * Holds the suspended state of IMContactServiceImpl's getTopKUidsByAffinityScore call: the value
 * it was resumed with and its label. invokeSuspend stores that value, flags the label and
 * re-enters the method with 0 as the int argument and this object as continuation, wrapped in a
 * begin/end trace section.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.IMContactServiceImpl", f = "IMContactServiceImpl.kt", l = 200, m = "getTopKUidsByAffinityScore")
public final class GetTopKUidsContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final IMContactServiceImpl this$0;

    public GetTopKUidsContinuation(IMContactServiceImpl service, SuspendContinuation<? super GetTopKUidsContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.beginSection("IMContactServiceImpl@37c5.getTopKUidsByAffinityScore$1");
        result = o;
        // sign bit marks the call as a resumption
        label |= 0x80000000;
        Object resumed = this$0.getTopKUidsByAffinityScore(0, this);
        TraceLogger.endSection("IMContactServiceImpl@37c5.getTopKUidsByAffinityScore$1");
        return resumed;
    }
}
