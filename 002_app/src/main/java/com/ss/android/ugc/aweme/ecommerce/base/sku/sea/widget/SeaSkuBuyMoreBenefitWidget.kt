/*
 * Shows the buy-N-pieces tiers in the SKU panel and keeps their visibility and per-tier state in
 * step with the panel state. bindEvents registers four observers on the shared view model, and
 * every one of them ends in updateVisibility. The benefit observer first stores benefitInfo and
 * benefitOptions, which updateVisibility and refreshItems then read. refreshItems matches tiers to
 * the children of benefitContainer by position, so child i must be the view for option i.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget

import app.ui.BenefitDataKey
import app.ui.BenefitFlowLayout
import app.ui.BenefitItem
import app.ui.BenefitUpdateEvent
import app.ui.EmptyItemList
import app.ui.ListHelpers
import app.ui.SkuLookup
import app.ui.SkuPriceEvent
import app.ui.SkuQuantityEvent
import app.ui.SkuSelectionEvent
import app.ui.ViewHider
import app.ui.ViewVisibility
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BmsmBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BmsmBenefitOption
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import online.lihon.tiktok.R

/**
 * 购买更多权益Widget
 * 在sku浮层显示买N件的权益；限购数量低于门槛时隐藏，超过限购数量的档位不可选
 */
class SeaSkuBuyMoreBenefitWidget : SkuPanelBaseWidget() {
    /**
     * Children are addressed by index in refreshItems, and any child that is not a BenefitItem is
     * skipped.
     */
    var benefitContainer: BenefitFlowLayout? = null
    var benefitInfo: BmsmBenefitInfo? = null

    override val layoutRes: Int = R.layout.aym

    /**
     * Starts empty, so updateVisibility hides the widget until benefit data arrives.
     */
    var benefitOptions: List<BmsmBenefitOption> = EmptyItemList.INSTANCE

    override fun bindEvents() {
        viewModel.observe({ updateVisibility(it) }, SkuSelectionEvent.INSTANCE)
        // A null info resets the options to empty, which hides the widget on the following
        // updateVisibility call.
        viewModel.observeBoth(BenefitUpdateEvent.INSTANCE, BenefitDataKey.INSTANCE) { info: BmsmBenefitInfo?, state: SkuState ->
            this.benefitInfo = info
            this.benefitOptions = info?.benefitOptions ?: EmptyItemList.INSTANCE
            updateVisibility(state)
        }
        viewModel.observe({ updateVisibility(it) }, SkuQuantityEvent.INSTANCE)
        viewModel.observe({ updateVisibility(it) }, SkuPriceEvent.INSTANCE)
    }

    override fun initViews() {
        benefitContainer = findView<BenefitFlowLayout>(R.id.c_i)
    }

    /**
     * Any non-null preset key enables every tier. Otherwise a tier is enabled only if it fits the
     * limit: for example, required 2 with limit 2 is enabled, and required 3 with limit 2 is
     * disabled.
     */
    fun isBenefitEnabled(requiredQuantity: Int, quantityLimit: Int): Boolean {
        return if (viewModel.getPresetKey() != null) true else requiredQuantity <= quantityLimit
    }

    fun fillTrackParams(trackParams: LaneParams, index: Int) {
        trackParams.plusAssign("page_name", "sku")
        trackParams.plusAssign("product_id", viewModel.getProductId())
        // The panel's selected SKU id is used first, then the first SKU of the product pack; the
        // value stays null if neither exists.
        val skuId = viewModel.panelState?.skuId
            ?: viewModel.productPack?.skus?.let { ListHelpers.firstOrNull(it) }?.skuId
        trackParams.plusAssign("sku_id", skuId)
        trackParams.plusAssign("module_name", "bmsm_quantity_guide_module")
        trackParams.plusAssign("button_name", "bmsm_tier_button")
        // index is the tier's position in benefitOptions, the same index refreshItems uses.
        trackParams.plusAssign("item_order", index)
    }

    fun refreshItems(quantity: Int, quantityLimit: Int) {
        val size = benefitOptions.size
        for (index in 0 until size) {
            // A tier with no benefitQuantity is skipped, so its child keeps its previous state.
            val multiple = ListProtector.get(benefitOptions, index).benefitQuantity ?: continue
            val child = benefitContainer?.getChildAt(index)
            (child as? BenefitItem)?.updateState(
                isBenefitEnabled(multiple, quantityLimit),
                multiple == quantity
            )
        }
    }

    fun updateVisibility(state: SkuState) {
        val quantityLimit = state.currentQuantityLimit.maxCount
        if (benefitOptions.isNotEmpty()) {
            // 商品状态为2时不展示
            val status = viewModel.productPack?.status
            if (status == null || status != 2) {
                val model = viewModel
                val checkedSkuIds = model.panelState?.checkedSkuIds
                // At least one checked SKU id must match the SKU list; a null checked list hides
                // the widget.
                if (checkedSkuIds != null &&
                    SkuLookup.countMatches(model.skuInfo?.skuList, checkedSkuIds) > 0
                ) {
                    val threshold = benefitInfo?.benefitQuantityThreshold
                    // A null or non-positive threshold means no gating. With threshold 3, a limit
                    // of 2 hides the widget and a limit of 5 shows it.
                    if (threshold == null || threshold <= 0 || quantityLimit >= threshold) {
                        contentView?.let { ViewVisibility.update(0, it) }
                        // The return skips the hide call below, so only this path leaves the
                        // widget shown.
                        refreshItems(state.currentQuantity.first, quantityLimit)
                        return
                    }
                }
            }
        }
        // Every failed condition above falls through to this hide.
        contentView?.let { ViewHider.hide(it) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
