/*
 * Keeps the suspended state of SeriesVipSubscriptionViewModel.onRefresh, which has three
 * suspension points according to its debug metadata. Across them the response, the PageState6 and
 * three further values are kept in L$0 to L$4, with the step in label. invokeSuspend stores the
 * resumed value in result and calls onRefresh again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse;
import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel", f = "SeriesVipSubscriptionViewModel.kt", l = {83, 98, 129}, m = "onRefresh")
public final class OnRefreshContinuation3 extends ContinuationImpl {
    public VipSubscriptionDetailResponse L$0;
    public PageState6 L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final /* synthetic */ SeriesVipSubscriptionViewModel this$0;

    public OnRefreshContinuation3(SeriesVipSubscriptionViewModel seriesVipSubscriptionViewModel, Continuation<? super OnRefreshContinuation3> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesVipSubscriptionViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("SeriesVipSubscriptionViewModel@bda1.onRefresh$1");
        this.result = obj;
        // The sign bit tells onRefresh it is being resumed with this continuation rather than
        // called afresh, so it uses label and the saved slots.
        this.label |= Integer.MIN_VALUE;
        Object onRefresh = this.this$0.onRefresh(this);
        TraceLogger.endTrace("SeriesVipSubscriptionViewModel@bda1.onRefresh$1");
        return onRefresh;
    }
}
