/*
 * Refreshes a product popup card by choosing one of three fetch calls on api from tree.scene,
 * checking that the returned PopProductResp still matches the card being refreshed, and building a
 * UsPopupCardVO for api.listener and onFinishedRequest. Steps run in a fixed order: send event,
 * request, success or fail event, match check, cache, then build. Every stage reports through
 * PopEventTracker with the same path, product id and chainInfo, so one refresh can be followed
 * across events. A failed or mismatched response ends the call without caching or delivering
 * anything, and every exit closes the TraceLogger span opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import org.json.JSONObject
import webcast.data.oec_msg.CommerceInfo
import webcast.data.oec_msg.ReqItem

/**
 * Returns nothing; a result leaves only through api.listener and onFinishedRequest. For scene
 * values 1001, 1002 and 1003, importantPop must be non-null, because each of those branches
 * applies `!!` to it.
 */
suspend fun startRefreshNew(
    path: String,
    importantPop: UsPopupCardVO?,
    filterLimitedChange: Boolean?,
    chainInfo: ChainInfo,
    nameMatcher: PopupOwner<*>,
    tree: ReqItem,
    attempt: String,
    api: PopProductRepository,
    check: String,
    useLocalCache: Boolean,
    commerceInfo: CommerceInfo,
    recommendId: String?,
    effectId: Int,
    emptyMsg: String,
    commentAfter: JSONObject?,
    eventType: String,
    params: Map<String, Any>,
    onFinishedRequest: ((UsPopupCardVO) -> Unit)?
) {
    TraceLogger.begin("UsPopCardRefreshManager@7978.startRefreshNew\$1")
    // Taken before the send event and paired with requestEnd below; both go into commentAfter as
    // client request times.
    val startTime = PopCardTracker.nowMillis()
    // When filterLimitedChange is null, isDiffProduct is reported as true. The message only
    // records whether the card's auctionData is null.
    PopEventTracker.trackRequest(
        name = PopEventType.POP_REFRESH_REQUEST_SEND,
        path = path,
        id = importantPop?.productId.toString(),
        isDiffProduct = filterLimitedChange ?: true,
        type = importantPop?.cardType,
        msg = StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder()
                .append("auctionDataIsNull:")
                .append(importantPop?.auctionData == null)
        ),
        chainInfo = chainInfo
    )
    // With no card on nameMatcher, the call returns before any request is made. The send event
    // above has already been tracked, so a send event can appear with nothing after it.
    val callback = nameMatcher.card ?: run {
        TraceLogger.end("UsPopCardRefreshManager@7978.startRefreshNew\$1")
        return
    }
    // Path of the request, reported when the request fails
    var requestPath = ""
    // Any scene value other than the three below yields a null response. That is reported as
    // network_fail with an empty requestPath.
    val response = when (tree.scene) {
        1001 -> {
            SearchLogger2.log("startRefresh: requestPop")
            // fetchPop returns the response together with the path it used, and that path is kept
            // for the fail and ready reports.
            val pair = api.fetchPop(
                pageSource = path,
                from = check,
                useLocalCache = useLocalCache,
                productId = importantPop!!.productId,
                commerceInfo = commerceInfo,
                couponCode = recommendId ?: "",
                pinCardMsgCtx = MsgCtxBuilder.build(
                    chainInfo = chainInfo,
                    msgCtx = nameMatcher.card?.popMsgCtxStr,
                    lifecycleSkinId = attempt
                )
            )
            requestPath = pair.second
            pair.first
        }

        1002 -> {
            SearchLogger2.log("startRefresh: requestPopRefresh")
            // fetchPopRefresh returns only the response, so the path it reports is fixed here.
            requestPath = "/aweme/v1/oec/live/product/pop_refresh"
            api.fetchPopRefresh(
                popCardId = effectId,
                productId = importantPop!!.productId,
                pageSource = path,
                from = check,
                couponCode = recommendId ?: "",
                filterConditionType = attempt,
                checkUniqueId = emptyMsg,
                pinCardMsgCtx = MsgCtxBuilder.build(
                    chainInfo = chainInfo,
                    msgCtx = nameMatcher.card?.popMsgCtxStr,
                    lifecycleSkinId = attempt
                ),
                commerceInfo = commerceInfo,
                useLocalCache = useLocalCache
            )
        }

        1003 -> {
            SearchLogger2.log("startRefresh: requestPromotion")
            val pair = api.fetchPromotion(
                pageSource = path,
                productId = importantPop!!.productId.toString(),
                popCardId = effectId,
                from = check,
                useLocalCache = useLocalCache,
                couponCode = recommendId ?: "",
                pinCardMsgCtx = MsgCtxBuilder.build(
                    chainInfo = chainInfo,
                    msgCtx = nameMatcher.card?.popMsgCtxStr,
                    lifecycleSkinId = attempt
                )
            )
            requestPath = pair.second
            pair.first
        }
        else -> null
    }
    // A null response means no request result at all. It ends the call after one fail event and
    // skips the response checks.
    if (response == null) {
        PopEventTracker.trackRequest(
            name = PopEventType.POP_REFRESH_REQUEST_FAIL,
            path = path,
            id = importantPop?.productId.toString(),
            isDiffProduct = false,
            type = importantPop?.cardType,
            msg = StringBuilderUtils.toStr(
                StringBuilderUtils.newBuilder()
                    .append("network_fail,path=")
                    .append(requestPath)
            ),
            chainInfo = chainInfo
        )
        TraceLogger.end("UsPopCardRefreshManager@7978.startRefreshNew\$1")
        return
    }
    // The body is read only for a successful response. Otherwise popProductResp stays null and the
    // fail event records isSuccessful=false.
    val baseResponse = if (response.isSuccessful) response.body() else null
    val popProductResp: PopProductResp? = baseResponse?.data
    val dataMatches: Boolean
    if (popProductResp != null) {
        // chainInfo is attached to the response before it is checked, cached or turned into a VO.
        popProductResp.chainInfo = chainInfo
        val dataOk = PopCardDataChecker.isValid(popProductResp) != null
        // Matching needs a valid response whose cardType and popCardId both equal importantPop's.
        // For example, card type 2 with id 5 against a response of type 2 with id 6 gives false.
        dataMatches = dataOk && importantPop!!.cardType == popProductResp.cardType &&
            importantPop.popCardId == popProductResp.popCardId
    } else {
        dataMatches = false
    }
    // The success event depends only on the body being present, so a response that later fails the
    // match check is still reported as a success here.
    if (popProductResp != null) {
        PopEventTracker.trackRequest(
            name = PopEventType.POP_REFRESH_REQUEST_SUCCESS,
            path = path,
            id = importantPop?.productId.toString(),
            isDiffProduct = false,
            type = importantPop?.cardType,
            msg = StringBuilderUtils.toStr(
                StringBuilderUtils.newBuilder()
                    .append("auctionDataIsNull,")
                    .append(importantPop?.auctionData == null)
            ),
            chainInfo = chainInfo
        )
    } else {
        PopEventTracker.trackRequest(
            name = PopEventType.POP_REFRESH_REQUEST_FAIL,
            path = path,
            id = importantPop?.productId.toString(),
            isDiffProduct = false,
            type = importantPop?.cardType,
            msg = StringBuilderUtils.toStr(
                StringBuilderUtils.newBuilder()
                    .append("response_invalid,isSuccessful=")
                    .append(response.isSuccessful)
            ),
            chainInfo = chainInfo
        )
    }
    // Measured after the result events have been tracked, so it covers the request plus that
    // reporting.
    val requestEnd = PopCardTracker.nowMillis()
    if (!dataMatches) {
        // The mismatch message prints the type and id of nameMatcher's card, while the match test
        // itself used importantPop.
        PopEventTracker.trackMismatch(
            name = PopEventType.REFRESH_DATA_CHECK,
            path = path,
            id = callback.popCardId.toString(),
            type = callback.cardType,
            msg = StringBuilderUtils.toStr(
                StringBuilderUtils.newBuilder()
                    .append("card not match:")
                    .append(callback.cardType)
                    .append(" vs ")
                    .append(popProductResp?.cardType)
                    .append(",popCardId:")
                    .append(callback.popCardId)
                    .append(" vs ")
                    .append(popProductResp?.popCardId)
            ),
            chainInfo = chainInfo
        )
        TraceLogger.end("UsPopCardRefreshManager@7978.startRefreshNew\$1")
        // Returning here keeps a mismatched response out of ResponseCache5 and away from the
        // listener.
        return
    }
    // Caching happens only after a match, and the cache key read below comes from this same
    // response.
    ResponseCache5.put(response, path, false)
    // This is always true at this point, because dataMatches can only be true when popProductResp
    // is non-null.
    if (popProductResp != null) {
        // A pin-card config marks the room params for this path with room_is_pin_coupon = 1 before
        // the VO is built.
        if (PinCardChecker.isPinCard(popProductResp.pinCardConfig)) {
            RoomParamsBuilder.of(
                pageSource = path
            ).put(
                field = "room_is_pin_coupon",
                value = "1"
            )
        }
        popProductResp.cacheKey = ResponseCache5.key(response)
        CardUtils2.prepare(popProductResp, useLocalCache)
        // The response is checked again after CardUtils2.prepare, so a VO is built only if it
        // still passes at this point.
        val validOk = PopCardDataChecker.isValid(popProductResp) != null
        if (validOk) {
            // The request times are written into commentAfter before it is handed to the VO as
            // roomParams.
            if (commentAfter != null) {
                commentAfter.put("client_start_request_time", startTime.toString())
                commentAfter.put("client_end_request_time", requestEnd.toString())
            }
            val vo = UsPopupCardVO.create(
                params = null,
                popCardKey = popProductResp.cacheKey,
                taskData = null,
                product = popProductResp.product ?: Product(
                    "",
                    "",
                    null,
                    null,
                    "",
                    "",
                    0,
                    null,
                    0,
                    "",
                    "",
                    "",
                    0,
                    "",
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ),
                sendReqTime = popProductResp.sendReqTime,
                respTime = popProductResp.serverTime,
                flashSaleAtmosphereInfo = popProductResp.flashSaleAtmosphereInfo,
                flashSaleControl = popProductResp.flashSaleControl,
                bagIndex = popProductResp.bagIndex,
                promotionStyleConfig = popProductResp.promotionStyleConfig,
                assistantSwitch = popProductResp.assistantSwitch,
                cardType = popProductResp.cardType,
                shoppingBagList = popProductResp.shoppingBagList,
                pinCardBuyButtonConfig = popProductResp.buyButtonConfig?.pinCardBuyButtonConfig,
                pdpTopBubble = popProductResp.pdpTopBubble,
                nextActionInfo = popProductResp.nextActionInfo,
                popCardId = popProductResp.popCardId,
                lynxCardInfo = popProductResp.lynxCardInfo,
                pinCardConfig = popProductResp.pinCardConfig,
                productCardConfig = popProductResp.productCardConfig,
                auctionData = popProductResp.auctionData,
                bffData = popProductResp.bffData,
                roomParams = commentAfter,
                serverMsgCtxJson = popProductResp.popMsgCtxStr
            )
            // bagIndex and liveBagAndPinCardType are set directly on the VO after create.
            vo.bagIndex = popProductResp.bagIndex
            vo.liveBagAndPinCardType = popProductResp.liveBagAndPinCardType
            vo.chainInfo = chainInfo
            // importantPop is non-null here, because every branch that can reach this line already
            // dereferenced it. Its tags come first in the VO's list.
            vo.atmosphereTags.addAll(importantPop!!.atmosphereTags)
            val list = popProductResp.atmosphereTags
            if (list != null) {
                val it = list.iterator()
                while (it.hasNext()) {
                    val atmosphereTag = it.next()
                    // Server tags are added only if their tagType passes the check for this path.
                    // For example, 2 existing tags plus 3 server tags, one of which is rejected,
                    // leave the VO with 4 tags.
                    val checkByType = ValueCheckerA.checkByType(atmosphereTag.tagType, path)
                    if (checkByType) {
                        // Each kept tag is stamped with the response product's id, or "" when that
                        // product is missing.
                        atmosphereTag.productId = popProductResp.product?.productId ?: ""
                        vo.atmosphereTags.add(atmosphereTag)
                    }
                }
            }
            // The listener is told this is the first card for the room given by eventType, and it
            // receives the path the request actually used.
            api.listener?.onCardReady(
                vo = vo,
                isFirst = true,
                roomId = eventType,
                path = requestPath,
                metricsParams = params
            )
            // This runs after the listener, and only when the second validity check passed.
            onFinishedRequest?.invoke(vo)
        }
    }
    // This closes the span on the normal path, including when the second validity check fails and
    // no VO is built.
    TraceLogger.end("UsPopCardRefreshManager@7978.startRefreshNew\$1")
}
