/*
 * Ties the record screen's UI pieces into the sticker logic it inherits. When sticker views are
 * attached (through either attach override), setupAfterLayout registers presenters and session
 * steps, each gated by its own feature flag. The remaining overrides respond to sticker
 * visibility, sticker reset and green-screen stop. They toggle tabs, the bottom panel, progress
 * and timeline through providers that are looked up from recordAdapterApi on every call rather
 * than stored. The presenter that receives sticker IDs is either resolved lazily or cached after
 * its first non-null lookup, depending on sourceType.
 */
package com.ss.android.ugc.gamora.recorder.sticker

import android.widget.FrameLayout
import app.ui.AudioSession2
import app.ui.BeautyApi
import app.ui.BottomPanel2
import app.ui.BottomTabApi
import app.ui.CallbackBundle3
import app.ui.CameraBinder
import app.ui.CameraFlags
import app.ui.CameraPresenter
import app.ui.ComponentRegistry4
import app.ui.ConfigHolderG2
import app.ui.ControlProgressChecker
import app.ui.ControlProgressConfig
import app.ui.DefaultFeature
import app.DiContainer
import app.DiProvider
import app.ui.DisplayOptions
import app.ui.EffectPanelState
import app.ui.ExperimentFlags20
import app.ui.FeatureAdapter
import app.ui.FeatureFlags52
import app.ui.FeatureRegistry2
import app.ui.FeatureStep
import app.GreenScreenApi
import app.LaunchFlags2
import app.LazyFactory
import app.LazyValue
import app.ui.LifecycleHost
import app.ui.PanelContext5
import app.ui.PanelStateWrapper
import app.ui.RecordAdapterApi
import app.ui.RecordPresenter5
import app.ui.SceneDependencies
import app.ui.ShootModeHelper
import app.ui.ShortVideoUtils
import app.ui.SplitShootApi
import app.ui.StickerTracker2
import app.ui.StoryFlags
import app.ui.SwitchFlags
import app.TimelineApi
import app.ui.ViewHolder6
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.component.RecordProgressApi
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import mode.CameraMode
import online.lihon.tiktok.R

class RecordStickerScene(nxu : DiContainer, dependencies : SceneDependencies, options : DisplayOptions, callback: (EffectPanelState) -> Unit) : StickerLogicComponent(nxu, dependencies, options, callback) {

    /**
     * Injected from the DI container. Every provider accessor in this class reads through this
     * delegate, so each UI piece is fetched at call time.
     */
    private val recordAdapterApiDelegate = DiProvider.inject<RecordAdapterApi>(diContainer, RecordAdapterApi::class.java, null)
    val recordAdapterApi: RecordAdapterApi by recordAdapterApiDelegate

    /**
     * Injected under the name "lazyControlProgressConfig". Only setStickerVisibility reads it, to
     * choose between disabling the module controller right away or once it is ready.
     */
    private val lazyControlProgressConfigDelegate = DiProvider.injectNamed<ControlProgressConfig>(diContainer, ControlProgressConfig::class.java, "lazyControlProgressConfig")
    private val lazyControlProgressConfig: ControlProgressConfig by lazyControlProgressConfigDelegate

    /**
     * Used only while sourceType is non-negative. getPresenter fills it on the first lookup that
     * returns a non-null presenter.
     */
    var cachedPresenter: PanelContext5? = null
    // A negative value makes the presenter resolve lazily instead of being cached on first use.
    var sourceType = FeatureFlags52.value
    /**
     * Built only when sourceType is negative, and getPresenter dereferences it with !! in that
     * branch. Setting sourceType negative after construction, when this is null, would therefore
     * throw.
     */
    var lazyPresenter: LazyValue<PanelContext5?>? = if (sourceType < 0) LazyFactory.create { recordAdapterApi.presenterProvider().get() as PanelContext5? } else null

    init {
        // The CameraBinder is constructed only when this flag is on. Its result is not kept here.
        val enableCameraBinder = ConfigHolderG2.enabled.value
        if (enableCameraBinder) {
            CameraBinder(nxu, stickerNotifier, this, getShortVideoContext(), getApiComponentSelf())
        }
    }

