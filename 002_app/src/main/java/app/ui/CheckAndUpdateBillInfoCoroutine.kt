package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS91S0110000_16_I1

internal suspend fun checkAndUpdateBillInfoCoroutine(
    billInfo: BillInfoData?,
    viewModel: OrderSubmitAssemViewModel,
    showPrivacyPopup: Boolean,
    isVoucherChange: Boolean,
    request: BillInfoRequest,
) {
    TraceLogger.beginSection("OrderSubmitAssemViewModel@f79d.checkAndUpdateBillInfoData$1$6")
    if (billInfo == null || OrderPaymentUtils.isBillInfoPending(billInfo)) {
        viewModel.awaitPendingBillInfo()
        billInfo?.privacyPopup?.let {
            if (showPrivacyPopup) {
                viewModel.setState(
                    AwS91S0110000_16_I1(
                        it,
                        (billInfo?.exceptionUX != null),
                        31,
                    ),
                )
            }
        }

        viewModel.checkBillInfoException(billInfo)
    }

    if (billInfo != null) {
        if (isVoucherChange && request.changeInfo?.changeType == ChangeType.PLUS_VOUCHER_CENTER.value) {
            viewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(846))
        }
    } else {
        viewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(846))
    }
    TraceLogger.endSection("OrderSubmitAssemViewModel@f79d.checkAndUpdateBillInfoData$1$6")
}
