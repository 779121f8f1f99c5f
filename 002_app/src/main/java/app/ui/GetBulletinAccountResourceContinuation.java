/*
 * Carries resumption state for the repository's getBulletinAccountResource; invokeSuspend records
 * the value it receives, marks resumeState with the sign bit and calls getBulletinAccountResource
 * with 0L and this object, all between a TraceLogger begin and end call.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 631, m = "getBulletinAccountResource")
public final class GetBulletinAccountResourceContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    /**
     * Read as a signed int, the flag makes any resumed state negative: 3 becomes 3 |
     * Integer.MIN_VALUE = -2147483645.
     */
    public int resumeState;
    public long cursor;

    public GetBulletinAccountResourceContinuation(BulletinBoardProfileRepository repository,
                                                  _03X3<? super GetBulletinAccountResourceContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$getBulletinAccountResource$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.getBulletinAccountResource(0L, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$getBulletinAccountResource$1");
        return result;
    }
}
