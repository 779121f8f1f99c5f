/*
 * Suspends while collecting the view model's coinFlow through FlowCollector2, handing each item to
 * CoinCollectLambda; the trace section closes only after collect returns normally.
 */
package app.ui

import app.lambda.CoinCollectLambda
import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel

suspend fun WalletBottomBodyCollectJob(model: WalletBottomFixedBodyViewModel) {
    TraceLogger.begin("WalletBottomFixedBodyViewModel@a7fe.<init>\$2")
    val coinFlow = model.coinFlow
    val collector = FlowCollector2(coinFlow, 1)
    collector.collect(CoinCollectLambda(model, 9))
    TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.<init>\$2")
}
