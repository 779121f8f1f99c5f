/*
 * Backs an SKU selection panel: it builds the quantity notices shown beside the counter, picks the
 * image for the selected SKU, hands out a panel cache, and reports CTA clicks.
 * buildQuantityNotices reads a quantity pair from the panel state and runs up to two strategies,
 * promotion limit and minimum buy. It then adds a low-stock notice and keeps only the
 * highest-priority notice for each map key. The strategies store their text templates on first use
 * when their cacheMode is not negative, so later calls reuse the stored text. skuItem, extParams,
 * panelState and errorMessages are shared state that the other methods read.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import android.view.View
import app.ui.CounterStep
import app.ui.EventCenter3
import app.ui.FeatureFlags52
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.Logger5
import app.ui.MapUtils2
import app.ui.NoticePosition
import app.ui.NoticeType
import app.ui.ObjectRef
import app.ui.PanelCache
import app.ui.ProductPackHelper
import app.ui.QuantityTextFormatter
import app.ui.RecipientInfoHolder
import app.ui.ScopeHolder
import app.ui.SkuPanelContract
import app.ui.SkuParamsFiller
import app.ui.StringUtils4
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.QuantityNoticeInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS40S1000000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import org.json.JSONObject

class SkuPanelAssemVM : AssemViewModel(), SkuPanelContract<SkuPanelAssemVM> {

    var cachedPanelHolder: PanelCache? = null

    var panelState: SkuPanelState? = null

    var extParams: SkuPanelStarter.SkuEnterParams? = null

    var skuItem: SkuItem? = null

    /**
     * Fixed at construction, so getPanelCache takes the same branch for the whole life of this
     * object.
     */
    val initCode: Int = FeatureFlags52.lazyMode

    /**
     * getTags returns this same list object, so anything added here later is visible to callers
     * that kept the result.
     */
    val errorMessages = mutableListOf<String>()

    val chainParamHolder: ScopeHolder

    val recipientInfoHolder: RecipientInfoHolder?

    val panelCacheLazy: LazyValue<PanelCache>

    // Collects the quantity notices per position and keeps the one with the highest priority.
    fun buildQuantityNotices(view: View?): Map<Int, QuantityNoticeInfo> {
        // Starts with a null element; if nothing fills it, the promotion and minimum-buy blocks
        // are both skipped.
        val quantityRef = ObjectRef<Pair<Int, CounterStep>?>()
        withState(AwS550S0100000_16_I1(quantityRef, 424))
        // Each key collects a list of candidate notices; the loop near the end reduces every list
        // to one notice.
        val noticeMap = LinkedHashMap<Int, MutableList<QuantityNoticeInfo>>()

        val promotionPair = quantityRef.element
        if (promotionPair != null) {
            val strategy = promotionLimitStrategy()
            val item = strategy.panel.currentSku()
            // A promotion-limit notice needs a current SKU, the feature enabled, and a quantity
            // above promotionLimitQuantity; otherwise info is null.
            val info = if (item != null && strategy.panel.isPromotionLimitEnabled()) {
                val limit = item.promotionLimitQuantity
                if (limit != null && promotionPair.first > limit) {
                    // With a negative cacheMode the lazy template is used; otherwise the stored
                    // template is used, or the first common text, or the built-in default.
                    val toastTemplate = if (strategy.cacheMode < 0) {
                        strategy.toastTemplateLazy.value
                    } else {
                        strategy.toastTemplate
                            ?: (strategy.commonTextsLazy.value?.let { ListUtils3.getOrNull(0, it) }?.toast
                                ?: "Up to {\$quantity} items can be discounted. You will pay original price for all items if you buy more items.").also {
                                // Stores the resolved template so later calls skip the lookup.
                                strategy.toastTemplate = it
                            }
                    }
                    var toastText = QuantityTextFormatter.format(limit, toastTemplate)
                    val descTemplate = if (strategy.cacheMode < 0) {
                        strategy.descTemplateLazy.value
                    } else {
                        strategy.descTemplate
                            ?: (strategy.commonTextsLazy.value?.let { ListUtils3.getOrNull(0, it) }?.desc
                                ?: "Discount limited to {\$quantity} items").also {
                                strategy.descTemplate = it
                            }
                    }
                    val descText = QuantityTextFormatter.format(limit, descTemplate)
                    // The next quantity depends on the direction of the counter step.
                    val stepQuantity = if (!promotionPair.second.isIncrease) {
                        strategy.panel.quantityOnDecrease()
                    } else {
                        strategy.panel.quantityOnIncrease()
                    }
                    // The toast appears only when the next quantity is still within the limit;
                    // with limit 3, a step to 3 shows it and a step to 4 does not.
                    if (stepQuantity <= limit) {
                        // A toast text from the SKU's own notice replaces the formatted template,
                        // but only for this toast.
                        item.quantityPromotionNoticeInfo?.toastText?.let { toastText = it }
                        strategy.showToast(view, toastText)
                    }
                    // Without SKU notice info the notice goes to the right of the quantity.
                    val location = item.quantityPromotionNoticeInfo?.location
                        ?: NoticePosition.RIGHT_OF_QUANTITY.value
                    if (location == NoticePosition.RIGHT_OF_QUANTITY.value) {
                        // Priority 2 is the highest of the three notice kinds built here, so this
                        // notice wins any shared key.
                        QuantityNoticeInfo(descText, null, location, 2, null, NoticeType.PROMOTION_LIMIT.value, null)
                    } else {
                        val notice = item.quantityPromotionNoticeInfo
                        // Below the counter, the SKU's own notice fields are copied as they are;
                        // any other location yields no promotion notice.
                        if (location == NoticePosition.BELOW_COUNTER.value && notice != null) {
                            QuantityNoticeInfo(
                                notice.descText,
                                notice.desc,
                                notice.location,
                                2,
                                notice.toastText,
                                NoticeType.PROMOTION_LIMIT.value,
                                notice.daInfo
                            )
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            } else {
                null
            }
            SkuParamsFiller.addNotice(noticeMap, info)
        }

        // Reads the same pair as the promotion block, so both strategies judge the same quantity.
        val minimumPair = quantityRef.element
        if (minimumPair != null) {
            val strategy = minimumBuyStrategy()
            val item = strategy.panel.currentSku()
            val info = if (item != null && strategy.panel.isMinimumBuyEnabled()) {
                val minQuantity = item.minBuyQuantity
                if (minQuantity != null) {
                    val commonTexts = strategy.commonTextsLazy.value
                    // When the common texts are missing or empty, no minimum-buy notice is built,
                    // even though default templates exist.
                    if (commonTexts != null && !commonTexts.isEmpty()) {
                        val toastTemplate = if (strategy.cacheMode < 0) {
                            strategy.toastTemplateLazy.value
                        } else {
                            strategy.toastTemplate
                                ?: (strategy.commonTextsLazy.value?.let { ListUtils3.getOrNull(0, it) }?.toast
                                    ?: "You should buy {\$quantity} products or more, or you couldn't place the order.").also {
                                    strategy.toastTemplate = it
                                }
                        }
                        // The toast text is stored on the strategy rather than shown here.
                        strategy.toastText = QuantityTextFormatter.format(minQuantity, toastTemplate)
                        val descTemplate = if (strategy.cacheMode < 0) {
                            strategy.descTemplateLazy.value
                        } else {
                            strategy.descTemplate
                                ?: (strategy.commonTextsLazy.value?.let { ListUtils3.getOrNull(0, it) }?.desc
                                    ?: "Min {\$quantity} per order").also {
                                    strategy.descTemplate = it
                                }
                        }
                        val descText = QuantityTextFormatter.format(minQuantity, descTemplate)
                        // The notice shows while the quantity is at or below the minimum; with a
                        // minimum of 2, quantities 1 and 2 get it and 3 does not.
                        if (minimumPair.first <= minQuantity) {
                            QuantityNoticeInfo(
                                descText,
                                null,
                                NoticePosition.RIGHT_OF_QUANTITY.value,
                                1,
                                null,
                                NoticeType.MINIMUM_BUY.value,
                                null
                            )
                        } else {
                            null
                        }
                    } else {
                        Logger5.error("MinimumBuyStrategy skuCommonConfig error")
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            SkuParamsFiller.addNotice(noticeMap, info)
        }

        val item = skuItem
        // A purchase notice takes precedence over the low-stock warning; with neither,
        // lowStockInfo stays null.
        val lowStockInfo = when {
            item?.purchaseNotice != null -> QuantityNoticeInfo(
                skuItem?.purchaseNotice?.desc,
                null,
                NoticePosition.RIGHT_OF_QUANTITY.value,
                0,
                null,
                NoticeType.LOW_STOCK.value,
                null
            )

            StringUtils4.isNotNullOrEmpty(item?.lowStockWarning) -> QuantityNoticeInfo(
                skuItem?.lowStockWarning,
                null,
                NoticePosition.RIGHT_OF_QUANTITY.value,
                0,
                null,
                NoticeType.LOW_STOCK.value,
                null
            )

            else -> null
        }
        SkuParamsFiller.addNotice(noticeMap, lowStockInfo)

        val topNotices = ArrayList<Pair<Int, QuantityNoticeInfo>>()
        for ((position, notices) in noticeMap) {
            // A null priority counts as 0, and on ties maxByOrNull keeps the first notice added.
            // If promotion (2), minimum buy (1) and low stock (0) share a key, the promotion
            // notice is kept.
            val top = notices.maxByOrNull { it.priority ?: 0 }
            if (top != null) {
                topNotices.add(position to top)
            }
        }
        return MapUtils2.toMap(topNotices)
    }

    fun findSkuImage(): Image? {
        // The first sale property flagged as having an image decides which value's image is used.
        val saleProp = productPackStruct()?.saleProps?.firstOrNull {
            it.hasImage == true
        }

        // Finds the current SKU in the pack and reads its value id for that image property.
        val saleImageProps = productPackStruct()?.skus?.firstOrNull {
            currentSku()?.skuId == it.skuId
        }?.skuSalePropList?.firstOrNull {
            it.propId == saleProp?.propId
        }?.propValueId

        // Returns the matching property value's image as soon as one exists.
        saleProp?.salePropValueList?.firstOrNull {
            it.propValueId == saleImageProps
        }?.image?.let { return it }

        // Falls back to the first product base image, or null when there are none.
        return productPackStruct()?.baseInfo?.images?.let { images ->
            ListUtils3.firstOrNull(images)
        }
    }

    override fun setOneClickPayContext(context: OneClickPayContext?) {
        // A null context leaves the enter params untouched.
        if (context != null) {
            enterParams()?.setOcpContext(context)
        }
    }

    override fun getTags(): List<String> {
        return errorMessages
    }

    fun getStateCode(): Int {
        // The code comes from the current panel state together with the selected SKU.
        return ProductPackHelper.stateCode(panelState, skuItem)
    }

    // A negative mode reads the shared lazy value; otherwise the cache is created once and kept here.
    fun getPanelCache(): PanelCache {
        if (initCode < 0) {
            return panelCacheLazy.value
        }
        // The cache is created on the first call and the same instance is returned afterwards.
        var cache = cachedPanelHolder
        if (cache == null) {
            cache = PanelCache()
            cachedPanelHolder = cache
        }
        return cache
    }

    override fun getSkuCount(): Int {
        // Only the two listed entry sources get a nonzero count; any other or a null enterFrom
        // yields 0.
        return when {
            extParams?.enterFrom == "ai_try_on" -> 44
            extParams?.enterFrom == "product_detail" -> 25
            else -> 0
        }
    }

    fun reportCtaClick(buttonType: Int) {
        val nodeId = recipientInfoHolder?.recipientInfo?.nodeId
        // Nothing is updated or reported when the recipient info, or its nodeId, is absent.
        if (nodeId != null) {
            // The state is updated before the click event is sent.
            setStateImmediate(AwS40S1000000_16_I1(nodeId, 26))
            val center = EventCenter3.get()
            val params = JSONObject()
            // The event carries only the button type in its parameters.
            params.put("button_type", buttonType)
            center.onEvent("ec_sku_cta_click", ViewUtils.fromJson(params))
        }
    }

    override fun getPanelConfig(): ScopeHolder {
        // Returns the holder given at construction; no copy is made.
        return chainParamHolder
    }

    fun setPromptState(promptState: Int?, message: String?) {
        // Applies both values in one immediate state update.
        setStateImmediate(AwS112S1100000_16_I1(message, promptState, 30))
    }
}
