/*
 * Renders the room summary: the product name, an optional snapshot entry, and feature rows built
 * in code into one container that is cleared on each bind. Amenities share a single row with a
 * building icon, joined by a dot. After layout, if that row is ellipsized, it switches to a
 * newline-separated list of up to two lines. Each benefit gets its own row, tinted by its
 * emphasize flag, with an icon resolved from a resource token or a tick as the fallback.
 */
package com.ss.android.ugc.aweme.poi.onsite.cell

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.OpenSkuItem
import app.ui.PoiHotelOrderSubmitRoomInfoCellBinding
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.ViewBindingDelegate
import app.ui.ViewHideUtils
import app.ui.ViewPoster
import app.ui.ViewShowUtils
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import unnamed.LsResourceTokenMapSettings

class PoiHotelOrderSubmitRoomInfoCell : PowerCell<OpenSkuItem>() {

    val binding by ViewBindingDelegate { PoiHotelOrderSubmitRoomInfoCellBinding.bind(itemView) }

    override val layoutId: Int
        get() = R.layout.e82

    override fun onBindItemView(item: OpenSkuItem) {
        super.onBindItemView(item)
        val display = item.display
        binding.titleView.text = display?.mspuName.orEmpty()

        // Snapshot entry only when there is a snapshot url and a click action
        val snapshotUrl = display?.pdpSnapshotUrl
        // The entry needs both a non-empty snapshot URL and a click action. Otherwise only the
        // arrow is hidden.
        if (StringUtils.isNotEmpty(snapshotUrl) && item.clickAction != null) {
            // The listener passes on the snapshot URL captured in this bind.
            ViewUtils.setOnClickListener(binding.actionView, View.OnClickListener { item.clickAction?.invoke(snapshotUrl) })
            ViewShowUtils.show(binding.arrowView)
        } else {
            ViewHideUtils.hide(binding.arrowView)
        }

        val keyAmenities = display?.keyAmenities
        val keyBenefits = display?.keyBenefits
        val container = binding.amenitiesLayout
        // Every row below is created in code on each bind, so the old rows must be removed first
        // or a recycled cell would show duplicates.
        ViewUtils.removeAllViews(container)
        val ctx = container.context
        // Every row gets a 16dp top margin. Icons are 16dp squares with an 8dp gap before their
        // text.
        val dp16 = DimenUtils.toPx(DpConverter.dp(16))
        val iconSize = DimenUtils.toPx(DpConverter.dp(16))
        val iconTextGap = DimenUtils.toPx(DpConverter.dp(8))

        // keyAmenities: single icon + amenities joined with a dot
        if (!keyAmenities.isNullOrEmpty()) {
            val amenitiesColor = AttrResolver.resolveColor(R.attr.a2a, ctx) ?: 0
            val row = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = android.view.Gravity.CENTER_VERTICAL
            }
            val icon = TuxIconView(ctx).apply {
                setIconRes(R.raw.icon_house_building)
                setIconWidth(iconSize)
                setIconHeight(iconSize)
                setTintColor(amenitiesColor)
            }
            row.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize).apply {
                marginEnd = iconTextGap
            })
            val text = TuxTextView(ctx).apply {
                setTuxFont(52)
                setTextColor(amenitiesColor)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                this.text = keyAmenities.joinToString(" · ")
            }
            // Zero width with weight 1 gives the text all the width left after the icon, so the
            // one-line ellipsis cuts at the row's end.
            row.addView(text, LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f,
            ))
            container.addView(row, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply { topMargin = dp16 })

            // Runtime single-line detection -> fallback to 2-line vertical list
            if (keyAmenities.size > 1) {
                // Posting defers the check until the view has been laid out. If there is still no
                // text layout, the single-line text is kept.
                ViewPoster.post(text, Runnable {
                    val layout = text.layout ?: return@Runnable
                    val lastLine = layout.lineCount - 1
                    // An ellipsis on the last line means the joined text was cut. For example,
                    // "Wi-Fi · Pool · Gym" becomes three newline-separated lines, but maxLines 2
                    // shows the first two, with the end ellipsized.
                    if (lastLine >= 0 && layout.getEllipsisCount(lastLine) > 0) {
                        text.text = keyAmenities.joinToString("\n")
                        text.maxLines = 2
                        text.ellipsize = TextUtils.TruncateAt.END
                    }
                })
            }
        }

        // keyBenefits: independent rows, icon from resource token with tick fallback
        keyBenefits?.forEach { benefit ->
            val benefitText = benefit.value
            // A benefit with a null or empty value adds no row at all.
            if (benefitText.isNullOrEmpty()) return@forEach
            // Only an explicit true selects the emphasis colour; null is treated like false.
            val color = if (benefit.emphasize == true) {
                AttrResolver.resolveColor(R.attr.a1s, ctx) ?: 0
            } else {
                AttrResolver.resolveColor(R.attr.a2a, ctx) ?: 0
            }
            val row = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = android.view.Gravity.CENTER_VERTICAL
            }
            val iconUrl = benefit.iconUrl
            // A non-blank icon key is looked up as a resource token. A blank key, an unresolved
            // token or any exception while resolving all fall back to the tick icon.
            val iconRes = try {
                val token = if (iconUrl != null && iconUrl.isNotBlank()) {
                    LsResourceTokenMapSettings.resolveToken(ctx, iconUrl, "poi-osp_onsite")
                } else {
                    null
                }
                if (token != null) {
                    token.iconRes
                } else {
                    StringBuilderUtils.toStringAndRecycle(
                        StringBuilderUtils.obtain().append("resolveIconRes fallback to tick, iconKey=").append(iconUrl)
                    )
                    R.raw.icon_tick
                }
            } catch (e: Exception) {
                R.raw.icon_tick
            }
            val icon = TuxIconView(ctx).apply {
                setIconRes(iconRes)
                setIconWidth(iconSize)
                setIconHeight(iconSize)
                setTintColor(color)
            }
            row.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize).apply {
                marginEnd = iconTextGap
            })
            // Unlike the amenities text, benefit text has no line limit or ellipsis, so long
            // values wrap.
            val text = TuxTextView(ctx).apply {
                setTuxFont(52)
                setTextColor(color)
                this.text = benefitText
            }
            row.addView(text, LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f,
            ))
            container.addView(row, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply { topMargin = dp16 })
        }
    }
}
