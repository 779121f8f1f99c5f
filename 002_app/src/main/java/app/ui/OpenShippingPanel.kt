/*
 * Suspending step that gathers the detail page's product, SKU, price and tracking data from the
 * view model, packs them into an EnterParamForProductDetailPage, and opens the delivery panel
 * through the view model. Data flows one way: view model values become a copied trackParams map
 * and a skuMap payload, then panel parameters, then a panel result. An empty source selects
 * FetchShippingResult as the panel runner, otherwise ShippingPanelResultContinuation is used. When
 * the result carries a selected logistic, it is tracked and stored as the view model's
 * selectedResult, the state is refreshed, a preload may be scheduled, and every registered
 * callback runs.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSupply
import kotlinx.coroutines.CoroutineScope

/**
 * Collects product, SKU and tracking data of the detail page, opens the delivery panel
 * and applies the logistic option the user selected.
 */
class OpenShippingPanel(
    val shippingMgr: PdpShippingMgr,
    val source: String,
    val context: Context,
    val enterFrom: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // Paired with TraceLogger.end just before the return; an exception thrown in between
        // leaves the section open.
        TraceLogger.begin("PdpShippingMgr@b3b8.openShippingPanel\$1")
        val pdpViewModel = shippingMgr.viewModel
        val isEmpty = StringUtils4.isEmpty(source)
        var skuId = pdpViewModel.getSkuId()
        val quantity = if (StringUtils4.isEmpty(skuId)) {
            pdpViewModel.getSkuPanelState()?.productQuantity
        } else {
            val pack = pdpViewModel.productPack
            skuId = pack?.skus?.let { ListUtils3.first(it) }?.skuId
            null
        }
        // Price and currency stay null when no SKU id matches; if several SKUs share the id, the
        // last match wins because the loop never breaks.
        var price: String? = null
        var priceCurrency: String? = null
        val pack2 = pdpViewModel.productPack
        val skus = pack2?.skus
        if (skus != null) {
            for (skuItem in skus) {
                if (skuItem.skuId.equals(skuId, false)) {
                    val price2 = skuItem.price
                    price = price2?.realPrice?.getPriceVal()
                    priceCurrency = price2?.realPrice?.getCurrency()
                }
            }
        }
        val enterParam = pdpViewModel.enterParam
        // Copied so the keys added below do not change the view model's enterParam map; when there
        // are no track params this is null, and every later put on trackParams is then skipped.
        val trackParams = enterParam?.trackParams?.let {
            val map = LinkedHashMap<String, Any>(it)
            map["previous_page"] = "product_detail"
            map
        }
        val state = pdpViewModel.getSkuPanelState()
        // Subscribe status, quantity, SKU id and source name are reported before any panel is
        // shown.
        val subscribeStatus = SubscribeStatusChecker.resolveStatus(
            pdpViewModel.productPack,
            state
        )
        val sourceName = pdpViewModel.getSourceName()
        PdpEventReporter.report(
            quantity,
            subscribeStatus,
            skuId,
            sourceName
        )
        // The logistic-list info is attached only when source is non-empty and the pack provides
        // it.
        if (!isEmpty) {
            val pack3 = pdpViewModel.productPack
            val pdpLogisticModule = pack3?.pdpLogisticModule
            val meta = pdpLogisticModule?.meta
            val pdpToLogisticListInfo = meta?.pdpToLogisticListInfo
            if (pdpToLogisticListInfo != null && trackParams != null) {
                trackParams["pdp_to_logistic_list_info"] = pdpToLogisticListInfo
            }
        }
        val pack4 = pdpViewModel.productPack
        val shipping = pack4?.shipping
        val shippingToAddressInfo = shipping?.shippingToAddressInfo
        val noShipToAddress = shippingToAddressInfo?.noShipToAddress
        // Ends true only when the product says it cannot ship to the address and, if the user
        // already chose an area, that chosen result says so too; for example product true and
        // chosen result false gives false, and missing info gives false.
        var flag: Boolean = false
        if (noShipToAddress != null) {
            flag = noShipToAddress
            if (flag) {
                    val selectedResult = pdpViewModel.selectedResult
                    if (selectedResult?.selectedArea != null) {
                        flag = selectedResult.shippingToAddressInfo?.noShipToAddress == true
                    }
            }
        }
        trackParams?.put("no_ship_to_addr", flag)
        val pack5 = pdpViewModel.productPack;
        var supply: SkuSupply? = null
        if (pack5 != null) {
            // Supply of the current SKU later provides seller-level product and SKU ids.
            val skuItem2 = ProductPackHelper.findSkuItem(pack5, skuId)
            supply = skuItem2?.skuSupply
        }

        val pack6 = pdpViewModel.productPack
        val pdpShippingModule = pack6?.pdpLogisticModule?.pdpShippingModule
        val shippingMeta = pdpShippingModule?.meta
        val deliveryFlag = shippingMeta?.deliveryFlag
        if (deliveryFlag != null && trackParams != null) {
            trackParams["delivery_flag"] = deliveryFlag
        }
        // skuMap is serialized to JSON and sent as the panel's extra payload; quantity defaults to
        // 1 when null.
        val skuMap = LinkedHashMap<String, Any>()
        val logisticTypeId = pdpViewModel.getSelectedLogisticTypeId()
        val orderSkus = OrderSKUDTO(
            pdpViewModel.getProductId(),
            skuId,
            quantity ?: 1,
            null,
            ShippingTypeResolver.resolve(trackParams),
            null,
            null,
            null,
            trackParams?.get("author_id") as String?,
            logisticTypeId,
            price,
            priceCurrency,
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
            null,
            null
        )
        skuMap["order_skus"] = orderSkus
        pdpViewModel.getSourceName()?.let { name -> skuMap["buyer_addr_id"] = name }
        val selectedResult2 = pdpViewModel.selectedResult
        // A chosen area takes precedence over the cached address, and the list is copied into a
        // new ArrayList before it is stored.
        val selectedArea = selectedResult2?.selectedArea ?: ShippingCacheHolder.addressCache
        skuMap["ship_to_addr"] = ArrayList(selectedArea)
        // traffic_source_list is added only when the conversion returns an array and its list form
        // is non-null.
        val trafficList: IntArray? = AwemeMetaUtils2.toIntArray(trackParams)
        if (trafficList != null) {
            val list = ArrayUtils.toList(trafficList)
            if (list != null) {
                skuMap["traffic_source_list"] = list
            }
        }
        val panelType = pdpViewModel.getPanelType()
        // The panel type picks the key from which the address client template entrance is
        // resolved.
        val key = ShippingInfoKey.resolve(panelType)
        val entrance = EntranceResolver.instance.resolveEntrance(key, "shipping_info")
        skuMap["address_client_template"] = entrance.toString()
        val selectedBuyerAddressId = pdpViewModel.selectedResult?.selectedBuyerAddressId
        val area = pdpViewModel.selectedResult?.selectedArea
        val pack7 = pdpViewModel.productPack
        val isSku = ProductPackHelper.isSkuLevel(pack7)
        var saleProductId: String = ""
        // At SKU level both ids come from the SKU's supply and fall back to empty strings;
        // otherwise the pack's product id and the current skuId are converted with toString.
        if (isSku) {
            saleProductId = supply?.productId ?: ""
        } else {
            saleProductId = pdpViewModel.productPack?.productId.toString()
        }
        var sellerSkuId: String = ""
        if (ProductPackHelper.isSkuLevel(pdpViewModel.productPack)) {
            sellerSkuId = supply?.skuId ?: ""
        } else {
            sellerSkuId = skuId.toString()
        }
        val param2 = DeliveryPanelStarter.EnterParamForProductDetailPage(
            logisticTypeId,
            selectedBuyerAddressId,
            saleProductId,
            sellerSkuId,
            trackParams?.let { JsonUtils3.toJson(it) },
            price,
            priceCurrency,
            quantity ?: 1,
            JsonUtils3.toJson(skuMap),
            area
        )
        // Both branches pass the same param2 to openDeliveryPanel; only the runner type differs,
        // chosen by whether source is empty.
        val result = if (isEmpty) {
            val fetchResult = FetchShippingResult(context, shippingMgr, param2, enterFrom, source)
                pdpViewModel.openDeliveryPanel(fetchResult, false) as DeliveryPanelStarter.PackedDeliverySelectResult?
        } else {
            val panelResult = ShippingPanelResultContinuation(context, shippingMgr, param2, enterFrom, source)
            pdpViewModel.openDeliveryPanel(panelResult, false) as DeliveryPanelStarter.PackedDeliverySelectResult?
        }
        // A null result becomes an empty one whose selectedLogistic is null, so the whole update
        // block below is skipped.
        val packed =
            result ?: DeliveryPanelStarter.PackedDeliverySelectResult(null, null, null, null, null, null, false, null, null)
        val resultLogistic = packed.selectedLogistic
        if (resultLogistic != null) {
            val controller = shippingMgr.viewModel.videoController
            if (controller != null) {
                // Tracking happens only when a video controller is present.
                controller.track(
                    "logistics",
                    true,
                    LogisticTrackParams.build(resultLogistic, context, null)
                )
            }
            val sourceName2 = shippingMgr.viewModel.getSourceName()
            val selector = packed.selectedBuyerAddressId
            val viewModel = shippingMgr.viewModel
            // selectedResult is set before updateState so the refresh sees the new selection; the
            // page identifier is copied to the video controller as well.
            viewModel.selectedResult = packed
            val videoController = viewModel.videoController
            if (videoController != null) {
                videoController.pageIdentifier = viewModel.getPageIdentifier()
            }
            viewModel.updateState(false, true, null)
            // The preload and cache reset run only when the view model's source name differs from
            // the buyer address id in the new result.
            if (sourceName2 != selector) {
                val skuIds = shippingMgr.viewModel.getSkuPanelState()?.checkedSkuIds
                if (skuIds != null) {
                    val joined = StringArrayJoiner.join(skuIds)
                    val specGroup = shippingMgr.viewModel.productPack?.skus?.let {
                        SkuSelectionUtils2.findSpecGroupByValueId(
                            joined,
                            it
                        )
                    }
                    // The preload type is resolved even when no spec group is found, but it is
                    // used for scheduling only when the checked SKU ids match a spec group.
                    val sourcePageType = (shippingMgr.viewModel
                        .enterParam?.trackParams?.get("source_page_type") as? String)
                    val vm3 = shippingMgr.viewModel
                    val preloadType = vm3.preloadTypeResolver.resolvePreloadType(
                        vm3.getSkuPanelState(), sourcePageType, 1
                    ) { shippingMgr.onPreloadRequested(1935) }
                    if (specGroup != null) {
                        val scope = shippingMgr.viewModel.viewModelScope
                        val vc = shippingMgr.viewModel.videoController
                        if (vc != null) {
                            vc.reportAddressChange()
                        }
                        val params = PreloadParams(0, 1, "address_change")
                        PreloadHelper.schedule(
                            { shippingMgr.onPreloadRequested(preloadType) },
                            scope, false, params, sourcePageType, preloadType
                        )
                    }
                }
                // Runs whenever the ids differ, even when no SKU ids were checked.
                PreloadCartCodec.reset()
            }
            // Callbacks run last, after the state update, and only when a logistic was selected.
            val callbacks = shippingMgr.viewModel.callbacks
            for (callback in callbacks) {
                callback.invoke()
            }
        }
        TraceLogger.end("PdpShippingMgr@b3b8.openShippingPanel\$1")
        return Unit
    }
}
