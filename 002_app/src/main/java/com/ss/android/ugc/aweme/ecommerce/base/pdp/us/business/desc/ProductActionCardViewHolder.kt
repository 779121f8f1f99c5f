/*
 * Fills a full-span product detail row from an action card item. On every bind it looks up the
 * container, title and icon views, then applies height, background, title text, icon, click
 * handling and tracking from model.content. The daInfo payload is turned into a map once per bind,
 * and both the click listener and the tracking binding use it. The cached color and corner radius
 * live across binds, so a recycled holder rebuilds its background drawable only when one of them
 * changes.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.common.AbsBrickFullSpanVH
import kotlin.jvm.internal.AwS381S0200000_16_I1
import listener.ActionClickListener
import online.lihon.tiktok.R
import shared.ActionCardItem
import shared.BackgroundBuilder
import shared.CellViewFactory
import shared.ClickEvent2
import shared.DarkModeDetector
import shared.DensityUtils
import shared.DimensionUtils
import shared.GsonProvider3
import shared.ImageLoader4
import shared.TextBuilder
import shared.ViewBinder3
import shared.ViewFinder
import shared.ViewUtils
import java.util.HashMap

class ProductActionCardViewHolder(
    itemView: View?,
    parent: ViewGroup
) : AbsBrickFullSpanVH<ActionCardItem>(
    itemView ?: CellViewFactory.inflate(parent.context, R.layout.av9, parent, false)
) {

    /**
     * Reassigned from ViewFinder lookups on every onBind. A null here makes the matching bind step
     * skip silently.
     */
    var cardContainer: ViewGroup? = null
    var titleView: TuxTextView? = null
    var iconView: SmartImageView? = null
    /**
     * Color and radius last used to build the background. Both start null, so the first bind with
     * a parseable color always builds one.
     */
    var cachedBgColor: Int? = null
    var cachedCornerRadius: Float? = null

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
    }

    override fun onBind(model: ActionCardItem) {
        super.onBind(model)

        cardContainer = ViewFinder.find(this, R.id.a48) as ViewGroup?
        titleView = ViewFinder.find(this, R.id.a4_) as TuxTextView?
        iconView = ViewFinder.find(this, R.id.a49) as SmartImageView?

        val trackerMap: HashMap<String, Any?>? = model.content.daInfo?.let { GsonProvider3.toMap(it) }

        // Visibility 0 is View.VISIBLE, so the row is shown again on each bind.
        ViewUtils.setVisibility(0, itemView)

        // Bind style: height
        cardContainer?.let { container ->
            val style = model.content.style
            val height = style?.height
            // Only a positive height is used. Null, 0 or a negative value falls back to
            // WRAP_CONTENT with a minimum height converted from 42.
            val targetHeight: Int? = if (height != null && height > 0)
                DensityUtils.toPx(DimensionUtils.toDp(height))
            else null

            val params = container.layoutParams as ViewGroup.LayoutParams
            params.height = targetHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils.setLayoutParams(container, params)

            // With a target height the minimum equals it. Without one, the 42-based minimum keeps
            // a wrap-content card from shrinking below that.
            container.setMinimumHeight(targetHeight ?: DensityUtils.toPx(DimensionUtils.toDp(42)))
        }

        // Card background, rebuilt only when color or corner radius change
        cardContainer?.let { container ->
            model.content.style?.backgroundColor?.let { bgColorMap ->
                val isDark = DarkModeDetector.isDarkMode(itemView.context, null)
                // Dark mode reads darkColor. A missing string for the current mode leaves the
                // previous background in place.
                val colorStr = if (isDark) bgColorMap.darkColor else bgColorMap.color
                colorStr?.let { c ->
                    val bgColor = runCatching { Color.parseColor(c) }.getOrNull()
                    bgColor?.let { color ->
                        val cornerDp = DimensionUtils.toDp(model.content.style?.cornerRadius ?: 8f)
                        // The drawable is rebuilt only if the color or the converted radius
                        // differs from the cached pair. A rebind with the same pair reuses the
                        // existing background.
                        if (cachedBgColor != color || cachedCornerRadius != cornerDp) {
                            cachedBgColor = color
                            cachedCornerRadius = cornerDp
                            container.background = BackgroundBuilder()
                                .apply {
                                    cornerRadius = cornerDp
                                }
                                .apply { this.color = color }
                                .build(itemView.context)
                        }
                    }
                }
            }
        }

        // Bind title text
        titleView?.let { tv ->
            val spannable = model.content.title?.let { rt ->
                val hasFont = rt.textAttribute?.font != null
                // The Tux font is applied only when the rich text carries no font of its own.
                if (!hasFont) tv.setTuxFont(52)
                val textBuilder = TextBuilder(tv, "pdp_action_card_title")
                textBuilder.build(rt)
                textBuilder.spannableBuilder
            }
            // A null title sets null text, which clears whatever a recycled holder showed before.
            tv.text = spannable
        }

        // Bind right icon
        iconView?.let { iv ->
            val imgData = model.content.rightIcon?.requireImageForEcDarkMode(itemView.context)
            // 8 is View.GONE. Without image data the drawable is also cleared, so a recycled
            // holder doesn't keep the previous icon.
            ViewUtils.setVisibility(if (imgData != null) 0 else 8, iv)
            if (imgData != null) {
                val request = ImageLoader4.newRequest(imgData)
                request.into(iv)
                // The target view is set on the request before it is handed to ViewUtils.load.
                ViewUtils.load(request)
            } else {
                iv.setImageDrawable(null)
            }
        }

        // Clickable only when a schema is set
        val schema = model.content.schema
        // A blank schema such as "  " counts as none. The listener is then removed, so a recycled
        // row can't open the previous item's schema.
        if (!schema.isNullOrBlank()) {
            itemView.setClickable(true)
            ViewUtils.bindClickListener(ActionClickListener(this, trackerMap, schema, 0), itemView)
        } else {
            itemView.setClickable(false)
            ViewUtils.bindClickListener(null, itemView)
        }

        // Tracking binding with the "btm" value from daInfo
        val rawBtm = trackerMap?.get("btm")?.toString()?.takeIf { it.isNotBlank() }
        // A missing or blank "btm" entry is passed as null. The tracking binding also receives the
        // page found from the view and the daInfo map.
        ViewBinder3.bind(
            itemView,
            ClickEvent2(),
            rawBtm,
            PageFinder.via(itemView),
            AwS381S0200000_16_I1(this, trackerMap, 3)
        )
    }
}
