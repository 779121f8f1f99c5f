/*
 * Continuation saved across the suspensions of the body view model's data display path. It holds
 * two intermediate values, a payload, the resumed data and a step label. On resume it records the
 * data, sets the sign bit of label, and calls refreshPanelState again with three nulls and itself,
 * inside trace markers.
 */
package app.ui;

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel", f = "RechargePanelBodyViewModel.kt", l = {831, 832}, m = "showData")
public final class ShowDataContinuation extends ContinuationImpl {
    public Object extra;
    public Object value;
    public RechargePayload payload;
    public Object data;
    public int label;

    public final RechargePanelBodyViewModel viewModel;

    public ShowDataContinuation(RechargePanelBodyViewModel rechargePanelBodyViewModel, Continuation<? super ShowDataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = rechargePanelBodyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.showData$1");
        this.data = obj;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit: a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object access$refreshPanelState = this.viewModel.refreshPanelState(null, null, null, this);
        TraceLogger.end("RechargePanelBodyViewModel@d42d.showData$1");
        return access$refreshPanelState;
    }
}
