package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS91S0110000_16_I1

internal suspend fun updateBillInfoCoroutine(
    billInfo: BillInfoData,
    skipActivation: Boolean,
    viewModel: OrderSubmitAssemViewModel,
    showPrivacyPopup: Boolean,
) {
    TraceLogger.beginSection("OrderSubmitAssemViewModel@f79d.updateBillInfoData$2")
    if (OrderPaymentUtils.isBillInfoPending(billInfo) && skipActivation.not()) {
        viewModel.awaitPendingBillInfo()
        viewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(271))

        billInfo.privacyPopup?.let {
            if (showPrivacyPopup) {
                viewModel.setState(
                    AwS91S0110000_16_I1(
                        it,
                        (billInfo.exceptionUX != null),
                        31,
                    ),
                )
            }
        }

        if (viewModel.checkBillInfoException(billInfo)) {
            viewModel.hasHandledBillInfoException = true
        }
    }

    if (billInfo.exceptionUX == null) {
        val isProcessingCheckoutList = ActivateHelper.hasActivatablePayment(viewModel.currentBillInfo?.paymentMethods)
        val puiItem = viewModel.currentBillInfo?.paymentMethods?.popUpInfos
        if (isProcessingCheckoutList &&
            (
                (puiItem != null && ListUtils4.isNotEmpty(puiItem)) ||
                    viewModel.pendingActivationInfo != null
                )
        ) {
            CoroutineLauncher2.launch(viewModel, IoDispatcher.dispatcher, ordersSubmitBlock(viewModel))
        }
    }

    if (!showPrivacyPopup) {
        if (SettingsManager.getInstance().getBooleanValue(
                "pipo_tts_cashier_bnpl_activation_exception_ux",
                true,
            ) &&
            // Only for a response that is not chunked, or for its last chunk
            (
                billInfo.chunked != true ||
                    (billInfo.chunked == true && billInfo.lastChunk == true)
                ) &&
            !viewModel.hasHandledBillInfoException
        ) {
            billInfo.paymentMethods?.exceptionUX?.let { exceptionUX ->
                viewModel.pendingExceptionUX = exceptionUX
                viewModel.refreshExceptionUX(-1)
            }
        }
    }
    TraceLogger.endSection("OrderSubmitAssemViewModel@f79d.updateBillInfoData$2")
}
