/*
 * Turns cart, checkout, product-page and button tracking calls from TrackingChannel into ad
 * events. Each method first writes a debug line under the "tracking" tag. It then calls
 * adLogger.logAd with an event type picked for that call and the adData given at construction.
 * Inside the builder block it adds the attribution result through from(result) and the method's
 * own parameters through a matching builder call. Both fields are fixed at construction, so every
 * event from one instance carries the same adData.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData

/**
 * 广告渠道埋点实现，将所有事件转换为广告事件。
 */
class AdChannelTracker(
    private val adLogger: UcpTrackingLogger,
    private val adData: CommonAdData
) : TrackingChannel {

    override fun logPdpCartIconClick(result: CartAttributionResult, paymentData: PaymentData2) {
        UcpLogger.d("tracking", "adChannel logPdpCartIconClick")
        adLogger.logAd(PdpCartIconAdType, adData) {
            from(result)
            paymentData(paymentData)
        }
    }

    override fun logVisitWebsiteClick(
        result: CartAttributionResult,
        visitParams: VisitWebsiteTrackParams
    ) {
        UcpLogger.d("tracking", "adChannel logVisitWebsiteClick page=${visitParams.pageName}")
        adLogger.logAd(UcpVisitWebsiteEvent, adData) {
            from(result)
            visitWebsite(visitParams)
        }
    }

    override fun logCartConfirmResult(
        result: CartAttributionResult,
        cc: CartConfirmResultTrackParams
    ) {
        UcpLogger.d("tracking", "adChannel logCartConfirmResult isSuccess=${cc.isSuccess}")
        adLogger.logAd(CartConfirmEvent, adData) {
            from(result)
            cartConfirm(cc)
        }
    }

    override fun logCartCheckoutClick(
        result: CartAttributionResult,
        cd: CartCheckoutClickTrackParams
    ) {
        UcpLogger.d(
            "tracking",
            "adChannel logCartCheckoutClick checkoutType=${cd.checkoutType} destination=${cd.checkoutDestination}"
        )
        // The page is fixed to "cart" because the checkout params carry no page name, so every
        // checkout click is logged as a cart-page button click.
        adLogger.logAd(ShopButtonClickEvent.eventForPage("cart"), adData) {
            from(result)
            cartCheckoutClick(cd)
        }
    }

    override fun logRemoveConfirmShow(result: CartAttributionResult, orderData: OrderData2) {
        UcpLogger.d("tracking", "adChannel logRemoveConfirmShow")
        adLogger.logAd(RemoveConfirmAdType, adData) {
            from(result)
            orderData(orderData)
        }
    }

    override fun logButtonClick(params: ButtonClickTrackParams, result: CartAttributionResult) {
        UcpLogger.d(
            "tracking",
            "adChannel logButtonClick button=${params.buttonName} page=${params.pageName}"
        )
        // The event follows the caller's page, so pageName "cart" gives eventForPage("cart"). Here
        // the button params are added before from(result), the reverse of the other methods.
        adLogger.logAd(ShopButtonClickEvent.eventForPage(params.pageName), adData) {
            buttonClickTrack(params)
            from(result)
        }
    }
}
