/*
 * Resumption frame for IMUserBizInfoDaoErrorReporter.getImUserBizInfoByUids, which suspends at one
 * point and saves no locals. On resume, invokeSuspend stores the delivered value in result, sets
 * the resume flag on label and re-enters the method with this frame. Whatever the method returns
 * is handed straight back to the caller.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = {100}, m = "getImUserBizInfoByUids")
public final class ImUserBizInfoByUidsContinuation extends ContinuationImpl {
    // Value or failure from the awaited call, unwrapped by the method after it resumes.
    public Object result;
    public int label;
    public final IMUserBizInfoDaoErrorReporter reporter;

    public ImUserBizInfoByUidsContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super ImUserBizInfoByUidsContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.getImUserBizInfoByUids$1");
        this.result = obj;
        // Top bit of label flags the resume; the method clears it before reading its step.
        this.label |= Integer.MIN_VALUE;
        Object imUserBizInfoByUids = this.reporter.getImUserBizInfoByUids(null, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.getImUserBizInfoByUids$1");
        return imUserBizInfoByUids;
    }
}
