/*
 * Shows a counter or caller text in a center slot, with the same fade, animating flag and
 * digit-based minimum width as PreviewWatchItem. bind re-renders from the stored count and
 * highlightText through updateText. updateText ignores negative counts and only stores the count
 * while animating. Otherwise it highlights either the bracketed keyword of the text or the number
 * and "+" in a template filled with the count. The constructor's delay sets how long after
 * animateIn the animating flag stays set.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import online.lihon.tiktok.R

/**
 * WhiteBoxTextItem — text display with a highlighted part.
 *
 * A part of [highlightText] wrapped in brackets is moved to the end and
 * highlighted; without text, a template with the count is shown.
 */
class WhiteBoxTextItem(
    count: Long,
    delay: Long,
    rootView: View,
    highlightText: String,
) : BaseCenterItem(
    type = ItemType5.WHITE_BOX_2,
    priority = 1,
) {
    // ── Fields ───────────────────────────────────────────────────────────
    var cachedMinWidth: Int? = null
    var animating: Boolean = false
    val widthMode = FeatureFlags52.minWidthMode
    val delayMillis: Long = delay

    // Digit count cache — only update minWidth when digit count changes
    var lastDigitCount: Int = 1

    val lazyMinWidth: LazyValue<Int>? = if (widthMode < 0) {
        LazyFactory.of { ResourceUtils.dpToPx(92.0F).toInt() }
    } else {
        null
    }

    var count: Long = count
    val highlightText: String = highlightText

    // Views
    val widthView: View? = rootView.findViewById(R.id.zp6)
    val secondaryView: View? = rootView.findViewById(R.id.zp7)
    val textView: StyledTextView? = rootView.findViewById(R.id.zp8)

    // Highlight color cached (static resource)
    val highlightColor = ResourceUtils.getAttrColor(R.attr.c88, rootView.context)
    /**
     * Read once at construction; "{num}" in it is replaced by the count on every render.
     */
    val template: String = ResourceUtils.getString(2131845889)

    // ── BaseCenterItem overrides ─────────────────────────────────────────

    override fun anchor(): View? = widthView

    override fun getDisplayOrder(): Int = 75
    override fun getSizeTier(): Int = 2

    override fun animateOut(onEnd: () -> Unit) {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        animating = true
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.setDuration(duration)
        animator.addUpdateListener { a ->
            widthView?.alpha = a.animatedValue as Float
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        animator.start()
    }

    override fun animateIn() {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        widthView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.setDuration(duration)
        animator.addUpdateListener { a ->
            widthView?.alpha = a.animatedValue as Float
        }
        animator.start()

        MainHandler2.postDelayed({ animating = false }, delayMillis)
    }

    override fun bind(cz: ConstraintSetBuilder) {
        super.bind(cz)
        // Always uses the constructor's highlightText, so text passed to a later updateText is not
        // kept.
        updateText(count, highlightText)
    }

    override fun cancelPending() {}

    override fun canReplace(other: BaseCenterItem): Boolean =
        other is ViolationState

    // ── Public update ────────────────────────────────────────────────────

    /** Update the counter and text. */
    fun updateText(
        count: Long,
        text: String,
    ) {
        if (count < 0L) return

        // During animation: keep the count only
        if (animating) {
            this.count = count
            return
        }

        // Update minWidth only when digit count changes
        val digitCount = count.toString().length
        // Same rule as PreviewWatchItem: for example going from 99 to 100 widens the anchor to 92
        // dp + 3 × 8 dp.
        if (digitCount != lastDigitCount) {
            widthView?.let { v ->
                val baseMinWidth: Int = if (widthMode < 0) {
                    lazyMinWidth!!.value
                } else {
                    cachedMinWidth ?: ResourceUtils.dpToPx(92.0F)
                        .toInt()
                        .also { cachedMinWidth = it }
                }
                v.minimumWidth =
                    baseMinWidth + ResourceUtils.dpToPx(8.0F).toInt() * digitCount
                v.requestLayout()
            }
            lastDigitCount = digitCount
        }

        val colorSpan = ForegroundColorSpan(highlightColor)
        var spannable: SpannableString? = null

        if (TextChecks.isNotEmpty(text)) {
            // Parse [bracket] markers → keyword moved to the end and highlighted
            try {
                // Text lacking either bracket is shown as is, with no highlight.
                if (!text.contains('[') || !text.contains(']')) {
                    spannable = SpannableString(text)
                } else {
                    // Takes the text between the first '[' and the first ']'. If ']' comes first,
                    // substring throws, the outer catch leaves spannable null, and null is set as
                    // the text.
                    val keyword = text.substring(text.indexOf('[') + 1, text.indexOf(']'))
                    // For example "Get [gift] now" becomes "Get  now" + "gift" = "Get  nowgift",
                    // and the span below covers 8 to 12.
                    val moved = "${text.replace("[$keyword]", "", false)}$keyword"
                    spannable = SpannableString(moved)
                    // indexOf finds the first match, so a keyword that also occurs earlier in the
                    // text highlights that earlier copy.
                    val start = moved.indexOf(keyword)
                    val end = moved.indexOf(keyword) + keyword.length
                    try {
                        spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            spannable = SpannableString(template.replace("{num}", count.toString(), false))
            val countIndex = spannable.indexOf(count.toString())
            val plusIndex = spannable.indexOf("+")
            LiveLog.log("LiveWhiteBoxState", "find $count: $countIndex, $lastDigitCount")
            // Highlight the number together with the "+" sign
            val start = minOf(countIndex, plusIndex)
            val end = maxOf(countIndex + lastDigitCount, plusIndex + 1)
            // A missing "+" or number makes start -1, so the method returns and the text view
            // keeps its old text.
            if (start < 0 || end > spannable.length) {
                return
            }
            try {
                spannable.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }

        textView?.text = spannable
    }
}
