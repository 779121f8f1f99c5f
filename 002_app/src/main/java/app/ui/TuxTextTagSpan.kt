/*
 * Measures and draws its text as a rounded tag with a trailing icon inside a TextView. getSize and
 * draw share a cached TextPaint and a cached ellipsized string, which is measured again only when
 * the text, the text size or the available width changes. HINT mode skips the tag and draws plain
 * text. Other modes, except COMPOSER, enlarge the line's font metrics in getSize so the taller tag
 * fits. Subclasses adjust the spacing, vertical offsets, icon presence and text size through the
 * open members.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.widget.TextView
import com.bytedance.tux.drawable.TuxIconDrawable
import kotlin.math.ceil
import online.lihon.tiktok.R

/**
 * Rounded tag span with an optional trailing icon.
 */
internal open class TuxTextTagSpan(
    final override var text: String,
    private val textView: TextView,
    private val listProvider: () -> List<String>,
    private val onTextChanged: (String) -> Unit,
    private val mode: SpanCallback,
    spanMode: SpanMode,
) : TuxSpanBase() {
    /**
     * Only when this is true does getSize enlarge the line metrics.
     */
    private val isNotComposer = spanMode != SpanMode.COMPOSER
    /**
     * Always true here, so hasIcon is true unless a subclass overrides it.
     */
    private val showIcon: Boolean = true

    protected open val leadingSpace: Float = DpConverter.dp(14)
    protected open val horizontalPadding: Float = DpConverter.dp(12)
    protected open val iconWidthOffset: Float = DpConverter.dp(6)
    private val backgroundPaddingLeft: Float = DpConverter.dp(2)
    /**
     * Defaults to the same amount as the left padding.
     */
    protected open val backgroundPaddingRight: Float = backgroundPaddingLeft
    private val iconStartMargin: Float = DpConverter.dp(2)
    private val iconSize: Int = DimenUtils.px(DpConverter.dp(20))

    private val backgroundRect = RectF()
    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            val bgColor =
                AttrResolver.resolveColorAttr(R.attr.a0q, textView.context)
            color = bgColor ?: 0
        }

    private val textColor =
        AttrResolver.resolveColorAttr(R.attr.a2a, textView.context) ?: 0

    /**
     * The icon drawable is created only on the first draw that shows an icon, so HINT spans never
     * create it.
     */
    private val iconDrawable = lazy {
        TuxIconDrawable(textView.context, Icons.At)
    }

    /**
     * Built from the first Paint passed in and then reused, so later Paint arguments are ignored.
     */
    private var cachedPaint: TextPaint? = null
    private var measuredText: String? = null
    private var displayText: String = text
    private var textWidth: Float = 0f
    /**
     * The -1 values can never match a real size or width, so the first measurement always runs.
     */
    private var lastTextSize: Float = -1f
    private var lastAvailableWidth: Float = -1f

    private fun getTextPaint(paint: Paint): TextPaint {
        return cachedPaint ?: TextPaint(paint).apply {
            fixedTextSize()?.let {
                textSize = it
            }
            // Only EDITABLE spans get the themed text colour and a bold version of the paint's
            // typeface.
            if (mode == SpanCallback.EDITABLE) {
                color = textColor
                typeface = Typeface.create(paint.typeface, Typeface.BOLD)
            }
        }.also {
            cachedPaint = it
        }
    }

    private fun measureEllipsizedText(paint: TextPaint) {
        val availableWidth = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
        // Before layout the width is 0 or less, so there is no limit. Otherwise the tag's own
        // spacing is subtracted: if those amounts come out as 2, 14, 2+20, 12 and 2 px, a 300 px
        // field leaves 248 px for text, never less than 0.
        val maxTextWidth =
            if (availableWidth <= 0) {
                Float.MAX_VALUE
            } else {
                (availableWidth -
                    backgroundPaddingLeft -
                    leadingSpace -
                    (if (hasIcon) iconStartMargin + iconSize else 0f) -
                    horizontalPadding -
                    backgroundPaddingRight).coerceAtLeast(0f)
            }

        // Skips the ellipsize and measure work when nothing that affects it has changed since the
        // last call.
        if (measuredText == text &&
            lastTextSize == paint.textSize &&
            lastAvailableWidth == maxTextWidth
        ) {
            return
        }

        displayText =
            if (maxTextWidth == Float.MAX_VALUE) {
                text
            } else {
                TextUtils.ellipsize(text, paint, maxTextWidth, TextUtils.TruncateAt.END).toString()
            }
        // The width of the shown string, not of the full text, sets both the tag width and the
        // icon position.
        textWidth = paint.measureText(displayText)
        measuredText = text
        lastTextSize = paint.textSize
        lastAvailableWidth = maxTextWidth
    }

    /**
     * Adds iconWidthOffset to a half-height and rounds up; with an offset of 6, a half-height of
     * 10.2 gives 17.
     */
    protected open fun getCeilingExtent(widthAndIconOffset: Float): Int =
        ceil(widthAndIconOffset + this.iconWidthOffset).toInt()

    /**
     * The top and bottom offsets both default to this same value, so the line grows equally above
     * and below the text centre.
     */
    protected open fun getCeilingOffset(widthAndIconOffset: Float) =
        getCeilingExtent(widthAndIconOffset)

    protected open val hasIcon: Boolean
        get() = showIcon

    protected open fun getFloorOffset(widthAndIconOffset: Float) =
        getCeilingExtent(widthAndIconOffset)

    /**
     * draw uses this as the tag's half-height, so by default the tag is taller than the text or
     * icon by iconWidthOffset on each side.
     */
    protected open fun getMaxOfWidthAndMin(firstHalfWidth: Float, min: Float) =
        maxOf(firstHalfWidth + iconWidthOffset, min)

    /**
     * Null keeps the text size of the Paint passed in.
     */
    protected open fun fixedTextSize(): Float? = null

    final override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val textPaint = getTextPaint(paint)
        // Hints report the paint's own metrics and the width of the full, unellipsized text, with
        // no padding or icon.
        if (mode == SpanCallback.HINT) {
            if (fm != null) {
                val metrics = textPaint.fontMetricsInt
                fm.ascent = metrics.ascent
                fm.top = metrics.top
                fm.descent = metrics.descent
                fm.bottom = metrics.bottom
                fm.leading = metrics.leading
            }
            return ceil(textPaint.measureText(this.text)).toInt()
        }

        // Example with ascent -30, descent 10, an icon half-height of 30 and an offset of 6: the
        // max is 30, the offset is 36, and the centre is -10 (integer division). That gives ascent
        // min(-30, -46) = -46 and descent max(10, 26) = 26.
        if (fm != null && isNotComposer) {
            val metrics = textPaint.fontMetricsInt
            val halfTextHeight = (metrics.descent - metrics.ascent) / 2f
            val maxOffset = maxOf(halfTextHeight, iconSize / 2f)
            val floor = getFloorOffset(maxOffset)
            val ceil = getCeilingOffset(maxOffset)
            val centerY = (metrics.ascent + metrics.descent) / 2
            val desiredTop = centerY - floor
            fm.ascent =
                minOf(metrics.ascent, desiredTop)
            fm.top =
                minOf(metrics.top, desiredTop)
            val desiredBottom = centerY + ceil
            fm.descent =
                maxOf(metrics.descent, desiredBottom)
            fm.bottom =
                maxOf(metrics.bottom, desiredBottom)
        }

        // Run before the sum so textWidth matches the current width of the view.
        measureEllipsizedText(textPaint)

        val iconWidth = if (hasIcon) iconStartMargin + iconSize else 0f
        val totalWidth =
            backgroundPaddingLeft +
                leadingSpace +
                textWidth +
                iconWidth +
                horizontalPadding +
                backgroundPaddingRight

        return totalWidth.toInt()
    }

    final override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val textPaint = getTextPaint(paint)
        val fm = textPaint.fontMetrics
        if (mode == SpanCallback.HINT) {
            canvas.drawText(this.text, x, y.toFloat(), textPaint)
            return
        }
        // Despite its name, this is the vertical centre of the text, since ascent is negative;
        // both the tag and the icon are centred on it.
        val baseline = y + (fm.ascent + fm.descent) / 2f

        measureEllipsizedText(textPaint)

        val halfTextHeight = (fm.descent - fm.ascent) / 2f
        val height2 = maxOf(halfTextHeight, iconSize / 2f)

        val halfBackgroundHeight = getMaxOfWidthAndMin(height2, 0f)
        val backgroundTop = baseline - halfBackgroundHeight
        val backgroundBottom = baseline + halfBackgroundHeight

        val left = x + backgroundPaddingLeft
        val icon = if (hasIcon) iconStartMargin + iconSize else 0f
        // backgroundPaddingRight is not added here, so it stays as empty space after the tag,
        // inside the width that getSize reported.
        val right = left + leadingSpace + textWidth + icon + horizontalPadding
        backgroundRect.set(left, backgroundTop, right, backgroundBottom)
        // A radius of half the height gives fully round ends.
        val radius = backgroundRect.height() / 2f
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)

        val contentX = left + leadingSpace

        // Undoes the centring offset, so the text lands back on the original baseline y.
        val textOffset = baseline - (fm.ascent + fm.descent) / 2f
        canvas.drawText(displayText, contentX, textOffset, textPaint)

        if (hasIcon) {
            val iconLeft = contentX + textWidth + iconStartMargin
            val iconTop = baseline - iconSize / 2f
            // The save and restore keep the translation from affecting anything drawn later on
            // this canvas.
            val save = canvas.save()
            canvas.translate(iconLeft, iconTop)
            iconDrawable.value.setBounds(0, 0, iconSize, iconSize)
            iconDrawable.value.draw(canvas)
            canvas.restoreToCount(save)
        }
    }
}
