/*
 * Routes events from an Anole component sink into search-ad logging for one aweme. It branches
 * first on the event's class and then on the component's type string. Efficiency events log the
 * product-anchor show at most once per aweme, using an event-track state looked up through the
 * player's ad service, and they refresh ad info for the CTA component. Common events go to the
 * optional callback before click logging, and JSB events are handed to SearchAdViewHelper.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.ISearchAdEventLogger
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.Unit
import kotlin.jvm.functions.Function2

class SearchAdAnchorCallbackImpl(
    val aweme: Aweme?,
    logger: SearchAdEventLogger?,
    val callback: Function2<String,AnoleCommonEvent,Unit>?
) : SearchAdEventCallback {
    /**
     * Held as ISearchAdEventLogger, the type that SearchAdViewHelper's tracking methods accept.
     */
    val logger: ISearchAdEventLogger? = logger

    override fun onComponentEvent(
        event: AnoleEvent,
        sink: AnoleEventSink?
    ) {
        // With no sink, or a sink without a component model, the method returns before any
        // callback or logging.
        val anoleComponent = sink?.getComponentModel() ?: return
        if (event is EfficiencyEvent) {
            when (anoleComponent.type) {
                "search_product_anchor" -> {
                    // The state is keyed by aweme, and any null link in this chain leaves it null;
                    // then the check below passes and the show is logged without anything being
                    // recorded.
                    val eventTrackState = PlayerHolder.instance
                        .getAdService()
                        ?.getEventTrackStateStore()
                        ?.getEventTrackState(aweme)
                    LogUtils.log(
                        LogUtils.builder()
                            .append("logSearchAdAnoleAnchorShow eventTrackState?.trackedAnchorShow = ")
                            .append(eventTrackState?.trackedAnchorShow)
                    )
                    // 未上报过锚点展示时才上报
                    if (eventTrackState?.trackedAnchorShow != true) {
                        // An image-style anchor logs the show-card event; any other or missing
                        // anchor_style logs the second shop-anchor show event.
                        if (anoleComponent.data?.get("anchor_style") == AnchorStyle.IMAGE_ANCHOR.value) {
                            logger?.logAd(
                                AdEventDefinitions.instance.resultAdOtherShowCard
                            )
                        } else {
                            logger?.logAd(
                                AdEventDefinitions.instance.resultAdOtherShowShopAnchorTwo
                            )
                        }
                        // Marking the shared state after logging keeps later efficiency events for
                        // the same aweme from logging the show again.
                        eventTrackState?.trackedAnchorShow = true
                    }
                }

                "search_cta" -> {
                    // The CTA component refreshes ad info from the raw ad, and a null aweme passes
                    // null to the updater.
                    SearchAdServices.instance.getAdInfoUpdater().update(aweme?.awemeRawAd)
                }
            }
        } else if (event is AnoleCommonEvent) {
            // The callback receives every common event together with the component type, whatever
            // type-specific logging follows.
            callback?.invoke(anoleComponent.type, event)

            when (anoleComponent.type) {
                "search_product_anchor" -> {
                    if (anoleComponent.data?.get("anchor_style") == AnchorStyle.IMAGE_ANCHOR.value) {
                        logger?.logAd(
                            AdEventDefinitions.instance.resultAdClickShopAnchor
                        )
                    } else {
                        logger?.logAd(
                            AdEventDefinitions.instance.resultAdClickShopAnchorTwo
                        )
                    }
                }
                "search_enhanced_style_anchor" -> {
                    // Only the exact target anchor_image counts as an image click; every other
                    // target, including null, logs the title-text click.
                    if (event.clickTarget == "anchor_image") {
                            logger?.logAd(
                                AdEventDefinitions.instance.searchCardAdAnchorImgClick,
                            ) { "功效引导文化普组 商品锚点回流卡片图片点击" }
                    } else {
                        logger?.logAd(
                            AdEventDefinitions.instance.searchCardAdAnchorTxtClick
                        ) { "功效引导文化普组 商品锚点回流卡片主标题点击" }
                    }
                }
            }
        } else if (event is AnoleJsbEvent) {
            // Event models of any other class fall through without action.
            when (val jsbEventModel = event.model) {
                is AnchorShowEvent -> {
                    SearchAdViewHelper.trackOptSellingPointShow(aweme, logger, jsbEventModel)
                }
                is ProductImageEvent -> logger?.logAd(AdEventDefinitions.instance.resultAdClickShopImage) {
                    "已降级 电商广告pal anchor - click product_image, index:${jsbEventModel.index}"
                }
                is AnchorClickEvent -> {
                    // The callback argument is null here, so handleAnchorClick's callback step
                    // does nothing for this component.
                    SearchAdViewHelper.handleAnchorClick(logger, jsbEventModel, anoleComponent, null)
                }
            }
        }
    }
}
