/*
 * Shows a paywall overlay over paid story videos in the feed and hands their playback to a
 * hot-swap player service. The outer trigger component only decides, by checking whether the
 * item's Aweme is paid, whether the nested overlay component is active and rendered. The overlay
 * binds visibility, inflates its layout and wires click, progress and play-state callbacks into
 * the service through a controller holder. It starts hot-swap playback on activation, host resume
 * and view creation, and pauses the panel player when live state changes or a live fetch arrives
 * for the current item. Per-item state is reset in bindContent before each new bind.
 */
package com.ss.android.ugc.aweme.videohotswap.overlay

import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import app.ui.AbilityLocator
import app.ui.AreaIds
import app.ui.AreaView
import app.ui.AssemKeyResolver
import app.ui.BannerContext
import app.ui.CellTriggerProtocol
import app.ui.ChatContentType
import app.ui.ControllerHolder
import app.ui.DetailContextProvider
import app.ui.EventCallback
import app.ui.FeatureFlags
import app.ui.FeatureToggle
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LiveFeedBridge
import app.ui.LiveFeedManager
import app.ui.PaidContentHelper
import app.ui.PanelCallback
import app.ui.ProtocolRegistry
import app.ui.SubscribeHelper
import app.ui.TriggerAnimConfig
import app.ui.TriggerEventConfig
import app.ui.TriggerLayoutConfig
import app.ui.TriggerPriorityConfig
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.VisibilityManager

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IAdapterAbility
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Feed cell trigger that enables the nested overlay component only for paid items and otherwise
 * keeps default behaviour.
 */
class StoryPaywallComponentTrigger : BaseCellTriggerComponent<StoryPaywallComponentTrigger>(), CellTriggerProtocol, ComponentPriorityProtocol, AreaView {

    companion object {
        val hotSwapService = lazy { IPaidContentVideoHotSwapService.get() }
    }

    /**
     * Key and name both come from the same resolver call, so they always hold the same string.
     */
    override val key: String
        get() = AssemKeyResolver.resolve(this)
    override val name: String
        get() = AssemKeyResolver.resolve(this)

    override val overlayTag: String = "story_vhs_overlay"
    /**
     * Points the trigger at the nested overlay component it activates.
     */
    override val type: KClass<out ReusedUISlotAssem<out ChatContentType>> =
        StoryPaywallCellOverlayComponent::class
    override val areaIds: IntArray
        get() = AreaIds.ids

    /**
     * The item is active exactly when PaidContentHelper.isPaidAweme reports it as paid; the host
     * lookup does not affect the result.
     */
    override fun computeActive(params: VideoItemParams): Boolean {
        val aweme = params.aweme
        getHost()
        return PaidContentHelper.isPaidAweme(aweme)
    }


    override fun getAreaView(): View {
        return getSlotView()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
    }

    /**
     * Uses the same paid check as computeActive and ignores the banner context.
     */
    override fun shouldRender(params: VideoItemParams, bannerContext: BannerContext): Boolean {
        return PaidContentHelper.isPaidAweme(params.aweme)
    }

    override fun onAttach() {}

    /**
     * These configuration hooks return null or false and the lifecycle hooks are empty, so the
     * trigger adds no layout, animation, priority or event settings of its own.
     */
    override fun getLayoutConfig(): TriggerLayoutConfig? = null

    override fun isExclusive(): Boolean = false

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun isSticky(): Boolean = false

    override fun getAnimConfig(): TriggerAnimConfig? = null

    override fun getPriorityConfig(): TriggerPriorityConfig? = null

    override fun getEventConfig(): TriggerEventConfig? = null

    override fun isPreload(): Boolean = false

    override fun isHighPriority(): Boolean = false

    override fun onDetach() {}

    override fun onRefresh() {}

    /**
     * Overlay drawn over a paid item; it owns the hot-swap controller holder and the per-item
     * flags that bindContent clears.
     */
    class StoryPaywallCellOverlayComponent : BaseCellSlotComponent<VideoItemParams>(), DefaultLifecycleObserver, GenericLifecycleObserver {

        companion object {
            @JvmField
            val DEFAULT_VALUE = 0
        }

