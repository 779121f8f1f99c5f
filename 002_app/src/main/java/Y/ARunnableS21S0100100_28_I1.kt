/*
 * Runs one of nine deferred UI tasks. The constructor sets `kind` to pick the task and `target` to
 * the object it acts on. It also passes one long whose meaning differs by kind. run() opens a
 * TraceLogger section labelled for the kind, runs the task, then closes the section under the same
 * label. Each task catches any Throwable and rethrows it unless ExceptionFilter.isIgnorable
 * accepts it. Kinds 2, 6 and 7 hand the long straight to the target; the other kinds run the
 * helpers below, which change state on the cast target and on shared objects such as the match
 * service and LiveRoomCleaner.
 */
package Y

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import app.ui.AttachRetryState
import app.ui.ExceptionFilter
import app.ui.HammerPlayState
import app.ui.HighPrecisionTimer
import app.ui.IMLastReadTimePanel
import app.ui.LiveMatchBasicScoreComponent
import app.ui.LiveRoomCleaner
import app.ui.LiveVisibilityState
import app.ui.Logger13
import app.ui.MatchEventTracker
import app.ui.MatchProgressReporter
import app.ui.MatchProgressType
import app.ui.MatchStateReset
import app.ui.ResourceUtils
import app.ui.ScoreTextFadeListener
import app.ui.ServiceLocator18
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.match.business.event.ScoreRevealStateChannel
import com.bytedance.android.live.liveinteract.matchv2.service.LiveMatchService
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with a long value.
 */
class ARunnableS21S0100100_28_I1(battleId: Long, target: Any?, kind: Int) : Runnable {
    /**
     * The long's meaning depends on kind: a logged delay for kind 1, a value that kind 3 reduces
     * by 3 to get durationMs, a key into LiveRoomCleaner.pendingAttachments for kind 5, a logged
     * millisecond count for kind 8, and a plain argument for kinds 2, 6 and 7.
     */
    @JvmField
    var battleId: Long = 0L
    /**
     * Fixed at construction and read by all three `when` blocks in run(). A value outside 0 to 8
     * matches no branch, so run() does nothing.
     */
    @JvmField
    val kind: Int
    /**
     * Cast to a different class for each kind. If the object has the wrong class, the cast throws
     * ClassCastException, which is rethrown unless ExceptionFilter.isIgnorable accepts it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Copies the constructor arguments into the public fields so that callers can read or replace
     * them after construction.
     */
    init {
        this.battleId = battleId
        this.target = target
        this.kind = kind
    }