    /**
     * Each lambda is evaluated on demand by the bundle, so it reads presenter presence, retake
     * permission and restricted mode at that moment rather than at binding time.
     */
    private fun bindStickerCallbacks() {
        getLifecycleOwner()
        val checker = { getPresenter() != null }
        val canEditChecker = { isRetakeAllowed() }
        val updater = { onStickerReset() }
        val effectChecker = { ShortVideoUtils.isRestrictedMode(getShortVideoContext()) }
        addPresenter(CallbackBundle3(this, checker, canEditChecker, updater, effectChecker))
    }

    /**
     * Runs after super in both attach overrides. The FeatureAdapter is both registered with the
     * panel state and appended to the session steps, so both see the same instance. The record
     * presenter comes last, under LaunchFlags2.
     */
    private fun setupAfterLayout() {
        if (!StoryFlags.isEnabled()) {
            uploadPicPresenter?.let { addPresenter(it) }
        }
        addCameraPresenter()
        bindStickerCallbacks()
        val extraStep = FeatureAdapter()
        getStickerPanelState().register(extraStep)
        getStickerSessionHolder().steps.add(extraStep)
        if (LaunchFlags2.isEnabled()) {
            addRecordPresenter()
        }
    }

    /**
     * Adds nothing when CameraFlags is off or when no music play delegate is available.
     */
    private fun addCameraPresenter() {
        if (!CameraFlags.isEnabled()) return
        val musicPlayDelegate = getMusicPlayDelegate() ?: return
        getLifecycleOwner()
        val presenter = CameraPresenter(
            stickerNotifier, getCameraApiComponent().getCameraController(), getCameraApiComponent(),
            musicPlayDelegate, getRecordControlApi(), getShortVideoContext(), diContainer, this)
        addPresenter(presenter)
    }

    private fun addRecordPresenter() {
        RecordPresenter5.Companion
        val host = stickerNotifier
        getLifecycleOwner()
        val diContainerRef = diContainer
        val stickerPanelPresenter = getStickerContext()
        val moduleState = getStickerSessionHolder()
        val moduleController = getModuleController()
        val musicSelector = getChooseMusicDelegate()
        // Both container and layoutView can be null. The null layoutView is passed straight to
        // RecordPresenter5.
        val container = diContainer.find(null, TikTokCameraBaseGroupScene::class.java) as TikTokCameraBaseGroupScene?
        val layoutView = container?.getHostScene()?.requireViewById<FrameLayout>(R.id.tzt)
        val presenter = RecordPresenter5(host, this, diContainerRef, stickerPanelPresenter, moduleState, moduleController, musicSelector, layoutView)
        if (ExperimentFlags20.isEnabled()) {
            StickerTracker2.prepare()
        }
        addPresenter(presenter)
        // The presenter is added first, then a FeatureStep is appended. The same presenter is then
        // stored as stickerRequestHolder.
        getStickerSessionHolder().steps.add(FeatureStep(getStickerContext()))
        this.stickerRequestHolder = presenter
    }

    /**
     * Example: with sourceType -1 the lazy value is returned. With sourceType 3, the first call
     * queries the provider and caches a result X. If the provider returns null instead, nothing
     * sticks and the next call queries it again.
     */
    private fun getPresenter(): PanelContext5? {
        return if (sourceType < 0) {
            lazyPresenter!!.value
        } else {
            cachedPresenter ?: (recordAdapterApi.presenterProvider().get() as PanelContext5?).also {
                cachedPresenter = it
            }
        }
    }

    private fun getModuleController(): LifecycleHost? = recordAdapterApi.moduleControllerProvider().get() as LifecycleHost?

    private fun getBottomPanel(): BottomPanel2? = recordAdapterApi.bottomPanelProvider().get() as BottomPanel2?

    private fun getTabBar(): BottomTabApi? = recordAdapterApi.bottomTabProvider().get() as BottomTabApi?

    override fun setStickerVisibility(visible: Boolean) {
        // In story mode the tab bar is moved to STORY_TAB and the module controller is disabled.
        // With the progress checker enabled, disabling waits until a LifecycleHost is ready in
        // ComponentRegistry4.
        if (ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.isInStoryMode()) {
            getTabBar()?.setCurrentTab(ShootModeHelper.STORY_TAB, false, 0, false)
            if (ControlProgressChecker.isEnabled(lazyControlProgressConfig)) {
                diContainer.get(ComponentRegistry4::class.java, null).doOnReady(LifecycleHost::class.java) { controller: LifecycleHost -> controller.setEnabled(false) }
            } else {
                getModuleController()?.setEnabled(false)
            }
        }
        // Under SwitchFlags, showing stickers hides the tabs and hiding them disables the switch.
        // onStickerReset re-enables the switch under the same flag.
        if (SwitchFlags.isEnabled()) {
            getPanelController()?.switchToTab(ShootModeHelper.DEFAULT_TAB, visible)
            if (visible) {
                getPanelController()?.setTabsVisible(false)
            } else {
                getPanelController()?.setSwitchEnabled(false)
            }
        } else {
            getTabBar()?.setCurrentTab(ShootModeHelper.DEFAULT_TAB, visible, 0, false)
        }
        // Runs whatever the value of visible: the bottom panel is collapsed and returned to NORMAL
        // mode.
        getBottomPanel()?.setExpanded(false)
        getBottomPanel()?.setCameraMode(CameraMode.NORMAL)
    }

