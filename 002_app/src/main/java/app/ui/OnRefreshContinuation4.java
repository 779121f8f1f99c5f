/*
 * Continuation object for DramaGuestLandingViewModel.onRefresh. It holds the view model, the label
 * and the last result, and each resumption calls onRefresh again with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.tab.v2.guest.DramaGuestLandingViewModel;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.minidrama.tab.v2.guest.DramaGuestLandingViewModel", f = "DramaGuestLandingViewModel.kt", l = 31, m = "onRefresh")
public final class OnRefreshContinuation4 extends ContinuationImpl {
    public final DramaGuestLandingViewModel model;
    public int label;
    public Object result;

    public OnRefreshContinuation4(DramaGuestLandingViewModel dramaGuestLandingViewModel, Continuation<? super OnRefreshContinuation4> continuation) {
        super((Continuation) continuation);
        this.model = dramaGuestLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object _argument) {
        this.result = _argument;
        // Setting the sign bit of label marks this continuation as resuming before it is handed
        // back to onRefresh.
        this.label |= Integer.MIN_VALUE;
        TraceLogger.beginSection("DramaGuestLandingViewModel@ff7d.onRefresh$1");
        Object onRefresh = this.model.onRefresh(this);
        TraceLogger.endSection("DramaGuestLandingViewModel@ff7d.onRefresh$1");
        return onRefresh;
    }
}
