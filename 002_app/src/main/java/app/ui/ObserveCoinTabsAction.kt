/*
 * Subscribes two observers to the coin tab view model's state, sending the first to
 * CoinTabBubbleRenderer.onFirstTabStateChanged and the second to onSecondTabStateChanged.
 */
package app.ui

import com.bytedance.touchpoint.core.bottomtabbubble.CoinTabViewModel

class ObserveCoinTabsAction : Function0<Unit> {
    override fun invoke() {
        CoinTabViewModel.observeState(
            CoinTabViewModelHolder.viewModel,
            CoinTabFirstObserver.instance,
        ) { CoinTabBubbleRenderer.onFirstTabStateChanged(it) }
        CoinTabViewModel.observeState(
            CoinTabViewModelHolder.viewModel,
            CoinTabSecondObserver.instance,
        ) { CoinTabBubbleRenderer.onSecondTabStateChanged(it) }
    }
}
