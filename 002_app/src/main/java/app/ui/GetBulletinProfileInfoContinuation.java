/*
 * Resumption state for the repository's getBulletinProfileInfo: invokeSuspend stores the incoming
 * value, sets the resumption bit and re-enters getBulletinProfileInfo with 0, 0L, two nulls and
 * this object, handing back its return value.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 262, m = "getBulletinProfileInfo")
public final class GetBulletinProfileInfoContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    public int resumeState;
    public long cursor;

    public GetBulletinProfileInfoContinuation(BulletinBoardProfileRepository repository,
                                              _03X3<? super GetBulletinProfileInfoContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$getBulletinProfileInfo$1");
        // Stored first, before the flag and the call, so the repository sees the new value
        // whenever it reads result from this object.
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.getBulletinProfileInfo(0, 0L, null, null, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$getBulletinProfileInfo$1");
        return result;
    }
}
