/*
 * Assembles the request objects that a product page passes to checkout: a bill-info request for
 * pricing, a lighter preload variant, and an order-submit parameter bundle, plus the tracking map
 * sent with them. Each builder reads the same inputs, the product pack, the delivery selection and
 * the SKU panel state, and wraps one OrderSKUDTO inside one OrderShopDigest for the single seller.
 * submitOrder builds a bill-info request, tags it with a cached preload id when one matches,
 * starts an OrderSubmitTask in a coroutine and returns the repository id at once.
 * launchOrderSubmit gates on checkLogin, tracks, may register skeleton preview data under the
 * caller key, and then hands the order-submit bundle to OrderSubmitLauncher.
 */
package app.ui

import android.content.Context

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadCheckParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonDaInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.UserVirtualInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpPromotionLabelsTypeBanDictSettings
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspOptimizedV3
import com.ss.android.ugc.aweme.ecommerce.model.PlatformLinkBasedItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo
import com.ss.android.ugc.aweme.ecommercebase.monitor.PageMonitor

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID

import kotlin.text.v
import kotlinx.coroutines.launch

import X._03Sq
import X._0512

/**
 * Holds no fields of its own; state comes from the arguments and from static helpers such as
 * PageMonitor, PreloadCache and the feature switches, so two calls with the same arguments can
 * give different results when those helpers change.
 */
object OrderSubmitBuilder {

    /**
     * Takes the flash-sale id from the promotion waist's compatible params first and the pack's
     * flash-sale activity second. The id is dropped when cached sale info reports saleType 3. When
     * no sale info is cached, the id still passes, because a null saleType is not 3. A null pack
     * or no id gives null.
     */
    fun getFlashSaleIds(pack: ProductPackStruct?): List<String>? {
        if (pack == null) return null
        val saleInfo = pack.productId?.let { ProductSaleInfoRepo.getSaleInfo(it) }
        val flashSaleId = pack.promotionWaist?.compatibleParams?.flashSaleId
            ?: pack.flashSale?.activityId
        return if (saleInfo?.saleType != 3 && flashSaleId != null) listOf(flashSaleId) else null
    }

    /**
     * Copies four tracking keys into an AddonDaInfo. Each missing or null value becomes an empty
     * string, so a null map yields all four fields as "". Non-string values go through toString,
     * so an Int 5 under "previous_page" becomes "5".
     */
    fun buildAddonExtraInfo(trackParams: Map<String, Any?>?): AddonExtraInfo {
        val enterFromInfo = trackParams?.get("enter_from_info")?.toString() ?: ""
        val enterFrom = trackParams?.get("enter_from")?.toString() ?: ""
        val enterFromMerge = trackParams?.get("enter_from_merge")?.toString() ?: ""
        val previousPage = trackParams?.get("previous_page")?.toString() ?: ""
        val daInfo = AddonDaInfo(
            enterFrom = enterFrom,
            enterFromInfo = enterFromInfo,
            enterFromMerge = enterFromMerge,
            previousPage = previousPage
        )
        return AddonExtraInfo(daInfo)
    }

    /**
     * Reads the nested "entrance_info" map, keeps only the keys listed in the
     * orderEntranceInfoKeys config and serialises the rest. The LinkedHashMap keeps the source
     * iteration order in the output. With entrance_info {a:1, b:2} and config keys [b], only b is
     * written. A missing map serialises an empty map.
     */
    fun getEntranceInfoJson(trackParams: Map<String, Any?>?): String {
        val entranceInfo = JsonUtils.getMap("entrance_info", trackParams) ?: emptyMap<String, Any?>()
        val configKeys = EntranceConfig.get().orderEntranceInfoKeys
        val filtered = LinkedHashMap<String, Any?>()
        entranceInfo.entries.forEach { (k, v) ->
            if (configKeys.contains(k)) filtered[k] = v
        }
        return JsonUtils.toJson(filtered)
    }

    /**
     * Returns the request unchanged unless at least one of the two preload switches is on.
     * Otherwise it looks up the cache by buyType and the request's own cache key. Only an entry
     * from one of the two preload APIs swaps in a ChangeInfo of type PRELOAD carrying that
     * response's requestId; entries from any other source fall through. The copy keeps every other
     * field, so a new object is returned only on a hit.
     */
    fun withPreloadRequestId(request: BillInfoRequest): BillInfoRequest {
        if (!SkuConfigProvider.isPreloadEnabled() && !PreloadSwitch.isEnabled()) return request
        val cacheKey = request.genCacheKey(null)
        if (PreloadCache.hasCache(request.buyType, cacheKey)) {
            val cached = PreloadCache.getCache(request.buyType, cacheKey)
            if (cached != null && (cached.source == PreloadSource.PRELOAD_API ||
                        cached.source == PreloadSource.PRELOAD_FULL_DATA_API)) {
                return request.copy(
                    changeInfo = ChangeInfo(
                        ChangeType.PRELOAD.value,
                        (cached.response?.data as BillInfoData?)?.requestId,
                        null,
                        null
                    )
                )
            }
        }
        return request
    }

