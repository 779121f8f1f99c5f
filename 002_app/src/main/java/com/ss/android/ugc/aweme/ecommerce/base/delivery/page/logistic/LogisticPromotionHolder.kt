/*
 * Binds a delivery-page promotion entry into one of two layouts, chosen in the constructor by
 * LogisticsNotifyExperiment and checked again on every bind. With the experiment on, up to three
 * text lines are filled from the entry's items according to their type, and each line is hidden
 * when no item of that type exists. With it off, a rounded card is rebuilt: optional tips, then
 * one inflated row per item with icon, title, threshold text and divider. Finally,
 * positionResolver is asked what comes next in the list to decide whether the item view ends up
 * enabled.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CornerUtils
import app.ui.DarkModeUtils
import app.ui.DefaultConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImageLoader
import app.ui.LayoutUtils
import app.ui.LogisticPlaceholder
import app.ui.LogisticsNotifyExperiment
import app.ui.PromotionEntry
import app.ui.StringUtils
import app.ui.ViewEnabler
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import online.lihon.tiktok.R

/**
 * positionResolver maps an adapter position to the item at that position; only the type of its
 * result is checked, against LogisticPlaceholder.
 */
class LogisticPromotionHolder(group: ViewGroup, val positionResolver: Function1<Int, *>) : ECJediViewHolder(
    if (LogisticsNotifyExperiment.isEnabled())
        LayoutUtils.inflate(R.layout.amr, group, false) else LayoutUtils.inflate(
        R.layout.ams, group, false
    )
) {
    /**
     * Any item that is not a PromotionEntry throws at the cast. The experiment branch taken here
     * must match the layout inflated in the constructor, because each branch looks up its own set
     * of view ids.
     */
    override fun onBind(item: Any?) {
        item as PromotionEntry
        if (LogisticsNotifyExperiment.isEnabled()) {
            // When items is null, none of the three lines is touched, so they keep the text and
            // visibility left by the layout or by an earlier bind.
            item.dto.items?.let {
                // find returns the first item of type 3, so later items of the same type are
                // ignored; types 1 and 2 below work the same way. DefaultConfig.isAlternate picks
                // altText over text for every line.
                val iconAndTitle = it.find { it.type == 3 }
                if (iconAndTitle != null) {
                    if (DefaultConfig.isAlternate()) {
                        itemView.findViewById<TextView>(R.id.fbm).text = iconAndTitle.altText(itemView.context)
                    } else {
                        itemView.findViewById<TextView>(R.id.fbm).text = iconAndTitle.text(itemView.context)
                    }
                    ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.fbm))
                } else {
                    ViewUtils.setVisibility(View.GONE, itemView.findViewById(R.id.fbm))
                }
                val channelLine = it.find { it.type == 1 }
                if (channelLine != null) {
                    if (DefaultConfig.isAlternate()) {
                        itemView.findViewById<TextView>(R.id.wh5).text = channelLine.altText(itemView.context)
                    } else {
                        itemView.findViewById<TextView>(R.id.wh5).text = channelLine.text(itemView.context)
                    }
                    ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.wh5))
                } else {
                    ViewUtils.setVisibility(View.GONE, itemView.findViewById(R.id.wh5))
                }
                val traceLine = it.find { it.type == 2 }
                if (traceLine != null) {
                    if (DefaultConfig.isAlternate()) {
                        itemView.findViewById<TextView>(R.id.xcw).text = traceLine.altText(itemView.context)
                    } else {
                        itemView.findViewById<TextView>(R.id.xcw).text = traceLine.text(itemView.context)
                    }
                    ViewUtils.setVisibility(View.VISIBLE, itemView.findViewById(R.id.xcw))
                } else {
                    ViewUtils.setVisibility(View.GONE, itemView.findViewById(R.id.xcw))
                }
            }
        } else {
            // The 8dp radius is converted to pixels and rounded to a whole pixel before it becomes
            // the float radius.
            CornerUtils.applyRadius(
                itemView.findViewById(R.id.t_i),
                DimenUtils.roundToInt(DpConverter.dpToPx(8)).toFloat()
            )
            val containerView = itemView.findViewById<LinearLayout>(R.id.t_h)
            // Rows from an earlier bind are removed first, so a recycled holder shows only the
            // current items.
            ViewUtils.removeAllViews(containerView)
            val tipsContainerView = itemView.findViewById<TextView>(R.id.t_j)
            if (StringUtils.isNotEmpty(item.dto.tips)) {
                ViewUtils.setVisibility(View.VISIBLE, tipsContainerView)
                tipsContainerView.text = item.dto.tips
            } else {
                ViewUtils.setVisibility(View.GONE, tipsContainerView)
            }
            // Each item gets a freshly inflated amt row, so every divider starts at the layout
            // default. Only the row at the last index hides its divider: with three items, rows 0
            // and 1 keep it and row 2 does not.
            item.dto.items?.forEachIndexed { index, it ->
                val view = ViewUtils.inflate(
                    ViewUtils.getLayoutInflater(itemView.context), R.layout.amt, containerView, false
                )
                val iconView = view.findViewById<SmartImageView>(R.id.kd2)
                val titleView = view.findViewById<TextView>(R.id.tv_benefits_title)
                val contentView = view.findViewById<TextView>(R.id.tv_benefits_content)
                val dividerView = view.findViewById<View>(R.id.tv_benefits_divider)
                val promotionViewBg = view.findViewById<SmartImageView>(R.id.lxe)
                // Dark mode picks iconDark, otherwise icon; a null icon hands a null image to the
                // loader.
                val iconImage = if (DarkModeUtils.isDarkMode(itemView.context, null)) it.icon?.iconDark
                else it.icon?.icon
                val iconRequest = ImageLoader.load(iconImage)
                iconRequest.into(iconView)
                ViewUtils.display(iconRequest)
                // The background image is only loaded for the first entry
                if (index == 0) {
                    // Every row has its own promotionViewBg, but only row 0's copy receives the
                    // dto background.
                    val bgImage = if (DarkModeUtils.isDarkMode(itemView.context, null)) item.dto.background?.iconDark
                    else item.dto.background?.icon
                    val bgRequest = ImageLoader.load(bgImage)
                    bgRequest.into(promotionViewBg)
                    ViewUtils.display(bgRequest)
                }
                titleView.text = it.title
                contentView.text = it.thresholdText
                if (index == item.dto.items!!.size - 1) {
                    ViewUtils.setVisibility(View.GONE, dividerView)
                }
                containerView.addView(view)
            }
            // When the next adapter position holds a LogisticPlaceholder, bind returns here and
            // the enable call below is skipped.
            if (positionResolver(absoluteAdapterPosition + 1) is LogisticPlaceholder) {
                return
            }
        }
        ViewEnabler.setEnabled(itemView, true)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
