/*
 * Top-level helpers that load, apply and report SKU panel data on a SeaSkuPanelContract view
 * model. Data comes in through initSkuPanel (prepared render params) or updateSkuPanelData (a
 * freshly loaded ProductPackStruct). Both pass the struct through PackStructProcessor, store it in
 * packStruct and call refreshBasePrice, then hand the selection, price and images to
 * applySkuPanelState. applySkuPanelState fills the counters quantityMap, highlights, extraParams
 * and quantity, and buildSkuTrackParams later reads them back into tracking fields. openSkuPanel
 * and refreshSeaPanelState build order-submission navigation parameters, and
 * resolveFreeShippingFlag reads the assemState cache for them.
 */
package app.ui

import android.content.Context

import androidx.lifecycle.ViewModel

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.AlternativeButtonDynamicData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CutPriceSKUPanel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspOptimizedV4
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * 构造 SKU 面板埋点参数 Map
 * （sku_attr_cnt / sku_value_cnt / sku_default_type / sku_tag_cnt / sku_default_cnt /
 * selected_sku_tag_cnt / positive_review_tag_percentage）。
 */
fun <VM : ViewModel> buildSkuTrackParams(vm: SeaSkuPanelContract<VM>): Map<String, Any?> =
    LinkedHashMap<String, Any?>().apply {
        // sku_attr_cnt is the number of sale props, or 0 when the struct or its sale prop list is
        // missing.
        val packStruct = vm.packStruct
        val saleProps = packStruct?.saleProps
        put("sku_attr_cnt", if (packStruct == null || saleProps == null) 0 else saleProps.size)
        // Adds up every sale prop's value count, with a null value list counting as 0. For
        // example, props with 3 and 2 values give 5.
        val salePropValueCount = if (packStruct == null || saleProps == null) 0
        else saleProps.sumOf { it.salePropValueList?.size ?: 0 }
        put("sku_value_cnt", salePropValueCount)
        val selectedSkuIds = vm.selectedSkuIds
        // Only non-empty selected ids are counted, and a null selection counts as 0.
        val selectedCount = selectedSkuIds?.count { StringUtils4.isNotEmpty(it) } ?: 0
        // -1 means nothing is selected, and 1 means one non-empty id per sale prop. For example, 2
        // ids for 3 props gives 0, and 3 ids for 3 props gives 1.
        put("sku_default_type", if (selectedCount == 0) -1
        else if (packStruct?.saleProps?.let { selectedCount == it.size } == true) 1 else 0)
        // A non-null empty map is written as the literal "{}". Otherwise the map, or null, goes to
        // SkuTrackHelper.toJsonString.
        put("sku_tag_cnt", vm.quantityMap.let {
            if (it != null && it.size == 0) "{}" else SkuTrackHelper.toJsonString(vm.quantityMap)
        })
        // Collects the tag values in extraParams for the selected SKU's prop values, joined with
        // commas.
        val reviewTagsContext = StringBuilder()
        val sku = vm.selectedSku
        val salePropList = sku?.skuSalePropList
        // Stays -1 when there is no selected SKU, when it has no prop list, or when none of its
        // values is selected.
        var defaultSkuCnt = -1
        var reviewTagCount = 0
        if (sku != null && salePropList != null) {
            var defaultSkuCount = 0
            for (saleProp in salePropList) {
                // find stops at the first hit, so each prop of the SKU adds at most one, even if
                // selectedSkuIds holds duplicates.
                vm.selectedSkuIds?.find { it == saleProp.propValueId }?.let {
                    defaultSkuCount++
                }
                // highlights only holds prop values that carry a salePropTag, as
                // applySkuPanelState adds them. So this counts the tagged values of the selected
                // SKU.
                vm.highlights?.find { it == saleProp.propValueId }?.let() {
                    reviewTagCount++
                }
                if (vm.extraParams != null) {
                    val tags =
                        vm.extraParams?.get(saleProp.propValueId ?: "")
                    if (tags != null) {
                        // The first tag is written without a separator. For example, tags "a" then
                        // "b" give "a,b".
                        if (reviewTagsContext.isEmpty()) {
                            reviewTagsContext.append(tags)
                        } else {
                            reviewTagsContext.append(",").append(tags)
                        }
                    }
                }
            }
            // Only compared when at least one value matched. The result is 1 when every sale prop
            // of the struct is matched, else 0.
            if (defaultSkuCount != 0) {
                defaultSkuCnt = if (packStruct?.saleProps?.let { defaultSkuCount == it.size } == true) 1 else 0
            }
        }
        put("sku_default_cnt", defaultSkuCnt)
        // -1 when the selected SKU has no tagged value. Otherwise the result is 1 when the count
        // equals vm.quantity, which applySkuPanelState raises once per sale prop that has any
        // tagged value. For example, 2 tagged props both hit by the SKU give 1.
        put("selected_sku_tag_cnt",
            if (reviewTagCount != 0) (if (reviewTagCount == vm.quantity) 1 else 0) else -1)
        // The key is left out of the map entirely when no tags were collected.
        if (reviewTagsContext.isNotEmpty()) {
            put("positive_review_tag_percentage", reviewTagsContext.toString())
        }
    }

