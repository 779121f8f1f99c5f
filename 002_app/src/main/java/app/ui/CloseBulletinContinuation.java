/*
 * Resumption state for the repository's closeBulletin: each invokeSuspend records the delivered
 * value in result, sets the sign bit of resumeState and re-enters closeBulletin with 0L and this
 * object, returning its result between TraceLogger.begin and end calls with the same label.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 415, m = "closeBulletin")
public final class CloseBulletinContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    public int resumeState;

    public CloseBulletinContinuation(BulletinBoardProfileRepository repository,
                                     _03X3<? super CloseBulletinContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$closeBulletin$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        // The returned object is passed through unchanged; whatever closeBulletin yields is the
        // result of this resumption.
        Object result = repository.closeBulletin(0L, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$closeBulletin$1");
        return result;
    }
}
