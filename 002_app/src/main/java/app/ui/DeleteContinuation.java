/*
 * Keeps the suspended state of deleteByCreatedTimeBeforeInternal between resumes, holding the last
 * result and the label. invokeSuspend stores the resume value and sets the sign bit of label with
 * 0x80000000. It then calls the service method again with 0L and itself, returning what that call
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl", f = "AwemeManageServiceImpl.kt", l = {190}, m = "deleteByCreatedTimeBeforeInternal")
public final class DeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AwemeManageServiceImpl service;

    public DeleteContinuation(AwemeManageServiceImpl impl, Continuation<? super DeleteContinuation> continuation) {
        super((Continuation)continuation);
        this.service = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AwemeManageServiceImpl@876f.deleteByCreatedTimeBeforeInternal$1");
        this.result = obj;
        this.label |= 0x80000000;
        Object deleteResult = this.service.deleteByCreatedTimeBeforeInternal(0L, this);
        TraceLogger.endSection("AwemeManageServiceImpl@876f.deleteByCreatedTimeBeforeInternal$1");
        return deleteResult;
    }
}
