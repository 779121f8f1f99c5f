/*
 * Keeps the suspended state of SeriesVipSubscriptionViewModel.resolveClientParamForPurchase
 * between suspension and resumption. No locals are saved here, only the step in label. When the
 * awaited value arrives, invokeSuspend stores it in result and calls the function again with this
 * object so it continues after its single suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.vip.viewmodel.SeriesVipSubscriptionViewModel", f = "SeriesVipSubscriptionViewModel.kt", l = {836}, m = "resolveClientParamForPurchase")
public final class ResolveClientParamContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SeriesVipSubscriptionViewModel this$0;

    public ResolveClientParamContinuation(SeriesVipSubscriptionViewModel seriesVipSubscriptionViewModel, Continuation<? super ResolveClientParamContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesVipSubscriptionViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("SeriesVipSubscriptionViewModel@bda1.resolveClientParamForPurchase$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both null arguments are placeholders; with the resume flag set, the function takes its
        // progress from this continuation.
        Object resolveClientParamForPurchase = this.this$0.resolveClientParamForPurchase(null, null, this);
        TraceLogger.endTrace("SeriesVipSubscriptionViewModel@bda1.resolveClientParamForPurchase$1");
        return resolveClientParamForPurchase;
    }
}
