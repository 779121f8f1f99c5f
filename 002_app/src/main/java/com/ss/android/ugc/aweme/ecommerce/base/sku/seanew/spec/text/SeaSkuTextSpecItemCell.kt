/*
 * Renders one SKU value as a text-only SkuPropItemView. It wires the click to the model's
 * clickAction and registers a show-time log through the view model's selection holder. The view is
 * bound before logging, so a missing holder skips only the log.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import app.ui.AnimationEffectTypeA
import app.listeners.ClickDispatcher
import app.ui.ClickLogType
import app.ui.PowerItem
import app.ui.SkuPropItemView
import app.ui.SkuBindModel

class SeaSkuTextSpecItemCell : ECPowerCell() {

    private val skuSpecViewModel by viewModel<SeaSkuSpecViewModel>()

    override fun onCreateItemView(parent: ViewGroup): View {
        return SkuPropItemView(parent.context)
    }

    override fun onBindItemView(model: PowerItem) {
        // A model that is not a SkuBindModel throws ClassCastException here.
        val item = model as SkuBindModel
        super.onBindItemView(item)
        val cell = itemView as? SkuPropItemView
        cell?.apply {
            // A null image URL and isHotSale set to false keep the chip text-only.
            bindView(
                title = item.skuTitle,
                priceInfo = item.skuPrice,
                unsaleableTip = item.skuTag,
                quantityDescription = item.skuSubtitle,
                imageUrl = null,
                isHotSale = false
            )
            // If clickAction is null, a click does nothing.
            ClickDispatcher.setClickListener({ item.clickAction?.invoke() }, this)

            // This return leaves onBindItemView, but only after the view is already bound.
            val holder = skuSpecViewModel.selectionHolder ?: return
            // The unique flag pairs skuId with skuIndex, so each value at each position logs
            // separately. A null canClick is logged as false. A promotion flag of false or null
            // logs 0. A null isSelected gives a null tab_name.
            holder.axleLog(
                eventName = "tiktokec_button_show",
                normalParam = AnimationEffectTypeA(),
                clickLogType = ClickLogType.LOG_WHEN_SHOW,
                showTargetView = this,
                uniqueFlag = "sku_button_show_${item.skuId}_${item.skuIndex}",
                logParam = {
                    it["content"] = item.title
                    it["price"] = item.displayPrice.finalPrice
                    it["is_title_run"] = item.isTitleRun
                    it["button_status"] = item.canClick ?: false
                    it["bottom_class"] = SeaSkuBottomClass.SKU.getValue()
                    it["promotion_status"] = if (item.isPromotion == true) 1 else 0
                    it["button_id"] = "sku_button"
                    it["tab_name"] = item.isSelected?.let { isSelect ->
                        if (isSelect) SeaSkuSheetTab.TAB_NAME_SELECTED else SeaSkuSheetTab.TAB_NAME_EMPTY
                    }
                }
            )
        }
    }
}
