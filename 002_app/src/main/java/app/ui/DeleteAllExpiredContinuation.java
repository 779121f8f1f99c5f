/*
 * Resume frame for the reporter's suspending deleteAllExpired call. invokeSuspend records the
 * resumed value, flags label, and re-enters deleteAllExpired with 0L and this frame inside a named
 * MethodTrace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBaseInfoDaoErrorReporter", f = "IMUserBaseInfoDaoErrorReporter.kt", l = {133}, m = "deleteAllExpired")
public final class DeleteAllExpiredContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final UserBaseInfoDaoErrorReporter reporter;

    public DeleteAllExpiredContinuation(UserBaseInfoDaoErrorReporter $reporter, Continuation<? super DeleteAllExpiredContinuation> $completion) {
        super((Continuation) $completion);
        reporter = $reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTrace.begin("IMUserBaseInfoDaoErrorReporter@2f48.deleteAllExpired$1");
        result = $result;
        // OR-ing in 0x80000000 touches only the sign bit, so a stored step of 2 reads back as
        // 0x80000002 and the low bits survive.
        label |= 0x80000000;
        Object outcome = reporter.deleteAllExpired(0L, this);
        MethodTrace.end("IMUserBaseInfoDaoErrorReporter@2f48.deleteAllExpired$1");
        return outcome;
    }
}
