/*
 * Resumes the repository's getBulletinSettingsInfo: invokeSuspend writes the delivered value to
 * result, ORs Integer.MIN_VALUE into resumeState and calls getBulletinSettingsInfo with a null
 * argument and this object, wrapped in a matching pair of TraceLogger calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 667, m = "getBulletinSettingsInfo")
public final class GetBulletinSettingsInfoContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    public int resumeState;
    public Object argument;

    public GetBulletinSettingsInfoContinuation(BulletinBoardProfileRepository repository,
                                               _03X3<? super GetBulletinSettingsInfoContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$getBulletinSettingsInfo$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        // Whatever getBulletinSettingsInfo returns, including null, is returned after the
        // TraceLogger.end call without inspection or wrapping.
        Object result = repository.getBulletinSettingsInfo(null, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$getBulletinSettingsInfo$1");
        return result;
    }
}