/**
 * 用当前 SKU 面板状态拼出 PDP 进入参数，交给 [OrderSubmitBuilder] 打开后续页面。
 */
fun <VM : ViewModel> openSkuPanel(
    vm: SeaSkuPanelContract<VM>,
    productId: String?,
    fixInventoryCallback: Map<String, Any?>?,
    context: Context?,
    autoSelectLogisticChannelId: String?,
) {
    val outer = vm.packStruct
    val panelState = vm.panelState
    val enterParam = vm.skuEnterParams
    // A null productId makes buildSpm receive a fixed literal instead.
    val baseEnter = vm.skuConfigView.buildSpm(productId ?: "c1771.d3669", null)
    // Merges the panel's enter params, the spm result and the inventory callback map into one PDP
    // enter param.
    val pdpEnterParam = SkuPanelStarter.buildPdpEnterParam(enterParam, baseEnter, fixInventoryCallback)
    // The campaign id is written as start_click_time only when both it and trackParams are
    // non-null.
    vm.campaignId?.let { pdpEnterParam.trackParams?.put("start_click_time", it) }
    // A failed free-shipping lookup is passed as 0, and payChannel is forwarded as
    // sellerVoucherStart only while OrderFlagGate is enabled.
    OrderSubmitBuilder.openOrderSubmit(
        context, null, outer, panelState,
        pdpEnterParam,
        vm.skuEnterParams?.pdpFullScreen ?: false,
        autoSelectLogisticChannelId,
        0,
        vm.skuEnterParams?.pdpFrom,
        vm.skuEnterParams?.voucherTypeId,
        vm.skuEnterParams?.oneStepOrderType,
        resolveFreeShippingFlag(vm) ?: 0,
        0,
        2,
        sellerVoucherStart = if (OrderFlagGate.isEnabled()) vm.payChannel else null,
    )
}

/**
 * 当前选中 SKU 是否免运费：免运费为 1，否则为 0，查不到时为 null。
 */
fun <VM : ViewModel> resolveFreeShippingFlag(vm: SeaSkuPanelContract<VM>): Int? =
    vm.panelState?.checkedSkuIds?.let { checkedSkuIds ->
        val skuIds = SkuIdsJoiner.join(checkedSkuIds)
        // The checked ids are joined and matched against the struct's skus. A missing struct or no
        // match leaves skuId null.
        val skuId = vm.packStruct?.skus?.let { SkuLookup.findSku(skuIds, it) }?.skuId
        // The cache key combines minQuantity, skuId and region. Only the first logistics entry's
        // freeShipping decides the flag, and any missing link yields null.
        vm.assemState.find(SkuCacheKeyBuilder.build(vm.minQuantity, skuId, vm.region))
            ?.shipping?.logistics?.firstOrNull()?.freeShipping
            ?.let { if (it) 1 else 0 }
    }