    override fun setCurrentStickerId(stickerId: String) {
        // The parent records the ID first. The presenter is updated only if one resolves.
        super.setCurrentStickerId(stickerId)
        getPresenter()?.setStickerId(stickerId)
    }

    /**
     * Returns a lambda, so restricted mode is checked each time the predicate runs rather than
     * once here.
     */
    override fun getStickerFilterPredicate(): () -> Boolean = { !ShortVideoUtils.isRestrictedMode(getShortVideoContext()) }

    override fun applyStickerSettings(gd: FeatureRegistry2) {
        // DefaultFeature is added on top of the parent's settings, and only in restricted mode.
        super.applyStickerSettings(gd)
        val aspectRatio = DefaultFeature
        if (ShortVideoUtils.isRestrictedMode(getShortVideoContext())) {
            gd.add(aspectRatio)
        }
    }

    override fun getMusicPlayDelegate(): AudioSession2? = recordAdapterApi.musicPlayProvider().get() as AudioSession2?

    override fun getChooseMusicDelegate(): BeautyApi? = recordAdapterApi.chooseMusicProvider().get() as BeautyApi?

    override fun attachStickerViews(stickerBannerView: FrameLayout, qh: ViewHolder6) {
        super.attachStickerViews(stickerBannerView, qh)
        setupAfterLayout()
    }

    override fun attachStickerViewsWithFlag(stickerBannerView: FrameLayout, qh: ViewHolder6, panelState: PanelStateWrapper) {
        super.attachStickerViewsWithFlag(stickerBannerView, qh, panelState)
        setupAfterLayout()
    }

    override fun onStickerReset() {
        if (SwitchFlags.isEnabled()) {
            getPanelController()?.setSwitchEnabled(true)
        }
    }

    override fun onStickerPanelHidden() {
        (recordAdapterApi.bottomTabProvider().get() as BottomTabApi?)?.setTabSwitchEnabled(true)
    }

    /**
     * Restricted mode blocks a retake even when the parent allows one.
     */
    override fun isRetakeAllowed(): Boolean = super.isRetakeAllowed() && !ShortVideoUtils.isRestrictedMode(getShortVideoContext())

    /**
     * Hides progress, bottom tab and timeline, and activates the green screen. The module
     * controller provider is cast here to TimelineApi, while getModuleController casts the same
     * provider to LifecycleHost.
     */
    override fun stopGreenScreenHandler() {
        super.stopGreenScreenHandler()
        (recordAdapterApi.progressProvider().get() as RecordProgressApi?)?.setProgressVisible(false)
        (recordAdapterApi.bottomTabProvider().get() as BottomTabApi?)?.showBottomTab(false)
        (recordAdapterApi.moduleControllerProvider().get() as TimelineApi?)?.setTimelineVisible(false)
        (recordAdapterApi.greenScreenProvider().get() as GreenScreenApi?)?.setActive(true)
    }

    /**
     * Shared by setStickerVisibility and onStickerReset. It returns null when the provider yields
     * nothing.
     */
    fun getPanelController(): SplitShootApi? = recordAdapterApi.panelControllerProvider().get() as SplitShootApi?

    override fun stopGreenScreenBackground() {
        // Shows progress, bottom tab and timeline again after super. Unlike
        // stopGreenScreenHandler, it leaves the green screen's active state untouched.
        super.stopGreenScreenBackground()
        (recordAdapterApi.progressProvider().get() as RecordProgressApi?)?.setProgressVisible(true)
        (recordAdapterApi.bottomTabProvider().get() as BottomTabApi?)?.showBottomTab(true)
        (recordAdapterApi.moduleControllerProvider().get() as TimelineApi?)?.setTimelineVisible(true)
    }
}
