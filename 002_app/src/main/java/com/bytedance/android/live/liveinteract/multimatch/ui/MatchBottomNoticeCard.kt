/*
 * Shows one guide notice at a time in a bottom slot during a match, or a top slot in multi layout.
 * onViewCreated reads the cached feature flag and the DataChannel, binds the views and subscribes
 * this card to the battle and guide channels. Each accepted MessageModel is turned into a child
 * view of contentContainer, bound, and slid in by pullOutAnimation. A delayed slot-release task is
 * then posted on bottomNoticeLayout, and pullInAnimation slides the view back out and clears
 * viewModel.currentNotice. onViewCreated must run before any other method, because the lateinit
 * views, dataChannel and every posted runnable depend on it; onDestroy removes those runnables and
 * observers again.
 */
package com.bytedance.android.live.liveinteract.multimatch.ui

import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionButton3
import app.ui.AssemFragments
import app.ui.AssemState3
import app.ui.AssemStateLazy
import app.ui.AssemStateLocator
import app.ui.AssemVMDefaults
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelScopeException
import app.ui.BattleFeatureHelper
import app.ui.BattleMvpContainer
import app.ui.BattleState
import app.ui.BottomGuideNudge
import app.ui.BottomTypeBlank
import app.ui.BottomTypeCompact
import app.ui.BottomTypeVirtualTicketOnboarding
import app.ui.CardEffectTracker
import app.ui.CoHostUser
import app.ui.DefaultVMScope
import app.ui.EmptyState3
import app.ui.EnvelopeState
import app.ui.FragmentAbilityScope
import app.ui.GiftEvent
import app.ui.GuideTipBinder
import app.ui.IntLongPair
import app.ui.LiveUtils
import app.ui.Logger
import app.ui.MatchBottomGuideView
import app.ui.MatchBottomNoticeVMInit
import app.ui.MatchLayoutHelper
import app.ui.MatchTopGuideView
import app.ui.MatchType
import app.ui.MessageModel
import app.ui.MultiMatchStreakGuideState
import app.ui.NoOpClickListener2
import app.ui.NoOpClickListenerAlt
import app.ui.PkBattleView
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SimpleGuideTipView
import app.ui.Top23GuideBannerView
import app.ui.TopGuideNudge
import app.ui.UltimateInflater
import app.ui.ViewPoster
import app.ui.ViewUtils
import app.ui.VirtualTicketGuideState
import app.ui.VisibilityController
import app.ui.VisibilityMonitor

import Y.AAListenerS260S0200000_12_I1
import Y.ACListenerS139S0100000_12_I1
import Y.ACListenerS94S0200000_12_I1
import Y.ALAdapterS8S0200000_22_I1
import Y.AObjectS78S0100000_12_I1
import Y.ARunnableS108S0100000_12_I1
import Y.ARunnableS12S0400000_12_I1
import Y.ARunnableS63S0200000_12_I1
import Y.ARunnableS8S0201000_12_I1

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel
import com.bytedance.android.live.liveinteract.api.BattleBottomLayoutShowChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleArmiesTop1to3ChangeChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpContainerViewShowEventForReductionPhase2
import com.bytedance.android.live.liveinteract.match.business.event.BattleShowIcyClashGuideEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleShowMatchItemGuideEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleShowMultiMatchStreakGuideEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleShowMusicGiftGuideEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTeamArmiesTop1to3ChangeChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleUsePowerupsGuideShowEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleUserInTop23GuideShowEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleUserTop23GuideShowChannel
import com.bytedance.android.live.liveinteract.multimatch.virtualticket.event.BattleShowVirtualTicketCrossRoomClaimTipChannel
import com.bytedance.android.live.liveinteract.multimatch.virtualticket.event.BattleShowVirtualTicketOnboardingChannel
import com.bytedance.android.live.liveinteract.multimatch.virtualticket.event.VirtualTicketCrossRoomClaimTipDismissChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS121S0400000_12_I1
import kotlin.jvm.internal.AwS234S0300000_12_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1