/** 按当前选中 SKU 在 assemState 里查找缓存条目。 */
fun <VM : ViewModel> findSkuCacheEntry(vm: SeaSkuPanelContract<VM>): PackWrapper? =
    vm.assemState.find(SkuCacheKeyBuilder.build(
        vm.minQuantity,
        vm.selectedSku?.skuId,
        vm.region,
    ))

/**
 * SKU 数据加载完成后，把 [it] 应用到 VM 的状态上。
 */
fun <VM : ViewModel> updateSkuPanelData(
    vm: SeaSkuPanelContract<VM>,
    it: ProductPackStruct,
    fromCache: Boolean,
    silent: Boolean,
) {
    // vm is the receiver for the whole body, so bare names such as assemState and updateSkuState
    // refer to it.
    vm.apply {
        // Loading is switched off here only for silent reloads.
        if (silent) {
            vm.setLoading(false)
        }
        // The processed struct is preferred, and the current page is set only when processing
        // returned one. When process returns null, the loaded struct is used as is.
        val resolvedStruct = PackStructProcessor.process(it, false)?.let { processed ->
            setCurrentPage(PackStructProcessor.currentPage())
            processed
        } ?: it
        // This must be stored before refreshBasePrice, because the price is read from
        // vm.packStruct.
        vm.packStruct = resolvedStruct

        // Clears the assemState cache so that lookups keyed to old data miss. If panelState
        // already has a skuId, returns before any state, tracking or selection update below.
        refreshBasePrice(vm)
        if (!silent) {
            assemState.cache.clear()
            // 已有选中的 SKU 时直接返回
            if (StringUtils4.isNotEmpty(vm.panelState?.skuId)) return
            // The reload flag exists only on the concrete SeaSkuPanelViewModel, so other contract
            // implementations skip it.
            if (vm is SeaSkuPanelViewModel) {
                vm.skuDataReloaded = true
            }
        }
        // exceptionUX is copied into the SKU state only when the struct carries one.
        vm.packStruct?.exceptionUX?.let { exceptionUX ->
            vm.updateSkuState { copy(exceptionUX = exceptionUX) }
        }
        // The entry ids are reduced to at most one per sale prop, in sale prop order. With no
        // entry ids the result is null.
        val selectedSkuIdsData = if (vm.packStruct != null) {
            if (vm.skuEnterParams?.checkedSkuIds != null) {
                var ids: List<String> = vm.skuEnterParams?.checkedSkuIds?.toList() ?: emptyList()
                // For example, entry ids [red, L, X] with props Color{red, blue} and Size{M, L}
                // give [red, L]. X is dropped.
                if (ids.isNotEmpty()) {
                    // 每个销售属性只取第一个命中入参的属性值
                    val idMap = HashMap<String?, String?>()
                    // The map works as a set of the entry ids for the per-value lookup below.
                    ids.forEach { id -> idMap[id] = id }
                    val matchedIds = ArrayList<String>()
                    vm.packStruct?.saleProps?.forEach { saleProp ->
                        saleProp.salePropValueList
                            ?.firstOrNull { value -> idMap[value.propValueId] != null }
                            ?.propValueId?.let { propValueId -> matchedIds.add(propValueId) }
                    }
                    // The matched list can be shorter than the sale prop list when a prop had no
                    // matching value.
                    ids = matchedIds
                }
                // An empty entry list stays an empty array rather than becoming null.
                ids.toTypedArray()
            } else {
                null
            }
        } else {
            vm.skuEnterParams?.checkedSkuIds
        }
        SkuTrackHelper.updateProduct(resolvedStruct)
        SkuTrackHelper.updateCheckedSkus(resolvedStruct, selectedSkuIdsData)
        vm.optionSelector?.apply {
            // Cleared first so that values from an earlier struct don't remain. skuPanelData
            // entries are put second and win on equal keys.
            serverCoreBizDaInfo.clear()
            resolvedStruct.seaCoreBizDaInfo?.let { json -> JsonMapParser.parse(json) }?.let { map ->
                serverCoreBizDaInfo.putAll(map)
            }
            resolvedStruct.skuPanelData?.seaCoreBizDaInfo?.let { json -> JsonMapParser.parse(json) }?.let { map ->
                serverCoreBizDaInfo.putAll(map)
            }
            // The payment module info is stored under its key even when parsing yields null.
            putBizData("key_pdp_payment_module",
                resolvedStruct.pdpPaymentModule?.pdpDaInfo?.let { json -> JsonMapParser.parse(json) })
        }
        // purchase_method is "subscribe" only when maxQuantity equals the SUBSCRIBE value.
        vm.optionSelector?.addBizData(mapOf("purchase_method" to if (vm.maxQuantity == PurchaseMethod.SUBSCRIBE.value) "subscribe" else "one-time purchase"))
        vm.packStruct?.bcmStandardTrack?.chainParam?.let { chainParam ->
            vm.skuConfigView.putChainParams(chainParam)
        }
        // A positive current quantity from the benefit info wins only when the panel is editable.
        // For example, 3 gives 3, while 0 or null falls back to the entry quantity.
        val addCartCurrentQuantity = resolvedStruct.bmsmBenefitInfo?.currentQuantity
        val displayQuantity = if (vm.isEditable && addCartCurrentQuantity != null && addCartCurrentQuantity > 0) {
            addCartCurrentQuantity
        } else {
            vm.skuEnterParams?.productQuantity
        }
        // A missing productId becomes "0", which then fails the product check below unless the
        // entry product id is also "0".
        val components = SkuPanelStarter.SkuRenderParams(resolvedStruct.productId ?: "0",
            selectedSkuIdsData, displayQuantity,
            resolvedStruct.skus, resolvedStruct.saleProps, vm.skuEnterParams?.enterFrom,
            resolvedStruct.baseInfo?.currentPrice(),
            null,
            resolvedStruct.baseInfo?.images?.getOrNull(0),
            resolvedStruct.sellerInfo?.sellerId,
            resolvedStruct.addToCartButton,
            resolvedStruct.pdpPaymentModule,
            resolvedStruct,
            vm.region ?: resolvedStruct.defaultAddressId,
            null, null, null, null, null, 0, "", null, false, null, null, null, null)
        // Data for a product other than the one in the enter params is stored in packStruct but
        // not applied to the panel state.
        if (components.productId == vm.skuEnterParams?.productId) {
            // The current checked ids are kept when they are still valid for the new sale props.
            // Otherwise the ids matched above are used.
            val skuIds = if (ProductPackHelper.isCheckedSkuIdsValid(resolvedStruct.saleProps, vm.panelState?.checkedSkuIds)) {
                vm.panelState?.checkedSkuIds
            } else {
                components.checkedSkuIds
            }
            // The purchase method falls back from panel state, to the server default, to 0.
            val purchaseMethod = vm.panelState?.purchaseMethod ?: resolvedStruct.baseInfo?.defaultSelectedPurchaseType ?: 0
            // The period keeps the panel's text. Otherwise, for subscribe only, it takes the
            // default period of the first item with that purchase type.
            val period = vm.panelState?.periodText ?: if (purchaseMethod == PurchaseMethod.SUBSCRIBE.value) {
                resolvedStruct.purchaseMethodInfo?.itemList?.filter {
                    it.purchaseMethodType == purchaseMethod
                }?.ifEmpty { null }?.firstOrNull()?.periodInfo?.defaultSelectedPeriodText
            } else null
            // updateQuantity follows silent, so only silent reloads rebuild the selection and
            // highlight counters in applySkuPanelState.
            applySkuPanelState(vm, skuInfo = SkuInfo(components.skuList,
                components.salePropList, vm.packStruct?.skuCommonConfig),
                price = components.price, imgUrl = components.mainPicture,
                it = SkuPanelState(components.productId, null, null, null, skuIds,
                    components.productQuantity, purchaseMethod, period, false, 0,
                    null, null, null, null, null, null, null, null, null, null,
                    0, "", null, false,
                    null, null, null, null, null, null, null,
                ), sellerId = components.sellerId,
                addToCartButton = components.addToCartButton,
                paymentModule = components.paymentModule,
                selectedAddressId = vm.region ?: resolvedStruct.defaultAddressId,
                cutPriceSku = resolvedStruct.cutPriceLayerData?.cutPriceSkuPanel,
                updateQuantity = silent)
            // The SKU state records whether the data came from cache and marks the load as
            // successful.
            updateSkuState { copy(isFromCache = fromCache, status = LoadStatus.SUCCESS) }
        }
    }
}