    override fun run() {
        // Each label here must match the one passed to TraceLogger.end for the same kind below, so
        // that begin and end pair up.
        when (kind) {
            0 -> TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForIndividualMatchIfNeeded$2")
            1 -> TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.scheduleRevealWatchdog$runnable$1")
            2 -> TraceLogger.begin("LiveHighLightPageFragment@5404.initPlayerView$1$1$1$onRenderFirstFrame$1$1")
            3 -> TraceLogger.begin("MatchBonusTaskContainer@a606.updateCurrentPeriod$4")
            4 -> TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.scheduleEntranceGateFallback$runnable$1")
            5 -> TraceLogger.begin("VirtualTicketBoxGuideViewHelper@a24f.scheduleAttachRetry$runnable$1")
            6 -> TraceLogger.begin("HighPrecisionTimer@61a0.tickRunnable$1$run$2")
            7 -> TraceLogger.begin("IMLastReadTimePanel@fe02.onLastReadTimeChange$1")
            8 -> TraceLogger.begin("HammerSparkViewManager@11e8.startContainerReadyTimeout$timeoutRunnable$1")
        }
        // The nine branches share one pattern: run the task and swallow only the Throwables that
        // ExceptionFilter.isIgnorable accepts.
        when (kind) {
            0 -> {
                try {
                    playRollingAnimationForIndividualMatch()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
            1 -> {
                try {
                    onRevealWatchdogFired()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
            2 -> {
                try {
                    (target as LiveHighLightPageFragment).onFirstFrameRendered(battleId)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
            3 -> {
                try {
                    updateCurrentPeriod()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
            4 -> {
                try {
                    onEntranceGateFallback()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
            5 -> {
                try {
                    retryAttachWhenWindowReady()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
            6 -> {
                try {
                    (target as HighPrecisionTimer).tick.invoke(battleId)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
            7 -> {
                try {
                    (target as IMLastReadTimePanel).setLastReadTime(battleId)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
            8 -> {
                try {
                    onContainerReadyTimeout()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
            }
        }
        // Reached only when the task returned or its exception was swallowed; a rethrown exception
        // skips these end calls.
        when (kind) {
            0 -> TraceLogger.end("LiveMatchBasicScoreComponent@a46c.playRollingAnimationForIndividualMatchIfNeeded$2")
            1 -> TraceLogger.end("LiveMatchBasicScoreComponent@a46c.scheduleRevealWatchdog$runnable$1")
            2 -> TraceLogger.end("LiveHighLightPageFragment@5404.initPlayerView$1$1$1$onRenderFirstFrame$1$1")
            3 -> TraceLogger.end("MatchBonusTaskContainer@a606.updateCurrentPeriod$4")
            4 -> TraceLogger.end("LiveMatchBasicScoreComponent@a46c.scheduleEntranceGateFallback$runnable$1")
            5 -> TraceLogger.end("VirtualTicketBoxGuideViewHelper@a24f.scheduleAttachRetry$runnable$1")
            6 -> TraceLogger.end("HighPrecisionTimer@61a0.tickRunnable$1$run$2")
            7 -> TraceLogger.end("IMLastReadTimePanel@fe02.onLastReadTimeChange$1")
            8 -> TraceLogger.end("HammerSparkViewManager@11e8.startContainerReadyTimeout$timeoutRunnable$1")
        }
    }

    /**
     * Puts the kind in front of the default Object string, so kind 5 gives "5_" followed by the
     * class name and hash. This lets logs tell queued instances apart.
     */
    override fun toString(): String = kind.toString() + "_" + super.toString()

    fun playRollingAnimationForIndividualMatch() {
        val comp = target as LiveMatchBasicScoreComponent
        val battleId = this.battleId

        // Combines the opponent score width with the plus-and-X width; the bracket and right icon
        // both slide left by this total.
        val opponentScoreView: View = comp.findViewById(R.id.n99)
        val xIndicatorWidth = comp.opponentPlusAndXView?.width ?: 0
        val opponentScoreWidth = opponentScoreView.width
        // Falls back to 10dp while the opponent score view is not laid out yet
        val opponentXWidth = xIndicatorWidth +
            if (opponentScoreWidth > 0) opponentScoreWidth else ResourceUtils.dpToPx(10f).toInt()
        // Example: an X indicator 24 px wide and a score view 40 px wide give opponentXWidth 64
        // and moveOut -64. With the score view still at width 0, the total is 24 plus 10dp in
        // pixels.
        val moveOut = -opponentXWidth
        val settings = LiveMatchEnigmaAnimationTimingSettings

        // Every delay and duration in this method comes from
        // LiveMatchEnigmaAnimationTimingSettings, so the relative timing of the pieces is set
        // there, not here.
        val bracketDuration = settings.opponentClosingBracketAnimationDuration
        val bracketDelay = settings.opponentClosingBracketAnimationDelay
        val closingBracket = comp.closingBracketView
        // Each view animates only if it exists and is VISIBLE; hidden or missing views are skipped
        // without affecting the others.
        if (closingBracket != null && closingBracket.visibility == View.VISIBLE) {
            val bracketAnimator = ObjectAnimator.ofFloat(closingBracket, View.TRANSLATION_X, 0.0f, -opponentXWidth.toFloat())
            bracketAnimator.startDelay = bracketDelay
            bracketAnimator.duration = bracketDuration
            bracketAnimator.interpolator = PathInterpolator(0.38f, 0.0f, 0.66f, 1.0f)
            bracketAnimator.addListener(OpponentBracketListener(comp, closingBracket, 0))
            ViewUtils.startAnimator(bracketAnimator)
        }

        val rightIcon = comp.rightEnigmaHiddenScoreIcon
        if (rightIcon != null && rightIcon.visibility == View.VISIBLE) {
            val fadeAnimator = ObjectAnimator.ofFloat(rightIcon, View.ALPHA, rightIcon.alpha, 0.0f)
            fadeAnimator.startDelay = settings.opponentSoloScoreBarPlusAndXDelay
            fadeAnimator.duration = settings.opponentScoreBarPlusAndXDuration
            fadeAnimator.interpolator = LinearInterpolator()
            ViewUtils.startAnimator(fadeAnimator)

            // Uses the same delay, duration and linear interpolator as the fade above, so the icon
            // slides left and fades out together.
            val translateAnimator = ObjectAnimator.ofFloat(rightIcon, View.TRANSLATION_X, 0.0f, moveOut.toFloat())
            translateAnimator.startDelay = settings.opponentSoloScoreBarPlusAndXDelay
            translateAnimator.duration = settings.opponentScoreBarPlusAndXDuration
            translateAnimator.interpolator = LinearInterpolator()
            ViewUtils.startAnimator(translateAnimator)
        }

        val xIndicator = comp.opponentPlusAndXView
        if (xIndicator != null && xIndicator.visibility == View.VISIBLE) {
            // Has no start delay, so the plus-and-X indicator begins fading at once, while the
            // right icon waits for its configured delay.
            val fadeAnimator = ObjectAnimator.ofFloat(xIndicator, View.ALPHA, xIndicator.alpha, 0.0f)
            fadeAnimator.startDelay = 0L
            fadeAnimator.duration = settings.opponentScoreBarPlusAndXDuration
            fadeAnimator.interpolator = LinearInterpolator()
            ViewUtils.startAnimator(fadeAnimator)
        }

        val scoreTextView = comp.scoreTextView
        if (scoreTextView != null && scoreTextView.visibility == View.VISIBLE) {
            // Fades the score text out and then back in, each with its own configured delay.
            // ScoreTextFadeListener receives the long, the component and the view, and is attached
            // only to the fade-out.
            val textFadeOut = ObjectAnimator.ofFloat(scoreTextView, View.ALPHA, 1.0f, 0.0f)
            textFadeOut.startDelay = settings.opponentSoloScoreFadeOutDelay
            textFadeOut.duration = settings.opponentSoloScoreFadeOutDuration
            textFadeOut.addListener(ScoreTextFadeListener(scoreTextView, comp, battleId))
            ViewUtils.startAnimator(textFadeOut)

            val textFadeIn = ObjectAnimator.ofFloat(scoreTextView, View.ALPHA, 0.0f, 1.0f)
            textFadeIn.startDelay = settings.opponentSoloScoreFadeInDelay
            textFadeIn.duration = settings.opponentSoloScoreFadeInDuration
            // Whether the two fades overlap depends only on the configured delays and durations.
            ViewUtils.startAnimator(textFadeIn)
        }

        (target as LiveMatchBasicScoreComponent).isAnimatingScoreText = false
    }

    /**
     * Watchdog for a score reveal that never finished: if the component still reports a reveal in
     * progress, it clears the reveal flags everywhere and redraws the score.
     */
    fun onRevealWatchdogFired() {
        // If the reveal has already ended, the method does nothing.
        if ((target as LiveMatchBasicScoreComponent).isScoreRevealing) {
            Logger13.logInfo("LiveMatchBasicScoreComponent",
                StringBuilderUtils.build(StringBuilderUtils.acquire()
                    .append("[scoreBarFix] reveal watchdog fired, force isScoreRevealActive=false delay=")
                    .append(battleId)))
            (target as LiveMatchBasicScoreComponent).isScoreRevealing = false
            (target as LiveMatchBasicScoreComponent).isAnimatingScoreText = false
            // Clears the service-side active and pending flags only when the located service is a
            // LiveMatchService.
            val svc = ServiceLocator18.getMatchService()
            if (svc is LiveMatchService) {
                svc?.scoreRevealActive = false
                svc?.scoreRevealPending = false
            }
            (target as LiveMatchBasicScoreComponent).dataChannel?.put(
                ScoreRevealStateChannel::class.java, false)
            (target as LiveMatchBasicScoreComponent).updateBattleScore()
        }
    }

    /**
     * Closes the current period. The reporting block runs only while the debug score view is
     * shown, but the match state reset at the end runs every time.
     */
    fun updateCurrentPeriod() {
        val debugScoreView = (target as LiveVisibilityState).debugScoreView
        if (debugScoreView != null && debugScoreView.visibility == View.VISIBLE) {
            (target as LiveVisibilityState).setEndMode(
                if (ServiceLocator18.getMatchService().getMatchConfig(false)?.isCutShort() == true)
                    "cut_short" else "normal")
            (target as LiveVisibilityState).debugScoreView?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
            (target as LiveVisibilityState).darkCardColors?.let {
                ViewUtils.applyVisibility(View.GONE, it)
            }
            val baseEvent: JSONObject = MatchEventTracker.baseEvent
            val immediate = (target as LiveVisibilityState).progressFlag
            // Example: a long of 10 gives durationMs 7.
            val durationMs = battleId - 3L
            // The `!!` throws NullPointerException when adData is null, before any event is sent.
            val videoId = (target as LiveVisibilityState).adData!!.stateTag
            val eventData = JSONObject()
            MatchEventTracker.fillTaskEvent(durationMs, videoId, eventData)
            // progressFlag chooses between sendTaskEvent and sendTaskEventNow for the "task_over"
            // event, and is passed again to the progress report.
            if (immediate) {
                MatchEventTracker.sendTaskEvent("task_over", eventData)
            } else {
                MatchEventTracker.sendTaskEventNow("task_over", eventData)
            }
            MatchProgressReporter.report(MatchProgressType.PROGRESS_RESULT, 0L,
                (target as LiveVisibilityState).progressFlag)
        }
        MatchStateReset.reset("match_in_progress")
    }

    /**
     * Fallback for the enigma entrance animations when the normal trigger has not played them for
     * the current battle.
     */
    fun onEntranceGateFallback() {
        val comp = target as LiveMatchBasicScoreComponent
        // Cleared first, so the pending reference is dropped even when one of the early returns
        // below is taken.
        comp.pendingEntranceGate = null
        // A stale runnable from an earlier battle exits here, so it cannot animate the current
        // one.
        if (LiveMatchBasicScoreComponent.getCurrentBattleId() != battleId) return
        // If both the wind and mask animations have already played, nothing is logged or replayed.
        if (comp.isEnigmaWindPlayed() && comp.isEnigmaMaskPlayed()) return
        Logger13.logInfo("LiveMatchBasicScoreComponent",
            StringBuilderUtils.build(StringBuilderUtils.acquire()
                .append("entrance gate fallback fired battleId=").append(battleId)
                .append(" left=").append(comp.lastLeftEnigmaScore)
                .append(" right=").append(comp.lastRightEnigmaScore)
                .append(" endedOpp=").append(comp.isEnigmaWindPlayed())
                .append(" endedSelf=").append(comp.isEnigmaMaskPlayed())))
        // Marks the battle whose entrance this fallback handled, before either animation is
        // started.
        comp.enigmaEntranceBattleId = battleId
        // The right side replays only when it has a positive score, has not run its entrance
        // animation, and its hidden-score icon is missing or not VISIBLE.
        if (comp.lastRightEnigmaScore > 0L && !comp.hasEnigmaRightScoreEntranceAnimate) {
            val icon = comp.rightEnigmaHiddenScoreIcon
            if (icon == null || icon.visibility != View.VISIBLE) {
                comp.enigmaScoreAnimator.playAnimation("gate_fallback", true)
            }
        }
        // The left side uses forceAnimation instead of playAnimation, gated on a positive score
        // and the current battle not having played first.
        if (comp.lastLeftEnigmaScore > 0L && !comp.isCurrentBattleFirstPlayed()) {
            comp.enigmaScoreAnimator.forceAnimation("gate_fallback", true)
        }
    }

    /**
     * Waits for a window anchor to become ready. It checks, decrements the retry count, and posts
     * a new kind 5 instance every 300 ms until the anchor is ready or the retries run out.
     */
    fun retryAttachWhenWindowReady() {
        val pending = LiveRoomCleaner.pendingAttachments
        // The identity check stops this chain if the pending entry was removed or replaced by a
        // different state object.
        if (pending[battleId] !== target as AttachRetryState) return
        // Once the anchor is ready, the entry is removed and no further retry is posted.
        if (LiveRoomCleaner.isAnchorReady(battleId, (target as AttachRetryState).anchor, (target as AttachRetryState).anchorIndex)) {
            pending.remove(battleId)
            return
        }
        (target as AttachRetryState).retriesLeft--
        if ((target as AttachRetryState).retriesLeft <= 0) {
            Logger13.logWarn("VirtualTicketBoxGuideViewHelper",
                StringBuilderUtils.build(StringBuilderUtils.acquire()
                    .append("attachWhenWindowReady: window never ready, give up anchorId=")
                    .append(battleId)))
            pending.remove(battleId)
            return
        }
        // A new instance replaces this one in retryRunnable, so the state always holds the most
        // recently posted runnable.
        val next = ARunnableS21S0100100_28_I1(
            battleId = battleId, target = target, kind = 5)
        (target as AttachRetryState).retryRunnable = next
        ViewUtils.postDelayed(300L, LiveRoomCleaner.getMainHandler(), next)
    }

    fun onContainerReadyTimeout() {
        // Once the container is ready, the timeout does nothing; otherwise it logs the long as
        // milliseconds and invokes the callback if one is set.
        if (!(target as HammerPlayState).isContainerReady) {
            Logger13.logDebug("HammerSparkViewManager",
                StringBuilderUtils.build(StringBuilderUtils.acquire()
                    .append("container_ready timeout after ").append(battleId).append("ms, triggering fallback")))
            (target as HammerPlayState).callback?.invoke()
        }
    }
}
