/*
 * Builds the SKU panel header from one SkuPanelAssemVM. It resolves which SKU is displayed and
 * takes selling points, logistics info and promotion label from the current SKU when there is one.
 * Otherwise it falls back to the matching entry in the product's SKU list, but only if the
 * displayed SKU is the default. It returns a one-item list of SkuHeaderModel.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM

/**
 * 组装 SKU 面板头部的卖点、物流信息与促销标签。
 */
class SkuSellingPointsAssembler : ConfigServiceApi() {

    override fun assemble(state: Any, event: Any?): List<SkuHeaderModel> {
        // state must be a SkuPanelAssemVM; any other type makes the cast throw.
        val viewModel = state as SkuPanelAssemVM

        // 当前展示的 sku 与商品默认 sku
        val defaultSkuId = viewModel.productPackStruct?.defaultSkuId
        val displaySkuId = SkuIdResolver.resolveDisplaySkuId(viewModel.skuId, defaultSkuId)

        // 有当前 sku 时直接取其数据；否则仅在展示默认 sku 时从商品的 sku 列表中查找
        val currentSku = viewModel.currentSku
        // Example: with no current SKU and both the displayed and default ids equal to X, the
        // entry with id X in skus supplies the points. If the displayed id is Y instead, the
        // result is null.
        val skuSellingPoints = if (currentSku != null) {
            currentSku.skuSellingPoints
        } else if (displaySkuId == defaultSkuId) {
            viewModel.productPackStruct?.skus?.firstOrNull { sku -> sku.skuId == displaySkuId }?.skuSellingPoints
        } else {
            null
        }
        val skuServicePoints = if (currentSku != null) {
            currentSku.skuLogisticsInfo
        } else if (displaySkuId == defaultSkuId) {
            viewModel.productPackStruct?.skus?.firstOrNull { sku -> sku.skuId == displaySkuId }?.skuLogisticsInfo
        } else {
            null
        }

        // 选中 sku（非默认商品维度）时，展示选中 sku 的促销，否则展示商品促销
        val skuPromotionConfig = if (displaySkuId?.isNotEmpty() == true) {
            if (currentSku != null) {
                currentSku.promotionLabel
            } else if (displaySkuId == defaultSkuId) {
                viewModel.productPackStruct?.productEcPromotionLabelInfo
            } else {
                null
            }
        } else {
            viewModel.productPackStruct?.productEcPromotionLabelInfo
        }

        return arrayListOf(SkuHeaderModel(skuSellingPoints = skuSellingPoints, skuRichText = skuServicePoints, promotionConfig = skuPromotionConfig))
    }
}