/** 把一份完整 SKU 面板数据（panel info + price + picture + panelState）落到 VM 的各个字段/状态。 */
fun <VM : ViewModel> applySkuPanelState(
    vm: SeaSkuPanelContract<VM>,
    skuInfo: SkuInfo,
    price: ProductPrice?,
    imgUrl: Image?,
    it: SkuPanelState,
    sellerId: String?,
    addToCartButton: AddToCartButton?,
    paymentModule: PdpPaymentModule?,
    selectedAddressId: String?,
    cutPriceSku: CutPriceSKUPanel?,
    updateQuantity: Boolean,
) {
    // vm is the receiver, so unqualified fields are the view model's. Inside the nested lambdas,
    // "it" is rebound to the prop or value.
    with(vm) {
        this.skuInfo = skuInfo
        showImage(imgUrl)
        // An existing sourcePageUniqueId is kept, and the one from the enter params is used only
        // when it is missing.
        it.sourcePageUniqueId = it.sourcePageUniqueId ?: skuEnterParams?.sourcePageUniqueId
        // The selection and tag counters are rebuilt, and panelState is replaced, only when
        // updateQuantity is set.
        if (updateQuantity) {
            // 每个销售属性取已选值，没有则取默认选中值
            val skuIds = mutableListOf<String>().apply {
                // There is one entry per sale prop, by index. The checked value at that index
                // comes first, then the default-selected value, else an empty entry. For example,
                // Color and Size with checked [red] give [red, default size].
                packStruct?.saleProps?.forEachIndexed { index, s ->
                    val checkedValue =
                        it.checkedSkuIds?.getOrNull(index) ?: ""
                    val defaultSelectedValue = s.salePropValueList?.find { value ->
                        value.isDefaultSelected == true
                    }?.propValueId ?: ""
                    add(if (StringUtils4.isNotEmpty(checkedValue))
                        checkedValue
                    else
                        defaultSelectedValue)
                }
            }.toTypedArray()
            // The rebuilt ids are written back into the incoming state object before it becomes
            // panelState.
            it.checkedSkuIds = skuIds
            // setOptions receives a copy, so it doesn't share the array held by the state.
            vm.setOptions(skuIds?.copyOf())
            // For each value with a salePropTag, the count under its tagName ("hot" when the name
            // is null) goes up, its tagValue is stored by propValueId, and the id joins
            // highlights. quantity rises once per prop with any tagged value.
            packStruct?.saleProps?.forEach {
                var isHighlights = false
                it.salePropValueList?.forEach {
                    it.salePropTag?.apply {
                        val tagValue = tagName ?: "hot"
                        quantityMap?.let { map ->
                            map[tagValue] = (map[tagValue] ?: 0) + 1
                        }
                        it.salePropTag?.tagValue?.let { v ->
                            it.propValueId?.let { k ->
                                vm.extraParams?.put(k, v)
                            }
                        }
                        it.propValueId?.also { vm.highlights?.add(it) }
                        isHighlights = true
                    }
                }
                if (isHighlights) {
                    this.quantity++
                }
            }

            // panelState is replaced only in this branch, so without updateQuantity the previous
            // state object is kept.
            this.panelState = it
        }
        this.price = price
        this.addToCartButton = addToCartButton
        this.pageId = sellerId
        // The selected address id is stored in versionCode, and the seller id in pageId.
        versionCode = selectedAddressId
        // freeShipping is set from whether skuList has exactly one entry.
        this.freeShipping = skuInfo.skuList?.size == 1
        packStruct?.let { pdStruct ->
            val traceId = TraceIdGenerator.generate(BizTypeMapper.toCode(pdStruct.bizType), "sku")
            val trace = PanelTrace.create(traceId, "sku", BizTypeMapper.toName(pdStruct.bizType))
            CoroutineLauncher.launch(AppCoroutineScope.global, Dispatchers2.worker, null,
                TrackerLaunchBlock(trace, traceId, null),
                2)
            // Server track params are merged into the shared common params, and chain params are
            // passed on to the config view.
            pdStruct.bcmStandardTrack?.apply {
                trackParam?.let { SkuTrackHelper.commonTrackParams.putAll(it) }
                chainParam?.let {
                    vm.skuConfigView.putChainParams(it)
                }
            }
        }
        // Recomputes vm.price from packStruct, replacing the value assigned above. The SKU state
        // below still receives the passed price.
        refreshBasePrice(vm)
        updateSkuState {
            copy(price = price, panelState = it, paymentModule = paymentModule,
                cutPriceSku = cutPriceSku)
        }
        // When SKU images exist, the preview is the checked SKU's image, falling back to the main
        // image. The other SKUs' original images follow in the gallery.
        val currentSkuInfo = vm.skuInfo
        if (currentSkuInfo != null && currentSkuInfo.hasSkuImages(skuEnterParams?.bizType)) {
            var previewCandidate = vm.mainImage
            val checkedSkuIds = panelState?.checkedSkuIds
            val latestSkuInfo = vm.skuInfo
            val skuImage = if (checkedSkuIds != null && latestSkuInfo != null) {
                ProductPackHelper.findSkuImage(checkedSkuIds.toList(), false,
                    latestSkuInfo.salePropList, latestSkuInfo.skuList)
            } else null
            if (skuImage != null) {
                previewCandidate = skuImage
            }
            if (previewCandidate != null) {
                vm.previewImage = previewCandidate
                vm.images.add(previewCandidate)
            }
            // SKUs whose original image equals the preview are skipped, so the preview isn't added
            // twice.
            vm.skuInfo?.skuList?.filter { item -> item.originalImage != previewCandidate }?.forEach { item ->
                item.originalImage?.let { image ->
                    vm.images.add(image)
                }
            }
        } else {
            // Without SKU images, the first sale prop supplies the preview (its first value), the
            // gallery and the tags if it has images. Otherwise the main image alone is used.
            val salePropList = vm.skuInfo?.salePropList
            if (salePropList != null && salePropList.isNotEmpty()) {
                val prop = salePropList.firstOrNull()
                val propValues = prop?.salePropValueList
                if (prop != null && prop.hasImage == true && propValues != null && propValues.isNotEmpty()) {
                    vm.previewImage = propValues.firstOrNull()?.image
                    propValues.forEach { value ->
                        value.image?.let { image ->
                            vm.images.add(image)
                        }
                        value.propValue?.let { propValue ->
                            vm.tags.add(propValue)
                        }
                    }
                } else {
                    vm.mainImage?.let { image ->
                        vm.previewImage = image
                        vm.images.add(image)
                    }
                }
            }
        }
        // The amount defaults to 1 when the state has no quantity.
        val seletedAmount = it.productQuantity ?: 1
        val seletedSkuIds = panelState?.checkedSkuIds
        // A selectable panel prefers the resolved id description, then the raw checked ids. With
        // neither, only the amount is bound.
        if (isSelectable) {
            val selectedSkuIdsDesc = SkuIdResolver.resolve(packStruct, seletedSkuIds)
            if (selectedSkuIdsDesc != null) {
                updateOptions(false, selectedSkuIdsDesc)
            } else if (seletedSkuIds != null) {
                updateOptions(false, seletedSkuIds)
            } else {
                vm.bindItem(seletedAmount, SkuUpdateState(false, true))
            }
        } else if (updateQuantity && skuInfo.skuList?.size == 1 && skuInfo.skuList
                ?.getOrNull(0)?.stockNum?.let() { stock -> stock > 0 } == true) {
            // 只有一个有库存的 SKU 时直接选中它
            val skuIds = skuInfo.skuList
                ?.getOrNull(0)?.skuSalePropList?.map { s -> s.propValueId ?: "" }?.toTypedArray()

            if (skuIds != null)
                updateOptions(false, skuIds)
            else
                vm.bindItem(seletedAmount, SkuUpdateState(false, true))
        } else {
            if (seletedSkuIds != null)
                updateOptions(false, seletedSkuIds)
            else
                vm.bindItem(seletedAmount, SkuUpdateState(false, true))
        }
        // Read after the option updates so the state carries the SKU those updates selected.
        updateSkuState { copy(skuId = selectedSku?.skuId) }
    }
}

