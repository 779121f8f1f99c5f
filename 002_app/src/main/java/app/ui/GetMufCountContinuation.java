/*
 * Resume frame for the reporter's suspending getMufCount. invokeSuspend saves the resumed value,
 * sets the flag bit on label, and returns whatever getMufCount yields when called again with this
 * frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.data.dao.IMUserBaseInfoDaoErrorReporter", f = "IMUserBaseInfoDaoErrorReporter.kt", l = {159}, m = "getMufCount")
public final class GetMufCountContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final UserBaseInfoDaoErrorReporter reporter;

    public GetMufCountContinuation(UserBaseInfoDaoErrorReporter $reporter, Continuation<? super GetMufCountContinuation> $completion) {
        super((Continuation) $completion);
        reporter = $reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTrace.begin("IMUserBaseInfoDaoErrorReporter@2f48.getMufCount$1");
        result = $result;
        // Step 2 becomes 0x80000002: the sign bit is added and the low bits are kept.
        label |= 0x80000000;
        Object outcome = reporter.getMufCount(this);
        MethodTrace.end("IMUserBaseInfoDaoErrorReporter@2f48.getMufCount$1");
        return outcome;
    }
}
