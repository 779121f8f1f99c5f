/*
 * Every dialog outcome (cancel, dismiss, confirm, confirm-again) ends in model.bindCard(). Only
 * dismiss first sets the model state to its array through setStateImmediate.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel

class CCDCAddCardCallback(private val model: CCDCAddCardViewModel) : CashierDialogCallback {
    override fun onCancel() {
        model.bindCard()
    }
    override fun onDismiss() {
        model.setStateImmediate { it.array }
        model.bindCard()
    }
    override fun onConfirm() {
        model.bindCard()
    }
    override fun onConfirmAgain() {
        model.bindCard()
    }

}
