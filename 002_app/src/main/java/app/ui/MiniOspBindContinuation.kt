package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS17S1400000_16_I1

class MiniOspBindContinuation(
    private val cellHost: CellHost,
    private val paymentMethod: PaymentMethod,
    private val cell: MiniOspPaymentInfoCell2,
    private val bindSessionKey: String,
    private val commuteType: CommuteType
) {

    suspend operator fun invoke(scope: Any?) {
        MethodTracer.begin("MiniOspPaymentInfoCell2@4188.showOtherSection\$1\$orderSubmitPaymentItemView\$1\$5\$2")
        val bindSuccess = PaymentBindHelper.bindPaymentMethod(
            cellHost.getContext(),
            paymentMethod?.id,
            paymentMethod?.bindInfo?.isNeedPrebindVerify,
            cell.getViewModel().billInfo?.paymentMethods?.consultationId,
            cell.getViewModel().sessionId,
            "order_submit",
            cell.getViewModel().billInfo?.preRiskParam,
            null,
            "order_submit",
            false,
            "mini_osp",
            null
        )
        if (bindSuccess) {
            val viewModel = cell.getViewModel()
            val onBindUrl = AwS17S1400000_16_I1(cellHost, paymentMethod, bindSessionKey, commuteType, cell, 1)
            if (paymentMethod != null) {
                // Use a bind url already known for this method, otherwise request one
                val bindInfoItem: BindInfoItem? = viewModel.bindInfoItemMap[paymentMethod.id]
                val bindUrl = bindInfoItem?.paymentMethodBindUrl
                if (!bindUrl.isNullOrEmpty()) {
                    onBindUrl.invoke(bindUrl)
                } else {
                    viewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(851))
                    viewModel.bindMethod(paymentMethod, false, onBindUrl)
                }
            }
        }
        MethodTracer.end("MiniOspPaymentInfoCell2@4188.showOtherSection\$1\$orderSubmitPaymentItemView\$1\$5\$2")
    }
}
