/*
 * Continuation saved across the suspensions of the body view model's show-data-state path. It
 * keeps the product context, two products, a request, the resumed result and a step label. On
 * resume it stores the result, sets the sign bit of label, and calls selectPackageAndVoucher again
 * with four nulls and itself, bracketed by trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel", f = "RechargePanelBodyViewModel.kt", l = {868, 872}, m = "setShowDataState")
public final class ShowDataStateContinuation extends ContinuationImpl {
    public ProductContext productContext;
    public IapProduct secondaryItem;
    public ProductRequest request;
    public Object result;
    public IapProduct primaryItem;
    public int label;

    public final RechargePanelBodyViewModel viewModel;

    public ShowDataStateContinuation(RechargePanelBodyViewModel rechargePanelBodyViewModel, Continuation<? super ShowDataStateContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = rechargePanelBodyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.setShowDataState$1");
        this.result = obj;
        // Only the sign bit changes; the lower bits of label stay as they were, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object access$selectPackageAndVoucher = this.viewModel.selectPackageAndVoucher(null, null, null, null, this);
        TraceLogger.end("RechargePanelBodyViewModel@d42d.setShowDataState$1");
        return access$selectPackageAndVoucher;
    }
}
