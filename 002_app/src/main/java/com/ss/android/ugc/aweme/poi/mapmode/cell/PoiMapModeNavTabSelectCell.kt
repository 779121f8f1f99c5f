/*
 * Renders one landmark entry of the map-mode nav tab as a rounded capsule showing the landmark
 * name and a subtitle, or a default string when either is missing. onItemViewCreated caches the
 * child views and installs an uncoloured GradientDrawable, so it must run before onBindItemView,
 * which writes into those fields. Binding picks the selected or unselected palette through
 * updateTextColors, which recolours that drawable, the texts and the icon. Only the selected case
 * calls fitTextViewsWidth, which caps both texts so they share 161 dp.
 */
package com.ss.android.ugc.aweme.poi.mapmode.cell

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import app.AttrResolver
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ErrorCategory
import app.ErrorReporter
import app.InflateHelper
import app.PoiLandmarkItem
import app.ui.SelectVariant
import app.SharedVMScope
import app.StringChecks
import app.StringResources
import app.TextWidthDefaults
import app.TextWidthUtils
import app.ViewVisibility
import app.assemVM
import app.onLongClick
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeNavTabVM
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM
import online.lihon.tiktok.R
import kotlin.math.max
import kotlin.math.min

class PoiMapModeNavTabSelectCell : PowerCell<PoiLandmarkItem>() {

    private val pageVM by assemVM(PoiMapModePageVM::class, DefaultVMScope)
    private val navBarVM by assemVM(PoiMapModeNavTabVM::class, SharedVMScope)

    private var capsuleView: View? = null
    private var nameView: TuxTextView? = null
    private var distanceView: TuxTextView? = null
    private var iconView: TuxIconView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        val layoutInflater = InflateHelper.from(context)
        return InflateHelper.inflate(layoutInflater, R.layout.eal, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        capsuleView = itemView.findViewById(R.id.pt6)
        nameView = itemView.findViewById(R.id.vpg)
        distanceView = itemView.findViewById(R.id.vpe)
        iconView = itemView.findViewById(R.id.vpf)

        // 胶囊背景，颜色在 updateTextColors 中设置
        capsuleView?.let { capsule ->
            val drawable = GradientDrawable()
            // updateTextColors recolours this drawable later; if the background were replaced by
            // another drawable type, its as? cast would yield null and no background colour would
            // be applied.
            drawable.cornerRadius = DpConverter.dpToPx(SelectVariant.CAPSULE.cornerRadiusDp)
            capsule.background = drawable
        }

        // The handler does nothing except return true.
        capsuleView?.onLongClick { true }
    }

    override fun onBindItemView(item: PoiLandmarkItem) {
        super.onBindItemView(item)
        try {
            val landmark = item.landmark
            if (landmark != null) {
                val name = landmark.name
                // Both the name and the subtitle must be non-null and contain text; any other
                // combination falls through to the default text below.
                if (name != null && StringChecks.hasText(name)) {
                    val subtitle = item.subtitle
                    if (subtitle != null && StringChecks.hasText(subtitle)) {
                        nameView?.text = landmark.name ?: ""
                        distanceView?.text = "· $subtitle"
                        nameView?.let { ViewVisibility.visible(it) }
                        // distanceView is made visible again here because the fallback path hides
                        // it and a recycled cell may arrive in that state.
                        ViewVisibility.visible(distanceView)

                        updateTextColors(true)

                        // The combined width limit is 161 dp, converted to pixels and rounded.
                        fitTextViewsWidth(nameView, distanceView, DimenUtils.roundToPx(DpConverter.dpToPx(161)))
                        return
                    }
                }
            }
            // 缺少名称或距离时显示默认文案
            nameView?.text = StringResources.getString(R.string.aj9)
            // The subtitle is hidden, so the default text has the capsule to itself.
            distanceView?.let { ViewVisibility.gone(it) }
            updateTextColors(false)
        } catch (e: Exception) {
            // The exception is reported and swallowed, so a failed bind can leave the views partly
            // updated.
            ErrorReporter.report(ErrorCategory.MAP_MODE_ERR, e)
        }
    }

    private fun fitTextViewsWidth(
        nameView: TuxTextView?,
        distanceView: TuxTextView?,
        maxWidth: Int
    ) {
        TextWidthUtils.getTextWidth(nameView)
        val nameWidth = TextWidthUtils.getTextWidth(nameView) + TextWidthUtils.getHorizontalInset(nameView)
        TextWidthUtils.getTextWidth(distanceView)
        val distanceWidth =
            TextWidthUtils.getTextWidth(distanceView) + TextWidthUtils.getHorizontalInset(distanceView)

        // Example: maxWidth 400, nameWidth 300 and distanceWidth 150 overflow by 50; assuming
        // MIN_TEXT_WIDTH is at most 250, the name gets 250 minus its inset, and the distance gets
        // 400 - (250 - inset) - inset = 150, its full width. If the two widths fit, no limit is
        // set.
        if (nameWidth + distanceWidth > maxWidth) {
            // 名称使用距离之外的剩余宽度，但不小于最小宽度
            val nameTargetWidth = min(
                max(maxWidth - distanceWidth, TextWidthDefaults.MIN_TEXT_WIDTH),
                nameWidth
            ) - TextWidthUtils.getHorizontalInset(nameView)
            TextWidthUtils.setMaxTextWidth(nameView, nameTargetWidth)

            // 计算距离文本剩余宽度
            val distanceTargetWidth =
                maxWidth - nameTargetWidth - TextWidthUtils.getHorizontalInset(nameView)
            TextWidthUtils.setMaxTextWidth(distanceView, distanceTargetWidth)
        }
    }

    private fun updateTextColors(isSelected: Boolean) {
        val bgColor = if (isSelected) {
            AttrResolver.resolveColor(R.attr.a0n, itemView.context)
        } else {
            AttrResolver.resolveColor(R.attr.a0q, itemView.context)
        } ?: 0

        val textColor = if (isSelected) {
            AttrResolver.resolveColor(R.attr.a1b, itemView.context)
        } else {
            AttrResolver.resolveColor(R.attr.a2d, itemView.context)
        } ?: 0

        (capsuleView?.background as? GradientDrawable)?.setColor(bgColor)
        nameView?.setTextColor(textColor)
        distanceView?.setTextColor(textColor)
        // The icon is tinted with the same colour as the texts, so all three change together with
        // selection.
        iconView?.setTintColor(textColor)
    }

}
