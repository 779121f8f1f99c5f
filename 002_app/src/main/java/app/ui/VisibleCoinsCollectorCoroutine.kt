/*
 * Collects the wallet assets flow and passes each emission's visible coins to the coin slot; the
 * trace section ends only when collection completes.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel

suspend fun visibleCoinsCollectorCoroutine(model: WalletBottomFixedBodyViewModel) {
    TraceLogger.begin("WalletBottomFixedBodyViewModel@a7fe.<init>\$1")
    model.walletDataSource.assetsFlow().prepared()
        .collect { assets ->
            model.coinSlot.update(model, assets.visibleCoins)
        }
    TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.<init>\$1")
}
