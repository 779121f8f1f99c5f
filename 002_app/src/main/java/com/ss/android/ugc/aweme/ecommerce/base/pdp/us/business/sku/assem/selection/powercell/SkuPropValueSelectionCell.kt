/*
 * Renders one selectable SKU property value as a tile with an optional image, a label, a hot tag
 * and a badge. onBindItemView either redraws everything or, when it is given only SkuPropPayload
 * entries, runs just the bind steps whose change flags are set. The bind helpers share the
 * container's padding and the label's maximum width, so their order matters: padding comes before
 * width and hot tag, and text comes before width. Views are looked up lazily from the inflated
 * layout the first time each is used.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.powercell

import ui.AttrResolver
import app.ui.ClickCallbackHolder2
import ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImageLoader18
import ui.LazyFactory
import app.ui.ListItem2
import app.ui.ListUtils3
import ui.MathUtils
import app.ui.PdpResourcePreloader
import app.ui.ScaleType2
import ui.SkuPropPayload
import app.ui.SpecTouchHelper
import ui.ViewUtils
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class SkuPropValueSelectionCell : PowerCell() {
    private val imageView by LazyFactory.create { itemView.findViewById<SmartImageView>(R.id.t1c) }
    val labelView: TuxTextView by LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.eic) }
    val containerView: FrameLayout by LazyFactory.create { itemView.findViewById<FrameLayout>(R.id.dkh) }
    private val imageContainer by LazyFactory.create { itemView.findViewById<FrameLayout>(R.id.t1b) }
    private val hotTagView by LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.hnz) }
    private val badgeView by LazyFactory.create { itemView.findViewById<View>(R.id.hf) }

    override fun onBindItemView(kItem: ListItem2, payloads: MutableList<Any?>) {
        kItem as ClickCallbackHolder2

        // Null entries are ignored here, and any other non-SkuPropPayload value forces the full
        // rebind below.
        val hasOther = payloads.any {
            it != null && it !is SkuPropPayload
        }
        val myPayloads = payloads.filterIsInstance<SkuPropPayload>()

        ViewUtils.setClickListener({
            kItem.callback?.invoke(kItem)
        }, itemView)
        // Dims the tile to 0.8 alpha while pressed and restores it on up or cancel; returning
        // false leaves the event unconsumed, so the click listener above still fires.
        itemView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.alpha = 0.8f
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1.0f
                }
            }
            false
        }

        // A full bind runs on the first bind, when a foreign payload is present, or when the
        // payloads hold only nulls; for example [null] gives an empty myPayloads and lands here.
        if (payloads.isEmpty() || hasOther || myPayloads.isEmpty()) {
            bindPadding(kItem)
            bindText(kItem)
            bindWidth(kItem)
            bindImage(kItem)
            bindTextStyle(kItem)
            bindHotTag(kItem)
            kItem.callback?.invoke(kItem)
            return
        }

        // Flags are OR-ed across all queued payloads, so partial updates merged into one bind each
        // still apply.
        val hasStyle = myPayloads.any { it.styleChanged }
        val hasSelee = myPayloads.any { it.selectionChanged }
        val hasText = myPayloads.any { it.textChanged }
        val hasImage = myPayloads.any { it.imageChanged }
        val hasHotTag = myPayloads.any { it.hotTagChanged }
        val hasBound = myPayloads.any { it.boundsChanged }

        if (hasBound) {
            bindPadding(kItem)
        }

        if (hasText) {
            bindText(kItem)
        }

        // bindWidth reruns after bindText because bindText sets labelView.maxWidth from the image
        // width, and for image-less items bindWidth overwrites it using the current padding.
        if (hasBound || hasText) {
            bindWidth(kItem)
        }

        if (hasImage) {
            bindImage(kItem)
        }

        // Selection and style changes both redraw background, font and colour through the same
        // step.
        if (hasSelee || hasStyle) {
            bindTextStyle(kItem)
        }

        if (hasHotTag) {
            bindHotTag(kItem)
        }
    }

    fun bindPadding(kItem: ClickCallbackHolder2) {
        // Only index 1 of the margin list is read, as the end margin in dp; a missing list or
        // entry resets it to 0.
        kItem.style?.margin?.let {
            DimenUtils.setMarginEnd(
                ListUtils3.getOrNull(1, it)?.let { value ->
                    MathUtils.roundToInt(DpConverter.dpToPx(value))
                } ?: 0,
                containerView
            )
        } ?: run {
            DimenUtils.setMarginEnd(0, containerView)
        }

        // Padding entries are ordered top, right, bottom, left, so [4, 12, 6, 10] dp becomes left
        // 10, top 4, right 12, bottom 6; missing entries count as 0, and a missing list clears all
        // padding.
        val padding = kItem.style?.padding
        padding?.let {
            containerView.setPadding(
                ListUtils3.getOrNull(3, it)?.let { value -> MathUtils.roundToInt(DpConverter.dpToPx(value)) } ?: 0,
                ListUtils3.getOrNull(0, it)?.let { value -> MathUtils.roundToInt(DpConverter.dpToPx(value)) } ?: 0,
                ListUtils3.getOrNull(1, it)?.let { value -> MathUtils.roundToInt(DpConverter.dpToPx(value)) } ?: 0,
                ListUtils3.getOrNull(2, it)?.let { value -> MathUtils.roundToInt(DpConverter.dpToPx(value)) } ?: 0
            )
        } ?: run {
            containerView.setPadding(0, 0, 0, 0)
        }
    }

    fun bindText(kItem: ClickCallbackHolder2) {
        val text = kItem.text
        ViewUtils.setVisibility(if (text != null) View.VISIBLE else View.GONE, labelView)
        if (text != null) {
            labelView.text = text
        }

        // limit the width of label
        labelView.maxWidth = kItem.image?.let {
            // With an image, the label is capped at the image's view width, or at 40 dp when none
            // is given, so the text stays within the picture's width.
            MathUtils.roundToInt(DpConverter.dpToPx(it.viewWidth ?: 40))
        } ?: Int.MAX_VALUE

        // margin on the image container when both image and label are shown
        DimenUtils.setMarginBottom(
            MathUtils.roundToInt(
                DpConverter.dpToPx(
                    if (kItem.image == null || text == null) {
                        0
                    } else {
                        4
                    }
                )
            ),
            imageContainer
        )
    }

    fun bindWidth(kItem: ClickCallbackHolder2) {
        // Image tiles size to their image, so the minimum width is cleared and the label cap set
        // by bindText is kept.
        if (kItem.image != null) {
            containerView.minimumWidth = 0
            return
        }

        containerView.minimumWidth = if (kItem.minWidth > 0f) {
            MathUtils.roundToInt(DpConverter.dpToPx(kItem.minWidth))
        } else {
            0
        }
        labelView.maxWidth = if (kItem.maxWidth > 0f) {
            // The label cap is the tile's max width minus horizontal padding, clamped at 0: if
            // maxWidth converts to 100 px and the padding is 16 + 16, the label gets 68 px; with
            // 60 + 60 it gets 0.
            val max = MathUtils.roundToInt(DpConverter.dpToPx(kItem.maxWidth)) -
                (containerView.paddingStart + containerView.paddingEnd)
            if (max < 0) 0 else max
        } else {
            Int.MAX_VALUE
        }
    }

    fun bindImage(kItem: ClickCallbackHolder2) {
        val image = kItem.image
        // Without an image, the container still gets the 40 dp default size before it is hidden.
        val width = MathUtils.roundToInt(DpConverter.dpToPx(image?.viewWidth ?: 40))
        val height = MathUtils.roundToInt(DpConverter.dpToPx(image?.viewHeight ?: 40))
        val lp = imageContainer.layoutParams
        // Layout params are only written back when the size actually differs.
        if (lp.width != width || lp.height != height) {
            lp.width = width
            lp.height = height
            ViewUtils.setLayoutParams(imageContainer, lp)
        }
        if (image != null) {
            ViewUtils.setVisibility(View.VISIBLE, imageContainer)
            val request = ImageLoader18.load(image)
            request.scaleType = ScaleType2.CENTER_CROP
            request.loadBackground = ImageLoader18.defaultLoadBackground
            request.placeholder(AttrResolver.resolveAttr(R.attr.bv, itemView.context))
            request.into(imageView)
            ViewUtils.display(request)
            return
        }
        ViewUtils.setVisibility(View.GONE, imageContainer)
    }

    fun bindTextStyle(kItem: ClickCallbackHolder2) {
        // With no tagStyle, the previous background, font and colours stay as they were.
        val tagStyle = kItem.tagStyle ?: return

        val background = if (kItem.selected) {
            if (kItem.enabled) {
                tagStyle.selectedEnabledBackground()
            } else {
                tagStyle.selectedDisabledBackground()
            }
        } else {
            if (kItem.enabled) {
                tagStyle.enabledBackground()
            } else {
                tagStyle.disabledBackground()
            }
        }
        containerView.background = background.build(itemView.context)
        // Clearing all paint flags drops a strike-through left by an earlier disabled bind; it
        // also clears anti-aliasing, which is restored at the end.
        labelView.paint.flags = 0
        labelView.setTuxFont(tagStyle.font())
        if (kItem.selected) {
            if (kItem.enabled) {
                AttrResolver.resolveColor(R.attr.a2a, itemView.context)?.let {
                    labelView.setTextColor(it)
                }
            } else {
                AttrResolver.resolveColor(R.attr.a2b, itemView.context)?.let {
                    labelView.setTextColor(it)
                }
                // Disabled values, whether selected or not, are drawn struck through.
                labelView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            if (kItem.enabled) {
                AttrResolver.resolveColor(R.attr.a2a, itemView.context)?.let {
                    labelView.setTextColor(it)
                }
            } else {
                AttrResolver.resolveColor(R.attr.a2a, itemView.context)?.let {
                    labelView.setTextColor(it)
                }
                labelView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        // Image tiles show the disabled state with half alpha on the picture and a visible badge,
        // while label-only tiles rely on strike-through alone.
        if (kItem.image != null) {
            ViewUtils.setAlpha(imageView, if (kItem.enabled) 1.0F else 0.5F)
            ViewUtils.setVisibility(if (kItem.enabled) View.GONE else View.VISIBLE, badgeView)
        }
        labelView.paint.isAntiAlias = true
    }

    fun bindHotTag(kItem: ClickCallbackHolder2) {
        // The hot tag is placed from the container's top and right padding plus the style's
        // offsets, which default to 0, so its position depends on bindPadding having run.
        SpecTouchHelper.showHotTag(
            itemView.context,
            hotTagView,
            kItem.info.hotTag,
            containerView.paddingTop,
            containerView.paddingRight,
            kItem.tagStyle?.hotTagOffsetTop() ?: 0,
            kItem.tagStyle?.hotTagOffsetEnd() ?: 0
        )
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return PdpResourcePreloader.inflate(parent.context, R.layout.b0c, parent, false)
    }
}
