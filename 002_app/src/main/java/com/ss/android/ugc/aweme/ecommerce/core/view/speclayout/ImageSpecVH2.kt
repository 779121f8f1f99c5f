/*
 * Binds a MainImageSkuTile into a full-span cell whose image sits inside a padded container with a
 * background. onBind takes its styling from the tile itself: the item style gives the margin,
 * backgrounds and colors, and the image style gives the padding when there is no text. It sizes
 * the container, loads the image, then sets the padding, background, title color and font, image
 * alpha and strike line from the tile's selected and enabled flags. The sale tag and content
 * description are bound last. The background, alpha and strike line are set in every branch, so a
 * recycled holder takes on the new tile's state.
 */
package com.ss.android.ugc.aweme.ecommerce.core.view.speclayout

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AttrResolver
import app.ui.CellViewFactory
import app.ui.DimenUtils
import app.ui.DrawableUtils
import app.ui.ImageSpecStyle
import app.ui.MainImageSkuTile
import app.ui.SpecTouchHelper
import app.ui.StrikeLineView
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import online.lihon.tiktok.R
import skuspec.SkuSpecStyle

class ImageSpecVH2(parent: ViewGroup, val spec: SkuSpecStyle) : AbsFullSpanVH(
    CellViewFactory.inflate(
        parent.context,
        R.layout.azu,
        parent,
        false
    )
) {
    val imageContainer: FrameLayout = itemView.findViewById(R.id.qze)
    val image: SmartImageView = itemView.findViewById(R.id.qzt)
    val title: TuxTextView = itemView.findViewById(R.id.r03)
    val lineView: StrikeLineView = itemView.findViewById(R.id.qzl)
    val subtitle: TuxTextView = itemView.findViewById(R.id.kaq)
    override fun onBind(data: Any) {
        // Throws ClassCastException when the bound item is not a MainImageSkuTile.
        val tile = data as MainImageSkuTile
        val itemSpec = tile.style
        val highLightDate = tile.imageStyle
        // Replaces the container's layout params on every bind: it wraps its content, and only the
        // end margin comes from the tile style.
        ViewUtils.applyLayoutParams(
            imageContainer,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = itemSpec.itemMarginEnd()
            }
        )
        ViewUtils.loadImage(this.image, tile.image)
        // With title text the container takes the shared ImageSpecStyle subtitle padding; without
        // it, it takes the tile image style's own padding.
        if (tile.text != null) {
            ViewUtils.setVisibility(0, this.title)
            this.title.text = tile.text
            DrawableUtils.updatePadding(
                this.imageContainer,
                ImageSpecStyle.subtitlePadding().start,
                ImageSpecStyle.subtitlePadding().top,
                ImageSpecStyle.subtitlePadding().end,
                ImageSpecStyle.subtitlePadding().bottom)
        } else {
            DrawableUtils.updatePadding(this.imageContainer, highLightDate.padding().start, highLightDate.padding().top, highLightDate.padding().end, highLightDate.padding().bottom)
        }
        // selected is checked before enabled, which gives four backgrounds: selected and disabled
        // maps to selectedDisabledBackground, and neither flag maps to disabledBackground.
        imageContainer.setBackgroundResource(
            when {
                tile.selected -> if (tile.enabled) {
                    itemSpec.selectedBackground()
                } else {
                    itemSpec.selectedDisabledBackground()
                }
                tile.enabled -> itemSpec.normalBackground()
                else -> itemSpec.disabledBackground()
            }
        )

        // Enabled tiles color the title from the theme attribute R.attr.a2a, disabled tiles from
        // the style's disabled color attributes. If resolveColor returns null, the title keeps the
        // color it already had.
        if (tile.selected) {
            if (tile.enabled) {
                itemSpec.selectedTextColor()
                AttrResolver.resolveColor(R.attr.a2a, itemView.context)?.let { title.setTextColor(it) }
                title.setTuxFont(72)
            } else {
                AttrResolver.resolveColor(itemSpec.selectedDisabledTextColor(), itemView.context)?.let { title.setTextColor(it) }
                title.setTuxFont(71)
            }
        } else {
            if (tile.enabled) {
                itemSpec.normalTextColor()
                AttrResolver.resolveColor(R.attr.a2a, itemView.context)?.let { title.setTextColor(it) }
            } else {
                AttrResolver.resolveColor(itemSpec.disabledTextColor(), itemView.context)?.let { title.setTextColor(it) }
            }
            title.setTuxFont(71)
        }
        // Disabled tiles show the image at half alpha with the strike line visible, offset by 3 dp
        // converted to pixels; enabled tiles reset both.
        if (tile.enabled) {
            ViewUtils.setViewAlpha(image, 1f)
            ViewUtils.setVisibility(8, lineView)
        } else {
            ViewUtils.setViewAlpha(image, 0.5f)
            ViewUtils.setVisibility(0, lineView)
            lineView.setLineOffset(DimenUtils.dpToPx(3))
        }
        // Reads the container padding that was just set above, so the tag's placement depends on
        // which padding branch ran.
        SpecTouchHelper.bindTag(
            itemView.context,
            subtitle,
            tile.saleTag,
            imageContainer.paddingTop,
            imageContainer.paddingRight,
            itemSpec.tagStartOffset(),
            itemSpec.tagTopOffset()
        )
        // Set on each bind so accessibility services read the current tile rather than a recycled
        // one.
        itemView.contentDescription = tile.contentDescription
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
