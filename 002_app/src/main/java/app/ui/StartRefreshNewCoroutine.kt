/*
 * Refreshes a live-room popup card by requesting data for the scene in reqItem, checking it and
 * handing a new PopupCardVO to the UI. Scene 1001 calls fetchPop, 1002 calls fetchPopRefresh and
 * 1003 calls fetchPromotion, each through the PopCardRepository. The response must pass
 * PopCardDataChecker and the card-type match before it is cached, stamped with timing data and
 * turned into a VO. The VO goes to popupCardHandler first and then to the optional callback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import org.json.JSONObject
import webcast.data.oec_msg.ReqItem

/**
 * 开始刷新弹卡：按 reqItem.scene 请求数据，校验通过后组装 VO 并回调
 */
suspend fun startRefreshNew(
    owner: ExplanationCardSlotBase<*>,
    reqItem: ReqItem,
    manager: PopCardRepository,
    roomId: String,
    anchorId: String,
    isAnchor: Boolean,
    popCardVO: PopupCardVO,
    traceId: String?,
    requestType: Int,
    reportParams: JSONObject?,
    historyNextProductId: String?,
    callback: ((PopupCardVO) -> Unit)?
) {
    // Two clocks: begin comes from ClockUtil and feeds the report timestamps and clientStartTime,
    // while reqTs is wall-clock time used only for reqDuration.
    val begin = ClockUtil.nowMillis()
    val reqTs = System.currentTimeMillis()

    var responseHolder: ResponseHolder? = null
    // With no DI container, nothing is requested and neither the handler nor the callback runs.
    if (owner.diContainer == null) return
    var targetPath = ""
    when (reqItem.scene) {
        1001 -> {
            SearchLogger2.log("startRefresh: requestPop")
            val productId2 = "${popCardVO.productId}"
            val traceId2 = traceId ?: ""
            val fetchPop = manager.fetchPop(roomId, anchorId, productId2, traceId2, isAnchor)
            // fetchPop and fetchPromotion return the endpoint path with the holder, while scene
            // 1002 sets its path by hand; the path is later passed to showPopupCard.
            targetPath = fetchPop.second
            responseHolder = fetchPop.first
        }
        1002 -> {
            SearchLogger2.log("startRefresh: requestPopRefresh")
            targetPath = "/aweme/v1/oec/live/product/pop_refresh"
            val productId3 = "${popCardVO.productId}"
            val traceId3 = traceId ?: ""
            responseHolder = manager.fetchPopRefresh(requestType, roomId, anchorId, productId3, traceId3, isAnchor)
        }
        1003 -> {
            SearchLogger2.log("startRefresh: requestPromotion")
            val productId4 = "${popCardVO.productId}"
            val traceId4 = traceId ?: ""
            val fetchPromotion = manager.fetchPromotion(requestType, roomId, productId4, anchorId, traceId4, isAnchor)
            targetPath = fetchPromotion.second
            responseHolder = fetchPromotion.first
        }
        else -> return
    }
    if (responseHolder == null) return

    // A failed holder leaves response null, so popProductResp is null and the guard below returns.
    val response = if (responseHolder.isSuccess()) responseHolder.body as BaseResponse<PopProductResp>? else null
    val popProductResp = if (response != null) response.data else null

    val reqDuration = System.currentTimeMillis() - reqTs

    // 校验是否可展示：购物袋卡片、同一商品的卡片或同一 popCardId 的卡片
    val isVaid = popProductResp != null && (
        (popProductResp.cardType == 2 && popProductResp.shoppingBagList != null) ||
            (popProductResp.cardType == 1 && "${popCardVO.productId}" == popProductResp.product?.productId) ||
            (popProductResp.cardType == 99 && popCardVO.popCardId == popProductResp.popCardId)
        )

    val checkMsg = if (popProductResp != null) PopCardDataChecker.check(popProductResp) else null

    // 构建埋点参数补充耗时
    val current = ClockUtil.nowMillis()
    // These timestamps are written into the caller's JSONObject before validation, so they are
    // recorded even when the response is rejected.
    reportParams?.put("client_start_request_time", begin.toString())
    reportParams?.put("client_end_request_time", current.toString())

    // For example, cardType 1 whose product.productId differs from popCardVO.productId makes
    // isVaid false, so it returns here.
    if (popProductResp == null || checkMsg == null || !isVaid) {
        return
    }

    // 写缓存
    PopCardCache.put(responseHolder, roomId, false)
    // pin 卡读取缓存
    val orElse = if (PinCardConfigHelper.isPinCard(popProductResp)) {
        PopCardCache.get(responseHolder)
    } else {
        null
    }
    // Start time and report params are stamped on the response, so the VO and the response object
    // passed to create carry the same values.
    popProductResp.clientStartTime = begin
    popProductResp.reportParams = reportParams

    // 将弹卡数据回调到 UI 回调
    if (PopCardDataChecker.check(popProductResp) == null) return
    val resultVO = PopupCardVO.create(
        popProductResp.product ?: Product(),
        popProductResp.receiveTime,
        popProductResp.serverTime,
        popProductResp.flashSaleAtmosphereInfo,
        popProductResp.flashSaleControl,
        popProductResp.preheatAtmosphereInfo,
        popProductResp.bagIndex,
        popProductResp.promotionStyleConfig,
        popProductResp.assistantSwitch,
        popProductResp.cardType,
        popProductResp.shoppingBagList,
        popProductResp.buyButtonConfig?.pinCardBuyButtonConfig,
        popProductResp.pdpTopBubble,
        null,
        null,
        popProductResp.anchorPinCardConfig,
        null,
        popProductResp.clientStartTime,
        null,
        popProductResp,
        popProductResp.reportParams,
        null,
        orElse,
        popProductResp.popCardId,
        popProductResp.bffData,
        popProductResp.seaBffData,
        popProductResp.lynxCardInfo
    )

    resultVO.bagIndex = popProductResp.bagIndex

    resultVO.liveBagAndPinCardType = popProductResp.liveBagAndPinCardType
    // Tags from the previous VO come first; tags from the response are appended after them.
    resultVO.atmosphereTags.addAll(popCardVO.atmosphereTags)

    // 合并 atmosphereTags：将当前 popProductResp 中匹配当前 roomId 的标签加入 vo
    val tags = popProductResp.atmosphereTags
    if (tags != null) {
        for (i in tags) {
            if (!AtmosphereTagMatcher.matches(i.tagType, roomId)) continue
            // Each accepted tag is stamped with the response's product id, or an empty string if
            // there is no product.
            val productId2: String = popProductResp.product?.productId ?: ""
            i.productId = productId2
            resultVO.atmosphereTags.add(i)
        }
    }

    // 将最终 VO 通过 popupCardHandler 投递到 UI
    val handler = manager.popupCardHandler
    // If popupCardHandler is null, nothing is shown, but the callback still receives the VO.
    handler?.showPopupCard(resultVO, true, historyNextProductId, targetPath)
    callback?.invoke(resultVO)
}
