/*
 * Resumes the suspending BulletinListViewModel.processRefreshResultLegacy. invokeSuspend records
 * the delivered value and re-enters the method with this object, which keeps an object, a
 * BulletinResultWrapper and a RefreshResultHandler across suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {677,
        677, 679}, m = "processRefreshResultLegacy")
public final class ProcessRefreshLegacyContinuation extends _03X5 {
    public Object L$0;
    public BulletinResultWrapper L$1;
    public RefreshResultHandler L$2;
    public Object result;
    public int label;
    public final BulletinListViewModel this$0;

    public ProcessRefreshLegacyContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super ProcessRefreshLegacyContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.processRefreshResultLegacy$1");
        this.result = $result;
        // The sign bit on label tells the re-entered method this is a resume; its lower bits keep
        // the step it reached.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.processRefreshResultLegacy(null, null, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.processRefreshResultLegacy$1");
        return object;
    }
}
