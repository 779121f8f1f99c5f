/*
 * A ConstraintLayout window for one co-host in a multi-host live session. It finds that host's mic
 * position through the link session and uses fallbackPosition when any lookup step is missing. On
 * attach, it resets battle state if no match is running and registers many battle and layout
 * listeners on the shared DataChannel. The rival power-up strip is reset by
 * refreshPowerUpContainer and then filled by the add*Buff and add*Debuff methods, which insert
 * tagged progress rows. dataChannel and rivalDebuffContainer must be set before attach and before
 * any add call.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.bytedance.android.live.UserWannaSendMessageEvent
import com.bytedance.android.live.liveinteract.api.BattleBottomLayoutShowChannel
import com.bytedance.android.live.liveinteract.api.CohostGuestListChangeChannel
import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayRebindEvent
import com.bytedance.android.live.liveinteract.api.event.MatchVirtualTicketTrayVisibilityEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleCriticalDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaEntranceAnimEndEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleEnigmaWindowIconEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleHighScoreFormatUpdateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemCoHostWindowIconsPredictedOrder
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemCriticalDebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemExtraTimeDebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemGuideLayoutShowChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemSmokeDebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemSpecialEffectDebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateCriticalEffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateEffectEnterAnimationChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateExtraTimeEffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateSmokeEffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateSpecialEffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateTop2EffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTeamMateTop3EffectTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTop2DebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemTop3DebuffTimeLeft
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.MatchWinStreakLowAlphaChannel
import com.bytedance.android.live.liveinteract.match.business.event.ScoreRevealStateChannel
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostWindowViewStateChangeEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiHostGuestWindowHeightEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiHostRefreshAnchorPos
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWidgetWindowLayoutCacheSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.lang.ref.WeakReference

import online.lihon.tiktok.R

/**
 * Implements CoHostViewContract and CoHostWindowListener, so the position, size, uid and mute
 * getters below override that contract and answer from live view and session state rather than
 * stored copies.
 */
class CoHostWindowView(context: Context) : ConstraintLayout(context), CoHostViewContract, View.OnClickListener, CoHostWindowListener {

    /**
     * Each child lookup is lazy, so findViewById runs once on first access and the result is
     * cached. An access before the layout is inflated into this view caches null for the nullable
     * ones.
     */
    val viewContainerRoot by lazy { findViewById<ConstraintLayout>(R.id.view_container_root) }
    val profileContainer by lazy { findViewById<ConstraintLayout>(R.id.profile_container) }
    val newWinningStreakIcon by lazy { ComboGuideHolder(findViewById(R.id.new_winning_streak_icon)) }
    val loseStreakIcon by lazy { findViewById<View>(R.id.lose_streak_icon) }
    val matchLayoutCoordinator by lazy { MatchLayoutCoordinator(this) }
    val teamScoreIv by lazy { findViewById<AnimatedImageView>(R.id.team_score_iv) }
    val rankBadge by lazy { findViewById<RankBadgeView>(R.id.rank_badge_host) }
    /**
     * Non-null asserted, so the first access throws if the id is not present in the inflated
     * layout.
     */
    internal val rivalPowerUpScrollNew by lazy { findViewById<ScrollContainer>(R.id.rival_power_up_scroll_new)!! }
    /**
     * These debuff and buff lists stay null until something assigns them. Readers must treat null
     * as no entries.
     */
    var smokeDebuffList: List<DebuffItem>? = null
    var top2DebuffList: List<DebuffItem>? = null
    var top3DebuffList: List<DebuffItem>? = null
    var teamMateCriticalBuffList: List<DebuffItem>? = null
    var teamMateSmokeBuffList: List<DebuffItem>? = null
    var teamMateExtraTimeBuffList: List<DebuffItem>? = null
    var teamMateTop2BuffList: List<DebuffItem>? = null
    var teamMateTop3BuffList: List<DebuffItem>? = null
    /**
     * Assigned only by refreshPowerUpContainer. Every add method dereferences it with !!, so
     * refreshPowerUpContainer must run first or those calls throw.
     */
    var rivalDebuffContainer: LinearLayout? = null
    val virtualTicketSpace by lazy { findViewById<View>(R.id.virtual_ticket_space) }
    val teamMatePowerUpEnterLayout by lazy { findViewById<LinearLayout>(R.id.team_mate_power_up_enter_layout) }

