/*
 * Turns a product pack into SKU panel state, and derives tracking and order data from that state,
 * as extension functions on SkuPanelHost. loadInitData2 works from a fetched product and
 * renderSku2 from prebuilt render params. When the product id matches the host's enter params,
 * each builds a fresh SkuPanelState and hands it to applyInitialState. That function fills the
 * host's selection, tag counters, prices, data source and preview images, then binds the selection
 * and refreshes the panel. buildSkuStats reads the tag counters, highlights and extra params it
 * accumulated, so the stats mean something only after initial state is applied. submitFromPanel,
 * resolveFreeShipping and pickSkuImage read the host's current product, selection and SKU to build
 * an order submission or an image choice.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpProductMeasurementModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RangePrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlinx.coroutines.launch
import unnamed.PriceExperiment

/** SKU panel logic shared by panel view models: tracking stats, order submission, image selection and initial state. */
object SkuPanelActions {

    /**
     * Builds an insertion-ordered map of tracking counters from the host's pack, the selection and
     * the tag totals left by applyInitialState. Keys appear in the order they are put. The review
     * tag key is added only when a selected property value has extra params.
     */
    @JvmStatic
    fun <VM : ViewModel> SkuPanelHost<VM>.buildSkuStats(): Map<String, Any> =
        LinkedHashMap<String, Any>().apply {
            val info = packStruct
            // A missing pack or property list counts as zero properties.
            val attrCount = info?.saleProps?.size ?: 0
            put("sku_attr_cnt", attrCount)

            // Sums the values across all properties, and a property without a value list adds
            // zero. For example, 2 properties with 3 and 4 values give 7.
            var valueCount = 0
            info?.saleProps?.let {
                for (saleProp in it) {
                    valueCount += saleProp.salePropValueList?.size ?: 0
                }
            }
            put("sku_value_cnt", valueCount)

            // Counts the selected ids that StringChecks.isValid accepts, and a null selection
            // counts as 0.
            val selectedCount = selectedSkuIds?.count { StringChecks.isValid(it) } ?: 0
            // -1 when no id passes and 1 when the passing count equals the number of properties.
            // Anything else is 0, so 3 properties with 2 passing ids give 0.
            val defaultType =
                when {
                    selectedCount == 0 -> -1
                    info?.saleProps != null && selectedCount == info.saleProps?.size -> 1
                    else -> 0
                }
            put("sku_default_type", defaultType)

            // A non-null empty map is written as the literal "{}". Any other value, null included,
            // goes through ClickTracker.toJson.
            val skuTagCount =
                if (quantityMap != null && quantityMap?.size == 0) {
                    "{}"
                } else {
                    ClickTracker.toJson(quantityMap)
                }
            put("sku_tag_cnt", skuTagCount)

            // These keep their initial values when selectedSku or its property list is null, so
            // the default count then stays -1.
            var defaultCount = -1
            var defaultTagCount = 0
            var selectedTagCount = -1
            val builder = StringBuilder()
            selectedSku?.skuSalePropList?.let {
                defaultCount = 0
                defaultTagCount = 0
                for (skuProp in it) {
                    // Each property of the selected SKU counts once if its value id is in the
                    // selection. It counts separately towards the tag count if it is among the
                    // highlighted ids.
                    selectedSkuIds?.any { id -> id == skuProp.propValueId }?.also {
                        if (it) defaultCount++
                    }
                    highlights?.any { id -> id == skuProp.propValueId }?.also {
                        if (it) defaultTagCount++
                    }
                    // Tag values that applyInitialState stored under the value id are joined with
                    // commas, in the selected SKU's property order.
                    extraParams?.get(skuProp.propValueId ?: "")?.also { extra ->
                        if (builder.isEmpty()) {
                            builder.append(extra)
                        } else {
                            builder.append(",").append(extra)
                        }
                    }
                }
                // Collapses the match count: 0 matches become -1, a count equal to the product's
                // property count becomes 1, and anything else 0. For example, 2 of 2 matched gives
                // 1 and 1 of 2 gives 0.
                defaultCount =
                    if (defaultCount != 0) {
                        if (defaultCount == packStruct?.saleProps?.size) 1 else 0
                    } else {
                        -1
                    }
            }
            put("sku_default_cnt", defaultCount)

            // Stays -1 when the selected SKU has no highlighted value. Otherwise it is 1 only if
            // the highlighted count equals quantity, the running total built by the tag loop in
            // applyInitialState.
            if (defaultTagCount != 0) {
                selectedTagCount = if (defaultTagCount == quantity) 1 else 0
            }
            put("selected_sku_tag_cnt", selectedTagCount)
            if (builder.isNotEmpty()) {
                put("positive_review_tag_percentage", builder.toString())
            }
        }

