/*
 * Handles a tap on a product panel's buy-now button by logging the click and then routing either
 * straight to order submission or to a SKU selection page. BuyNowAction serves as a no-argument
 * callback, and invoke reads everything it needs from the AnchorPanelHost entries for productKey
 * and from productInfoModel. It first merges tracking data into one map, caches it per product id
 * and logs it. It then builds a second map of price, entrance and BTM data, which
 * AnchorTrackParamsBuilder turns into trackParam. trackParam feeds both routes, and the route is
 * chosen by the active SKU count and the one-step checkout billSceneType.
 */
package app.ui

import android.net.Uri
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCache
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.Item
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.ShopCard
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.functions.Function0
import org.json.JSONObject

/**
 * Constructor values are fixed for one button. sourceType feeds both the click log and the BTM
 * code, btmToken and trackView feed the source BTM token, and extraParams is merged last into the
 * click tracking map, so its keys win there.
 */
class BuyNowAction(
    val anchorView: View,
    val sourceType: Int,
    val productPanel: AnchorPanelHost,
    val productInfoModel: AnchorProductInfoModel,
    val productKey: String,
    val extraParams: Map<String, Any?>,
    val btmToken: String,
    val trackView: View
) : Function0<Unit> {
    override fun invoke() {
        val panelStyle = productPanel.panelConfig.panelStyle
        val listModel = productPanel.productListModel
        val activeSkuList = productPanel.getActiveSkuList(productInfoModel)

        // 构造追踪参数
        val trackParams = LinkedHashMap<String, Any?>()
        val skuList = productPanel.getActiveSkuList(productInfoModel)
        // Gives 1 only when the active list exists and holds exactly one SKU; a null or empty list
        // gives 0.
        trackParams["is_single_sku"] = if (skuList != null && skuList.size == 1) 1 else 0

        // 获取Da埋点数据
        val daInfo = productPanel.daInfoMap?.get(productKey)
        // Merge order sets priority: DA params first, then transaction params, then extraParams.
        // For a key present in all three, the extraParams value is the one that gets cached and
        // logged.
        val daInfoParams = AnchorBizUtils.getDaInfoParams(daInfo)
        if (daInfoParams != null) {
            trackParams.putAll(daInfoParams)
        }

        // 获取交易数据
        val transDaInfo = productPanel.daInfoMap?.get(productKey)?.transDaInfo
        if (transDaInfo != null) {
            // transDaInfo is parsed as JSON into a map and every value is turned into its string
            // form, so a numeric 5 is stored as "5". A parse that yields null adds nothing.
            val transParams = JsonUtils3.parseToMap(transDaInfo)?.mapValues { (_, value) ->
                value.toString()
            }
            if (transParams != null) {
                trackParams.putAll(transParams)
            }
        }

        // 合并外部参数
        trackParams.putAll(extraParams)

        // 记录追踪缓存
        AnchorTrackingCache.saveTrackParams(
            productInfoModel.extraData.productId.toString(),
            trackParams
        )

        // 构造埋点
        AnchorCommandHelper.logClick(
            sourceType,
            panelStyle,
            productInfoModel,
            listModel,
            "buy_now",
            activeSkuList,
            trackParams
        )

        // 获取业务类型
        val billSceneType = productPanel.oneStepCheckoutConfigMap?.get(productKey)?.billSceneType ?: 0

        val context = productPanel.context
        val skuListData = productPanel.getActiveSkuList(productInfoModel)
        val eventType = productPanel.productListModel.eventType
        val productEntrance = productPanel.productEntranceMap[productKey]
        val trackSource = productPanel.trackSource
        val productListModel = productPanel.productListModel
        val trackSkuList = productPanel.getActiveSkuList(productInfoModel)
        val skuResultCache = productPanel.skuResultCache

        // 商品价格信息
        val anchorPriceMap = LinkedHashMap<String, Any?>()
        // This map is the extra input to buildTrackParams. Later puts replace earlier ones, so BCM
        // trackParam keys added below can override any entry set here.
        anchorPriceMap["video_shopping_list_style"] = productPanel.panelConfig.panelStyle
        anchorPriceMap["sale_price"] = productPanel.salePriceMap?.get(productKey)
        anchorPriceMap["original_price"] = productPanel.originalPriceMap?.get(productKey)
        anchorPriceMap["enter_from_info"] = productPanel.productListModel.eventType
        anchorPriceMap["original_price_value"] =
            productPanel.promotionInfoMap?.get(productKey)?.productPrice?.minPrice?.originPriceDecimal
        // Null when the panel has no active SKU list.
        anchorPriceMap["saleable_sku_num"] = productPanel.getActiveSkuList(productInfoModel)?.size
        val homepageAnchorParams = productPanel.productListModel
        anchorPriceMap["entrance_info"] = AnchorDataUtils.buildEntranceInfo(
            productInfoModel,
            homepageAnchorParams.aweme,
            homepageAnchorParams.eventType,
            productPanel.trackSource,
            productPanel.productEntranceMap[productKey] ?: "",
            true
        )

        // 获取推广标签
        val promotionStickers = productPanel.promotionInfoMap?.get(productKey)?.promotionStickers
        // Whatever getPromotionStickerParams returns is merged in directly, including when
        // promotionStickers is null.
        anchorPriceMap.putAll(AnchorBizUtils.getPromotionStickerParams(promotionStickers, null))

        // 添加BTM令牌
        anchorPriceMap["source_btm_token"] = BtmRouteUtils.getSourceBtmToken(
            btmToken,
            trackView,
            productInfoModel.extraData.bcmStandardTrack?.chainParam
        )

        // 添加BCM标准参数
        val bcmStandardTrack = productInfoModel.extraData.bcmStandardTrack
        // Added after source_btm_token, so a BCM key with the same name replaces it.
        bcmStandardTrack?.trackParam?.let { bcmTrackParams ->
            anchorPriceMap.putAll(bcmTrackParams)
        }

        // 如果只有一个SKU，添加特殊标记
        val activeSkuListEnd = productPanel.getActiveSkuList(productInfoModel)
        // The BTM param map is attached only when exactly one SKU is active; otherwise the key is
        // absent from the map.
        if (activeSkuListEnd != null && activeSkuListEnd.size == 1) {
            anchorPriceMap["btm_param_map_key"] = BtmRouteUtils.buildBtmParamMap(
                trackView,
                BtmRouteUtils.buildBtmCode(sourceType, "c0417.d4352_iplaceholder_w1351")
            )
        }

        // The built map is read below by key for room_id, biz_type and source_btm_token, and is
        // filtered by different key sets for each route.
        val trackParam = AnchorTrackParamsBuilder.buildTrackParams(
            eventType,
            sourceType,
            productEntrance,
            trackSource,
            productInfoModel,
            productListModel,
            trackSkuList,
            skuResultCache,
            anchorPriceMap
        )

        // 根据SKU数量与一键下单配置决定跳转页面
        val skuSize = skuListData?.size ?: 0
        // billSceneType falls back to 0 when productKey has no checkout config, and only the value
        // 1 enables the one-step path.
        val isSeaOneStep = billSceneType == 1
        val isMultiOneStep = isSeaOneStep && skuSize > 1
        // Taken together, this is true when exactly one SKU is active or billSceneType is 1. For
        // example, billSceneType 0 with 3 SKUs goes to the SKU page. billSceneType 1 with 3 SKUs
        // orders directly as multi with orderType 2. billSceneType 1 with a null list orders
        // directly with no selected SKU.
        val canOrderDirectly = isMultiOneStep || skuSize == 1 || isSeaOneStep
        val isSingleSku = skuSize == 1

        if (canOrderDirectly) {
            // The confirm event is fired first, and the flow still continues into order submission
            // below, so a single-SKU tap does both.
            if (isSingleSku) {
                // 单SKU确认
                val singleSkuId = skuListData?.firstOrNull()?.skuId
                    ?: productInfoModel.extraData.skus?.firstOrNull()?.skuId
                // The SKU id comes from the active list if possible, otherwise from the first SKU
                // in the product's own list, and may still be null.
                EventTracker4.execute(
                    "tiktokec_confirm_sku",
                    SkuSubmitTask(
                        trackParam,
                        null,
                        productInfoModel.extraData,
                        singleSkuId,
                        1,
                        productInfoModel,
                        skuListData
                    )
                )
            }

            // In multi mode no SKU is preselected, so resolveSkuId and resolveShopId below receive
            // null. Otherwise the first active SKU is used, which is also null for an empty list.
            val selectedSku = if (!isMultiOneStep && skuListData != null) skuListData.firstOrNull() else null
            val orderType = if (isMultiOneStep) 2 else 1

            // 缓存下单预览数据，失败时忽略
            val previewProductInfo = productInfoModel.extraData
            val firstSku = skuListData?.firstOrNull()
            // Unlike the order below, the preview always uses the first active SKU, even in multi
            // mode. It writes one ShopCard holding one Item as JSON under a fixed LocalStorage
            // key. Any exception is swallowed, so routing still happens.
            try {
                val skuId = AnchorBizUtils.resolveSkuId(previewProductInfo, firstSku)
                val title = previewProductInfo.title
                val skuSpec = if (firstSku != null) {
                    AnchorBizUtils.getSkuSpecDesc(firstSku, previewProductInfo.isPlatformProduct)
                } else {
                    null
                }
                val coverUrl = previewProductInfo.coverUrl
                // An image is built only when a cover URL exists, and its URL list holds that
                // single URL.
                val image = if (coverUrl != null) {
                    val urlList = ArrayList<String>()
                    urlList.add(coverUrl)
                    Image(null, null, null, null, urlList, null, null, null, null, null, null, null, null)
                } else {
                    null
                }
                val minPrice = previewProductInfo.promotionInfo?.productPrice?.minPrice
                // With no minimum price on the promotion info, the cart item carries no price.
                val skuPrice = if (minPrice != null) {
                    val displayPrice = PromotionPriceUtils.getDisplayPrice(minPrice)
                    val originPriceFormat = minPrice.originPriceFormat
                    val discountFormat = minPrice.discountFormat
                    val priceValue = PromotionPriceUtils.getPriceValue(minPrice)
                    val salePriceFormat = minPrice.salePriceFormat
                    val currency = minPrice.currency()
                    val price = Price(
                        priceValue, salePriceFormat, currency, null, null, null, 0, null, null, null, null
                    )
                    SkuPrice(
                        price, null, displayPrice, discountFormat, null, originPriceFormat, null, null,
                        null, 15, 14, 11, 12, false, null, null, null, null
                    )
                } else {
                    null
                }
                val promotionLabels = previewProductInfo.promotionInfo?.promotionLabels
                val cartItem = Item(
                    image, null, null, null, skuId, title, skuSpec, null, skuPrice, null, null, null, null,
                    null, null, null, promotionLabels
                )
                val shopId = AnchorBizUtils.resolveShopId(previewProductInfo, firstSku)
                val cartCache = CartCache(listOf(ShopCard(shopId, null, listOf(cartItem))))
                LocalStorage.putString(
                    "order_submit_preview_params",
                    "order_submit_preview_cache_params",
                    JsonUtils3.toJson(cartCache)
                )
            } catch (e: Exception) {
            }

            // 直接下单
            val productInfo = productInfoModel.extraData
            // An empty string is used when trackParam has no room_id.
            val roomId = trackParam["room_id"] ?: ""
            // Only an explicit true builds the platform link, so a null flag counts as not a
            // platform product.
            val product: PlatformLinkInfo? = if (productInfo.isPlatformProduct == true) PlatformLinkInfo(
                selectedSku?.skuId,
                productInfo.productId?.toString(),
                productInfo.sellerId
            ) else null

            val orderSkuId = AnchorBizUtils.resolveSkuId(productInfo, selectedSku)
            val orderSkuSpec = if (selectedSku != null) {
                AnchorBizUtils.getSkuSpecDesc(selectedSku, productInfo.isPlatformProduct)
            } else {
                null
            }
            // Only the keys listed in orderExtraKeys are carried into the SKU DTO's extra JSON.
            val originExtra = JsonUtils3.toJson(
                AnchorTrackParamsBuilder.filterParams(AnchorTrackParamsBuilder.orderExtraKeys, trackParam)
            )
            val chainKey = AnchorBizUtils.getChainKey(productInfo.schema)
            val skuInfo = OrderSKUDTO(orderSkuId, orderSkuSpec, 1, 2, originExtra, chainKey, null, product)
            val orderShopId = AnchorBizUtils.resolveShopId(productInfo, selectedSku)
            val shopDigest = OrderShopDigest(orderShopId, listOf(skuInfo))
            // orderType is 2 for the multi one-step case and 1 for every other direct order.
            val orderParams = OrderSubmitRequestParam(listOf(shopDigest), orderType)

            val orderUri = UriProtector.parse("aweme://ec/order_submit_v2")
            // The builder copies scheme, host and path from the parsed template, and
            // appendQueryParameter encodes each value.
            val orderBuilder = Uri.Builder()
            orderBuilder.scheme(orderUri.scheme)
            orderBuilder.authority(orderUri.host)
            orderBuilder.path(orderUri.path)
            orderBuilder.appendQueryParameter("buy_type", "0")
            orderBuilder.appendQueryParameter("requestParams", JsonUtils3.toJson(orderParams))
            val chainKeyParam = AnchorBizUtils.getChainKey(productInfo.schema)
            if (chainKeyParam != null) {
                orderBuilder.appendQueryParameter("chain_key", chainKeyParam)
            }
            // biz_type becomes "-1" when trackParam lacks it.
            orderBuilder.appendQueryParameter("biz_type", (trackParam["biz_type"] ?: -1).toString())

            val orderRequestParams = JSONObject()
            orderRequestParams.put("room_id", roomId)
            // In org.json, putting a null value removes the key, so non-platform products omit
            // platform_link_based_item.
            orderRequestParams.put("platform_link_based_item", product?.let { JsonUtils3.toJson(it) })
            orderBuilder.appendQueryParameter("orderRequestParams", JsonObjectUtils.stringify(orderRequestParams))

            // 添加埋点参数
            orderBuilder.appendQueryParameter(
                "trackParams",
                JsonUtils3.toJson(
                    AnchorTrackParamsBuilder.filterParams(AnchorTrackParamsBuilder.orderTrackKeys, trackParam)
                )
            )

            // 添加来源信息
            trackParam["source_btm_token"]?.toString()?.let { sourceBtmToken ->
                orderBuilder.appendQueryParameter("source_btm_token", sourceBtmToken)
            }

            // The one-step flags are added only for billSceneType 1, which covers both single-SKU
            // and multi-SKU one-step orders.
            if (billSceneType == 1) {
                orderBuilder.appendQueryParameter("sea_one_step_type", "2")
                orderBuilder.appendQueryParameter("sea_one_step_mask", "0")
            }

            // Opens the order submission page with the fully built URI.
            SmartRouter.buildRoute(
                context,
                orderBuilder.build().toString()
            ).open()
        } else {
            // 跳转SKU选择页面
            val productInfo = productInfoModel.extraData
            // The SKU page is reached only when the direct-order condition fails, which means
            // billSceneType is not 1 and the active SKU count is not 1.
            val skuUri = UriProtector.parse("aweme://ec/sku")
            val skuBuilder = Uri.Builder()
            skuBuilder.scheme(skuUri.scheme)
            skuBuilder.authority(skuUri.host)
            skuBuilder.path(skuUri.path)
            skuBuilder.appendQueryParameter("product_id", productInfo.productId.toString())
            skuBuilder.appendQueryParameter("click_from", "1")
            skuBuilder.appendQueryParameter("enter_from", "video")
            skuBuilder.appendQueryParameter("need_request", "true")
            skuBuilder.appendQueryParameter("one_step_order_type", "2")
            skuBuilder.appendQueryParameter("biz_type", (trackParam["biz_type"] ?: -1).toString())
            skuBuilder.appendQueryParameter("orderRequestParams", null)
            skuBuilder.appendQueryParameter(
                "trackParams",
                JsonUtils3.toJson(
                    AnchorTrackParamsBuilder.filterParams(AnchorTrackParamsBuilder.skuPageTrackKeys, trackParam)
                )
            )

            // 添加visitReportParams参数
            val visitReport = try {
                // visitReportParams is read from the product schema's query string, and any parse
                // failure yields null.
                UriUtils.getQueryParameter(UriProtector.parse(productInfo.schema), "visitReportParams")
            } catch (e: Exception) {
                null
            }
            skuBuilder.appendQueryParameter("visitReportParams", visitReport)

            // 添加来源信息
            skuBuilder.appendQueryParameter("source_btm_token", trackParam["source_btm_token"]?.toString())

            // Opens the SKU selection page with the built URI.
            SmartRouter.buildRoute(
                context,
                skuBuilder.build().toString()
            ).open()
        }
    }
}
