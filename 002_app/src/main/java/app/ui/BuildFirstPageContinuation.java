/*
 * Resumes the suspending BulletinListViewModel.buildFirstPageResult. invokeSuspend records the
 * delivered value and re-enters the method with this object as its continuation. Across the
 * suspension this object keeps a BulletinListResponse in L$0 and a boolean in Z$0.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = 583, m = "buildFirstPageResult")
public final class BuildFirstPageContinuation extends _03X5 {
    public BulletinListResponse L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final BulletinListViewModel this$0;

    public BuildFirstPageContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super BuildFirstPageContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.buildFirstPageResult$1");
        this.result = $result;
        // The sign bit of label tells the re-entered method this is a resume, while the lower bits
        // still hold the step it reached.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.buildFirstPageResult(null, null, null, false, null, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.buildFirstPageResult$1");
        return object;
    }
}
