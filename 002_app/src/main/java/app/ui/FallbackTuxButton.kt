/*
 * Replaces the button's text with a shorter fallback after layout when the current text is wider
 * than the space left after padding and side icons. The text is measured at the minimum text size
 * if one is set. A fallback start icon can be swapped in at the same time, and the tint remembered
 * by cacheIconTint and setIconTintColor is reapplied to it.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.app.R.styleable
import online.lihon.tiktok.R

class FallbackTuxButton : ButtonView {
    /**
     * An explicitly set value wins; otherwise the string from fallbackTextResId is used, and a
     * resource id of 0 means there is no fallback.
     */
    var fallbackText: String? = null
        get() {
            if (field == null) {
                if (fallbackTextResId == 0) {
                    return null
                }
                return context.getString(fallbackTextResId)
            }
            return field
        }
    var fallbackTextResId = 0
    var fallbackEnabled = true
    var fallbackStartIconResId = 0
    private var iconTintColor: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.y0) {
        val typedArray =
            context.obtainStyledAttributes(attrs, styleable.FallbackSupportTuxButton)
        fallbackTextResId =
            typedArray.getResourceId(styleable.FallbackSupportTuxButton_fallback_text, 0)
        fallbackStartIconResId =
            typedArray.getResourceId(styleable.FallbackSupportTuxButton_fallback_iconStart, 0)
        typedArray.recycle()
    }

    override fun cacheIconTint() {
        // Records the tint of the left drawable before the base class caches it; a drawable that
        // is not a TuxIconDrawable sets the stored tint to null.
        val drawables = compoundDrawables
        if (drawables != null && drawables.size != 0) {
            val first = drawables[0]
            if (first != null) {
                iconTintColor =
                    (if (first is TuxIconDrawable) first as TuxIconDrawable? else null)?.LJIIZILJ
            }
        }
        super.cacheIconTint()
    }

    fun applyIconTint() {
        val color = iconTintColor
        if (color != null) {
            setIconTintColor(color)
        }
    }

    override fun setIconTintColor(color: Int) {
        super.setIconTintColor(color)
        iconTintColor = color
    }

    override fun onLayout(
        changed: Boolean,
        leftPos: Int,
        topPos: Int,
        rightPos: Int,
        bottomPos: Int
    ) {
        super.onLayout(changed, leftPos, topPos, rightPos, bottomPos)
        if (fallbackEnabled && fallbackText != null) {
            val text = text
            // The fallbackText != text check stops the swap from repeating once the fallback is
            // shown, and a zero width or height skips measuring before the view is sized.
            if (text != null && text.length > 0 && fallbackText != text && width > 0 && height > 0) {
                var iconWidth = 0
                val drawables = compoundDrawables
                if (drawables != null) {
                    if (drawables.size > 0) {
                        val left = drawables[0]
                        if (left != null) {
                            // Each side icon costs its width (LIZJ() for a TuxIconDrawable, else
                            // minimumWidth) plus a 4dp gap; index 0 is the left drawable and index
                            // 2 the right one.
                            iconWidth =
                                0 + ((if (left is TuxIconDrawable) left as TuxIconDrawable? else null)?.LIZJ()
                                    ?: left.minimumWidth) + PixelUtils.roundToInt(DensityUtils.dpToPx(4.0f))
                        }
                    }
                    if (drawables.size > 2) {
                        val left = drawables[2]
                        if (left != null) {
                            iconWidth +=
                                ((if (left is TuxIconDrawable) left as TuxIconDrawable? else null)?.LIZJ()
                                    ?: left.minimumWidth) + PixelUtils.roundToInt(DensityUtils.dpToPx(4.0f))
                        }
                    }
                }
                // Example: a width of 300px, paddings of 16px each and one 24px icon with an 8px
                // gap give 300 - 32 - 32 = 236px, so text measuring 250px at the minimum size
                // triggers the fallback.
                val availableWidth = width - paddingStart - paddingEnd - iconWidth
                val textSize =
                    paint.measureText(this.text.toString())
                var minTextSize = textSize
                if (getMinTextSize() > 0) {
                    val textPaint: Paint = TextPaint(paint)
                    textPaint.textSize = getMinTextSize().toFloat()
                    minTextSize = textPaint.measureText(this.text.toString())
                }
                if (minTextSize > availableWidth) {
                    setText(fallbackText)
                    if (fallbackStartIconResId != 0) {
                        setButtonStartIcon(fallbackStartIconResId)
                        applyIconTint()
                    }
                }
            }
        }
    }
}
