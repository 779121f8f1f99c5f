/*
 * Shows a count in the live center, colouring the number and the following "+" with a theme
 * colour, and widens the view as the count gains digits. animateIn and animateOut fade the count
 * view's alpha. Once animateOut has started, updateCount only stores the value in pendingCount,
 * and bind applies that stored value later. Both the width and the highlight end depend on
 * digitCount, which updateCount keeps equal to the digit count of the last value it drew.
 */
package app.ui

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.animation.addListener

import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams

import kotlin.math.max
import kotlin.math.min

import online.lihon.tiktok.R

class ColdStartState(view: View) : BaseCenterItem(ItemType5.COLD_START, 1) {
    val countView: View? = view.findViewById(R.id.zp6)
    val labelView: View? = view.findViewById(R.id.zp7)
    val countText: StyledTextView? = view.findViewById(R.id.zp8)
    val highlightColor: Int = ResourceUtils.getAttrColor(R.attr.c88, view.context)
    val countTemplate: String = ResourceUtils.getString(2131845889)
    val digitWidthMode: Int = FeatureFlags52.widthMode
    /**
     * Created only when digitWidthMode is negative; its base is 92dp minus 8dp, so a one-digit
     * count gets 92dp and a two-digit count gets 100dp.
     */
    val lazyWidthDp =
        if (digitWidthMode < 0) LazyFactory.create { ResourceUtils.dp2px(92.0f).toInt() - ResourceUtils.dp2px(8.0f).toInt() } else null
    var cachedMinWidth: Int? = null

    /**
     * Starts at 1, so a first single-digit count leaves the minimum width unchanged.
     */
    var digitCount = 1
    var pendingCount = 0L
    var animating = false

    override fun getView(): View? = countView
    override fun getDisplayOrder(): Int = 75
    override fun getLegacyType(): Int = 2

    override fun animateIn() {
        val dur = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        countView?.let { ViewUtils.setViewVisibility(0, it) }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = dur
            addUpdateListener { countView?.alpha = it.animatedValue as Float }
            start()
        }
    }

    override fun animateOut(onDone: () -> Unit) {
        val dur = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        // Stays true from here on, which routes later updateCount calls into pendingCount.
        animating = true
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = dur
            addUpdateListener { countView?.alpha = it.animatedValue as Float }
            addListener(onEnd = { onDone() })
            start()
        }
    }

    override fun cancelPending() {
    }

    /**
     * Only a ViolationState can take this item's slot.
     */
    override fun canReplace(other: BaseCenterItem): Boolean = other is ViolationState

    override fun bind(cz: ConstraintSetBuilder) {
        super.bind(cz)
        updateCount(pendingCount)
    }

    fun updateCount(count: Long) {
        if (count < 0L) return
        // While the fade-out runs, the value is only kept for bind to apply later.
        if (animating) { pendingCount = count; return }

        val digits = count.toString().length
        if (digits != digitCount) {
            countView?.let { view ->
                val baseWidth = if (digitWidthMode < 0) {
                    lazyWidthDp!!.value
                } else {
                    cachedMinWidth ?: (ResourceUtils.dp2px(92.0f).toInt().also { cachedMinWidth = it })
                }
                // Example with a non-negative mode and count 345: 92dp + 3 × 8dp = 116dp. With a
                // negative mode the base is 84dp, giving 108dp.
                val newMinWidth = baseWidth + ResourceUtils.dp2px(8.0f).toInt() * digits
                view.setMinimumWidth(newMinWidth)
                view.requestLayout()
            }
            digitCount = digits
        }

        val fullText = countTemplate.replace("{num}", count.toString(), false)
        val span = SpannableString(fullText)
        val highlightSpan = ForegroundColorSpan(highlightColor)
        val idx = fullText.indexOf(count.toString())
        val plusIdx = fullText.indexOf("+")
        Logger13.log("LiveColdStartState", "find $count: $idx, $digitCount")
        // The highlight covers both the number and the "+". For the text "Top 12+", idx=4 and
        // plusIdx=6, so start=4 and end=max(6,7)=7. If either is missing, start is -1 and neither
        // the span nor the text is applied.
        val start = min(idx, plusIdx)
        val end = max(idx + digitCount, plusIdx + 1)
        if (start >= 0 && end <= span.length) {
            try {
                span.setSpan(highlightSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (ignored: Throwable) {
            }
            countText?.text = span
        }
    }
}
