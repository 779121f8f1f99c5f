/*
 * Handles actions raised by the dynamic anchor view of a search live card, reading tracking data
 * that the anchor binding stored on the view holder. "onAnchorClick" first offers the click to the
 * ecom search service as a product click and falls back to clicking the live video view.
 * "reportTrack" merges card and action parameters, fills missing ids and reports a tracking event.
 * Any other action name is ignored.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.model.Action

class SearchLiveAnchorClickHandler(val viewHolder: SearchLiveWithVideoItemViewHolder) :
    ActionHandler {

    override fun handleAction(view: View, action: Action) {
        when (action.name) {
            "onAnchorClick" -> {
                val auctionType = viewHolder.logParams?.get("auction_type")?.toString()
                // A product click is tried only when the auction_type check passes; otherwise the
                // click goes straight to the video view.
                val shouldTrack = !isNullOrEmpty(auctionType)
                if (shouldTrack) {
                    // With no live product data held, the current video is wrapped instead; only
                    // the first product is ever passed on.
                    val data = viewHolder.liveProductData
                        ?: viewHolder.currentAweme?.let { LiveProductData(it) }
                    val product = data?.aweme?.productsInfo?.firstOrNull()
                    if (product != null && EcomSearchServiceHolder.getService().onLiveProductClick(
                            SearchLiveDynamicProductAnchorClickContext(
                                product = product,
                                liveProductData = data,
                                topLiveData = viewHolder.topLiveData,
                                livePlayerTag = viewHolder.videoView.livePlayerTag,
                                entranceForm = "search_live_shownow_banner",
                                itemView = view,
                                btm = "a2270.b6880.c8929.d2722_i${viewHolder.position}_w2405",
                                pageFinder = PageFinder.via(view),
                                ecGeneralScene = EcGeneralScene.LIVE_AGGREGATED_CARD,
                                context = viewHolder.itemView.context,
                                onMobSearchResultClick = viewHolder::mobSearchResultClick,
                                onEnterLiveByMultiLiveCard = viewHolder::onEnterLiveByMultiLiveCard,
                                onLongPressFeedBack = viewHolder::onLongPressFeedBack,
                                getLastFromGroupId = viewHolder::getLastFromGroupId,
                                enableLocalProductClickTrack = false
                            )
                        )
                    ) {
                        // The click ends here only when a product exists and the service returns
                        // true for it.
                        return
                    }
                }
                // Not handled as a product click: let the live player handle the click.
                viewHolder.videoView.callOnClick()
            }
            "reportTrack" -> {
                // Null values are dropped and the rest turned to strings. Later puts win, so
                // mergedParams override action params, which override card log params: logParams
                // entrance_form "a" with action params entrance_form "b" gives "b".
                val paramsMap = viewHolder.logParams?.filterValues { it != null }
                    ?.mapValues { it.value.toString() }.orEmpty().toMutableMap()
                val extraParams = action.params?.filterValues { it != null }
                    ?.mapValues { it.value.toString() }.orEmpty().toMutableMap()
                val mergedParams = action.mergedParams
                if (mergedParams != null) {
                    extraParams.putAll(mergedParams)
                }
                paramsMap.putAll(extraParams)

                val cardKey = viewHolder.itemView.cardKey
                // runCatching turns a thrown lookup into null, and orEmpty turns that into "".
                val lastFromGroupId =
                    runCatching {
                        LiveCardDefaultDI.testLocalDebugLogService().cachedValue()?.current()?.groupId
                    }.getOrNull().orEmpty()
                // An existing non-empty last_from_group_id is kept. Otherwise the card key is used
                // when non-empty, then the cached group id, possibly "".
                val resolvedGroupId = cardKey.takeIf { !it.isNullOrEmpty() } ?: lastFromGroupId
                paramsMap["last_from_group_id"] =
                    paramsMap["last_from_group_id"]?.takeIf { it.isNotEmpty() } ?: resolvedGroupId
                // An absent or empty entrance_form becomes "live_cell".
                paramsMap["entrance_form"] =
                    paramsMap["entrance_form"]?.takeIf { it.isNotEmpty() } ?: "live_cell"

                val eventName = paramsMap["eventName"].orEmpty()
                val logMessage =
                    "dynamic anchor reportTrack, eventName=$eventName, lastFromGroupId=${paramsMap["last_from_group_id"].orEmpty()}, params=$paramsMap"
                // Without a non-blank "eventName" entry nothing is reported; the entry itself
                // stays in the params that are sent.
                if (eventName.isBlank()) {
                    return
                }

                // Same tracking string as the click path, with the holder position embedded.
                val btm = "a2270.b6880.c8929.d2722_i${viewHolder.position}_w2405"
                val finder = PageFinder.via(view)
                EventReporter.report(finder, eventName, btm, paramsMap)
            }
        }
    }
}
