/*
 * Handles Anole component events for a search shop ad card, with a required logger and a Boolean
 * callback. A header click sends false to the callback and then logs, while an anchor click passes
 * the same callback into handleAnchorClick, which sends true. Other component types and event
 * models are ignored.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SearchAdEventCallbackImpl(
    val callback: Function1<Boolean, Unit>?,
    val logger: SearchAdEventLogger,
    val aweme: Aweme?
) : SearchAdEventCallback {
    override fun onComponentEvent(
        event: AnoleEvent,
        sink: AnoleEventSink?
    ) {
        val model: AnoleComponentModel = sink?.getComponentModel() ?: return
        if (event is AnoleCommonEvent) {
            when (model.type) {
                "search_shop_ad_card_header" -> {
                    // false marks a header click, as opposed to the true that handleAnchorClick
                    // sends for anchor clicks.
                    callback?.invoke(false)
                    logger.logAd(AdEventDefinitions.instance.resultAdClickShopCardHeader)
                }

                else -> {}
            }
        } else if (event is AnoleJsbEvent) {
            when (val jsbEventModel = event.model) {
                is ProductImageEvent -> logger.logAd(AdEventDefinitions.instance.resultAdClickShopImage) {
                    "已降级 电商广告pal anchor - click product_image, index:${jsbEventModel.index}"
                }
                is AnchorClickEvent -> {
                    SearchAdViewHelper.handleAnchorClick(logger, jsbEventModel, model, callback)
                }
                is AnchorShowEvent -> {
                    SearchAdViewHelper.trackOptSellingPointShow(aweme, logger, jsbEventModel)
                }
                else -> {}
            }
        }
    }
}
