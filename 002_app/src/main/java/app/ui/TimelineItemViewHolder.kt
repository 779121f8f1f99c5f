/*
 * Holds the views of one timeline row and paints them from a LayerData: a background that shows
 * selection, a colored marker strip, and either a loaded image or a tinted icon chosen by the item
 * type. Colors and the two selection drawables are built lazily through Lazies and reused for the
 * holder's whole life. bindSelection and bindIcon each record currentItem and can run alone, which
 * is what lets the adapter repaint just one part for a payload. Overlay rows get their bitmap
 * synchronously from thumbnailLoader, which the adapter routes to its callbacks.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

/**
 * thumbnailLoader may return null, in which case an overlay row keeps an empty icon.
 */
class TimelineItemViewHolder(
    itemView: View,
    val thumbnailLoader: (path: String, timestamp: Long) -> Bitmap?,
) : RecyclerView.ViewHolder(itemView) {

    val touchView: View = itemView.findViewById(R.id.j1z)
    val titleText: TuxTextView = itemView.findViewById(R.id.j1y)
    val layerText: TuxTextView = itemView.findViewById(R.id.j23)
    val backgroundView: View = itemView.findViewById(R.id.j25)
    val colorView: View = itemView.findViewById(R.id.j20)
    val iconView: TuxIconView = itemView.findViewById(R.id.j21)
    val thumbnailView: SmartImageView = itemView.findViewById(R.id.j22)

    /**
     * Each value is nullable, so every use goes through let and skips the color when it is null.
     */
    val defaultColor: LazyValue<Int?> = Lazies.of { Color.TRANSPARENT }
    val textColor: LazyValue<Int?> = Lazies.of { 0xfff3634d.toInt() }
    val captionColor: LazyValue<Int?> = Lazies.of { 0xfff37645.toInt() }
    val adjustColor: LazyValue<Int?> = Lazies.of { 0xff77f5c4.toInt() }

    /**
     * Built on first access with itemView.context, then shared by every later bind of this holder.
     */
    val selectedBackground: LazyValue<Drawable> = Lazies.of(::selectedBackgroundFactory)
    val unselectedBackground: LazyValue<Drawable> = Lazies.of(::unselectedBackgroundFactory)

    init {
        // Base background for backgroundView, with no corner radius when the flag is on and 12dp
        // when it is off; the first bindSelection replaces it.
        val bd =
            if (FeatureChecker.isEnabled()) GradientDrawableBuilder().apply {
                colorAttr = R.attr.zx
            }.build(itemView.context)
            else {
                GradientDrawableBuilder().apply {
                    colorAttr = R.attr.zx
                    cornerRadius = DpUtils.dpToPx(12)
                }.build(itemView.context)
            }
        backgroundView.background = bd
        defaultColor.value?.let { colorView.setBackgroundColor(it) }
    }

    var currentItem: LayerData? = null

    /**
     * Selected look: 1.5dp stroke from attribute zz, corner radius 8.5dp with the flag on or 10dp
     * with it off.
     */
    private fun selectedBackgroundFactory(): Drawable {
        val gd =
            if (FeatureChecker.isEnabled()) GradientDrawableBuilder().apply {
                cornerRadius = DpUtils.dpToPx(8.5f)
                strokeWidth = DpUtils.dpToPx(1.5f)
                strokeColorAttr = R.attr.zz
                colorAttr = R.attr.zxe
            }.build(itemView.context)
            else {
                GradientDrawableBuilder().apply {
                    cornerRadius = DpUtils.dpToPx(10f)
                    strokeWidth = DpUtils.dpToPx(1.5f)
                    strokeColorAttr = R.attr.zz
                    colorAttr = R.attr.zxe
                }.build(itemView.context)
            }
        return gd
    }

    /**
     * Unselected look: 1dp white stroke and 8.5dp radius whatever the flag says.
     */
    private fun unselectedBackgroundFactory(): Drawable {
        val gd = GradientDrawableBuilder().apply {
            cornerRadius = DpUtils.dpToPx(8.5f)
            strokeWidth = DpUtils.dpToPx(1f)
            strokeColor = 0xffffffff.toInt()
            colorAttr = R.attr.zx
        }.build(itemView.context)
        return gd
    }

    fun bindSelection(item: LayerData) {
        currentItem = item
        // Selection is read from item.selected, not from the adapter's selectedSlot.
        backgroundView.background =
            if (item.selected) selectedBackground.value else unselectedBackground.value
    }

    fun bindIcon(item: LayerData) {
        currentItem = item
        // Holders are recycled, so every branch sets the marker color and which of thumbnailView
        // and iconView is visible before filling in its content.
        when (item.type) {
            TimelineItemType.EFFECT, TimelineItemType.FILTER, TimelineItemType.STICKER -> {
                val path = item.iconUrl
                defaultColor.value?.let { colorView.setBackgroundColor(it) }
                ViewHelpers.applyVisibility(View.VISIBLE, thumbnailView)
                ViewHelpers.setVisibility(iconView, View.INVISIBLE)
                // Clearing the controller keeps a recycled row from showing the previous item's
                // image when there is no URL.
                if (path == null) {
                    thumbnailView.controller = null
                    return
                }
                val uri = UriProtector.parse(path)
                // Plain paths are loaded as local files
                val request = ImageLoader.load(
                    if (uri.scheme != "content" && uri.scheme != "http" && uri.scheme != "https") {
                        Uri.fromFile(SafeFile(path))
                    } else {
                        uri
                    }
                )
                // The request gets its context and target view before display starts it.
                request.withContext(thumbnailView.context)
                request.into(thumbnailView)
                ViewHelpers.display(request)
            }
            TimelineItemType.OVERLAY -> {
                val clip = item.slot
                val name = ThumbnailHelper.getThumbnailPath(clip)
                // Image slots use time 0; otherwise timeClipStart is divided by 1000 and passed to
                // alignTime, so 2,500,000 becomes 2500 before alignment. If the main segment is
                // not a video segment, dynamicCast yields null and the method returns before any
                // view of the row is changed.
                val timestamp = if (SlotUtils.isImageSlot(clip)) 0 else ThumbnailHelper.alignTime(
                    ((NLESegmentVideo.dynamicCast(clip.mainSegment) ?: return).timeClipStart / 1000).toInt()
                )
                defaultColor.value?.let { colorView.setBackgroundColor(it) }
                ViewHelpers.applyVisibility(View.INVISIBLE, thumbnailView)
                ViewHelpers.setVisibility(iconView, View.VISIBLE)
                // Clearing first means an empty name or a null bitmap leaves a blank icon rather
                // than one from a recycled row.
                iconView.setImageDrawable(null)
                iconView.layoutParams?.apply {
                    width = MathUtils.roundToInt(DpUtils.dpToPx(42))
                    height = MathUtils.roundToInt(DpUtils.dpToPx(42))
                }
                if (name.isNullOrEmpty()) return
                // The loader is called on the binding thread and its result is shown directly;
                // null leaves the icon empty.
                iconView.setImageBitmap(thumbnailLoader(name, timestamp.toLong()) ?: return)
            }
            TimelineItemType.TEXT -> {
                // Text rows use the textColor marker and a 20dp icon; requestLayout makes the new
                // size take effect.
                textColor.value?.let { colorView.setBackgroundColor(it) }
                ViewHelpers.applyVisibility(View.INVISIBLE, thumbnailView)
                ViewHelpers.setVisibility(iconView, View.VISIBLE)
                iconView.layoutParams?.apply {
                    width = MathUtils.roundToInt(DpUtils.dpToPx(20))
                    height = MathUtils.roundToInt(DpUtils.dpToPx(20))
                }
                iconView.requestLayout()
                iconView.setIconRes(R.raw.icon_text_latin_thin)

                iconView.setTintColorRes(R.attr.bsx)
            }

            // Caption rows use the captionColor marker and a 24dp icon.
            TimelineItemType.CAPTION -> {
                captionColor.value?.let { colorView.setBackgroundColor(it) }
                ViewHelpers.applyVisibility(View.INVISIBLE, thumbnailView)
                ViewHelpers.setVisibility(iconView, View.VISIBLE)
                iconView.layoutParams?.apply {
                    width = MathUtils.roundToInt(DpUtils.dpToPx(24))
                    height = MathUtils.roundToInt(DpUtils.dpToPx(24))
                }
                iconView.requestLayout()
                iconView.setIconRes(R.raw.icon_closed_caption)
                iconView.setTintColorRes(R.attr.bsw)
            }

            // Adjust rows use the adjustColor marker and a 20dp icon.
            TimelineItemType.ADJUST -> {
                adjustColor.value?.let { colorView.setBackgroundColor(it) }
                ViewHelpers.applyVisibility(View.INVISIBLE, thumbnailView)
                ViewHelpers.setVisibility(iconView, View.VISIBLE)
                iconView.layoutParams?.apply {
                    width = MathUtils.roundToInt(DpUtils.dpToPx(20))
                    height = MathUtils.roundToInt(DpUtils.dpToPx(20))
                }
                iconView.requestLayout()
                iconView.setIconRes(R.raw.icon_control_fill)
                iconView.setTintColorRes(R.attr.f7)
            }
        }
    }
}
