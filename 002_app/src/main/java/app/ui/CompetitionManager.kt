/*
 * Drives a two-sided timed competition score bar inside a given container: team avatars, names,
 * scores, gift counts, result icons and a countdown. A match begins through onStatusDown or
 * startCompetition, which record the match id and start per-second timers; updateScores,
 * onCompetitionEnd and doEndCompetition then ignore calls whose match id differs from the recorded
 * one. barState moves from HIDDEN to STARTED to FINISHED, and hideBar returns it to HIDDEN. Three
 * disposable timers (status, end, countdown) are held in fields, and each one is disposed before
 * it is replaced, so at most one of each kind runs at a time.
 */
package app.ui

import Y.ActionConsumer3
import Y.DispatchConsumer
import adapters.IcyClashRunnable
import Y.MatchItemSendErrorCallback
import adapters.PulseUpdateListener
import adapters.ViewTransitionListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.livesetting.linkmic.match.GroupLiveMemberMatchOptimizationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchGroupLiveIcyClashSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

/**
 * Holds no state beyond its fields, so one instance serves one score bar container and keeps the
 * current match's teams and timers.
 */
internal class CompetitionManager(
    val context: Context,
    val container: ViewGroup,
    val dataChannel: DataChannel) {

    /**
     * Each view lookup runs inside a LazyFactory delegate rather than in the constructor, and
     * searches the container passed in.
     */
    val leftAvatar by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<AppCompatImageView>(R.id.live_room_competition_score_bar_left_avatar)
    }
    val rightAvatar by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<AppCompatImageView>(R.id.live_room_competition_score_bar_right_avatar)
    }
    val scoreBar by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<ScoreProgressBar>(R.id.live_room_competition_score_bar_score_progress_bar)
    }
    val leftNameText by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<StyledTextView>(R.id.live_room_competition_score_bar_left_name)
    }
    val rightNameText by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<StyledTextView>(R.id.live_room_competition_score_bar_right_name)
    }
    val countdownText by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<StyledTextView>(R.id.competition_countdown_text)
    }
    val icyClashContainer by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<ConstraintLayout>(R.id.icy_clash_container)
    }
    /**
     * Searched inside icyClashContainer rather than the outer container, so reading this also
     * resolves that container.
     */
    val icyClashIcon by LazyFactory.create(LazyMode.NONE) { 
        icyClashContainer.findViewById<ImageView>(R.id.icy_clash_icon)
    }
    val countdownContainer by LazyFactory.create(LazyMode.NONE) { container.findViewById<CountdownTask>(R.id.competition_countdown) }
    val leftScoreText by LazyFactory.create(LazyMode.NONE) { container.findViewById<StyledTextView>(R.id.live_room_competition_score_bar_left_score) }
    val rightScoreText by LazyFactory.create(LazyMode.NONE) { container.findViewById<StyledTextView>(R.id.live_room_competition_score_bar_right_score) }

    val leftGiftContainer by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<ConstraintLayout>(
            R.id.live_room_competition_score_bar_left_gift_info_container)
    }
    val rightGiftContainer by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<ConstraintLayout>(
            R.id.live_room_competition_score_bar_right_gift_info_container)
    }
    val leftGiftIcon by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<AppCompatImageView>(R.id.live_room_competition_score_bar_left_gift_icon)
    }
    val rightGiftIcon by LazyFactory.create(LazyMode.NONE) {
        container.findViewById<AppCompatImageView>(
            R.id.live_room_competition_score_bar_right_gift_icon)
    }
    val drawIconLeft by LazyFactory.create(LazyMode.NONE) { container.findViewById<AppCompatImageView>(R.id.live_room_competition_score_bar_left_draw_icon) }
    val drawIconRight by LazyFactory.create(LazyMode.NONE) { container.findViewById<AppCompatImageView>(R.id.live_room_competition_score_bar_right_draw_icon) }
    val leftWinIcon by LazyFactory.create(LazyMode.NONE) { container.findViewById<AppCompatImageView>(R.id.live_room_competition_score_bar_left_win_icon) }
    val rightWinIcon by LazyFactory.create(LazyMode.NONE) { container.findViewById<AppCompatImageView>(R.id.live_room_competition_score_bar_right_win_icon) }

    val rightGiftCountText by LazyFactory.create(LazyMode.NONE) { container.findViewById<StyledTextView>(R.id.live_room_competition_score_bar_right_gift_info) }
    val leftGiftCountText by LazyFactory.create(LazyMode.NONE) { container.findViewById<StyledTextView>(R.id.live_room_competition_score_bar_left_gift_info) }
    val statusContainer by LazyFactory.create(LazyMode.NONE) { container.findViewById<View>(R.id.live_room_competition_score_bar_status_container) }

    /**
     * Image request builder for the clock resource, set up once per instance from a resource group
     * and file name.
     */
    val clockAnimation: AnimationControllerBuilder = DraweeControllerFactory.createBuilder().apply {
        setUrl(ImageUrlBuilder.forResource(
            "tiktok_live_match_resource", "ttlive_match_calculating_clock.webp"))
    }

    /**
     * One pulse animator per side, kept so startPulseAnimation can tell whether that side is still
     * pulsing.
     */
    var leftPulseAnimator: ValueAnimator? = null
    var rightPulseAnimator: ValueAnimator? = null

    /**
     * Team data of the current match; updateScores compares new scores against these and writes
     * the new scores back into them.
     */
    var leftTeamInfo: CompetitionTeamIds? = null
    var rightTeamInfo: CompetitionTeamIds? = null
    /**
     * HIDDEN means no match is on screen; onStatusDown uses this to choose between a direct start
     * and a delayed restart.
     */
    var barState: BarState = BarState.HIDDEN
    var statusTimer: Disposable3? = null
    var endTimer: Disposable3? = null
    var countdownTimer: Disposable3? = null
    var onCountdownTick: ((Long) -> Unit)? = null
    /**
     * Zero means no match recorded yet, so the id guards accept any incoming id until
     * startCompetition sets one.
     */
    var matchId = 0L
    var gameplayOption: Int = 0
    /**
     * Set by onCompetitionEnd when a match ends early; while true, showIcyClashCountdown does
     * nothing. Only hideBar clears it.
     */
    var isCutShort = false

    /**
     * Reading these views here forces their lookups at construction, so the container must already
     * hold them.
     */
    init {
        // Drop shadow on every text shown over the score bar
        for (view in listOf(leftNameText, rightNameText, leftScoreText, rightScoreText, countdownText)) {
            view.setShadowLayer(1.0f, 0.0f, ResourceUtils.dpToPx(1.0f), ResourceUtils.getColorFromAttr(R.attr.cf4, context))
        }
    }

    /**
     * Splits seconds into whole minutes and remaining seconds, each padded to two digits with the
     * US locale. Example: 125 gives 2 and 5, so "02:05". Minutes are not capped, so 6000 gives
     * "100:00".
     */
    fun formatTime(seconds: Long): String {
        val minutes = seconds / 60L
        val secs = seconds % 60L
        val locale = Locale.US
        return StringBuilderUtils.recycleToString(StringBuilderUtils.obtain()
            .append(ViewUtils.format(locale, "%02d", Arrays.copyOf(arrayOf<Any?>(minutes), 1)))
            .append(":")
            .append(ViewUtils.format(locale, "%02d", Arrays.copyOf(arrayOf<Any?>(secs), 1))))
    }

    /**
     * Returns the bar to HIDDEN and cancels only the status timer; the end and countdown timers
     * are left to disposeTimers.
     */
    fun hideBar() {
        barState = BarState.HIDDEN
        statusTimer?.dispose()
        statusTimer = null
        ViewUtils.setVisibility(8, container)
        isCutShort = false
    }

    fun disposeTimers() {
        endTimer?.dispose()
        endTimer = null
        statusTimer?.dispose()
        statusTimer = null
        countdownTimer?.dispose()
        countdownTimer = null
    }

    /**
     * Starts a short scale pulse for one side, unless that side's previous pulse is still running,
     * so rapid score changes do not stack pulses.
     */
    fun startPulseAnimation(isLeft: Boolean) {
        val owner = if (isLeft) leftPulseAnimator else rightPulseAnimator
        if (owner?.isRunning == true) {
            return
        }
        // Scales 1 to 1.5 over 200 ms, then repeats once in reverse, so one pulse lasts 400 ms and
        // ends back at 1.
        val animator = ValueAnimator.ofFloat(1f, 1.5f).apply {
            duration = 200L
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener(PulseUpdateListener(this@CompetitionManager, isLeft, 2))
        }
        if (isLeft) {
            leftPulseAnimator = animator
        } else {
            rightPulseAnimator = animator
        }
        animator.start()
    }

    /**
     * Chooses one of three displays by the seconds left: 1 to 10 shows the bare number with a pop
     * animation, 0 switches to the clock mode with a one-second interval timer, and any other
     * value shows mm:ss text.
     */
    fun showCountdown(remainingSeconds: Long) {
        if (remainingSeconds >= 1L && remainingSeconds < 11L) {
            ViewUtils.setCountdownVisibility(countdownContainer, 8)
            setCountdownVisible(visible = true)
            countdownText.text = remainingSeconds.toString()
            // Pop sequence: scale 0 to 1.25 in 240 ms, then 1.25 to 0.9 in 200 ms, then 0.9 to 1
            // in 120 ms, which is 560 ms in all.
            val enter = createScaleAnimator(0f, 1.25f, 240L)
            val hold = createScaleAnimator(1.25f, 0.9f, 200L)
            val exit = createScaleAnimator(0.9f, 1f, 120L)
            AnimatorSet().apply {
                playSequentially(enter, hold, exit)
                start()
            }
            return
        }

        // At zero the countdown text is hidden and a fresh interval timer, starting at once and
        // ticking every second, replaces any earlier countdown timer.
        if (remainingSeconds == 0L) {
            countdownContainer?.let { ViewUtils.setCountdownVisibility(it, 0) }
            setCountdownVisible(visible = false)
            countdownTimer?.dispose()
            countdownTimer = Observable2.interval(0L, 1L, TimeUnit.SECONDS)
                .scheduleWith(SchedulerTransformer())
                .subscribe(DispatchConsumer(this, 31))
            return
        }

        // Reached for 11 seconds and up, and for negative input. Example: 75 shows "01:15".
        ViewUtils.setCountdownVisibility(countdownContainer, 8)
        setCountdownVisible(visible = true)
        countdownText.text = formatTime(remainingSeconds)
    }

    /**
     * Shows the countdown text only when asked and the icy clash container is not visible
     * (visibility not 0). Otherwise it passes 4, Android's INVISIBLE code, so the text keeps its
     * layout space.
     */
    fun setCountdownVisible(visible: Boolean) {
        val bar = countdownText
        if (visible && icyClashContainer.visibility != 0) {
            ViewUtils.setTextVisibility(bar, 0)
        } else {
            ViewUtils.setTextVisibility(bar, 4)
        }
    }

    /**
     * Shows the icy clash container in place of the countdown text. Nothing happens when the
     * setting is off or the match was cut short.
     */
    fun showIcyClashCountdown(status: Int, remainingSeconds: Long, isNeedCheckIcyEnable: Boolean) {
        Logger13.log("TimedCompetitionScoreBarManager", "showIcyClashContainer: show=$isNeedCheckIcyEnable, timeRemaining=$remainingSeconds, gameplayOption=$status")
        if (!LiveMatchGroupLiveIcyClashSetting.isEnable() || isCutShort) {
            return
        }
        // The container needs the check flag set, at least 5 seconds left and status 2. Otherwise
        // it is hidden and the countdown text is restored. Example: 4 seconds left hides it.
        if (!isNeedCheckIcyEnable || remainingSeconds < 5L || status != 2) {
            ViewUtils.setLayoutVisibility(8, icyClashContainer)
            setCountdownVisible(visible = true)
            return
        }

        ViewUtils.setLayoutVisibility(0, icyClashContainer)
        ViewUtils.attachListener(icyClashContainer, ViewTransitionListener(this, 138))
        if (ResourceUtils.isRtl()) {
            ViewUtils.applyRtl(icyClashIcon, -1.0f)
        }
        setCountdownVisible(visible = false)
        // After 3000 ms an IcyClashRunnable runs with the same status and seconds.
        MainHandler2.postDelayed(IcyClashRunnable(this, status, remainingSeconds, 0), 3000L)
    }

    /**
     * Shows the final state: the clock reads "00:00", gift counts are hidden, and the icons are
     * chosen by result. Any result other than the three handled cases throws
     * UnknownStateException.
     */
    fun doEndCompetition(result: MatchResult2, remainingSeconds: Long, newMatchId: Long) {
        if (matchId != 0L && matchId != newMatchId) {
            return
        }
        setCountdownVisible(visible = true)
        countdownText.text = formatTime(0L)
        ViewUtils.setCountdownVisibility(countdownContainer, 8)

        ViewUtils4.hide(leftGiftCountText)
        ViewUtils4.hide(rightGiftCountText)
        ViewUtils.setLayoutVisibility(0, leftGiftContainer)
        ViewUtils.setLayoutVisibility(0, rightGiftContainer)

        when (result) {
            // For a left win the left gift icon and the right win icon are shown and all other
            // result icons are hidden. A right win mirrors this.
            MatchResult2.LEFT_MEMBER_WIN -> {
                ViewUtils.setImageVisibility(leftGiftIcon, 0)
                ViewUtils.setImageVisibility(drawIconLeft, 8)
                ViewUtils.setImageVisibility(leftWinIcon, 8)
                ViewUtils.setImageVisibility(rightGiftIcon, 8)
                ViewUtils.setImageVisibility(drawIconRight, 8)
                ViewUtils.setImageVisibility(rightWinIcon, 0)
            }
            MatchResult2.RIGHT_MEMBER_WIN -> {
                ViewUtils.setImageVisibility(rightGiftIcon, 0)
                ViewUtils.setImageVisibility(drawIconRight, 8)
                ViewUtils.setImageVisibility(rightWinIcon, 8)
                ViewUtils.setImageVisibility(leftGiftIcon, 8)
                ViewUtils.setImageVisibility(drawIconLeft, 8)
                ViewUtils.setImageVisibility(leftWinIcon, 0)
            }
            MatchResult2.DRAW -> {
                ViewUtils.setImageVisibility(drawIconLeft, 0)
                ViewUtils.setImageVisibility(drawIconRight, 0)
                ViewUtils.setImageVisibility(leftGiftIcon, 8)
                ViewUtils.setImageVisibility(rightGiftIcon, 8)
                ViewUtils.setImageVisibility(leftWinIcon, 8)
                ViewUtils.setImageVisibility(rightWinIcon, 8)
            }
            else -> throw UnknownStateException()
        }
        // After FINISHED the end and countdown timers stop. A one-shot status timer then fires
        // after remainingSeconds, with one consumer for the emission and one for errors.
        barState = BarState.FINISHED
        endTimer?.dispose()
        endTimer = null
        countdownTimer?.dispose()
        countdownTimer = null
        statusTimer?.dispose()
        statusTimer = Observable2.timer(remainingSeconds, TimeUnit.SECONDS).scheduleWith(SchedulerTransformer()).subscribe(ActionConsumer3(this, 90), ActionConsumer3(this, 91))
    }

    /**
     * Scales the countdown text on both axes together, so it grows evenly from its centre.
     */
    fun createScaleAnimator(start: Float, end: Float, duration: Long): AnimatorSet {
        val animator = AnimatorSet()
        animator.playTogether(ObjectAnimator.ofFloat(countdownText, View.SCALE_X, start, end),
                ObjectAnimator.ofFloat(countdownText, View.SCALE_Y, start, end))
        animator.duration = duration
        return animator
    }

    /**
     * Shows the status container only while both scores are 0, and marks the score bar active as
     * soon as either side scores.
     */
    fun updateScores(leftScore: Long, rightScore: Long, newMatchId: Long, callPulseAnimator: Boolean) {
        if (matchId != 0L && matchId != newMatchId) {
            return
        }
        val statusVisibility: Int
        if (leftScore == 0L && rightScore == 0L) {
            scoreBar.setActive(false)
            statusVisibility = 0
        } else {
            scoreBar.setActive(true)
            statusVisibility = 8
        }
        ViewUtils.applyVisibility(statusVisibility, statusContainer)

        leftScoreText.text = leftScore.toString()
        rightScoreText.text = rightScore.toString()

        // A side pulses only when its score differs from the stored team score, or no team is
        // stored yet, and the caller asked for pulses. The comparison must run before the
        // write-back below.
        if ((leftTeamInfo == null || leftScore != leftTeamInfo?.score) && callPulseAnimator) {
            startPulseAnimation(isLeft = true)
        }

        if ((rightTeamInfo == null || rightScore != rightTeamInfo?.score) && callPulseAnimator) {
            startPulseAnimation(isLeft = false)
        }

        scoreBar.setLeftValue(leftScore)
        scoreBar.setRightValue(rightScore)
        // Writes into the stored team objects, so the next call compares against these scores.
        rightTeamInfo?.score = rightScore
        leftTeamInfo?.score = leftScore
    }

    /**
     * A normal end goes straight to doEndCompetition. A cut-short end first stops the status and
     * end timers, hides the icy clash container and shows the clock mode through showCountdown(0).
     * After 3000 ms it posts CompetitionEndTask with the same arguments.
     */
    fun onCompetitionEnd(result: MatchResult2, remainingSeconds: Long, newMatchId: Long, cutShort: Boolean) {
        if (matchId != 0L && matchId != newMatchId) {
            return
        }
        isCutShort = cutShort
        if (cutShort) {
            statusTimer?.dispose()
            statusTimer = null
            endTimer?.dispose()

            ViewUtils.setLayoutVisibility(8, icyClashContainer)
            showCountdown(0L)
            Logger13.log("TimedCompetitionScoreBarManager", "If the EndCompetition from cutShort, it should show clock animation 3s, then doEndCompetition")
            MainHandler2.postDelayed(CompetitionEndTask(this, result, remainingSeconds, newMatchId), 3000L)
        } else {
            doEndCompetition(result, remainingSeconds, newMatchId)
        }
    }

    /**
     * If nothing is shown, it starts at once when the duration is positive. If a match is already
     * showing, it clears timers, hides the bar and posts CompetitionStartTask one second later,
     * unless the duration is 1 second or less. Example: a duration of 1 while shown only hides the
     * bar.
     */
    fun onStatusDown(totalDuration: Long, leftTeam: CompetitionTeamIds, rightTeam: CompetitionTeamIds, newMatchId: Long, status: Int, gameplayOption: Int) {
        if (barState == BarState.HIDDEN) {
            if (totalDuration <= 0L) {
                return
            }
            startCompetition(totalDuration, leftTeam, rightTeam, newMatchId, null, status, gameplayOption)
            return
        }
        disposeTimers()
        hideBar()
        if (totalDuration <= 1L) {
            return
        }
        MainHandler2.postDelayed(CompetitionStartTask(this, totalDuration, leftTeam, rightTeam, newMatchId, status), 1000L)
    }


    /**
     * Records the match id before calling updateScores, so that call's id guard passes for this
     * match.
     */
    fun startCompetition(totalDuration: Long, leftTeam: CompetitionTeamIds, rightTeam: CompetitionTeamIds, newMatchId: Long, finalStatus: MatchResult2?, status: Int, gameplayOption: Int) {
        matchId = newMatchId
        this.gameplayOption = gameplayOption
        ViewUtils.setVisibility(0, container)
        // A team without an avatar gets the fe1 drawable instead of an image load.
        leftTeam.avatar?.let { ImageLoader13.load(leftAvatar, it) } ?: leftAvatar.setImageResource(R.drawable.fe1)
        rightTeam.avatar?.let { ImageLoader13.load(rightAvatar, it) } ?: rightAvatar.setImageResource(R.drawable.fe1)

        leftNameText.text = leftTeam.name
        rightNameText.text = rightTeam.name
        // Resets the score bar to an even split with no animation and links it to the two score
        // labels before the first scores go in.
        val bar = scoreBar
        bar.progressStart = 0L
        bar.progressEnd = 0L
        bar.ratio = 0.5f
        bar.animated = false
        bar.leftLabel = leftScoreText
        bar.rightLabel = rightScoreText
        // Pulses are off here. The stored teams still belong to any earlier match until the
        // assignments at the end of this method.
        updateScores(leftTeam.score, rightTeam.score, newMatchId, false)
        barState = BarState.STARTED
        // A known final status skips the countdown and ends the match at once, with totalDuration
        // as the end hold time.
        if (finalStatus != null) {
            onCompetitionEnd(finalStatus, totalDuration, newMatchId, false)
        } else {
            bindGiftCount(leftTeam, leftGiftContainer, leftGiftIcon,
                    leftGiftCountText, leftWinIcon, drawIconLeft)
            bindGiftCount(rightTeam, rightGiftContainer, rightGiftIcon,
                    rightGiftCountText, rightWinIcon, drawIconRight)
            showIcyClashCountdown(status, totalDuration, true)
            showCountdown(totalDuration)
            statusTimer?.dispose()
            statusTimer = null
            endTimer?.dispose()

            // intervalRange emits totalDuration + 1 values, starting at once and one second apart.
            // Example: 60 gives 61 ticks, 0 through 60, so the last tick lands on the end second.
            val seconds = totalDuration + 1L
            endTimer = Observable2.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS).scheduleWith(SchedulerTransformer()).subscribe(MatchItemSendErrorCallback(totalDuration, this, 3))
        }
        // Stored last, so updateScores above compared against the previous match's teams.
        rightTeamInfo = rightTeam
        leftTeamInfo = leftTeam
    }

    companion object {
        /**
         * Hides the whole gift container when the setting is off or the team has no gifts.
         * Otherwise it shows the icon and count and hides the win and draw icons for that side.
         */
        fun bindGiftCount(teamInfo: CompetitionTeamIds, giftContainer: ConstraintLayout, giftIcon: AppCompatImageView, giftCountText: StyledTextView, winIcon: AppCompatImageView, drawIcon: AppCompatImageView) {
            if (!GroupLiveMemberMatchOptimizationSetting.isEnable() || teamInfo.giftCount <= 0L) {
                ViewUtils4.hide(giftContainer)
                return
            }

            ViewUtils4.show(giftContainer)
            // Counts of 1 to 99 print exactly, as "x 7". Counts above 99 print as "x 99+", so 150
            // shows "x 99+".
            val countText = if (teamInfo.giftCount <= 99L) {
                StringBuilderUtils.recycleToString(StringBuilderUtils.obtain().append("x ").append(teamInfo.giftCount))
            } else {
                "x 99+"
            }
            ViewUtils4.show(giftIcon)
            giftCountText.setText(countText)
            ViewUtils4.show(giftCountText)
            ViewUtils4.hide(winIcon)
            ViewUtils4.hide(drawIcon)
        }
    }


}
