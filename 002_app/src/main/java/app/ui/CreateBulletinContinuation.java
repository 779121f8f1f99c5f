/*
 * Holds what is needed to resume the repository's createBulletin; invokeSuspend keeps the incoming
 * value in result, flags resumeState and calls createBulletin again with a null argument and this
 * object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 297, m = "createBulletin")
public final class CreateBulletinContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    /**
     * Starts at 0; once any resumption has happened the sign bit is set, so 0 becomes
     * Integer.MIN_VALUE, which is negative.
     */
    public int resumeState;

    public CreateBulletinContinuation(BulletinBoardProfileRepository repository,
                                      _03X3<? super CreateBulletinContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$createBulletin$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.createBulletin(null, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$createBulletin$1");
        return result;
    }
}