    /**
     * Gathers the host's pack, panel state and enter params, adds boost tracking info, and
     * forwards everything to OrderSubmitBuilder.submitOrder in one call. The order uses whatever
     * selection is current at call time.
     */
    @JvmStatic
    fun <VM : ViewModel> SkuPanelHost<VM>.submitFromPanel(
        context: Context,
        enterMethod: String?,
        scene: Int,
        podInfo: PodInfo?,
    ) {
        val packStruct = packStruct
        val skuPanelState = panelState
        val pdpEnterParam = enterParams
        // The id built here goes to addBoostInfo. The params that call returns, not the raw enter
        // params, are what reach the order builder.
        val skuPanelClickSubmitOrderTrackId = panelConfig.buildSpm("c1771.d3669", null)
        val pdpEnterParam2 =
            SkuPanelStarter.addBoostInfo(pdpEnterParam, skuPanelClickSubmitOrderTrackId, null)
        // When a campaignId is present, it is stored in the track params under "start_click_time".
        // With null trackParams nothing is stored.
        campaignId?.let {
            pdpEnterParam2.trackParams?.put("start_click_time", it)
        }
        // Without enter params, pdpFullScreen is false and the other fields are null.
        val pdpFullScreen = enterParams?.pdpFullScreen ?: false
        val pdpFrom = enterParams?.pdpFrom
        val voucherTypeId = enterParams?.voucherTypeId
        val oneStepOrderType = enterParams?.oneStepOrderType
        // Null, meaning the current SKU has no shipping flag, is sent to the order builder as 0.
        val freeShipping = resolveFreeShipping()
        OrderSubmitBuilder.submitOrder(
            context,
            null,
            packStruct,
            skuPanelState,
            pdpEnterParam2,
            pdpFullScreen,
            enterMethod,
            0,
            pdpFrom,
            voucherTypeId,
            oneStepOrderType,
            freeShipping ?: 0,
            scene,
            2,
            insuranceInfo,
            skuPanelStyle.panelHeight(),
            userVirtualInfo = addressInfo?.userVirtualInfo(),
            podInfo = podInfo,
        )
    }

    /**
     * Returns 1 or 0 from the free-shipping flag of the current SKU's first logistics entry. It
     * returns null when the SKU, shipping, logistics list, first entry or flag is missing.
     */
    @JvmStatic
    fun <VM : ViewModel> SkuPanelHost<VM>.resolveFreeShipping(): Int? {
        val skuInfo = currentSku
        return skuInfo?.shipping?.logistics?.firstOrNull()?.freeShipping?.let { if (it) 1 else 0 }
    }

    /**
     * Chooses the image for a selection using only the first sale property with hasImage == true,
     * and returns null when there is none. SKC products get index 0. Otherwise the index is the
     * matched value's position in that property, or -1.
     */
    @JvmStatic
    fun <VM : ViewModel> SkuPanelHost<VM>.pickSkuImage(
        skuIds: Array<String>
    ): ImageSelectData? {
        val firstSale = packStruct?.saleProps?.withIndex()?.find { it.value.hasImage == true }
            ?: return null
        val index = firstSale.index
        val skuSale = firstSale.value
        // Takes the first value of that property, in the property's own value order, whose id
        // appears anywhere in skuIds.
        val skuId = skuSale.salePropValueList?.find {
            skuIds.indexOf(it.propValueId) >= 0
        }?.propValueId

        val iv = skuSale.salePropValueList?.withIndex()?.find { it.value.propValueId == skuId }
        val imageIndex = iv?.index ?: -1

        // Without a matching value the main image is shown instead.
        val image = if (iv != null) iv.value.image else mainImage
        val fullscreen = packStruct?.isSkcProduct() == true
        return if (fullscreen) {
            ImageSelectData(image, SkuEntrance.SKU_ENTRANCE, SkuKind.SKC, 0)
        } else {
            // skuIds is read by property position. Example: properties [Size, Color(images)],
            // skuIds ["s1", "c2"] and Color values [c1, c2, c3] give c2's image with index 1. With
            // skuIds ["s1"], getOrNull(1) is null, so the index is -1.
            val selectedOption = skuIds.getOrNull(index)
            ImageSelectData(
                image,
                SkuEntrance.SKU_ENTRANCE,
                SkuKind.SKU,
                if (selectedOption.isNullOrBlank()) -1 else imageIndex,
            )
        }
    }

