/*
 * Carries the state for resuming the repository's bulletinAccountCheck: invokeSuspend stores the
 * incoming value, marks resumeState as resumed and calls back into that method with this object,
 * between TraceLogger.begin and end calls that use the same label.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 347, m = "bulletinAccountCheck")
public final class BulletinAccountCheckContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    /**
     * Bit 31 marks resumption; for example 2 becomes 2 | Integer.MIN_VALUE = -2147483646, and a
     * second OR leaves it unchanged.
     */
    public int resumeState;

    public BulletinAccountCheckContinuation(BulletinBoardProfileRepository repository,
                                            _03X3<? super BulletinAccountCheckContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$bulletinAccountCheck$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.bulletinAccountCheck(null, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$bulletinAccountCheck$1");
        return result;
    }
}
