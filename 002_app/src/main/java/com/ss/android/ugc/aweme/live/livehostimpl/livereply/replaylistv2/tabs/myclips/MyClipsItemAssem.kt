/*
 * Renders one clip cell in a grid: a cover image, its duration, a formatted creation time and
 * status markers. onViewCreated looks up the child views, sizes the cell to a third of the screen
 * width minus gaps with a fixed aspect ratio, and installs the click listener; onBind then fills
 * every view from a ClipItemData. currentData holds the bound item between onBind and unBind, and
 * the image callback compares against it so a recycled cell can tell its item has changed. Status
 * 1 shows the ready view, status 3 shows the unavailable mask, and any other status asks for the
 * cover placeholder.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.myclips

import android.content.res.Resources
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.AssemBindable
import app.ui.AttrResolver
import app.ui.ClipItemData
import app.ui.ImageLoader
import app.ui.ItemClickListener
import app.ui.ListItem
import app.ui.MathUtils
import app.ui.PlaceholderCallback
import app.ui.ResourceUtils
import app.ui.ScaleTypes
import app.ui.ScalingRule
import app.ui.SmartImageHelper
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import app.ui.TextStylePaint
import app.ui.TimeFormatter
import app.ui.ViewUtils

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class MyClipsItemAssem : ReusedUISlotAssem<MyClipsItemAssem>(), AssemBindable {

    var container: ConstraintLayout? = null
    var coverImage: SmartImageView? = null
    var placeholderView: View? = null
    var durationText: TuxTextView? = null
    var textLayoutView: TextLayoutView? = null
    var readyView: View? = null
    var unavailableMask: View? = null
    /**
     * Item currently shown; set in onBind, cleared in unBind, and compared by identity inside
     * image callbacks.
     */
    var currentData: ClipItemData? = null

    override fun onRecycled() {}

    override fun onPreload(item: Any) {}

    override fun canBind(item: Any): Boolean = true

    /**
     * Payloads are ignored; every partial update rebinds the whole cell.
     */
    override fun onBindWithPayloads(item: ListItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getLayoutId(): Int = R.layout.dma

    override fun onBind(data: Any) {
        // canBind accepts every item, so anything other than ClipItemData reaching this slot fails
        // this cast with ClassCastException.
        data as ClipItemData
        currentData = data
        val isReady = data.status == 1
        val isUnavailable = data.status == 3
        val showCoverPlaceholder = !isReady && !isUnavailable

        coverImage?.let { imageView ->
            // Portrait covers are cropped, landscape covers are fitted
            val scalingRule: ScalingRule = when {
                // Ratio is height over width: width 720 and height 1280 give 1.78 and center-crop,
                // width 1280 and height 720 give 0.56 and fit-center, and a square cover at
                // exactly 1 also fits; a missing size falls back to center-crop.
                data.width > 0 && data.height > 0 -> {
                    val ratio = data.height.toFloat() / data.width
                    if (ratio > 1f) ScaleTypes.CENTER_CROP else ScaleTypes.FIT_CENTER
                }
                else -> ScaleTypes.CENTER_CROP
            }
            // Only touches the hierarchy when the rule differs, so rebinding the same kind of
            // cover makes no change.
            if (imageView.hierarchy.scalingRule != scalingRule) {
                imageView.hierarchy.setScalingRule(scalingRule)
            }
        }

        coverImage?.let { av ->
            val url = data.coverUrl
            val placeholder = placeholderView
            // Captures this bind's data so the callback can check the cell still shows it when the
            // load finishes.
            val isStillBound = { currentData === data }

            // The placeholder starts hidden on every bind; whether it appears afterwards is left
            // to PlaceholderCallback, which receives showCoverPlaceholder.
            placeholder?.let { ViewUtils.setVisibility(View.GONE, it) }
            if (url.isNullOrEmpty()) {
                // Clearing the controller drops any image left from the item this reused view
                // showed before.
                av.setController(null)
            } else {
                val request = ImageLoader.load(url)
                request.into(av)
                request.setCallback(PlaceholderCallback(placeholder, isStillBound, showCoverPlaceholder))
            }
        }

        // Non-positive durations show an empty label instead of a zero time.
        durationText?.text = if (data.durationSec > 0f) TimeFormatter.formatSeconds(data.durationSec) else ""

        textLayoutView?.let { tv ->
            val text = if (data.timeMs > 0L) TimeFormatter.formatMillis(data.timeMs) else ""
            // Text width is one cell minus 8 dp on each side. With a 1080 px screen at density 3
            // the cell is (1080 - 72) / 3 = 336 px and the text gets 336 - 48 = 288 px; the floor
            // of 1 keeps the width positive.
            val availableWidth = ((ResourceUtils.getScreenWidth() - 4 * ResourceUtils.dpToPx(6)) / 3
                    - 2 * ResourceUtils.dpToPx(8)).toInt().coerceAtLeast(1)
            // An unresolved attribute yields color 0.
            val targetColor = AttrResolver.resolveAttr(R.attr.a2c, tv.context) ?: 0
            val primaryPaint = TextStylePaint()
            primaryPaint.setFontType(81)
            // Both paint sizes are divided by density to compare them in dp; the range from the
            // fallback size to the primary size is passed only when the primary is larger,
            // otherwise the builder gets no ranges.
            val primarySize = MathUtils.roundToInt(primaryPaint.textSize / Resources.getSystem().displayMetrics.density)
            val fallbackPaint = TextStylePaint()
            fallbackPaint.setFontType(91)
            val fallbackSize = MathUtils.roundToInt(fallbackPaint.textSize / Resources.getSystem().displayMetrics.density)
            val sizeRanges = if (primarySize > fallbackSize) listOf(fallbackSize to primarySize) else emptyList()
            val builder = TextLayoutBuilder()
            builder.setText(text)
            builder.setFontType(81)
            builder.setTextColor(targetColor)
            builder.setWidth(availableWidth)
            var layout: Layout = builder.build(sizeRanges = sizeRanges)
            // Too long for one line: fall back to the smaller font, ellipsized
            if (layout.lineCount > 1) {
                val fallbackBuilder = TextLayoutBuilder()
                fallbackBuilder.setText(text)
                fallbackBuilder.setFontType(91)
                fallbackBuilder.setTextColor(targetColor)
                fallbackBuilder.setWidth(availableWidth)
                fallbackBuilder.setMaxLines(1)
                fallbackBuilder.params.ellipsize = TextUtils.TruncateAt.END
                layout = fallbackBuilder.buildLayout()
            }
            tv.setTextLayout(layout)
        }
        // Both branches set a visibility from the flags computed at the top, so a cell recycled
        // from another status is reset either way.
        readyView?.let { ViewUtils.setVisibility(if (isReady) View.VISIBLE else View.GONE, it) }
        unavailableMask?.let { ViewUtils.setVisibility(if (!isUnavailable) View.GONE else View.VISIBLE, it) }
    }

    override fun onViewCreated(view: View) {
        container = view.findViewById(R.id.fei)
        coverImage = view.findViewById(R.id.fet)
        coverImage?.let { SmartImageHelper.setup(it) }
        placeholderView = view.findViewById(R.id.jkw)
        durationText = view.findViewById(R.id.gos)
        textLayoutView = view.findViewById(R.id.fry)
        readyView = view.findViewById(R.id.l6h)
        unavailableMask = view.findViewById(R.id.unavailable_mask)

        container?.let { layout ->
            // Three items per row with four gaps
            val imageWidth = (ResourceUtils.getScreenWidth() - 4 * ResourceUtils.dpToPx(6)) / 3
            // The cast requires the container's layout params to be LinearLayout params. Height is
            // width divided by 0.61, so a 336 px cell is 550 px tall.
            val layoutParams = layout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = imageWidth.toInt()
            layoutParams.height = (imageWidth / 0.61).toInt()
            ViewUtils.setLayoutParams(layout, layoutParams)
        }

        // Click handling is delegated to an ItemClickListener wrapping this assem.
        ViewUtils.setOnClickListener(ItemClickListener(this), view)
    }

    /**
     * Clearing currentData makes any pending image callback's still-bound check return false.
     */
    override fun unBind() {
        currentData = null
    }
}
