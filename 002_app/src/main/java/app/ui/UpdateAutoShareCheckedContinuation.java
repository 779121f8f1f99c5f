/*
 * Resume point for BulletinAutoShareDataManager.updateAutoShareIsChecked. It keeps the checked
 * flag, the last result and label between suspensions. When resumed it stores the incoming value,
 * sets the top bit of label and calls the method again with false and itself, returning that
 * call's result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinBoardAutoShareDataManager", f = "BulletinBoardAutoShareDataManager.kt", l = {157}, m = "updateAutoShareIsChecked")
public final class UpdateAutoShareCheckedContinuation extends ContinuationImpl {
    public boolean checked;
    public Object result;
    public int label;
    public final BulletinAutoShareDataManager manager;

    public UpdateAutoShareCheckedContinuation(BulletinAutoShareDataManager bulletinAutoShareDataManager, Continuation continuation) {
        super(continuation);
        this.manager = bulletinAutoShareDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("BulletinBoardAutoShareDataManager@f5bc.updateAutoShareIsChecked$1");

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The literal false is passed here, not the checked field stored on this object.
        Object updated = this.manager.updateAutoShareIsChecked(false, this);
        TraceLogger.endSection("BulletinBoardAutoShareDataManager@f5bc.updateAutoShareIsChecked$1");
        return updated;
    }
}
