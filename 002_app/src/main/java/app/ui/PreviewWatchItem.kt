/*
 * Shows a preview viewer count whose anchor view widens with the number of digits. bind formats
 * the count through a plural resource, highlights the digits and sets the text. animateOut sets
 * animating, animateIn clears it ten seconds later, and bind changes no view while it is set.
 * Unlike AnimatedCenterItem, animateOut only fades alpha and never sets GONE, and cancelPending
 * removes nothing.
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
 * PreviewWatchItem — shows the preview viewer count.
 */
class PreviewWatchItem(
    viewerCount: Long,
    rootView: View,
) : BaseCenterItem(
    type = ItemType5.PREVIEW_WATCH,
    priority = 6,
) {
    // ── Fields ───────────────────────────────────────────────────────────
    var cachedMinWidth: Int? = null
    /**
     * True from animateOut until delayMillis after the next animateIn; bind skips all text and
     * width updates meanwhile.
     */
    var animating: Boolean = false
    val widthMode = FeatureFlags52.minWidthMode
    val delayMillis: Long = 10000L

    // Digit count cache — only update minWidth when digit count changes
    var lastDigitCount: Int = 1

    /**
     * Built only when widthMode is negative; otherwise bind computes the same 92 dp width once
     * into cachedMinWidth.
     */
    val lazyMinWidth: LazyValue<Int>? = if (widthMode < 0) {
        LazyFactory.of { ResourceUtils.dpToPx(92.0F).toInt() }
    } else {
        null
    }

    var viewerCount: Long = viewerCount

    // Views
    val widthView: View? = rootView.findViewById(R.id.stg)
    val secondaryView: View? = rootView.findViewById(R.id.sti)
    val textView: StyledTextView? = rootView.findViewById(R.id.stj)

    // Highlight color cached (static resource)
    val highlightColor = ResourceUtils.getAttrColor(R.attr.c88, rootView.context)

    override fun anchor(): View? = widthView
    override fun getDisplayOrder(): Int = 75
    override fun getEventParams(event: String): Map<String, String> =
        mapOf("preview_viewer_cnt" to viewerCount.toString())

    /**
     * Tier 2, against 1 for AnimatedCenterItem.
     */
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

        // Each call posts its own reset, and cancelPending does nothing, so the reset still fires
        // if the item is animated out again within the 10000 ms.
        MainHandler2.postDelayed({ animating = false }, delayMillis)
    }

    override fun bind(cz: ConstraintSetBuilder) {
        super.bind(cz)

        val count = viewerCount
        if (count >= 0L) {
            if (animating) {
                viewerCount = count
            } else {
                // Update minWidth only when digit count changes
                val digitCount = count.toString().length
                // lastDigitCount starts at 1, so a first count of 0 to 9 keeps the layout's
                // minimum width; for example 1234 has 4 digits and gives 92 dp + 4 × 8 dp, each
                // part rounded to pixels.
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

                val viewerCountInt = count.toInt()
                val spannable = SpannableString(
                    ResourceUtils.getQuantityString(2131755985, viewerCountInt, viewerCountInt),
                )
                val colorSpan = ForegroundColorSpan(highlightColor)
                // If the formatted string does not contain the plain digits, the index is -1 and
                // the text view keeps its old text.
                val viewerCountIndex = spannable.indexOf(count.toString())

                LiveLog.log("LiveWhiteBoxState", "find $count: $viewerCountIndex, $lastDigitCount")
                // lastDigitCount was just updated above, so it equals the digit count of count;
                // for example "1234" found at index 0 spans 0 to 4.
                val endIndex = lastDigitCount + viewerCountIndex

                // Highlight the number inside the formatted text
                if (viewerCountIndex >= 0 && endIndex <= spannable.length) {
                    try {
                        spannable.setSpan(colorSpan, viewerCountIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                    textView?.text = spannable
                }
            }
        }
    }

    /**
     * No delayed work is removed, including the animating reset posted by animateIn.
     */
    override fun cancelPending() {}

    override fun canReplace(other: BaseCenterItem): Boolean =
        other is ViolationState
}