    /**
     * Initializes the panel from a freshly loaded product: stores the session-tagged pack, filters
     * the entry selection against it and records tracking. Only when the product id matches the
     * host's enter params does it apply a new initial state and mark loading successful with the
     * given forceRefresh. On a mismatch the pack is still stored, but state is not rebuilt and
     * loadResult is left unchanged.
     */
    @JvmStatic
    fun <VM : ViewModel> SkuPanelHost<VM>.loadInitData2(prod: ProductPackStruct, forceRefresh: Boolean) {
        Logger.log("SKUPanelTag | loadInitData() start | forceRefresh: $forceRefresh")

        loading = false

        // Falls back to the unmodified product when withSessionId returns null.
        val product = SessionIdProvider.withSessionId(prod, true) ?: prod
        packStruct = product
        packStruct
            ?.exceptionUX
            ?.let { updateSkuState { oldState -> oldState.copy(exceptionUx = it) } }

        setOneClickPayContext(product.ocpContext)
        // Without entry checked ids the result is null. An empty entry list passes through as an
        // empty array.
        val result =
            if (packStruct != null && enterParams?.checkedSkuIds != null) {
                val checkedSkuIds2 = enterParams?.checkedSkuIds
                val ids =
                    if (enterParams != null && checkedSkuIds2 != null) {
                        checkedSkuIds2.toList()
                    } else {
                        emptyList()
                    }
                if (ids.isNotEmpty()) {
                    // Keep only the ids that still exist among the product's sale property values.
                    val list = ArrayList<String>()
                    // Used only as a lookup set, with each key mapped to itself.
                    val idSet = HashMap<String?, String>()
                    for (id in ids) {
                        idSet[id] = id
                    }
                    // Each property contributes at most its first value found in the set, so the
                    // output follows property order, not entry order, and unknown ids are dropped.
                    // For example, properties Color{red, blue} and Size{S, M} with entry ids [M,
                    // gone, red] give [red, M].
                    packStruct?.saleProps?.let {
                        for (saleProp in it) {
                            saleProp.salePropValueList?.find {
                                idSet[it.propValueId] != null
                            }?.also { it1 ->
                                it1.propValueId?.also { it2 -> list.add(it2) }
                            }
                        }
                    }
                    list.toTypedArray()
                } else {
                    ids.toTypedArray()
                }
            } else {
                enterParams?.checkedSkuIds
            }
        ClickTracker.attachProduct(product)
        ClickTracker.recordCheckedSkus(product, result)
        packStruct?.bcmStandardTrack?.chainParam?.let { panelConfig.updateChainParams(it) }
        // A product without an id uses "0" for the match against the enter params' product id
        // below.
        val productId = product.productId ?: "0"
        val productQuantity = enterParams?.productQuantity
        val skuList = product.skus
        val saleProps = product.saleProps
        val pageName = enterParams?.enterFrom
        // These locals shadow the host's own price and mainImage members. The host's mainImage is
        // set later by applyInitialState from the render params.
        var price: ProductPrice? = null
        var priceList: List<ProductPriceV2>? = null
        var mainImage: Image? = null
        product.baseInfo?.let { productBase ->
            price = productBase.priceInfo
            priceList = productBase.priceInfoV2
            mainImage = productBase.images?.getOrNull(0)
        }
        val sellerId = product.sellerInfo?.sellerId
        val addToCartButton = product.addToCartButton
        val pdpPaymentModule = product.pdpPaymentModule
        // A region on the host takes precedence over the product's default address id, and the
        // same rule is applied again for selectedAddressId below.
        val defaultAddressId = region ?: product.defaultAddressId
        val pdpProductMeasurementModule = product.pdpProductMeasurementModule
        val skuSellingPointGroup = product.bubbleSellingPoints?.skuSellingPoints
        val enterParams2 =
            SkuPanelStarter.SkuRenderParams(
                productId,
                result,
                productQuantity,
                skuList,
                saleProps,
                pageName,
                price,
                priceList,
                mainImage,
                sellerId,
                addToCartButton,
                pdpPaymentModule,
                product,
                defaultAddressId,
                null,
                pdpProductMeasurementModule,
                skuSellingPointGroup,
                null,
                null,
                0,
                "",
                null,
                false,
                null,
                null,
                null,
                null,
            )
        if (enterParams2.productId == enterParams?.productId) {
            // The current panelState selection survives a reload when ProductPackHelper accepts it
            // for this product's sale properties. Otherwise the filtered entry selection is used.
            val checkedSkuIds =
                if (ProductPackHelper.isValidSelection(product.saleProps, panelState?.checkedSkuIds)) {
                    panelState?.checkedSkuIds
                } else {
                    enterParams2.checkedSkuIds
                }
            // The new state carries only the product id, the chosen selection, the quantity and
            // the period fields copied from the current panelState. Everything else starts from
            // defaults.
            applyInitialState(
                skuInfo =
                SkuInfo(
                    enterParams2.skuList,
                    enterParams2.salePropList,
                    packStruct?.skuCommonConfig,
                ),
                price = enterParams2.price,
                priceList = enterParams2.priceV2,
                image = enterParams2.mainPicture,
                oldState = SkuPanelState(
                    enterParams2.productId, null, null, null, checkedSkuIds, enterParams2.productQuantity, null, null,
                    false, 0, null, null, null, null, null, null, null, null, null, null,
                    0, "", null, false, null, null, null,
                    panelState?.snsPeriodMemory, panelState?.snsDefaultPeriod, panelState?.selectedPeriod, null,
                ),
                sellerId = enterParams2.sellerId,
                addToCartButton = enterParams2.addToCartButton,
                selectedAddressId = region ?: product.defaultAddressId,
                pdpProductMeasurementModule = enterParams2.pdpProductMeasurementModule,
                skuSellingPointGroup = enterParams2.skuSellingPointGroup,
            )
            // Runs after applyInitialState, so the success flag and forceRefresh land on top of
            // the state it built.
            updateSkuState { it.copy(loadResult = LoadResult.SUCCESS, forceRefresh = forceRefresh) }
        }
    }

