/*
 * Runs as a no-argument function that opens the cashier for the current session through a
 * BlockSelectionHost. Invoking it packs the session key, payment data and config into
 * CashierEnterParams. It wraps the session's show and dismiss callback lists in a CashierLifecycle
 * and builds a CallbackSet2 that writes results back into the payment data and the session. All of
 * these go to enterCashier, and afterwards the host is recorded as the session's active cashier if
 * the chosen option is selected.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierEnterParams
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption

class CashierEnterAction(
    val session: CashierSession2,
    val paymentData: PaymentData3,
    val onClose: () -> Unit,
    val cashierHost: BlockSelectionHost,
    val enterCallback: SelectionTracker,
    val selectedOption: PaymentOption,
    val flags: Int,
    val autoSelect: Boolean,
    val view: CashierView,
) : () -> Unit {

    override fun invoke() {
        val key = session.key
        val enterParams = CashierEnterParams(
            key.payRequestId,
            key,
            paymentData,
            null,
            CashierCardInfo(
                paymentData.currentPaymentData.paymentOptions,
                ActionType.CONTINUE,
                CardFormModel.OSP
            ),
            session.config,
            CashierMode.LEGACY,
            CashierCallbacks(
                onClose,
                session.nodeFactory,
                session.onDismiss
            ),
            null
        )
        val lifecycle = CashierLifecycle(
            { session.onShowCallbacks.forEach { callback -> callback() } },
            { session.onDismissCallbacks.forEach { callback -> callback() } },
            { session.hideNoSelectionHint() },
            { },
            { }
        )
        val callbacks = CallbackSet2(
            { newOption ->
                paymentData.updateCurrentPaymentOption(newOption)
                // Closing runs after the new option is stored in paymentData.
                onClose()
            },
            { session.currentPayState?.setShowLoadingDialog(true) },
            { session.onDismiss() },
            { session.currentPayState = paymentData },
            { session.hideNoSelectionHint(); onClose() }
        )
        cashierHost.enterCashier(
            enterParams, null, callbacks, lifecycle,
            enterCallback,
            selectedOption,
            flags,
            autoSelect,
            paymentData.currentPaymentData.payButtonState
        )
        if (selectedOption.isSelected()) {
            // Only the first selected host is kept, so a host already recorded is never replaced.
            if (session.activeCashier == null) {
                session.activeCashier = cashierHost
            }
        }
    }
}
