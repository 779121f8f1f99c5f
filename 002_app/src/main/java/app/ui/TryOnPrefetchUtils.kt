/*
 * Starts an early try-on result fetch for a product page when its scheme asks for one, and decides
 * which SKU to send. prefetchTryOnResult reads query parameters from mPageScheme and takes the
 * product id, pack data and coroutine scope from PdpViewModel, or else from SkuPanelAssemVM. It
 * then builds one TryOnProductInfo: either the bare product, or a SKU picked through a chosen sale
 * property, that property's values and a map from value to SKU. isPurchasable is the stock rule
 * used throughout.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.aitryon.utils.GetTryOnResultRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.aitryon.utils.TryOnProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

object TryOnPrefetchUtils {
    @JvmStatic
    fun isPurchasable(item: SkuItem): Boolean {
        // A null stockNum means not purchasable, and a null minBuyQuantity counts as 0. Example:
        // stock 3 with minimum 5 gives false, stock 5 with minimum 5 gives true, and stock 0
        // always gives false.
        val stockNum = item.stockNum ?: return false
        val minBuyQuantity = item.minBuyQuantity?.toInt() ?: 0
        return stockNum > 0 && stockNum >= minBuyQuantity
    }

    @JvmStatic
    fun prefetchTryOnResult(
        mPageScheme: String?,
        model: PdpViewModel?,
        vm: SkuPanelAssemVM?,
    ) {
        // Every gate must pass: the scheme is non-null, ai_tryon_e2e_perf_opt equals exactly the
        // string true, and ec_native_prefetch_key is present and non-empty. Otherwise nothing is
        // fetched.
        if ((if (mPageScheme != null) UrlHelper.getQueryParam(
                UrlHelper.parseUri(mPageScheme),
                "ai_tryon_e2e_perf_opt"
            ) else null) != "true" || mPageScheme == null || UrlHelper.getQueryParam(
                UrlHelper.parseUri(mPageScheme),
                "ec_native_prefetch_key"
            )
                .isNullOrEmpty()
        ) {
            return
        }

        // PdpViewModel wins whenever it has a non-empty productId. SkuPanelAssemVM is used only as
        // a fallback, and with neither the method returns without a request.
        val prefetchReq = when {
            (model != null && (model.productId ?: "").let { productId: String? ->
                productId.isNullOrEmpty()
            }.not()) -> {
                TryOnPrefetchRequest(
                    model.viewModelScope,
                    model.productId ?: "",
                    model.productPackStruct
                )
            }

            (vm != null && vm.productId.isNullOrEmpty()
                .not()) -> {
                TryOnPrefetchRequest(
                    vm.viewModelScope,
                    vm.productId,
                    vm.productPackStruct
                )
            }

            else -> {
                return
            }
        }

        val uri = UrlHelper.parseUri(mPageScheme)
        // The key is read again here and, after the gate above, is non-null; it becomes the only
        // query parameter on the fixed relative try-on path.
        UrlHelper.getQueryParam(uri, "ec_native_prefetch_key")
            ?.let { prefetchKey ->
                val apiUrl =
                    UrlHelper.parseUri("/api/v1/tryon/get_tryon_result").buildUpon()
                        .appendQueryParameter("ec_native_prefetch_key", prefetchKey)
                        .build().toString()

                val productId = prefetchReq.productId
                val productPack = prefetchReq.productPackStruct

                val saleProps = productPack?.saleProps
                val skcInfo = productPack?.skcInfo
                val bizType = productPack?.bizType
                val preSkuList = productPack?.skus

                val uri = UrlHelper.parseUri(mPageScheme)
                // When product_try_on_image_status is exactly 1, the request carries only the
                // product id, with no SKU or sale property, and all the selection below is
                // skipped.
                val tryOnProductInfo = if (UrlHelper.getQueryParam(
                        uri,
                        "product_try_on_image_status"
                    ) == "1"
                ) {
                    TryOnProductInfo(
                        productId,
                        null,
                        null
                    )
                } else {
                    // Scanning stops at the first property, in list order, that is either a colour
                    // type or has a propId equal to try_on_sale_prop_id. If none matches, both the
                    // property and the index stay null.
                    val selection = if (!saleProps.isNullOrEmpty()) {
                        var selectedSaleProp: SaleProp? = null
                        var selectedSaleIndex: Int? = null

                        val tryOnSalePropId =
                            UrlHelper.getQueryParam(
                                UrlHelper.parseUri(mPageScheme),
                                "try_on_sale_prop_id"
                            )

                        for (prop in saleProps) {
                            val index1 = saleProps.indexOf(prop)

                            // 优先选择颜色属性
                            if (prop.salePropType == SalePropType.COLOR.value) {
                                selectedSaleProp = prop
                                selectedSaleIndex = index1
                                break
                            }

                            // 检查是否匹配 tryOnSalePropId
                            if (!tryOnSalePropId.isNullOrBlank() && prop.propId == tryOnSalePropId) {
                                selectedSaleProp = prop
                                selectedSaleIndex = index1
                                break
                            }
                        }
                        SalePropSelection(selectedSaleProp, selectedSaleIndex)
                    } else {
                        SalePropSelection(null, null)
                    }
                    val saleProp = selection.saleProp
                    val colorIndex = selection.index

                    // With no selected property there are no candidates, which leads to the
                    // fallback SKU choice further down.
                    val tryOnSkuProps = if (saleProp == null) {
                        listOf<TryOnSkuProp>()
                    } else {
                        // True only when the selected property is the first entry of saleProps;
                        // only then can values take images from the SKU list below.
                        val isFirstSaleProp = colorIndex == 0
                        val saleProp2 =
                            (saleProp.salePropValueList ?: listOf()).let { list: List<SalePropValue> ->
                                if (list.isEmpty()) {
                                    return@let SalePropValueResult(listOf(), 0)
                                }

                                // Entry-sale mode applies when the SKC info's property id equals
                                // the selected property's id. Its values then take their image and
                                // stock from the matching skcList entry instead of from the SKUs.
                                val isEntrySale = skcInfo?.skcPropertyId == saleProp.propId

                                var _colorCount = 0
                                val items = ArrayList<SalePropItem>()

                                for (v in list) {
                                    // Values that lack an id or a display value are dropped
                                    // entirely.
                                    val currentSalePropId = v.propValueId ?: continue
                                    val currentSalePropValue = v.propValue ?: continue

                                    if (isEntrySale) {
                                        // Each value that has a colour block image adds one to the
                                        // count carried in the result.
                                        val image =
                                            skcInfo?.skcList?.firstOrNull { it.skcId == v.propValueId }?.colorBlockImage
                                                ?.takeIf {
                                                    _colorCount++
                                                    true
                                                }

                                        // A value is in stock only when its matching skc has stock
                                        // above zero; a missing skc or a null stock counts as 0,
                                        // so out of stock.
                                        val inStock =
                                            (skcInfo?.skcList?.firstOrNull { it.skcId == v.propValueId }?.skcStock
                                                ?: 0) > 0

                                        items.add(
                                            SalePropItem(
                                                currentSalePropId,
                                                currentSalePropValue,
                                                image,
                                                true,
                                                saleProp.propId,
                                                saleProp.propName,
                                                inStock
                                            )
                                        )
                                    } else {
                                        // The value's own image is the starting point, and only
                                        // when the property declares hasImage true.
                                        var image: Image? = if (saleProp.hasImage == true) v.image else null

                                        // These are the SKUs whose sale props include this value
                                        // id; they decide both the image override and the stock
                                        // flag.
                                        val matchedSkuItems = (preSkuList ?: listOf()).filter { sku ->
                                            sku.skuSalePropList?.any { it.propValueId == currentSalePropId }
                                                ?: false
                                        }

                                        // The override needs the first property, bizType 2 and a
                                        // first SKU with an originalImage. It then prefers the
                                        // first purchasable matched SKU's image, else the first
                                        // matched SKU's image, and keeps the value image if both
                                        // are null.
                                        if (matchedSkuItems.isNotEmpty() && isFirstSaleProp && bizType == 2 &&
                                            preSkuList != null
                                        ) {
                                            val item = preSkuList.firstOrNull()
                                            if (item?.originalImage != null && matchedSkuItems.isNotEmpty()) {
                                                val purchasableImage =
                                                    matchedSkuItems.firstOrNull { isPurchasable(it) }?.originalImage
                                                if (purchasableImage == null) {
                                                    val fallbackImage = matchedSkuItems.firstOrNull()?.originalImage
                                                    if (fallbackImage != null) {
                                                        image = fallbackImage
                                                    }
                                                } else {
                                                    image = purchasableImage
                                                }
                                            }
                                        }

                                        // Stock sums stockNum over purchasable matched SKUs only.
                                        // Example: matched SKUs with stock 0 and 4 and minimum 1
                                        // sum to 4, so in stock; no matched SKUs means out of
                                        // stock.
                                        val inStock = if (matchedSkuItems.isNotEmpty()) {
                                            matchedSkuItems.filter(::isPurchasable).sumOf { it.stockNum ?: 0 } > 0
                                        } else {
                                            false
                                        }

                                        if (image != null) {
                                            _colorCount++
                                        }

                                        items.add(
                                            SalePropItem(
                                                currentSalePropId,
                                                currentSalePropValue,
                                                image,
                                                false,
                                                saleProp.propId,
                                                saleProp.propName,
                                                inStock
                                            )
                                        )
                                    }
                                }

                                SalePropValueResult(items, _colorCount)
                            }

                        // Maps each non-empty propValue text to the first SKU id, in list order,
                        // whose SKU supports try-on, is purchasable and has a non-empty skuId.
                        // Later SKUs with the same value never replace an existing entry.
                        val value: Map<String, SkuIdHolder> = if (!preSkuList.isNullOrEmpty()) preSkuList.let { list ->
                            list.fold(mutableMapOf<String, SkuIdHolder>()) { colorPropValueList, prop ->

                                prop.takeIf { it.isSupportTryOn == true }
                                    ?.takeIf { isPurchasable(it) }
                                    ?.let {
                                        (it.skuSalePropList ?: listOf<SkuSaleProp?>())
                                            .forEach {
                                                //propValue --> skuId
                                                it?.propValue.takeIf { (it?.length ?: 0) > 0 }?.let {
                                                    if (!colorPropValueList.containsKey(it)) {
                                                        // return@forEach skips only this sale prop when
                                                        // skuId is null or empty, so nothing is stored for
                                                        // it and a later SKU can still fill the key.
                                                        colorPropValueList[it] =
                                                            (prop.skuId?.takeIf { it.isNotEmpty() }
                                                                ?: return@forEach).let {
                                                                SkuIdHolder(it)
                                                            }
                                                    }
                                                }
                                            }
                                    }

                                return@fold colorPropValueList
                            }
                        } else mapOf()

                        // Candidates keep value order and need both stock and an entry in the map.
                        // The map is keyed by propValue text, not propValueId, so matching is on
                        // the display value.
                        saleProp2.items.filter { it.inStock && value[it.propValue] != null }
                            .mapNotNull {
                                val skuIdHolder = value[it.propValue] ?: return@mapNotNull null
                                TryOnSkuProp(
                                    skuIdHolder.skuId,
                                    it.propId,
                                    it.propName,
                                    it.propValueId,
                                    it.propValue
                                )
                            }
                    }

                    // Only the first candidate is used.
                    val skuSaleProp = tryOnSkuProps.firstOrNull()

                    if (skuSaleProp == null) {
                        // Fallback: the first SKU that supports try-on and has a non-blank id, or
                        // a null SKU id when there is none.
                        TryOnProductInfo(
                            productId,
                            preSkuList?.firstOrNull { it.isSupportTryOn == true && it.skuId.isNullOrBlank().not() }
                                ?.skuId,
                            null
                        )
                    } else {
                        // The chosen candidate's SKU id goes into the request, with a sale prop
                        // rebuilt from the candidate's ids and names.
                        TryOnSkuSelection(
                            skuSaleProp.skuId,
                            skuSaleProp.let {
                                SkuSaleProp(
                                    it.propId,
                                    it.propName,
                                    it.propValueId,
                                    it.propValue
                                )
                            }
                        ).let {
                            TryOnProductInfo(productId, it.skuId, it.skuSaleProp)
                        }
                    }
                }

                // Exactly one product info is sent per prefetch.
                val request = GetTryOnResultRequest(0, listOf(tryOnProductInfo))
                // Launched in the view model scope chosen above, on the IO dispatcher, to request
                // the try-on result URL built above.
                CoroutineLauncher.launch(
                    prefetchReq.scope,
                    Dispatchers2.ioDispatcher,
                    null,
                    TryOnResultFetch(apiUrl, request, null),
                    2
                )
            }
    }
}
