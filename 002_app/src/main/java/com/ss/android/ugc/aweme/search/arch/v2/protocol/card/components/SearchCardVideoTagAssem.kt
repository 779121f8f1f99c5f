/*
 * Renders the optional text tag on a search video card. onViewCreated caches the tag text view,
 * and each onBind reads the item's video tag. When the tag or its title is missing, onBind hides
 * the view; otherwise it sets the text, font color, a rounded colored background and an opacity.
 * Tags of the POI distance type also get a 12dp pin icon at the start of the text, placed by
 * layout direction. tagView is the only state shared between view creation and binding, and every
 * use of it is null-safe, so a bind before onViewCreated changes no view.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components

import app.ui.AssemBindable
import app.ui.ColorParser
import app.ui.ConfigProvider
import app.ui.ContextWrapHelper
import app.ui.CornerDrawableFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.MathUtils
import app.ui.PixelUtils
import app.ui.SearchItem
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.TuxIconParams
import app.ui.ViewHolder2
import app.ui.VideoTagType
import app.ui.ViewUtils

import android.content.Context
import android.graphics.Color
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class SearchCardVideoTagAssem : ReusedUISlotAssem<SearchCardVideoTagAssem>(),
    AssemBindable {

    var tagView: TuxTextView? = null

    companion object {
        /**
         * Computed once when the companion loads. It is the fallback corner radius whenever the
         * configured radius is zero or negative.
         */
        val defaultCornerRadius = DimenUtils.dp2px(3).toFloat()
    }

    override fun getLayoutResId() = R.layout.f7o

    override fun onViewCreated(view: View) {
        tagView = view.findViewById(R.id.video_holder_tag_text)
    }

    override fun onBind(data: Any?) {
        val searchItem = data as SearchItem
        val aweme = searchItem.aweme

        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("updateVideoLabel (")
                .append(hashCode())
                .append("), aid: ")
                .append(aweme.aid)
                .append(", tag: ")
                .append(aweme.video?.videoTag?.title)
        )

        val videoTag = aweme.video?.videoTag
        // A null tag, or a title that StringUtils does not report as non-empty, hides the view
        // with GONE so it takes no layout space, and skips all styling.
        if (videoTag == null || !StringUtils.isNotEmpty(videoTag.title)) {
            tagView?.let { ViewUtils.setVisibility(it, View.GONE) }
            return
        }
        // Either color may parse to null. A null font color falls back to white below, and a null
        // background color falls back to the d7q drawable.
        val backColor = ColorParser.parse(videoTag.backgroundColor)
        val fontColor = ColorParser.parse(videoTag.fontColor)
        val configRadius = ConfigProvider.getCornerRadius()
        // Example: a configured value of 4 gives dp2px(4), while 0 or -1 gives the 3dp default.
        val cornerRadius = if (configRadius > 0) DimenUtils.dp2px(configRadius) else defaultCornerRadius
        tagView?.apply {
            // Visibility is reset on every bind because an earlier bind on this reused view may
            // have set it to GONE.
            ViewUtils.setVisibility(this, View.VISIBLE)
            text = videoTag.title
            setTextColor(fontColor ?: Color.WHITE)
            if (videoTag.type == VideoTagType.POI_DISTANCE.type) {
                val params = TuxIconParams().apply {
                    width = PixelUtils.round(DpConverter.dpToPx(12.toDouble()))
                    height = PixelUtils.round(DpConverter.dpToPx(12.toDouble()))
                    iconResId = R.raw.icon_map_pin_fill
                    colorAttrId = R.attr.er
                }

                val icon = params.build(context)
                // In RTL the icon goes in the right slot and in LTR in the left slot, so it sits
                // at the start of the text either way.
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        icon,
                        null
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        icon,
                        null, null, null
                    )
                }
                compoundDrawablePadding = PixelUtils.round(DpConverter.dpToPx(2.toDouble()))
                background = backColor?.let { CornerDrawableFactory.create(cornerRadius, it) } ?: context.getDrawable(R.drawable.d7q)
            } else {
                // For non-POI tags, compound drawables are cleared only inside this branch, which
                // runs only when a background color was parsed.
                background = backColor?.let {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    CornerDrawableFactory.create(cornerRadius, it)
                } ?: context.getDrawable(R.drawable.d7q)
            }

            // Opacity is clamped to 0..100 and then scaled to 0..255. For example, 50 gives 0.5
            // and alpha 127, 150 clamps to 100 and gives 255, and -5 gives 0.
            val alpha = MathUtils.clamp(videoTag.opacity, 0, 100) / 100F
            background.setAlpha((alpha * 255).toInt())
        }
    }

    override fun onBindWithPayloads(holder: ViewHolder2, payLoads: MutableList<Any?>?) {
        onBind(holder)
    }

    override fun isDataValid(data: Any?) = true

    override fun onInit() {}

    override fun unBind() {
        // do nothing
    }

    override fun onUnbindData(data: Any?) {
        // do nothing
    }

    /**
     * When the helper is enabled, the host view's context replaces the context passed in.
     */
    override fun wrapContext(context: Context): Context {
        return if (ContextWrapHelper.isEnabled()) getHostView().context else context
    }
}