        /**
         * Cache filled by getLiveService on its first non-null lookup when configFlag is zero or
         * more.
         */
        var cachedLiveService: LiveFeedBridge? = null
        /**
         * Cache filled by getPanelAbility on its first non-null lookup when configFlag is zero or
         * more.
         */
        var panelAbility: IFeedPanelPlatformAbility? = null
        /**
         * Set from bindOverlay in onViewCreated; its controller is cancelled in bindContent.
         */
        var controllerHolder: ControllerHolder? = null
        /**
         * True from onPrepare until bindContent or a panel dismiss; isCurrentAweme returns false
         * while it is unset.
         */
        var active = false
        var pendingResume = false
        var pendingRelease = false
        /**
         * Last item id sent to playHotSwap, so the same item is not started twice.
         */
        var lastAid : String?= null
        var lastScene:String?= null
        var hotSwapPending = false
        var cleanApplied = false

        /**
         * Chooses how dependencies are cached: zero or more means on-demand lookup with a cached
         * field, negative means the lazy delegates below.
         */
        val configFlag = FeatureFlags.configFlag

        // Lazily resolved dependencies are only used when the config flag is negative
        val liveService: Lazy<LiveFeedBridge?>? =
            if (configFlag < 0) lazy { PaidContentHelper.getLiveService() } else null
        /**
         * Video view model, resolved on first use and passed to SubscribeHelper in onViewCreated.
         */
        val videoViewModel = ViewModelLazyFactory.create(this, VideoViewModel::class) { VideoViewModel.FACTORY }
        /**
         * On dismiss, marks the overlay inactive, exits clean mode and pauses the panel player,
         * which undoes what onPrepare set up.
         */
        val panelCallback = lazy {
            object : PanelCallback {
                override fun onDismiss() {
                    active = false
                    setCleanModeEnabled(false)
                    pausePlayback()
                }
            }
        }
        /**
         * Adapter ability from the component hierarchy; playHotSwapVideo reads the feed list from
         * it.
         */
        val adapterAbility: LazyValue<IAdapterAbility?> = LazyFactory.create {
            AbilityLocator.get(AbilityLocator.getHierarchyData(this), IAdapterAbility::class.java, null)
        }
        val panelAbilityLazy: Lazy<IFeedPanelPlatformAbility?>? =
            if (configFlag < 0) lazy {
                AbilityLocator.get(AbilityLocator.getHierarchyData(this), IFeedPanelPlatformAbility::class.java, null)
            } else null
        /**
         * Handles only "close_panel" and "reset_visibility"; any other event name does nothing and
         * the params map is not read.
         */
        val eventCallback = lazy {
            object : EventCallback {
                override fun onEvent(
                    eventName: String,
                    params: Map<String, Any?>
                ) {
                    when (eventName) {
                        "close_panel" -> {
                            getPanelAbility()?.playerAbility?.handleVerticalSwitch()
                        }

                        "reset_visibility" ->{
                            getPanelAbility()?.panelContainer?.apply { setVisibility(View.VISIBLE) }
                        }
                    }
                }
            }
        }

        /**
         * Blocks exactly the paid items, using the same check as the trigger.
         */
        override fun shouldBlock(params: VideoItemParams): Boolean {
            val aweme = params.aweme
            getHost()
            return PaidContentHelper.isPaidAweme(aweme)
        }

        /**
         * Hides the content for non-paid items and returns before any live-state observer is
         * registered.
         */
        override fun onBind(params: VideoItemParams) {
            val aweme = params.aweme
            getHost()
            if (!PaidContentHelper.isPaidAweme(aweme)) {
                ViewUtils.setVisibility(View.GONE, getContentView())
                return
            }
            ViewUtils.setVisibility(View.VISIBLE, getContentView())

            // LiveData delivers its current value when an observer is registered, so the first
            // callback is skipped and only later changes pause playback.
            var isFirstState = true
            val onLiveStateChanged: (Any?) -> Unit = {
                if (isFirstState) {
                    isFirstState = false
                } else {
                    pausePlayback()
                }
            }
            // The flow path pauses on every emission, including the first value.
            val onLiveStateCollected: suspend (Any?) -> Unit = {
                pausePlayback()
            }

            // With the toggle on, collection runs in the lifecycle coroutine scope; otherwise a
            // LiveData observer tied to this owner is used.
            if (FeatureToggle.isEnabled()) {
                lifecycle.coroutineScope.launch {
                    getLiveService()?.getLiveDataState()?.asFlow()?.collect { onLiveStateCollected(it) }
                }
            } else {
                val liveLogic = getLiveService()
                if(liveLogic != null){
                    liveLogic.getLiveDataState()?.observe(this, Observer(onLiveStateChanged))
                }
            }
        }