    /**
     * Shared initializer for both loaders. It fixes one selected id per sale property, accumulates
     * tag counters, and stores prices, seller, address and data source. It then computes display
     * prices, collects preview images, binds the selection and refreshes the panel. oldState
     * becomes the host's panelState part way through, after its checkedSkuIds are replaced with
     * the normalized array.
     */
    @JvmStatic
    fun SkuPanelHost<*>.applyInitialState(
        skuInfo: SkuInfo,
        price: ProductPrice?,
        priceList: List<ProductPriceV2>?,
        image: Image?,
        oldState: SkuPanelState,
        sellerId: String?,
        addToCartButton: AddToCartButton?,
        selectedAddressId: String?,
        pdpProductMeasurementModule: PdpProductMeasurementModule?,
        skuSellingPointGroup: SellingPointGroup?,
    ) {
        Logger.log("SKUPanelTag | loadInitialData()")

        updateSkuInfo(skuInfo)
        mainImage = image
        // Produces exactly one entry per sale property. It takes the old id at the same position
        // if StringChecks.isValid accepts it, else the value flagged isDefaultSelected, else an
        // empty string. For example, 2 properties with old ids ["red"] and a Size default M give
        // ["red", "M"] when "red" passes.
        val checkedSkuIds =
            arrayListOf<String>().apply {
                packStruct?.saleProps?.forEachIndexed { index, data ->
                    val defaultSelected =
                        data.salePropValueList?.find { valueData ->
                            valueData.isDefaultSelected ?: false
                        }
                    val cryptId =
                        if (index < (oldState.checkedSkuIds?.size ?: 0)) {
                            oldState.checkedSkuIds?.get(index)
                        } else {
                            ""
                        }
                            ?: ""
                    val cryptIdNotEmpty = StringChecks.isValid(cryptId)
                    add(
                        if (cryptIdNotEmpty) {
                            cryptId
                        } else {
                            defaultSelected?.propValueId ?: ""
                        },
                    )
                }
            }.toTypedArray()
        oldState.checkedSkuIds = checkedSkuIds
        // setOptions receives a copy, so later changes to either array do not reach the other.
        setOptions(checkedSkuIds.copyOf())
        packStruct?.saleProps?.forEach { data ->
            data.salePropValueList?.let { values ->
                // Once a tagged value shows up, it and every later value of this property count towards the tag total.
                var tagged = false
                // Example with values [A, B(tag x), C, D(tag x)]: A is skipped, quantity grows by
                // 3 and quantityMap[x] by 2, and B and D go into highlights. A tag without a name
                // counts under "hot". A null quantityMap leaves tag counts alone while highlights
                // and quantity still change.
                for (skuProp in values) {
                    val salePropTag = skuProp.salePropTag
                    if (salePropTag != null) {
                        val tagName = salePropTag.tagName ?: "hot"
                        var count = quantityMap?.get(tagName) ?: 0
                        quantityMap?.let {
                            count++
                            it[tagName] = count
                        }
                        val tagValue = salePropTag.tagValue
                        val propValueId = skuProp.propValueId
                        if (tagValue != null && propValueId != null) {
                            // extraParams maps a value id to its tag value, which buildSkuStats
                            // joins for the selected SKU.
                            extraParams?.put(propValueId, tagValue)
                        }
                        skuProp.propValueId?.let { highlights?.add(it) }
                        tagged = true
                    } else if (!tagged) {
                        continue
                    }
                    quantity = quantity + 1
                }
            }
        }
        panelState = oldState
        this.price = price
        priceV2List = priceList
        this.addToCartButton = addToCartButton
        this.sellerId = sellerId
        this.selectedAddressId = selectedAddressId
        val skuList = skuInfo.skuList
        // True only when the SKU list has exactly one entry; a null list gives false.
        freeShipping = skuList?.size == 1
        this.pdpProductMeasurementModule = pdpProductMeasurementModule
        this.skuSellingPointGroup = skuSellingPointGroup

        packStruct?.let { struct ->
            val requestType =
                ShippingInfoRequester.requestType(ShippingInfoKey.portalOf(struct.bizType), "sku")
            val scene = ShippingInfoKey.sceneOf(struct.bizType)
            val dataSource = SkuDataSource.create(requestType, "sku", scene)
            // The preload is launched on the global scope on every call, even when the new data
            // source equals the current one.
            AppScopes.global.launch(SkuDispatchers.background) {
                dataSource.preload(requestType)
            }
            // Replacing the data source sets needReload to the current time, so the state holds a
            // changed value.
            if (dataSource != this.dataSource) {
                this.dataSource = dataSource
                updateSkuState { old ->
                    old.copy(needReload = System.currentTimeMillis())
                }
            }
            struct.bcmStandardTrack?.trackParam?.let {
                ClickTracker.trackParams.putAll(it)
                ClickTracker.stateObserver.onUpdate(UpdateSource.PAGE_STATE, it)
            }
            struct.bcmStandardTrack?.chainParam?.let { panelConfig.updateChainParams(it) }
        }
        // The subscribe entry is looked up in the list just stored in priceV2List.
        val priceItem =
            if (priceV2List != null) {
                priceV2List?.find { it.priceType == PriceType.SUBSCRIBE.value }
            } else {
                null
            }
        val isSubscribe = oldState.purchaseMethod == PriceType.SUBSCRIBE.value
        var displayMarketPrice = price?.realPrice
        var displayPrice = price?.originPrice
        var discount = price?.discount
        var unit = price?.unitPriceDescription
        // Applies only when the old state's purchase method is subscribe, PriceExperiment is
        // enabled and a subscribe price exists. A range price replaces just the two price texts
        // and keeps the base discount and unit. A min price also replaces the discount and unit.
        if (isSubscribe && PriceExperiment.isEnabled() && priceItem != null) {
            val subscribeRange = priceItem.rangePrice
            val subscribeMin = priceItem.minPrice
            if (subscribeRange != null) {
                displayMarketPrice = subscribeRange.realPriceText()
                displayPrice = subscribeRange.originPriceText()
            } else if (subscribeMin != null) {
                displayMarketPrice = subscribeMin.realPriceText()
                displayPrice = subscribeMin.originPriceText()
                discount = "-${subscribeMin.discountFormat}"
                unit = subscribeMin.unitPriceDescription
            }
        }
        // An explicit purchase method in the old state wins over the product's default purchase
        // type.
        val type = oldState.purchaseMethod ?: packStruct?.baseInfo?.defaultSelectedPurchaseType
        var taxDesc = price?.taxDescription
        var depositFeeDesc: String? = null
        var financeInfo: CharSequence? = null
        // Runs after the subscribe block, so when both apply the entry matching type overrides
        // those values. A range price clears the unit and builds the span through RangePrice,
        // while a min price keeps its own unit. Tax and deposit texts come from the matched entry
        // even when it has neither price.
        if (PriceExperiment.isEnabled() && priceList != null) {
            val item = priceList.find { type != null && it.priceType == type }
            if (item != null) {
                val range = item.rangePrice
                if (range != null) {
                    displayMarketPrice = range.realPriceText()
                    discount = range.discountText()
                    displayPrice = range.originPriceText()
                    unit = null
                    financeInfo = RangePrice.buildPriceSpan(range)
                } else {
                    val min = item.minPrice
                    if (min != null) {
                        displayMarketPrice = min.realPriceText()
                        discount = min.discountText()
                        displayPrice = min.originPriceText()
                        unit = min.unitPriceDescription
                        financeInfo = min.buildPriceSpan(72, 12, 72)
                    }
                }
                taxDesc = item.taxIncludeDesc
                depositFeeDesc = item.depositFeeDesc
            }
        }
        val config =
            packStruct?.baseInfo?.priceAfterCouponConfig?.template
        // Coupon data comes from the first priceList entry, whatever its purchase type.
        val minAfterCouponPriceInfo = priceList?.firstOrNull()?.minAfterCouponPrice
        val schema = packStruct?.baseInfo?.priceAfterCouponConfig?.schema
        val priceBundle = PriceBundle(config, minAfterCouponPriceInfo, schema)
        val pricePrefixStr =
            if (skuId.isEmpty()) {
                packStruct?.baseInfo?.priceInfo?.pricePrefix
            } else {
                null
            }
        // Existing insurance info is not overwritten.
        if (insuranceInfo == null) {
            setInsuranceInfo(skuId, enterParams?.selectedInsuranceInfo)
        }
        addressInfo?.let { userAddressHelper ->
            packStruct?.recipientInfo?.let { recipientInfo ->
                userAddressHelper.recipientInfo = recipientInfo
            }
        }
        // Recipient data from the enter params is applied after the product's recipient info, with
        // validity defaulting to false.
        enterParams?.recipientInfo?.recipientData?.let { pdpReceiverInfo ->
            addressInfo?.updateRecipientData(pdpReceiverInfo, enterParams?.recipientInfo?.isValid ?: false)
        }
        updateSkuState {
            it.copy(
                displayPrice = displayPrice,
                displayMarketPrice = displayMarketPrice,
                displayDiscount = discount,
                priceUnit = unit,
                priceBundle = priceBundle,
                pricePrefix = pricePrefixStr,
                skuDepositFeeDesc = depositFeeDesc,
                priceSpan = financeInfo,
            )
        }

        val currentInfo = this.skuInfo
        // When SKU images apply for this biz type, the preview is the image matching the checked
        // ids, else the main image. Every SKU's original image that differs from it follows, and
        // duplicates among SKUs are kept.
        if (currentInfo != null && currentInfo.showsSkuImages(enterParams?.bizType)) {
            var image1 = mainImage
            val selectedImage =
                panelState?.checkedSkuIds?.let { ids ->
                    this.skuInfo?.let { info ->
                        ProductPackHelper.findImage(ids.toList(), false, info.salePropList, info.skuList)
                    }
                }
            if (selectedImage != null) {
                image1 = selectedImage
            }
            if (image1 != null) {
                previewImage = image1
                images.add(image1)
            }
            this.skuInfo?.skuList
                ?.filter { skuItem -> skuItem.originalImage != image1 }
                ?.forEach { skuItem ->
                    skuItem.originalImage?.let { image -> images.add(image) }
                }
        } else {
            // Otherwise images come from the first sale property when it has images, and every
            // value name goes into tags. A null or empty property list adds nothing at all.
            this.skuInfo?.salePropList?.takeIf { sale -> sale.isNotEmpty() }?.let {
                val saleProp = it.firstOrNull()
                val saleProps = saleProp?.salePropValueList
                if (saleProp != null && saleProp.hasImage == true && saleProps != null && saleProps.isNotEmpty()) {
                    val preImage = saleProps.firstOrNull()
                    previewImage = preImage?.image
                    saleProps.forEach { value ->
                        value.image?.also { images.add(it) }
                        value.propValue?.apply { tags.add(this) }
                    }
                } else {
                    mainImage?.let {
                        previewImage = it
                        images.add(it)
                    }
                }
            }
        }
        // Quantity defaults to 1 when the old state has none.
        val realQuantity = oldState.productQuantity ?: 1
        val event = assemView
        val view = event.selectedValues
        // Selected values already held by assemView are re-applied. Without them the item is bound
        // fresh with the quantity.
        if (view != null) {
            updateOptions(false, view)
        } else {
            bindItem(realQuantity, SelectionConfig(false, true))
        }
        refreshPanel()
        // Tax text and purchase type are pushed in a separate update after refreshPanel.
        updateSkuState {
            it.copy(
                taxDescription = taxDesc,
                purchaseMethod = type,
            )
        }
    }

