/*
 * Resume frame for the reporter's suspending updateIMUserBaseInfo. Each resume puts the incoming
 * value in result, flags label, then calls updateIMUserBaseInfo with a null first argument and
 * this frame and forwards its return.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBaseInfoDaoErrorReporter", f = "IMUserBaseInfoDaoErrorReporter.kt", l = {41}, m = "updateIMUserBaseInfo")
public final class UpdateImUserBaseInfoContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final UserBaseInfoDaoErrorReporter reporter;

    public UpdateImUserBaseInfoContinuation(UserBaseInfoDaoErrorReporter $reporter, Continuation<? super UpdateImUserBaseInfoContinuation> $completion) {
        super((Continuation) $completion);
        reporter = $reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTrace.begin("IMUserBaseInfoDaoErrorReporter@2f48.updateIMUserBaseInfo$1");
        result = $result;
        // Only bit 31 is set, so a stored step of 1 reads 0x80000001 afterwards.
        label |= 0x80000000;
        Object outcome = reporter.updateIMUserBaseInfo(null, this);
        MethodTrace.end("IMUserBaseInfoDaoErrorReporter@2f48.updateIMUserBaseInfo$1");
        return outcome;
    }
}
