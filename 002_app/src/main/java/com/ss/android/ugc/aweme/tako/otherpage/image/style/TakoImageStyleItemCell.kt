/*
 * Shows one image-style choice in a three-column grid as a square thumbnail, a title and a
 * checkbox that reflects the item's selected flag. onItemViewCreated sizes the thumbnail container
 * from the screen width, using either the lazy value or the cached itemWidth depending on the
 * feature flag, and then styles the checkbox and the frame. onBindItemView compares against
 * previousItem so the title and picture refresh only when they change, and it registers a click
 * that flips selected.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.style

import common.AttrResolver
import app.ui.ConvertResult
import app.ui.CheckableView2
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FeatureFlags
import app.ui.GradientDrawableBuilder
import common.ImageLoadCallback
import common.ImageLoader
import common.LazyFactory
import app.ui.ListItem2
import common.MapUtils2
import app.ui.ThemeUtils
import common.ViewUtils

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

import online.lihon.tiktok.R

class TakoImageStyleItemCell : PowerCell() {
    var imageContainer: FrameLayout? = null
    var styleImage: SmartImageView? = null
    var checkBox: CheckableView2? = null
    var titleText: TuxTextView? = null
    var previousItem: ConvertResult? = null
    /**
     * Cache for the non-lazy path of computeItemWidth; it stays null until that path runs once.
     */
    var itemWidth: Int? = null
    var frameView: View? = null

    val shouldCleanUpLienzoKillSwitch = FeatureFlags.shouldCleanUpLienzo

    // A negative flag value selects the lazily computed width
    val lazyItemWidth = if (shouldCleanUpLienzoKillSwitch >= 0) {
        null
    } else {
        // Reads itemView.context, so the value must not be requested before the item view exists.
        // In this class, computeItemWidth is called only from onItemViewCreated.
        LazyFactory.create {
            val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
            val padding = DimenUtils.getPx(DpConverter.dp(12)) * 2
            val spacing = DimenUtils.getPx(DpConverter.dp(16)) * 2
            (screenWidth - padding - spacing) / 3
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        imageContainer = itemView.findViewById<FrameLayout>(R.id.yfu).apply {
            val layoutParams = layoutParams.apply {
                // Width and height get the same value, which keeps the thumbnail container square.
                val itemWidth = computeItemWidth()
                width = itemWidth
                height = itemWidth
            }
            ViewUtils.applyLayoutParams(
                this,
                layoutParams
            )
        }
        styleImage = itemView.findViewById<SmartImageView>(R.id.yfr)
        checkBox = itemView.findViewById<CheckableView2>(R.id.yft).apply {
            // Falls back to 0 when the attribute doesn't resolve to a color.
            val checkBoxUncheckedColor = AttrResolver.resolveColor(R.attr.a2c, ThemeUtils.themedContext(context, true)) ?: 0
            setCheckBoxUncheckedColor(checkBoxUncheckedColor)
            // The checkbox only mirrors state; selection changes come from the item click listener
            // set in onBindItemView.
            isClickable = false
        }
        titleText = itemView.findViewById(R.id.yfv)
        frameView = itemView.findViewById<View>(R.id.yfs).apply {
            background = GradientDrawableBuilder()
                .apply {
                    cornerRadius = DpConverter.dp(12)
                    strokeWidth = DimenUtils.getPx(DpConverter.dp(0.5))
                    strokeColorAttr = R.attr.a0o
                    colorAttr = R.attr.v1
                }.build(context)
        }
    }

    override fun onBindItemView(item: ListItem2) {
        val convertResultItem = item as ConvertResult
        super.onBindItemView(item)
        // previousItem is null on the first bind, so a non-null style name differs and is applied
        // then.
        if (previousItem?.item?.imageStyle != item.item?.imageStyle) {
            titleText?.let { view ->
                view.text = item.item?.imageStyle
            }
        }
        if (previousItem?.item?.picUrl != item.item?.picUrl) {
            styleImage?.let { view ->
                item.item?.picUrl?.let { picUrl ->
                    val request = ImageLoader.load(picUrl).apply {
                        into(view)
                        // The placeholder is a solid theme color, or absent when the attribute
                        // doesn't resolve.
                        placeholder = AttrResolver.resolveColor(R.attr.a06, view.context)?.let {
                            ColorDrawable(it)
                        }
                        callback = ImageLoadCallback("image_convert_style_1",
                            MapUtils2.emptyMap(),
                            view,
                            picUrl
                        )
                    }
                    ViewUtils.display(request)
                }
            }
        }

        previousItem = item
        // Unlike the title and picture, the checkbox is set on every bind, so a flipped flag shows
        // whenever the item is bound again.
        checkBox?.setChecked(convertResultItem.selected)
        ViewUtils.setItemClickListener({
            // Only flips the flag on the item; the checkbox reflects it on the next bind.
            item.selected = !item.selected
        }, itemView)
    }

    // Three columns between the horizontal padding and the spacing
    fun computeItemWidth(): Int {
        // Integer division drops the remainder. For example, a 1080 px screen with 72 px of
        // padding and 96 px of spacing gives (1080 - 72 - 96) / 3 = 304 px. The non-lazy path
        // stores the result in itemWidth, so later calls skip the calculation.
        return if (shouldCleanUpLienzoKillSwitch < 0) {
            lazyItemWidth!!.getValue()
        } else {
            itemWidth ?: run {
                val screenWidth = ScreenUtils.getScreenWidth(context)
                val padding = DimenUtils.getPx(DpConverter.dp(12)) * 2
                val spacing = DimenUtils.getPx(DpConverter.dp(16)) * 2
                val calculateItemWidth = (screenWidth - padding - spacing) / 3
                itemWidth = calculateItemWidth
                calculateItemWidth
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fu4
}
