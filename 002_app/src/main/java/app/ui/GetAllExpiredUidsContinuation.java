/*
 * Resume frame for the reporter's suspending getAllExpiredUids. invokeSuspend keeps the resumed
 * value in result, flags label, then re-enters getAllExpiredUids with 0L and this frame and
 * returns what it yields.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBaseInfoDaoErrorReporter", f = "IMUserBaseInfoDaoErrorReporter.kt", l = {124}, m = "getAllExpiredUids")
public final class GetAllExpiredUidsContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final UserBaseInfoDaoErrorReporter reporter;

    public GetAllExpiredUidsContinuation(UserBaseInfoDaoErrorReporter $reporter, Continuation<? super GetAllExpiredUidsContinuation> $completion) {
        super((Continuation) $completion);
        reporter = $reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTrace.begin("IMUserBaseInfoDaoErrorReporter@2f48.getAllExpiredUids$1");
        result = $result;
        // Setting bit 31 leaves any step index intact, so label 1 reads 0x80000001 afterwards.
        label |= 0x80000000;
        Object outcome = reporter.getAllExpiredUids(0L, this);
        MethodTrace.end("IMUserBaseInfoDaoErrorReporter@2f48.getAllExpiredUids$1");
        return outcome;
    }
}
