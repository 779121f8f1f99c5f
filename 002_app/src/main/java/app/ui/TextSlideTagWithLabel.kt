package app.ui

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS146S0101000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS9S2400000_33_I1

abstract class TextSlideTagWithLabel(type: Int, group: ViewGroup) : TagBaseView(group, type) {
    val labelLazy = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(255))
    companion object {
        @JvmStatic
        fun formatBadgeCount(count: Long): String = if (count > 999) {
            "999+\u00a0"
        } else {
            buildString {
                append(count)
                append('\u00a0')
            }
        }
    }
    var animating = false

    fun marqueeOverflowText(text1: TuxTextView, text2: TuxTextView, restart: Boolean) {
        try {
            val textView1 = text1
            val textView2 = text2
            val containerWidth = textView1.measuredWidth
            val textWidth = textView1.paint.measureText(textView1.text.toString()).toInt()

            if (restart) animating = false

            if (!animating && containerWidth < textWidth) {
                val delay = 50L
                val spacing = DimensionUtils.dpToPx(4).toFloat()

                val anim1 = TextSlideAnimators.translateAnimator(
                    textView1,
                    -textWidth.toFloat(),
                    AwS146S0101000_34_I1(textView1, textWidth, 9),
                    AwS537S0100000_34_I1(textView1, 901),
                )
                val anim2 = TextSlideAnimators.translateAnimator(
                    textView2,
                    -(textWidth + spacing),
                    AwS146S0101000_34_I1(textView2, textWidth, 10),
                    AwS537S0100000_34_I1(textView2, 902),
                )
                AnimatorSet().apply {
                    startDelay = delay
                    play(anim1).with(anim2)
                    start()
                }
                animating = true
            }
        } catch (e: Exception) {
        }
    }
    fun animateTextSwap(
        container: ViewGroup,
        inTextView: TuxTextView,
        outTextView: TuxTextView,
        inText: String,
        outText: String,
        labelWidth: Float,
        fontSize: Float,
    ) {
        val config = TextLayoutCalcB.computeSwap(
            hostContext,
            labelWidth,
            inTextView, outTextView,
            inText, outText,
            fontSize,
        )

        if (outText != "") {
            TextSlideAnimators.widthAnimator(
                container,
                container.width,
                config.targetWidth,
                null,
                AwS9S2400000_33_I1(container, inTextView, outTextView, config, inText, outText, 0),
                8,
            ).let { outAnim ->
                AnimatorSet().apply {
                    play(outAnim).before(buildEnterAnimator(outTextView))
                    start()
                }
            }
        } else {
            TextSlideAnimators.widthAnimator(
                container,
                container.width,
                config.targetWidth,
                AwS9S2400000_33_I1(container, inTextView, outTextView, config, inText, outText, 1),
                null,
                16,
            ).let { inAnim ->
                AnimatorSet().apply {
                    play(inAnim).after(
                        AnimatorSet().apply {
                            play(TextSlideAnimators.fadeOutAnimator(outTextView, AwS537S0100000_34_I1(outTextView, 898)))
                        }
                    )
                    start()
                }
            }
        }
    }
    abstract fun createAnimatorListener(): AnimatorListenerAdapter
    fun buildEnterAnimator(textView: TuxTextView): AnimatorSet {
        ViewUtils.applyVisibility(textView, View.VISIBLE)
        ViewUtils.applyAlpha(textView, 0f)
        val duration = 200L
        val fadeIn = TextSlideAnimators.fadeInAnimator(textView, duration, 12)
        val fadeScale = TextSlideAnimators.scaleInAnimator(textView, duration, 12)
        textView.pivotX = 0f
        textView.pivotY = textView.height.toFloat() / 2
        return AnimatorSet().apply {
            play(fadeIn).with(fadeScale)
            addListener(createAnimatorListener())
        }
    }
    fun updateTextLayout(
        container: ViewGroup,
        animImg: AppCompatImageView,
        inTextView: TuxTextView,
        sizeRefView: TuxTextView,
        outTextView: TuxTextView,
        inText: String,
        outText: String,
        labelWidth: Float,
        iconWidth: Float,
    ) {
        TextSizeHelper.textSizePx(12, hostContext)
        TextSizeHelper.textSizePx(12, hostContext)
        val resultWithIcon = TextLayoutCalcB.fitTextSize(hostContext, labelWidth, inTextView, outTextView, inText, outText)
        val fontSize: Float
        val outFontSize: Float
        if (resultWithIcon.second) {
            ViewUtils.changeVisibility(animImg, View.GONE)
            val resultNoIcon = TextLayoutCalcB.fitTextSize(hostContext, labelWidth + iconWidth, inTextView, outTextView, inText, outText)
            fontSize = resultNoIcon.first
            outFontSize = resultNoIcon.first
        } else {
            ViewUtils.changeVisibility(animImg, View.VISIBLE)
            fontSize = resultWithIcon.first
            outFontSize = resultWithIcon.first
        }
        inTextView.LJJJJL(fontSize)
        sizeRefView.LJJJJL(fontSize)
        outTextView.LJJJJL(outFontSize)
        inTextView.text = inText
        sizeRefView.text = inTextView.text
        outTextView.text = outText
        container.requestLayout()
    }
}
