package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam
import kotlin.jvm.internal.AFwS159S0000000_34_I1

class AddToCartTask(val view: View, val panelHost: AnchorPanelHost, val productModel: AnchorProductInfoModel, val position: Int, val productId: String, val unableToCart: BooleanHolder, val anchorView: View, val unableMessage: ObjectHolder<String>, val panelView: View, val needsSku: Boolean, val pageTag: String) : LambdaBase(0), () -> Unit {
    override fun invoke() {
        var model = panelHost.productList
        var anchorModel = productModel
        var index = position
        var ableToCart = !unableToCart.element
        var panelStyle = panelHost.panelConfig.panelStyle
        var panelTag = panelHost.panelTag
        var skuItems = panelHost.skuItemsOf(anchorModel)
        var clickParams = LinkedHashMap<String, Any?>()
        var anchorInfoMap = panelHost.anchorInfoMap
        clickParams.putAll(AnchorBizUtils.anchorInfoParams(productId, anchorInfoMap))
        var extraMap = panelHost.extraMap
        var extra = if (extraMap != null) extraMap.`get`(productId) else null
        clickParams.putAll(AnchorBizUtils.extraParams(extra))
        var daInfoMap = panelHost.daInfoMap
        var daInfo = if (daInfoMap != null) daInfoMap.`get`(productId) else null
        var daParams = AnchorBizUtils.daParams(daInfo)
        if (daParams != null) {
            clickParams.putAll(daParams)
        }
        AnchorTrackingCache.record(productId, clickParams)
        clickParams.putAll(BtmRouteUtils.routeParams(anchorView, pageTag))
        EventTracker.log("tiktokec_button_click", ButtonClickEventParams(model, anchorModel, index, ableToCart, panelStyle, panelTag, clickParams, skuItems))
        SettingsManager.getInstance()
        // When enabled, the cart button opens the product detail page instead of the SKU panel
        if (SettingsManager.getBooleanValue("ec_sv_add_to_cart_shows_pdp_page", false))
        {
            var manager = panelHost.productManager()
            var targetView = anchorView
            var targetPosition = position
            var type = "cart"
            manager.addToCart(targetView, targetPosition, productModel, panelHost.resolvePanelPosition(targetPosition), type)
        }
         else
        if (unableToCart.element)
        {
            if (unableMessage.element.length > 0)
            {
                var toast = (ToastBuilder(anchorView))
                toast.setMessage(unableMessage.element)
                toast.show()
            }
             else
            {
                var toast = (ToastBuilder(anchorView))
                toast.setMessage(panelHost.context.getString(2131846608))
                toast.show()
            }
        }
         else
        {
            var service = panelHost.videoService
            if (service != null) {
                var container = anchorView.findViewById<View?>(online.lihon.tiktok.R.id.b2z)
                service.addToCart(panelView, container as ViewGroup?, AnchorBizUtils.serviceParams(productModel.extraData, 2))
            }
            var productKey = panelHost.productManager().getProductKey(productId)
            AnalyticsState.isTracked = true
            var type = panelHost.productList.eventType
            var itemPosition = position
            var bizParams = panelHost.bizParams
            var bizParam = bizParams.`get`(productId)
            var tag = panelHost.panelTag
            var trackModel = productModel
            var trackList = panelHost.productList
            var trackSkuItems = panelHost.skuItemsOf(productModel)
            var extraParams = panelHost.extraParams
            var trackParams = LinkedHashMap<String, String>()
            trackParams.put("previous_page", "video")
            trackParams.put("button_type", if (unableToCart.element) "unable_to_cart" else "able_to_cart")
            var luckyCatTrackInfo = productModel.extraData.bcmStandardTrack
            if (luckyCatTrackInfo != null) {
                var trackParam = luckyCatTrackInfo.trackParam
                if (trackParam != null) {
                    trackParams.putAll(trackParam)
                }
            }
            var trackData = AnchorTrackParamsBuilder.build(type, itemPosition, bizParam, tag, trackModel, trackList, trackSkuItems, extraParams, trackParams)
            var trackJson = JsonUtils.toJson(trackData)
            var bizType = productModel.extraData.bizType
            var btm = BtmRouteUtils.buildBtm(panelHost.sceneType, position, "c7828.d9074_iplaceholder_w6919")
            var luckyCatTrackInfo1 = productModel.extraData.bcmStandardTrack
            var chainParam = luckyCatTrackInfo1?.chainParam
            var skuPanelParam = SkuPanelParam(bizType, 0, btm, chainParam?.toString(), true, null, trackJson, null)
            var dataModel = productModel
            var dataList = panelHost.productList
            var dataEventType = dataList?.eventType
            var productInfoModel = AnchorDataUtils.buildAnchorData(dataModel, null, dataList, dataEventType, panelHost.panelTag, productKey, panelHost.sourceTag, "video", null, null, null, null)
            var infoModel = productModel
            var product_info = infoModel.extraData
            var skuItem = if (!needsSku) null else panelHost.skuItemsOf(infoModel)?.let { ListProtector.get(it, 0) }
            var schema = AnchorBizUtils.normalizeSchema(productModel.extraData.schema)
            var id = panelHost.panelTag
            // Drops entries whose value is null
            var nonNullParams = LinkedHashMap<String, Any>()
            for (element in trackData.entries) {
                var key = element.key
                var value = element.value
                if (value == null) continue
                nonNullParams.put(key, value)
            }
            var manager = panelHost.productManager()
            var cartModel = productModel
            var canAdd = !unableToCart.element
            var panelPosition = panelHost.resolvePanelPosition(position)
            var cartParams = manager.buildParams(cartModel, productId, canAdd, panelPosition)
            if (needsSku) {
                var skuBtm = BtmRouteUtils.buildBtm(panelHost.sceneType, position, "c7828.d9074_iplaceholder_w6919")
                var routeParams = BtmRouteUtils.routeParams(anchorView, skuBtm)
                cartParams.putAll(routeParams)
            }
            var luckyCatTrackInfo2 = productModel.extraData.bcmStandardTrack
            if (luckyCatTrackInfo2 != null) {
                var trackParam = luckyCatTrackInfo2.trackParam
                if (trackParam != null) {
                    cartParams.putAll(trackParam)
                }
            }
            AnchorBizUtils.dispatchAddToCart(view, product_info, skuItem, schema, id, nonNullParams, cartParams, skuPanelParam, JsonUtils.parseJson(productInfoModel), AFwS159S0000000_34_I1.`get$arr$`(383))
        }
    }
}
