/*
 * Builds price and promotion data for a one-step product panel from a bill response. It reads only
 * the first packed SKU of the first main order of the first shop order. It copies the response's
 * promotion labels, and copies its waist banner only when that is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData

object PriceInfoMapper {

    fun build(
        response: BillInfoData,
        enabledPromotionLabel: Boolean
    ): SeaOneStepProductInfo {
        // If any level in this chain is missing, the result is null.
        val singlePriceItem = response.newShopOrders?.firstOrNull()?.mainOrderInfos?.firstOrNull()
            ?.packedSkus?.firstOrNull()?.singlePrice
        val rangePrice = response.newShopOrders?.firstOrNull()?.mainOrderInfos?.firstOrNull()?.packedSkus?.firstOrNull()
            ?.rangePrice
        // A range price, when present, supplies all price fields.
        val isRangePrice = rangePrice != null

        val discountFull = if (isRangePrice) rangePrice?.discountFull else singlePriceItem?.discountFull
        // The prefix comes only from a range price; a single price supplies none.
        val minPricePrefix = rangePrice?.minPricePrefix
        val minPriceFull = if (isRangePrice) rangePrice?.minPriceFull else singlePriceItem?.salePriceFull
        val originPriceFull = if (isRangePrice) rangePrice?.originPriceFull else singlePriceItem?.originPriceFull
        val needIcon = if (isRangePrice) rangePrice?.needIcon else singlePriceItem?.needIcon
        val skuSelectionVO = response.skuSelection
        return SeaOneStepProductInfo(
            priceData = PriceData(
                priceWithSymbol = discountFull,
                minPricePrefix = minPricePrefix,
                minPrice = minPriceFull,
                needIcon = needIcon?:false,
                originPrice = originPriceFull
            ),
            promotionLabelInfo = skuSelectionVO?.promotionLabels,
            skuPanelWaistBanner = if (enabledPromotionLabel) skuSelectionVO?.skuPanelWaistBanner else null
        )
    }
}
