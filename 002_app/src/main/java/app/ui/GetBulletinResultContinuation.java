/*
 * Resumes the suspending BulletinListViewModel.getBulletinResultWrapper, which takes only a
 * continuation. invokeSuspend stores the delivered value, flags the label and calls the method
 * again with this object. The L$0 to L$3 slots carry an object, two _02y2 references and a
 * BulletinListResponse across suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import X._02y2;
import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {713,
        725, 731}, m = "getBulletinResultWrapper")
public final class GetBulletinResultContinuation extends _03X5 {
    public Object L$0;
    public _02y2 L$1;
    public BulletinListResponse L$2;
    public _02y2 L$3;
    public Object result;
    public int label;
    public final BulletinListViewModel this$0;

    public GetBulletinResultContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super GetBulletinResultContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.getBulletinResultWrapper$1");
        this.result = $result;
        // The sign bit on label marks this call as a resume of this frame rather than a new
        // invocation. Its lower bits keep the step reached so far.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.getBulletinResultWrapper(this);
        TraceLogger.exit("BulletinListViewModel@dbe7.getBulletinResultWrapper$1");
        return object;
    }
}
