/*
 * Continuation for IMUserBizInfoDaoErrorReporter.deleteList, which has one suspension point and
 * keeps no locals across it. The frame therefore carries only the resumed result and the state in
 * label. invokeSuspend records the value and calls deleteList again with this frame to finish the
 * work.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = {75}, m = "deleteList")
public final class DeleteIMUserBizInfoListContinuation extends ContinuationImpl {
    // Holds whatever the awaited call resumed with, possibly a failure, for deleteList to unwrap.
    public Object result;
    public int label;
    public final IMUserBizInfoDaoErrorReporter reporter;

    public DeleteIMUserBizInfoListContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super DeleteIMUserBizInfoListContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.deleteList$1");
        this.result = obj;
        // Flags the resume so deleteList continues past its suspension point instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        Object deleteList = this.reporter.deleteList(null, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.deleteList$1");
        return deleteList;
    }
}
