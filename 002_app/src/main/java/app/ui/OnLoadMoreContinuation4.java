/*
 * Keeps the suspended state of SeriesVipSubscriptionViewModel.onLoadMore between suspension and
 * resumption. The step is in label and a SeriesVipSubscriptionState local is saved in L$0. When
 * the awaited value arrives, invokeSuspend stores it in result and re-enters onLoadMore with this
 * object.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel", f = "SeriesVipSubscriptionViewModel.kt", l = {164}, m = "onLoadMore")
public final class OnLoadMoreContinuation4 extends ContinuationImpl {
    public SeriesVipSubscriptionState L$0;
    public Object result;
    public int label;
    public final /* synthetic */ SeriesVipSubscriptionViewModel this$0;

    public OnLoadMoreContinuation4(SeriesVipSubscriptionViewModel seriesVipSubscriptionViewModel, Continuation<? super OnLoadMoreContinuation4> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesVipSubscriptionViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("SeriesVipSubscriptionViewModel@bda1.onLoadMore$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; with the resume flag set, onLoadMore works from the
        // state held in this continuation.
        Object onLoadMore = this.this$0.onLoadMore(null, this);
        TraceLogger.endTrace("SeriesVipSubscriptionViewModel@bda1.onLoadMore$1");
        return onLoadMore;
    }
}