        /**
         * Starts hot-swap playback of the current item within the adapter's list. It returns early
         * with no adapter or list, and startIndex is -1 when the current id is missing from the
         * list. For "onActive", "onHostResume" and "unspecified", a repeat of the same id is
         * skipped. For example, onActive for aid A sets lastAid to A, and a later onHostResume for
         * A returns early. Any other reason always plays.
         */
        fun playHotSwapVideo(reason: String) {
            val adapter = adapterAbility.value?.getFeedAdapter() ?: return
            val list = adapter.awemeList ?: return
            val curAweme = getCurrentAweme()
            val startIndex = list.indexOfFirst { it.aid == curAweme.aid }
            val activated = reason == "onActive"
            val hostResume = reason == "onHostResume"
            if (activated || hostResume|| reason == "unspecified") {
                val curAid = curAweme.aid
                if(lastAid == curAid) return
                lastAid = curAid
            }

            val hsService = PaidContentHelper.getService()
            hsService?.playHotSwap(
                curAweme,
                list,
                startIndex,
                isRemix = false,
                panelType = getPanelAbility()?.getPanelTag(),
                panelFrom = getPanelAbility()?.getFrom(),
                srcScene = DetailContextProvider.get(getContext()).getPreviousPageWithPlaylistScene()?.takeIf()
                {
                    !it.isBlank()
                },
                coroutineScope = lifecycleScope,
                callback = panelCallback.value,
                eventCallback = eventCallback.value
            )
        }

        /**
         * Does nothing when no panel ability or player ability is found.
         */
        fun pausePlayback() {
            getPanelAbility()?.playerAbility?.pause()
        }

        /**
         * With configFlag zero or more, a failed lookup is not cached and is retried on the next
         * call.
         */
        fun getPanelAbility(): IFeedPanelPlatformAbility? {
            return if(configFlag >= 0){
                panelAbility ?: AbilityLocator.get(AbilityLocator.getHierarchyData(this),
                    IFeedPanelPlatformAbility::class.java, null)?.also {
                    panelAbility = it
                }
            }else{
                panelAbilityLazy?.value
            }
        }

        /**
         * Assumes bound params of type VideoItemParams, since the cast of a null holder's params
         * fails.
         */
        fun getCurrentAweme(): Aweme {
            val holder = paramsHolder
            return (holder?.params as VideoItemParams).aweme
        }

        /**
         * Applies to every registered clean-mode protocol except the one tagged "top_area_tag"; a
         * null protocol list does nothing.
         */
        fun setCleanModeEnabled(enabled: Boolean) {
            val locator = AbilityLocator.getHierarchyData(this)
            val protocols = ProtocolRegistry.getProtocols(locator, CleanModeProtocol::class.java,
                false)
                ?.filterNot { it.getTag() == "top_area_tag" }
            protocols?.forEach {
                if (enabled) {
                    it.enterCleanMode()
                } else {
                    it.exitCleanMode()
                }
            }
        }

        /**
         * Matches by aid only, and only while the overlay is active.
         */
        fun isCurrentAweme(aweme: Aweme?): Boolean {
            if (!active || aweme == null) return false
            return aweme.aid == getCurrentAweme().aid
        }

        /**
         * Without the service it returns -1; with it, prepareLayout runs before the layout id is
         * returned.
         */
        override fun getLayoutId(): Int {
            val service = PaidContentHelper.getService()
            if (service != null) {
                service.prepareLayout()
                return R.layout.dyl
            }
            return -1
        }

