/*
 * Renders one recharge package cell in a list and keeps it in step with a shared
 * PackageListViewModel. Binding runs three steps in order: the price (with an animated switch for
 * the selected package), the package count span, and the selected or unselected border and
 * bottom-text colours. A click writes this cell's item into the view model as selectedItem and
 * clears isAnimPlayed. The price step sets it back to true once it starts the switch animation.
 * Colours come from the recharge banner config when one exists, else from theme attributes.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages

import app.ui.LayoutInflaterHelper
import app.ui.ResourceUtils
import app.ui.DiamondPanelItem
import app.ui.ToggleState4
import app.ui.PriceSwitchView
import app.ui.BorderView
import app.ui.BorderColorUtils
import app.ui.PackageCountView
import app.ui.RefreshPayload
import app.ui.ViewUtils

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.util.PanelUIUtil
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

class RechargeCellStyle2 : PowerCell<DiamondPanelItem>() {
    /**
     * Its state carries selectedItem and isAnimPlayed, which this cell both reads and writes.
     */
    private val packageListViewModel by assemViewModel(PackageListViewModel::class)
    /**
     * Set in onItemViewCreated; the ?. calls below do nothing while it is still null.
     */
    private var bottomText: TextView? = null

    /**
     * 获取充值列表UI配置
     */
    private val bannerListConfig
        get() = packageListViewModel.touchPointAbility?.getTouchPoint()
            ?.getRechargeBannerList(true)

    private fun updatePackageCount(item: DiamondPanelItem) {
        val packageCountView = itemView.findViewById<PackageCountView>(R.id.tv_package_count)
        val price = runCatching {
            // runCatching catches a colour string that Color.parseColor cannot parse. A missing
            // config, missing colour or failed parse all give 0.
            bannerListConfig?.run { this.selectedTextColor?.light?.let { Color.parseColor(it) } } ?: 0 // 特殊情况
        }.getOrDefault(0)
        val builder = PanelUIUtil.buildPriceSpan(item, itemView.context, price)
        // Works on the plain-text form of the span before it is assigned as the text.
        PanelUIUtil.shrinkImageSpan(packageCountView, builder.toString())
        packageCountView.text = builder
        bottomText?.text = ResourceUtils.getString(R.string.pns_double)
    }

    private fun updatePrice(item: DiamondPanelItem) {
        val priceTextV1 = itemView.findViewById<TextView>(R.id.tv_price)
        priceTextV1.text = item.priceText
        val priceSwitchView = itemView.findViewById<PriceSwitchView>(R.id.tv_price_switch)
        val selectedItem = packageListViewModel.state.selectedItem
        // The switch view is used only when this item is selected and the view model already holds
        // a selected item. Every other case falls through to the plain price.
        if (item.selected && selectedItem != null) {
            // 更改数量后的价格变化动画
            if (item.data.id == selectedItem.data.id && item.data.count == selectedItem.data.count) {
                ViewUtils.applyVisibility(View.INVISIBLE, priceTextV1)
                ViewUtils.setViewVisibility(priceSwitchView, View.VISIBLE)
                // The old price comes from the stored selectedItem and the new price from the item
                // being bound. Both reuse the static price's text size so the two sizes match.
                priceSwitchView.setOriginalPrice(priceTextV1.textSize, selectedItem.priceText)
                priceSwitchView.setDiscountPrice(
                    priceTextV1.textSize,
                    item.priceText,
                    if (item.data.rank > selectedItem.data.rank) 1 else 2
                )
                // Marks the animation as played; a click resets this to false.
                packageListViewModel.setState {
                    copy(isAnimPlayed = true)
                }
                // Returning early leaves the static price hidden behind the switch view.
                return
            }
        }
        ViewUtils.applyVisibility(View.VISIBLE, priceTextV1)
        ViewUtils.setViewVisibility(priceSwitchView, View.INVISIBLE)
    }

    private fun updateSelectionStyle(isChecked: Boolean) {
        val borderView: BorderView? = itemView.findViewById(R.id.us9)
        if (isChecked) {
            borderView?.setStrokeWidth(ResourceUtils.dpToPx(2))
            // Padding matches the stroke width (2dp here, 1dp when unchecked), so the content
            // stays inset by the border.
            borderView?.setPadding(
                ResourceUtils.dpToPx(2f).toInt(),
                ResourceUtils.dpToPx(2f).toInt(),
                ResourceUtils.dpToPx(2f).toInt(),
                ResourceUtils.dpToPx(2f).toInt()
            )
            // bannerListConfig is a getter, so each access below queries the touch point again.
            if (bannerListConfig != null) {
                BorderColorUtils.set(
                    borderView,
                    bannerListConfig?.selectedBorderColor?.light
                )
                BorderColorUtils.setNoticeText(
                    tv = bottomText,
                    bg = bannerListConfig?.selectedBackgroundColor?.light,
                    textColor = bannerListConfig?.selectedTextColor?.light
                )
            } else {
                borderView?.setStrokeColor(ResourceUtils.getAttrColor(R.attr.f54, itemView.context))
                bottomText?.setBackgroundColor(ResourceUtils.getAttrColor(R.attr.f3b, itemView.context))
                bottomText?.setTextColor(ResourceUtils.getAttrColor(R.attr.f54, itemView.context))
            }
        } else {
            borderView?.setStrokeColor(ResourceUtils.getAttrColor(R.attr.f37, itemView.context))
            borderView?.setStrokeWidth(ResourceUtils.dpToPx(1))
            borderView?.setPadding(
                ResourceUtils.dpToPx(1f).toInt(),
                ResourceUtils.dpToPx(1f).toInt(),
                ResourceUtils.dpToPx(1f).toInt(),
                ResourceUtils.dpToPx(1f).toInt()
            )
            bottomText?.setBackgroundColor(ResourceUtils.getAttrColor(R.attr.f38, itemView.context))
            bottomText?.setTextColor(ResourceUtils.getAttrColor(R.attr.f4x, itemView.context))
        }
    }

    override fun onBindItemView(item: DiamondPanelItem) {
        super.onBindItemView(item)
        updatePrice(item)
        updatePackageCount(item)
        updateSelectionStyle(item.selected)
    }

    /**
     * Payloads are handled in list order after the super call. A RefreshPayload updates price and
     * count but leaves the border as it is. Unknown payloads are ignored.
     */
    override fun onBindItemView(
        item: DiamondPanelItem,
        payloads: MutableList<Any>
    ) {
        super.onBindItemView(item, payloads)
        payloads.forEach {
            when (it) {
                is ToggleState4 -> {
                    updatePrice(item)
                    updatePackageCount(item)
                    // Takes the selection state from the payload's enabled flag, not from
                    // item.selected.
                    updateSelectionStyle(it.enabled)
                }

                is RefreshPayload -> {
                    updatePrice(item)
                    updatePackageCount(item)
                }

                else -> {}
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // attachToRoot is false because the list attaches the view itself.
        return ViewUtils.inflate(
            LayoutInflaterHelper.wrap(ViewUtils.getLayoutInflater(parent.context)),
            R.layout.g_y,
            parent,
            false
        )
    }

    override fun onItemViewCreated() {
        // The click is debounced. It stores the cell's current data as the selected item and
        // resets isMoto and isAnimPlayed.
        ViewUtils.setDebouncingOnClickListener({
            packageListViewModel.setState {
                copy(
                    isMoto = false,
                    isAnimPlayed = false,
                    selectedItem = this@RechargeCellStyle2.data
                )
            }
        }, itemView)
        bottomText = itemView.findViewById(R.id.tv_bottom_text)
        // 调节圆角半径
        if (bannerListConfig != null) {
            val borderView: BorderView? = itemView.findViewById(R.id.us9)
            borderView?.setRadius(ResourceUtils.dpToPx(bannerListConfig?.borderRadius ?: 8F))
        }
    }
}