import online.lihon.tiktok.R

/**
 * Acts as its own ability: it is registered under IBottomNoticeAbility in onCreate and
 * onParentSet, and provideAbility hands back this same instance.
 */
class MatchBottomNoticeCard : UIContentAssem(), IBottomNoticeAbility, AbilityProvider {
    /**
     * Root view, cast in onViewCreated. Every delayed or posted runnable in this class goes
     * through it, so removing callbacks must use this same view.
     */
    lateinit var bottomNoticeLayout: ConstraintLayout
    /**
     * Nullable, so every access is null-guarded. Its visibility is only changed directly when
     * isMultiMatch is true.
     */
    var battleMvpContainer: BattleMvpContainer? = null
    lateinit var bottomNoticeContent: ActionButton3
    lateinit var bottomNoticeAvatar: PkBattleView
    lateinit var contentContainer: FrameLayout
    /**
     * Copied once from featureEnabledCache. When true, onViewCreated does not replay the current
     * battle state, and setMvpContainerVisible toggles the container view directly.
     */
    var isMultiMatch: Boolean = false
    var dataChannel: DataChannel? = null
    /**
     * Set in onBattleStateChanged to the multi-layout feature flag. When true it makes
     * isMultiLayout true, which flips the slide direction and skips the bottom-height broadcast.
     */
    var isMatchStarted = false

    /**
     * Read from BattleStateChannel in onViewCreated and reset to NONE in onDestroy. onDestroy
     * compares it against MATCH_START.
     */
    var currentBattleState: BattleState? = null

    /**
     * The most recent Top23 banner created for an EmptyState3 notice. It is released when a
     * different view slides out, and hidden in onDestroy if it is still visible.
     */
    var bannerView: Top23GuideBannerView? = null
    /**
     * Replaced on every pullOutAnimation and posted with a 5 s or 10 s delay. onDestroy removes it
     * from bottomNoticeLayout.
     */
    var slotReleaseTask: AwS234S0300000_12_I1? = null
    /**
     * Both callbacks are set to null in onDestroy, so nothing here calls them after the card is
     * gone.
     */
    var enterCallback: ((Context) -> Unit)? = null
    var onExitCallback: ((Context) -> Unit)? = null
    /**
     * The retry runnable from showContentWithRetry. At most one is tracked, because
     * cancelPendingShow runs at the start of each attempt.
     */
    var pendingShowTask: ARunnableS8S0201000_12_I1? = null
    var pendingHideTask: ARunnableS63S0200000_12_I1? = null
    /**
     * isDestroyed is set to true and isResumed to false at the start of onDestroy.
     */
    var isDestroyed = false
    var isResumed = false

