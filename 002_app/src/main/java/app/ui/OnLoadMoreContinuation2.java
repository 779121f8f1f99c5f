/*
 * Resumes the suspending BulletinListViewModel.onLoadMore. invokeSuspend saves the delivered value
 * and re-enters the method with this object, whose slots keep an object, an _02y2 reference, a
 * BulletinListResponse and two ints across suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import X._02y2;
import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {1147,
        1149, 1157, 1171}, m = "onLoadMore")
public final class OnLoadMoreContinuation2 extends _03X5 {
    public Object L$0;
    public _02y2 L$1;
    public BulletinListResponse L$2;
    public int L$3;
    public int L$4;
    public int label;
    public Object result;
    public final BulletinListViewModel this$0;

    public OnLoadMoreContinuation2(BulletinListViewModel bulletinListViewModel, _03X3<? super OnLoadMoreContinuation2> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.onLoadMore$1");
        this.result = $result;
        // Setting the sign bit of label marks a resume rather than a new call; result is stored
        // before re-entry so the method can read it.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.onLoadMore(null, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.onLoadMore$1");
        return object;
    }
}
