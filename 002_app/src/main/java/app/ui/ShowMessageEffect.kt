/*
 * With a positive deadline and an order number, asks the current cashier for that order and
 * attaches or syncs it, then clears cardIdsJson.
 */
package app.ui

import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem

fun showMessageEffect(
    assem: TTPayCashierAssem,
    state: CashierStep,
) {
    // A zero or negative deadline returns early, so cardIdsJson stays set.
    if (state.deadlineMillis <= 0L) return
    val orderNo = state.orderNo
    if (orderNo != null) {
        val cashier = assem.cashier
        if (cashier != null) {
            cashier.requestOrder(orderNo, PayMethodType.DEFAULT, null)
            assem.observeCashier(cashier)
            assem.cashierAttached = false
            // Attach needs an existing view; without one, only the state is synced.
            if (assem.cashierView != null) {
                assem.attachCashier()
            } else {
                assem.syncCashierState()
            }
        }
    }
    assem.getViewModel().setState { copy(cardIdsJson = null) }
}
