/*
 * Resumes the repository's deleteBulletin: invokeSuspend saves the value it is given, ORs the
 * resumption bit into resumeState, then calls deleteBulletin with 0L and this object inside a
 * TraceLogger begin/end pair whose labels match.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 433, m = "deleteBulletin")
public final class DeleteBulletinContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    public int resumeState;

    public DeleteBulletinContinuation(BulletinBoardProfileRepository repository,
                                      _03X3<? super DeleteBulletinContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$deleteBulletin$1");
        // Saved before the call so the value is already on this object when deleteBulletin
        // receives it.
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.deleteBulletin(0L, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$deleteBulletin$1");
        return result;
    }
}
