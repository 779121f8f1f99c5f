/*
 * A multi-line text box for a board canvas that can draw an outlined copy and an offset copy of
 * its text, rounded per-line backgrounds taken from an EditTextDecorator, and then the normal text
 * on top. Stroke sizes are stored as percentages of the font size in dp, and maximum sizes as
 * percentages of CanvasMetrics.canvasSize; both become pixels when used. The decorator's start and
 * end insets are added to the horizontal padding getters, so measuring, hit areas and background
 * drawing agree on where text begins. Changes to text, size or typeface refresh the decorator and
 * re-apply the letter spacing span, so letterSpacingPercent survives edits. readOnly, set through
 * setEditable, decides whether touches are handled at all.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import com.bytedance.android.live.design.widget.LiveEditText

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

import online.lihon.tiktok.R

/**
 * Implements PaddingProvider so the background code in onDraw can read padding without the
 * decorator insets that the overridden getters below add.
 */
class BoardEditText(context: Context, attrs: AttributeSet): LiveEditText(context, attrs, 0), TextStylable,
    PaddingProvider {
    /**
     * compoundPaddingTop is not overridden here, so this is the platform value.
     */
    override val topPadding: Int
        get() = compoundPaddingTop

    /**
     * Calls super so the result skips the inset-adding override of getCompoundPaddingRight; onDraw
     * adds the insets itself. Unlike the overrides, it always reads the right side, whatever the
     * layout direction.
     */
    override val endPadding: Int
        get() = super.getCompoundPaddingRight()

    /**
     * Same as endPadding: the bare left padding, with no decorator inset and no layout-direction
     * swap.
     */
    override val startPadding: Int
        get() = super.getCompoundPaddingLeft()
    /**
     * ARGB colour for the outline and offset copies; the default is fully transparent.
     */
    var strokeColor: Int = 0x00000000
    /**
     * Outline width as a percent of currentFontSize in dp. For example, font 24 and 10 gives a
     * 2.4dp stroke.
     */
    var strokeWidthPct: Float = 0f
    /**
     * Font size in dp. Only setFontSize updates it, so calling setTextSize directly leaves it
     * stale for the stroke maths.
     */
    var currentFontSize: Int = 24
    /**
     * The horizontal and vertical offsets share one rule: only values above zero make onDraw draw
     * the offset copy.
     */
    var strokeXOffsetPct: Float = 0f
    var strokeYOffsetPct: Float = 0f
    /**
     * Letter spacing as a percent of the font's ascent-to-descent height, turned into a span by
     * applyLetterSpacingSpan.
     */
    var letterSpacingPercent: Float = 0f
    /**
     * Nullable because the parent constructor calls the overridden setTextSize, setTypeface and
     * padding getters before this is assigned, so every use must tolerate null.
     */
    var decorator: EditTextDecorator? = null

    /**
     * setFontSize runs while decorator is still null, so its refresh is skipped; the decorator is
     * created and refreshed explicitly at the end.
     */
    init {
        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        isSingleLine = false
        isCursorVisible = true
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Without font padding, lines span just ascent to descent, which is the same extent the
        // line backgrounds in onDraw use.
        setIncludeFontPadding(false)
        setFontSize(24)
        setTextColor(
            try {
                Color.parseColor("#FFFFFFFF")
            } catch (_: Exception) {
                Color.WHITE
            }
        )
        // 200 percent gives a maximum height of twice canvasSize in pixels.
        setMaxHeightPercent(200f)
        setVerticalScrollBarEnabled(true)
        // Lets the content scroll once it passes maxHeight; onDraw subtracts scrollY so the
        // backgrounds move with the text.
        movementMethod = ScrollingMovementMethod.getInstance()
        if (decorator == null) {
            decorator = EditTextDecorator(this).also { it.refresh() }
        }
    }

    /**
     * radius is stored as the stroke width percent. Padding only grows, never shrinks, to leave
     * room for the outline. With font 24 and radius 10 the stroke is 2.4dp (7.2px at density 3),
     * and after DimenUtils.roundPx that value is doubled for left and right and used once for top
     * and bottom. The offsets add no padding.
     */
    fun setStroke(radius: Float, xOffset: Float, yOffset: Float, color: Int) {
        Logger.d(
            "DslBoardEditText",
            "setStroke: color=$color, radius=$radius, xOffset=$xOffset, yOffset=$yOffset"
        )
        strokeColor = color
        strokeWidthPct = radius
        strokeXOffsetPct = xOffset
        strokeYOffsetPct = yOffset
        // On API 28+ line heights then come from the primary font only, not from fallback fonts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setFallbackLineSpacing(false)
        }
        val extraPx: Int = DimenUtils.roundPx(
            DpConverter.dpToPx(currentFontSize * (strokeWidthPct / 100f))
        )
        setPadding(
            max(
                paddingLeft,
                extraPx * 2
            ),
            max(
                paddingTop,
                extraPx
            ),
            max(
                paddingRight,
                extraPx * 2
            ),
            max(
                paddingBottom,
                extraPx
            )
        )
        invalidate()
    }

    /**
     * true turns on multi-line text input, focus and clicks. false sets readOnly, which makes
     * onTouchEvent refuse touches, and drops focus.
     */
    fun setEditable(editable: Boolean) {
        Logger.d("DslBoardEditText", "setEditable($editable)")
        if (editable) {
            readOnly = false
            this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            isFocusableInTouchMode = true
            isFocusable = true
            isClickable = true
            imeOptions = EditorInfo.IME_ACTION_NONE
            // Keeps an empty editable box at least 10dp wide.
            minimumWidth = ResourceUtils.dp(10f).toInt()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setTextCursorDrawable(R.drawable.eic)
            }
        } else {
            readOnly = true
            this.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = false
            clearFocus()
        }
    }

    /**
     * The size goes through the overridden setTextSize, which refreshes the decorator and spacing
     * span. currentFontSize is assigned afterwards, so code run inside that override still sees
     * the old value.
     */
    fun setFontSize(sizeDp: Int) {
        Logger.d("DslBoardEditText", "setFontSize: $sizeDp")
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat())
        currentFontSize = sizeDp
    }

    /**
     * A null typeface is ignored, and an equal one is skipped so the setTypeface override does not
     * refresh and re-span for nothing.
     */
    fun setFontType(newTypeface: Typeface?) {
        Logger.d("DslBoardEditText", "setFontType: $newTypeface")
        newTypeface?.let {
            if (typeface != it) {
                typeface = it
            }
        }
    }

    /**
     * If no typeface loads for the identifier, the current one stays and a debug line is logged.
     */
    fun setFontByIdentifier(identifier: String) {
        val font: Typeface? = BoardResourceLoader.loadTypeface(identifier)
        if (font != null) {
            setFontType(font)
            return
        }
        Logger.d("boards DEBUG", "Font: $identifier not found (invalid key/not yet downloaded)")
    }

    /**
     * 1 is start, 2 is center, 3 is end. Any other value leaves the alignment as it was, but the
     * text is still re-set below.
     */
    fun setHorizontalAlignment(align: Int) {
        Logger.d("DslBoardEditText", "setHorizontalAlignment: $align")
        when (align) {
            1 -> {
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }

            2 -> {
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            3 -> {
                textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            }
        }
        // Saved first because setText moves the selection.
        val selEnd: Int = getSelectionEnd()
        // Sets the current content back into the view, which forces a new layout with the new
        // alignment.
        setText(
            TextHooks.editTextContent(
                this,
                HookToken(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kRaUzhXTxHb5VhI97iK82OBFm1DVYvAmmsG2Q/jxAgzC9YJlU",
                    null
                )
            )
        )
        val currentEditable: Editable? = TextHooks.editTextContent(
            this,
            HookToken(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kRaUzhXTxHb5VhI97iK82OBFm1DVYvAmmsG2Q/jxAgzC9YJlU",
                null
            )
        )
        // Puts the cursor back at its old end, clamped to the content length, or 0 when the
        // content is null.
        setSelection(MathUtils.clamp(selEnd, 0, currentEditable?.length ?: 0))
    }

    /**
     * Adds the decorator inset that falls on the visual left: startInset in LTR, endInset in RTL.
     * With base 10, start 6 and end 4, the left padding is 16 in LTR and 14 in RTL.
     */
    override fun getCompoundPaddingLeft(): Int {
        val dec = decorator ?: return super.getCompoundPaddingLeft()
        val base: Int = super.getCompoundPaddingLeft()
        val startInset: Int = dec.startInset
        val endInset: Int = dec.endInset
        return if (layoutDirection == android.util.LayoutDirection.RTL) {
            base + endInset
        } else {
            base + startInset
        }
    }

    /**
     * Mirror of the left getter: endInset on the right in LTR, startInset in RTL.
     */
    override fun getCompoundPaddingRight(): Int {
        val dec = decorator ?: return super.getCompoundPaddingRight()
        val base: Int = super.getCompoundPaddingRight()
        val startInset: Int = dec.startInset
        val endInset: Int = dec.endInset
        return if (layoutDirection == android.util.LayoutDirection.RTL) {
            base + startInset
        } else {
            base + endInset
        }
    }

    /**
     * The total padding getters get the same inset rule, so cursor and touch positions match the
     * shifted text.
     */
    override fun getTotalPaddingLeft(): Int {
        val dec = decorator ?: return super.getTotalPaddingLeft()
        val base: Int = super.getTotalPaddingLeft()
        val startInset: Int = dec.startInset
        val endInset: Int = dec.endInset
        return if (layoutDirection == android.util.LayoutDirection.RTL) {
            base + endInset
        } else {
            base + startInset
        }
    }

    override fun getTotalPaddingRight(): Int {
        val dec = decorator ?: return super.getTotalPaddingRight()
        val base: Int = super.getTotalPaddingRight()
        val startInset: Int = dec.startInset
        val endInset: Int = dec.endInset
        return if (layoutDirection == android.util.LayoutDirection.RTL) {
            base + startInset
        } else {
            base + endInset
        }
    }

    /**
     * When read-only the touch is reported as unhandled, so it is not consumed here and can reach
     * parent views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (readOnly) {
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * maxHeight = canvasSize × percent / 100, truncated. If canvasSize were 1080, 50 would give
     * 540px.
     */
    fun setMaxHeightPercent(percent: Float) {
        setMaxHeight(((CanvasMetrics.canvasSize * (percent / 100)).toInt()))
        AnalyticsEventSender.send("[EditText-setMaxHeightPercent] pct=$percent -> maxHeight=${maxHeight} px")
    }

    /**
     * Same formula as the height version, applied to maxWidth.
     */
    fun setMaxWidthPercent(percent: Float) {
        setMaxWidth(((percent / 100 * CanvasMetrics.canvasSize).toInt()))
        AnalyticsEventSender.send("[EditText-setMaxWidthPercent] pct=$percent -> maxWidth=${maxWidth} px (LOGICAL_CANVAS_SIZE=${CanvasMetrics.canvasSize})")
    }

    /**
     * The size and typeface overrides share one reason: the decorator's metrics and the spacing
     * span both depend on font metrics, so each change rebuilds them.
     */
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        decorator?.refresh()
        applyLetterSpacingSpan(letterSpacingPercent)
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        decorator?.refresh()
        applyLetterSpacingSpan(letterSpacingPercent)
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(tf, style)
        decorator?.refresh()
        applyLetterSpacingSpan(letterSpacingPercent)
    }

    /**
     * Reused by onMeasure so that measuring does not allocate a Rect each time.
     */
    val textBounds: Rect = Rect()
    /**
     * Draw order is the outline copy, then the offset copy, then the line backgrounds, then the
     * normal text from super.onDraw. Each later layer covers earlier ones where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        if (strokeWidthPct > 0f || strokeXOffsetPct > 0f || strokeYOffsetPct > 0f) {
            val lay: Layout? = this.layout
            if (lay == null) {
                Logger.d(
                    "DslBoardEditText",
                    "drawStroke: ABORT layout=null, strokeColor=$strokeColor, w=$strokeWidthPct"
                )
            } else {
                Logger.d(
                    "DslBoardEditText",
                    "drawStroke: ENTER strokeColor=$strokeColor, widthPct=$strokeWidthPct, xOffPct=$strokeXOffsetPct, yOffPct=$strokeYOffsetPct, " +
                            "currentFontSize=$currentFontSize, currentTextColor=${this@BoardEditText.currentTextColor}, " +
                            "compoundPadL=${this@BoardEditText.compoundPaddingLeft}, extPadTop=${this@BoardEditText.extendedPaddingTop}, " +
                            "scrollX=${this@BoardEditText.scrollX}, scrollY=${this@BoardEditText.scrollY}, " +
                            "viewWxH=${this@BoardEditText.width}x${this@BoardEditText.height}, " +
                            "layoutWxH=${lay.width}x${lay.height}, lineCount=${lay.lineCount}"
                )
                // The layout draws with this view's paint, so that paint is changed for the copies
                // and restored from this snapshot at the end. Without the restore, the normal text
                // would also be stroked in strokeColor.
                val originalPaint = TextPaint(this@BoardEditText.paint)
                this@BoardEditText.paint.strokeCap = Paint.Cap.ROUND
                this@BoardEditText.paint.strokeJoin = Paint.Join.ROUND
                // FILL_AND_STROKE thickens each glyph by the stroke width, with rounded ends and
                // corners.
                this@BoardEditText.paint.style = Paint.Style.FILL_AND_STROKE
                paint.strokeWidth = DpConverter.dpToPx(currentFontSize * (strokeWidthPct / 100f))
                this@BoardEditText.paint.color = strokeColor

                if (strokeWidthPct > 0f) {
                    drawLayout(this@BoardEditText, lay, canvas)
                }
                // The offset copy is shifted by a percent of the font size: font 24 with x 5 moves
                // it 1.2dp right. The paint is the same stroked one used for the outline.
                if (strokeXOffsetPct > 0f || strokeYOffsetPct > 0f) {
                    // Restoring in finally keeps the translation from reaching later drawing even
                    // if layout drawing throws.
                    val saveCount: Int = canvas.save()
                    try {
                        canvas.translate(
                            DpConverter.dpToPx(currentFontSize * (strokeXOffsetPct / 100f)),
                            DpConverter.dpToPx(currentFontSize * (strokeYOffsetPct / 100f))
                        )
                        drawLayout(this@BoardEditText, lay, canvas)
                    } finally {
                        canvas.restoreToCount(saveCount)
                    }
                }
                this@BoardEditText.paint.set(originalPaint)
            }
        }
        // Rounded background behind each non-blank line, optionally struck through.
        val dec = decorator
        // For each line with non-blank text, draws a rounded rect from ascent minus top padding to
        // descent plus bottom padding, widened by the insets and kept within the padded width.
        if (dec != null) {
            val decLayout: Layout? = dec.textView.layout
            if (decLayout != null) {
                val decText: Editable? = TextHooks.textViewContent(
                    dec.textView,
                    HookToken(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaUzGKIji5KVPiYIFpK4WBkk+GwIxBbLhQo3RziCQlNAK17nZUXM+rj2TQ00JpXYgcC7gY/L4rzxQrJz77vAcxdLHyz470PNrkbKT1/Bw6+RyEFTTE=",
                        null
                    )
                )
                // Null content becomes an empty string for the blank-line checks.
                val content: String = decText?.toString() ?: ""
                val fm: Paint.FontMetricsInt = dec.textView.paint.fontMetricsInt
                val scale: Float = dec.scale
                // A zero or negative scale means no backgrounds are drawn.
                if (!(scale <= 0f)) {
                    val style = dec.style
                    val padTop: Float = style.topPadding * scale
                    val padBottom: Float = style.bottomPadding * scale
                    val radius: Float = style.cornerRadius * scale
                    val startInset: Float = dec.startInset.toFloat()
                    val endInset: Float = dec.endInset.toFloat()
                    val rtl: Boolean = dec.textView.layoutDirection == android.util.LayoutDirection.RTL
                    val leftView = dec.textView
                    // This is the bare padding, because PaddingProvider excludes the insets; it is
                    // also the left limit for every rect.
                    val minLeft: Float =
                        (if (leftView is PaddingProvider) leftView.startPadding else leftView.compoundPaddingLeft).toFloat()
                    val rightView = dec.textView
                    val rightPad: Float =
                        (if (rightView is PaddingProvider) rightView.endPadding else rightView.compoundPaddingRight).toFloat()
                    // The right limit is the view width minus the bare right padding.
                    val maxRight: Float = dec.textView.width - rightPad
                    val topView = dec.textView
                    val topPad: Int =
                        if (topView is PaddingProvider) topView.topPadding else topView.compoundPaddingTop
                    // Subtracting scrollY keeps the backgrounds aligned with the text while it
                    // scrolls.
                    val offsetY: Float = topPad.toFloat() - dec.textView.scrollY
                    val lineCount: Int = decLayout.lineCount
                    for (line in 0 until lineCount) {
                        val lineStart: Int = decLayout.getLineStart(line)
                        val lineEnd: Int = decLayout.getLineEnd(line)
                        // Empty and whitespace-only lines get no background. For example, an empty
                        // line between two paragraphs stays bare.
                        if (lineStart < lineEnd && !content.substring(lineStart, lineEnd).isBlank()) {
                            val baseline: Float = decLayout.getLineBaseline(line).toFloat()
                            // ascent is negative. With baseline 40, ascent -30, descent 8 and 4px
                            // padding on each side, the rect runs from top 6 to bottom 52.
                            val top: Float = fm.ascent + baseline - padTop
                            val bottom: Float = fm.descent + baseline + padBottom
                            // In LTR this origin equals the overridden compoundPaddingLeft, which
                            // is where the line's text starts.
                            val origin: Float = (if (!rtl) startInset else endInset) + minLeft
                            val textLeft: Float = origin + decLayout.getLineLeft(line)
                            val textRight: Float = origin + decLayout.getLineRight(line)
                            val rectLeft: Float
                            var rectRight: Float
                            // The rect reaches past the glyphs by the inset on each side. In LTR
                            // with minLeft 10, startInset 6, endInset 4 and a line spanning
                            // 0..100, the text sits at 16..116 and the rect at 10..120.
                            if (!rtl) {
                                rectLeft = textLeft - startInset
                                rectRight = textRight + endInset
                            } else {
                                rectLeft = textLeft - endInset
                                rectRight = textRight + startInset
                            }
                            // The decorator's RectF is reused for every line, so it holds only the
                            // latest line.
                            val rect: RectF = dec.lineRect
                            rect.left = if (rectLeft < minLeft) minLeft else rectLeft
                            if (rectRight > maxRight) {
                                rectRight = maxRight
                            }
                            rect.right = rectRight
                            rect.top = top + offsetY
                            rect.bottom = bottom + offsetY
                            canvas.drawRoundRect(rect, radius, radius, dec.backgroundPaint)
                            if (dec.style.strikeThrough) {
                                // Halfway between ascent and descent around the baseline: 40 +
                                // (-30 + 8) / 2 = 29.
                                val midY: Float = baseline + (fm.ascent + fm.descent) / 2f + offsetY
                                val lineRect: RectF = dec.lineRect
                                // The strike line spans the clamped background width, not just the
                                // glyphs.
                                canvas.drawLine(lineRect.left, midY, lineRect.right, midY, dec.strikePaint)
                            }
                        }
                    }
                }
            }
        }
        super.onDraw(canvas)
    }

    /**
     * After the default measure, picks a width that fits the widest text, capped by maxWidth and
     * resolved against the spec. Single-line content is then re-measured at exactly that width,
     * and the height is rebuilt from the layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val superMeasuredWidth: Int = this.measuredWidth
        // A parent-fixed width is kept as super measured it.
        if (widthMode == MeasureSpec.EXACTLY) {
            AnalyticsEventSender.send(
                "[EditText-onMeasure:EXACTLY] widthSize=$widthSize, maxWidth=$maxWidth, " +
                        "cpL=$compoundPaddingLeft, cpR=$compoundPaddingRight, startInset=${decorator?.startInset}, endInset=${decorator?.endInset}, " +
                        "superMeasuredWidth=$superMeasuredWidth, measuredHeight=$measuredHeight"
            )
            return
        }
        val lay: Layout? = this.layout
        // Without a layout the line widths are unknown, so super's result stands.
        if (lay == null) {
            AnalyticsEventSender.send(
                "[EditText-onMeasure:no-layout] mode=$widthMode, widthSize=$widthSize, maxWidth=$maxWidth, " +
                        "superMeasuredWidth=$superMeasuredWidth"
            )
            return
        }
        val currentText: CharSequence? = TextHooks.editTextContent(
            this,
            HookToken(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kRaUzhXTxHb5VmIRCpaE3JBlsmWlwmWF4",
                null
            )
        )
        // With empty text the hint is measured, so the placeholder fits.
        val textForMeasure: CharSequence? =
            if (currentText != null && currentText.length != 0) {
                TextHooks.editTextContent(
                    this,
                    HookToken(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kRaUzhXTxHb5VmIRCpaE3JBlsmWlwmWF4",
                        null
                    )
                )
            } else {
                hint
            }
        val textStr: String = textForMeasure?.toString().orEmpty()
        val measuredAdvance: Float = if (textStr.isEmpty()) {
            0f
        } else {
            val rawAdvance: Float = this.paint.measureText(textStr)
            this.paint.getTextBounds(textStr, 0, textStr.length, textBounds)
            // Includes glyph overhang on both sides: advance 100 with bounds -2..103 gives 103 + 2
            // = 105.
            max(rawAdvance, textBounds.right.toFloat()) - min(0, textBounds.left)
        }
        val measuredAdvanceCeil: Int = ceil(measuredAdvance).toInt()
        val contentWidth: Int = measuredAdvanceCeil + compoundPaddingLeft + compoundPaddingRight
        // True when the parent caps the width, the layout already wraps, and the one-line width
        // would be wider than the cap.
        val overflowsAtMost: Boolean = widthMode == MeasureSpec.AT_MOST &&
                lay.lineCount > 1 && contentWidth > widthSize
        val cachedText: Editable? = TextHooks.editTextContent(
            this,
            HookToken(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kRaUzhXTxHb5VmIRCpaE3JBlsmWlwmWF4",
                null
            )
        )
        // For hard line breaks or wrapped text, uses the widest laid-out line. Otherwise uses the
        // larger of the one-line width and super's content width.
        val maxDesiredWidth: Float = if ((cachedText != null && cachedText.contains('\n')) || overflowsAtMost) {
            var maxLineWidth: Float = 0f
            for (i in 0 until lay.lineCount) {
                maxLineWidth = max(maxLineWidth, lay.getLineWidth(i))
            }
            maxLineWidth
        } else {
            max(measuredAdvance, (superMeasuredWidth - compoundPaddingLeft - compoundPaddingRight).toFloat())
        }
        val contentWidthTotal: Int =
            ceil(maxDesiredWidth).toInt() + compoundPaddingLeft + compoundPaddingRight
        val minByViewAndBg: Int = this.suggestedMinimumWidth
        val desiredRaw: Int = max(contentWidthTotal, minByViewAndBg)
        // maxWidth caps the width only when positive; Int.MAX_VALUE is in range but leaves the
        // value unchanged.
        val desired: Int = if (this.maxWidth in 1..Int.MAX_VALUE) {
            min(desiredRaw, this.maxWidth)
        } else {
            desiredRaw
        }
        // resolveSize returns the spec size for EXACTLY, the smaller of the two for AT_MOST, and
        // desired for UNSPECIFIED.
        val resolvedWidth: Int = resolveSize(desired, widthMeasureSpec)
        AnalyticsEventSender.send(
            "[EditText-onMeasure] widthMode=$widthMode, widthSize=$widthSize, maxWidth=$maxWidth, " +
                    "cpL=$compoundPaddingLeft, cpR=$compoundPaddingRight, startInset=${decorator?.startInset ?: 0}, endInset=${decorator?.endInset ?: 0}, " +
                    "lineCount=${lay.lineCount}, maxLineWidth=$maxDesiredWidth, contentWidth=$contentWidthTotal, " +
                    "minByViewAndBg=$minByViewAndBg, desiredRaw=$desiredRaw, desiredCapped=$desired, " +
                    "superMeasuredWidth=$superMeasuredWidth, resolvedWidth=$resolvedWidth, measuredHeight=$measuredHeight"
        )
        val cachedTextSecondary: Editable? = TextHooks.editTextContent(
            this,
            HookToken(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kRaUzhXTxHb5VmIRCpaE3JBlsmWlwmWF4",
                null
            )
        )
        val containsNewline: Boolean = cachedTextSecondary != null && cachedTextSecondary.contains('\n')
        // Re-measures at the chosen exact width so single-line content gets a layout built for it.
        // Multi-line content keeps the earlier layout.
        if (!containsNewline && !overflowsAtMost && resolvedWidth != superMeasuredWidth) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(resolvedWidth, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
        val updatedLayout: Layout? = this.layout
        val finalText: CharSequence? = TextHooks.editTextContent(
            this,
            HookToken(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kRaUzhXTxHb5VmIRCpaE3JBlsmWlwmWF4",
                null
            )
        )
        // With empty text or no layout, keeps the height from the last super.onMeasure. Otherwise
        // uses layout height plus vertical padding, capped by a positive maxHeight and resolved
        // against the height spec.
        val finalHeight: Int = if (finalText.isNullOrEmpty() || updatedLayout == null) {
            this.measuredHeight
        } else {
            val contentHeight: Int = updatedLayout.height + compoundPaddingTop + compoundPaddingBottom
            val heightCap: Int = if (this.maxHeight in 1..Int.MAX_VALUE) {
                min(contentHeight, this.maxHeight)
            } else {
                contentHeight
            }
            resolveSize(heightCap, heightMeasureSpec)
        }
        setMeasuredDimension(resolvedWidth, finalHeight)
    }
    /**
     * Starts true, so touches are ignored until setEditable(true).
     */
    var readOnly: Boolean = true
    /**
     * TextView re-lays out only when the line spacing values differ, so setting 0/1 and then the
     * saved values forces a relayout after every text change.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        val spacingAdd: Float = this.lineSpacingExtra
        val spacingMult: Float = this.lineSpacingMultiplier
        setLineSpacing(0f, 1f)
        setLineSpacing(spacingAdd, spacingMult)
        decorator?.refresh()
        applyLetterSpacingSpan(letterSpacingPercent)
    }

    /**
     * Stores percent, clears the view-level letter spacing so it does not stack with the span, and
     * swaps any existing span for a new one.
     */
    fun applyLetterSpacingSpan(percent: Float) {
        letterSpacingPercent = percent
        if (getLetterSpacing() != 0f) {
            setLetterSpacing(0f)
        }
        val src: Spannable? = TextHooks.editTextContent(
            this,
            HookToken(
                "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSeODpCZgAi+sxACTDGSjySpEBXCRppH6HFo+4BjWQz23PjBlh89uPaf2WSOSxwW6xLz5U0kRaUzhXTxHb5Vlpp/rLkINB993zNqoCkrwxgv9nOtM/E=",
                null
            )
        )
        // Returns early for null or non-spannable content; letterSpacingPercent is still kept for
        // later calls.
        if (src !is Spannable) return
        val spans: Array<out LetterSpacingSpan> = src.getSpans(
            0, src.length, LetterSpacingSpan::class.java
        )
        // Old spans are removed first so repeated calls do not pile up.
        for (span: LetterSpacingSpan in spans) src.removeSpan(span)
        // The span covers every character but the last, so fewer than two characters get none.
        if (percent != 0f && src.length >= 2) {
            val fm: Paint.FontMetrics = paint.getFontMetrics()
            var px: Float = fm.descent - fm.ascent
            // Line height is floored at 1px.
            if (px < 1f) px = 1f
            // The value passed is line height × percent / text size. With ascent -60, descent 16,
            // size 72 and 10 percent: 76 × 0.1 / 72 ≈ 0.106.
            val span: LetterSpacingSpan = LetterSpacingSpan(px * (percent / 100f) / getTextSize())
            try {
                src.setSpan(span, 0, src.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Throwable) {
            }
        }
    }

    companion object {
        @JvmStatic
        fun drawLayout(editText: BoardEditText, layout: Layout, canvas: Canvas) {
            val saveCount = canvas.save()
            try {
                canvas.translate(editText.compoundPaddingLeft.toFloat(), editText.extendedPaddingTop.toFloat())
                layout.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }
}
