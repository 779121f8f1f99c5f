/*
 * Renders one keyframe entry of a horizontal list as a rounded card with a cover image, a
 * timestamp label, a title line and an optional icon. onItemViewCreated styles the card once per
 * view holder: it resolves the theme, then uses it for the background, icon tint and cover
 * placeholder colors. onBindItemView then fills those lazily fetched views for each item. The
 * cover image loads in a coroutine on the main dispatcher tied to the cell's lifecycle.
 */
package com.ss.android.ugc.aweme.tako.detail.keyframe.ui

import adapters.ClickListenerLambda
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.AttrResolver
import app.ui.CoroutineLauncher
import app.ui.CornerDrawableFactory
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoadBlock
import app.ui.KeyframeCellItem
import app.ui.LazyFactory
import app.ui.MathUtils
import app.ui.ThemeUtils
import app.ui.ThemedContext
import app.ui.ThrottleClickUtils
import app.ui.TimeFormatter
import app.ui.UiDispatchers
import app.ui.ViewOutlineUtils
import app.ui.ViewVisibilityUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

class KeyframeBottomCellImageStyle : PowerCell<KeyframeCellItem>() {
    var theme: ThemedContext? = null
    val coverView = LazyFactory.create(AwS536S0100000_33_I1(this, 693))
    val durationView = LazyFactory.create(AwS536S0100000_33_I1(this, 694))
    val titleView = LazyFactory.create(AwS536S0100000_33_I1(this, 695))
    val iconView = LazyFactory.create(AwS536S0100000_33_I1(this, 692))

    override fun getLayoutId(): Int = R.layout.fv9

    /**
     * Each branch sets both the title text and its maximum width, so a recycled cell never keeps
     * the previous item's layout.
     */
    override fun onBindItemView(item: KeyframeCellItem) {
        val cover = coverView.value as ImageView?
        if (cover != null) {
            CoroutineLauncher.launch(lifecycleScope, UiDispatchers.MAIN, null, ImageLoadBlock(cover, item, null), 2)
        }

        val duration = durationView.value as TextView?
        if (duration != null) {
            val timestamp = item.point.timestamp
            // The flag is true only for timestamps of 3600 seconds or more. For example, 3725.4
            // passes true and 59.0 passes false.
            duration.text = TimeFormatter.formatSeconds(MathUtils.roundDouble(timestamp), timestamp >= 3600.0)
        }

        // With a title, the icon is hidden and the title may use 121 dp. The fallback branch below
        // shows the icon and caps the title 14 dp narrower, at 107 dp.
        if (item.point.title.isNotEmpty()) {
            val title = titleView.value as TextView?
            if (title != null) {
                title.text = item.point.title
            }
            val titleWidth = titleView.value as TextView?
            if (titleWidth != null) {
                titleWidth.maxWidth = MathUtils.roundFloat(DpConverter.dpToPx(121))
            }
            ViewVisibilityUtils.gone(iconView.value as View?)
            return
        }

        val noCommentString = itemView.context.getString(2131851357)
        val title = titleView.value as TextView?
        if (title != null) {
            title.text = noCommentString
        }
        val titleWidth = titleView.value as TextView?
        if (titleWidth != null) {
            titleWidth.maxWidth = MathUtils.roundFloat(DpConverter.dpToPx(107))
        }
        ViewVisibilityUtils.visible(iconView.value as View?)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // The theme must be set first, because every color lookup below reads it.
        theme = ThemeUtils.fromContext(itemView.context, true)

        ViewOutlineUtils.setRoundCorner(itemView, DpConverter.dpToPx(8))

        ThrottleClickUtils.doOnThrottleClick(ClickListenerLambda(this, 85), itemView)

        val backgroundTheme = theme
        // If the theme or the attribute is missing, the background falls back to color 0.
        val backgroundColor = if (backgroundTheme != null) AttrResolver.resolveColor(R.attr.a0q, backgroundTheme) ?: 0 else 0
        itemView.background = CornerDrawableFactory.create(DpConverter.dpToPx(10), backgroundColor)

        val icon = iconView.value as TuxIconView
        val iconTheme = theme
        val tintColor = if (iconTheme != null) AttrResolver.resolveColor(R.attr.a2d, iconTheme) ?: 0 else 0
        icon.setTintColor(tintColor)

        val cover = coverView.value as View?
        if (cover != null) {
            val builder = GradientDrawableBuilder()
            builder.cornerRadius = DpConverter.dpToPx(4)
            val coverTheme = theme
            // Unlike the card background, a missing color here leaves solidColor null instead of
            // 0.
            builder.solidColor = if (coverTheme != null) AttrResolver.resolveColor(R.attr.a0q, coverTheme) else null
            cover.background = builder.build(itemView.context)
        }
    }
}
