package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam
import kotlin.jvm.internal.AFwS159S0000000_34_I1

class AddToCartTaskWithIcon(val view: View, val panelContext: VideoProductPanelContext, val productModel: AnchorProductInfoModel, val productId: String, val unableToCart: BooleanHolder, val unableMessage: ObjectHolder<String>, val iconView: TuxIconView, val needsSku: Boolean, val pageTag: String) : LambdaBase(0), () -> Unit {
    override fun invoke() {
        var model = panelContext.productList
        var anchorModel = productModel
        var index = panelContext.position
        var ableToCart = !unableToCart.element
        var panelStyle = panelContext.panelConfig.panelStyle
        var panelTag = panelContext.panelTag
        var skuItems = panelContext.skuItemsOf(anchorModel)
        var clickParams = LinkedHashMap<String, Any?>()
        var anchorInfoMap = panelContext.productManager.anchorInfoMap
        clickParams.putAll(AnchorBizUtils.anchorInfoParams(productId, anchorInfoMap))
        var entry1 = panelContext.findEntry(panelContext.position, productId)
        clickParams.putAll(AnchorBizUtils.extraParams(entry1?.trackData))
        var entry = panelContext.findEntry(panelContext.position, productId)
        var daParams = AnchorBizUtils.daParams(entry?.daInfo)
        if (daParams != null) {
            clickParams.putAll(daParams)
        }
        AnchorTrackingCache.record(productId, clickParams)
        var routeParams = BtmRouteUtils.routeParams(panelContext.view, pageTag)
        clickParams.putAll(routeParams)
        EventTracker.log("tiktokec_button_click", ButtonClickEventParams(model, anchorModel, index, ableToCart, panelStyle, panelTag, clickParams, skuItems))
        SettingsManager.getInstance()
        // When enabled, the cart button opens the product detail page instead of the SKU panel
        if (SettingsManager.getBooleanValue("ec_sv_add_to_cart_shows_pdp_page", false))
        {
            var manager = panelContext.productManager
            var targetView = panelContext.view
            var position = panelContext.position
            var panelIndex = panelContext.panelIndex
            var type = "cart"
            manager.addToCart(targetView, position, productModel, panelIndex, type)
        }
         else
        if (unableToCart.element)
        {
            if (unableMessage.element.length > 0)
            {
                var toast = (ToastBuilder(panelContext.view))
                var message = unableMessage.element
                toast.setMessage(message)
                toast.show()
            }
             else
            {
                var toast = (ToastBuilder(panelContext.view))
                var message = panelContext.context.getString(2131846608)
                toast.setMessage(message)
                toast.show()
            }
        }
         else
        {
            var service = panelContext.videoService
            if (service != null) {
                var container = panelContext.view.findViewById<View?>(online.lihon.tiktok.R.id.b2z)
                var data = AnchorBizUtils.serviceParams(productModel.extraData, 2)
                service.addToCart(iconView, container as ViewGroup?, data)
            }
            var productKey = panelContext.productManager.getProductKey(productId)
            AnalyticsState.isTracked = true
            var type = panelContext.productList.eventType
            var itemPosition = panelContext.position
            var tag = panelContext.panelTag
            var trackModel = productModel
            var trackList = panelContext.productList
            var trackSkuItems = panelContext.skuItemsOf(trackModel)
            var extraParams = panelContext.extraParams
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
            var trackData = AnchorTrackParamsBuilder.build(type, itemPosition, productKey, tag, trackModel, trackList, trackSkuItems, extraParams, trackParams)
            var trackJson = JsonUtils.toJson(trackData)
            var bizType = productModel.extraData.bizType
            var btm = BtmRouteUtils.buildBtm(panelContext.panelConfig.panelStyle, panelContext.position, "c7828.d9074_iplaceholder_w6919")
            var luckyCatTrackInfo1 = productModel.extraData.bcmStandardTrack
            var chainParam = luckyCatTrackInfo1?.chainParam
            var skuPanelParam = SkuPanelParam(bizType, 0, btm, chainParam?.toString(), true, null, trackJson, null)
            var dataModel = productModel
            var anchorData = panelContext.productList
            var dataEventType = anchorData.eventType
            var sourceTag = panelContext.panelTag
            var sourceId = panelContext.sourceId
            var productInfoModel = AnchorDataUtils.buildAnchorData(dataModel, null, anchorData, dataEventType, sourceTag, productKey, sourceId, "video", null, null, null, null)
            var infoModel = productModel
            var product_info = infoModel.extraData
            var skuItem = if (!needsSku) null else panelContext.skuItemsOf(infoModel)?.let { ListProtector.get(it, 0) }
            var schema = AnchorBizUtils.normalizeSchema(productModel.extraData.schema)
            var id = panelContext.panelTag
            // Drops entries whose value is null
            var nonNullParams = HashMap<String, Any>()
            for (element in trackData.entries) {
                var key = element.key
                var value = element.value
                if (value == null) continue
                nonNullParams.put(key, value)
            }
            var manager = panelContext.productManager
            var cartModel = productModel
            var canAdd = !unableToCart.element
            var panelIndex = panelContext.panelIndex
            var cartParams = manager.buildParams(cartModel, productId, canAdd, panelIndex)
            if (needsSku) {
                var skuBtm = BtmRouteUtils.buildBtm(panelContext.panelConfig.panelStyle, panelContext.position, "c7828.d9074_iplaceholder_w6919")
                var skuRouteParams = BtmRouteUtils.routeParams(panelContext.view, skuBtm)
                cartParams.putAll(skuRouteParams)
            }
            var luckyCatTrackInfo2 = productModel.extraData.bcmStandardTrack
            if (luckyCatTrackInfo2 != null) {
                var trackParam = luckyCatTrackInfo2.trackParam
                if (trackParam != null) {
                    cartParams.putAll(trackParam)
                }
            }
            AnchorBizUtils.dispatchAddToCart(view, product_info, skuItem, schema, id, nonNullParams, cartParams, skuPanelParam, JsonUtils.parseJson(productInfoModel), AFwS159S0000000_34_I1.`get$arr$`(442))
        }
    }
}