    val viewScreenShareInfo by lazy { findViewById<View>(R.id.screen_share_info)!! }
    val viewAnchorLynxPlaceholder by lazy { findViewById<View>(R.id.anchor_lynx_placeholder)!! }
    val viewAnchorInfo by lazy { findViewById<View>(R.id.anchor_info)!! }
    val viewScreenShareText by lazy { findViewById<GuideTextView>(R.id.screen_share_text)!! }
    val viewFollowStatus by lazy { findViewById<AppCompatImageView>(R.id.anchor_follow_status)!! }
    val takeTheStageScoreText by lazy { findViewById<StyledTextView>(R.id.take_the_stage_score_text) }
    val takeTheStageTopLeftMuteStatusView by lazy { findViewById<AppCompatImageView>(R.id.take_the_stage_top_left_mute_status) }


    /**
     * Match-scoped state, cleared in onAttachedToWindow whenever the match service reports no
     * running match.
     */
    private var isMatching: Boolean = false
    private var currentScore: Long = 0L
    private var currentRank: Long = 0L
    private var currentBonusScore = 0L

    /**
     * Included in the refreshPowerUpContainer debug log, and set to BattleState.NONE on attach
     * outside a match.
     */
    private var battleState: BattleState? = null

    private var isAnchor: Boolean = false

    /**
     * Returned by logicPos and uiPos whenever the session path cannot produce a position. The
     * default of -1 marks that no position is known.
     */
    private var fallbackPosition: Int = -1

    // Decides whether the enigma side icon survives a power-up container reset.
    private val enigmaState: EnigmaIconState

    /**
     * Read once in onAttachedToWindow. If it is still null then, none of the channel listeners or
     * callbacks are registered for this attach.
     */
    var dataChannel: DataChannel? = null

    /**
     * Looks up this window's mic info by linkMicId and returns its position only when the session,
     * the mic info and micPositionData all exist. For example, with no link session this yields
     * fallbackPosition, which is -1 unless it has been changed.
     */
    override val logicPos: Int?
        get() {
            val linkSession = LinkServiceLocator.services().linkSession()
            val onLineMicInfo = linkSession?.findMicInfo(linkMicId)
            val micPositionInfo = onLineMicInfo?.micPositionData
            return if (linkSession != null && onLineMicInfo != null && micPositionInfo != null) {
                micPositionInfo.position
            } else {
                fallbackPosition
            }
        }

    /**
     * Reports the measured width, which is 0 before the first layout pass.
     */
    override val w: Int
        get() = width
    /**
     * Uses the parent's left and top rather than this view's own, and returns -1 when the parent
     * is null or not a ViewGroup, for example while detached.
     */
    override val windowX: Int
        get() = (parent as? ViewGroup)?.left ?: -1
    override val windowY: Int
        get() = (parent as? ViewGroup)?.top ?: -1
    /**
     * When AudienceFeatureGate is enabled, the session is skipped entirely and fallbackPosition is
     * returned. Otherwise this follows the same three-step lookup as logicPos but reads uiPos
     * instead of position.
     */
    override val uiPos: Int?
        get() = if (AudienceFeatureGate.isEnabled()) {
            fallbackPosition
        } else {
            val linkSession = LinkServiceLocator.services().linkSession()
            val onLineMicInfo = linkSession?.findMicInfo(linkMicId)
            val micPositionInfo = onLineMicInfo?.micPositionData
            if (linkSession != null && onLineMicInfo != null && micPositionInfo != null) micPositionInfo.uiPos else fallbackPosition
        }

    override val uid: Long?
        get() = linkMicUser?.uid

