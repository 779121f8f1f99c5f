/*
 * Plays a ranking entrance card's animation for a rank change where only the number inside its
 * text changes. playInternal decides from remote rank configs whether a newly reached milestone
 * should also tint the card background, writes the new text into maskOps and registers a pre-draw
 * listener that gets the old text. setUpContainerAnimations parses the old and new text, slides
 * and fades the number, resizes the container and, when flagged, runs two background-color passes.
 * needToChangeContainerBgColor is written by playInternal and read by setUpContainerAnimations, so
 * playInternal must run first for the flag to describe the current play.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.cardview.widget.CardView
import com.bytedance.android.livesdk.livesetting.rank.LiveCreatorRankingEntranceCompetitionNodeSetting
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingPerceptionImprovementSetting
import com.bytedance.android.livesdk.rank.api.LiveRankingEntranceRiseAndFallAnimationConfig
import com.bytedance.android.livesdk.rank.api.RankTypeV2

internal class RiseAndFallProcessor(view: CardView, controller: RankEntranceController2) :
    AnimationConfig5(view, controller) {

    /**
     * Each animator is kept in a field so cancelAnimators can stop it; a field stays null until
     * its setup method has run.
     */
    var slideOutAnimator: ValueAnimator? = null
    var slideBackAnimator: ValueAnimator? = null
    var fadeInAnimator: ValueAnimator? = null
    var fadeOutAnimator: ValueAnimator? = null
    var borderColorAnimator: ValueAnimator? = null

    var firstWidthAnimator: ValueAnimator?= null
    var secondWidthAnimator: ValueAnimator?= null

    var firstBgColorAnimator: ValueAnimator? = null
    var secondBgColorAnimator: ValueAnimator? = null

    /**
     * Reset to false at the start of every playInternal, so a milestone found in an earlier play
     * never carries over.
     */
    var needToChangeContainerBgColor = false
    /**
     * With the first color pass lasting 500 ms, a 3000 ms delay leaves the fallback color showing
     * for 2500 ms before the rank color returns.
     */
    val secondBgColorDelay: Long = 3000L

    /**
     * Cancels all nine animators; null fields are skipped by the safe calls, so this can run
     * before any animation was set up.
     */
    override fun cancelAnimators() {
        slideOutAnimator?.cancel()
        slideBackAnimator?.cancel()
        fadeInAnimator?.cancel()
        fadeOutAnimator?.cancel()
        borderColorAnimator?.cancel()
        firstWidthAnimator?.cancel()
        secondWidthAnimator?.cancel()
        firstBgColorAnimator?.cancel()
        secondBgColorAnimator?.cancel()
    }

    override fun onReset() {
        super.onReset()
        // 8 is View.GONE; alpha goes back to 1 so the next play does not start from a partly faded
        // root.
        ViewUtils.setVisibility(8, rootView())
        ViewUtils.setAlpha(1f, rootView())
    }

    fun setUpFirstBgColorAnimation(rankInfo: RankInfo2){
        Logger13.log("Ranking Entrance Unification", "setUpFirstContainerBGColorChangeAnimation")
        // The card goes from the rank type's color to the fallback color over 500 ms with no
        // delay.
        val filaBgColorAnim = ValueAnimator.ofArgb(
            controller.colorForType(rankInfo.rankEntry.rankType.type),
            controller.fallbackColor
        )
        firstBgColorAnimator = filaBgColorAnim
        firstBgColorAnimator?.interpolator = LinearInterpolator()
        firstBgColorAnimator?.startDelay = 0
        firstBgColorAnimator?.duration = 500
        firstBgColorAnimator?.addUpdateListener(CardBackgroundColorListener(this))
        firstBgColorAnimator?.start()
    }

    fun setUpSecondBgColorAnimation(rankInfo: RankInfo2){
        Logger13.log("Ranking Entrance Unification", "setUpSecondContainerBGColorChangeAnimation")
        val secondBgColorAnim = ValueAnimator.ofArgb(
            controller.fallbackColor,
            controller.colorForType(rankInfo.rankEntry.rankType.type)
        )
        secondBgColorAnimator = secondBgColorAnim
        secondBgColorAnimator?.interpolator = LinearInterpolator()
        // When dataChangeSubject is true the return pass also starts at once, so both color passes
        // run over the same 500 ms.
        secondBgColorAnimator?.startDelay = if(dataChangeSubject) 0 else secondBgColorDelay
        secondBgColorAnimator?.duration = 500
        secondBgColorAnimator?.addUpdateListener(CardBackgroundFadeListener(this))
        // The reset listener sits only on the second pass, which ends last whenever the 3000 ms
        // delay applies.
        secondBgColorAnimator?.addListener(RankEntranceResetListener(this))
        secondBgColorAnimator?.start()
    }

    fun setUpContainerAnimations(info: RankInfo2) {
        /* Abort animation if unexpected format */
        val oldParseResult = RankScoreParser.parse(maskOps.text.toString())
        val newParseResult = RankScoreParser.parse(info.text)
        // Each parse result is a triple of text before the number, the number and text after it.
        // The play goes on only when both parse, the outer parts match and the number differs,
        // e.g. old 12 and new 9 with the same prefix and suffix; anything else ends through
        // finishAnimation(false).
        if (oldParseResult == null ||
            newParseResult == null ||
            oldParseResult.first != newParseResult.first ||
            oldParseResult.third != newParseResult.third ||
            oldParseResult.second == newParseResult.second) {
            finishAnimation(false)
            return
        }

        // Example: 12 to 9 gives 9 < 12, so isRankDrop is true.
        val isRankDrop = newParseResult.second < oldParseResult.second

        val currentPaddingStart = badgeView.width.toFloat()
        val targetPadding = ResourceUtils.dpToPx(8f)

        ViewUtils.setViewVisibility(
            View.GONE,
            badgeView
        )
        ViewUtils.setVisibility(View.VISIBLE, rootView())
        ViewUtils.setAlpha(1f, rootView())

        // The old number is shown first, while debouncedSubject already holds the new one for the
        // animators to reveal.
        nameTextView().text = oldParseResult.first
        scoreTextView().text = oldParseResult.second.toString()
        suffixTextView().text = oldParseResult.third
        debouncedSubject?.text = newParseResult.second.toString()

        bindIcon(this, itemSubject, info, false, false)

        // Without lazyMediaQueryOps both widths fall back to scoreTextView's width, so
        // secondWidthAnimator runs between two equal values.
        var lazyMeasuredWidth: Int = lazyMediaQueryOps?.width ?: scoreTextView().width
        var lazyMaskWidth: Int = lazyMediaQueryOps?.width ?: scoreTextView().width

        // lazyMediaQueryOps is measured twice, first with scoreTextView visible and then with
        // debouncedSubject shown instead, then the visibilities are restored; the two results are
        // the start and end of secondWidthAnimator.
        lazyMediaQueryOps?.let {
            measure(it)
            lazyMeasuredWidth = it.measuredWidth
            ViewUtils.setVisibilityOf(View.GONE, scoreTextView())
            debouncedSubject?.let { subject -> ViewUtils.setVisibilityOf(View.VISIBLE, subject) }
            measure(it)
            lazyMaskWidth = it.measuredWidth
            ViewUtils.setVisibilityOf(View.VISIBLE, scoreTextView())
            debouncedSubject?.let { subject -> ViewUtils.setVisibilityOf(View.GONE, subject) }
        }

        // For 12 to 9 the old number moves 0 to -marginPx while slideBack brings the next from
        // +marginPx to 0, both over the same 750 ms; a rise mirrors the signs.
        slideOutAnimator = ValueAnimator.ofFloat(
            0f,
            if (isRankDrop) controller.marginPx * -1f else controller.marginPx
        ).apply {
            interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
            startDelay = 0
            duration = 750
            addUpdateListener(TextSizeUpdateListener(this@RiseAndFallProcessor))
            start()
        }

        slideBackAnimator = ValueAnimator.ofFloat(
            if (isRankDrop) controller.marginPx else controller.marginPx * -1f,
            0f
        ).apply {
            interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
            startDelay = 0
            duration = 750
            // NumberStartAnimListener receives the new parse result, so it has the new number
            // without parsing again.
            addListener(NumberStartAnimListener(this@RiseAndFallProcessor, newParseResult))
            addUpdateListener(TextViewSizeUpdateListener(this@RiseAndFallProcessor))
            start()
        }

        // fadeIn runs from 250 to 750 ms after start, fadeOut from 2250 to 2750 ms and the border
        // color from 2250 to 3000 ms, so the entered state holds for 1.5 s.
        fadeInAnimator = ValueAnimator.ofFloat(controller.exitScale, controller.enterScale).apply {
            interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
            startDelay = 250
            duration = 500
            addUpdateListener(TextAlphaScaleFadeListener(this@RiseAndFallProcessor))
            start()
        }

        fadeOutAnimator = ValueAnimator.ofFloat(controller.enterScale, 1f).apply {
            interpolator = PathInterpolator(0.42f, 0f, 0.58f, 1f)
            startDelay = 2250
            duration = 500
            addUpdateListener(TextAlphaScaleUpdateListener(this@RiseAndFallProcessor))
            start()
        }

        borderColorAnimator = ValueAnimator.ofArgb(
            controller.highlightColor,
            controller.secondaryColor
        ).apply {
            interpolator = PathInterpolator(0f, 0f, 1f, 1f)
            startDelay = 2250
            duration = 750
            addListener(RankEntranceHideListener(this@RiseAndFallProcessor))
            start()
        }

        /* Get the width before setting the title */
        val currentWidth = card.width

        // The card width above was read before this text change, and measuring scoreView after it
        // gives the target, so firstWidthAnimator runs from the old width to the new one.
        titleView.text = info.text

        measure(scoreView)
        firstWidthAnimator = ValueAnimator.ofInt(
            currentWidth, scoreView.measuredWidth
        ).apply {
            interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
            startDelay = 0
            duration = 750
            addUpdateListener(ContainerPaddingUpdateListener(this@RiseAndFallProcessor, this))
            start()
        }


        secondWidthAnimator = ValueAnimator.ofInt(
            lazyMeasuredWidth, lazyMaskWidth
        ).apply {
            interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
            startDelay = 0
            duration = 750
            addUpdateListener(ContainerHeightUpdateListener(this@RiseAndFallProcessor, this))
            start()
        }

        // The color passes run only when playInternal found a newly reached milestone.
        if (needToChangeContainerBgColor){
            setUpFirstBgColorAnimation(info)
            setUpSecondBgColorAnimation(info)
        }
    }

    override fun playInternal(
        info: RankInfo2,
        previous: RankInfo2?
    ) {
        Logger13.log("Ranking Entrance Unification", "RiseAndFallProcessor - playInternal")
        // prepare runs before any fields or views are read for this play.
        prepare()

        // Without a previous entry oldPos is 0, which never falls in 1..milestone, so a first
        // showing counts as entering every milestone at or above newPos.
        val oldPos = previous?.rank?.toInt() ?: 0
        val newPos = info.rank.toInt()

        // setUpContainerBGColorChangeAnimation
        Logger13.log("Ranking Entrance Unification", "setUpContainerBGColorChangeAnimation - ${info.rankEntry.rankType} - $oldPos - $newPos")
        // 首先把needToChangeContainerBGColor给初始化掉
        Logger13.log("Ranking Entrance Unification", "needToChangeContainerBGColor set to FALSE")
        needToChangeContainerBgColor = false

        // Rank type LJIJJLI needs riseAndFallAnimBgColorOpt, and types LIZ and LJIIL need the
        // competition node setting; any other type passes both checks.
        if ((info.rankEntry.rankType != RankTypeV2.LJIJJLI ||
                    LivePopularityRankingPerceptionImprovementSetting.riseAndFallAnimBgColorOpt())
            &&
            (info.rankEntry.rankType != RankTypeV2.LIZ && info.rankEntry.rankType != RankTypeV2.LJIIL ||
                    LiveCreatorRankingEntranceCompetitionNodeSetting.getValue())){
            for (rankConfig in LiveRankingEntranceRiseAndFallAnimationConfig.getValue().rankingRiseAndFallAnimationConfigList){
                if (rankConfig.rankType != info.rankEntry.rankType.type){
                    continue
                }

                // A milestone fires when the new rank is at or inside it and the old rank was
                // outside it. With milestones 10 and 3, old 5 and new 2: milestone 10 is skipped
                // because 5 is within 1..10, then milestone 3 fires because 3 >= 2 and 5 is
                // outside 1..3.
                for (milestone in rankConfig.riseAnimationRankingMilestoneList){
                    if (milestone < newPos){
                        continue
                    }

                    if (oldPos in 1..milestone){
                        continue
                    }
                    Logger13.log("Ranking Entrance Unification", "needToChangeContainerBGColor set to TRUE - $milestone - $oldPos - $newPos")
                    needToChangeContainerBgColor = true
                    break
                }
                // The first config that fires ends the search over all configs.
                if (needToChangeContainerBgColor) {
                    break
                }
            }
            Logger13.log("Ranking Entrance Unification", "needToChangeContainerBGColor - $needToChangeContainerBgColor")

            // The rank entry is reported only when the background color will change.
            if (needToChangeContainerBgColor){
                RankReporter.setRankEntry(
                    controller.callback.dataChannel,
                    info.rankEntry
                )
            }
        }

        // The old text is captured before being overwritten, since maskOps then holds only the new
        // text and the listener needs both.
        val oldText = maskOps.text
        maskOps.text = info.text

        ViewUtils.addPreDrawListener(maskOps.viewTreeObserver, MarqueeTextPreDrawListener(this, info, oldText))
    }
}
