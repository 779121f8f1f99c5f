/*
 * Resumption state for the repository's reopenBulletin: invokeSuspend saves the delivered value,
 * flags resumeState with bit 31 and re-enters reopenBulletin with 0L and this object, returning
 * its result unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 452, m = "reopenBulletin")
public final class ReopenBulletinContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    public int resumeState;

    public ReopenBulletinContinuation(BulletinBoardProfileRepository repository,
                                      _03X3<? super ReopenBulletinContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The label given to begin is repeated exactly in end, and only the two assignments and
        // the call lie between them.
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$reopenBulletin$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.reopenBulletin(0L, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$reopenBulletin$1");
        return result;
    }
}
