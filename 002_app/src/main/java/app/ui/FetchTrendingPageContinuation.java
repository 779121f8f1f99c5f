/*
 * Keeps the suspended state of SeriesVipSubscriptionViewModel.fetchTrendingPage between suspension
 * and resumption. The step sits in label and one saved int local in I$0. When the awaited value
 * arrives, invokeSuspend stores it in result and calls the function again with this object so it
 * picks up where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel", f = "SeriesVipSubscriptionViewModel.kt", l = {789}, m = "fetchTrendingPage")
public final class FetchTrendingPageContinuation extends ContinuationImpl {
    public Object result;
    public int I$0;
    public int label;
    public final /* synthetic */ SeriesVipSubscriptionViewModel this$0;

    public FetchTrendingPageContinuation(SeriesVipSubscriptionViewModel seriesVipSubscriptionViewModel, Continuation<? super FetchTrendingPageContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesVipSubscriptionViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("SeriesVipSubscriptionViewModel@bda1.fetchTrendingPage$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The 0 and null arguments are placeholders; with the resume flag set, the function works
        // from the state saved here.
        Object fetchTrendingPage = this.this$0.fetchTrendingPage(0, null, this);
        TraceLogger.endTrace("SeriesVipSubscriptionViewModel@bda1.fetchTrendingPage$1");
        return fetchTrendingPage;
    }
}
