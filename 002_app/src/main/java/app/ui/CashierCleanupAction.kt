/*
 * Tears down a cashier session when run as a no-argument callback. It logs a close event, makes
 * the host sheet draggable again, dismisses queued dialogs and releases the cashier. It then
 * resets the assem's fields, the fragment's result hooks and the view model to their starting
 * values.
 */
package app.ui

import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem
import com.bytedance.tux.sheet.sheet.TuxSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CashierCleanupAction(private val assem: TTPayCashierAssem) : () -> Unit {
    override fun invoke() {
        assem.getEventLogger().log("close")
        val hostFragment = assem.getCashierFragment()?.getHostFragment()
        if (hostFragment != null) {
            // Let the sheet be dragged again once the cashier is closed
            val behavior = SheetBehaviors.find(hostFragment)
            // Only these two behavior types are handled; any other behavior, or null, leaves
            // dragging unchanged.
            if (behavior is TuxSheetBehavior<*>) {
                behavior.draggable = true
            } else if (behavior is BottomSheetBehavior<*>) {
                behavior.isDraggable = true
            }
        }
        assem.clearViews()
        // pollLast takes from the tail, so dialogs are dismissed newest first until the stack is
        // empty.
        while (!assem.dialogStack.isEmpty()) {
            assem.dialogStack.pollLast()?.dismiss()
        }
        assem.resetListeners()
        val cashier = assem.cashier
        if (cashier != null) {
            assem.getHostView().context
            cashier.release()
        }
        // Cleared after release so later code finds no released cashier still attached.
        assem.cashier = null
        assem.cashierView = null
        assem.hasSubmitted = false
        assem.cashierAttached = false
        assem.pendingOrder = null
        assem.pendingPayment = null
        // A fresh session built with 0 replaces the old one instead of mutating it.
        assem.session = CashierSession(0)
        assem.selectedMethod = null
        assem.selectedMethodState.value = null
        assem.paymentResultState.value = null
        assem.resultShown = false
        assem.lastResult = null
        assem.loadingState.value = false
        assem.lastError = null
        assem.retrying = false
        assem.phaseState.value = CashierPhase.UNKNOWN
        assem.pendingAction = null
        val cashierFragment = assem.getCashierFragment()
        if (cashierFragment != null) {
            cashierFragment.pendingResult = null
            cashierFragment.resultCallback = null
            cashierFragment.getHostFragment()?.resetSheet()
        }
        val viewModel = assem.getViewModel()
        viewModel.started = false
        viewModel.openTimestamp = 0L
        viewModel.renderTimestamp = 0L
        viewModel.submitTimestamp = 0L
        // Replaces the whole state with a default CashierStep, dropping any pending message, order
        // or deadline.
        viewModel.setState { CashierStep() }
    }
}
