/*
 * Resume frame for the reporter's suspending blockUser: it stores each resumed value in result,
 * flags label, and passes itself back into blockUser, whose return value it forwards unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBaseInfoDaoErrorReporter", f = "IMUserBaseInfoDaoErrorReporter.kt", l = {65}, m = "blockUser")
public final class BlockUserContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final UserBaseInfoDaoErrorReporter reporter;

    public BlockUserContinuation(UserBaseInfoDaoErrorReporter $reporter, Continuation<? super BlockUserContinuation> $completion) {
        super((Continuation) $completion);
        reporter = $reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTrace.begin("IMUserBaseInfoDaoErrorReporter@2f48.blockUser$1");
        result = $result;
        // Setting the sign bit keeps the step index in the low bits, so label 1 becomes
        // 0x80000001.
        label |= 0x80000000;
        Object outcome = reporter.blockUser(0L, this);
        MethodTrace.end("IMUserBaseInfoDaoErrorReporter@2f48.blockUser$1");
        return outcome;
    }
}
