/*
 * Applies the outcome of one card load started by SeaFeedLynxCardView, and only while its captured
 * loadToken still equals the host's. On success it stores the card in the manager under a CardKey
 * built from the params' card type, shows the pop card and passes true to the host loadJob's
 * LJJLIIIJJIZ; otherwise it passes false.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

class CardLoadCallback(
    val loadToken: Int,
    val host: SeaFeedLynxCardView,
    val cardManager: LynxCardManager,
    cardView: LynxPinCardOverflowView,
    val cardVo: PopupCardVO
) : LoadCallback {
    val cardView: LynxPopCardBaseView = cardView

    override fun onPrepare() {
    }

    override fun onLoaded(
        success: Boolean,
        error: String?,
        params: LynxCardLoadParams?,
        card: LynxCard?
    ) {
        // A newer load or a destroy has replaced this one
        if (loadToken != host.loadToken) return
        if (success && card != null) {
            val key = params?.let { CardKey(it.cardType) }
            // Set even when params is null, which clears the current key without storing the card.
            cardManager.currentKey = key
            if (key != null) {
                cardManager.cards[key] = card
            }
            cardView.show(cardVo, null, { host.onDestroy() }, true, false, 0)
            host.loadJob?.LJJLIIIJJIZ(true)
        } else {
            host.loadJob?.LJJLIIIJJIZ(false)
        }
    }
}
