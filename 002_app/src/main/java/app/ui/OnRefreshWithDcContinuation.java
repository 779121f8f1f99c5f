/*
 * Resumes the suspending BulletinListViewModel.onRefreshWithDC. invokeSuspend saves the delivered
 * value and re-enters the method with this object, which keeps an object, a RefreshSource and a
 * RefreshConfig across suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {438,
        449}, m = "onRefreshWithDC")
public final class OnRefreshWithDcContinuation extends _03X5 {
    public Object L$0;
    public RefreshSource L$1;
    public RefreshConfig L$2;
    public Object result;
    public int label;
    public final BulletinListViewModel this$0;

    public OnRefreshWithDcContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super OnRefreshWithDcContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.onRefreshWithDC$1");
        this.result = $result;
        // Setting the sign bit of label marks a resume; result is written first so the re-entered
        // method can read it.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.onRefreshWithDC(null, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.onRefreshWithDC$1");
        return object;
    }
}
