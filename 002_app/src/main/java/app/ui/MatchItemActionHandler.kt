/*
 * Drives one co-host window view: child views are reached through LazyValue holders and typed
 * accessors, and the code decides whether the window is clickable, toggles the linked host's audio
 * mute and rolls back match and take-the-stage layout and state. Match teardown starts in
 * resetOnMatchEnd, which resets constraints, the keep-window map and the enigma and reveal
 * helpers. Depending on the window-layout cache setting, it then either hands off to the full
 * resetMatchState or runs a lighter reset of its own. Score, rank, animator and buff-list fields
 * are shared by both reset paths. resetMatchState also resets every ResettableComponent held by
 * the match layout coordinator.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.MultiCoHostWindowManager
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostAuxStreamMuteEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWidgetWindowLayoutCacheSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * Co-host window view that shows one linked host together with its match and take-the-stage state.
 */
class MatchItemActionHandler(context: Context) : ConstraintLayout(context), CoHostWindowListener,
    View.OnClickListener, CoHostWindowCallback {

    /**
     * Values held once for all instances; debugFlag is set back to false on each call to
     * resetOnMatchEnd.
     */
    companion object {
        @JvmField
        var debugFlag: Boolean = false

        @JvmField
        val anchorMargin: Int

        @JvmField
        val borderWidth: Int

        @JvmField
        val cornerRadius: Float

        /**
         * Runs once when the companion is first used; anchorMargin is the second margin that
         * resetOnMatchEnd puts on the ii8 view.
         */
        init {
            DimenUtils.dp(5)
            anchorMargin = DimenUtils.dp(8)
            DimenUtils.dp(24)
            borderWidth = DimenUtils.dp(1)
            cornerRadius = DensityUtils.dpToPx(8)
        }

        /**
         * Passes false to getCurrentBattle and returns 0 when no battle comes back, so callers get
         * 0 rather than null outside a battle.
         */
        @JvmStatic
        fun getCurrentBattleId(): Long {
            val battle = LiveServices.battleService().getCurrentBattle(false)
            if (battle != null) {
                return battle.getBattleId()
            }
            return 0L
        }

        /**
         * True when the current co-host layout style is a TeamLayoutStyle instance, which includes
         * any subclass of it.
         */
        @JvmStatic
        fun isTeamLayoutStyle(): Boolean = CoHostLayoutStyles.current() is TeamLayoutStyle

        /**
         * Only writes an info log; no constraints are touched here.
         */
        @JvmStatic
        fun updateViewContainerRootConstraintsOnDebuff() {
            CoHostLogger.info(
                "CoHostWindowView",
                "updateViewContainerRootConstraintsOnDebuff: moved to CoHostWindowMatchLayoutCoordinator"
            )
        }

        /**
         * Like the debuff variant, this only logs and changes no layout.
         */
        @JvmStatic
        fun updateViewContainerRootConstraintsOnTeamMateTimeLeft() {
            CoHostLogger.info(
                "CoHostWindowView",
                "updateViewContainerRootConstraintsOnTeamMateTimeLeft: moved to CoHostWindowMatchLayoutCoordinator"
            )
        }
    }

    /**
     * Each holder wraps a findViewById lookup on this view; the typed accessors further down read
     * its value and cast it.
     */
    val lazyWindowRoot: LazyValue = LazyValues.create { findViewById<RankContainerView>(R.id.window_root) }
    val lazyContainerRoot: LazyValue = LazyValues.create { findViewById<ConstraintLayout>(R.id.e47) }
    val lazyContainerClickView: LazyValue =
        LazyValues.create { findViewById<View>(R.id.view_container_click_view) }
    val anchorInfoVisibilityLazy: LazyValue = LazyValues.create { findViewById<View>(R.id.view_container_bg) }
    val lazyViewLoading: LazyValue = LazyValues.create { findViewById<LoadingView>(R.id.view_loading) }
    val lazyPauseContainer: LazyValue =
        LazyValues.create { findViewById<PauseContainer>(R.id.view_pause_container) }
    val lazyContext: LazyValue
    val lazyAdapter: LazyValue
    val lazyStyleArray: LazyValue
    val lazyCrossArcTestTv: LazyValue
    val lazyCardFrame: LazyValue
    val lazyBottomPanel: LazyValue
    val lazyTextPanel: LazyValue
    val lazyFollowBadge: LazyValue
    val lazyStatusText: LazyValue
    var rippleHandler: RippleHandler? = null
    var barrageHandle: BarrageHandle? = null
    /**
     * Linked host shown in this window; reads use null-safe calls, so a missing user gives 0L ids
     * or an empty stream id rather than a crash.
     */
    var linkMicUser: CoHostUser? = null
    var currentHostOrderIndex: Int = 0
    var audienceMuted: Boolean = false
    var lastStateChangeMs: Long = 0L
    var isLayoutPending: Boolean = false
    var isAnchor: Boolean = false
    var windowIndex: Int = 0
    var dataChannel: DataChannel? = null
    var room: Room? = null
    var sparkPair: Pair<SparkContext, Int>? = null
    var isMatching: Boolean = false
    /**
     * Set back to null by resetMatchState.
     */
    var matchEndedAtMs: Long? = null
    var sparkContext: SparkContext? = null
    var isFullWidth: Boolean = false
    var pendingLayoutReset: Boolean = false
    var equalStateApplied: Boolean = false
    /**
     * resetAnchorInfoAndMuteIconForTakeTheStage only rewrites constraints while this is true, and
     * sets it to false when it does.
     */
    var constraintSetApplied: Boolean = false
    var pendingDialog: DialogHandle? = null
    var layoutInvalidated: Boolean = false
    var currentScore: Long = 0L
    var currentRank: Long = 0L
    var currentTotalScore: Long = 0L
    var lastEnigmaRevealed: Boolean? = null
    var initialized: Boolean = false
    var scorePriorityApplied: Boolean = false
    var preMeasuredWidth: Int = 0
    var progressAnimator: ValueAnimator? = null
    var linkState: LinkState? = null
    var isWindowVisible: Boolean = false
    private var linkMicId: String? = null
    /**
     * Read by updateClickViewVisibility in team matches: a negative value disables clicks, and 0
     * disables them only when isAnchor is also true.
     */
    var lastAnchorPos: Int = 0
    var powerUpContainer: LinearLayout? = null
    var anchorWidthPercent: Float = 0.0f

    val lazyLoadingSpinner: LazyValue
    val lazyStartAnim: LazyValue
    val lazyScoreBoard: LazyValue
    val lazyMicIcon: LazyValue
    val lazyTeamScoreVisibility: LazyValue
    val lazyMuteIcon: LazyValue
    val lazyFrameView: LazyValue
    val lazyAvatarView: LazyValue
    val lazyNameView: LazyValue
    val lazyRankView: LazyValue
    val anchorInfoVisibilityController: LazyValue
    val lazyBorderView: LazyValue
    val lazyBackgroundView: LazyValue

    val lazyInviteView: LazyValue
    val lazyWaitingView: LazyValue
    val lazyRankLayout: LazyValue
    val lazyReplayView: LazyValue
    val lazyKickView: LazyValue
    val lazyMuteTip: LazyValue
    val lazyDurationView: LazyValue
    val lazyNextTurn: LazyValue
    val lazyBottomShadowV2: LazyValue
    val lazyMarqueeContainer: LazyValue
    val lazyMarqueeTextView: LazyValue
    val lazyCompactTag: LazyValue

    var highScoreFormat: BattleHighScoreFormat
    var battleState: BattleState? = null

    val lazyDebugBadge: LazyValue
    val lazyEnigmaView: LazyValue
    val lazyScoreCard: LazyValue
    val lazyScoreBar: LazyValue
    val lazyGuestCard: LazyValue
    val lazyGuestName: LazyValue
    val lazyRivalView: LazyValue
    val showEnigmaOverlayRunnable: Runnable
    val extras: MutableMap<String, Any>

    val gestureDetector: GestureDetector
    val containerScaleDetector: LazyValue
    val clickHelper: EnigmaAnimState
    val longPressHelper: AnchorScoreUpdater
    val bgResHelper: RevealState
    var anchorScoreVisibility: Int = 0

    /**
     * Like every accessor here, this casts the lazy value on each read, so a view of another type
     * under that id throws ClassCastException.
     */
    private val windowRoot: RankContainerView
        get() = lazyWindowRoot.value as RankContainerView

    private val viewContainerBg: View
        get() = anchorInfoVisibilityLazy.value as View

    private val viewContainerClickView: View
        get() = lazyContainerClickView.value as View

    private val viewLoading: LoadingView
        get() = lazyViewLoading.value as LoadingView

    private val viewPauseContainer: PauseContainer
        get() = lazyPauseContainer.value as PauseContainer

    private val viewVolumeBorder: View
        get() = lazyContext.value as View

    private val ivTeamMatePowerUpSender: AvatarView
        get() = lazyFollowBadge.value as AvatarView

    private val tvTeamMatePowerUpEnter: StyledTextView
        get() = lazyStatusText.value as StyledTextView

    private val crossArcTestTv: StyledTextView
        get() = lazyCrossArcTestTv.value as StyledTextView

    private val streakVisibilityController: StreakVisibilityController
        get() = lazyMicIcon.value as StreakVisibilityController

    var hostScoreAnimatorSet: AnimatorSet? = null
    var animatorSet: AnimatorSet? = null
    var powerUpAnimatorSet: AnimatorSet? = null
    var rivalAnimatorSet: AnimatorSet? = null
    var currentBonusScore: Long = 0
    val lockedBuffs: MutableList<DebuffItem>
    var extraBuffs: MutableList<DebuffItem>
    var smokeItems: MutableList<DebuffItem>
    var buffItems: MutableList<DebuffItem>
    var debuffItems: MutableList<DebuffItem>
    var teamMateSmokeBuffList: MutableList<DebuffItem>
    var tempItems: MutableList<DebuffItem>
    var teamMateExtraTimeBuffList: MutableList<DebuffItem>
    var teamMateTop3BuffList: MutableList<DebuffItem>
    var teamItems: MutableList<DebuffItem>
    var stackBuffs: MutableList<DebuffItem>
    val pendingSeatsL: MutableList<DebuffItem>
    /**
     * Emptied in resetMatchState along with the buff lists.
     */
    val animatorTags: MutableMap<ObjectAnimator, String>
    val viewTag: String

    /**
     * Read once when the instance is built; later changes to LivePerformanceFlags.value are not
     * seen by this field.
     */
    val featureFlags: Int = LivePerformanceFlags.value

    // Take-the-stage accessors
    private val takeStageMarqueeContainer: View
        get() = lazyMarqueeContainer.value as View

    private val takeStageMarqueeTextView: MarqueeTextView
        get() = lazyMarqueeTextView.value as MarqueeTextView

    private val takeTheStageBottomShadowViewV2: View
        get() = lazyBottomShadowV2.value as View

    private val takeTheStageLayout: View
        get() = lazyWaitingView.value as View

    private val takeTheStageNextTurn: FrameContainer
        get() = lazyNextTurn.value as FrameContainer

    private val takeTheStageRankCrownImageView: View
        get() = lazyMuteTip.value as View

    private val takeTheStageRankLayout: ViewGroup
        get() = lazyRankLayout.value as ViewGroup

    private val takeTheStageRankNoGiftImageView: View
        get() = lazyKickView.value as View

    private val takeTheStageRankText: StyledTextView
        get() = lazyReplayView.value as StyledTextView

    private val teamScoreVisibilityController: TeamScoreVisibilityController
        get() = lazyTeamScoreVisibility.value as TeamScoreVisibilityController

    private val viewCompactTag: View
        get() = lazyCompactTag.value as View

    private val viewDisplayId: StyledTextView
        get() = lazyFrameView.value as StyledTextView

    private val viewMuteAudienceStatus: AppCompatImageView
        get() = lazyMuteIcon.value as AppCompatImageView

    private val viewStartAnim: StartAnimView
        get() = lazyStartAnim.value as StartAnimView

    /**
     * getLinkMicId is called twice, once for the order lookup and once for the log line; the
     * logged id is the one that was used.
     */
    private fun getCurrentHostOrder(): Int {
        val pos = HostOrderUtils.getHostOrder(getLinkMicId())
        CoHostLogger.info(
            "CoHostWindowView", "getCurrentHostOrder, order=${pos}, linkMicId=${getLinkMicId()}"
        )
        return pos
    }

    /**
     * Takes the room from the data channel and uses its owner; a missing channel, room or owner,
     * or a null name from the formatter, yields an empty string.
     */
    private fun getCurrentRoomAnchorDisplayName(): String {
        val user = (dataChannel?.Rk0(RoomChannel::class.java) as Room?)?.owner
        return UserNameFormatter.getDisplayName(user) ?: ""
    }

    /**
     * Counts linked users that still have a window: with AudienceFeatureGate on, those found in
     * the link session, otherwise those with a stream in the RTC stream manager. For example,
     * three linked users of whom one has no stream give 2. If the session or engine is null, no
     * user matches and the result is 0.
     */
    private fun getCurrentWindowCnt(): Int {
        val userList = LiveServices.linkMicService().getLinkedUsers(true)

        // Only count users that still have a window in the current link session
        val filteredList = userList.filter { user ->
            if (AudienceFeatureGate.isEnabled()) {
                LiveServices.linkMicService()
                    .getLinkSession()?.findUser(user.linkMicId) != null
            } else {
                LiveServices.linkMicService()
                    .getRtcEngine()?.getStreamManager()?.findStream(user.linkMicId) != null
            }
        }

        return filteredList.size
    }

    /**
     * Returns the position just before the enigma side icon when one is present, so new power-ups
     * go ahead of it. For example, four children including the icon give 3, and four without it
     * give 4. This throws if powerUpContainer is null.
     */
    private fun getPowerUpInsertIndex(): Int {
        val hasEnigmaSideIcon = powerUpContainer!!.children.any { it.tag == "enigma_side_icon" }
        return powerUpContainer!!.childCount - if (hasEnigmaSideIcon) 1 else 0
    }

    /**
     * Clicks stay enabled whenever ModeGate is on or the user is not in a team match (a null user
     * counts as not in one). In a team match, lastAnchorPos below 0 disables them, and 0 disables
     * them only when isAnchor is true. For example, pos 0 with isAnchor false enables clicks,
     * while pos 0 with isAnchor true disables them.
     */
    fun updateClickViewVisibility() {
        if (ModeGate.isEnabled()) {
            LiveViewUtils.setClickEnabled(viewContainerClickView, true)
            return
        }
        val user = linkMicUser
        if (user?.isInTeamMatch() == true) {
            val pos = lastAnchorPos
            if (pos >= 0) {
                if (pos != 0 || !isAnchor) {
                    LiveViewUtils.setClickEnabled(viewContainerClickView, true)
                    return
                }
                LiveViewUtils.setClickEnabled(viewContainerClickView, false)
                return
            }
            LiveViewUtils.setClickEnabled(viewContainerClickView, false)
            return
        }
        LiveViewUtils.setClickEnabled(viewContainerClickView, true)
    }

    fun resetOnMatchEnd() {
        CoHostLogger.info("CoHostWindowView", "battleEnd")
        val set = ConstraintSetBuilder()
        // Constraints are cloned from the e47 container but applied to getViewContainerRoot(), so
        // both must share the ids set here.
        set.clone(findViewById<ConstraintLayout>(R.id.e47))
        CoHostLogger.info("CoHostWindowView", "resetCoHostViewWhenMatchEnd, margin bottom = $anchorMargin")
        val animRes = getAnchorInfoBottomMargin(
            "resetCoHostViewWhenMatchEnd"
        )
        // The first margin comes from getAnchorInfoBottomMargin, and the second is the fixed
        // anchorMargin from the companion.
        set.setMargin(R.id.ii8, 4, animRes)
        set.setMargin(R.id.ii8, 7, anchorMargin)
        set.applyTo(getViewContainerRoot())
        CoHostLogger.warn("MultiCoHostWindowManager", "onMatchEnd, clear keepWindowViewsMap")
        (MultiCoHostWindowManager.LJJIFFI as LinkedHashMap<*, *>).clear()
        debugFlag = false
        currentBonusScore = 0L
        // Puts the enigma helper back to not animating and not revealed with no timestamp, and
        // hides its icon, so a new match starts unrevealed.
        val animState = clickHelper
        animState.isAnimating = false
        animState.isRevealed = false
        animState.lastUpdateMs = 0L
        val iconView = animState.iconView
        if (iconView != null) {
            ViewPropertyUtils.setImageVisibility(iconView, 8)
        }
        // Stops the reveal effect view, if present, and hides it.
        val layoutHelper = bgResHelper
        layoutHelper.isPlaying = false
        layoutHelper.playStartMs = 0L
        val view = layoutHelper.animView
        if (view != null) {
            view.stop()
            ViewPropertyUtils.setEffectVisibility(view, 8)
        }
        // With the cache setting on, the full resetMatchState replaces the lighter steps below and
        // also zeroes score, rank and total score there.
        if (CoHostWidgetWindowLayoutCacheSetting.isEnableWindowView()) {
            resetMatchState()
            return
        }
        isMatching = false
        streakVisibilityController.update(EmptyStreakState)
        hideVirtualTicketSpace()
        // The host score animation is ended and its reference dropped only while it is running; a
        // finished set keeps its reference.
        if (hostScoreAnimatorSet != null) {
            if (hostScoreAnimatorSet?.isRunning == true) {
                hostScoreAnimatorSet?.end()
                hostScoreAnimatorSet = null
            }
        }
        setHostScoreVisibility(8)
        setRankBgLayoutWidth(22.0f)
        // The spark pair is released here, while resetMatchState only sets sparkPair to null.
        releaseSparkPair()
        currentScore = 0L
        currentRank = 0L
    }

    /**
     * Undoes the take-the-stage constraint changes on the e47 container, and only when
     * constraintSetApplied says they were applied.
     */
    fun resetAnchorInfoAndMuteIconForTakeTheStage() {
        CoHostLogger.info(
            "CoHostWindowView", linkMicUser?.userInfo?.nickName + " resetAnchorInfoAndMuteIconForTakeTheStage start"
        )
        if (constraintSetApplied) {
            CoHostLogger.info(
                "CoHostWindowView", linkMicUser?.userInfo?.nickName + " resetAnchorInfoAndMuteIconForTakeTheStage takeTheStageConfigConstraintSet==false"
            )
            // Cleared before the constraint work, so further calls do nothing until the flag is
            // set again.
            constraintSetApplied = false
            val root = findViewById<ConstraintLayout>(R.id.e47)
            val set = ConstraintSetBuilder()
            set.clone(root)
            // Reconnects the anchor info view to n0j with a 4 dp margin, and then clears one
            // constraint on the left guideline.
            set.connect(
                getViewAnchorInfo().id,
                1,
                R.id.n0j,
                2,
                DimenUtils.dp(4)
            )
            set.clear(R.id.v_take_the_stage_left_guide_line, 2)
            set.applyTo(root)
        }
    }

    /**
     * Empties the existing list in place, so other holders of this list see it empty as well.
     */
    fun clearSmokeItems() {
        CoHostLogger.debug("SmokeTest", "clear current Smoke , $smokeItems , this = $this")
        smokeItems.clear()
    }

    /**
     * Acts only when the data channel exists and the current user is the anchor. The new state is
     * the opposite of isMute(): for example, when isMute() is false, remote audio for the user's
     * rtcUid (0 when there is no user) is muted, the event carries true and a toast is shown.
     */
    fun toggleAuxStreamMute() {
        val muted = isMute()
        val channel = dataChannel
        if (channel != null && LiveViewUtils.isCurrentUserAnchor(channel)) {
            LiveServices.linkMicService().getRtcEngine()
                ?.muteRemoteAudio((linkMicUser?.rtcUid ?: 0L), !muted)
            LiveServices.linkMicService().getRtcEngine()?.refreshAudioState("CoHostWindowView onClick")
            val streamId = linkMicUser?.streamConfig?.screenShareStreamId ?: ""
            // Posts the new mute state with the screen-share stream id, which is empty when the
            // user has no stream config.
            dataChannel?.wI0(
                MultiCoHostAuxStreamMuteEvent::class.java,
                AuxMuteEvent(streamId, !muted)
            )
            // The aux stream itself is muted only when there is a screen-share stream id and the
            // linked user is the local user.
            if (streamId.isNotEmpty() &&
                linkMicUser?.let { it.userId == LiveServices.linkMicService().getSelfUserId() } == true
            ) {
                CoHostLogger.info("CoHostWindowView", "muteAuxStreamAudioWithStreamId userId = ${linkMicUser?.userId} streamId = ${streamId}")
                LiveServices.linkMicService().getRtcEngine()
                    ?.muteAuxStreamAudioWithStreamId(streamId, !muted)
            }
            // Records the new state against the user id (0 when there is no user), then updates
            // the audience mute UI with -1 as the first argument.
            ConfigValue().update(linkMicUser?.userId ?: 0L, !muted)
            setAudienceMuteState(-1, !muted)
            // The toast appears only when the toggle has just muted the stream, not when it
            // unmutes.
            if (!muted) {
                ToastUtils.show(R.string.sej)
            }
        }
    }

    /**
     * Does nothing unless the view is an AnimatedImageView; the background is cleared first, so
     * only the loaded image is drawn.
     */
    fun updateTakeTheStageRankNoGiftIcon() {
        val view = takeTheStageRankNoGiftImageView
        if (view !is AnimatedImageView) return
        view.background = null

        DynamicImageLoader.load(
            view,
            "tiktok_live_interaction_demand_25",
            "ttlive_take_stage_v3_no_gift_icon.png",
            ImageView.ScaleType.FIT_XY
        )
    }

    /**
     * Full reset: zeroes scores, hides the score, rival and power-up views, clears every buff and
     * animator list, drops animators and sets battleState to NONE, then resets the coordinator's
     * components.
     */
    fun resetMatchState() {
        currentScore = 0
        currentRank = 0
        currentTotalScore = 0
        lastEnigmaRevealed = null
        initialized = false
        // Cancels the general animator set before the score views are hidden.
        if (animatorSet != null) {
            animatorSet?.cancel()
            animatorSet = null
        }
        getHostScoreLayout().findViewById<View>(R.id.hko)
            ?.let { ViewPropertyUtils.setVisibility(8, it) }
        getHostScoreLayout().findViewById<View>(R.id.hka)
            ?.let { ViewPropertyUtils.setVisibility(8, it) }
        val rivalScore =
            getHostScoreLayout().findViewById<View>(R.id.hkr)
        if (rivalScore != null) {
            ViewPropertyUtils.setVisibility(8, rivalScore)
            ViewPropertyUtils.setViewAlpha(rivalScore, 0f)
        }
        restoreScoreContainerPriority()
        streakVisibilityController.update(EmptyStreakState)
        LiveViewUtils.hide(getLnRivalPowerUpsNew())
        LiveViewUtils.collapse(getTeamMatePowerUpEnterLayout())
        setHostScoreVisibility(8)
        teamScoreVisibilityController.update(TeamScoreHiddenState)
        getHostScoreLayout().findViewById<View>(R.id.ip3)
            ?.let { LiveViewUtils.collapse(it) }
        // The score icon gets alpha 1 before it is hidden, so it is fully opaque when it is next
        // shown.
        val scoreIcon = getHostScoreLayout().findViewById<AnimatedImageView>(
            R.id.v5e
        )
        ViewPropertyUtils.setImageAlpha(scoreIcon, 1f)
        LiveViewUtils.hide(scoreIcon)
        setRankBgLayoutWidth(22.0f)
        smokeItems.clear()
        buffItems.clear()
        debuffItems.clear()
        lockedBuffs.clear()
        tempItems.clear()
        teamItems.clear()
        teamMateSmokeBuffList.clear()
        stackBuffs.clear()
        teamMateExtraTimeBuffList.clear()
        pendingSeatsL.clear()
        extraBuffs.clear()
        teamMateTop3BuffList.clear()
        animatorTags.clear()
        sparkPair = null
        // Sets a fresh BattleHighScoreFormat with false and 0, rather than null, so later reads
        // need no null check.
        highScoreFormat = BattleHighScoreFormat(false, 0L)
        // These three sets are cancelled through AnimatorUtils.cancelSafely, and each reference is
        // cleared afterwards.
        AnimatorUtils.cancelSafely(hostScoreAnimatorSet)
        hostScoreAnimatorSet = null
        AnimatorUtils.cancelSafely(powerUpAnimatorSet)
        powerUpAnimatorSet = null
        AnimatorUtils.cancelSafely(rivalAnimatorSet)
        rivalAnimatorSet = null
        isMatching = false
        matchEndedAtMs = null
        battleState = BattleState.NONE
        hideVirtualTicketSpace()
        val matchLayoutCoordinator = getMatchLayoutCoordinator()
        CoHostLogger.info("CoHostWindowMatchLayoutCoordinator", "onResetMatch")
        // Only components that implement ResettableComponent are reset; the others are left as
        // they are.
        val resettableComponents =
            matchLayoutCoordinator.components.filterIsInstance<ResettableComponent>()
        for (component in resettableComponents) {
            // Each reset runs in its own try, so a failing component is logged with its
            // description and the rest are still reset.
            try {
                component.reset()
            } catch (e: Throwable) {
                CoHostLogger.error(
                    "CoHostWindowMatchLayoutCoordinator",
                    "${MatchLayoutCoordinator.describe(component)} reset failed",
                    e
                )
            }
        }
    }

}
