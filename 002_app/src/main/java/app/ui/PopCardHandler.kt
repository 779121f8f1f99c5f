/*
 * Handles a popup card for the host. When FeatureGate is off, a flash-sale atmosphere stops the
 * refresh helper and returns; otherwise a refresh starts. The card is then reported, and it is
 * shown only when refresh is true.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

class PopCardHandler(val widget: ExplanationCardHost) {

    fun showPopupCard(vo: PopupCardVO, refresh: Boolean, source: String, requestId: String) {
        // When FeatureGate is on, neither refresh branch runs and the code goes straight to
        // reporting.
        if (!FeatureGate.isEnabled()) {
            if (vo.flashSaleAtmosphereInfo != null) {
                widget.refreshHelper.let { holder ->
                    PaymentLogger.log("stop refresh")
                    holder.isRefreshing = false
                }
                return
            } else {
                widget.refreshHelper.startRefresh()
            }
        }

        val productId = vo.productId.toString()
        val roomId = widget.room?.idStr
        val isAnchor = widget.isAnchor
        val currentVO = widget.cardViewModel().currentCard
        // The last flag is true when the price text differs from the current card's. This includes
        // the case where no card is shown and the new price is non-null.
        ExplanationReporter.reportPopupCard(
            productId,
            roomId,
            source,
            requestId,
            isAnchor,
            vo.formatAvailablePrice != currentVO?.formatAvailablePrice
        )
        if (refresh) {
            widget.cardViewModel().showCard(vo, source)
        }
    }
}
