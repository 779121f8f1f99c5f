/*
 * Runs the view model's loadWalletState inside a named trace section, ending the section once the
 * suspending call returns.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel

suspend fun handleIntentThirdCoroutine(model: WalletBottomFixedBodyViewModel) {
    TraceLogger.begin("WalletBottomFixedBodyViewModel@a7fe.handleIntent\$3")
    model.loadWalletState()
    TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.handleIntent\$3")
}
