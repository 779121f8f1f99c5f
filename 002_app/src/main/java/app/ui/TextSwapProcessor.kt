/*
 * Animates a change of the number inside a ranking entrance text by fading out the old value and
 * resizing the score view to the new value's width. The text is parsed into three parts, and
 * anything other than a changed number with the same parts around it ends the play at once. Both
 * animators wait 1500 ms, so the old number stays readable first.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.PathInterpolator
import androidx.cardview.widget.CardView

internal class TextSwapProcessor(
    view: CardView,
    controller: RankEntranceController2
) : AnimationConfig5(view, controller) {
    override fun playInternal(
        info: RankInfo2,
        previous: RankInfo2?
    ) {
        prepare()

        val oldParseResult = RankScoreParser.parse(
            maskOps.text.toString()
        )
        val newParseResult = RankScoreParser.parse(
            info.text
        )
        if (oldParseResult == null ||
            newParseResult == null ||
            oldParseResult.first != newParseResult.first ||
            oldParseResult.third != newParseResult.third ||
            oldParseResult.second == newParseResult.second
        ) {
            finishAnimation(false)
            return
        }

        ViewUtils.setViewVisibility(View.GONE, badgeView)
        ViewUtils.setVisibility(View.VISIBLE, rootView())
        ViewUtils.setAlpha(1f, rootView())

        // Each value is measured in turn to get the start and end widths, then the old text is put
        // back for display.
        scoreTextView().text = oldParseResult.second.toString()
        measure(scoreTextView())
        val start = scoreTextView().measuredWidth
        scoreTextView().text = newParseResult.second.toString()
        measure(scoreTextView())
        val end = scoreTextView().measuredWidth
        scoreTextView().text = oldParseResult.second.toString()
        // Pinning the width to the old value's size keeps the view from jumping before widthAnim
        // grows or shrinks it.
        setWidth(scoreTextView(), start)

        nameTextView().text = newParseResult.first
        suffixTextView().text = newParseResult.third
        bindIcon(this, itemSubject, info, false, false)

        // The fade ends at 1800 ms and the width change at 2200 ms; FadeOutEndListener3 gets the
        // new parse result.
        ObjectAnimator.ofFloat(scoreTextView(), View.ALPHA, 1f, 0f).apply {
            duration = 300
            startDelay = 1500
            interpolator = PathInterpolator(0f, 0f, 1f, 1f)
            addListener(FadeOutEndListener3(this@TextSwapProcessor, newParseResult))
        }.also(ViewUtils::runAnimation)

        val widthAnim = ValueAnimator.ofInt(start, end).apply {
            duration = 700
            startDelay = 1500
            addUpdateListener(WidthUpdateListener(this@TextSwapProcessor))
            addListener(WidthEndListener(this@TextSwapProcessor))
            start()
        }
    }
}
