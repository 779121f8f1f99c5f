/*
 * Builds preview content for the one-step order submit screen and stores preview data for later
 * use. loadOrderPreview first tries a finished bill-info prefetch when forcePost is set, rendering
 * it fully and returning. Otherwise it reads a SeaOneStepPreviewData from the fragment's lane
 * params and pushes price, sale-prop and SKU list state into the two view models, with skeleton
 * rows when there are no sale props. loadPreviewFromCache goes the other way: it parses a cart
 * cache JSON, takes the first item of the matching shop, and writes a SeaOneStepPreviewData into
 * PreviewCache under the key "preview_sea_one_step_data", the same key that loadOrderPreview
 * reads.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCache
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpPromotionLabelsTypeBanDictSettings
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import java.util.concurrent.CopyOnWriteArrayList

object SeaOneStepPreviewLoader {

    /**
     * forcePost only enables the prefetch path. If no prefetch entry is DONE, execution falls
     * through to the lane-param preview below.
     */
    @JvmStatic
    fun loadOrderPreview(
        fragment: SeaOneStepOrderSubmitFragment,
        viewModel: OrderSubmitAssemViewModel,
        skuViewModel: SeaSkuSpecViewModel,
        forcePost: Boolean,
    ) {
        // Times the lane-param path; the prefetch path is timed from cacheStartTime instead.
        val startTime = System.currentTimeMillis()
        if (forcePost) {
            val cacheStartTime = System.currentTimeMillis()
            val cacheKey = viewModel.billInfoRequest?.genCacheKey(null)
            if (BillInfoPrefetcher.hasCache(viewModel.billInfoRequest?.buyType, cacheKey)) {
                val prefetchKey = viewModel.billInfoRequest?.genCacheKey(null)
                val prefetchEntry = BillInfoPrefetcher.getCache(viewModel.billInfoRequest?.buyType, prefetchKey)
                // A finished prefetch is rendered directly instead of the lane preview data
                if (prefetchEntry != null && prefetchEntry.status == PrefetchStatus.DONE) {
                    val data = prefetchEntry.response?.data
                    if (data != null) {
                        // Any null step in this chain (shop order, main order, packed SKU) yields
                        // a null image.
                        val productImage =
                            data.newShopOrders?.firstOrNull()
                                ?.mainOrderInfos?.firstOrNull()
                                ?.packedSkus?.firstOrNull()
                                ?.image
                        // Uses the first value of the first sale prop flagged hasImage; this image
                        // wins over productImage for display, while updateSaleProps still receives
                        // productImage.
                        val propImage =
                            data.skuSelection?.saleProps
                                ?.find { it.hasImage == true }
                                ?.salePropValueList?.firstOrNull()
                                ?.image
                        skuViewModel.updateSaleProps(data.skuSelection?.saleProps, productImage)
                        val displayImage = propImage ?: productImage
                        skuViewModel.setState { copy(productPropImg = displayImage) }
                        val productInfo = SeaOneStepProductInfoMapper.fromBillInfo(data, false)
                        viewModel.setState { copy(productInfo = productInfo) }
                        val isMultiShop = data.isMultiShop()
                        // Missing payment methods become an empty list, which then makes every
                        // PaymentSectionItem built from it take the showEmptyHint branch.
                        val methods = data.paymentMethods?.getMethodList()?.let { ArrayList(it) } ?: emptyList()
                        val paymentMethodList = CopyOnWriteArrayList(methods)
                        val billItems =
                            viewModel.buildBillItems(data, isMultiShop, null, paymentMethodList).map { billItem ->
                                if (billItem is PaymentSectionItem && billItem.methods.isEmpty()) {
                                    billItem.copy(showEmptyHint = true)
                                } else {
                                    billItem
                                }
                            }
                        viewModel.setState { copy(billItems = billItems) }
                        val ob = viewModel.extraParams
                        if (ob != null) {
                            ob.put("is_preview", 1)
                        }
                        // Records only the time spent on the prefetch path.
                        ModuleManager.previewCostTime = System.currentTimeMillis() - cacheStartTime
                    }
                    return
                }
            }
        }

        val previewDataLane =
            LaneParamsReader
                .getParams(fragment, "lib_track_builtin_lane_param_pass")
                .get("preview_sea_one_step_data")
        // The cast yields null when the param is absent or of another type, and then every preview
        // field used below is null.
        val previewInfo = previewDataLane as? SeaOneStepPreviewData

        // pendingInfo is read here but not cleared by this method.
        val pendingInfo = SeaOneStepPreviewHolder.pendingInfo
        if (pendingInfo != null) {
            viewModel.applyPendingInfo(pendingInfo)
        }

        // Built even when previewInfo is null, in which case every price field and the label list
        // are null.
        val currentPriceInfo =
            SeaOneStepProductInfo(
                price =
                    PriceData(discount = previewInfo?.discount, pricePrefix = previewInfo?.pricePrefix, realPrice = previewInfo?.realPrice, originalPrice = previewInfo?.originalPrice),
                promotionlabels =
                    PromotionLabelVO(previewInfo?.promotionLabels, null, null, null))
        viewModel.setState { copy(productInfo = currentPriceInfo) }

        val currentProps: MutableList<BaseItem> = mutableListOf()
        val salePropList = previewInfo?.saleProps ?: emptyList()
        skuViewModel.setState { copy(productPropImg = previewInfo?.productImg) }
        skuViewModel.updateSaleProps(salePropList, previewInfo?.productImg)

        // groupPosition marks the place in the group: for three props the values are 1, 2, 3, a
        // single prop gets 4, and the two skeleton rows used when the list is empty get 1 and 3.
        var index = 0
        if (salePropList.isEmpty()) {
            currentProps.add(SkuSkeletonItem(0).also {
                it.groupPosition = 1
                it.groupStyle = 2
            })
            currentProps.add(SkuSkeletonItem(1).also {
                it.groupPosition = 3
                it.groupStyle = 2
            })
        } else {
            salePropList.forEach { saleProp ->
                val basicItem: BaseItem =
                    if (saleProp.hasImage == true) {
                        val items = saleProp.salePropValueList ?: emptyList()
                        // The second argument is true only when there are more than six values,
                        // for example seven image values.
                        val layout = SpecLayoutMeasurer.measure(items, items.size > 6)
                        SkuPropImageItem(index, saleProp, layout, null)
                    } else {
                        SkuPropTextItem(index, saleProp, null)
                    }
                if (index == 0) {
                    if (salePropList.size == 1) {
                        basicItem.groupPosition = 4
                    } else {
                        basicItem.groupPosition = 1
                    }
                } else if (index == salePropList.size - 1) {
                    basicItem.groupPosition = 3
                } else {
                    basicItem.groupPosition = 2
                }
                basicItem.groupStyle = 2
                currentProps.add(basicItem)
                index++
            }
            // The divider follows real sale props only, never the skeleton rows.
            currentProps.add(BillDividerSpan(16f, 0, 60, null, null, false))
        }
        viewModel.setState { copy(skuProps = currentProps) }
        // items is set later through TaskRunner with the same currentProps instance that skuProps
        // received synchronously.
        TaskRunner.execute { viewModel.setState { copy(items = currentProps) } }
        val ob = viewModel.extraParams
        if (ob != null) {
            ob.put("is_preview", 1)
        }
        // Overwrites any previewCostTime set earlier.
        val endTime = System.currentTimeMillis() - startTime
        ModuleManager.previewCostTime = endTime
    }

    @JvmStatic
    fun loadPreviewFromCache(monitorSource: String?, previewInfo: String?, shopDigests: List<OrderShopDigest>?) {
        if (shopDigests == null || shopDigests.size != 1) {
            return
        }

        var productCache: CartCache? = null
        try {
            val gson = JsonUtils3.getGson()
            val typeConfig = GsonTypeSettings.getConfig()
            // Chooses between a Kotlin-class-derived Java type and a TypeToken type based on
            // GsonTypeSettings. If parsing throws s, productCache stays null and the method
            // returns below.
            productCache =
                GsonProtectorUtils.fromJson(
                    gson,
                    previewInfo,
                    if (typeConfig != null && typeConfig.useKClassType) {
                        JavaTypeConverter.toJavaType(CartCache::class)
                    } else {
                        object : TypeToken<CartCache>() {}.type
                    },
                ) as? CartCache
        } catch (e: s) {
        }

        val shopDigest = shopDigests.firstOrNull() ?: return
        if (productCache == null) {
            return
        }
        // Matches the cached shop card by sellerId and uses only its first item; no match returns
        // without updating the cache.
        val item = productCache.shopCards
            ?.find { it.sellerId == shopDigest.sellerId }
            ?.items?.firstOrNull() ?: return
        // When no cached product pair exists, saleProps is null, and loadOrderPreview then renders
        // skeleton rows.
        val packInfo = ProductPairLoader.getCachedProduct(item.productId)?.first

        // Drops labels whose type is in the one-step ban list; a null label list stays null.
        val promotionLabel =
            item
                .promotionLabels
                ?.filterNot {
                    EcSeaPdpPromotionLabelsTypeBanDictSettings.getBanDictModel().oneStepOrderSubmitBanList.contains(it.type)
                }
        val currentPreviewInfo =
            SeaOneStepPreviewData(
                productImg = item.image,
                promotionLabels = promotionLabel,
                saleProps = packInfo?.saleProps,
                originalPrice = item.price?.originalPrice,
                realPrice = item.price?.realPrice?.getPriceStr(),
                discount = item.price?.discount,
                pricePrefix = item.price?.pricePrefix,
            )
        PreviewCache.update(monitorSource) {
            // Copies the existing map and adds or replaces the preview entry, so other lane
            // entries are kept.
            copy(dataLaneList = dataLaneList.toMutableMap().also { it["preview_sea_one_step_data"] = currentPreviewInfo })
        }
    }
}
