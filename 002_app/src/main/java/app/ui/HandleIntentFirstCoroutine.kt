/*
 * Runs the view model's loadBalanceState inside a named trace section, ending the section once the
 * suspending call returns.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel

suspend fun handleIntentFirstCoroutine(model: WalletBottomFixedBodyViewModel) {
    TraceLogger.begin("WalletBottomFixedBodyViewModel@a7fe.handleIntent\$1")
    model.loadBalanceState()
    TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.handleIntent\$1")
}
