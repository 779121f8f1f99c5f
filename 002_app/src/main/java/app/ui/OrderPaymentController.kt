/*
 * Acts as the PaymentMethodHost and chunk-source provider for order submission, backed by an
 * OrderSubmitAssemViewModel. Payment info and flag B are read straight from the view model. The
 * method selection and a one-shot flag are kept here: updatePaymentMethods replaces both, and
 * getFlagA hands the flag out once. Both payment-info callbacks push a new PaymentFlowState and
 * rebuild the tracking parameter map from the bill and payment info. The skip decision comes from
 * a policy looked up on the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.concurrent.CopyOnWriteArrayList

class OrderPaymentController(model: OrderSubmitAssemViewModel) : BaseOspDelegate(), PaymentMethodHost, ChunkSourceProvider {
    val viewModel: OrderSubmitAssemViewModel = model
    /**
     * Starts as a default instance; updatePaymentMethods replaces the whole object, and nothing
     * here changes its fields in place.
     */
    var selectionState: PaymentSelectionState2 = PaymentSelectionState2()
    /**
     * Null means no flag is pending; a value set by updatePaymentMethods stays here until the next
     * getFlagA.
     */
    var pendingFlag: Boolean? = null

    // Returns the pending flag once and clears it
    override fun getFlagA(): Boolean? {
        val flag = pendingFlag
        pendingFlag = null
        return flag
    }
    override fun getPaymentInfo(): PaymentInfo? = viewModel.paymentInfo
    override fun getFlagB(): Boolean? = viewModel.paymentFlag
    override fun onPaymentInfoChanged(billInfoData: BillInfoData?, paymentInfo: PaymentInfo?) {
        setState { PaymentFlowState(paymentInfo) }
        fillTrackingParams(billInfoData, paymentInfo)
    }
    override fun updatePaymentMethods(
        selectedPaymentMethod: PaymentMethod?,
        storedPaymentSelected: Boolean,
        allPaymentMethods: CopyOnWriteArrayList<PaymentMethod?>?,
        flagA: Boolean?
    ) {
        selectionState = PaymentSelectionState2(selectedPaymentMethod, storedPaymentSelected, allPaymentMethods)
        pendingFlag = flagA
    }
    override fun getPaymentState() = selectionState
    override fun refreshPaymentState(paymentInfo: PaymentInfo?, billInfoData: BillInfoData?, forceSync: Boolean) {
        setState { PaymentFlowState(paymentInfo) }
        fillTrackingParams(billInfoData, paymentInfo)
    }
    override fun shouldSkipRefresh(billInfoData: BillInfoData?): Boolean {
        // Falls back to DefaultPaymentPolicy when the lookup returns null.
        val policy = viewModel.dF2(CheckoutStateDelegate::class.java) ?: DefaultPaymentPolicy
        val canApply = policy.canApply(billInfoData)
        val mustWait = policy.mustWait()
        // Skips when the policy rejects this bill info or asks to wait; both checks are evaluated
        // before the result is combined.
        return !canApply || mustWait
    }
    override fun createChunkSource(): ChunkSource {
        // Each call returns a fresh state with no payment info.
        return PaymentFlowState(null)
    }
    fun fillTrackingParams(billInfoData: BillInfoData?, paymentInfo: PaymentInfo?) {
        (trackParams as LinkedHashMap<String, Any>).apply {
            // Clearing first ensures that keys from a previous call never survive into the new
            // parameters.
            clear()
            val methods = billInfoData?.paymentMethods?.paymentMethods
            // Booleans are stored as 1 or 0.
            this["is_cod_available"] = if (CollectionUtils5.isCodAvailable(methods)) 1 else 0
            val optionCodes = mutableListOf<String>()
            // Only the first recommendMethodShowCount display methods contribute codes, or the
            // first 3 when that count is null; e.g. four methods with codes a, b, c, d and a count
            // of 2 give "a,b".
            billInfoData?.paymentMethods?.getDisplayMethods()?.forEachIndexed { index, method ->
                if (index < (billInfoData.paymentMethods?.recommendMethodShowCount ?: 3)) optionCodes.add(method.getTrackingCode())
            }
            this["payment_option"] = if (optionCodes.isEmpty()) "" else optionCodes.joinToString(",")
            this["pay_type"] = paymentInfo?.paymentMethod?.getTrackingCode() ?: ""
            // This depends only on a selected method being present, so it is 1 even when pay_type
            // fell back to an empty code.
            this["is_pay_info_complete"] = if (paymentInfo?.paymentMethod != null) 1 else 0
        }
    }
}
