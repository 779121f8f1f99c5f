/*
 * Continuation saved across a suspension inside the body view model. It keeps a timeout, the
 * resumed data and a step label. On resume it stores the incoming value, sets the sign bit of
 * label, and re-enters the view model's fetchStrategyWithTimeout with this object, inside trace
 * markers, returning that call's result.
 */
package app.ui;

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel", f = "RechargePanelBodyViewModel.kt", l = 639, m = "loadCacheOnTimeout")
public final class LoadCacheOnTimeoutContinuation extends ContinuationImpl {
    public long timeout;
    public Object data;
    public int label;

    public final RechargePanelBodyViewModel viewModel;

    public LoadCacheOnTimeoutContinuation(RechargePanelBodyViewModel rechargePanelBodyViewModel, Continuation<? super LoadCacheOnTimeoutContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = rechargePanelBodyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.loadCacheOnTimeout$1");
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and the long argument is 0L here; this object is passed as
        // the continuation.
        Object access$fetchStrategyWithTimeout = this.viewModel.fetchStrategyWithTimeout(null, 0L, this);
        TraceLogger.end("RechargePanelBodyViewModel@d42d.loadCacheOnTimeout$1");
        return access$fetchStrategyWithTimeout;
    }
}