    /**
     * Constant false, whatever the actual video state is.
     */
    override val videoMute: Boolean?
        get() = false

    /**
     * Read-only alias for linkMicUser, visible inside the module.
     */
    internal val user: CoHostUser?
        get() = linkMicUser

    /**
     * Source of uid. While this is null, uid is null, and onAttachedToWindow stops before
     * registering the gift tray rebind callback.
     */
    internal var linkMicUser: CoHostUser? = null

    /**
     * Scrolls the rival power-up strip back to its start and makes lnRivalPowerUpsNew the current
     * rivalDebuffContainer, which the add methods then insert into.
     */
    fun refreshPowerUpContainer() {
        ViewUtils.scrollTo(rivalPowerUpScrollNew, 0)
        val container = lnRivalPowerUpsNew
        rivalDebuffContainer = container

        // The enigma icon is found only by its view tag, so a child tagged differently is not
        // recognised. It is kept only while enigmaState reports active.
        val hasEnigmaSideIcon = container.children.firstOrNull { it.tag == "enigma_side_icon" } != null
        val shouldKeepEnigmaSideIcon = hasEnigmaSideIcon && enigmaState.isActive()
        LiveLogger.debug(
            "CoHostWindowView",
            "initialPowerupContainer: uid=${linkMicUser?.uid} childCount=${container.childCount} hasEnigmaIcon=$hasEnigmaSideIcon keepEnigmaIcon=$shouldKeepEnigmaSideIcon matchStatus=${LinkServiceLocator.matchService().matchStatus(false)} battleState=$battleState"
        )
        // When the icon is kept, the container is not cleared; the enigma tag is passed to
        // filterTeamMateViews instead. Otherwise every child is removed and the shared debugFlag
        // is cleared.
        if (shouldKeepEnigmaSideIcon) {
            filterTeamMateViews(listOf("enigma_side_icon"))
        } else {
            ViewUtils.removeAllViews(container)
            debugFlag = false
        }
    }

    /**
     * Returns false when there is no link session, so a missing session reads as not muted.
     */
    fun isMute(): Boolean {
        val sessionService = LinkServiceLocator.services()
        val linkPlayResult = sessionService.linkSession()
        return linkPlayResult?.isMuted(linkMicId) ?: false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LiveLogger.info(
            "SmokeTest",
            "onAttachedToWindow,${this} linkMicId = ${linkMicId}, user = ${linkMicUser}, ---------, viewAnchorInfo.visibility = visible? ${
                anchorInfoVisibilityController.visibility() == View.VISIBLE
            }"
        )
        // Only non-anchor windows with the window-view cache setting enabled take this path.
        // pendingRemovals.remove(this) both drops the map entry and returns the queued runnable,
        // and null means nothing was pending.
        if (!isAnchor && CoHostWidgetWindowLayoutCacheSetting.isEnableWindowView()) {
            // Cancel the runnable still queued for this view.
            if (WindowViewManager.cacheEnabled) {
                val runnable = WindowViewManager.pendingRemovals.remove(this)
                if (runnable != null) {
                    WindowViewManager.handler.removeCallbacks(runnable)
                }
            }
        }
        // Asks windowRoot for a fresh layout pass on every attach.
        windowRoot.requestLayout()
        // Resets score, rank, matching flag and battle state, and hides the score and ticket
        // space, when the match status is before MATCH_START or exactly MATCH_END. Any status from
        // MATCH_START up to but not including MATCH_END keeps the previous values.
        if (LinkServiceLocator.matchService().matchStatus(false) < BattleState.MATCH_START || LinkServiceLocator.matchService().matchStatus(
                false
            ) == BattleState.MATCH_END
        ) {
            currentScore = 0L
            currentRank = 0L
            isMatching = false
            battleState = BattleState.NONE
            setHostScoreVisibility(View.GONE)
            hideVirtualTicketSpace()
        }

        // Applies bold italic while keeping the label's current font family. This runs again on
        // every attach.
        tvTeamMatePowerUpEnter.setTypeface(tvTeamMatePowerUpEnter.typeface, Typeface.BOLD_ITALIC)

