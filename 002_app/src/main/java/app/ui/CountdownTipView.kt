/*
 * Shows a countdown tip beside an icon: a title with the remaining time, an optional description
 * and a background that grows and shrinks. show() fills in the text and posts the entry work to
 * the title view. animateShow() works out the target background width from the measured text, then
 * runs the scale animation and the width animation together or one after the other. dismiss() runs
 * the width animation back down to 50dp or simply hides the view. The showing flag, the three
 * animator fields and forceStyle are shared by these paths. clearAnimation() cancels all animators
 * at once.
 */
package app.ui

import Y.AAListenerS334S0100000_23_I1
import Y.AAListenerS44S0210000_23_I1
import Y.ARunnableS12S0210000_23_I1
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

/**
 * A ConstraintLayout holding the tip; icon and overlayView are outside views that are only
 * animated here, never added as children.
 */
class CountdownTipView(icon: SmartImageView, overlayView: View?, context: Context, forceStyleArg: Boolean, featureFlags: Int)
    : ConstraintLayout(context, null, 0) {
    private val flags = FeatureFlags52.mode
    private val iconView: View = icon
    private val overlayView: View? = overlayView
    /**
     * Picks the starting state once: ESTIMATING when ExperimentUtils3 is enabled, else
     * UPDATE_REMAIN_TIME; updateTitle and setDesc branch on it.
     */
    private var timeState = if (ExperimentUtils3.isEnabled())
        RemainTimeState.ESTIMATING
    else
        RemainTimeState.UPDATE_REMAIN_TIME
    // Bit 0x20 of featureFlags replaces the passed style flag with false
    private val forceStyleFlag = if (featureFlags and 0x20 != 0) {
        false
    } else {
        forceStyleArg
    }
    private val forceStyleLazy = if (flags < 0)
        lazy { FeatureFlags100.isEnabled() || forceStyleFlag }
    else
        null
    private var cachedForceStyle: Boolean? = null
    /**
     * Both branches work out FeatureFlags100.isEnabled() || forceStyleFlag once and then reuse it,
     * through the lazy when flags < 0 or through cachedForceStyle otherwise. This keeps init,
     * updateTitle and animateShow agreeing on the style.
     */
    private val forceStyle: Boolean
        get() = if (flags < 0) (forceStyleLazy?.value as Boolean) else (cachedForceStyle
            ?: (FeatureFlags100.isEnabled() || forceStyleFlag).also { cachedForceStyle = it })
    private var desc = ""
    private val barContainerLazy = lazy { findViewById<View>(R.id.y2g) }
    private val barContainer: View inline get() = barContainerLazy.value
    private val textContainerLazy = lazy { findViewById<View>(R.id.yb1) }
    private val textContainer: View inline get() = textContainerLazy.value
    private val bgViewLazy = lazy { findViewById<View>(R.id.eud) }
    val bgView: View get() = bgViewLazy.value
    private val tvTitleLazy = lazy { findViewById<TuxTextView>(R.id.yrq) }
    val tvTitle: TuxTextView get() = tvTitleLazy.value
    /**
     * Set only in the forced style, so in the other style every descSwitcher?. call does nothing,
     * while desc is still recorded.
     */
    private var descSwitcher: TextSwitcher? = null
    /**
     * Set as soon as show() starts, before the posted entry work runs, so isShowing() is true
     * while the view is still hidden.
     */
    private var showing = false
    private var widthAnimator: ValueAnimator? = null
    private var scaleAnimator: AnimatorSet? = null
    private var sequenceAnimator: AnimatorSet? = null
    /**
     * Makes the next entering animateShow start from 50dp rather than the measured bar width; it
     * is cleared once used.
     */
    private var pendingSlide = false

    init {
        // Inflates the layout into this view and hides it; the lazy child lookups below only work
        // after this call.
        ViewUtils.inflate(R.layout.wn, ViewUtils.getLayoutInflater(context), this)
        ProgressAnimUtils.setVisible(this, false)
        if (forceStyle) {
            val switcher = findViewById<TextSwitcher>(R.id.yro)
            switcher.setFactory(TextViewFactory(switcher))
            switcher.setAnimateFirstView(false)
            descSwitcher = switcher
            ProgressAnimUtils.setVisible(switcher, true)
            tvTitle.setMaxLines(1)
            // Forced style: the description goes into a TextSwitcher with no animation on the
            // first text, the title keeps one line, and the tip is at least 152dp wide.
            setMinWidth(MathUtils.roundToInt(DimenUtils.dpToPx(152)))
        } else {
            // Plain style: the tip is capped at 90% of the screen width, and the title loses the
            // text container's end margin and its own start margin. For example, on a 1080px
            // screen the cap is 972px, and with margins of 16px and 8px the title gets 948px over
            // at most two ellipsized lines.
            setMaxWidth((ScreenUtils5.getScreenWidth() * 0.9f).toInt())
            val textContainerEnd = (textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val titleStart = (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            tvTitle.setMaxWidth(maxWidth - textContainerEnd - titleStart)
            tvTitle.setMaxLines(2)
            tvTitle.setEllipsize(TextUtils.TruncateAt.END)
        }
    }

    /**
     * Returns false so touches are not consumed here.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean = false

    /**
     * Besides the view animation, cancels all three animators and resets showing; visibility is
     * left as it is.
     */
    override fun clearAnimation() {
        super.clearAnimation()
        widthAnimator?.cancel()
        scaleAnimator?.cancel()
        sequenceAnimator?.cancel()
        showing = false
    }

    /**
     * The value is written to marginStart unchanged, on the title and on the switcher alike.
     */
    fun setTextStartPadding(startDp: Int) {
        (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let {
                it.marginStart = startDp
                ViewUtils.setLayoutParams(tvTitle, it)
            }
        (findViewById<View>(R.id.yro).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = startDp
            ViewUtils.setLayoutParams(findViewById<View>(R.id.yro), it)
        }
    }

    /**
     * True while show() is pending (showing) or once the view is visible.
     */
    fun isShowing(): Boolean {
        return showing || visibility == View.VISIBLE
    }

    /**
     * Builds the title text from timeState: remaining-time plurals in the UPDATE_REMAIN_TIME and
     * TIME_OUT states, a fixed string while ESTIMATING, and an exception for any other state.
     */
    fun updateTitle(remainingTime: Long) {
        val str = when (timeState) {
            RemainTimeState.UPDATE_REMAIN_TIME, RemainTimeState.TIME_OUT -> {
                if (forceStyle) {
                    TimeFormatter4.formatRemainTime(
                        if (ExperimentUtils3.isEnabled()) R.plurals.g8 else R.plurals.g9,
                        R.plurals.g_, remainingTime, context
                    )
                } else {
                    val text = TimeFormatter4.formatRemainTime(
                        R.plurals.g1,
                        R.plurals.g0,
                        remainingTime,
                        context
                    )
                    val textPaint = tvTitle.getPaint()
                    val textWidth = textPaint.measureText(text)
                    // For example, on a 1080px screen the limit is 432px. A 600px text gets split
                    // and each word is tested alone: it joins line1 while line1 plus the word
                    // measures no more than 300px, and otherwise goes to line2. measureTextWidth
                    // halves the width at the same limit to match.
                    if (textWidth < ScreenUtils5.getScreenWidth() * 0.4) {
                        text
                    } else {
                        // Too wide for one line: split the words into two lines of about half the width
                        val textHalfWidth = textWidth / 2
                        val line1 = StringBuilder()
                        val line2 = StringBuilder()
                        text.split(" ").forEach {
                            val line1Text = "$line1 $it"
                            if (textPaint.measureText(line1Text) <= textHalfWidth) {
                                if (line1.isNotEmpty())
                                    line1.append(" ")
                                line1.append(it)
                            } else {
                                if (line2.isNotEmpty())
                                    line2.append(" ")
                                line2.append(it)
                            }
                        }
                        "$line1\n$line2"
                    }
                }
            }
            RemainTimeState.ESTIMATING -> {
                context.resources.getString(R.string.dcs)
            }
            else -> throw UnknownStateException()
        }
        tvTitle.setText(str)
        tvTitle.requestLayout()
    }

    /**
     * Mode 1 fixes the background at 50dp and detaches its start. Mode 3 freezes it at its current
     * measured width, also detached. Any other value reapplies the params unchanged.
     */
    fun applyBgMode(mode: Int) {
        (bgView.layoutParams as ConstraintLayout.LayoutParams).let {
            when (mode) {
                1 -> {
                    it.width = MathUtils.roundToInt(DimenUtils.dpToPx(50))
                    it.startToStart = ConstraintLayout.LayoutParams.UNSET
                }
                2 -> {
                    // Width 0 with a start-to-parent constraint lets ConstraintLayout stretch the
                    // background between its constraints. The gradient shaders set by
                    // applyTextGradient are dropped from the title and from both switcher
                    // children, so their text draws in the plain paint color again.
                    it.width = 0
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    tvTitle.getPaint().shader = null
                    tvTitle.invalidate()
                    val tuxTextViewTemp = descSwitcher?.currentView as? TuxTextView?
                    tuxTextViewTemp?.getPaint()?.shader = null
                    tuxTextViewTemp?.invalidate()
                    val tuxTextViewNext = descSwitcher?.nextView as? TuxTextView?
                    tuxTextViewNext?.getPaint()?.shader = null
                    tuxTextViewNext?.invalidate()
                }
                3 -> {
                    it.width = bgView.measuredWidth
                    it.startToStart = ConstraintLayout.LayoutParams.UNSET
                }
            }
            ViewUtils.setLayoutParams(bgView, it)
        }
    }

    /**
     * Sets the background width directly; the bar container's layout is requested so the new width
     * is laid out.
     */
    fun setBgWidth(width: Int) {
        (bgView.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.width = width
            ViewUtils.setLayoutParams(bgView, it)
        }
        barContainer.requestLayout()
    }

    /**
     * Skips a message equal to the stored one. While ESTIMATING the switcher shows a fixed string
     * whatever the message is. An empty message is stored but leaves the switcher's text as it
     * was, so clearDesc() only resets the stored value, and the next identical message is then no
     * longer skipped.
     */
    fun setDesc(message: String) {
        if (desc == message) {
            return
        }
        desc = message
        if (timeState == RemainTimeState.ESTIMATING) {
            descSwitcher?.setText(context.getString(R.string.dct))
            descSwitcher?.requestLayout()
            return
        }
        if (message.isNotEmpty()) {
            descSwitcher?.setText(message)
            descSwitcher?.requestLayout()
        }
    }

    fun clearDesc() {
        setDesc("")
    }

    fun setDescWithoutAnimation(desc: String) {
        if (this.desc == desc) {
            return
        }
        this.desc = desc
        if (desc.isEmpty()) {
            return
        }
        // The animations are removed around setText so the TextSwitcher swaps its text without a
        // transition, then put back for later setDesc calls.
        val switcher = descSwitcher ?: return
        val inAnim = switcher.inAnimation
        val outAnim = switcher.outAnimation
        switcher.inAnimation = null
        switcher.outAnimation = null
        switcher.setText(desc)
        switcher.inAnimation = inAnim
        switcher.outAnimation = outAnim
        switcher.requestLayout()
    }

    fun setRemainTimeTitle(str: String) {
        tvTitle.setText(str)
        tvTitle.requestLayout()
    }

    /**
     * Cancels any running scale set and builds a new one. On enter, the icon shrinks to 0.3 and
     * fades out over 300ms while the overlay and background grow from 0 to full size over 400ms.
     * On exit, the background fades in 150ms and shrinks in 200ms, the overlay shrinks and fades
     * in 200ms, and the icon grows back over 500ms. onFinish is hooked to the whole set, so it
     * waits for the longest animator.
     */
    fun playScaleAnimation(onFinish: () -> Unit, isEnter: Boolean) {
        scaleAnimator?.cancel()
        scaleAnimator = AnimatorSet()
        if (isEnter) {
            val scaleXAnim = ObjectAnimator.ofFloat(iconView, "scaleX", 1f, 0.3f).apply {
                duration = 300L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val scaleYAnim = ObjectAnimator.ofFloat(iconView, "scaleY", 1f, 0.3f).apply {
                duration = 300L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val alphaAnim = ObjectAnimator.ofFloat(iconView, "alpha", 1f, 0f).apply {
                duration = 300L
                interpolator = LinearInterpolator()
            }
            // The overlay is reset to opaque and zero scale before its grow animation is built, so
            // it starts from nothing.
            overlayView?.also {
                ViewUtils.setAlpha(it, 1.0f)
                ViewUtils.setScaleX(it, 0.0f)
                ViewUtils.setScaleY(it, 0.0f)
            }
            val overlayScaleXAnim = ObjectAnimator.ofFloat(overlayView, "scaleX", 0f, 1f).apply {
                duration = 400L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val overlayScaleYAnim = ObjectAnimator.ofFloat(overlayView, "scaleY", 0f, 1f).apply {
                duration = 400L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            ViewUtils.setAlpha(bgView, 1.0f)
            val bgScaleXAnim = ObjectAnimator.ofFloat(bgView, "scaleX", 0f, 1f).apply {
                duration = 400L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val bgScaleYAnim = ObjectAnimator.ofFloat(bgView, "scaleY", 0f, 1f).apply {
                duration = 400L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            scaleAnimator?.playTogether(scaleXAnim, scaleYAnim, alphaAnim, overlayScaleXAnim, overlayScaleYAnim, bgScaleXAnim, bgScaleYAnim)
        } else {
            val overlayScaleXAnim = ObjectAnimator.ofFloat(overlayView, "scaleX", 1f, 0f).apply {
                duration = 200L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val overlayScaleYAnim = ObjectAnimator.ofFloat(overlayView, "scaleY", 1f, 0f).apply {
                duration = 200L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val overlayAlphaAnim = ObjectAnimator.ofFloat(overlayView, "alpha", 1f, 0f).apply {
                duration = 200L
                interpolator = LinearInterpolator()
            }
            ViewUtils.setAlpha(iconView, 1.0f)
            val scaleXAnim = ObjectAnimator.ofFloat(iconView, "scaleX", 0f, 1f).apply {
                duration = 500L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val scaleYAnim = ObjectAnimator.ofFloat(iconView, "scaleY", 0f, 1f).apply {
                duration = 500L
                interpolator = InterpolatorFactory.iconScaleInterpolator()
            }
            val bgScaleXAnim = ObjectAnimator.ofFloat(bgView, "scaleX", 1f, 0f).apply {
                duration = 200L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val bgScaleYAnim = ObjectAnimator.ofFloat(bgView, "scaleY", 1f, 0f).apply {
                duration = 200L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            val bgAlphaAnim = ObjectAnimator.ofFloat(bgView, "alpha", 1f, 0f).apply {
                duration = 150L
                interpolator = LinearInterpolator()
            }
            scaleAnimator?.playTogether(bgAlphaAnim, bgScaleXAnim, bgScaleYAnim,
                overlayScaleXAnim, overlayScaleYAnim, overlayAlphaAnim, scaleXAnim, scaleYAnim)
        }
        scaleAnimator?.addListener(AAListenerS334S0100000_23_I1(onFinish, 8))
        scaleAnimator?.start()
    }

    /**
     * When nothing is showing, onFinish runs at once. With expand the tip shrinks back through
     * animateShow(isEnter = false) and showing is cleared in its callback; otherwise it is hidden
     * at once.
     */
    fun dismiss(expand: Boolean, withScale: Boolean = true, onFinish: (() -> Unit)? = null) {
        if (!isShowing()) {
            onFinish?.invoke()
            showing = false
            return
        }
        if (visibility == View.VISIBLE || showing) {
            if (expand) {
                animateShow({
                    onFinish?.invoke()
                    showing = false
                }, false, withScale = withScale)
            } else {
                ProgressAnimUtils.setVisible(this, false)
                onFinish?.invoke()
                showing = false
            }
        }
    }

    /**
     * When already showing, only onFinish is called and the text is left untouched. Otherwise
     * showing is set first, then the description and title are filled in; a given remainingTitle
     * takes the place of the time-based one. The rest is posted to the title view, so it runs
     * later on the UI thread after this call returns.
     */
    fun show(expand: Boolean, desc: String, remainingTime: Long, remainingTitle: String? = null,
             onFinish: (() -> Unit)? = null) {
        if (isShowing()) {
            onFinish?.invoke()
        } else {
            showing = true
            setDesc(desc)
            remainingTitle?.let { setRemainTimeTitle(it) } ?: updateTitle(remainingTime)
            HandlerHook.viewPost(tvTitle, ARunnableS12S0210000_23_I1(this, onFinish, expand, 2))
        }
    }

    /**
     * In the forced style this measures tvTitle's own text, whatever view and text are passed. In
     * the plain style a text at or above 40% of the screen width counts as half its width,
     * matching the two-line split in updateTitle.
     */
    fun measureTextWidth(textView: TuxTextView, text: String): Float {
        return if (forceStyle) {
            tvTitle.getPaint().measureText(tvTitle.text.toString())
        } else {
            val textWidth = textView.getPaint().measureText(text)
            if (textWidth < ScreenUtils5.getScreenWidth() * 0.4) textWidth else textWidth / 2
        }
    }

    fun createWidthAnimator(startWidth: Float, endWidth: Float,
                            isEnter: Boolean): ValueAnimator {
        // This local shadows the widthAnimator field, so callers store the result themselves.
        var widthAnimator: ValueAnimator
        if (isEnter) {
            widthAnimator = ValueAnimator.ofFloat(startWidth, endWidth).also {
                it.duration = 400L
            }
            widthAnimator.addListener(AAListenerS334S0100000_23_I1(this, 12))
            widthAnimator.addListener(AAListenerS334S0100000_23_I1(this, 11))
        } else {
            widthAnimator = ValueAnimator.ofFloat(startWidth, endWidth).also {
                it.duration = 200L
            }
            widthAnimator.addListener(AAListenerS334S0100000_23_I1(this, 10))
        }
        widthAnimator.interpolator = InterpolatorFactory.defaultInterpolator()
        // Each animator gets its own fresh pair of FloatRef holders, shared only with its update
        // listener.
        val gradientStart = FloatRef()
        val gradientEnd = FloatRef()
        widthAnimator.addUpdateListener(GradientUpdateListener(this, gradientStart, gradientEnd))
        return widthAnimator
    }

    /**
     * Cancels the previous sequence and width animators and makes the view visible before building
     * new ones, so a second call restarts from the current layout.
     */
    fun animateShow(onFinish: () -> Unit, isEnter: Boolean, withScale: Boolean) {
        sequenceAnimator?.cancel()
        sequenceAnimator = AnimatorSet()
        widthAnimator?.cancel()
        ProgressAnimUtils.setVisible(this, true)

        val isStartFromPendingSlide = isEnter && pendingSlide
        if (isStartFromPendingSlide) {
            pendingSlide = false
        }

        val endWidthRef = IntRef()
        // For example, with a 300px measured bar and a 12px background end margin, the start width
        // is 288px. After a pending slide it is instead 50dp minus those 12px.
        val startWidth = if (isStartFromPendingSlide) {
            MathUtils.roundToInt(DimenUtils.dpToPx(50)) -
                    ((bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        } else {
            barContainer.measuredWidth -
                    ((bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        }
        endWidthRef.element = startWidth

        // On enter the target width is the largest of the start width, the title width and the
        // current description width. Each text width includes its own margins and the text
        // container's margins, less the background's end margin. The same widths size the text
        // gradients.
        if (isEnter) {
            val title = tvTitle
            val titleText = title.text.toString()
            val titleWidth = measureTextWidth(title, titleText) +
                    ((title.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                    ((title.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
            applyTextGradient(title, titleWidth, R.attr.a00)
            endWidthRef.element = maxOf(endWidthRef.element,
                titleWidth.toInt() +
                        ((textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                        ((textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) -
                        ((bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0))

            val currentView = descSwitcher?.currentView
            if (currentView is TuxTextView) {
                val text = currentView.text.toString()
                val textWidth = measureTextWidth(currentView, text) +
                        ((currentView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                        ((currentView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                applyTextGradient(currentView, textWidth, R.attr.a03)
                endWidthRef.element = maxOf(endWidthRef.element,
                    textWidth.toInt() +
                            ((textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                            ((textContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) -
                            ((bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0))
            }
            // Without scaling the overlay is shown at full size and the icon hidden straight away,
            // since playScaleAnimation will not do it.
            if (!withScale) {
                overlayView?.also {
                    ViewUtils.setAlpha(it, 1.0f)
                    ViewUtils.setScaleX(it, 1.0f)
                    ViewUtils.setScaleY(it, 1.0f)
                }
                ViewUtils.setAlpha(iconView, 0.0f)
            }

            // Plain style: the target width is capped at maxWidth less the background end margin.
            // With scaling, the width animation starts only when the scale set finishes, and it
            // reads endWidthRef at that moment.
            if (!forceStyle) {
                endWidthRef.element = minOf(endWidthRef.element,
                    maxWidth - ((bgView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0))
                if (withScale) {
                    playScaleAnimation({ startWidthAnimation(this, endWidthRef, onFinish) }, true)
                    return
                }
                ViewUtils.setAlpha(bgView, 1.0f)
                startWidthAnimation(this, endWidthRef, onFinish)
                return
            }

            // Forced style: the background is put at full scale, faded in over 150ms, then widened
            // from 50dp. onFinish is hooked to the sequence, so it runs after both steps.
            ViewUtils.setScaleX(bgView, 1.0f)
            ViewUtils.setScaleY(bgView, 1.0f)
            val alphaAnim = ObjectAnimator.ofFloat(bgView, "alpha", 0f, 1f).apply {
                duration = 150L
                interpolator = InterpolatorFactory.defaultInterpolator()
            }
            widthAnimator = createWidthAnimator(DimenUtils.dpToPx(50), endWidthRef.element.toFloat(), true)
            sequenceAnimator?.addListener(AAListenerS334S0100000_23_I1(onFinish, 13))
            sequenceAnimator?.playSequentially(alphaAnim, widthAnimator)
            sequenceAnimator?.start()
        } else {
            // Exit: the width shrinks from the start width to 50dp over 200ms, and the listener
            // receives withScale and onFinish for the steps after the shrink.
            val widthAnim = createWidthAnimator(startWidth.toFloat(), DimenUtils.dpToPx(50), false)
            widthAnimator = widthAnim
            widthAnim.addListener(AAListenerS44S0210000_23_I1(this, withScale, onFinish, 1))
            sequenceAnimator?.playTogether(widthAnimator)
            sequenceAnimator?.start()
        }
    }

    companion object {
        @JvmStatic
        fun applyTextGradient(tuxTextView: TuxTextView, width: Float, endColorRes: Int) {
            val startColor = AttrResolver.resolveColor(R.attr.v1, tuxTextView.context)?.toInt() ?: 0
            val gradient = LinearGradient(0f, 0f, width, 0f,
                intArrayOf(startColor, startColor,
                    AttrResolver.resolveColor(endColorRes, tuxTextView.context)?.toInt() ?: 0,
                    AttrResolver.resolveColor(endColorRes, tuxTextView.context)?.toInt() ?: 0),
                floatArrayOf(0f, width / tuxTextView.width, width / tuxTextView.width, 1f),
                Shader.TileMode.CLAMP)
            tuxTextView.getPaint().shader = gradient
        }

        @JvmStatic
        fun show(view: CountdownTipView, isEnter: Boolean, desc: String, remainingTime: Long,
                 remainingTitle: String? = null, onFinish: (() -> Unit)? = null) {
            view.show(isEnter, desc, remainingTime, remainingTitle, onFinish)
        }

        @JvmStatic
        fun dismiss(view: CountdownTipView, isEnter: Boolean, withScale: Boolean = true,
                    onFinish: (() -> Unit)? = null) {
            view.dismiss(isEnter, withScale, onFinish)
        }

        @JvmStatic
        fun startWidthAnimation(view: CountdownTipView, endWidthRef: IntRef,
                                onFinish: () -> Unit) {
            val widthAnim = view.createWidthAnimator(DimenUtils.dpToPx(50), endWidthRef.element.toFloat(), true)
            view.widthAnimator = widthAnim
            widthAnim.addListener(AAListenerS334S0100000_23_I1(onFinish, 9))
            view.widthAnimator?.start()
        }
    }
}