    /**
     * Initializes the panel from render params prepared elsewhere instead of a fetch. The pack and
     * the productInfo state are set before the null check, so null params clear both. With a
     * matching product id it builds a state that keeps the params' selection, purchase method,
     * period and preselect fields, applies it and reports success.
     */
    @JvmStatic
    fun <VM : ViewModel> SkuPanelHost<VM>.renderSku2(enterParams2: SkuPanelStarter.SkuRenderParams?) {
        Logger.log("SKUPanelTag | renderSku()")

        var prod = enterParams2?.productInfoPack
        prod?.let { ClickTracker.attachProduct(it) }
        prod = SessionIdProvider.withSessionId(prod, true) ?: prod
        packStruct = prod
        updateSkuState { it.copy(productInfo = prod) }

        if (enterParams2 == null) {
            return
        }

        if (enterParams2.productId == enterParams?.productId) {
            setCallback(CallbackMode.PREFETCH_FULL)
            val sku =
                SkuInfo(
                    enterParams2.skuList,
                    enterParams2.salePropList,
                    prod?.skuCommonConfig,
                )
            val price = enterParams2.price
            val priceV2List = enterParams2.priceV2
            val image = enterParams2.mainPicture
            val productId = enterParams2.productId
            val checkedSkuIds = enterParams2.checkedSkuIds
            val quantity = enterParams2.productQuantity
            val classification = enterParams2.clickSpecGroupIds
            val purchaseMethodType = enterParams2.purchaseMethodType
            val periodText = enterParams2.periodText
            // Copied into a new LinkedHashMap so the state does not share the params' map.
            val snsPeriodMemory = enterParams2.snsPeriodMemory?.let { LinkedHashMap(it) }
            val snsDefaultPeriod = enterParams2.snsDefaultPeriod
            val selectedPeriod = enterParams2.selectedPeriod
            val isDefaultPreSelect = enterParams2.isDefaultPreSelect
            val defaultPreSelectType = enterParams2.defaultPreSelectType
            val defaultPreSelectSkuIds = enterParams2.defaultPreSelectSkuIds
            val isSkuManuallySelected = enterParams2.isSkuManuallySelected
            val newState =
                SkuPanelState(
                    productId, null, null, null, checkedSkuIds, quantity, purchaseMethodType, periodText,
                    false, 0, null, null, null, classification, null, null, null, null, null, null,
                    isDefaultPreSelect, defaultPreSelectType, defaultPreSelectSkuIds, isSkuManuallySelected,
                    null, null, null,
                    snsPeriodMemory, snsDefaultPeriod, selectedPeriod, null,
                )
            val sellerId = enterParams2.sellerId
            val addToCartButton = enterParams2.addToCartButton
            val selectedAddressId = enterParams2.selectedAddressId
            applyInitialState(
                skuInfo = sku,
                price = price,
                priceList = priceV2List,
                image = image,
                oldState = newState,
                sellerId = sellerId,
                addToCartButton = addToCartButton,
                selectedAddressId = selectedAddressId,
                pdpProductMeasurementModule = enterParams2.pdpProductMeasurementModule,
                skuSellingPointGroup = enterParams2.skuSellingPointGroup,
            )
            notifyLoadResult(LoadResult.SUCCESS)
        }
    }

    /**
     * Sets the load result and always clears forceRefresh. A caller that wants forceRefresh set
     * must update the state itself, as loadInitData2 does.
     */
    @JvmStatic
    fun SkuPanelHost<*>.notifyLoadResult(result: LoadResult) {
        updateSkuState { it.copy(loadResult = result, forceRefresh = false) }
    }
}
