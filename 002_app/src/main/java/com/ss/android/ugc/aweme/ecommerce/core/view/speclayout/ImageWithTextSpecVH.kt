/*
 * Binds an ImageSkuTile into a cell with a sized image, a title, an optional subtitle and a sale
 * tag, with most styling taken from the SkuSpecStyle given to the constructor. Child views come
 * from nullable properties that are looked up lazily. onBind then runs in a fixed order: margin,
 * optional custom image sizing, subtitle and padding, background, and finally colors, fonts, image
 * alpha and strike-through chosen from the selected and enabled flags. The tag is bound after that
 * because it reads the container padding chosen earlier. Paint flags are cleared before the state
 * branches and anti-aliasing is turned back on at the end, so these two steps must stay around the
 * branches.
 */
package com.ss.android.ugc.aweme.ecommerce.core.view.speclayout

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AttrResolver
import app.ui.CellViewFactory
import app.ui.DrawableUtils
import app.ui.ImageLogger
import app.ui.ImageSkuTile
import app.ui.SpecTouchHelper
import app.ui.TextSpecStyle
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuPromotionAndScreenEfficiencyConfig
import online.lihon.tiktok.R
import skuspec.SkuSpecStyle

class ImageWithTextSpecVH(parent: ViewGroup, val spec: SkuSpecStyle) : AbsFullSpanVH(
    CellViewFactory.inflate(parent.context, R.layout.ao0, parent, false)
) {

    // Views are looked up from the container view on first access and cached.
    var image: SmartImageView?=null
    get() {
        return if (field != null) {
            field
        } else {
            field = containerView?.findViewById(R.id.coi)
            field
        }
    }
    var imageFrame: FrameLayout?=null
    get() {
        return if (field != null) {
            field
        } else {
            field = containerView?.findViewById(R.id.cog)
            field
        }
    }

    var title: TuxTextView?=null
    get() {
        return if (field != null) {
            field
        } else {
            field = containerView?.findViewById(R.id.cok)
            field
        }
    }

    var subtitle: TuxTextView?=null
    get() {
        return if (field != null) {
            field
        } else {
            field = containerView?.findViewById(R.id.coj)
            field
        }
    }

    /**
     * Has no lazy getter; it is filled the first time onBind reaches the tag lookup and reused
     * after that.
     */
    var saleTag: TuxTextView?=null
    var container: FrameLayout?=null
    get() {
        return if (field != null) {
            field
        } else {
            field = containerView?.findViewById(R.id.wxx)
            field
        }
    }

    override fun onBind(data: Any) {
        // Throws ClassCastException when the bound item is not an ImageSkuTile.
        val tile = data as ImageSkuTile
        val defaultStyle = tile.style
        // The logger gets the thumb-first model here and the standard model after sizing, both
        // built from tile.image.
        val imageLogger = ImageLogger().apply {
            scene = "sku_detail"
            bindOwner(editPreviewApi)
            setImageUrl(tile.image.toThumbFirstImageUrlModel())
        }
        // Only the end margin comes from spec; the other three sides are forced to zero.
        DrawableUtils.updateMargins(
            container,
            0,
            0,
            spec.itemMarginEnd(),
            0
        )
        // Sizing is skipped unless spec asks for a custom size, in which case the image keeps its
        // layout params from the layout.
        if (spec.useCustomImageSize()) {
            var imageWidth = spec.imageSize()
            // By default the width is fixed: an imageSize of 60 and a radio of 1.5 give an image
            // 60 wide and 40 high.
            var imageHeight = (imageWidth / tile.image.radio).toInt()
            if (EcomSkuPromotionAndScreenEfficiencyConfig.enabled()) {
                // With the config enabled the height is fixed instead, so the same numbers give an
                // image 90 wide and 60 high.
                imageHeight = spec.imageSize()
                imageWidth = (imageHeight * tile.image.radio).toInt()
            }

            // The !! throws if the lazy lookup found no image view.
            val layoutParams = image!!.layoutParams.apply {
                width = imageWidth
                height = imageHeight
            }

            ViewUtils.applyImageLayoutParams(image, layoutParams)

            // In default mode the frame matches the image; with the config enabled it is an
            // imageSize square, 60 by 60 in the example, even though the image inside is 90 wide.
            val frameParams = imageFrame!!.layoutParams.apply {
                if (EcomSkuPromotionAndScreenEfficiencyConfig.enabled()) {
                    width = spec.imageSize()
                    height = spec.imageSize()
                } else {
                    width = imageWidth
                    height = imageHeight
                }
            }
            ViewUtils.applyLayoutParams(imageFrame, frameParams)
        }

        imageLogger.setImageUrl(tile.image.toStandardImageModel())

        title!!.text = tile.title

        // A subtitle switches the container to the shared TextSpecStyle subtitle padding; without
        // one, the tile style's padding is used. The title font is the same in both branches.
        if (tile.subtitle != null) {
            ViewUtils.setVisibility(0, subtitle)
            subtitle!!.text = tile.subtitle
            DrawableUtils.updatePadding(
                container,
                TextSpecStyle.subtitlePadding().start,
                TextSpecStyle.subtitlePadding().top,
                TextSpecStyle.subtitlePadding().end,
                TextSpecStyle.subtitlePadding().bottom
            )
            title!!.setTuxFont(91)
        } else {
            DrawableUtils.updatePadding(
                container,
                defaultStyle.padding().start,
                defaultStyle.padding().top,
                defaultStyle.padding().end,
                defaultStyle.padding().bottom
            )
            title!!.setTuxFont(91)
        }
        // selected is checked before enabled, giving the same four background cases as the text
        // colors below.
        container!!.setBackgroundResource(
            when {
                tile.selected -> if (tile.enabled) {
                    spec.selectedBackground()
                } else {
                    spec.selectedDisabledBackground()
                }
                tile.enabled -> spec.normalBackground()
                else -> spec.disabledBackground()
            }
        )
        // Clearing every paint flag removes a strike-through left over from an earlier bind of
        // this holder. It also clears anti-aliasing, which is restored at the end of onBind.
        title!!.paint.flags = 0
        // Both enabled cases color the title and subtitle from R.attr.a2a at full image alpha.
        // Both disabled cases use the spec's disabled color attributes, half alpha, and a
        // struck-through title when strikeThroughDisabled() is true. A null resolved color leaves
        // the earlier colors in place.
        when {
            tile.selected -> {
                if (tile.enabled) {
                    spec.selectedTextColor()
                    AttrResolver.resolveColor(R.attr.a2a, itemView.context)?.let {
                        title!!.setTextColor(it)
                        subtitle!!.setTextColor(it)
                    }
                    subtitle!!.setTuxFont(72)
                    ViewUtils.setViewAlpha(image, 1f)

                } else {
                    AttrResolver.resolveColor(spec.selectedDisabledTextColor(), itemView.context)?.let {
                        title!!.setTextColor(it)
                        subtitle!!.setTextColor(it)
                    }
                    subtitle!!.setTuxFont(72)
                    ViewUtils.setViewAlpha(image, 0.5f)
                    if (spec.strikeThroughDisabled()) {
                        title!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            }
            tile.enabled -> {
                spec.normalTextColor()
                AttrResolver.resolveColor(R.attr.a2a, itemView.context)?.let {
                    title!!.setTextColor(it)
                    subtitle!!.setTextColor(it)
                }
                ViewUtils.setViewAlpha(image, 1f)
                subtitle!!.setTuxFont(72)
            }
            else -> {
                AttrResolver.resolveColor(spec.disabledTextColor(), itemView.context)?.let {
                    title!!.setTextColor(it)
                    subtitle!!.setTextColor(it)
                }
                ViewUtils.setViewAlpha(image, 0.5f)
                if (spec.strikeThroughDisabled()) {
                    title!!.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }
                subtitle!!.setTuxFont(72)
            }
        }
        // The Elvis operator means the lookup runs only while saleTag is still null; after that,
        // the cached view is reused.
        val tagView = saleTag ?: itemView?.findViewById<TuxTextView>(R.id.kaq).also { saleTag = it }
        // Reads the container padding set above, so the tag's position follows whichever padding
        // branch ran.
        SpecTouchHelper.bindTag(
            itemView.context,
            tagView,
            tile.saleTag,
            container!!.paddingTop,
            container!!.paddingRight,
            spec.tagStartOffset(),
            spec.tagTopOffset()
        )
        // Must come after the flag reset above; otherwise the title would be drawn without
        // anti-aliasing.
        title!!.paint.isAntiAlias = true

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