        /**
         * Mirrors getPanelAbility: on-demand lookup with caching, or the lazy delegate when
         * configFlag is negative.
         */
        fun getLiveService(): LiveFeedBridge? {
            val liveSp = configFlag
            return if(liveSp >=0 ){
                cachedLiveService ?: pluggableSpi(ILiveOuterService::class.java)?.getLiveFeedBridge()?.also {
                    cachedLiveService = it
                }
            }else{
                liveService?.value
            }
        }

        /**
         * Sets active before the hot-swap request so that isCurrentAweme holds during playback.
         * Showing the view and entering clean mode happen only once a view is inflated, and any
         * exception there is swallowed.
         */
        override fun onPrepare() {
            active = true
            playHotSwapVideo("onActive")
            super.onPrepare()
            if (inflatedView != null) {
                try {
                    VisibilityManager.show(getContentView())
                    setCleanModeEnabled(
                        true
                    )
                } catch (e:Throwable){}
            }
        }

        /**
         * Clears every per-item flag and resets lastAid, so the next onActive plays again even for
         * the same id. It also cancels the controller and exits clean mode before the base class
         * binds.
         */
        override fun bindContent() {
            active = false
            pendingResume = false
            pendingRelease = false
            lastAid = null
            lastScene = null
            hotSwapPending = false
            cleanApplied = false
            controllerHolder?.controller?.cancel()
            if (inflatedView != null ){
                try {
                    VisibilityManager.hide(getContentView())
                    setCleanModeEnabled(false)
                }catch (e:Throwable){}
            }
            super.bindContent()
        }

        /**
         * Deduplicated by lastAid, so a resume on the same item does not restart playback.
         */
        override fun onBeforeResume() {
            playHotSwapVideo("onHostResume")
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

        /**
         * The service builds the controller holder on the inflated view, and each callback
         * re-reads the current item when it fires.
         */
        override fun onViewCreated(view: View) {
            super.onViewCreated(view)
            controllerHolder = PaidContentHelper.getService()?.bindOverlay(
                rootView = view,
                onClickSubscribe = {
                    PaidContentHelper.getService()?.onClickSubscribe(
                        aweme = getCurrentAweme(),
                        srcScene = DetailContextProvider.get(getContext()).getPreviousPageWithPlaylistScene(),
                        clickPosition = "click_button"
                    )
                },
                onClickVideo = {
                    PaidContentHelper.getService()?.onClickVideo(getContext(), this@StoryPaywallCellOverlayComponent, getCurrentAweme())
                },
                onProgress = { pos ->
                    PaidContentHelper.getService()?.onProgress(isCurrentAweme(getCurrentAweme()), pos, getCurrentAweme())
                },
                onVideoPlayState = { state ->
                    PaidContentHelper.getService()?.onVideoPlayState(state, getCurrentAweme())
                },
                onNoService = {
                    shouldBlock(it)
                },
                controllerCallback = {
                    playHotSwapVideo("unspecified")
                }

            )
            // The elvis branch invokes its lambda at once, so a holder without a controller is
            // marked deferred instead of resumed.
            if (pendingResume) {
                controllerHolder?.let { warm ->
                    controllerHolder?.controller?.resume() ?: {
                        warm.deferred = true
                    }()
                }
                pendingResume = false
            }
            // The flag stays set when there is no controller, and is cleared only after restore
            // runs.
            if(pendingRelease){
                pendingRelease = !(controllerHolder?.controller?.let { cfg ->
                    cfg.restore()
                    true
                } ?: false)
            }

            // Uses the same reason as controllerCallback, so both are deduplicated through
            // lastAid.
            playHotSwapVideo("unspecified")

            SubscribeHelper.selectSubscribe(this, videoViewModel.value as AssemViewModel<*>,
                { state: Any? -> state }, null, { _: Any? -> }, 6)

            // Pauses playback whenever a live fetch reports the item this active overlay is
            // showing.
            lifecycleScope.launch {
                LiveFeedManager.feedLiveFetch.collect { aweme ->
                    if (isCurrentAweme(aweme)) {
                        pausePlayback()
                    }
                }
            }
        }

    }
}
