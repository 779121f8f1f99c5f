/*
 * State object for resuming the repository's editBulletin; invokeSuspend stores the value, flags
 * resumeState and calls editBulletin with 0L, four nulls and this object as the last argument,
 * returning its result.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1", f = "BulletinProfileRepository.kt", l = 323, m = "editBulletin")
public final class EditBulletinContinuation extends _03X5 {

    public final BulletinBoardProfileRepository repository;
    public Object result;
    public int resumeState;

    public EditBulletinContinuation(BulletinBoardProfileRepository repository,
                                    _03X3<? super EditBulletinContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$editBulletin$1");
        this.result = value;
        // flag the call as a resumption
        this.resumeState |= Integer.MIN_VALUE;
        // TraceLogger.end runs only after editBulletin returns, so the begin/end pair encloses the
        // whole re-entered call; its result is returned as is.
        Object result = repository.editBulletin(0L, null, null, null, null, this);
        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$editBulletin$1");
        return result;
    }
}
