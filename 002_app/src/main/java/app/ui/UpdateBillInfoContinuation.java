/*
 * Resumes the suspended updateBillInfoData call of OrderSubmitAssemViewModel. It records the
 * delivered result, marks label, and calls the method again with itself as the continuation inside
 * a trace section, returning whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

@ContinuationMetadata(className = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel", fileName = "OrderSubmitAssemViewModel.kt", lines = {3285, 3334}, methodName = "updateBillInfoData")
public final class UpdateBillInfoContinuation extends ContinuationBase {
    // Apart from result and label, no field is written in this class; they are public, so code
    // holding this continuation, such as updateBillInfoData, can read and write them.
    public boolean isAddressChanged;
    public boolean isNormalFlow;
    public boolean isForced;
    public boolean isCouponApplied;
    public boolean isUpdated;
    public AddonOrderData orderDraft;
    public BillInfoData updatedBillInfo;
    public Object result;
    public ChangeInfo changeInfo;
    public boolean isRetry;
    public BillInfoData billInfoData;
    public ValueRef resultRef;
    public BillInfoRequest billInfoRequest;
    public BillInfoState paymentState;
    public boolean isTaxIncluded;
    public int savedInt;
    public int label;
    public final OrderSubmitAssemViewModel viewModel;

    public UpdateBillInfoContinuation(OrderSubmitAssemViewModel orderSubmitAssemViewModel, CoroutineContinuation<? super UpdateBillInfoContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = orderSubmitAssemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("OrderSubmitAssemViewModel@f79d.updateBillInfoData$1");
        this.result = obj;
        // Only the sign bit is set; the lower bits of label keep whatever value they already held.
        this.label |= Integer.MIN_VALUE;
        // All arguments except this continuation are null or false, so state needed on resume has
        // to come from this object's fields or the view model.
        Object updateBillInfoData = this.viewModel.updateBillInfoData(null, null, false, false, false, null, false, null, this);
        TraceLogger.endSection("OrderSubmitAssemViewModel@f79d.updateBillInfoData$1");
        return updateBillInfoData;
    }
}
