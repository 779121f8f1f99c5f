/*
 * Runs the view model's loadSecondaryState inside a named trace section, ending the section once
 * the suspending call returns.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel

suspend fun handleIntentFourthCoroutine(model: WalletBottomFixedBodyViewModel) {
    TraceLogger.begin("WalletBottomFixedBodyViewModel@a7fe.handleIntent\$4")
    model.loadSecondaryState()
    TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.handleIntent\$4")
}
