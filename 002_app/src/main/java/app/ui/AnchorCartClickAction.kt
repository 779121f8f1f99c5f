package app.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.SkuItem
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS5S0311000_34_I1
import kotlin.jvm.internal.Ref
import kotlin.text.b0
import online.lihon.tiktok.R

class AnchorCartClickAction(
    val anchorView: View,
    val context: AnchorCartContext,
    val position: Int,
    val productInfoModel: AnchorProductInfoModel,
    val cartDisabledRef: Ref.BooleanRef,
    val titleRef: Ref.ObjectRef<CharSequence>,
    val iconView: TuxIconView,
    val rootView: View,
    val productId: String,
    val pickFirstSku: Boolean
) : Function0<Unit> {
    override fun invoke() {
        val view = anchorView
        AnalyticsState.isAnchorClickedInLifecycle = true
        val cartContext = context
        val clickModel = cartContext.awemeModel
        val index = position
        val clickedProduct = productInfoModel
        val canAddToCart = !cartDisabledRef.element
        val clickProductList = cartContext.productList
        if (clickModel != null) {
            EventLogger.logEvent(
                "tiktokec_button_click",
                AwS5S0311000_34_I1(index, clickedProduct, clickModel, clickProductList, canAddToCart, 0)
            )
        }
        if (cartDisabledRef.element) {
            if (titleRef.element.length > 0) {
                val builder = ToastBuilder(context.hostContext)
                builder.setText(titleRef.element)
                builder.show()
            }
        } else {
            val videoService = context.videoService
            if (videoService != null) {
                videoService.showAddToCartAnimation(
                    iconView,
                    rootView.findViewById<ViewGroup>(R.id.b2z),
                    AnchorBizUtils.getCoverUrl(productInfoModel.extraData, 2)
                )
            }
            val trackId = context.trackIdOf(productId)
            rootView.findViewById<View>(R.id.wbx)
            val schema = AnchorBizUtils.parseSchema(productInfoModel.extraData.schema)
            val eventType = context.awemeModel?.eventType
            val itemIndex: Int? = position
            val awemeModel = context.awemeModel
            val skus = productInfoModel.extraData.skus
            val paramMap = context.paramMap
            val productList = context.productList
            var trackParams: MutableMap<String, Any?> = LinkedHashMap()
            trackParams["previous_page"] = "video"
            trackParams["button_type"] = if (cartDisabledRef.element) "unable_to_cart" else "able_to_cart"
            val bcmStandardTrack = productInfoModel.extraData.bcmStandardTrack
            if (bcmStandardTrack != null) {
                val trackParam = bcmStandardTrack.trackParam
                if (trackParam != null) {
                    trackParams.putAll(trackParam)
                }
            }
            // Without a video model no tracking parameters are sent
            if (awemeModel == null) {
                trackParams = LinkedHashMap()
            } else {
                trackParams["EVENT_ORIGIN_FEATURE"] = "TEMAI"
                trackParams["group_id"] = awemeModel.aid ?: ""
                trackParams["is_ad"] = if (awemeModel.isAd() == true) 1 else 0
                trackParams["author_id"] = awemeModel.authorUid ?: ""
                trackParams["request_id"] = awemeModel.requestId ?: ""
                trackParams["enter_from"] = eventType ?: ""
                trackParams["anchor_show_type"] = "video_cart_tag"
                trackParams["product_source"] = productInfoModel.extraData.platform.toString()
                trackParams["source"] = productInfoModel.extraData.source ?: ""
                trackParams["product_id"] = productInfoModel.extraData.productId.toString()
                val authorUid = awemeModel.authorUid
                val accountService: Any?
                if (ServiceLoadSwitch.useMonsterPlugin()) {
                    ServiceRegistry.ensureInitialized()
                    val startTime = SystemClock.elapsedRealtime()
                    accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                    val found = accountService != null
                    ServiceMonitor.reportServiceCreate(
                        startTime,
                        1,
                        IAccountDependencyService::class.java.name,
                        accountService?.javaClass?.name,
                        found
                    )
                } else {
                    ServiceRegistry.ensureInitialized()
                    accountService = ServiceRegistry.loader.getService(IAccountDependencyService::class.java)
                }
                trackParams["is_self"] =
                    if (authorUid == (accountService as IAccountDependencyService).userId) 1 else 0
                trackParams["is_single_anchor"] = "no"
                if (itemIndex != null) {
                    trackParams["item_order"] = (itemIndex + 1).toString()
                }
                trackParams["follow_status"] = AnchorDataUtils.getFollowStatus(awemeModel) ?: 0
                trackParams["source_page_type"] = "video"
                if (!b0.LJJJJIZL("video_comment_multi_anchor")) {
                    trackParams["entrance_form"] = "video_comment_multi_anchor"
                }
                trackParams["page_name"] = "video"
                trackParams["entrance_info"] = AnchorDataUtils.buildEntranceInfo(
                    productInfoModel,
                    awemeModel,
                    eventType,
                    "video_comment_multi_anchor",
                    trackId ?: "",
                    productList,
                    true,
                    paramMap
                )
                trackParams["is_mix_product"] = AnchorDataUtils.isMixProduct(productInfoModel.extra)
                val productStatus = productInfoModel.extraData.productStatus
                if (productStatus != null && productStatus == 70) {
                    trackParams["shopping_status"] = "product_not_available"
                } else {
                    trackParams["shopping_status"] = "product_available"
                }
                trackParams.putAll(AnchorDataUtils.buildMobParams(awemeModel, eventType, awemeModel.mMobParams))
                val skuList = productInfoModel.extraData.skus
                trackParams["is_single_sku"] = if (skuList != null && skuList.size == 1) "1" else "0"
                trackParams["enter_from_info"] = awemeModel.eventType
                trackParams["biz_type"] = productInfoModel.extraData.bizType
                trackParams["request_id"] = awemeModel.requestId ?: ""
                trackParams["track_id"] = trackId
                trackParams["purchase_path"] = "skip_pdp"
                trackParams["source_content_id"] = awemeModel.groupId ?: ""
                val mobParams = awemeModel.mMobParams
                if (mobParams != null) {
                    for ((key, value) in mobParams) {
                        if (value != null) {
                            trackParams[key] = value
                        }
                    }
                }
                trackParams["button_name"] = "buy_now"
                trackParams.putAll(AnchorDataUtils2.buildSkuParams(productInfoModel, skus))
                trackParams["traffic_source_list"] =
                    IntArrayParser.format(2, IntArrayParser.parse(awemeModel.mMobParams))
            }
            val trackParamsJson = GsonProvider3.toJson(trackParams)
            val bizType = productInfoModel.extraData.bizType
            val btmId = BtmRouteUtils.buildBtmId(position, "c9915.d3753_iplaceholder_w6182")
            val chainParam = productInfoModel.extraData.bcmStandardTrack?.chainParam?.toString()
            val param = SkuPanelParam(bizType, 0, btmId, chainParam, true, null, trackParamsJson, null)
            val panelAwemeModel = context.awemeModel
            val panelEventType = panelAwemeModel?.eventType
            val panelTrackJson = AnchorDataUtils.buildPanelTrackJson(
                productInfoModel,
                null,
                panelAwemeModel,
                panelEventType,
                "video_comment_multi_anchor",
                trackId,
                context.productList,
                true,
                "video"
            )
            val extraData = productInfoModel.extraData
            var skuItem: SkuItem? = null
            if (pickFirstSku) {
                val firstSkus = extraData.skus
                if (firstSkus != null) {
                    skuItem = ListUtils2.getOrNull(0, firstSkus) as SkuItem?
                }
            }
            val nonNullTrackParams = LinkedHashMap<String, Any>()
            for ((key, value) in trackParams) {
                if (value != null) {
                    nonNullTrackParams[key] = value
                }
            }
            val clickContext = context
            val clickAwemeModel = clickContext.awemeModel
            val productModel = productInfoModel
            val clickedProductId = productId
            val cartEnabled = !cartDisabledRef.element
            val cartParams = LinkedHashMap<String, Any?>()
            cartParams["EVENT_ORIGIN_FEATURE"] = "TEMAI"
            cartParams["page_name"] = "video"
            cartParams["previous_page"] = "video"
            cartParams["author_id"] = clickAwemeModel?.authorUid ?: ""
            cartParams["product_id"] = clickedProductId
            cartParams["product_source"] = productModel.extraData.platform.toString()
            cartParams["entrance_info"] = AnchorDataUtils.buildEntranceInfo(
                productModel,
                clickAwemeModel,
                clickAwemeModel?.eventType,
                "video_comment_multi_anchor",
                trackId,
                clickContext.productList,
                true,
                clickContext.paramMap
            )
            cartParams["is_ad"] = if (AnchorBizUtils.isAdAweme(clickAwemeModel)) 1 else 0
            cartParams["creative_id"] = (if (AnchorBizUtils.isAdAweme(clickAwemeModel)) {
                clickAwemeModel?.awemeRawAd?.creativeId?.toString()
            } else null) ?: ""
            cartParams["ad_id"] = (if (AnchorBizUtils.isAdAweme(clickAwemeModel)) {
                clickAwemeModel?.awemeRawAd?.adId?.toString()
            } else null) ?: ""
            val selfAuthorUid = clickAwemeModel?.authorUid
            val selfCheckService: Any?
            if (ServiceLoadSwitch.useMonsterPlugin()) {
                ServiceRegistry.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                selfCheckService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                val found = selfCheckService != null
                ServiceMonitor.reportServiceCreate(
                    startTime,
                    1,
                    IAccountDependencyService::class.java.name,
                    selfCheckService?.javaClass?.name,
                    found
                )
            } else {
                ServiceRegistry.ensureInitialized()
                selfCheckService = ServiceRegistry.loader.getService(IAccountDependencyService::class.java)
            }
            cartParams["is_self"] =
                if (selfAuthorUid == (selfCheckService as IAccountDependencyService).userId) 1 else 0
            val followAuthorUid = clickAwemeModel?.authorUid
            val followCheckService: Any?
            if (ServiceLoadSwitch.useMonsterPlugin()) {
                ServiceRegistry.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                followCheckService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                val found = followCheckService != null
                ServiceMonitor.reportServiceCreate(
                    startTime,
                    1,
                    IAccountDependencyService::class.java.name,
                    followCheckService?.javaClass?.name,
                    found
                )
            } else {
                ServiceRegistry.ensureInitialized()
                followCheckService = ServiceRegistry.loader.getService(IAccountDependencyService::class.java)
            }
            // Follow status is only reported for other users' videos
            if (followAuthorUid != (followCheckService as IAccountDependencyService).userId) {
                cartParams["follow_status"] = clickAwemeModel?.author?.followStatus ?: -1
            }
            cartParams["source_page_type"] = "video"
            cartParams["source_button"] = "add_to_cart"
            cartParams["cart_form"] = "add_to_cart"
            cartParams["source_content_id"] = clickAwemeModel?.aid ?: ""
            cartParams["enter_from_info"] = clickAwemeModel?.eventType ?: ""
            val cartProductStatus = productModel.extraData.productStatus
            cartParams["product_type"] =
                if (cartProductStatus != null && cartProductStatus == ProductStatus.ProductStatusOnSales.value) "1"
                else if (cartProductStatus != null && cartProductStatus == ProductStatus.ProductStatusStock.value) "2"
                else "3"
            cartParams["button_type"] = if (!cartEnabled) "unable_to_cart" else "able_to_cart"
            val cartSkus = productModel.extraData.skus
            cartParams["is_single_sku"] = if (cartSkus == null || cartSkus.size != 1) "0" else "1"
            cartParams["enter_from_info"] = clickAwemeModel?.eventType ?: ""
            cartParams["biz_type"] = productModel.extraData.bizType ?: ""
            cartParams["request_id"] = clickAwemeModel?.requestId ?: ""
            val promotionInfo = productModel.extraData?.promotionInfo
            if (promotionInfo != null) {
                promotionInfo.productPrice?.minPrice?.let { minPrice ->
                    cartParams["original_price"] = AnchorBizUtils2.formatOriginalPrice(minPrice)
                }
                promotionInfo.productPrice?.minPrice?.let { minPrice ->
                    cartParams["sale_price"] = AnchorBizUtils2.formatSalePrice(minPrice)
                }
                promotionInfo.productPrice?.minPrice?.originPriceDecimal?.let { originPriceDecimal ->
                    cartParams["original_price_value"] = originPriceDecimal
                }
                promotionInfo.productPrice?.minPrice?.salePriceDecimal?.let { salePriceDecimal ->
                    cartParams["sale_price_value"] = salePriceDecimal
                }
                promotionInfo.productPrice?.minPrice?.currencyName?.let { currencyName ->
                    cartParams["currency"] = currencyName
                }
            }
            val flashSaleMap = clickContext.promotionStatusMap
            if (flashSaleMap != null) {
                val flashSaleInfo = flashSaleMap[clickedProductId]
                if (flashSaleInfo != null) {
                    cartParams["flashsale_status"] = if (flashSaleInfo.saleStatus == 2) "on_sale" else ""
                    cartParams["countdown_type"] = AnchorBizUtils.getCountdownType(flashSaleInfo)
                }
            }
            val promotionLogExtraInfo = productModel.extraData.promotionLogExtraInfo
            if (promotionLogExtraInfo != null) {
                cartParams.putAll(promotionLogExtraInfo)
            }
            cartParams.putAll(
                AnchorDataUtils.buildMobParams(clickAwemeModel, clickAwemeModel?.eventType, clickAwemeModel?.mMobParams)
            )
            val daInfoParams = AnchorBizUtils.parseCommonDaInfo(productModel.extraData.commonDaInfo)
            if (daInfoParams != null) {
                cartParams.putAll(daInfoParams)
            }
            if (pickFirstSku) {
                cartParams.putAll(
                    BtmRouteUtils.getBtmParams(
                        rootView,
                        BtmRouteUtils.buildBtmId(position, "c9915.d3753_iplaceholder_w6182")
                    )
                )
            }
            val panelTrackParams = GsonProvider3.toMap(panelTrackJson)
            val panelCallback = AFwS159S0000000_34_I1.`get$arr$`(384)
            AnchorBizUtils.openSkuPanel(
                view,
                extraData,
                skuItem,
                schema,
                "video_comment_multi_anchor",
                nonNullTrackParams,
                cartParams,
                param,
                panelTrackParams,
                panelCallback
            )
        }
    }
}
