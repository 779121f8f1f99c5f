/*
 * Keeps the suspended state of SeriesVipSubscriptionViewModel.awaitMarketplacePrices so the call
 * can resume later. The view model saves its step in label and two long locals in J$0 and J$1.
 * When the awaited value arrives, invokeSuspend stores it in result and calls the same function
 * again with this object, so it carries on where it stopped.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel", f = "SeriesVipSubscriptionViewModel.kt", l = {809}, m = "awaitMarketplacePrices")
public final class AwaitPricesContinuation extends ContinuationImpl {
    public Object result;
    // J$0 and J$1 carry the function's two long locals across the suspension.
    public long J$0;
    public long J$1;
    public int label;
    public final /* synthetic */ SeriesVipSubscriptionViewModel this$0;

    public AwaitPricesContinuation(SeriesVipSubscriptionViewModel seriesVipSubscriptionViewModel, Continuation<? super AwaitPricesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesVipSubscriptionViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("SeriesVipSubscriptionViewModel@bda1.awaitMarketplacePrices$1");
        this.result = obj;
        // The sign bit marks the call as a resume of this continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object awaitMarketplacePrices = this.this$0.awaitMarketplacePrices(0L, this);
        TraceLogger.endTrace("SeriesVipSubscriptionViewModel@bda1.awaitMarketplacePrices$1");
        return awaitMarketplacePrices;
    }
}
