/*
 * Switches a MiniOspViewModel to another payment method in one suspending pass. It resolves the
 * effective payment info, optionally posts an error message, applies the info, and builds a status
 * triple from it. When the change comes from osp, the triple is published at once. Otherwise the
 * bill info may first be reloaded and awaited, so the new status appears only after that reload.
 * The fromOsp flag is written to the view model before resolvePaymentInfo runs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel

/**
 * Coroutine body that switches the payment method of a [MiniOspViewModel].
 */
class ChangePaymentMethodCoroutine2(
    val viewModel: MiniOspViewModel,
    val fromOsp: Boolean,
    val oldPaymentInfo: PaymentInfo?,
    val newPaymentInfo: PaymentInfo?,
    val message: String?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("MiniOspViewModel@8f4.changePaymentMethod$1")
        viewModel.fromOspFlag = fromOsp
        // The resolved info can differ from newPaymentInfo because the old info and the flag also
        // go in. The log records the resolved value.
        val paymentInfo = viewModel.resolvePaymentInfo(oldPaymentInfo, fromOsp, newPaymentInfo)
        PaymentLogger.log("realPaymentInfo id:" + (paymentInfo?.paymentMethod?.id) + ", creditInfo: " + paymentInfo?.creditInfo)
        // isNullOrEmpty skips both null and an empty string, so neither touches errorStates.
        if (!message.isNullOrEmpty()) {
            ListUtils.update(viewModel.errorStates, true) { it.copy(message = message) }
        }
        // The extra event is logged only when the previous method has exactly this id, and its
        // text ends with the flag.
        if (oldPaymentInfo?.paymentMethod?.id == "pm_pi_ins_pipobnpl_c_d") {
            PaymentEventBus.logEvent(oldPaymentInfo?.paymentMethod, "osp change payment method, " + fromOsp)
        }
        viewModel.applyPaymentInfo(paymentInfo)
        val summary = PaymentEventBus.buildSummary(
            paymentInfo,
            viewModel.billInfoData?.paymentMethods,
            true,
            true
        )
        // The three parts of the summary fill status, stageName and chainId in both branches.
        val stage = summary.first
        val stageName = summary.second
        val chainId = summary.third
        if (fromOsp) {
            viewModel.setState { it.copy(status = stage, stageName = stageName, chainId = chainId) }
            MiniOspViewModel.updateState(viewModel, paymentInfo, false, "change_payment_method from osp", 6)
        } else {
            // The bill info is reloaded unless reloading is disabled and the payment method doesn't ask for it
            val reloadDisabled = SettingsManager2.getInstance().getBooleanValue(31744, "ec_osp_disable_reload_bill_info", true, false)
            // Example: with the setting false, bill info is always reloaded. With it true, the
            // reload happens only if shouldReloadBillInfo is true, and null counts as false.
            if (!reloadDisabled || paymentInfo?.paymentMethod?.shouldReloadBillInfo == true) {
                // awaitValue suspends until the reload finishes, so the setState below runs after
                // the reloaded bill info is in place.
                MiniOspViewModel.loadBillInfo(
                    viewModel,
                    true,
                    false,
                    false,
                    ChangeInfo(ChangeType.ADD_NEW_PAYMENT.value, null, null, null),
                    null,
                    92
                ).awaitValue()
            }
            viewModel.setState { it.copy(status = stage, stageName = stageName, chainId = chainId) }
            MiniOspViewModel.updateState(viewModel, paymentInfo, false, "change_payment_method not from osp", 6)
        }
        TraceLogger.end("MiniOspViewModel@8f4.changePaymentMethod$1")
    }
}
