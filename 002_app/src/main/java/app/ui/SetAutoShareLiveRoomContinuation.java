/*
 * Resumes the repository's setAutoShareLiveRoomToBulletinBoard; invokeSuspend keeps the incoming
 * value, ORs Integer.MIN_VALUE into resumeState and calls that method with false and this object,
 * framed by TraceLogger begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 598, m = "setAutoShareLiveRoomToBulletinBoard")
public final class SetAutoShareLiveRoomContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    /**
     * Any resumed state reads as negative: 4 becomes 4 | Integer.MIN_VALUE = -2147483644, and the
     * flag stays set on later resumptions.
     */
    public int resumeState;

    public SetAutoShareLiveRoomContinuation(BulletinBoardProfileRepository repository,
                                            _03X3<? super SetAutoShareLiveRoomContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$setAutoShareLiveRoomToBulletinBoard$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.setAutoShareLiveRoomToBulletinBoard(false, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$setAutoShareLiveRoomToBulletinBoard$1");
        return result;
    }
}
