/*
 * Resumes the suspended checkAndUpdateBillInfoDataNormal call of OrderSubmitAssemViewModel. It
 * stores the delivered result and calls that method again with this object as its continuation,
 * wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

@ContinuationMetadata(className = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel", fileName = "OrderSubmitAssemViewModel.kt", lines = 2863, methodName = "checkAndUpdateBillInfoDataNormal")
public final class CheckAndUpdateBillInfoContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final OrderSubmitAssemViewModel viewModel;

    public CheckAndUpdateBillInfoContinuation(OrderSubmitAssemViewModel orderSubmitAssemViewModel, CoroutineContinuation<? super CheckAndUpdateBillInfoContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = orderSubmitAssemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("OrderSubmitAssemViewModel@f79d.checkAndUpdateBillInfoDataNormal$1");
        this.result = obj;
        // Sets only the sign bit, leaving the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Every argument but the last is a fixed null or false, so whatever the method needs on
        // resume must come from this object or the view model.
        Object checkAndUpdateBillInfoDataNormal = this.viewModel.checkAndUpdateBillInfoDataNormal(null, null, false, false, false, null, false, null, this);
        TraceLogger.endSection("OrderSubmitAssemViewModel@f79d.checkAndUpdateBillInfoDataNormal$1");
        return checkAndUpdateBillInfoDataNormal;
    }
}
