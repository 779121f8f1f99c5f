/*
 * A ConstraintLayout window for one co-host participant. It switches the anchor info card between
 * shown and hidden and sets its margin, and shows the loading and pause state. It resets the
 * take-the-stage UI and updates the follow indicator. It trades width between the score container
 * and the anchor info card, and it adds and queries power-up and debuff child views in
 * powerUpsLayout, which it finds again by string tag. Flags such as isFullWidth, lastAnchorPos and
 * scoreContainerExpanded carry state between calls. expandScoreContainerPriority saves
 * anchorWidthPercent, which restoreScoreContainerPriority reads later. powerUpsLayout must be set
 * before any add or find method runs.
 */
package app.ui

import Y.AfS169S0100000_12_I1
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostScoreNicknameOverlapFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostTtsSkipAnchorInfoMarginFix
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestOppositeAnchorInfoPosFix
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class CoHostWindowView : ConstraintLayout, CoHostWindowListener, View.OnClickListener, CoHostViewContract {
    companion object {
        @JvmField
        var debugFlag: Boolean = false
    }

    /**
     * User shown in this window; updateFollowStatus returns early while it is null, and its userId
     * appears in log lines.
     */
    @JvmField
    var linkMicUser: CoHostUser? = null

    /**
     * When true and CoHostLayoutV2 is enabled, showLoading shows nothing.
     */
    @JvmField
    var isRoomOwnerWindow: Boolean = false

    /**
     * Passed to the pause container, and when false it lets updateFollowStatus skip this user's
     * own window.
     */
    @JvmField
    var isAnchor: Boolean = false

    /**
     * Queried for the debuff channel states; while null, hasSmokeDebuff, hasTop2Debuff and
     * hasTop3Debuff all return false.
     */
    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * releaseSparkPair closes the object obtained from the first element and then clears the pair;
     * the Int is not read in this class.
     */
    @JvmField
    var sparkPair: Pair<SparkContext?, Int>? = null

    /**
     * One of the two conditions that make isMatchStartActive true.
     */
    @JvmField
    var isMatching: Boolean = false

    /**
     * Closed and cleared by resetTakeStageView.
     */
    @JvmField
    var sparkContext: SparkContext? = null

    /** True while TakeTheStage is performing. */
    @JvmField
    var isFullWidth: Boolean = false

    /**
     * Only reset to false here, in resetTakeStageView.
     */
    @JvmField
    var pendingRelease: Boolean = false

    @JvmField
    var equalStateApplied: Boolean = false

    /**
     * Closed before being set to null in resetTakeStageView, so an open dialog is not dropped
     * while still showing.
     */
    @JvmField
    var pendingDialog: Closeable2? = null

    /**
     * Compared with getLiveDurationMs() in enigmaEntranceEnded; the value 0 always yields false.
     */
    @JvmField
    var enigmaCoinTotal: Long = 0L

    /** True while the score container is widened ahead of the anchor info. */
    @JvmField
    var scoreContainerExpanded: Boolean = false

    /**
     * Returned by getLinkMicId() and passed into the PauseState built by showLoading.
     */
    @JvmField
    var linkMicId: String? = null

    /** Anchor info margin used when a guest from the opposite room is linked. */
    @JvmField
    var anchorInfoMarginWithGuest: Int = 0

    /**
     * This and the other Holder fields are read through getters that return holder.value.
     */
    @JvmField
    val lnRivalPowerUpsNewHolder: LazyValue<LinearLayout>

    @JvmField
    var criticalDebuffs: List<DebuffItem>

    @JvmField
    var extraTimeDebuffs: List<DebuffItem>

    @JvmField
    val hostScoreLayoutHolder: LazyValue<LinearLayout>

    @JvmField
    val hostScoreLayoutContainerHolder: LazyValue<LinearLayout>

    @JvmField
    val enlargeTeamScoreHolder: LazyValue<View>

    /**
     * hideVirtualTicketSpace removes it from the view's message queue, so a pending post cannot
     * act after the space is hidden.
     */
    @JvmField
    val hideVirtualTicketRunnable: Runnable

    @JvmField
    val anchorInfoVisibilityControllerHolder: LazyValue<AnchorInfoVisibilityController>

    /**
     * MATCH_START makes isMatchStartActive true unless the window is linked or owned by the room
     * owner.
     */
    @JvmField
    var battleState: BattleState? = null

    /**
     * During full width, 0 hides the anchor info; resetTakeStageView sets it to -1 so that test no
     * longer matches.
     */
    @JvmField
    var lastAnchorPos: Int = 0

    /**
     * The add and find methods dereference it with !! and throw when it is null; the has methods
     * check for null first.
     */
    @JvmField
    var powerUpsLayout: LinearLayout? = null

    @JvmField
    val containerScaleDetectorHolder: LazyValue<ScaleGestureDetector>

    /**
     * Exposed again through enigmaIconController.
     */
    @JvmField
    val anchorScoreUpdater: AnchorScoreUpdater

    /** Anchor info card width percent saved before score expansion, restored in restoreScoreContainerPriority(). */
    @JvmField
    var anchorWidthPercent: Float = 0f

    /**
     * While full width, the card is hidden if lastAnchorPos is 0 or the window is linked or the
     * room owner's. For example, with lastAnchorPos 2 and not linked it is shown with its max
     * width set to 1f. Otherwise, outside full width, it is shown and AnchorInfoRunnable is posted
     * to run after the current UI message.
     */
    fun updateAnchorInfo() {
        if (isFullWidth) {
            if (lastAnchorPos == 0 || isLinkedOrRoomOwner()) {
                anchorInfoVisibilityController.setState(AnchorInfoHiddenState)
            } else {
                anchorInfoVisibilityController.setState(AnchorInfoShowState)
                changeAnchorInfoMaxWidth(1f)
            }
        } else if (isLinkedOrRoomOwner()) {
            anchorInfoVisibilityController.setState(AnchorInfoHiddenState)
        } else {
            Logger13.info("CoHostWindowView", "updateAnchorInfo, setVisibility True")
            anchorInfoVisibilityController.setState(AnchorInfoShowState)
            HandlerHook.viewPost(this, AnchorInfoRunnable)
        }
    }

    /**
     * For example, with isMatching false and battleState MATCH_START, an unlinked window returns
     * true.
     */
    fun isMatchStartActive(): Boolean {
        return !isLinkedOrRoomOwner() && (isMatching || battleState == BattleState.MATCH_START)
    }

    /**
     * Does nothing unless the position fix setting is on. It also skips during full width when the
     * TTS skip setting is on, so the take-the-stage layout keeps its margin.
     */
    fun updateAnchorInfoMarginForHostWithGuestMode() {
        if (!CohostWithGuestOppositeAnchorInfoPosFix.INSTANCE.isEnabled()) {
            return
        }
        if (CohostTtsSkipAnchorInfoMarginFix.INSTANCE.isEnabled() && isFullWidth) {
            Logger13.info(
                "CoHostWindowView",
                "updateAnchorInfoMarginForHostWithGuestMode, skip during TakeTheStage performing"
            )
            return
        }
        val guests = LinkMicGuestManager.getInstance().getOnlineGuests()
        // A guest counts as opposite when its roomId differs from the current room's id; an empty
        // guest list gives false.
        val hasOppositeRoomGuest = guests.any { it.roomId != RoomHelper.getCurrentRoomId() }
        Logger13.info(
            "CoHostWindowView",
            "updateAnchorInfoMarginForHostWithGuestMode, hasOppositeRoomGuest = $hasOppositeRoomGuest"
        )
        // CoHostLayoutV2 takes priority and computes the margin. Otherwise the guest margin is
        // used when an opposite-room guest exists, or else 8dp rounded to whole pixels.
        setAnchorInfoMargin(
            if (CoHostLayoutV2.isEnabled()) {
                computeAnchorInfoMargin("updateAnchorInfoMarginForHostWithGuestMode")
            } else if (hasOppositeRoomGuest) {
                anchorInfoMarginWithGuest
            } else {
                MathUtils.roundToInt(DimenUtils.dpToPx(8))
            }
        )
    }

    fun showLoading() {
        Logger13.info(
            "CoHostWindowView",
            "showLoading, isPauseUIShowing=false, linkMicId=${getLinkMicId()}, uiPos = $uiPos\uff0c isRoomOwnerWindow=$isRoomOwnerWindow"
        )
        // The owner's window under CoHostLayoutV2 skips this. Other windows make the background
        // and loading indicator visible (0) and show the pause view with reason PULLING_STREAM.
        if (!isRoomOwnerWindow || !CoHostLayoutV2.isEnabled()) {
            Logger13.info("CoHostWindowView", "showLoading, show")
            ViewUtils.setVisibility(0, viewContainerBg)
            ViewUtils.setLoadingVisibility(viewLoading, 0)
            viewPauseContainer.showState(PauseState(PauseReason.PULLING_STREAM, getLinkMicId()), isAnchor, null)
        }
    }

    /**
     * Flags are cleared first, so the status and badge refresh at the end reads the reset values.
     */
    fun resetTakeStageView() {
        Logger13.debug("CoHostWindowView", "resetTakeStageView")
        isFullWidth = false
        lastAnchorPos = -1
        ViewExtensions.hide(takeTheStageTopLeftMuteStatusView)
        ViewExtensions.hide(takeTheStageLayout)
        takeTheStageNextTurn?.setCountdown(null)
        takeTheStageNextTurn?.let { ViewExtensions.hide(it) }
        takeStageMarqueeContainer?.let { ViewExtensions.hide(it) }
        takeStageMarqueeTextView?.let { ViewExtensions.hide(it) }
        setTakeTheStageEffectVisible(false)
        ViewExtensions.hide(takeTheStageBottomShadowViewV2)
        takeTheStageRankCrownImageView?.let { ViewExtensions.hide(it) }
        takeTheStageRankText?.text = ""
        takeTheStageScoreText?.text = ""
        setBackgroundDrawable(null)

        pendingDialog?.close()
        pendingDialog = null

        // The Spark context's closeable is closed before the reference is dropped.
        sparkContext?.LJJIJLIJ()?.close()
        sparkContext = null

        pendingRelease = false
        equalStateApplied = false
        // Re-applied after all stage views are hidden and the flags are cleared.
        updateStatusViews()
        applyRankBadgeAlign(this, 3, 0, true, 2)
        applyRankBadgeAlign(this, 4, 0, true, 2)
        updateStageIndicator(this, 0, true, 1)
    }

    /**
     * The callback is removed before the space is set to GONE (8), so a queued run cannot act
     * afterwards.
     */
    fun hideVirtualTicketSpace() {
        HandlerHook.viewRemoveCallbacks(this, hideVirtualTicketRunnable)
        ViewUtils.setVisibility(8, virtualTicketSpace)
    }

    /**
     * Returns without change when no user is set, when a non-anchor views its own window, or when
     * the user is self.
     */
    fun updateFollowStatus() {
        if (linkMicUser == null) {
            return
        }
        if (!isAnchor && isSelfWindow()) {
            return
        }
        if (linkMicUser?.isSelf() == true) {
            return
        }
        Logger13.debug(
            "CoHostWindowView",
            "updateFollowStatus id=${linkMicUser?.userId} followStatus=${linkMicUser?.followStatus}"
        )
        val followStatus = linkMicUser?.followStatus
        if (followStatus != null) {
            // -1 triggers an asynchronous fetch whose result goes to a callback bound to this
            // view, with errors sent to ErrorLogConsumer; visibility is left unchanged here.
            if (followStatus == -1L) {
                UserService.getInstance().user().fetchFollowStatus(
                    linkMicUser?.userId ?: 0L,
                    "CoHostWindowView_updateFollowStatus",
                    "coHostWindow_updateFollowStatus"
                ).LJJIIZI(AfS169S0100000_12_I1(this, 37), ErrorLogConsumer)
                return
            }
            // 1 or 2 hide the follow view. Any other value, or a null status, falls through and
            // shows it.
            if (followStatus == 1L || followStatus == 2L) {
                ViewExtensions.setVisible(viewFollowStatus, false)
                return
            }
        }
        ViewExtensions.setVisible(viewFollowStatus, true)
    }

    fun restoreScoreContainerPriority() {
        // visibility == 0 is VISIBLE; while either enigma element is visible, the expanded layout
        // is kept and the method only logs.
        val maskVisible = hostScoreLayout.findViewById<View>(R.id.hka)?.visibility == 0
        val revealedVisible = hostScoreLayout.findViewById<View>(R.id.hkr)?.visibility == 0
        if (!maskVisible && !revealedVisible) {
            if (!scoreContainerExpanded) {
                return
            }
            // The score container goes back to width 0 with constrainedWidth, ending at the anchor
            // info card's left edge.
            val scoreContainer = hostScoreLayout.parent as? View ?: return
            val params = scoreContainer.layoutParams as? ConstraintParams ?: return
            params.width = 0
            params.constrainedWidth = true
            params.rightToLeft = viewAnchorInfo.id
            ViewUtils.setLayoutParams(scoreContainer, params)
            // anchorWidthPercent is the value saved by expandScoreContainerPriority; it is
            // re-applied with default width mode 2, and the card starts at the container's right
            // edge.
            if (anchorWidthPercent >= 0f) {
                val anchorParams = viewAnchorInfo.layoutParams as? ConstraintParams ?: return
                anchorParams.matchConstraintPercentWidth = anchorWidthPercent
                anchorParams.matchConstraintDefaultWidth = 2
                anchorParams.leftToRight = scoreContainer.id
                ViewUtils.setLayoutParams(viewAnchorInfo, anchorParams)
            }
            // The flag is only cleared once the container and the card are both restored; an early
            // return on a failed cast keeps it set.
            scoreContainerExpanded = false
            Logger13.debug("CoHostWindowView", "restoreScoreContainerPriority done uid=${linkMicUser?.userId}")
            return
        }
        Logger13.debug(
            "CoHostWindowView",
            "restoreScoreContainerPriority skip: enigma element visible mask=$maskVisible revealed=$revealedVisible uid=${linkMicUser?.userId}"
        )
    }

    /**
     * Inflated with powerUpsLayout as the parent for layout params but not attached. It is hidden
     * and tagged so the has and find methods can locate it, then inserted at powerUpInsertIndex.
     */
    fun addStrikeDebuffView(): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j, powerUpsLayout, false)
        view.tag = "strike_debuff"
        ViewExtensions.hide(view)
        view.findViewById<ProgressBar>(R.id.view_progressbar)?.max = 300
        powerUpsLayout!!.addView(view, powerUpInsertIndex, ConstraintParams(-1, -1))
        return view
    }

    /**
     * Same as addStrikeDebuffView, except that the progress bar's alpha is set to 0, so the bar is
     * invisible even after the view is shown.
     */
    fun addExtraTimeDebuffView(): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j, powerUpsLayout, false)
        view.tag = "extra_time_debuff"
        ViewExtensions.hide(view)
        val bar = view.findViewById<ProgressBar>(R.id.view_progressbar)
        if (bar != null) {
            bar.max = 300
            ViewUtils.setAlpha(bar, 0f)
        }
        powerUpsLayout!!.addView(view, powerUpInsertIndex, ConstraintParams(-1, -1))
        return view
    }

    /**
     * Safe to call repeatedly; after the first call the pair is null and nothing is closed.
     */
    fun releaseSparkPair() {
        sparkPair?.first?.LJJIJLIJ()?.close()
        sparkPair = null
    }

    fun addSmokeDebuffView(): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j, powerUpsLayout, false)
        view.tag = "smoke_debuff"
        ViewExtensions.hide(view)
        view.findViewById<ProgressBar>(R.id.view_progressbar)?.max = 300
        powerUpsLayout!!.addView(view, powerUpInsertIndex, ConstraintParams(-1, -1))
        return view
    }

    fun addSpecialEffectDebuffView(): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j, powerUpsLayout, false)
        view.tag = "special_effect_debuff"
        ViewExtensions.hide(view)
        view.findViewById<ProgressBar>(R.id.view_progressbar)?.max = 300
        powerUpsLayout!!.addView(view, powerUpInsertIndex, ConstraintParams(-1, -1))
        return view
    }

    /**
     * True only when the channel reports EFFECTING and a child of powerUpsLayout carries the
     * smoke_debuff tag; either condition alone gives false.
     */
    fun hasSmokeDebuff(): Boolean {
        val state = dataChannel?.Rk0(BattleSmokeDebuffChannel::class.java)
        if (state == DebuffState.EFFECTING) {
            val layout = powerUpsLayout
            if (layout != null && layout.childCount > 0) {
                for (child in ChildViewSequence(layout)) {
                    if (child.tag == "smoke_debuff") {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun addTeamMateStrikeBuffView(): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j, powerUpsLayout, false)
        view.tag = "team_mate_strike_buff"
        ViewExtensions.hide(view)
        view.findViewById<ProgressBar>(R.id.view_progressbar)?.max = 300
        powerUpsLayout!!.addView(view, powerUpInsertIndex, ConstraintParams(-1, -1))
        return view
    }

    /**
     * Same check as hasSmokeDebuff, using the Top2 channel and the top2_debuff tag.
     */
    fun hasTop2Debuff(): Boolean {
        val state = dataChannel?.Rk0(BattleTop2DebuffChannel::class.java)
        if (state == DebuffState.EFFECTING) {
            val layout = powerUpsLayout
            if (layout != null && layout.childCount > 0) {
                for (child in ChildViewSequence(layout)) {
                    if (child.tag == "top2_debuff") {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun addTeamMateExtraTimeBuffView(): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j, powerUpsLayout, false)
        view.tag = "team_mate_extra_time_buff"
        ViewExtensions.hide(view)
        val bar = view.findViewById<ProgressBar>(R.id.view_progressbar)
        if (bar != null) {
            bar.max = 300
            ViewUtils.setAlpha(bar, 0f)
        }
        powerUpsLayout!!.addView(view, powerUpInsertIndex, ConstraintParams(-1, -1))
        return view
    }

    /**
     * Same check as hasSmokeDebuff, using the Top3 channel and the top3_debuff tag.
     */
    fun hasTop3Debuff(): Boolean {
        val state = dataChannel?.Rk0(BattleTop3DebuffChannel::class.java)
        if (state == DebuffState.EFFECTING) {
            val layout = powerUpsLayout
            if (layout != null && layout.childCount > 0) {
                for (child in ChildViewSequence(layout)) {
                    if (child.tag == "top3_debuff") {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun addTeamMateSmokeBuffView(): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j, powerUpsLayout, false)
        view.tag = "team_mate_smoke_buff"
        ViewExtensions.hide(view)
        view.findViewById<ProgressBar>(R.id.view_progressbar)?.max = 300
        powerUpsLayout!!.addView(view, powerUpInsertIndex, ConstraintParams(-1, -1))
        return view
    }

    fun expandScoreContainerPriority() {
        val scoreContainer = hostScoreLayout.parent as? View ?: return
        val params = scoreContainer.layoutParams as? ConstraintParams ?: return
        val anchorParams = viewAnchorInfo.layoutParams as? ConstraintParams ?: return
        // When the overlap fix setting is on, the anchor info card also switches to default width
        // mode 1; otherwise its width mode is left alone.
        val enabled = CohostScoreNicknameOverlapFixSetting.INSTANCE.isEnabled()
        // Already expanded: only mark the state
        if (params.width == -2 && params.rightToLeft == -1 && (!enabled || anchorParams.matchConstraintDefaultWidth == 1)) {
            scoreContainerExpanded = true
            return
        }
        // Width -2 with rightToLeft and endToStart set to -1 frees the container from the card so
        // it sizes to its content.
        params.width = -2
        params.constrainedWidth = false
        params.rightToLeft = -1
        params.endToStart = -1
        ViewUtils.setLayoutParams(scoreContainer, params)
        // Saved before the card changes, for restoreScoreContainerPriority. The already-expanded
        // path above returns before this line, so repeated calls keep the first saved value.
        anchorWidthPercent = anchorParams.matchConstraintPercentWidth
        if (enabled) {
            anchorParams.matchConstraintDefaultWidth = 1
        }
        // The card now starts at the container's right edge instead of the container ending at the
        // card.
        anchorParams.leftToRight = scoreContainer.id
        anchorParams.startToEnd = -1
        ViewUtils.setLayoutParams(viewAnchorInfo, anchorParams)
        scoreContainerExpanded = true
        Logger13.debug("CoHostWindowView", "expandScoreContainerPriority applied uid=${linkMicUser?.userId}")
    }

    /**
     * Returns the first child tagged special_effect_debuff, or null when there is none.
     */
    fun findSpecialEffectDebuffView(): View? {
        for (child in ChildViewSequence(powerUpsLayout!!)) {
            if (child.tag == "special_effect_debuff") {
                return child
            }
        }
        return null
    }

    val anchorInfoVisibilityController: AnchorInfoVisibilityController
        get() = anchorInfoVisibilityControllerHolder.value

    override fun getAudioMute(): Boolean? = isMute()

    fun getBattleState(): BattleState? = battleState

    fun getContainerScaleDetector(): ScaleGestureDetector = containerScaleDetectorHolder.value

    fun getCriticalDebuffList(): List<DebuffItem> = criticalDebuffs

    /**
     * For example, a coin total of 5000 with a live duration of 5000 ms gives true, and a total of
     * 0 always gives false.
     */
    internal val enigmaEntranceEnded: Boolean
        get() {
            val coinTotal = enigmaCoinTotal
            return coinTotal != 0L && coinTotal == getLiveDurationMs()
        }

    internal val enigmaIconController: AnchorScoreUpdater
        get() = anchorScoreUpdater

    val enlargeTeamScore: View
        get() = enlargeTeamScoreHolder.value

    fun getExtraTimeDebuffList(): List<DebuffItem> = extraTimeDebuffs

    /**
     * The view's laid-out height, which is 0 before the first layout pass.
     */
    override fun getH(): Int = height

    val hostScoreLayout: LinearLayout
        get() = hostScoreLayoutHolder.value

    val hostScoreLayoutContainer: LinearLayout
        get() = hostScoreLayoutContainerHolder.value

    override fun getLinkMicId(): String? = linkMicId

    val lnRivalPowerUpsNew: LinearLayout
        get() = lnRivalPowerUpsNewHolder.value
}