/**
 * 初始化 SKU 面板：写入 server/client/common 埋点字段，
 * 再按 [SkuPanelStarter.SkuRenderParams] 更新 VM 状态。
 */
fun <VM : ViewModel> initSkuPanel(
    vm: SeaSkuPanelContract<VM>,
    params: SkuPanelStarter.SkuRenderParams?,
) {
    var currentPackStruct =
        params?.productInfoPack
    // The two reserved keys are removed from a copy and merged into the server and client maps.
    // Everything else goes to the common data, so the caller's map stays unchanged.
    params?.skuCoreBizDaInfo?.let { skuCoreBizDaInfo ->
        vm.optionSelector?.apply {
            val copy = skuCoreBizDaInfo.toMutableMap()
            copy.remove("key_server_core_biz_da_info")?.also {
                serverCoreBizDaInfo.putAll(it)
            }
            copy.remove("key_client_core_biz_da_info")?.also {
                clientCoreBizDaInfo.putAll(it)
            }
            commonBizData.putAll(copy)
        }
    }
    vm.optionSelector?.apply {
        // Struct-level server info is merged after the entry info and wins on equal keys.
        currentPackStruct?.skuPanelData?.seaCoreBizDaInfo?.let { JsonMapParser.parse(it) }?.let {
            serverCoreBizDaInfo.putAll(it)
        }
    }
    // As in updateSkuPanelData, a null result from process keeps the unprocessed struct.
    currentPackStruct = PackStructProcessor.process(currentPackStruct, false)
        ?.also {
            vm.setCurrentPage(PackStructProcessor.currentPage())
        } ?: currentPackStruct
    vm.packStruct = currentPackStruct
    refreshBasePrice(vm)
    vm.packStruct?.let { SkuTrackHelper.updateProduct(it) }
    // The struct reaches the SKU state even when the product check below then returns early.
    vm.updateSkuState { copy(productPackStruct = currentPackStruct) }
    // Null params or a different product stop here, before any selection, price or image is
    // applied.
    if (params == null || params.productId != vm.skuEnterParams?.productId) return
    vm.setCallback(CacheMode2.PREFETCH_FULL)
    vm.setDialogState(LoadState12.NORMAL)
    // updateQuantity is always true here, so the first render always rebuilds the selection and
    // tag counters.
    applySkuPanelState(
        vm,
        skuInfo = SkuInfo(params.skuList, params.salePropList,
            currentPackStruct?.skuCommonConfig),
        price = params.price,
        imgUrl = params.mainPicture,
        it = SkuPanelState(params.productId, null, null, null,
            params.checkedSkuIds, params.productQuantity, params.purchaseMethodType,
            params.periodText, false, 0, null, null, null, params.clickSpecGroupIds,
            null, null, null, null, null, null,
            params.isDefaultPreSelect, params.defaultPreSelectType,
            params.defaultPreSelectSkuIds, params.isSkuManuallySelected,
            null, null, null, null, null, null, null,
        ),
        sellerId = params.sellerId,
        addToCartButton = params.addToCartButton,
        paymentModule = params.paymentModule,
        selectedAddressId = params.selectedAddressId,
        cutPriceSku = currentPackStruct?.cutPriceLayerData?.cutPriceSkuPanel,
        updateQuantity = true,
    )
    // Initial render data is never marked as coming from cache.
    vm.updateSkuState { copy(isFromCache = false, status = LoadStatus.SUCCESS) }
}

