/*
 * Resumption state for the repository's setAutoShareLiveEventToBulletinBoard: invokeSuspend stores
 * the delivered value in result, sets the resumption bit of resumeState and re-enters that method
 * with false and this object, returning its result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 615, m = "setAutoShareLiveEventToBulletinBoard")
public final class SetAutoShareLiveEventContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    public int resumeState;

    public SetAutoShareLiveEventContinuation(BulletinBoardProfileRepository repository,
                                             _03X3<? super SetAutoShareLiveEventContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$setAutoShareLiveEventToBulletinBoard$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        // The boolean passed here is always false; the call's outcome is returned only after the
        // TraceLogger.end call with the matching label.
        Object result = repository.setAutoShareLiveEventToBulletinBoard(false, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$setAutoShareLiveEventToBulletinBoard$1");
        return result;
    }
}
