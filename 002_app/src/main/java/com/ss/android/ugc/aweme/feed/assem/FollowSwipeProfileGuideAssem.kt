/*
 * Shows a swipe-to-profile guide over feed videos, choosing a centered or edge-swipe visual once
 * from GuideModeConfig. onViewCreated builds the visual and a GuideController, then registers the
 * EventBus, pager, page-change and drawer listeners; onDestroy undoes all of them. syncAweme
 * tracks the selected video in aimeRepository and isRefine, and resets the controller whenever
 * that aid changes. Like, favorite, share, play-progress and profile-jump events go through
 * refreshIfCurrent, and they affect the guide only for the tracked aid. Lifecycle callbacks keep
 * pageResumed and the controller's pause and visibility state in step, while the GuideHost
 * callbacks let the controller position and display the visual.
 */
package com.ss.android.ugc.aweme.feed.assem

import shared.AbTestSettings
import shared.Ability2
import shared.AbilityLocator
import app.ui.AbilityProvider
import app.ui.BottomBarController
import app.ui.CellTouchListener
import shared.CenteredPhoneGuideVisual
import app.ui.ComponentEvent
import shared.CompositionLoadedListener
import app.ui.ContextUtils
import shared.DiggLocalEvent
import shared.DiggUpdateEvent
import app.ui.DimenUtils
import shared.DoubleDiggEvent
import app.ui.DpConverter
import shared.DrawerListener
import shared.EdgeSwipeGuideVisual
import shared.EventSubscribe
import shared.FavoriteClickEvent
import app.ui.FeatureGate10
import shared.FeedClearModeEvent
import app.ui.FeedConfig2
import shared.FeedPanelHolder
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import shared.GuideController
import shared.GuideHost
import shared.GuideMode
import shared.GuideModeConfig
import shared.GuideState2
import shared.GuideTrigger
import shared.GuideVisual
import shared.HomePageAbilities
import app.ui.IntroController
import shared.LazyFactory
import shared.LazyMode
import shared.LazyValue
import app.ui.LazyValue4
import app.ui.LifecycleBinder2
import app.ui.Logger4
import shared.LottieFailureListener
import shared.MessageShareCompleteEvent
import shared.PagerListener
import shared.PanelListener
import shared.PauseReason2
import shared.PendingJump
import app.ui.ReportLogger
import app.ui.RtlUtils
import app.ui.ServiceLocator3
import shared.ShareAwemeEvent
import shared.ShareCompleteEvent
import shared.SwipeEduStorage
import app.ui.UserService2
import app.ui.VideoEvent
import shared.ViewUtils

import Y.ARunnableS133S0100000_37_I1

import android.view.View

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.ability.FeedSkylightDrawerLogicAbility
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PanelSingleTapObserverAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.feed.platform.panel.BasePanelUISlotComponent

