/*
 * Turns a SKU-selection BO into list items: one item per sale prop, followed by exactly one
 * PromotionInfoItem. Each prop item gets its index, a rebuilt copy of the prop, an optional size
 * guide and the context's layout config. The promotion item's range, hint and icons come from the
 * order product read through the inherited provider, and its texts come from templates in the SKU
 * common config. When data is present the list always has saleProps.size + 1 items.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuCommonText
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * SKU 选择模块 Builder
 *
 * 每个 sale prop → SkuPropTextItem(hasImage) 或 SkuPropImageItem，最后追加 PromotionInfoItem
 */
class SkuSelectionItemsBuilder(
    contractId: String,
    businessType: String
) : ProviderBinding(SkuSelectionProvider::class.java, contractId, businessType) {

    override fun buildItems(context: OspVOCreationContext, module: BusinessObject): List<BaseItem> {
        // The cast throws ClassCastException for any other BusinessObject type, and null data
        // returns an empty list with not even the promotion item.
        val bo = module as SkuSelectionBO
        val data = bo.data ?: return emptyList()

        return buildList {
            // 1. Sale props → items
            val saleProps = data.skuSelection?.saleProps ?: emptyList()
            val baseInfo = data.skuSelection?.baseInfo
            val sizeGuide = baseInfo?.sizeGuide
            val showSalePropId = sizeGuide?.showSalePropId

            // Only a prop whose non-null propId equals showSalePropId gets the size guide, and
            // only when isOutstanding is true. For example, with prop ids 10 and 20 and
            // showSalePropId 20, only the second item carries it.
            for ((index, prop) in saleProps.withIndex()) {
                // sizeGuide 放到包含 showSalePropId 的 sale prop 上
                val itemSizeGuide = if (prop.propId != null && prop.propId == showSalePropId && sizeGuide?.isOutstanding == true) {
                    sizeGuide
                } else {
                    null
                }
                // 复制 salePropValueList（每个值创建新实例）
                val cookedProp = prop.copy(
                    salePropValueList = prop.salePropValueList?.map { SalePropValue.copyOf(it) }
                )

                // A hasImage value of true gives a measured SkuPropTextItem; false or null gives a
                // SkuPropImageItem without a measurement.
                val item: BaseItem = if (cookedProp.hasImage == true) {
                    // 图片模式：SkuPropTextItem
                    val values = cookedProp.salePropValueList ?: emptyList<SalePropValue>()
                    val spacing = SpecLayoutMeasurer.ITEM_SPACING
                    // More than six values asks for two rows: five values are measured as one row,
                    // seven as two.
                    val measurement = SpecLayoutMeasurer.measure(
                        values = values,
                        twoRows = values.size > 6
                    )
                    SkuPropTextItem(
                        propPosition = index,
                        saleProp = cookedProp,
                        measurement = measurement,
                        sizeGuide = itemSizeGuide
                    )
                } else {
                    SkuPropImageItem(
                        propPosition = index,
                        saleProp = cookedProp,
                        sizeGuide = itemSizeGuide
                    )
                }
                item.layoutConfig = context.layoutConfig
                add(item)
            }

            // 2. Promotion info
            run {
                // A null provider leaves orderProduct null, and the promotion item is still added
                // with selected count 1, no range and an empty hint. A provider that is not a
                // ShopOrderProvider makes this cast throw.
                val shopOrderProvider = provider as ShopOrderProvider?
                val shopOrderState = shopOrderProvider?.getShopOrderState(); val nullableOrders = shopOrderState?.orderPair
                val firstOrder = nullableOrders?.second
                val orderProduct = firstOrder?.product
                val skuCommonConfig = data.skuCommonConfig
                val commonTexts = skuCommonConfig?.skuCommonTexts ?: emptyList<SkuCommonText>()

                // 先找 type=3 (max)，再找 type=1 (min)
                val maxText = commonTexts.firstOrNull { it.skuCommonTextType == 3 }
                // Each lookup keeps only the first text of its type; a missing type falls back to
                // the built-in English template below.
                val minText = commonTexts.firstOrNull { it.skuCommonTextType == 1 }

                val HINT_MIN_DESC_DEFAULT = "Min {\$quantity} per order"
                var minDescTemplate = minText?.desc ?: HINT_MIN_DESC_DEFAULT

                val HINT_MIN_TOAST_DEFAULT = "You should buy {\$quantity} products or more, or you couldn't place the order."
                var minToastTemplate = minText?.toast ?: HINT_MIN_TOAST_DEFAULT

                val HINT_MAX_DESC_DEFAULT = "Discount limited to {\$quantity} items"
                var maxDescTemplate = maxText?.desc ?: HINT_MAX_DESC_DEFAULT

                val HINT_MAX_TOAST_DEFAULT = "Up to {\$quantity} items can be discounted. You will pay original price for all items if you buy more items."
                var maxToastTemplate = maxText?.toast ?: HINT_MAX_TOAST_DEFAULT

                // computeOrderHint
                val shouldHideOrderHint = orderProduct == null || orderProduct.promotionTag.isNullOrBlank()

                // Later rules overwrite hintText in this order: quantity notice desc, then the
                // low-stock warning when lowStockWarningStyle is 1, then the max text, then the
                // min text. None of these rules run unless the product has a non-blank
                // promotionTag.
                var hintText: String? = ""
                var quantityRange: QuantityRange? = null
                var showPromotion = false

                if (orderProduct != null) {
                    if (!shouldHideOrderHint) {
                        val mainOrderSetting = data.settings?.mainOrderSetting
                        val quantityNotice = orderProduct.notice
                        
                        if (quantityNotice != null && quantityNotice.desc != null) {
                            hintText = quantityNotice.desc
                        }
                        
                        if (mainOrderSetting != null && mainOrderSetting.lowStockWarningStyle == 1) {
                            val lowStockWarning = orderProduct.lowStockWarning
                            if (lowStockWarning != null) {
                                hintText = lowStockWarning
                            }
                        }

                        val maxLimit = orderProduct.maxLimit
                        if (maxLimit != null && maxLimit > 0) {
                            // The max hint is used only once selectedCount goes past a positive
                            // maxLimit; for example, maxLimit 3 with 4 selected formats the max
                            // description with 3.
                            if (orderProduct.selectedCount > maxLimit) {
                                hintText = QuantityMessageFormatter.format(maxLimit, maxDescTemplate)
                            }
                        }

                        val minLimit = orderProduct.minLimit
                        // A minLimit of 1 or less never sets a hint. With minLimit 2, counts of 1
                        // and 2 both get the min description, and it replaces any max hint.
                        if (minLimit != null && minLimit > 1) {
                            if (orderProduct.selectedCount <= minLimit) {
                                hintText = QuantityMessageFormatter.format(minLimit, minDescTemplate)
                            }
                        }
                    }
                    
                    // The range is taken whenever a product exists, even when the hint rules were
                    // skipped.
                    quantityRange = orderProduct.quantityRange

                    val promotionTag = orderProduct.promotionTag
                    val promotionActivity = orderProduct.promotionActivity
                    val hasPromotionTag = promotionTag != null && !promotionTag.isBlank()
                    // The promotion shows only when no hint was set and positionType is 1; the
                    // activity's desc then becomes the hint.
                    if (hasPromotionTag && hintText.isNullOrBlank() && promotionActivity?.positionType == 1) {
                        showPromotion = true
                    }
                }

                val selectedCount = orderProduct?.selectedCount ?: 1
                val clampedRange = quantityRange?.let { range ->
                    val minVal = range.min
                    val maxVal = range.max
                    // An inverted range raises the limit to min: min 5 and max 3 passes 5 to
                    // withLimit, while min 2 and max 8 passes 8.
                    val clampedMax = if (minVal > maxVal) minVal else maxVal
                    range.withLimit(clampedMax)
                }

                // fillPromotion
                var promotionIconMap: Image? = null
                var promotionDarkIconMap: Image? = null
                var promotionTextColor: Int? = null
                var promotionActivityId: String? = null

                // These promotion fields stay null unless showPromotion is true; textColor is
                // resolved with a null second argument.
                if (showPromotion) {
                    val activity = orderProduct?.promotionActivity
                    hintText = activity?.desc
                    promotionIconMap = activity?.leftIcon
                    promotionDarkIconMap = activity?.darkIcon
                    promotionTextColor = ColorFontResolver.resolve(activity?.textColor, null)
                    promotionActivityId = activity?.logExtra
                }

                // The toast templates are passed as they are, not formatted, along with the
                // product's raw maxLimit.
                add(PromotionInfoItem(
                    selectedCount = selectedCount,
                    quantityRange = clampedRange,
                    hintText = hintText,
                    iconMap = promotionIconMap,
                    darkIconMap = promotionDarkIconMap,
                    textColor = promotionTextColor,
                    logExtra = promotionActivityId,
                    productMinTips = minToastTemplate,
                    productMaxTips = maxToastTemplate,
                    promotionMaxLimit = orderProduct?.maxLimit
                ).apply { layoutConfig = context.layoutConfig })
            }
        }
    }
}