    /**
     * Holds the shared AssemState3. Its value is read in onViewCreated for the multi-match flag
     * and the DataChannel.
     */
    val stateDelegate = AssemStateLazy<AssemState3>(
        checkSupervisorPrepared(),
        AssemStateLocator(this, AssemState3::class.java, null)
    )
    /**
     * Decides through shouldShowNotice whether a notice may take the slot, and stores
     * currentNotice. Accessing it after the fragment is destroyed can throw
     * AssemViewModelScopeException, which showContentWithRetry catches.
     */
    val viewModel: MatchBottomNoticeViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.defaultKey(this, MatchBottomNoticeViewModel::class),
        DefaultVMScope,
        AssemVMDefaults.DEFAULT,
        AObjectS78S0100000_12_I1(MatchBottomNoticeViewModel::class, 17),
        MatchBottomNoticeVMInit,
        null,
        true
    )
    /**
     * Refreshed after the views are bound and on every notice layout change. updateInnerContent
     * sets its state to 0 when a notice is accepted.
     */
    val visibilityController = VisibilityController(
        AwS515S0100000_12_I1(this, 50),
        AwS515S0100000_12_I1(this, 51),
        "MatchBottomNoticeCard"
    )
    /**
     * Only removed from bottomNoticeLayout in onDestroy here.
     */
    val dismissTask = AwS515S0100000_12_I1(this, 52)

    /**
     * Registers in the fragment's ability scope when a fragment is found, otherwise in this
     * assem's own scope.
     */
    override fun onCreate() {
        super.onCreate()
        val fragment: Fragment? = AssemFragments.findFragment(this)
        AbilityLocator.register(
            if (fragment != null) FragmentAbilityScope.of(fragment, null) else AbilityLocator.scopeOf(this),
            this, IBottomNoticeAbility::class.java, null, this
        )
    }

    /**
     * Runs the same registration as onCreate again now that a parent is set. Which scope is used
     * depends on whether a fragment can be found at this point.
     */
    override fun onParentSet() {
        super.onParentSet()
        val fragment: Fragment? = AssemFragments.findFragment(this)
        AbilityLocator.register(
            if (fragment != null) FragmentAbilityScope.of(fragment, null) else AbilityLocator.scopeOf(this),
            this, IBottomNoticeAbility::class.java, null, this
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // When both the setting and LiveUtils allow it, six copies of the notice item layout are
        // pre-inflated ahead of use.
        if (LiveUltimateInflateSwitchSetting.getValue() && LiveUtils.canPreInflate()) {
            repeat(6) {
                UltimateInflater.preInflate(R.layout.live_match_bottom_notice_item, view.context)
            }
        }
        isMultiMatch = stateDelegate.value.featureEnabledCache
        dataChannel = stateDelegate.value.dataChannel
        // Throws ClassCastException if the root view of this assem is not a ConstraintLayout.
        bottomNoticeLayout = view as ConstraintLayout
        battleMvpContainer = view.findViewById(R.id.battle_mvp_container)
        bottomNoticeContent = view.findViewById(R.id.bottom_notice_content)
        bottomNoticeAvatar = view.findViewById(R.id.bottom_notice_avatar)
        contentContainer = view.findViewById(R.id.bottom_notice_content_container)
        currentBattleState = dataChannel?.getData(BattleStateChannel::class.java)
        Logger.i("MatchBottomNoticeCard", "currentBattleState = $currentBattleState")

        // In single-match mode the state already in the channel is applied at once, so a match
        // that is already running positions or hides the layout without waiting for a new value.
        if (!isMultiMatch) {
            currentBattleState?.also { onBattleStateChanged(it) }
        }

        // Every observer uses this card as owner, which lets onDestroy drop them all with one
        // removeObserver(this) call.
        dataChannel?.run {
            observe(BattleStateChannel::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 82))
            observe(BattleShowMatchItemGuideEvent::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 83))
            observe(BattleUsePowerupsGuideShowEvent::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 84))
            observe(BattleUserInTop23GuideShowEvent::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 85))
            observe(BattleArmiesTop1to3ChangeChannel::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 86))
            observe(BattleTeamArmiesTop1to3ChangeChannel::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 87))
            observe(BattleShowIcyClashGuideEvent::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 88))
            observe(BattleShowMusicGiftGuideEvent::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 77))
            observe(BattleShowMultiMatchStreakGuideEvent::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 78))
            observeWithOwner(BattleShowVirtualTicketCrossRoomClaimTipChannel::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 79))
            observeWithOwner(BattleShowVirtualTicketOnboardingChannel::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 80))
            observe(VirtualTicketCrossRoomClaimTipDismissChannel::class.java, this@MatchBottomNoticeCard, AwS546S0100000_12_I1(this@MatchBottomNoticeCard, 81))
        }
        dataChannel?.observe(BattleBonusTaskShowChannel::class.java, this, AwS546S0100000_12_I1(this, 167))

        // Called after all views and channels are set up, so the controller sees the bound layout.
        visibilityController.refresh()
    }

    /**
     * Steps run in this order: mark the card destroyed, remove the posted tasks, hide a visible
     * banner, reset the streak-guide status, clear the callbacks and observers, and only then call
     * super.
     */
    override fun onDestroy() {
        Logger.i("MatchBottomNoticeCard", "onDestroy")
        isDestroyed = true
        isResumed = false
        // Removes the dismiss and slot-release runnables posted on the layout, so none of them
        // fire against a destroyed card.
        HandlerHook.viewRemoveCallbacks(bottomNoticeLayout, ARunnableS108S0100000_12_I1(dismissTask, 20))
        slotReleaseTask?.let {
            HandlerHook.viewRemoveCallbacks(bottomNoticeLayout, ARunnableS108S0100000_12_I1(it, 20))
        }
        cancelPendingHide()
        cancelPendingShow()
        val banner = bannerView
        if (banner != null && LiveUtils.isVisible(banner)) {
            bannerView?.let { LiveUtils.setGone(it) }
            // A null state counts as NONE. The MVP container is therefore only shown again when
            // the match had reached MATCH_START or later.
            if ((currentBattleState ?: BattleState.NONE) >= BattleState.MATCH_START) {
                setMvpContainerVisible(true)
            }
        }
        Logger.i("MultiMatchStreakGuide", "onDestroy bannerStatus=${MultiMatchStreakGuideState.bannerStatus}")
        // A status of -1 is kept as it is; every other value, such as 1 or 2 set during the streak
        // guide, goes back to 0.
        if (MultiMatchStreakGuideState.bannerStatus != -1) MultiMatchStreakGuideState.bannerStatus = 0
        currentBattleState = BattleState.NONE
        enterCallback = null
        onExitCallback = null
        dataChannel?.removeObserver(this)
        super.onDestroy()
    }

    /**
     * A layout change both re-evaluates visibility and re-posts positioning.
     */
    override fun onNoticeLayoutChanged() {
        visibilityController.refresh()
        updatePosition()
    }

    /**
     * Both user lists are ignored; a data change only causes repositioning, and only while multi
     * match and link mic are both on.
     */
    override fun onDataChanged(coHostUsers: List<CoHostUser>?, coHostUsers1: List<CoHostUser>?) {
        if (isMultiMatchAvailable()) {
            updatePosition()
        }
    }

    fun updatePosition() {
        Logger.i("MatchBottomNoticeCard", "updatePosition in assem, isMulti = ${isMultiLayout()}")
        // Posting defers the positioning runnable until the layout's message queue reaches it,
        // instead of running it inside the caller.
        HandlerHook.viewPost(bottomNoticeLayout, ARunnableS108S0100000_12_I1(this, 19))
    }

    fun isMultiMatchAvailable(): Boolean {
        return ServiceLocator.getMatchService().isMultiMatchOn() && ServiceLocator.getLinkMicService().isLinkMicOn()
    }

    /**
     * Either flag is enough. The result picks the slide direction: from above in multi layout,
     * from below otherwise.
     */
    fun isMultiLayout(): Boolean {
        return isMatchStarted || MatchLayoutHelper.isMultiLayout()
    }

    /**
     * Hides a notice. Example: with a measured height of 120, the view moves from 0 to -120 in
     * multi layout or from 0 to 120 otherwise, while alpha goes from 1 to 0 over 333 ms.
     */
    fun pullInAnimation(view: View) {
        Logger.i("MatchBottomNoticeCard", "layoutPullInAnimation")
        //初始化Y是开始的0，向下pull就是正数，向上pull就是负数（view高度）
        val height = view.measuredHeight
        val translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, if (isMultiLayout()) -1f * height else height.toFloat())
        (view as? Top23GuideBannerView)?.release()
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        val animationSet = AnimatorSet()
        animationSet.playTogether(translationY, alpha)
        animationSet.duration = 333L
        animationSet.interpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
        animationSet.addListener(AAListenerS260S0200000_12_I1(this, view, 1))
        animationSet.start()
        Logger.i("MatchBottomNoticeCard", "pull in animation")
        // currentNotice is cleared as soon as the animation starts, not when it ends.
        viewModel.currentNotice = null
    }

    /**
     * Shows a notice. It mirrors pullInAnimation: the view moves from plus or minus its height to
     * 0 while alpha goes from 0 to 1, and then the delayed slot release is scheduled.
     */
    fun pullOutAnimation(view: View, model: MessageModel, includeDebounce: Boolean) {
        // The MVP container is hidden first, even when the slide itself is deferred below.
        setMvpContainerVisible(false)
        // A view that has not been measured would slide a distance of 0, so with debounce on, the
        // work is handed to ViewPoster.post and this call stops.
        if (includeDebounce && view.measuredHeight == 0) {
            ViewPoster.post(view, ARunnableS12S0400000_12_I1(view, this, view, model, 0))
            return
        }
        // An older banner is released only when a different view is taking the slot; the banner
        // itself can slide out again without being released.
        if (view != bannerView) {
            bannerView?.release()
        }
        // 8 is View.GONE: the default button and avatar are hidden while the guide view is shown.
        ViewUtils.setButtonVisibility(bottomNoticeContent, 8)
        ViewUtils.setAvatarVisibility(bottomNoticeAvatar, 8)
        Logger.i(
            "MatchBottomNoticeCard", "getLayout " +
                "Y = ${view.y}" +
                " and height = ${view.measuredHeight}"
        )
        // Only the single layout reports its space. The value sent is layout height plus 6 dp,
        // paired with the room id. Example: a 100 px layout at 3x density sends 100 + 18 = 118.
        if (!isMultiLayout()) {
            Logger.i(
                "MatchRedesign", "layoutPullout 33 animation post " +
                    "height, " +
                    "bottomNoticeLayout.measuredHeight + ResUtil.dp2Px(6f) = " +
                    "${bottomNoticeLayout.measuredHeight + ResourceUtils.getPx(6f).toInt()}"
            )
            dataChannel?.put(
                BattleBottomLayoutShowChannel::class.java,
                IntLongPair(
                    bottomNoticeLayout.measuredHeight + ResourceUtils.getPx(6f).toInt(),
                    dataChannel?.let { LiveUtils.getRoom(it) }?.id
                )
            )
        }
        val height = view.measuredHeight
        val translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
            if (isMultiLayout()) -1f * height else height.toFloat(), 0f)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        val animationSet = AnimatorSet()
        animationSet.playTogether(translationY, alpha)
        animationSet.duration = 333L
        animationSet.interpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
        animationSet.addListener(ALAdapterS8S0200000_22_I1(view, model, 3))
        animationSet.start()
        Logger.i("MatchBottomNoticeCard", "pull out animation")
        // A new release task is created on every call, capturing the model, this card and the
        // view, and is posted below.
        slotReleaseTask = AwS234S0300000_12_I1(model, this, view, 3)
        // Compact notices stay for 10 s and all other types for 5 s. For a compact notice, streak
        // status 1 moves to 2, and a separate runnable is posted on the main looper after 1 s.
        val delay = if (model.contentType == BottomTypeCompact) {
            Logger.i("MultiMatchStreakGuide", "onBannerShow bannerStatus=${MultiMatchStreakGuideState.bannerStatus}")
            //在五个气泡即将弹出的时候，设置状态值
            if (MultiMatchStreakGuideState.bannerStatus == 1) {
                MultiMatchStreakGuideState.bannerStatus = 2
                ViewUtils.postDelayed(1000L, BPEAHandler(Looper.getMainLooper()), ARunnableS108S0100000_12_I1(0))
            }
            10_000L
        } else {
            5_000L
        }
        // When the task is null, null is passed to viewPostDelay.
        val task = slotReleaseTask
        HandlerHook.viewPostDelay(
            bottomNoticeLayout,
            if (task != null) ARunnableS108S0100000_12_I1(task, 20) else null,
            delay
        )
    }

    override fun onMvpAnimationEnd() {
        Logger.i("MatchBottomNoticeCard", "receive ability callback mvp animation end")
    }

    /**
     * The gift event targets the room owner; with no DataChannel or room, the owner passed is
     * null.
     */
    fun openGiftPanel(source: String) {
        Logger.i("MatchBottomNoticeCard", "open gift panel, source = $source")
        val sendGiftEvent = GiftEvent(dataChannel?.let { LiveUtils.getRoom(it) }?.owner)
        sendGiftEvent.source = source
        dataChannel?.post(SendGiftEvent::class.java, sendGiftEvent)
    }

    /**
     * The flag is always published to the channel; the view itself changes only in multi-match
     * mode. Old and new visibility are reported to VisibilityMonitor, so listeners see the
     * transition.
     */
    fun setMvpContainerVisible(visible: Boolean) {
        dataChannel?.put(BattleMvpContainerViewShowEventForReductionPhase2::class.java, visible)
        if (isMultiMatch) {
            battleMvpContainer?.let { container ->
                val visibility = if (visible) View.VISIBLE else View.GONE
                val oldVisibility = container.visibility
                container.visibility = visibility
                VisibilityMonitor.onVisibilityChanged(oldVisibility, visibility, container)
            }
        }
    }

    // Retries every 300ms while the notice slot is still taken, up to retriesLeft times
    fun showContentWithRetry(model: MessageModel, retriesLeft: Int) {
        // Cancelling first means each attempt leaves at most one retry pending. Example: with
        // retriesLeft 0, a rejected notice is checked once and then given up.
        cancelPendingShow()
        try {
            if (viewModel.shouldShowNotice(model)) {
                updateInnerContent(model, null)
                return
            }
            if (retriesLeft <= 0) {
                Logger.w(
                    "MatchBottomNoticeCard",
                    "Surface B give up: slot still busy after retries, contentType=${model.contentType}"
                )
                return
            }
        } catch (e: AssemViewModelScopeException) {
            Logger.w("MatchBottomNoticeCard", "Surface B skipped: access viewModel after fragment destroyed")
            return
        }
        // The runnable captures retriesLeft, this and the model, and is tracked so that
        // cancelPendingShow or onBattleStateChanged can remove it.
        val task = ARunnableS8S0201000_12_I1(retriesLeft, this, model, 0)
        pendingShowTask = task
        HandlerHook.viewPostDelay(bottomNoticeLayout, task, 300L)
    }

    override fun provideAbility(tag: String): Ability? {
        // Only the key with this hash is answered; any other key yields null
        if (tag.hashCode() != -1086323985) {
            return null
        }
        // The returned ability is this same instance that onCreate registers under
        // IBottomNoticeAbility.
        return this
    }

    /**
     * Returns true only when the view model accepts the model and the first child of
     * contentContainer is a GuideTipBinder. A rejection returns false without touching any view.
     */
    fun updateInnerContent(model: MessageModel, callback: (() -> Unit)?): Boolean {
        if (!viewModel.shouldShowNotice(model)) {
            Logger.w(
                "MatchBottomNoticeCard",
                "updateInnerContentConfig REJECTED contentType=${model.contentType} currentShowing=${viewModel.javaClass.simpleName}"
            )
            return false
        }
        Logger.d("MatchBottomNoticeCard", "updateInnerContentConfig ACCEPTED contentType=${model.contentType}")
        // 先清掉上一条内容
        ViewUtils.removeAllViews(contentContainer)
        // The switch below only runs when the removal really emptied the container; otherwise the
        // existing first child is bound again.
        if (contentContainer.childCount == 0) {
            val contentType = model.contentType
            when {
                // Top-guide types and both virtual-ticket types share MatchTopGuideView.
                contentType == TopGuideNudge || contentType is VirtualTicketGuideState || contentType is BottomTypeVirtualTicketOnboarding -> {
                    contentContainer.addView(MatchTopGuideView(bottomNoticeLayout.context))
                }
                contentType == BottomGuideNudge || contentType is EnvelopeState || contentType is BottomTypeBlank -> {
                    // A notice counts as music-gift when its label is one of the two listed
                    // strings, or when the action's cardId, falling back to the envelope id,
                    // equals 110000L.
                    val isMusicGiftMsg = model.label == "music_item_effect_send_guide" || model.label == "music" ||
                        (model.action?.cardId ?: (model.contentType as? EnvelopeState)?.envelopeId) == 110000L
                    contentContainer.addView(MatchBottomGuideView(bottomNoticeLayout.context, isMusicGiftMsg))
                }
                contentType == BottomTypeCompact -> {
                    contentContainer.addView(SimpleGuideTipView(bottomNoticeLayout.context))
                }
                // In multi layout this also publishes the Top23 flag, then expands the height. The
                // banner is added before the full-size click area, so the banner is child 0 when
                // checked below, and the click area lies on top of it as its clickAnchorLayout.
                contentType is EmptyState3 -> {
                    if (isMultiLayout()) {
                        dataChannel?.put(
                            BattleUserTop23GuideShowChannel::class.java,
                            true
                        )
                    }
                    adjustParentHeight(true)
                    val banner = Top23GuideBannerView(bottomNoticeLayout.context, dataChannel)
                    bannerView = banner
                    contentContainer.addView(banner)
                    // 在 bannerView 之上添加点击区域 FrameLayout
                    val clickArea = FrameLayout(contentContainer.context)
                    ViewUtils.setLayoutParams(
                        clickArea,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    contentContainer.addView(clickArea)
                    bannerView?.clickAnchorLayout = clickArea
                }
            }
        }
        // Content types that match no branch above leave the container empty, so this check fails
        // and the method returns false without animating.
        if (contentContainer.getChildAt(0) is GuideTipBinder) {
            val view = contentContainer.getChildAt(0) as GuideTipBinder
            view.bind(model, AwS121S0400000_12_I1(model, this, view, callback, 1))
            visibilityController.setVisibleState(0)
            // Debounce is on, so a view that has not been measured yet is deferred instead of
            // sliding a distance of 0.
            pullOutAnimation(view as View, model, true)
            val contentType = model.contentType
            // The two nudge types share one click listener that carries the model, and are tracked
            // as "new". Every other type gets its own listener, and envelope and EmptyState3 types
            // also get their own tracking calls.
            if (contentType != TopGuideNudge && contentType != BottomGuideNudge) {
                when (contentType) {
                    is EnvelopeState -> {
                        if (model.label == "music_item_effect_send_guide") {
                            CardEffectTracker.nudgeShell(model.action)
                        } else CardEffectTracker.guideTipShow(model.action, "send")
                        ViewUtils.setOnClickListener(contentContainer, NoOpClickListener2)
                    }
                    is EmptyState3 -> {
                        CardEffectTracker.nudgeShell(model.action)
                        ViewUtils.setOnClickListener(contentContainer, NoOpClickListenerAlt)
                    }
                    is BottomTypeBlank -> {
                        ViewUtils.setOnClickListener(contentContainer, ACListenerS139S0100000_12_I1(this, 11))
                    }
                    is BottomTypeCompact -> {
                        ViewUtils.setOnClickListener(contentContainer, ACListenerS139S0100000_12_I1(this, 12))
                    }
                    is VirtualTicketGuideState -> {
                        ViewUtils.setOnClickListener(contentContainer, ACListenerS139S0100000_12_I1(this, 13))
                    }
                    is BottomTypeVirtualTicketOnboarding -> {
                        ViewUtils.setOnClickListener(contentContainer, ACListenerS139S0100000_12_I1(this, 14))
                    }
                    else -> {
                    }
                }
            } else {
                ViewUtils.setOnClickListener(contentContainer, ACListenerS94S0200000_12_I1(this, model, 1))
                CardEffectTracker.guideTipShow(model.action, "new")
            }
            // Records the accepted type as the slot's current notice; pullInAnimation clears it
            // again.
            viewModel.currentNotice = model.contentType
            return true
        }
        return false
    }

    /**
     * Does nothing when the Top2/Top3 setting is off or the multi layout is active. It first sizes
     * contentContainer, then its parent, but leaves the parent alone when collapsing while the MVP
     * container shows powerups. Example: isUsingMultiLayout false with powerupShowingCount 2
     * collapses only the container.
     */
    fun adjustParentHeight(isUsingMultiLayout: Boolean) {
        if (!LiveMatchTop2Top3CardSettings.getValue()) return
        if (isMultiLayout()) return
        val newHeight = if (isUsingMultiLayout) {
            BattleMvpContainer.EXPANDED_HEIGHT
        } else {
            BattleMvpContainer.COLLAPSED_HEIGHT
        }
        if (contentContainer.height != newHeight) {
            LiveUtils.setHeight(newHeight, contentContainer)
        }
        val mvpVisible = battleMvpContainer?.powerupShowingCount ?: 0
        if (!isUsingMultiLayout && mvpVisible > 0) {
            Logger.d("MatchBottomNoticeCard", "adjustParentHeight: battleMvpContainer is showing top23 powerup")
            return
        }
        (contentContainer.parent as? ViewGroup)?.let { parent ->
            if (parent.height != newHeight) {
                LiveUtils.setHeight(newHeight, parent)
            }
        }
    }

    /**
     * Removes the tracked retry from the layout and clears it; with nothing pending, the call has
     * no effect.
     */
    fun cancelPendingShow() {
        pendingShowTask?.let { HandlerHook.viewRemoveCallbacks(bottomNoticeLayout, it) }
        pendingShowTask = null
    }

    /**
     * Same pattern for the hide task: remove it from bottomNoticeLayout, then clear the field.
     */
    fun cancelPendingHide() {
        pendingHideTask?.let { HandlerHook.viewRemoveCallbacks(bottomNoticeLayout, it) }
        pendingHideTask = null
    }

    /**
     * Within [MATCH_START, MATCH_END) and with a match type above UNKNOWN, it records the
     * multi-layout flag and repositions. In any other case it cancels pending tasks, hides the
     * layout and publishes an 8 dp bottom height.
     */
    fun onBattleStateChanged(battleState: BattleState) {
        if ((battleState >= BattleState.MATCH_START && battleState < BattleState.MATCH_END)
            && ServiceLocator.getMatchService().getCurrentMatchType() > MatchType.UNKNOWN) {
            Logger.i(
                "MatchBottomNoticeCard",
                "battleState $battleState && currentMatchType = ${ServiceLocator.getMatchService().getCurrentMatchType()}"
            )
            isMatchStarted = BattleFeatureHelper.isMultiLayoutEnabled()
            updatePosition()
        } else {
            cancelPendingShow()
            cancelPendingHide()
            ViewUtils.setVisibility(8, bottomNoticeLayout)
            dataChannel?.put(
                BattleBottomLayoutShowChannel::class.java,
                IntLongPair(
                    ResourceUtils.getPx(8f).toInt(), dataChannel?.let { LiveUtils.getRoom(it) }?.id
                )
            )
        }
        // NONE runs the same hiding steps again. When NONE already went through the else branch
        // above, the result is the same.
        if (battleState == BattleState.NONE) {
            cancelPendingShow()
            cancelPendingHide()
            ViewUtils.setVisibility(8, bottomNoticeLayout)
            dataChannel?.put(
                BattleBottomLayoutShowChannel::class.java,
                IntLongPair(
                    ResourceUtils.getPx(8f).toInt(), dataChannel?.let { LiveUtils.getRoom(it) }?.id
                )
            )
        }
    }
}