    /**
     * Returns true at once when the "ecom_osp_check_login_switch" setting is on. It also returns
     * true when no activity can be found from the context, after reporting ERR31. Otherwise the
     * result is whatever ContactRouter.launch's callback has set by the time launch returns.
     * launchOrderSubmit stops when this returns false.
     */
    fun checkLogin(context: Context?): Boolean {
        if (SettingsManager.getInstance().getValue("ecom_osp_check_login_switch", false)) return true
        val activity = context.findActivity() ?: run {
            ErrorReporter11.report(ErrorCode.ERR31, RuntimeException("OrderSubmitStarter checkLogin activity == null!"), null)
            return true
        }
        var result = false
        ContactRouter.launch({ result = true }, activity, null)
        return result
    }

    /**
     * Starts from a copy of the caller's trackParams and then adds the page fields. A caller value
     * for product_type or page_show_type is overwritten, while previous_page is filled in only
     * when absent. A missing pack status becomes "1".
     */
    fun buildTrackParams(
        input: IPdpStarter.PdpEnterParam?,
        pack: ProductPackStruct?,
        isFullScreen: Boolean
    ): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        input?.trackParams?.let { result.putAll(it) }
        result["product_type"] = (pack?.status ?: 1).toString()
        result["page_show_type"] = if (isFullScreen) "full_screen" else "half_screen"
        if (!result.containsKey("previous_page")) result["previous_page"] = "product_detail"
        val priceInfo = pack?.baseInfo?.priceInfo()
        val originPrice = priceInfo?.originPrice.takeUnless { it.isNullOrBlank() }
        val discount = priceInfo?.realPrice.takeUnless { it.isNullOrBlank() }
        val discountAmount = priceInfo?.discount.takeUnless { it.isNullOrBlank() }
        // Blank strings count as absent. With originPrice "", realPrice "9.99" and discount null,
        // original_price is "9.99" and sale_price is not set. With originPrice "12", realPrice
        // "9.99" and discount "20%", original_price is "12" and sale_price is "9.99".
        result["original_price"] = originPrice ?: if (discountAmount == null && discount != null) discount else ""
        if (discountAmount != null) result["sale_price"] = discount ?: ""
        result["is_mix_product"] = pack?.extra?.get("mix_product_type") ?: ""
        // Promotion log extras are collected from the activity info first, then from each
        // promotion item in order. Entries whose log_extra does not parse into a map are skipped
        // before TrackMerger folds the list into result.
        val promotions = mutableListOf<Map<String, Any?>>()
        JsonUtils.parseMap(pack?.activityInfo?.logExtra)?.let { m -> promotions.add(m) }
        pack?.promotionView?.promotion_items?.forEach { item ->
            JsonUtils.parseMap(item.log_extra)?.let { m -> promotions.add(m) }
        }
        TrackMerger.merge(promotions, result)
        // flashsale_status and logo_type are set only when present, and logo_type also needs a
        // non-blank label. Otherwise these keys are absent from the map rather than empty.
        pack?.flashSaleStatus()?.let { result["flashsale_status"] = it }
        pack?.sellerInfo?.storeLabel?.officialLabel?.labelTypeStr
            ?.takeUnless { it.isBlank() }?.let { result["logo_type"] = it }
        return result
    }

    /**
     * Repeats buildBillInfoRequest's SKU and shop assembly for the preload call, with these
     * differences. The logistics service id always prefers the delivery selection over the pack
     * and takes no override argument. podInfo is attached to the SKU. Vouchers and payment params
     * are not sent. The risk-control param is built from null, and useQuick is fixed on.
     */
    fun buildPreloadBillInfoRequest(
        packResult: DeliveryPanelStarter.PackedDeliverySelectResult?,
        data: ProductPackStruct?,
        skuState: SkuPanelState?,
        params: IPdpStarter.PdpEnterParam?,
        triggerSource: Int,
        podInfo: PodInfo?
    ): PreloadBillInfoRequest {
        val skuItem = data?.let { ProductPackHelper.findSkuItem(it, skuState?.skuId) }
        val buyerAddrId = packResult?.selectedBuyerAddressId ?: data?.defaultAddressId
        val shopDigests = ArrayList<OrderShopDigest>()
        val sellerId = data?.sellerInfo?.sellerId ?: data?.sellerId
        val skuList = ArrayList<OrderSKUDTO>()
        // When the pack has SKU supply, the product and SKU ids come from the supply record of the
        // matched SKU item. In that case a PlatformLinkInfo is also built from the panel's SKU id,
        // the pack's product id and the platform seller id. Otherwise the pack's product id and
        // the panel's SKU id are sent, and platformLinkInfo stays null.
        val productId = if (ProductPackHelper.hasSkuSupply(data)) skuItem?.skuSupply?.productId else data?.productId
        val skuId = if (ProductPackHelper.hasSkuSupply(data)) skuItem?.skuSupply?.skuId else skuState?.skuId
        val quantity = skuState?.productQuantity
        val shippingType = IPdpStarter.resolve(params?.trackParams)
        val authorId = params?.trackParams?.get("author_id").toString()
        val entranceInfo = getEntranceInfoJson(params?.trackParams)
        val pageSourceInfo = params?.sourceInfo
        val preLogId = params?.chainKey
        val logisticServiceId = packResult?.selectedLogistic?.logisticsServiceId
            ?: data?.logistic?.logisticsServiceId
        val warehouseId = skuState?.warehouseId
        val platformLinkInfo = if (ProductPackHelper.hasSkuSupply(data)) {
            PlatformLinkInfo(skuState?.skuId, data?.productId, data?.sellerInfo?.platformSellerId)
        } else null
        val snsInfo = data?.toSnsInfo(skuState)
        val checkedSkuIds = skuState?.checkedSkuIds?.toList()
        skuList.add(
            OrderSKUDTO(
                productId = productId,
                productSkuId = skuId,
                oosProductQuantity = quantity,
                shippingType = shippingType,
                pageSourceInfo = pageSourceInfo,
                entranceInfo = entranceInfo,
                chainKey = preLogId,
                authorId = authorId,
                logisticServiceId = logisticServiceId,
                warehouseId = warehouseId,
                platformLinkInfo = platformLinkInfo,
                snsInfo = snsInfo,
                checkedSkuIds = checkedSkuIds,
                podInfo = podInfo
            )
        )
        val deliveryOption = packResult?.selectedLogistic?.deliveryOption
            ?: data?.logistic?.deliveryOption
        shopDigests.add(OrderShopDigest(sellerId = sellerId, skus = skuList, deliveryOption = deliveryOption))
        val trafficSourceList = AwemeMetaUtils.parseIntArray(params?.trackParams)
        // Only a real Boolean stored under is_from_follow counts. A string "true" fails the safe
        // cast and becomes false.
        val isFromFollow = (params?.requestParams?.get("is_from_follow") as? Boolean) ?: false
        val pageMonitorInfo = PageMonitor.getCurrentPage()
        val logId = pageMonitorInfo?.logParams?.get("log_id")
        val billInfoParams = data?.billInfoParams
        // pageSource stays null when no page source is available, rather than becoming serialised
        // text.
        val pageSource = PageSourceProvider.getPageSource()?.let { JsonUtils.toJson(it) }
        val addonExtraInfo = buildAddonExtraInfo(params?.trackParams)
        val payRiskControlParam = BillCalculator.buildPayRiskControlParam(null)
        val sourcePageType = params?.trackParams?.get("source_page_type")?.toString() ?: ""
        val preloadCheckParam = PreloadCheckParam(sourcePageType = sourcePageType)
        return PreloadBillInfoRequest(
            buyerAddrId = buyerAddrId,
            orderShopDigests = shopDigests,
            orderUsageType = 0,
            trafficSourceList = trafficSourceList,
            isFromFollow = isFromFollow,
            logId = logId,
            billInfoParams = billInfoParams,
            pageSource = pageSource,
            triggerSource = triggerSource,
            useQuick = true,
            addonExtraInfo = addonExtraInfo,
            payRiskControlParam = payRiskControlParam,
            preloadCheckParam = preloadCheckParam,
        )
    }

    /**
     * Builds a unique repository id by appending a random UUID to the order_submit_v2 scheme. It
     * stamps that id onto a copy of the SKU state, so the caller's state object is left unchanged.
     * The id is returned right after the fetch is launched, before OrderSubmitTask has finished.
     */
    fun submitOrder(
        inputPack: ProductPackStruct?,
        inputSelected: DeliveryPanelStarter.PackedDeliverySelectResult?,
        inputSelectedSkuState: SkuPanelState?,
        input: IPdpStarter.PdpEnterParam?,
        isCheckoutFullScreen: Boolean,
        logisticsServiceId: String
    ): String {
        val uuid = UUID.randomUUID()
        val repoId = "aweme://ec/order_submit_v2$uuid"
        val pack = inputPack
        val saleInfo = pack?.productId?.let { ProductSaleInfoRepo.getSaleInfo(it) }
        val flashSaleId = pack?.promotionWaist?.compatibleParams?.flashSaleId
            ?: pack?.flashSale?.activityId
        // Unlike getFlashSaleIds, this requires cached sale info. With no cached entry, the
        // flash-sale id is not sent.
        val flashSaleIds = if (saleInfo != null && saleInfo.saleType != 3 && flashSaleId != null) listOf(flashSaleId) else null
        val skuStateWithRepoId = if (inputSelectedSkuState != null) {
            inputSelectedSkuState.copy(billInfoRepoId = repoId)
        } else null
        val billInfoRequest = buildBillInfoRequest(
            inputSelected = inputSelected,
            inputPack = inputPack,
            inputSelectedSkuState = skuStateWithRepoId,
            input = input,
            activityIds = flashSaleIds,
            clientTemplate = EntranceResolver.resolveEntrance(BizTypeMapper.map(input?.bizType), "order_submit"),
            logisticServiceId = logisticsServiceId
        )
        // The preload lookup takes its cache key from the finished request, so it runs after
        // buildBillInfoRequest has set every field. The tracking event is sent before the
        // coroutine starts.
        val preloadRequest = withPreloadRequestId(billInfoRequest)
        val repository = OrderRepositoryProvider.getRepository(repoId)
        val trackParams = buildTrackParams(input, pack, isCheckoutFullScreen)
        EventTracker18.track(trackParams)
        // The task runs in a launched coroutine, so submitOrder does not wait for the bill info to
        // arrive.
        _0512.LL.launch(_03Sq.LIZJ) {
            OrderSubmitTask(repository, preloadRequest, trackParams).run()
        }
        return repoId
    }

    /**
     * Builds the full bill-info request used for checkout pricing. It asks for product, seller and
     * address-input data with buyType 0, and always enables the new payment flag and the
     * address-upgrade check.
     */
    fun buildBillInfoRequest(
        inputSelected: DeliveryPanelStarter.PackedDeliverySelectResult?,
        inputPack: ProductPackStruct?,
        inputSelectedSkuState: SkuPanelState?,
        input: IPdpStarter.PdpEnterParam?,
        activityIds: List<String>?,
        noticeVoucherTypeId: String? = null,
        clientTemplate: Int,
        oneStepOrderType: Int? = null,
        forcePromotionBusiness: Boolean = false,
        logisticServiceId: String? = null
    ): BillInfoRequest {
        val skuItem = inputPack?.let { ProductPackHelper.findSkuItem(it, inputSelectedSkuState?.skuId) }
        val buyerAddrId = inputSelected?.selectedBuyerAddressId ?: inputPack?.defaultAddressId
        val shopDigests = ArrayList<OrderShopDigest>()
        val sellerId = inputPack?.sellerInfo?.sellerId ?: inputPack?.sellerId
        val skuList = ArrayList<OrderSKUDTO>()
        val productId = if (ProductPackHelper.hasSkuSupply(inputPack)) skuItem?.skuSupply?.productId else inputPack?.productId
        val skuId = if (ProductPackHelper.hasSkuSupply(inputPack)) skuItem?.skuSupply?.skuId else inputSelectedSkuState?.skuId
        val quantity = inputSelectedSkuState?.productQuantity
        val shippingType = IPdpStarter.resolve(input?.trackParams)
        val authorId = input?.trackParams?.get("author_id").toString()
        val entranceInfo = getEntranceInfoJson(input?.trackParams)
        val pageSourceInfo = input?.sourceInfo
        val preLogId = input?.chainKey
        // With LogisticsSwitch on, an explicit logisticServiceId argument wins, then the user's
        // selected logistic, then the pack's default. With the switch off, the argument is
        // ignored. Example: with argument "L9" and selection "L2", the switch on sends "L9" and
        // the switch off sends "L2".
        val logisticServiceId = if (LogisticsSwitch.isEnabled()) {
            logisticServiceId ?: (inputSelected?.selectedLogistic?.logisticsServiceId
                ?: inputPack?.logistic?.logisticsServiceId)
        } else {
            inputSelected?.selectedLogistic?.logisticsServiceId ?: inputPack?.logistic?.logisticsServiceId
        }
        val warehouseId = inputSelectedSkuState?.warehouseId
        val platformLinkInfo = if (ProductPackHelper.hasSkuSupply(inputPack)) {
            PlatformLinkInfo(inputSelectedSkuState?.skuId, inputPack?.productId, inputPack?.sellerInfo?.platformSellerId)
        } else null
        val snsInfo = inputPack?.toSnsInfo(inputSelectedSkuState)
        val checkedSkuIds = inputSelectedSkuState?.checkedSkuIds?.toList()
        skuList.add(
            OrderSKUDTO(
                productId = productId,
                productSkuId = skuId,
                oosProductQuantity = quantity,
                shippingType = shippingType,
                pageSourceInfo = pageSourceInfo,
                entranceInfo = entranceInfo,
                chainKey = preLogId,
                authorId = authorId,
                logisticServiceId = logisticServiceId,
                warehouseId = warehouseId,
                platformLinkInfo = platformLinkInfo,
                snsInfo = snsInfo,
                checkedSkuIds = checkedSkuIds
            )
        )
        val deliveryOption = inputSelected?.selectedLogistic?.deliveryOption
            ?: inputPack?.logistic?.deliveryOption
        shopDigests.add(OrderShopDigest(sellerId = sellerId, skus = skuList, deliveryOption = deliveryOption))
        val extra = input?.orderRequestParams
        // When forcePromotionBusiness is set, both voucher lists stay null and no vouchers are
        // sent for claiming.
        val claimVoucherTypeIds = if (!forcePromotionBusiness) VoucherListParser.parseVouchers(inputSelectedSkuState?.voucherInfo) else null
        val claimVoucherMetas = if (!forcePromotionBusiness) VoucherListParser.parseVoucherIds(inputSelectedSkuState?.voucherInfo) else null
        val trafficSourceList = AwemeMetaUtils.parseIntArray(input?.trackParams)
        val isFromFollow = (input?.requestParams?.get("is_from_follow") as? Boolean) ?: false
        val pageMonitorInfo = PageMonitor.getCurrentPage()
        val logId = pageMonitorInfo?.logParams?.get("log_id")
        val billInfoParamsVal = inputPack?.billInfoParams
        val pageSource = PageSourceProvider.getPageSource()?.let { JsonUtils.toJson(it) }
        val addonExtraInfo = buildAddonExtraInfo(input?.trackParams)
        // retain_params_position is always put. pdp_bnpl_selected_tenure is added only when the
        // selected installment plan has a non-empty tenure.
        val paymentParam = mutableMapOf<String, Any>().apply {
            val planTenure = inputSelectedSkuState?.installmentPlan?.tenure
            if (planTenure != null && StringUtils6.isNotEmpty(planTenure)) {
                put("pdp_bnpl_selected_tenure", planTenure)
            }
            put("retain_params_position", "order_submit")
        }.ifEmpty { null }
        val payRiskControlParam = BillCalculator.buildPayRiskControlParamDefault()
        val withPreRiskParam = FeatureSwitch10.isEnabled()
        return BillInfoRequest(
            buyerAddrId = buyerAddrId,
            buyType = 0,
            orderShop = shopDigests,
            withProductInfo = true,
            withSellerInfo = true,
            withAddressInputItem = true,
            withPreRiskParam = withPreRiskParam,
            claimVoucherTypeIds = claimVoucherTypeIds,
            claimVoucherMetas = claimVoucherMetas,
            isNewPayment = true,
            orderRequestParams = extra,
            activityIds = activityIds,
            trafficSourceList = trafficSourceList,
            noticeVoucherTypeId = noticeVoucherTypeId,
            oneStepOrderType = oneStepOrderType,
            isFromFollow = isFromFollow,
            billInfoParams = billInfoParamsVal,
            preLogId = logId,
            pageSourceInfo = pageSource,
            clientTemplate = clientTemplate,
            useBonusRedeem = false,
            extraInfo = addonExtraInfo,
            needCheckAddressUpgrade = true,
            paymentParam = paymentParam,
            payRiskControlParams = payRiskControlParam,
        )
    }

    /**
     * Builds the parameters that the order-submit page itself receives. Sale-property choices are
     * resolved into a joined id that can locate a SKU when the direct id is missing. Add-on orders
     * (addonOrderSkusCount above 0) change the SKU id fallback, the quantity and whether checked
     * ids are sent.
     */
    fun buildOrderSubmitParam(
        inputSelected: DeliveryPanelStarter.PackedDeliverySelectResult?,
        inputPack: ProductPackStruct?,
        inputSelectedSkuState: SkuPanelState?,
        input: IPdpStarter.PdpEnterParam?,
        mix_source_product_id: String?,
        num: Int?,
        platformLinkInfo: PlatformLinkInfo?,
        insuranceInfo: InsuranceInfo?,
        skuCardStyleInfo: SkuCardStyleInfo?,
        userVirtualInfo: UserVirtualInfo?,
        podInfo: PodInfo?,
        addonOrderSkusCount: Int?,
        logisticsServiceId: String?
    ): OrderSubmitRequestParam {
        val flashSaleId = inputPack?.let {
            it.promotionWaist?.compatibleParams?.flashSaleId ?: it.flashSale?.activityId
        }
        val saleInfo = inputPack?.productId?.let { ProductSaleInfoRepo.getSaleInfo(it) }
        // Applies the same flash-sale rule as getFlashSaleIds, but sends the result as
        // addByCouponClaimTypeList.
        val returnRequest = if (saleInfo?.saleType != 3 && flashSaleId != null) listOf(flashSaleId) else null
        val skuItem = inputPack?.let { ProductPackHelper.findSkuItem(it, inputSelectedSkuState?.skuId) }
        val isFromPdp = input?.isFromPdpAddCartAfterToastEntrance()
        val buyStateInt = if (isFromPdp == true) 1 else 0

        // Builds one entry per sale property, in pack order. Each entry is the checked id at the
        // same index when non-empty, otherwise the default-selected value id, otherwise "".
        // Example: with props [colour, size], checkedSkuIds ["c1"] and size default "s2", the
        // result is ["c1","s2"]. With no size default, it is ["c1",""].
        val saleProps = ArrayList<String>().apply {
            inputPack?.saleProps?.forEachIndexed { index, propDTO ->
                val default = propDTO.salePropValueList?.firstOrNull { it.isDefaultSelected == true }
                val value = inputSelectedSkuState?.checkedSkuIds?.getOrNull(index) ?: ""
                val resolved = if (StringUtils6.isNotEmpty(value)) value else default?.propValueId ?: ""
                add(resolved)
            }
        }

        val skuPropIds = SkuIdJoiner.join(*saleProps.toTypedArray<String>())
        // The joined ids select the first pack SKU whose salePropValueIds pass the v check against
        // them. Blank entries are then dropped for filteredProps, so ["c1",""] leaves ["c1"].
        val mappedSkuItem = inputPack?.skus?.firstOrNull { v.LJIJJLI(it.salePropValueIds, skuPropIds, false) }
        val filteredProps = ArrayList(saleProps.filter { !it.isBlank() })

        // For add-on orders, the SKU id falls back to the SKU matched from the sale props when the
        // supply or panel id is missing. Other orders use only the supply or panel id and may send
        // null.
        val productSkuId = if (addonOrderSkusCount != null && addonOrderSkusCount > 0) {
            if (ProductPackHelper.hasSkuSupply(inputPack)) skuItem?.skuSupply?.skuId ?: mappedSkuItem?.skuSupply?.skuId
            else inputSelectedSkuState?.skuId ?: mappedSkuItem?.skuId
        } else {
            if (ProductPackHelper.hasSkuSupply(inputPack)) skuItem?.skuSupply?.skuId else inputSelectedSkuState?.skuId
        }

        val buyerAddrId = inputSelected?.selectedBuyerAddressId ?: inputPack?.defaultAddressId

        val shopDigests = ArrayList<OrderShopDigest>().apply {

            val sellerId = inputPack?.sellerInfo?.sellerId ?: inputPack?.sellerId

            val skuList = ArrayList<OrderSKUDTO>()

            val productId = if (ProductPackHelper.hasSkuSupply(inputPack)) skuItem?.skuSupply?.productId else inputPack?.productId
            // Add-on orders fix the main SKU quantity at 1 instead of the panel quantity.
            val quantity = if (addonOrderSkusCount != null && addonOrderSkusCount > 0) 1 else inputSelectedSkuState?.productQuantity
            val shippingType = IPdpStarter.resolve(input?.trackParams)
            val authorId = input?.trackParams?.get("author_id").toString()
            val entranceInfo = getEntranceInfoJson(input?.trackParams)
            val pageSourceInfo = input?.sourceInfo
            val preLogId = input?.chainKey
            val logisticServiceId = if (LogisticsSwitch.isEnabled()) {
                logisticsServiceId ?: (inputSelected?.selectedLogistic?.logisticsServiceId ?: inputPack?.logistic?.logisticsServiceId)
            } else {
                inputSelected?.selectedLogistic?.logisticsServiceId ?: inputPack?.logistic?.logisticsServiceId
            }
            val warehouseId = inputSelectedSkuState?.warehouseId
            // The caller's platformLinkInfo is used only when the pack has SKU supply; otherwise
            // it is dropped.
            val platformLinkInfo1 = if (ProductPackHelper.hasSkuSupply(inputPack)) {
                platformLinkInfo
            } else null
            val snsInfo = inputPack?.toSnsInfo(inputSelectedSkuState)
            // cartItemId is sent only when isFromPdpAddCartAfterToastEntrance returned true, which
            // makes buyStateInt 1.
            val cartItemId = if (buyStateInt != 0) inputSelectedSkuState?.cartItemId else null

            // checkedSkuIds carries filteredProps only when that list is non-empty and either the
            // order is an add-on order or AddonSwitch is on. Otherwise it is null.
            val mainSku = OrderSKUDTO(
                productId = productId,
                productSkuId = productSkuId,
                oosProductQuantity = quantity,
                cartItemId = cartItemId,
                shippingType = shippingType,
                pageSourceInfo = pageSourceInfo,
                entranceInfo = entranceInfo,
                chainKey = preLogId,
                authorId = authorId,
                logisticServiceId = logisticServiceId,
                warehouseId = warehouseId,
                sku_card_style_info = skuCardStyleInfo,
                platformLinkInfo = platformLinkInfo1,
                snsInfo = snsInfo,
                insuranceInfo = insuranceInfo,
                checkedSkuIds = if ((addonOrderSkusCount != null && addonOrderSkusCount > 0 || AddonSwitch.isEnabled()) && CollectionUtils6.isNotEmpty(filteredProps)) filteredProps else null,
                user_virtual_info = userVirtualInfo,
                podInfo = podInfo
            )
            skuList.add(mainSku)
            val deliveryOption = inputSelected?.selectedLogistic?.deliveryOption ?: inputPack?.logistic?.deliveryOption
            add(
                OrderShopDigest(
                    sellerId = sellerId,
                    skus = skuList,
                    deliveryOption = deliveryOption
                )
            )
        }
        val extra = input?.orderRequestParams
        val claimVoucherTypeIds = VoucherListParser.parseVouchers(inputSelectedSkuState?.voucherInfo)
        val claimVoucherMetas = VoucherListParser.parseVoucherIds(inputSelectedSkuState?.voucherInfo)
        val isFromFollow = (input?.requestParams?.get("is_from_follow") as? Boolean) ?: false
        val pageMonitorInfo = PageMonitor.getCurrentPage()
        val logId = pageMonitorInfo?.logParams?.get("log_id")
        val billInfoParams = inputPack?.billInfoParams
        // Several fields are fixed: ageConfirmStatus, buy_state and amount_summary are 0, and
        // invite_id and remindPolicy are null.
        return OrderSubmitRequestParam(
            buyerAddrId = buyerAddrId,
            orderShopDigests = shopDigests,
            orderRequestParams = extra,
            mix_source_product_id = mix_source_product_id,
            claimVoucherTypeIds = claimVoucherTypeIds,
            voucherMetas = claimVoucherMetas,
            addByCouponClaimTypeList = returnRequest,
            ageConfirmStatus = 0L,
            buy_state = 0L,
            amount_summary = 0L,
            invite_id = null,
            num = num,
            isFromFollow = isFromFollow,
            remindPolicy = null,
            logId = logId,
            billInfoParams = billInfoParams
        )
    }

    /**
     * Opens the order-submit page for one product. Most optional arguments are passed straight
     * through to OrderSubmitEnterParams or to the launcher. addonOrderSkusCount chooses which
     * preview data is registered.
     */
    fun launchOrderSubmit(
        context: Context?,
        selected: DeliveryPanelStarter.PackedDeliverySelectResult?,
        pack: ProductPackStruct?,
        skuState: SkuPanelState?,
        params: IPdpStarter.PdpEnterParam?,
        isFullscreen: Boolean,
        callerKey: String,
        deliveryType: Int?,
        checkoutCenterBizType: String? = null,
        cartItemId: String? = null,
        num: Int? = null,
        productId: Int? = null,
        preSaleDeliverDate: Int = 0,
        topProductId: Int = 1,
        insuranceInfo: InsuranceInfo? = null,
        height: Float? = null,
        skuCardStyleInfo: SkuCardStyleInfo? = null,
        userVirtualInfo: UserVirtualInfo? = null,
        podInfo: PodInfo? = null,
        addonOrderSkusCount: Int = 0,
        addonScene: Int = 1,
        logisticsServiceId: String? = null,
    ) {
        // Nothing is tracked, registered or launched when checkLogin returns false.
        if (!checkLogin(context)) {
            return
        }
        EntranceResolver.resolveEntrance(BizTypeMapper.map(deliveryType), "order_submit")
        val trackParams = buildTrackParams(params, pack, isFullscreen)
        EventTracker18.track(trackParams)
        // With ECOspOptimizedV3 on, preview data is registered under callerKey before the launch.
        // Add-on orders get a SeaOneStepPreviewData; all other orders get a BillGroup built from
        // the selected SKU.
        if (ECOspOptimizedV3.isEnabled()) {
            when {
                addonOrderSkusCount > 0 -> {
                    // The cover is the first value of the first sale property that has images,
                    // otherwise the first base image. Promotion labels whose type is on the
                    // one-step ban list are filtered out.
                    val fallbackImage = pack?.saleProps?.firstOrNull { it.hasImage == true }?.salePropValueList?.firstOrNull()?.image
                        ?: pack?.baseInfo?.images?.firstOrNull()
                    val promoInfo = pack?.baseInfo?.priceInfo()
                    val shippingPromotionLabels = pack?.promotionLabels?.promotionLabels
                        ?.filter { !EcSeaPdpPromotionLabelsTypeBanDictSettings.getBanDictModel().oneStepOrderSubmitBanList.contains(it.type) }
                    var seaPreviewData = SeaOneStepPreviewData(
                        productCover = fallbackImage,
                        promotionLabels = shippingPromotionLabels,
                        addonProductList = pack?.saleProps,
                        originalPrice = promoInfo?.originPrice,
                        realPrice = promoInfo?.realPrice,
                        discount = promoInfo?.discount,
                        pricePrefix = promoInfo?.pricePrefix,
                    )
                    ContentAddressHelper.register(callerKey) { seaPreviewData }
                }

                else -> {
                    // The selected SKU is matched by skuId. For each of its sale props, the
                    // matching pack value is looked up and its text collected in order. The first
                    // value that resolves supplies the cover. Example: colour red and size M give
                    // skuPropStr "red, M", since joinToString uses ", ".
                    val skuItem = pack?.skus?.firstOrNull { it.skuId == skuState?.skuId }
                    val price = skuItem?.skuPrice()
                    val selectedSkuProps = ArrayList<String>()
                    val selectedSaleProps = skuItem?.skuSalePropList
                    var firstPropValue: SalePropValue? = null
                    if (skuItem != null && selectedSaleProps != null) {
                        selectedSaleProps.forEach {
                            val selectedProp = pack?.saleProps?.firstOrNull { prop -> prop.propId == it.propId }
                            val selectedPropValue = selectedProp?.salePropValueList?.firstOrNull { propValue -> propValue.propValueId == it.propValueId }
                            if (firstPropValue == null)
                                firstPropValue = selectedPropValue
                            selectedPropValue?.propValue?.let { selectedSkuProp ->
                                selectedSkuProps.add(
                                    selectedSkuProp
                                )
                            }
                        }
                    }
                    val skuCover = firstPropValue?.image ?: pack?.baseInfo?.images?.firstOrNull()
                    val skuPropStr = selectedSkuProps.joinToString()
                    // Quantity defaults to 1 when the panel has none. The shown price is the real
                    // price string, falling back to the original price. The quantity limit spans 1
                    // to Int.MAX_VALUE, and isUseSkeleton is set true.
                    val skuInfo = SkuInfo(skuItem?.skuId, skuState?.productQuantity ?: 1, skuCover, pack?.baseInfo?.title, skuPropStr, price?.realPrice?.priceStr ?: price?.originalPrice, QuantityLimit(1, Int.MAX_VALUE), skuItem?.lowStockWarning, null, null, skuItem?.purchaseNotice, null, skuItem?.minBuyQuantity, skuItem?.promotionLimitQuantity, pack?.sellerInfo?.sellerId, null, isUseSkeleton = true, quantityPrice = price?.pFandPriceDesc).apply {
                        originalPrice = price?.originalPrice
                        originalColor = price?.originalPriceColor
                        originalPriceFont = price?.originalPriceFont
                        priceTextDiscountColor = price?.discountColor
                        priceTextDiscountFont = price?.discountFont
                        couponPrice = price?.frontLoadDiscount
                    }
                    // The logistic falls back from the selected one, to the first logistic offered
                    // in the selection, to the first in the pack's shipping. The skeleton flag is
                    // written onto that same object held by selected or pack, not onto a copy.
                    val logistic = selected?.selectedLogistic ?: (selected?.logistics?.firstOrNull()) ?: (pack?.shipping?.logistics?.firstOrNull())
                    logistic?.let { it.isUseSkeleton = true }
                    var groupData = BillGroup(
                        sellerId = pack?.sellerInfo?.sellerId,
                        sellerAvatarUrl = pack?.sellerInfo?.avatar,
                        sellerName = pack?.sellerInfo?.name,
                        shopGroup = listOf(ShopGroupBuilder.build(pack?.sellerInfo?.sellerId, logistic, listOf(skuInfo))),
                        storeOfficialLabelData = pack?.sellerInfo?.storeLabel?.officialLabel,
                        isUseSkeleton = true,
                    )
                    ContentAddressHelper.register(callerKey) { groupData }
                }
            }
        }
        // cartItemId is passed to buildOrderSubmitParam as mix_source_product_id. A fresh
        // PlatformLinkInfo is built from the panel SKU id, the pack product id and the platform
        // seller id. topProductId is sent as itemQuantity, both here and to the launcher.
        val orderSubmitEnterParams = OrderSubmitEnterParams(
            input = buildOrderSubmitParam(selected, pack, skuState, params, cartItemId, num, com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo(skuState?.skuId, pack?.productId, pack?.sellerInfo?.platformSellerId), insuranceInfo, skuCardStyleInfo, userVirtualInfo, podInfo, addonOrderSkusCount, logisticsServiceId),
            hasSetDefaultRequestSelection = null,
            packedSelected = selected?.selectedArea,
            chainKey = params?.chainKey,
            pageExclusiveTrackParams = trackParams,
            adEntranceParams = null,
            buildOrderSubmitPageRequest = 0,
            preloadRequest = null,
            orderSource = checkoutCenterBizType,
            itemQuantity = topProductId,
            cartItemId = cartItemId,
            bizType = deliveryType,
            installmentType = skuState?.installmentPlan?.tenure,
            productId = productId,
            requestParam = null,
            skipPayFeedbackConfirmation = null,
            btm_token = params?.btmToken,
            newInputItem = PlatformLinkBasedItem(skuState?.skuId, pack?.productId, pack?.sellerInfo?.platformSellerId),
            lockInventory = false,
            gson = null,
            goods_height = height,
            mixBuySourceNum = addonOrderSkusCount,
            addonScene = addonScene,
            insuranceInfo = null
        )
        // repoId is read from the SKU state's billInfoRepoId, the field that submitOrder sets on
        // its own copy. preSaleDeliverDate is passed as billInfoSceneType.
        OrderSubmitLauncher.launch(
            context = context,
            params = orderSubmitEnterParams,
            callerKey = callerKey,
            buyNowSchema = pack?.schemaInfo?.buyNowSchema,
            repoId = skuState?.billInfoRepoId,
            billInfoSceneType = preSaleDeliverDate,
            itemQuantity = topProductId,
            addonSkuList = skuState?.checkedSkuIds
        )
    }
}