import kotlin.jvm.internal.AwS136S0110000_34_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class FollowSwipeProfileGuideAssem : BasePanelUISlotComponent(), PanelSingleTapObserverAbility, GuideHost, AbilityProvider {

    /**
     * Read once at construction: config 1 gives CENTERED_PHONE, 2 gives EDGE_SWIPE, and any other
     * value gives NONE. Later config changes do not affect an existing instance.
     */
    @JvmField
    val delegatedProperties: GuideMode = when ((GuideModeConfig.mode.value as Number).toInt()) {
        1 -> GuideMode.CENTERED_PHONE
        2 -> GuideMode.EDGE_SWIPE
        else -> GuideMode.NONE
    }

    /**
     * Throws for NONE, so this component may only be created when the mode is 1 or 2.
     * onViewCreated makes the same check.
     */
    override fun getLayoutRes(): Int = when (delegatedProperties) {
        GuideMode.CENTERED_PHONE -> R.layout.c_6
        GuideMode.EDGE_SWIPE -> R.layout.c_5
        GuideMode.NONE -> error("A disabled guide must not create FollowSwipeProfileGuideAssem")
    }

    /**
     * Lazily resolved panel ability. When FeatureGate10 is on, it uses LazyValue4 in PUBLICATION
     * mode bound to this component through LifecycleBinder2, and otherwise LazyFactory. Its value
     * may be null, and every reader checks for that.
     */
    @JvmField
    val emptyCallbacks: LazyValue<IFeedPanelPlatformAbility?> =
        if (FeatureGate10.isEnabled()) {
            LazyValue4(LazyMode.PUBLICATION, AwS537S0100000_34_I1(this, 624), null).also { LifecycleBinder2.bind(this, it) }
        } else {
            LazyFactory.create(AwS136S0110000_34_I1(false, this, 2))
        }

    /**
     * The visual created in onViewCreated. It is null before that and after onDestroy, and the
     * host callbacks return early while it is null.
     */
    @JvmField var promptText: GuideVisual? = null
    @JvmField var guideController: GuideController? = null
    @JvmField var introController: IntroController? = null
    @JvmField var feedView: HomePageViewPagerAbility? = null
    @JvmField var editModel: ScrollSwitchStateManager? = null
    @JvmField var drawerAbility: FeedSkylightDrawerLogicAbility? = null
    @JvmField var guideTargetView: View? = null
    /**
     * Set once the fragment root has been searched, so checkFeedOffset looks up guideTargetView
     * only once. onDestroy clears it.
     */
    @JvmField var viewLookedUp: Boolean = false
    @JvmField var canShowGuide: Boolean = false
    @JvmField var pageResumed: Boolean = true
    @JvmField var guideState: GuideState2 = GuideState2.IDLE
    /**
     * Aid of the video the guide currently tracks. Only syncAweme writes it, and every trigger
     * path compares incoming aids against it.
     */
    @JvmField var aimeRepository: String? = null
    /**
     * Aweme that shouldShowFollowEdu checks. syncAweme refreshes it on every call, even when the
     * aid is unchanged.
     */
    @JvmField var isRefine: Aweme? = null
    /**
     * Written by handleProfileJump. onShareComplete starts the SHARE trigger only when the shared
     * aid equals this value.
     */
    @JvmField var pendingAid: String? = null
    @JvmField var visualReady: Boolean = false
    /**
     * Set when the PLAY_90 trigger starts and cleared when syncAweme switches video, so progress
     * events start it at most once per video.
     */
    @JvmField var adData: Boolean = false
    /**
     * True while the guide is hidden by event types 3, 75 or 81. Event type 28 clears it and calls
     * update; page pause and video switches also clear it.
     */
    @JvmField var cardState: Boolean = false
    @JvmField val pagerListener = PagerListener(this)
    @JvmField val isFirstShow = PanelListener(this)
    @JvmField val livePlayer = DrawerListener(this)

    /**
     * Prefers the pager's selected video and falls back to the panel's current video. Returns null
     * when the panel ability is missing.
     */
    fun currentAweme(): Aweme? =
        emptyCallbacks.value?.getViewPagerAbility()?.getSelectedAweme() ?: emptyCallbacks.value?.getCurrentAweme()

    /**
     * The first call finds the fragment root's R.id.evh view and caches it. The result is true
     * when its translationY exceeds 0.5; for example, 0.4 gives false.
     */
    fun checkFeedOffset(): Boolean {
        val offset = if (viewLookedUp) {
            guideTargetView?.translationY
        } else {
            FragmentUtils3.findFragment(this)?.view?.let { root ->
                viewLookedUp = true
                guideTargetView = root.findViewById(R.id.evh)
                guideTargetView?.translationY
            }
        }
        // A null offset means no view was found. In that case the result comes from the feed
        // service's state 2 for the activity, and is false when there is no activity.
        if (offset != null) return offset > 0.5f
        val activity = ContextUtils.getActivity(getContainerView().context) ?: return false
        return FeedConfig2.instance.getService().isStateActive(2, activity)
    }

    /**
     * Requires that the video captured by syncAweme is still current and is a real, non-ad,
     * non-photo, non-live post whose author uid is not blank. The user must be logged in and must
     * not be that author.
     */
    fun shouldShowFollowEdu(): Boolean {
        if (emptyCallbacks.value == null) return false
        val targetAweme = isRefine ?: return false
        if (currentAweme()?.aid != targetAweme.aid) return false
        return targetAweme.aid?.isNotBlank() == true &&
            targetAweme.author != null &&
            !targetAweme.isAdTraffic &&
            !targetAweme.isPhotoMode &&
            !targetAweme.isLive &&
            targetAweme.author?.uid?.isNotBlank() == true &&
            (ServiceLocator3.getUserService() as UserService2).isLogin() &&
            targetAweme.author?.uid != (ServiceLocator3.getUserService() as UserService2).getCurUserId() &&
            (!synchronized(SwipeEduStorage.lock) {
                // The Keva read runs under SwipeEduStorage.lock. A failed read counts as portrait,
                // and then only an A/B value of "1" lets the clause pass.
                try {
                    SwipeEduStorage.read(Keva.getRepo("follow_swipe_profile_edu_device")).portrait
                } catch (e: Exception) {
                    Logger4.error("FollowSwipeProfileEdu", "Keva read portrait flag failed; use portrait", e)
                    true
                }
            } ||
                AbTestSettings.instance.getValue("following_user_group", "following_no_swipe_to_profile") == "1")
    }

    /**
     * Returns false unless the Lottie composition is ready and the container is attached. The
     * container is made visible first, and each edge-mode failure hides it again before returning
     * false.
     */
    override fun prepareVisual(): Boolean {
        if (!visualReady || !getContainerView().isAttachedToWindow) return false
        val host = promptText ?: return false
        ViewUtils.setVisibility(View.VISIBLE, getContainerView())
        if (delegatedProperties == GuideMode.EDGE_SWIPE) {
            val activity = ContextUtils.getActivity(getContainerView().context) ?: run {
                ViewUtils.setVisibility(View.GONE, getContainerView()); return false
            }
            val usernameValue = activity.findViewById<View>(R.id.usr)
            if (usernameValue == null || !usernameValue.isShown || usernameValue.height <= 0) {
                ViewUtils.setVisibility(View.GONE, getContainerView()); return false
            }
            // Edge mode places a 98dp band starting 72dp below the username. For example, with the
            // container at y=200, the username at y=1400 and 50px tall, and 72dp equal to 216px,
            // the band runs from 1466 to 1760.
            val containerLoc = IntArray(2)
            val anchorLoc = IntArray(2)
            getContainerView().getLocationOnScreen(containerLoc)
            usernameValue.getLocationOnScreen(anchorLoc)
            val top: Int? = anchorLoc[1] - containerLoc[1] + usernameValue.height + DimenUtils.round(DpConverter.dpToPx(72))
            if (top == null) { ViewUtils.setVisibility(View.GONE, getContainerView()); return false }
            host.setVerticalBounds(top, top + DimenUtils.round(DpConverter.dpToPx(98)))
        }
        val contentView = getContentView()
        val barHeight = contentView.height
        val dockView = if (barHeight > 0) {
            ContextUtils.getActivity(contentView.context)?.let { FeedPanelHolder.instance.get(it).getBottomBarView() }
        } else null
        // Falls back to a fixed ratio when the bottom bar position cannot be measured
        val dockTranslationY = if (dockView != null && dockView.isShown) {
            val barLoc = IntArray(2)
            val dockLoc = IntArray(2)
            contentView.getLocationOnScreen(barLoc)
            dockView.getLocationOnScreen(dockLoc)
            // The ratio is the dock's top measured from the content view's top, divided by the
            // content height. For example, a dock 1800px below a 2000px-tall content view gives
            // 0.9. A ratio outside 0..1 uses the fixed value.
            val ratio = (dockLoc[1] - barLoc[1]).toFloat() / barHeight
            if (ratio in 0.0f..1.0f) ratio else 0.9407583f
        } else 0.9407583f
        host.setBottomRatio(dockTranslationY)
        return true
    }

    /**
     * Reports whether the composition was ready, not whether the guide is on screen.
     */
    override fun isGuideShowing() = visualReady

    /**
     * Without a visual, it hides the container and invokes the callback at once, so the
     * controller's flow still continues.
     */
    override fun requestVisual(lockVisibleCard: Boolean, onVisualVisible: () -> Unit) {
        val host = promptText ?: run { ViewUtils.setVisibility(View.GONE, getContainerView()); return onVisualVisible() }
        host.requestShow(lockVisibleCard, AwS433S0200000_37_I1(this, onVisualVisible, 25))
    }

    override fun onShow() { promptText?.show() }
    override fun onHide() { promptText?.hide() }

    /**
     * Each of the three bus keys is bound to its own handler on this component.
     */
    override fun eventInit(bus: ComponentEvent) {
        bus.observe("event_on_play_progress_change", AwS571S0100000_37_I1(this, 120))
        bus.observe("event_on_play_completed", AwS571S0100000_37_I1(this, 121))
        bus.observe("event_legacy_internal_video_event", AwS571S0100000_37_I1(this, 122))
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem() = false

    /**
     * refreshIfCurrent runs first, so an event for the newly selected video can switch the tracked
     * aid before the comparison. adData is set before startGuide, which blocks repeats for the
     * same video.
     */
    fun handlePlayProgress(aid: String?) {
        if (adData) return
        if (aid.isNullOrBlank()) return
        val controller = guideController ?: return
        refreshIfCurrent(aid)
        if (aid == aimeRepository) {
            val targetAweme = isRefine
            if (targetAweme == null || !targetAweme.isPhotoMode) {
                adData = true
                controller.startGuide(GuideTrigger.PLAY_90)
            }
        }
    }

    /**
     * Dismisses without animation, and only for the tracked aid. It is used when a like or
     * favorite is undone.
     */
    fun cancelPendingFor(aid: String?) {
        if (aid.isNullOrBlank()) return
        val controller = guideController ?: return
        if (aid != aimeRepository) return
        controller.dismiss(false)
    }

    /**
     * Action 1 hides the guide temporarily. Any other action posts a runnable to the container, so
     * it runs after the current main-thread work.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDialogEvent(event: CellTouchListener) {
        val controller = guideController ?: return
        if (event.action == 1) controller.hideTemporarily() else HandlerHook.viewPost(getContainerView(), ARunnableS133S0100000_37_I1(this, 44))
    }

    /**
     * Listeners are detached before the controller is torn down. Its pending show runnable and
     * PopupManager listeners are removed so they cannot call back into a destroyed component.
     */
    override fun onDestroy() {
        emptyCallbacks.value?.getViewPagerAbility()?.removePagerListener(pagerListener)
        feedView?.removeOnPageChangeListener(isFirstShow)
        feedView = null
        editModel = null
        introController = null
        drawerAbility?.removeDrawerListener(livePlayer)
        drawerAbility = null
        guideTargetView = null
        viewLookedUp = false
        canShowGuide = false
        guideController?.let { controller ->
            controller.dismiss(false)
            controller.handler.removeCallbacks(controller.showRunnable)
            controller.reset()
            PopupManager.showListeners.remove(controller.showListener)
            PopupManager.dismissListeners.remove(controller.dismissListener)
            controller.pendingJump = null
            controller.aid = null
        }
        guideController = null
        pendingAid = null
        // After unregistering, bus events no longer reach this component, and the visual is
        // released only after that.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        promptText?.release()
        promptText = null
        super.onDestroy()
    }

    /**
     * A local like starts the LIKE trigger, and an unlike cancels through cancelPendingFor.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onDiggLocalEvent(event: DiggLocalEvent) {
        val targetAweme = event.aweme ?: return
        if (!event.isCancel) {
            triggerGuide(targetAweme.aid, GuideTrigger.LIKE)
        } else {
            cancelPendingFor(targetAweme.aid)
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onDiggUpdateEvent(event: DiggUpdateEvent) {
        if (event.isDigg) {
            triggerGuide(event.aid, GuideTrigger.LIKE)
        } else {
            cancelPendingFor(event.aid)
        }
    }

    /**
     * A double-tap like only ever triggers and never cancels.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onDoubleDiggEvent(event: DoubleDiggEvent) {
        if (event.isDigg) triggerGuide(event.aid, GuideTrigger.LIKE)
    }

    /**
     * wasFavorited true means this click removes the favorite, so it cancels; otherwise it starts
     * FAVORITE.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteClickEvent(event: FavoriteClickEvent) {
        if (!event.wasFavorited) {
            triggerGuide(event.aid, GuideTrigger.FAVORITE)
        } else {
            cancelPendingFor(event.aid)
        }
    }

    /**
     * Enabling clear mode hides the guide temporarily. Disabling it posts a runnable to the
     * container view.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onFeedClearModeEvent(event: FeedClearModeEvent) {
        val controller = guideController ?: return
        if (event.enabled) {
            controller.hideTemporarily()
        } else {
            HandlerHook.viewPost(getContainerView(), ARunnableS133S0100000_37_I1(this, 45))
        }
    }

    /**
     * Message shares use the same completion path as the other share events.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onMessageShareCompleteEvent(event: MessageShareCompleteEvent) {
        onShareComplete(event.content.aid)
    }

    /**
     * Clearing pageResumed stops syncAweme from marking the controller visible until onPageResume.
     */
    override fun onPagePause(fromStack: Int) {
        pageResumed = false
        cardState = false
        guideController?.dismiss(true)
    }

    override fun onPageResume(fromStack: Int) {
        pageResumed = true
        syncAweme()
    }

    /**
     * Registers with AbilityLocator so provideAbility can be queried.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    /**
     * Marks the controller as interrupted and pauses it for SYSTEM_INTERRUPTION. onResume reverses
     * both with the same reason.
     */
    override fun onPause() {
        super.onPause()
        guideController?.let { controller ->
            controller.interrupted = true
            controller.pause(PauseReason2.SYSTEM_INTERRUPTION)
        }
    }

    /**
     * Only type 85 is forwarded, so for calls from here only handleProfileJump's 19/85 branch can
     * act.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onProfileNameClickVideoEvent(event: VideoEvent) {
        if (event.type != 85) return
        handleProfileJump(event)
    }

    /**
     * A tap dismisses the guide only while it is showing.
     */
    override fun onSingleTap() {
        guideController?.takeIf { it.isShowing() }?.dismiss(true)
    }

    /**
     * The resync runs only when the page is also resumed, because lifecycle resume and page resume
     * are tracked separately.
     */
    override fun onResume() {
        super.onResume()
        guideController?.let { controller ->
            controller.interrupted = false
            controller.resume(PauseReason2.SYSTEM_INTERRUPTION)
            controller.update()
            if (pageResumed) syncAweme()
        }
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onShareAwemeEvent(event: ShareAwemeEvent) {
        // Only share type 2 counts as a completed share.
        if (event.type == 2) onShareComplete(event.aid)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onShareCompleteEvent(event: ShareCompleteEvent) {
        onShareComplete(event.aid)
    }

    /**
     * The shared aid, pendingAid, the tracked aid and the current video's aid must all be equal
     * before SHARE is triggered.
     */
    fun onShareComplete(aid: String?) {
        val targetAid = pendingAid ?: return
        if (aid != targetAid || targetAid != aimeRepository || currentAweme()?.aid != targetAid) return
        triggerGuide(targetAid, GuideTrigger.SHARE)
    }

    /**
     * The controller must exist before the final syncAweme call, which returns early without it.
     */
    override fun onViewCreated(view: View) {
        val journey = view.context.let { ReportLogger.create(it, null) }
        introController = journey
        val visualCallback = AwS571S0100000_37_I1(this, 123)
        val viewProvider: GuideVisual = when (delegatedProperties) {
            GuideMode.CENTERED_PHONE -> CenteredPhoneGuideVisual(view, visualCallback)
            GuideMode.EDGE_SWIPE -> EdgeSwipeGuideVisual(view, visualCallback)
            GuideMode.NONE -> error("A disabled guide does not have a visual")
        }
        val isRtl = RtlUtils.isRtl(viewProvider.rootView.context)
        val lottie = viewProvider.lottieView
        // Repeat mode 1 with a repeat count of 2 gives three passes in all, and a speed below 1
        // slows playback.
        lottie.setRepeatMode(1)
        lottie.setRepeatCount(2)
        lottie.setSpeed(0.8333333f)
        // Mirror the animation for right-to-left layouts
        ViewUtils.setScaleX(lottie, if (isRtl) -1.0f else 1.0f)
        // Captures readiness now; the listeners receive the visual for later load results.
        // visualReady is copied from the value at this moment.
        viewProvider.compositionReady = lottie.getComposition() != null
        lottie.addLottieOnCompositionLoadedListener(CompositionLoadedListener(viewProvider))
        lottie.setFailureListener(LottieFailureListener(viewProvider))
        // Right-to-left and left-to-right layouts use different text resources.
        viewProvider.guideText.setText(if (isRtl) 2131851068 else 2131851067)
        viewProvider.updateLayout(isRtl)
        visualReady = viewProvider.compositionReady
        promptText = viewProvider
        // The controller takes this component as its host plus three callbacks into it.
        guideController = GuideController(
            this,
            AwS540S0100000_37_I1(this, 485),
            AwS540S0100000_37_I1(this, 486),
            AwS540S0100000_37_I1(this, 487),
        )
        // The guard avoids registering twice if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        emptyCallbacks.value?.getViewPagerAbility()?.addPagerListener(pagerListener)
        ContextUtils.getActivity(view.context)?.let { activity ->
            editModel = BottomBarController.getScrollSwitchStateManager(activity)
            feedView = HomePageAbilities.getViewPagerAbility(activity)?.also { it.addOnPageChangeListener(isFirstShow) }
            // Passes the current page name, or an empty string when no state manager was found.
            guideController?.setCurrentPage(editModel?.getCurrentPage().orEmpty())
        }
        FragmentUtils3.findFragment(this)?.let { fragment ->
            drawerAbility = AbilityLocator.find(FragmentUtils2.asAbilityOwner(fragment, null), FeedSkylightDrawerLogicAbility::class.java, null)?.also { ability ->
                ability.addDrawerListener(livePlayer)
            }
            // canShowGuide is computed only when the fragment is found.
            canShowGuide = checkFeedOffset()
        }
        syncAweme()
    }

    override fun provideAbility(name: String): Ability2? {
        if (name.hashCode() != 1245980072) return null
        return this
    }

    /**
     * With an unchanged aid, only visibility is refreshed. A new aid clears the per-video flags
     * and resets and dismisses the controller, pointing it at the new aid without any pending jump
     * or interruption. Swiping from A to B, for example, sets aimeRepository to B and adData to
     * false.
     */
    fun syncAweme() {
        val controller = guideController ?: return
        val targetAweme = currentAweme()
        val targetAid = targetAweme?.aid
        isRefine = targetAweme
        // Two null aids also take this branch, so a missing video does not reset the controller
        // repeatedly.
        if (targetAid == aimeRepository) {
            if (pageResumed) {
                controller.pageVisible = java.lang.Boolean.TRUE
                controller.update()
            }
            return
        }
        aimeRepository = targetAid
        adData = false
        cardState = false
        controller.reset()
        controller.dismiss(false)
        controller.aid = targetAid
        // pageVisible stays null while the page is paused, and becomes TRUE only when the page is
        // resumed.
        controller.pageVisible = null
        controller.pendingJump = null
        controller.interrupted = false
        if (pageResumed) {
            controller.pageVisible = java.lang.Boolean.TRUE
            controller.update()
        }
    }

    /**
     * Types 3, 77, 92, 75 and 81 record pendingAid only when that aid is tracked, current and on a
     * resumed page; otherwise pendingAid becomes null. Types 3, 75 and 81 also hide the guide
     * until type 28 restores it.
     */
    fun handleProfileJump(event: VideoEvent) {
        val controller = guideController ?: return
        if (event.type == 3 || event.type == 77 || event.type == 92 || event.type == 75 || event.type == 81) {
            val aid = (event.data as? Aweme ?: currentAweme())?.aid?.takeIf { it.isNotBlank() }
            refreshIfCurrent(aid)
            pendingAid = aid?.takeIf { it == aimeRepository && pageResumed && currentAweme()?.aid == aid }
            if (event.type == 3 || event.type == 75 || event.type == 81) {
                cardState = true
                controller.hideTemporarily()
            }
        }
        if (event.type == 28 && cardState) {
            cardState = false
            controller.update()
        }
        // Events whose data is not an Aweme stop here, after the card handling above.
        val targetAweme = (event.data as? Aweme)?.also { refreshIfCurrent(it.aid) } ?: return
        if (targetAweme.aid != aimeRepository) return
        // Types 19 and 85 record a PendingJump, noting whether the profile page is current. This
        // happens only when the intro is not showing and the controller is active on this aid; a
        // showing guide is dismissed.
        if (event.type == 19 || event.type == 85) {
            if (introController?.isShowing() == true) return
            val aid = targetAweme.aid
            val switchState = editModel?.isCurrentPage("page_profile") == true
            if (aid == controller.aid && controller.isActive()) {
                controller.pendingJump = PendingJump(aid, switchState)
                if (controller.isShowing()) controller.dismiss(true)
            }
        }
    }

    /**
     * Resyncs only for a non-blank aid that differs from the tracked one and is currently
     * selected. For example, with A tracked and B on screen, an event for B resyncs, while an
     * event for an off-screen C is ignored.
     */
    fun refreshIfCurrent(aid: String?) {
        if (!aid.isNullOrBlank() && aid != aimeRepository && currentAweme()?.aid == aid) syncAweme()
    }

    /**
     * Blank aids and aids that differ from the tracked one after refreshing are ignored.
     */
    fun triggerGuide(aid: String?, triggerType: GuideTrigger) {
        if (aid.isNullOrBlank()) return
        val controller = guideController ?: return
        refreshIfCurrent(aid)
        if (aid != aimeRepository) return
        // A hidden guide starts with this trigger, and a guide showing a different trigger is
        // dismissed. For example, FAVORITE during a LIKE guide dismisses it, while a second LIKE
        // does nothing.
        if (!controller.isShowing()) controller.startGuide(triggerType) else if (controller.currentTrigger != triggerType) controller.dismiss(true)
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() = false
}
