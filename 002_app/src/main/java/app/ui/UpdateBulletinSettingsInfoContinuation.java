/*
 * Resumption state for the repository's updateBulletinSettingsInfo: invokeSuspend stores the
 * delivered value in result, sets the sign bit of resumeState and calls updateBulletinSettingsInfo
 * with two nulls and this object, inside a TraceLogger begin/end pair.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 692, m = "updateBulletinSettingsInfo")
public final class UpdateBulletinSettingsInfoContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    public int resumeState;

    public UpdateBulletinSettingsInfoContinuation(BulletinBoardProfileRepository repository,
                                                  _03X3<? super UpdateBulletinSettingsInfoContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$updateBulletinSettingsInfo$1");
        // Assigned before the flag and the call, so the value is already on this object when it is
        // passed as the last argument.
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        Object result = repository.updateBulletinSettingsInfo(null, null, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$updateBulletinSettingsInfo$1");
        return result;
    }
}
