/*
 * Resumes the suspending BulletinListViewModel.buildBulletinResultWrapper. invokeSuspend saves the
 * delivered value and calls the method again with this object as its continuation. The method can
 * then continue from label and from the BulletinListResponse saved in L$0.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = 929, m = "buildBulletinResultWrapper")
public final class BuildBulletinResultContinuation extends _03X5 {
    public BulletinListResponse L$0;
    public Object result;
    public int label;
    public final BulletinListViewModel this$0;

    public BuildBulletinResultContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super BuildBulletinResultContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.buildBulletinResultWrapper$1");
        this.result = $result;
        // Setting the sign bit of label marks this call as a resume of this frame rather than a
        // fresh call. result is stored first so the re-entered method can read it.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.buildBulletinResultWrapper(null, null, null, false, false, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.buildBulletinResultWrapper$1");
        return object;
    }
}