        // The follow-event subscription is bound to this view's lifecycle scope, so it ends with
        // that scope rather than needing a manual dispose.
        RxEventBus.instance().channel(FollowEvent::class.java).bindLifecycle(LifecycleScopes.from(this))
            .subscribe({ }) {
            }
        // Copies dataChannel into a local so the null check holds for the whole block. Each
        // registration passes this view as owner, and BattleStateChannel is routed to a
        // BattleStateListener bound to this view.
        val channel = dataChannel
        if (channel != null) {
            channel.v53(BattleBottomLayoutShowChannel::class.java, this) { }
            channel.w53(MultiHostGuestWindowHeightEvent::class.java, this) { }
            channel.v53(MultiHostRefreshAnchorPos::class.java, this) { }
            channel.v53(CohostGuestListChangeChannel::class.java, this) { }
            channel.v53(BattleItemGuideLayoutShowChannel::class.java, this) { }
            channel.v53(BattleStateChannel::class.java, this, BattleStateListener(this))
            channel.v53(BattleItemSmokeDebuffTimeLeft::class.java, this) { }
            channel.v53(BattleItemCriticalDebuffTimeLeft::class.java, this) { }
            channel.v53(BattleItemExtraTimeDebuffTimeLeft::class.java, this) { }
            channel.v53(BattleItemSpecialEffectDebuffTimeLeft::class.java, this) { }
            channel.v53(BattleItemTop2DebuffTimeLeft::class.java, this) { }
            channel.v53(BattleItemTop3DebuffTimeLeft::class.java, this) { }
            channel.v53(BattleEnigmaWindowIconEvent::class.java, this) { }
            channel.v53(BattleEnigmaEntranceAnimEndEvent::class.java, this) { }
            channel.v53(BattleItemCoHostWindowIconsPredictedOrder::class.java, this) { }
            channel.v53(BattleItemTeamMateEffectEnterAnimationChannel::class.java, this) { }
            channel.v53(BattleItemTeamMateCriticalEffectTimeLeft::class.java, this) { }
            channel.v53(BattleItemTeamMateSmokeEffectTimeLeft::class.java, this) { }
            channel.v53(BattleItemTeamMateExtraTimeEffectTimeLeft::class.java, this) { }
            channel.v53(BattleItemTeamMateSpecialEffectTimeLeft::class.java, this) { }
            channel.v53(BattleItemTeamMateTop2EffectTimeLeft::class.java, this) { }
            channel.v53(BattleItemTeamMateTop3EffectTimeLeft::class.java, this) { }
            channel.v53(BattleSmokeDebuffChannel::class.java, this) { }
            channel.v53(BattleCriticalDebuffChannel::class.java, this) { }
            channel.v53(BattleTop2DebuffChannel::class.java, this) { }
            channel.v53(BattleTop3DebuffChannel::class.java, this) { }
            channel.v53(BattleHighScoreFormatUpdateChannel::class.java, this) { }
            channel.v53(MatchWinStreakLowAlphaChannel::class.java, this) { }
            channel.v53(UserWannaSendMessageEvent::class.java, this) { }
            channel.v53(ScoreRevealStateChannel::class.java, this) { }
            channel.v53(MatchVirtualTicketTrayVisibilityEvent::class.java, this) { }
        }
        // Registered before the early returns below, so even the current user's own window
        // receives state-change events through WindowStateChangeListener.
        dataChannel?.wI0(
            MultiCoHostWindowViewStateChangeEvent::class.java,

            WindowStateChangeListener(this, true)
        )

        // A window showing the current user stops here, so no gift tray rebind callback is
        // registered for it.
        if (this.uid == CurrentUserProvider.currentUserId()) return
        // Maps each co-host uid to its index in currentCoHostList, so a list of A then B gives
        // {A=0, B=1}. If a uid appears twice, associate keeps the later index.
        val currentCoHostIndexMap = LinkServiceLocator.services().currentCoHostList().withIndex().associate { it.value.uid to it.index }

