/*
 * Resumes the suspending BulletinListViewModel.onLoadMoreResult. invokeSuspend records the
 * delivered value and calls the method again with this object, which holds two objects, a
 * BulletinListResponse and two longs in its L$ slots between suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {1078,
        1086}, m = "onLoadMoreResult")
public final class OnLoadMoreResultContinuation extends _03X5 {
    public Object L$0;
    public Object L$1;
    public BulletinListResponse L$2;
    public long L$3;
    public long L$4;
    public int label;
    public Object result;
    public final BulletinListViewModel this$0;

    public OnLoadMoreResultContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super OnLoadMoreResultContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.onLoadMoreResult$1");
        this.result = $result;
        // The sign bit on label tells the re-entered method this is a resume, while the lower bits
        // still hold its current step.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.onLoadMoreResult(null, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.onLoadMoreResult$1");
        return object;
    }
}