/** 订阅购买方式时优先取 subscribe 对应的按钮文案映射。 */
fun <VM : ViewModel> resolveButtonInnerMap(
    vm: SeaSkuPanelContract<VM>,
    buttonInnerMap: Map<String, String>?,
    alternativeButtonDynamicData: Map<String, AlternativeButtonDynamicData>?,
): Map<String, String>? =
    alternativeButtonDynamicData?.takeIf { vm.maxQuantity == PurchaseMethod.SUBSCRIBE.value }
        ?.get("subscribe")?.buttonInnerMap
        ?: buttonInnerMap

/**
 * [ECOspOptimizedV4] 开启时，用 [refreshParams] 合并下单请求参数，
 * 重建 [SeaSkuPanelViewModel.dialogRelatedInfo] 的导航参数。
 */
fun refreshSeaPanelState(vm: SeaSkuPanelViewModel, refreshParams: Map<String, Any?>?) {
    // Does nothing unless ECOspOptimizedV4 is enabled.
    if (!ECOspOptimizedV4.isEnabled()) return
    val params = vm.enterParams
    // When a request is needed, a fresh ExtraStore is built from productPackStruct, and the
    // function returns if that is null. Otherwise the last stored one is reused.
    val extraStore = if (params?.needRequest == true) {
        ExtraStore(
            wrapper = vm.productPackStruct ?: return,
            defaultUrlModel = null,
            enterParams = SkuPanelStarter.buildPdpEnterParam(
                params,
                vm.configView.buildSpm("c1771.d3669", null),
                null,
            ),
            noRequest = vm.enterParams?.pdpFullScreen ?: false,
        )
    } else {
        // With no stored ExtraStore, the error is reported and nothing is changed.
        vm.lastExtraStore ?: run {
            ErrorReporter11.report(ErrorCode.ERR71, null, null)
            return
        }
    }
    // Only an existing dialogRelatedInfo is rebuilt. Its navigator param gets order request params
    // merged with refreshParams, and payChannel is added only while OrderFlagGate is enabled.
    vm.dialogRelatedInfo = vm.dialogRelatedInfo?.let { relatedState ->
        val enterParams = extraStore.enterParams
        relatedState.copy(
            navigatorParam = OrderSubmitBuilder.buildNavigatorParam(extraStore.wrapper,
                extraStore.defaultUrlModel,
                relatedState,
                enterParams?.copy(
                    orderRequestParams = OrderParamsMerger.merge(enterParams.orderRequestParams, refreshParams)?.toMutableMap()
                ),
                extraStore.noRequest, if (OrderFlagGate.isEnabled()) vm.payChannel else null),
        )
    }
}

/** 按当前购买方式刷新商品价格。 */
fun <VM : ViewModel> refreshBasePrice(vm: SeaSkuPanelContract<VM>) {
    // The price is read after the purchase method is applied, so it reflects that change. With no
    // packStruct the price becomes null.
    vm.packStruct?.applyPurchaseMethod(vm.maxQuantity)
    vm.price = vm.packStruct?.baseInfo?.currentPrice()
}
