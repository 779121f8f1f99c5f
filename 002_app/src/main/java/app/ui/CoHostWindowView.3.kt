package app.ui

import app.callbacks.CapturingClickListener
import app.callbacks.CapturingRunnable
import app.callbacks.CapturingTouchListener
import app.callbacks.OwnerRunnable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.TrackedClickListener
import app.clickguard.ClickGuardWrapper
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.MultiCoHostWindowManager
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostWindowViewStateChangeEvent
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostAudienceReuseWindowViewSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWidgetWindowLayoutCacheSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostWindowLayoutCacheDelayInSecondSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestWindowRetainMemoryFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.MatchItemCardLynxUrlSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

class CoHostWindowView(
    context: Context
) : ConstraintLayout(context), CoHostWindowListener, View.OnClickListener, CoHostViewContract {

    var linkMicUser: CoHostUser? = null
    var isAnchor = false
    var dataChannel: DataChannel? = null
    var room: Room? = null
    var animatorSet: AnimatorSet? = null
    var flagged = false
    val variantValue: Int = LayoutConfig.mode

    val contextLazy28 = LazyProvider.of(AwS424S0200000_28_I1(context, this, 28))
    val lazyRef291 = LazyProvider.of(AwS531S0100000_28_I1(this, 291))
    val arrayLazy64 = if (variantValue < 0) LazyUtils.create(AFwS152S0000000_28_I1.`get$arr$`(64)) else null
    val lazyRef299 = LazyProvider.of(AwS531S0100000_28_I1(this, 299))

    var firstLayout = true
    var linkState = LinkState.StateInit
    var cachedId = ""
    var cardWidthPx = NumberUtils.round(DpConverter.toPx(78))

    val lazyRef310 = LazyProvider.of(AwS531S0100000_28_I1(this, 310))
    val lazyRef297 = LazyProvider.of(AwS531S0100000_28_I1(this, 297))
    val lazyRef292 = LazyProvider.of(AwS531S0100000_28_I1(this, 292))
    val lazyRef308 = LazyProvider.of(AwS531S0100000_28_I1(this, 308))
    val lazyRef298 = LazyProvider.of(AwS531S0100000_28_I1(this, 298))

    var teamMateSmokeBuffList: MutableList<BuffInfo> = ArrayList()
    var teamMateExtraTimeBuffList: MutableList<BuffInfo> = ArrayList()
    var pendingSeatsL: MutableList<BuffInfo> = ArrayList()
    var pendingBuffsA: MutableList<BuffInfo> = ArrayList()
    var pendingBuffsB: MutableList<BuffInfo> = ArrayList()
    val teamMateTop3BuffList: MutableList<BuffInfo> = ArrayList()
    var pendingBuffsC: MutableList<BuffInfo> = ArrayList()
    var pendingBuffsF: MutableList<BuffInfo> = ArrayList()
    var pendingBuffsD: MutableList<BuffInfo> = ArrayList()
    var pendingBuffsG: MutableList<BuffInfo> = ArrayList()
    var pendingBuffsH: MutableList<BuffInfo> = ArrayList()
    val pendingBuffsE: MutableList<BuffInfo> = ArrayList()
    val animatorTags: MutableMap<ObjectAnimator, String> = LinkedHashMap()

    val logPageName: String = MatchItemCardLynxUrlSetting.getMatchItemsPanel()

    val lazyRef319 = LazyProvider.of(AwS531S0100000_28_I1(this, 319))
    val lazyRef294 = LazyProvider.of(AwS531S0100000_28_I1(this, 294))
    val lazyRef304 = LazyProvider.of(AwS531S0100000_28_I1(this, 304))
    val lazyRef306 = LazyProvider.of(AwS531S0100000_28_I1(this, 306))
    val lazyRef295 = LazyProvider.of(AwS531S0100000_28_I1(this, 295))
    val lazyRef301 = LazyProvider.of(AwS531S0100000_28_I1(this, 301))
    val lazyRef330 = LazyProvider.of(AwS531S0100000_28_I1(this, 330))
    val windowRunnable = OwnerRunnable(this, 77)
    val lazyRef316 = LazyProvider.of(AwS531S0100000_28_I1(this, 316))
    val lazyRef327 = LazyProvider.of(AwS531S0100000_28_I1(this, 327))
    val lazyRef313 = LazyProvider.of(AwS531S0100000_28_I1(this, 313))
    val lazyRef314 = LazyProvider.of(AwS531S0100000_28_I1(this, 314))
    val lazyRef296 = LazyProvider.of(AwS531S0100000_28_I1(this, 296))
    val lazyRef318 = LazyProvider.of(AwS531S0100000_28_I1(this, 318))
    val lazyRef311 = LazyProvider.of(AwS531S0100000_28_I1(this, 311))
    val lazyRef312 = LazyProvider.of(AwS531S0100000_28_I1(this, 312))
    val lazyRef300 = LazyProvider.of(AwS531S0100000_28_I1(this, 300))
    val lazyRef302 = LazyProvider.of(AwS531S0100000_28_I1(this, 302))
    val lazyRef293 = LazyProvider.of(AwS531S0100000_28_I1(this, 293))
    val lazyRef325 = LazyProvider.of(AwS531S0100000_28_I1(this, 325))
    val lazyRef323 = LazyProvider.of(AwS531S0100000_28_I1(this, 323))

    var highScoreFormat = BattleHighScoreFormat(false, 0L)
    var battleState = BattleState.NONE

    val lazyRef290 = LazyProvider.of(AwS531S0100000_28_I1(this, 290))
    val lazyRef324 = LazyProvider.of(AwS531S0100000_28_I1(this, 324))
    val lazyRef329 = LazyProvider.of(AwS531S0100000_28_I1(this, 329))
    val lazyRef333 = LazyProvider.of(AwS531S0100000_28_I1(this, 333))
    val lazyRef331 = LazyProvider.of(AwS531S0100000_28_I1(this, 331))
    val lazyRef328 = LazyProvider.of(AwS531S0100000_28_I1(this, 328))
    val lazyRef289 = LazyProvider.of(AwS531S0100000_28_I1(this, 289))
    val lazyRef326 = LazyProvider.of(AwS531S0100000_28_I1(this, 326))
    val lazyRef322 = LazyProvider.of(AwS531S0100000_28_I1(this, 322))
    val lazyRef317 = LazyProvider.of(AwS531S0100000_28_I1(this, 317))
    val lazyRef320 = LazyProvider.of(AwS531S0100000_28_I1(this, 320))
    val lazyRef303 = LazyProvider.of(AwS531S0100000_28_I1(this, 303))

    var lastAnchorPos = -1

    init {
        LinkServices.coHostLinkService().LIZLLL()
    }

    val extraParams = mutableMapOf<String, Any>()

    var lnRivalPowerUps: LinearLayout? = null

    init {
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.hh9, this, true)
        findViewById<RankContainerView>(R.id.ijl).apply {
            setEnableSizeChange(true)
            setEnableFixedSize(true)
        }

        getViewContainerClickView().apply {
            isEnabled = true
            setOnTouchListener(CapturingTouchListener(this@CoHostWindowView, 0))
        }

        ViewUtils.setClickListener(getViewMuteAudienceStatus(), this)
        ViewUtils.setClickListener(getViewFollowStatus(), this)
        ViewUtils.setClickListener(getTakeTheStageTopLeftMuteStatusView(), this)

        getTakeTheStageLayout()?.apply {
            ViewHelper.attachClick(this@CoHostWindowView, this)
        }
        TouchAreaHelper.apply {
            expandTouchArea(
                UiUnits.dp(4),
                UiUnits.dp(5),
                UiUnits.dp(4),
                UiUnits.dp(5),
                getViewMuteAudienceStatus(),
                null,
                false,
            )
            expandTouchAreaAll(UiUnits.dp(10), getViewFollowStatus())
        }
        this.lnRivalPowerUps = getLnRivalPowerUpsNew()
    }

    val gestureDetector = GestureDetector(context, WindowGestureListener(this)).apply {
        setOnDoubleTapListener(WindowDoubleTapListener(context, this@CoHostWindowView))
    }

    val containerScaleDetector = LazyUtils.create(AwS424S0200000_28_I1(context, this, 26))
    val linkWindowHelper: ComposeNodesPlaceholder = ComposeNodesPlaceholder()
    val anchorScoreUpdater = AnchorScoreUpdater(this)
    val layoutHelper: RevealState = RevealState()
    var anchorWidthPercent = -1.0f

    override fun onDetachedFromWindow() {
        animatorSet?.cancel()
        animatorSet = null

        val streakVisibilityController = getStreakVisibilityController()
        val animator = streakVisibilityController.animator
        streakVisibilityController.animator = null
        animator?.cancel()
        linkWindowHelper.release()
        super.onDetachedFromWindow()
        LiveLogger.info("SmokeTest", "detach from window, linkMicId=${getLinkMicId()}, this = $this")
        if (CohostWithGuestWindowRetainMemoryFixSetting.isEnabled()) {
            with(dataChannel) {
                if (this is BaseDataChannel) {
                    s53(this@CoHostWindowView)
                }
            }
        }

        val kes = linkMicUser
        if (BattleRoundInfo.isActive() &&
            CoHostAudienceReuseWindowViewSetting.enable() &&
            kes != null
        ) {
            val isGuestJoinMode = !currentUserIsAnchor()
            val isAllowedGuestJoin = GuestJoinState.allowMode == 1
            val is1v1Battle = BattleFeatureHelper.isInMatch() && BattleFeatureHelper.isOneVsOneMode()
            LiveLogger.debug(
                "MultiCoHostWindowManager",
                "shouldKeepWindowView isAllowedGuestJoin=$isAllowedGuestJoin, is1v1MatchInProgress=$is1v1Battle",
            )
            // Keep this view for reuse instead of tearing it down
            if (isAllowedGuestJoin && is1v1Battle && isGuestJoinMode) {
                MultiCoHostWindowManager.LJJIFFI[kes.linkMicId] = this

                LiveLogger.debug(
                    "MultiCoHostWindowManager",
                    "checkAndKeepWindowView, added_to_map, linkMicId=${kes.linkMicId}, view = ${this.hashCode()}",
                )
                return
            }
        }

        dataChannel?.s53(this)

        // 嘉宾浑身解数窗口退场不取消道具效果
        val isMatchEnlargeKeepPowerUpEnable = SettingsManager.getBooleanValue(
            "live_match_enlarge_keep_power_up_enable",
            true,
        ) && LinkServices.matchService().MY0()
        if (BattleFeatureHelper.isTeamMatchMode() && !isMatchEnlargeKeepPowerUpEnable) {
            teamMateSmokeBuffList.clear()
            teamMateExtraTimeBuffList.clear()
            pendingSeatsL.clear()
            teamMateTop3BuffList.clear()
            pendingBuffsA.clear()
            pendingBuffsB.clear()
            pendingBuffsC.clear()
            pendingBuffsF.clear()
            pendingBuffsD.clear()
            pendingBuffsE.clear()
            pendingBuffsG.clear()
            pendingBuffsH.clear()
            pendingBuffsA.clear()
            pendingBuffsB.clear()
            if (animatorTags.isNotEmpty()) {
                for ((anim, tag) in animatorTags) 	anim.cancel()
            }
        }
        this.dataChannel?.wI0(
            MultiCoHostWindowViewStateChangeEvent::class.java,
            WindowStateChangeListener(this, false)
        )
        if (!isAnchor && CoHostWidgetWindowLayoutCacheSetting.isEnableWindowView()) {
            WindowViewManager.cacheView(
                context,
                "CoHostWindowViewLayout",
                this,
                cacheDelayInSecond = CoHostWindowLayoutCacheDelayInSecondSetting.getCacheDelayInSecond()
            )
        }
    }

    fun isLinkMicAllowed(): Boolean {
        val v = LinkServices.guestLinkService().LJIIJ().contains(getLinkMicId())
        if (!v && !isLinkedOrRoomOwner()) {
            LinkServices.guestLinkService().uv1()
            return false
        }
        return true
    }

    fun isCurrentRoomOwnerLinked(): Boolean {
        val targetUid = (dataChannel?.Rk0(RoomChannel::class.java) as? Room)?.ownerUserId
        return linkMicUser?.hasUid(targetUid) == true
    }

    fun isLinkedOrRoomOwner(): Boolean {
        return linkMicUser?.isCurrentUser() == true || isCurrentRoomOwnerLinked()
    }
    /**
     * 弹射服务隐藏主播比分框
     */
    fun hideHostScoreIfDropOff(): Boolean {
        val shouldNotShow: Boolean
        if (LiveMatchDropOffSetting.isEnable
            && BattleFeatureHelper.isMatchInProgress()
            && !isTeamMatchActive()
        ) {
            shouldNotShow = true
            setHostScoreVisibility(View.GONE)
        } else {
            shouldNotShow = false
        }
        LiveLogger.debug("CoHostWindowView", "shouldNotShowHostScoreAndHide: shouldNowShow $shouldNotShow")
        return shouldNotShow
    }

    fun showCatchBeansGuide() {
        val flCatchBeansGuide = findViewById<ViewGroup>(R.id.o1j)
        ViewHelper.makeVisible(flCatchBeansGuide)
        ViewUtils.setAlpha(0f, flCatchBeansGuide)
        flCatchBeansGuide.animate()
            .alpha(1f)
            .setDuration(250)
            .start()
        ImageLoader.loadImage(
            findViewById<View>(R.id.lz2),
            "tiktok_live_interaction_demand_10",
            "ttlive_catch_beans_guide_tip.webp"
        )
        handler?.let {
            ViewUtils.postDelayed(2250L, it, CapturingRunnable(flCatchBeansGuide, 7))
        }
    }

    fun showLinkedState() {
        LiveLogger.warn(
            "CoHostWindowView",
            "showLinked, isPauseUIShowing=false, linkMicId=${getLinkMicId()}, uiPos = ${getUiPos()}"
        )

        ViewUtils.setVisibility(8, getViewContainerBg())
        ViewUtils.applyVisibility(getViewLoading(), 8)
        getViewPauseContainer().bind(
            MatchWidgetData(WindowStatus.NORMAL, getLinkMicId()),
            isAnchor,
            null
        )
    }

    fun isCurrentUserOwnerOrInTeam(): Boolean {
        if (!BattleFeatureHelper.isTeamMatchMode()) {
            return getUid() == room?.owner?.id
        }
        return LinkServices.matchService().zs2(false)
            ?.teamUsers()?.find {
                it.userIds.containsAll(ListUtils.listOf(getUid(), RoomIdProvider.currentUserId()))
            } != null
    }

    private fun setNoClipChildren(parent: ViewParent?) {
        if (parent is ViewGroup) {
            val viewGroup = parent as? ViewGroup ?: return
            if (viewGroup.id == R.id.n0y) {
                return
            }
            if (viewGroup.clipChildren) {
                LiveLogger.warn("CoHostWindowView", "${linkMicUser?.userInfo?.displayName} setNoClipChildren id ${viewGroup.id} clipChildren=false")
                viewGroup.clipChildren = false
                viewGroup.clipToPadding = false
            }
            setNoClipChildren(viewGroup.parent)
        }
    }

    private fun setRankBadgeClick(rankContext: GiftGalleryBadgeInfo) {
        val rankBadge: View = getRankBadge()
        val listener: View.OnClickListener = CapturingClickListener(rankContext, this, 0)
        val guardedListener: View.OnClickListener =
            if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
        val trackedListener = TrackedClickListener(guardedListener)
        if (AppEnvironment.mode.isOffline()) {
            DebugHooks.current.injectViewListener(rankBadge)
        }
        rankBadge.setOnClickListener(trackedListener)

        if (AudienceFeatureGate.isEnabled()) {
            val bottomMargin = getAnchorInfoBottomMargin("attachedToWindow")
            val mainContainer = findViewById<ConstraintLayout>(R.id.e47)
            ConstraintSetBuilder().apply {
                cloneFrom(mainContainer)
                setMargin(
                    R.id.ii8,
                    4,
                    bottomMargin
                )
                applyTo(mainContainer)
            }
        }
    }

}
