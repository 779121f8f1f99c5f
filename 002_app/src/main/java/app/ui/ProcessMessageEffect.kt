/*
 * Shows a non-blank error message from the state in a dialog, then clears messageInCash.
 */
package app.ui

import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem

fun processMessageEffect(
    assem: TTPayCashierAssem,
    state: CashierStep,
) {
    val errorMessage = state.errorMessage
    if (errorMessage.isNullOrBlank()) return
    assem.showErrorDialog(errorMessage)
    assem.getViewModel().setState { copy(messageInCash = null) }
}
