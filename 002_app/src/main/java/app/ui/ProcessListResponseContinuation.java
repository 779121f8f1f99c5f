/*
 * Resumes the suspending BulletinListViewModel.processListResponse. invokeSuspend saves the
 * delivered value and calls the method again with this object. Across suspensions this object
 * holds the BulletinListResponse, an object, a ListResponseState, the MergeBulletinLists merge
 * step and a boolean flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinListResponse;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {497,
        521}, m = "processListResponse")
public final class ProcessListResponseContinuation extends _03X5 {
    public BulletinListResponse L$0;
    public Object L$1;
    public ListResponseState L$2;
    public MergeBulletinLists L$3;
    public boolean Z$0;
    public int label;
    public Object result;
    public final BulletinListViewModel this$0;

    public ProcessListResponseContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super ProcessListResponseContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.processListResponse$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Unlike the sibling continuations, this one is passed as the third argument with the
        // boolean last, matching processListResponse's parameter order.
        Object object = this.this$0.processListResponse(null, null, this, false);
        TraceLogger.exit("BulletinListViewModel@dbe7.processListResponse$1");
        return object;
    }
}
