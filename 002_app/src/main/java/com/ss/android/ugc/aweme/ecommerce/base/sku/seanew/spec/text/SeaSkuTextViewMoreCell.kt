/*
 * Shows a centered text-plus-chevron toggle row for a SKU spec list and switches its label and
 * icon with the bound item's expanded state. onCreateItemView builds a horizontal LinearLayout
 * with a text view and a 12dp icon and stores both in moreTextView and moreIconView.
 * onBindItemView reads those fields with null-safe calls, so creation must run before binding or
 * the label and icon stay unchanged. Binding also logs a show event through the spec view model's
 * selection holder and installs a SkuTextToggleListener.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AnimationEffectTypeA
import app.ui.AttrResolver
import app.ui.ClickLogType
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ListItem
import app.ui.SkuSpecItem
import app.ui.SkuTextToggleListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import online.lihon.tiktok.R

/**
 * SkuTextViewMoreCell - 文本类型的 "查看更多" 按钮Cell
 *
 * 显示"查看更多/收起"文本Cell
 *
 * 布局：`"查看更多 / 收起" + 图标`，文本与图标整体作为一个内容块水平居中。
 */
class SeaSkuTextViewMoreCell : ECPowerCell() {

    val specViewModel by viewModel<SeaSkuSpecViewModel>()

    /**
     * 文本标签 - 显示"查看更多/收起"
     */
    var moreTextView: TuxTextView? = null

    /**
     * 图标 - 紧跟文本的展开/收起图标
     */
    var moreIconView: TuxIconView? = null

    override fun onBindItemView(item: ListItem) {
        // Only SkuSpecItem is accepted; any other ListItem throws ClassCastException here.
        val skuSpecItem = item as SkuSpecItem
        super.onBindItemView(skuSpecItem)

        // The tracking name is the action a tap would take: "see_less" while expanded, "see_more"
        // while collapsed. It feeds both the show log key and the click listener.
        val trackingViewName = if (skuSpecItem.isExpanded) "see_less" else "see_more"
        val context = itemView.context

        moreTextView?.text = if (skuSpecItem.isExpanded) {
            context.getString(2131833779)
        } else {
            context.getString(2131833780)
        }

        // The chevron points up while expanded and down while collapsed.
        moreIconView?.setIconRes(
            if (skuSpecItem.isExpanded) R.raw.icon_chevron_up else R.raw.icon_chevron_down
        )

        // The show event is logged only when showMoreButton is set. The key joins specId and the
        // tracking name, e.g. specId 7 collapsed gives
        // "sku_button_show_text_view_more_7_see_more".
        if (skuSpecItem.showMoreButton) {
            specViewModel.selectionHolder?.logButtonShow(
                "tiktokec_button_show",
                AnimationEffectTypeA(),
                { trackingViewName },
                ClickLogType.LOG_WHEN_SHOW,
                moreTextView,
                "sku_button_show_text_view_more_${skuSpecItem.specId}_$trackingViewName"
            )
        }
        // Each bind replaces the listener, so a recycled view always toggles the item bound last.
        itemView.setOnClickListener(
            SkuTextToggleListener(
                this,
                skuSpecItem,
                trackingViewName
            )
        )
    }

    /**
     * 创建View
     * 文本+图标水平排列，文本在前
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER  // 文本+图标整体居中
            orientation = LinearLayout.HORIZONTAL
            // 上下 8dp 内边距，左右为 0
            setPadding(
                0,
                DimenUtils.roundToInt(DpConverter.dpToPx(8)),
                0,
                DimenUtils.roundToInt(DpConverter.dpToPx(8))
            )

            // 布局参数：宽高均包裹内容
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // 文本标签 - 显示"查看更多/收起"
            val textView = TuxTextView(parent.context).apply {
                gravity = Gravity.CENTER
                tuxFont = 71
                // The text color is set only when the attribute resolves; otherwise the view keeps
                // its default color.
                AttrResolver.resolveAttr(R.attr.a2c, context)
                    ?.let { setTextColor(it) }
            }

            // 图标 - 紧跟文本，12dp
            val iconView = TuxIconView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    DimenUtils.roundToInt(DpConverter.dpToPx(12)),
                    DimenUtils.roundToInt(DpConverter.dpToPx(12))
                ).apply {
                    // 文本和图标之间的间距
                    marginStart = DimenUtils.roundToInt(DpConverter.dpToPx(4))
                }

                // The icon tint uses the same a2c attribute as the text color.
                setTintColorRes(R.attr.a2c)
            }
            // The text is added first, so the icon follows it after its 4dp start margin.
            addView(textView)
            addView(iconView)
            moreTextView = textView
            moreIconView = iconView
        }
    }
}
