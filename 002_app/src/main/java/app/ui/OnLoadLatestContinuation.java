/*
 * Resumes the suspending BulletinListViewModel.onLoadLatest. invokeSuspend saves the delivered
 * value and calls the method again with this object, which carries two objects, an _02y2 reference
 * and three ints in its L$ slots.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import X._02y2;
import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel", f = "BulletinListViewModel.kt", l = {1248,
        1265}, m = "onLoadLatest")
public final class OnLoadLatestContinuation extends _03X5 {
    public Object L$0;
    public _02y2 L$1;
    public Object L$2;
    public int L$3;
    public int L$4;
    public int L$5;
    public int label;
    public Object result;
    public final BulletinListViewModel this$0;

    public OnLoadLatestContinuation(BulletinListViewModel bulletinListViewModel, _03X3<? super OnLoadLatestContinuation> continuation) {
        super((_03X3) continuation);
        this.this$0 = bulletinListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("BulletinListViewModel@dbe7.onLoadLatest$1");
        this.result = $result;
        // The sign bit on label tells the re-entered method this is a resume; its lower bits keep
        // the step reached.
        this.label |= Integer.MIN_VALUE;
        Object object = this.this$0.onLoadLatest(null, this);
        TraceLogger.exit("BulletinListViewModel@dbe7.onLoadLatest$1");
        return object;
    }
}
