/*
 * Runs the view model's startExpiryTimer inside a named trace section, ending the section once the
 * suspending call returns.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel

suspend fun handleIntentSecondCoroutine(model: WalletBottomFixedBodyViewModel) {
    TraceLogger.begin("WalletBottomFixedBodyViewModel@a7fe.handleIntent\$2")
    model.startExpiryTimer()
    TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.handleIntent\$2")
}
