/*
 * Continuation for IMUserBizInfoDaoErrorReporter.insertOrReplaceList, which has a single
 * suspension point and keeps no locals across it. The frame therefore holds only the resumed value
 * and the state in label. invokeSuspend records the value, flags the resume and calls
 * insertOrReplaceList again with this frame so it can complete.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBizInfoDaoErrorReporter", f = "IMUserBizInfoDaoErrorReporter.kt", l = {33}, m = "insertOrReplaceList")
public final class InsertOrReplaceIMUserBizInfoContinuation extends ContinuationImpl {
    // Outcome of the awaited work, possibly a failure, read by the method when it resumes.
    public Object result;
    public int label;
    public final IMUserBizInfoDaoErrorReporter reporter;

    public InsertOrReplaceIMUserBizInfoContinuation(IMUserBizInfoDaoErrorReporter iMUserBizInfoDaoErrorReporter, Continuation<? super InsertOrReplaceIMUserBizInfoContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.reporter = iMUserBizInfoDaoErrorReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMUserBizInfoDaoErrorReporter@e50e.insertOrReplaceList$1");
        this.result = obj;
        // Marks the frame as resuming so insertOrReplaceList continues instead of starting from
        // the beginning.
        this.label |= Integer.MIN_VALUE;
        Object insertOrReplaceList = this.reporter.insertOrReplaceList(null, this);
        TraceLogger.end("IMUserBizInfoDaoErrorReporter@e50e.insertOrReplaceList$1");
        return insertOrReplaceList;
    }
}