        val hostUser = HostUserResolver.resolve()
        val currentUserUid = this.uid ?: return
        // The callback holds viewContainerRoot only through a WeakReference, so it does not keep
        // this view alive. The last argument is true when roomId() equals this window's uid.
        dataChannel?.wI0(
            MatchGiftTrayRebindEvent::class.java,
            GiftTrayRebindCallback(
                viewContainerRoot.let { WeakReference(it) },
                currentUserUid,
                currentCoHostIndexMap,
                hostUser?.uid,
                roomId() == currentUserUid
            )
        )
    }

    /**
     * debugFlag lives in the companion, so it is one value shared by every CoHostWindowView
     * instance, and any instance's refresh clears it for all.
     */
    companion object {
        private var debugFlag: Boolean = false
    }

    /**
     * Inflates R.layout.i2j against rivalDebuffContainer for layout params without attaching it,
     * then tags it and sets its progress max to 300. It then inserts the row at
     * powerUpInsertIndex, so rows are placed there rather than appended, and returns the view for
     * the caller to update.
     */
    fun addTeamMateSpecialEffectBuff(): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j,
            this.rivalDebuffContainer, false).apply {
            this.tag = "team_mate_special_effect_buff"
            DebuffViewHelper.setup(this)
            findViewById<ProgressBar>(R.id.view_progressbar)?.apply {
                max = 300
            }
            rivalDebuffContainer!!.addView(
                this,
                powerUpInsertIndex,
                DebuffLayoutParams(-1, -1)
            )
        }
    }

    /**
     * Same steps as addTeamMateSpecialEffectBuff, plus a debug log line; only the tag
     * distinguishes this row from its siblings.
     */
    fun addTeamMateTop2Buff(): View {
        LiveLogger.debug("CoHostWindowView", "top2 rival debuff container ")
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j,
            this.rivalDebuffContainer, false).apply {
            this.tag = "team_mate_top2_buff"
            DebuffViewHelper.setup(this)
            findViewById<ProgressBar>(R.id.view_progressbar)?.apply {
                max = 300
            }
            rivalDebuffContainer!!.addView(
                this,
                powerUpInsertIndex,
                DebuffLayoutParams(-1, -1)
            )
        }
    }

    /**
     * Same inflate, tag, setup and insert sequence as the other add methods. Its progress bar also
     * tops out at 300.
     */
    fun addTop2Debuff(): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j,
            this.rivalDebuffContainer, false).apply {
            this.tag = "top2_debuff"
            DebuffViewHelper.setup(this)
            findViewById<ProgressBar>(R.id.view_progressbar)?.apply {
                max = 300
            }
            rivalDebuffContainer!!.addView(
                this,
                powerUpInsertIndex,
                DebuffLayoutParams(-1, -1)
            )
        }
    }

    /**
     * Same sequence as the other add methods. It throws if rivalDebuffContainer was never set by
     * refreshPowerUpContainer.
     */
    fun addTeamMateTop3Buff(): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j,
            this.rivalDebuffContainer, false).apply {
            this.tag = "team_mate_top3_buff"
            DebuffViewHelper.setup(this)
            findViewById<ProgressBar>(R.id.view_progressbar)?.apply {
                max = 300
            }
            rivalDebuffContainer!!.addView(
                this,
                powerUpInsertIndex,
                DebuffLayoutParams(-1, -1)
            )
        }
    }

    /**
     * Same sequence as the other add methods. The tag is the only thing that separates this row
     * from the other rows in the container.
     */
    fun addTop3Debuff(): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.i2j,
            this.rivalDebuffContainer, false).apply {
            this.tag = "top3_debuff"
            DebuffViewHelper.setup(this)
            findViewById<ProgressBar>(R.id.view_progressbar)?.apply {
                max = 300
            }
            rivalDebuffContainer!!.addView(
                this,
                powerUpInsertIndex,
                DebuffLayoutParams(-1, -1)
            )
        }
    }
}
