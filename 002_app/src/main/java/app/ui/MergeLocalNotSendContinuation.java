/*
 * Resumes the suspending BulletinListViewModel.mergeLocalNotSendResult. invokeSuspend saves the
 * delivered value and re-enters the method with this object, whose four untyped L$ slots carry the
 * method's values across suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {988,
        988}, m = "mergeLocalNotSendResult")
public final class MergeLocalNotSendContinuation extends _03X5 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final BulletinListViewModel this$0;

    public MergeLocalNotSendContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super MergeLocalNotSendContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.mergeLocalNotSendResult$1");
        this.result = $result;
        // The sign bit on label marks a resume, so the re-entered method continues from the step
        // held in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.mergeLocalNotSendResult(null, null, null, null, null, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.mergeLocalNotSendResult$1");
        return object;
    }
}
