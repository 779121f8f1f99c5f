/*
 * Displays one diamond recharge package as a list cell, with a price, a package count line and a
 * bordered root whose stroke marks selection. A full bind fills the price and count and styles the
 * border; a SelectionPayload or PricePayload redraws only the parts it concerns. The cell reads
 * paymentItem from the shared PackageListViewModel state while binding the price. When the
 * selected item matches it, the price is switched from the old amount to the new one, and
 * paymentItem is then cleared. The banner list config from the view model's touch point, when
 * present, overrides the corner radius and the selected colors.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages

import app.ui.helpers.BorderColorUtil
import app.ui.helpers.CellEvent
import app.ui.helpers.ColorParser
import app.ui.DiamondPanelItem
import app.ui.LayoutInflaterHelper
import app.ui.helpers.PackageCountView
import app.ui.helpers.PricePayload
import app.ui.helpers.PriceSwitchView
import app.ui.helpers.ResourceUtils
import app.ui.helpers.RoundedStrokeView
import app.ui.helpers.SelectionPayload
import app.ui.helpers.applyVisibility
import app.ui.helpers.bindClickListener
import app.ui.helpers.changeVisibility
import app.ui.helpers.inflateLayout
import app.ui.helpers.resolveContext
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.util.PanelUIUtil
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import online.lihon.tiktok.R
import webcast.data.FirstRechargeModel

class RechargeCellStyle1 : PowerCell<DiamondPanelItem>() {
    val packageListViewModel by assemViewModel { PackageListViewModel() }

    /**
     * Returns null when the touch point ability, the touch point or its banner list is missing,
     * and every caller then falls back to default styling.
     */
    fun getBannerListConfig(): FirstRechargeModel.RechargeBannerListConfig? {
        return packageListViewModel.touchPointAbility?.getTouchPoint()?.getRechargeBannerList(true)
    }

    override fun onCreateItemView(parent: ViewGroup): View =
        inflateLayout(LayoutInflaterHelper.from(resolveContext(parent.context)), R.layout.g_x, parent, false)

    /**
     * A click anywhere on the row dispatches ClickToTabCellItem. The radius is set only here, at
     * creation, and is 8 dp if the config exists but gives no borderRadius.
     */
    override fun onItemViewCreated() {
        bindClickListener({ dispatchCellEvent(ClickToTabCellItem()) }, itemView)

        if(getBannerListConfig() != null){
            itemView.findViewById<RoundedStrokeView>(R.id.us9)?.let {
                val radio = getBannerListConfig()?.borderRadius ?: 8f
                it.setRadius(ResourceUtils.dp2Px(radio))
            }
        }
    }

    override fun onBindItemView(item: DiamondPanelItem) {
        super.onBindItemView(item)
        bindPrice(item)
        bindPackageCount(item)
        applySelectionStyle(item.isSelected)
    }

    /**
     * Payloads are handled in order. A SelectionPayload also restyles the border, while a
     * PricePayload only refreshes the price and count and leaves the selection style as it was.
     */
    override fun onBindItemView(item: DiamondPanelItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        for (payload in payloads) {
            if (payload is SelectionPayload) {
                bindPrice(item)
                bindPackageCount(item)
                applySelectionStyle(payload.isSelected)
            }
            if (payload is PricePayload) {
                bindPrice(item)
                bindPackageCount(item)
            }
        }
    }

    fun bindPrice(item: DiamondPanelItem) {
        val tvPrice = itemView.findViewById<TextView>(R.id.tv_price)
        val panelItem = item.data
        tvPrice.text = panelItem
        val priceSwitchView = itemView.findViewById<PriceSwitchView>(R.id.tv_price_switch)

        val currentItem = packageListViewModel.getState().paymentItem
        val isSelected = item.isSelected
        val last = currentItem

        // The switch runs only for the selected cell whose id and count both equal the stored
        // paymentItem. For example, a realDiamondCount of 120 after 100 gives direction 1, while
        // an equal or smaller count gives 2.
        if (isSelected && last != null && item._data.id == last._data.id && item._data.count == last._data.count) {
            changeVisibility(View.INVISIBLE, tvPrice)
            applyVisibility(priceSwitchView, View.VISIBLE)
            priceSwitchView.setCurrentText(
                tvPrice.textSize,
                last.data
            )
            // direction 1 when the new amount is larger than the previous one, otherwise 2
            priceSwitchView.switchText(
                tvPrice.textSize,
                item.data,
                if (item._data.realDiamondCount > last._data.realDiamondCount) 1 else 2
            )
            // Clearing paymentItem makes every later bind of this or any other cell take the
            // plain-text branch.
            packageListViewModel.setState { copy(paymentItem = null) }
        } else {
            // INVISIBLE rather than GONE keeps each view's layout space, so swapping between them
            // does not resize the cell.
            changeVisibility(View.VISIBLE, tvPrice)
            applyVisibility(priceSwitchView, View.INVISIBLE)
        }
    }

    fun bindPackageCount(item: DiamondPanelItem) {
        val tvPackageCount = itemView.findViewById<PackageCountView>(R.id.tv_package_count)
        // The light variant of selectedTextColor is passed when it parses. A missing config or
        // color, or a parse error caught by runCatching, passes 0.
        val spannableStringBuilder: SpannableStringBuilder = PanelUIUtil.buildPackageCountText(
            item,
            itemView.context,
            kotlin.runCatching {
                getBannerListConfig()?.selectedTextColor?.light?.let { Color.parseColor(it) }
            }.getOrNull()?:0
        )
        // The span is shrunk using the plain string before the styled text is assigned.
        PanelUIUtil.shrinkImageSpan(tvPackageCount, spannableStringBuilder.toString())
        tvPackageCount.text = spannableStringBuilder
    }

    fun applySelectionStyle(isSelected: Boolean) {
        // Without this view the cell keeps whatever styling it had.
        val root = itemView.findViewById<RoundedStrokeView>(R.id.us9) ?: return

        if (isSelected) {

            // With a config, the border color comes from it, and the background changes only if
            // the config gives a selected background color.
            if (getBannerListConfig() != null) {

                BorderColorUtil.applyBorderColor(
                    view = root,
                    borderColor = getBannerListConfig()?.selectedBorderColor?.light
                )
                getBannerListConfig()?.selectedBackgroundColor?.light?.let {
                    root.setBackgroundColor(ColorParser.parseColor(it))
                }
            } else {
                root.setStrokeColor(ResourceUtils.getAttrColor(R.attr.f54, itemView.context))
            }

            // Selected cells get a 2 dp stroke, and the padding on every side equals the stroke
            // width.
            root.setStrokeWidth(ResourceUtils.dp2Px(2f))
            root.setPadding(ResourceUtils.dp2Px(2f).toInt() , ResourceUtils.dp2Px(2f).toInt() , ResourceUtils.dp2Px(2f).toInt() , ResourceUtils.dp2Px(2f).toInt()  )

        } else {
            root.setStrokeColor(ResourceUtils.getAttrColor(R.attr.f37, itemView.context))
            root.setStrokeWidth(ResourceUtils.dp2Px(1f))
            root.setPadding(ResourceUtils.dp2Px(1f).toInt() , ResourceUtils.dp2Px(1f).toInt() , ResourceUtils.dp2Px(1f).toInt() , ResourceUtils.dp2Px(1f).toInt()  )
            // Resetting the background here undoes a config background applied while the cell was
            // selected.
            root.setBackgroundColor(ResourceUtils.getThemeColor(R.attr.f26))
        }
    }

    /**
     * Carries no data; the type alone tells the listener that a cell was tapped.
     */
    class ClickToTabCellItem : CellEvent
}
