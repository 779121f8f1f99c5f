package app.ui

import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS10S2400000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1

/**
 * Tag view with a pair of text labels that are sized to fit and swapped with animations.
 */
abstract class TextPairTagBase(type: Int, group: ViewGroup) : TagBaseView(group, type) {
    val iconLazy = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(253))

    val titleLazy = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(250))

    companion object {
        @JvmStatic
        fun formatBadgeCount(count: Long): String = if (count > 999) {
            "999+\u00a0\u00a0"
        } else {
            buildString {
                append(count)
                append("\u00a0\u00a0")
            }
        }

        @JvmStatic
        fun buildFadeAnimator(view: TuxTextView): AnimatorSet {
            ViewUtils.applyVisibility(view, View.VISIBLE)
            ViewUtils.applyAlpha(view, 0f)
            val fadeIn = TextSlideAnimators.fadeInAnimator(view, null, 14)
            val fadeScale = TextSlideAnimators.scaleInAnimator(view, null, 14)
            return AnimatorSet().apply { play(fadeIn).with(fadeScale) }
        }
    }

    /**
     * Sets the text pair layout without animation, adjusting text size to fit available width.
     *
     * @param container Container view group.
     * @param originalText Text view showing [inText], ellipsized at the end.
     * @param replacedText Text view showing [outText].
     * @param inText Text for [originalText].
     * @param outText Text for [replacedText].
     * @param labelWidth Available width for the text labels.
     */
    fun setTextPair(
        container: ViewGroup,
        originalText: TuxTextView,
        replacedText: TuxTextView,
        inText: String,
        outText: String,
        labelWidth: Float,
        textPadding: Int,
        startMargin: Int,
    ) {
        val result = TextLayoutCalcB.measurePair(hostContext, labelWidth, originalText, replacedText, inText, outText)
        val fontSize = result.first
        originalText.LJJJJL(fontSize)
        replacedText.LJJJJL(fontSize)
        originalText.text = inText
        replacedText.text = outText
        originalText.ellipsize = TextUtils.TruncateAt.END
        container.requestLayout()
    }

    /**
     * Animates the transition from one text pair to another.
     *
     * @param container Container view group.
     * @param originalText Text view for [inText].
     * @param replacedText Text view for [outText].
     * @param inText Text for [originalText].
     * @param outText Text for [replacedText].
     * @param labelWidth Available width for the text labels.
     */
    fun animateTextPairSwap(container: ViewGroup, originalText: TuxTextView, replacedText: TuxTextView, inText: String, outText: String, labelWidth: Float, textPadding: Int, startMargin: Int, fontSize: Float) {
        val config = TextLayoutCalcB.computeSwap(hostContext, labelWidth, originalText, replacedText, inText, outText, fontSize)
        if (outText != "") {
            val outAnim = TextSlideAnimators.widthAnimator(
                container,
                container.width,
                config.targetWidth,
                null,
                AwS10S2400000_34_I1(container, originalText, replacedText, config, inText, outText, 0),
                8,
            )
            AnimatorSet().apply {
                play(outAnim).before(buildFadeAnimator(replacedText))
                start()
            }
        } else {
            val inAnim = TextSlideAnimators.widthAnimator(
                container,
                container.width,
                config.targetWidth,
                AwS10S2400000_34_I1(container, originalText, replacedText, config, inText, outText, 1),
                null,
                16,
            )
            AnimatorSet().apply {
                play(inAnim).after(
                    AnimatorSet().apply {
                        play(TextSlideAnimators.fadeOutAnimator(replacedText, AwS537S0100000_34_I1(replacedText, 895)))
                    }
                )
                start()
            }
        }
    }
}
