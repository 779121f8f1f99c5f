/*
 * A text view that shows its text cut to a folded line count with an ellipsis and suffix, and can
 * grow to a longer expanded form. It animates its height between the two. onMeasure records the
 * measured width and calls setExpandableText, which builds StaticLayouts at that width to pick the
 * folded and expanded texts and their heights. updateFoldedText then rebuilds the two height
 * animators from those heights, and toggle later starts one of them. The shown height comes from
 * layoutParams.height, which onMeasure applies as the measured height when the height spec is
 * EXACTLY.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.app.R

class ExpandableTextView : BaseTextView {
    var originText: CharSequence = ""
        set(value) {
            // A new text marks the state dirty so the next layout picks the initial folded state
            // again. Zeroing layoutWidth makes the next onMeasure recompute, even at an unchanged
            // width.
            if (field != value) {
                dirty = true
                layoutWidth = 0
                autoExpand = false
            }
            field = value
            requestLayout()
        }

    var suffix: CharSequence = ""
        set(value) {
            field = value
            // Both labels are the ellipsis followed by the suffix; the folded and expanded texts
            // are trimmed until their text plus this label fits.
            expandLabelText = SpannableStringBuilder(ELLIPSIS).append(field)
            expandLabelTextAlt = SpannableStringBuilder(ELLIPSIS).append(field)
            requestLayout()
        }

    var foldedLines: Int = -1
        set(value) {
            // -1 stands for maxFoldedLines. The folded text is rebuilt here only when the value
            // shrinks and a layout already exists; a larger value is just stored.
            val actualValue = if (value == -1) {
                maxFoldedLines
            } else value

            if (actualValue < field) {
                originLayout?.let {
                    // The height is captured before updateFoldedText overwrites foldedHeight, so
                    // the animation runs from the old folded height to the new one.
                    val origHeight = foldedHeight
                    updateFoldedText(actualValue, it)
                    if (isFolded) {
                        // if foldedLines shrinks, animate to the new folded height now
                        createHeightAnimator(origHeight, foldedHeight, { animator ->
                            val `val` = animator.animatedValue as Int
                            this.layoutParams.height = `val`
                            requestLayout()
                        }, {
                            animStartCallback?.invoke()
                        }, {
                            animEndCallback?.invoke()
                        }).start()
                    }
                }
            }
            field = actualValue
        }

    /**
     * A value of 0 means not yet measured; createLayout wraps at this width, and setExpandableText
     * and reflowText do nothing while it is 0 or less.
     */
    private var layoutWidth = 0
    private var foldedHeight = 0
    private var expandedHeight = 0
    private var expandAnimator: Animator? = null
    private var foldAnimator: Animator? = null
    private var originLayout: Layout? = null

    var autoExpand = false
    private var maskAlpha = 0
    /**
     * Y offset below which onDraw erases text: paddingTop plus the top of the first line past the
     * folded count.
     */
    private var maskTop = 0f
    /**
     * While true, setExpandableText resets isFolded to canFold; toggle clears it so the user's
     * choice survives later reflows.
     */
    private var dirty = true
    var canFold = true
        private set
    var isFolded = true
    val canFoldFromOut: Boolean
        get() = originLayout?.run {
            lineCount > maxFoldedLines
        } ?: false

    var frozen: Boolean = false

    var animStartCallback: (() -> Unit)? = null
    var animEndCallback: (() -> Unit)? = null
    var measureListener: (() -> Unit)? = null
    var stateChangedListener: (Boolean) -> Unit = {}
    private var expandedText = SpannableStringBuilder("")
    private var foldedText = SpannableStringBuilder("")
    private var maxFoldedLines = -1
    private val maxExpandLines: Int
    private val animDuration: Long

    private var expandLabelText = SpannableStringBuilder("")
    private var expandLabelTextAlt = SpannableStringBuilder("")

    private val maskPaint: Paint
    val currentHeight: Int
        get() = if (isFolded) foldedHeight else expandedHeight

    constructor(context: Context, attr: AttributeSet) : super(context, attr, 0) {
        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maskPaint.color = Color.BLACK
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        val a = context.obtainStyledAttributes(attr, R.styleable.ExpandableTextView)
        originText = a.getString(R.styleable.ExpandableTextView_expandableText) ?: ""

        animDuration = a.getInt(R.styleable.ExpandableTextView_expandDuration, 300).toLong()
        maxFoldedLines = a.getInt(R.styleable.ExpandableTextView_foldLines, 2)
        maxExpandLines = a.getInt(R.styleable.ExpandableTextView_expandLines, 5)

        expandLabelText = SpannableStringBuilder(ELLIPSIS).append(suffix)
        expandLabelTextAlt = SpannableStringBuilder(ELLIPSIS).append(suffix)
        highlightColor = Color.argb(0, 0, 0, 0)
        // The backing field starts at -1, so this first assignment is never smaller and skips the
        // refold branch.
        foldedLines = maxFoldedLines

        a.recycle()
    }

    private fun setExpandableText(text: CharSequence) {
        originText = text
        val maxLines = foldedLines
        if (layoutWidth <= 0) return
        // The line count comes from the text plus suffix, so a suffix that spills onto an extra
        // line alone makes the view foldable.
        val full = SpannableStringBuilder(originText)
                .append(suffix)
        val fullBuilder = createLayout(full)
        val totalLine = fullBuilder.lineCount
        canFold = totalLine > maxLines
        if (dirty) {
            // Should initialize a default status whatsoever.
            isFolded = canFold
        }

        var layoutParam = layoutParams
        val builder = createLayout(text)
        originLayout = builder

        if (canFold) {
            // For example, with 2 folded lines this is the top of the third line, so the mask
            // covers everything from the third line down.
            maskTop = (paddingTop + builder.getLineTop(maxLines)).toFloat()
            if (!TextUtils.isEmpty(originText)) {
                text.let {
                    if (totalLine > maxExpandLines) {
                        val end = builder.getLineEnd(maxExpandLines - 1)
                        if (end <= it.length) {
                            var toBeExpanded = it.subSequence(0, end)
                            var rawExpandedText = SpannableStringBuilder(toBeExpanded)
                                .append(expandLabelTextAlt)

                            while (toBeExpanded.isNotEmpty() && createLayout(rawExpandedText).lineCount > maxExpandLines) {
                                toBeExpanded = toBeExpanded.subSequence(0, toBeExpanded.length - 1)
                                rawExpandedText = SpannableStringBuilder(toBeExpanded).append(expandLabelTextAlt)
                            }

                            expandedText = SpannableStringBuilder(rawExpandedText)
                            expandedHeight = createLayout(expandedText).height + paddingTop + paddingBottom
                        }
                    } else {
                        expandedText = SpannableStringBuilder(it).append(suffix)
                        expandedHeight = createLayout(expandedText).height + paddingTop + paddingBottom
                    }
                }
            }
            updateFoldedText(maxLines, builder)
            // autoExpand overrides the folded state: the view opens expanded with the mask fully
            // transparent.
            if (autoExpand) {
                maskAlpha = 0
                layoutParam.height = expandedHeight
                this.text = expandedText
                isFolded = false
            } else if (isFolded) {
                layoutParam.height = foldedHeight
                this.text = foldedText
            } else {
                layoutParam.height = expandedHeight
                this.text = expandedText
            }

            // The height has already been written into this params object above; it is handed back
            // to the view through HandlerHook.viewPost instead of being set directly.
            HandlerHook.viewPost(this) { layoutParams = layoutParam }
        } else {
            // Text that fits shows in full with its suffix, and the animators are not rebuilt.
            expandedHeight = fullBuilder.height + paddingTop + paddingBottom
            layoutParam.height = expandedHeight
            this.text = full
        }
    }

    fun updateFoldedText(maxLines: Int, builder: Layout) {
        if (TextUtils.isEmpty(originText)) return
        // maxLines must be at least 1, since line maxLines - 1 is read. If that line ends past
        // originText, the previous folded text and animators are kept.
        val foldedEnd = builder.getLineEnd(maxLines - 1)
        if (foldedEnd > originText.length) return
        var toBefolded = originText.subSequence(0, foldedEnd)
        var rawFoldedText = SpannableStringBuilder(toBefolded)
                .append(expandLabelText)
        // The check for an empty string stops the loop even when the label alone is wider than
        // maxLines lines.
        while (toBefolded.isNotEmpty() && createLayout(rawFoldedText).lineCount > maxLines) {
            toBefolded = toBefolded.subSequence(0, toBefolded.length - 1)
            rawFoldedText = SpannableStringBuilder(toBefolded)
                    .append(expandLabelText)
        }

        foldedText = SpannableStringBuilder(rawFoldedText)
        foldedHeight = createLayout(foldedText).height + paddingTop + paddingBottom
        // The animators capture the heights at this moment, so they must be rebuilt whenever
        // expandedHeight or foldedHeight changes. expandAnimator runs from the expanded height
        // down to the folded one, and toggle starts it when the view becomes folded.
        expandAnimator = createHeightAnimator(expandedHeight, foldedHeight, {
                    val `val` = it.animatedValue as Int
                    val finalValue = `val`
                    this.layoutParams.height = finalValue
                    requestLayout()
                }, {
                    animStartCallback?.invoke()
                },
                { animEndCallback?.invoke() })
        foldAnimator = createHeightAnimator(foldedHeight, expandedHeight, {
                    val `val` = it.animatedValue as Int
                    this.layoutParams.height = `val`
                    requestLayout()
                }, {
                    animStartCallback?.invoke()
                },
                { animEndCallback?.invoke() })
    }

    fun createHeightAnimator(
            start: Int,
            end: Int,
            onUpdate: (animator: ValueAnimator) -> Unit,
            onStart: () -> Unit,
            onEnd: () -> Unit
    ): ValueAnimator {
        // Each frame yields an Int height that the update callbacks write into layoutParams.height
        // before requesting layout.
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = animDuration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(onUpdate)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                onStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onEnd()
            }
        })
        return animator
    }

    /**
     * Mirrors the TextView's spacing and padding settings at layoutWidth, so line counts match
     * what the view will draw. API 28 and up also passes break strategy, hyphenation and fallback
     * line spacing.
     */
    fun createLayout(text: CharSequence): Layout = if (Build.VERSION.SDK_INT >= 28) {
        var m = StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
                .setIncludePad(this.includeFontPadding)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)

        m = m.setUseLineSpacingFromFallbacks(isFallbackLineSpacing)
        m.build()
    } else StaticLayout(text, paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Forces the next onMeasure to recompute the texts, and makes reflowText a no-op until
        // then.
        layoutWidth = 0
    }

    fun reflowText() {
        if (layoutWidth <= 0 || frozen) {
            return
        }
        setExpandableText(originText)
    }

    fun toggle(force: Boolean = false) {
        // && binds tighter than ||. Toggling is refused when frozen, or when the text cannot fold
        // and either force is set or it already fits in foldedLines. Whenever canFold is true and
        // the view is not frozen, it toggles.
        if ((force || lineCount <= foldedLines) && !canFold || frozen) {
            return
        }
        autoExpand = false
        dirty = false
        isFolded = !isFolded
        // Listeners see the new state before the height animation starts.
        stateChangedListener(isFolded)
        if (isFolded) {
            expandAnimator?.start()
        } else {
            foldAnimator?.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        var skipRestore = false
        if (canFold) {
            // this is the key to transparent "holes":
            canvas.saveLayer(0f, 0f, width.toFloat(), expandedHeight.toFloat(), null)
            skipRestore = true
        }
        super.onDraw(canvas)
        if (canFold) {
            // How much text DST_OUT removes scales with this alpha; at 0 the text is left as is.
            maskPaint.alpha = maskAlpha
            canvas.drawRect(0f, maskTop, width.toFloat(), expandedHeight.toFloat(), maskPaint)
        }
        if (skipRestore) {
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Recomputing only on a width change, or after layoutWidth was reset, keeps repeated
        // measure passes from rebuilding the layouts.
        if ((layoutWidth == 0 || layoutWidth != measuredWidth) && !frozen) {
            layoutWidth = measuredWidth
            measureListener?.invoke()
            setExpandableText(originText)
        }

        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            // An exact height spec is replaced by the height that setExpandableText or an animator
            // last stored.
            setMeasuredDimension(measuredWidth, layoutParams.height)
        }
    }

    fun setMaxFoldedLinesWithoutRefresh(lines: Int) {
        maxFoldedLines = lines
        // This goes through the foldedLines setter, which refolds and may animate only if the new
        // count is below the current one.
        foldedLines = maxFoldedLines
    }

    companion object {
        /**
         * A single horizontal ellipsis character.
         */
        val ELLIPSIS = charArrayOf('\u2026').joinToString("")
    }
}
