/*
 * Holds the suspended state of the error reporter's getTopMufUidByAffinityScore call: the value it
 * was resumed with and its label word. On resumption, invokeSuspend stores that value, flags the
 * label and calls the reporter method again with 0 as the int argument and this object as its
 * continuation. The whole re-entry is wrapped in a begin/end trace section.
 */
package app.ui;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = 91, m = "getTopMufUidByAffinityScore")
public final class GetTopMufUidErrorReporterContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final IMUserBizInfoDaoErrorReporter this$0;

    public GetTopMufUidErrorReporterContinuation(IMUserBizInfoDaoErrorReporter reporter, SuspendContinuation<? super GetTopMufUidErrorReporterContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this$0 = reporter;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.beginSection("IMUserBizInfoDaoErrorReporter@e50e.getTopMufUidByAffinityScore$1");
        result = o;
        // sign bit marks the call as a resumption
        label |= 0x80000000;
        Object resumed = this$0.getTopMufUidByAffinityScore(0, this);
        TraceLogger.endSection("IMUserBizInfoDaoErrorReporter@e50e.getTopMufUidByAffinityScore$1");
        return resumed;
    }
}
