/*
 * Runs the edit root scene: it resolves edit components (panels, presenters, services) on demand
 * and exposes them to the toolbar and panel entry points. Each getter follows one switch: a
 * negative featureFlag reads a lazy delegate, otherwise it asks componentLocator or the DI
 * container once and memoizes the result in a nullable field. Lifecycle callbacks share that
 * state: onResume resets the publish flags, wakes components through the scene's DI container and
 * may attach a VE operation listener, onPause detaches it, and onDestroyView/onDestroy release
 * tasks, queues, static caches and services. editModel must be assigned before most getters or
 * callbacks run.
 */
package app.ui

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.bytedance.als.BackHandler2
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.crash.Npth
import com.bytedance.ies.nle.editor_jni.NLEVEOperationEventManager
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.videoFps
import com.ss.android.ugc.tiktok.tools.performance.api.settings.LazyLoadEditLazyGroupPhase1
import dmt.av.video.SingleImageCoverBitmapData
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.AwS190S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import org.greenrobot.eventbus.EventBus

/**
 * Serves as a back-press target and as the DI container owner, handing diContainerRef to callers
 * through getDiContainer.
 */
@FeatureComponent(featureKey = "tiktok_creation_edit")
class CoverExtractor : AiLiveHostContext(), BackPressable, DiContainerOwner {

    companion object {
        val propertyRefs: Array<PropertyRef<Any>>
    }

    /**
     * Set false again in onDestroy.
     */
    var componentsRegistered = false
    /**
     * Both publishing and initialized are reset to false on every onResume.
     */
    var publishing = false
    var initialized = false
    /**
     * Memoized by getEditFeatureConfig; only used when featureFlag is zero or positive.
     */
    var cachedFeatureConfig: EditConfig? = null
    var cachedComponentType: ComponentType2? = null
    var cachedEditRouter: EditMusicControlApi? = null
    var cachedToolbarConfig: FilterController? = null
    var cachedEditPanel: AutoCutMediaBridge? = null
    var cachedActionDispatcher: ActionDispatcher11? = null
    var cachedStickerApi: EditStickerApi? = null
    var cachedGreenScreen: GreenScreenViewModel? = null
    var cachedEditConfig: EditCutMusicApi? = null
    /**
     * Gates the enabled path of requireToolbarClickComponent: while false, that method throws on
     * the local_test channel and otherwise reports an error and returns null.
     */
    var firstFrameReady = false
    /**
     * getEffectPanel checks this field first, but its container path stores its result in
     * cachedEditPanel rather than here.
     */
    var cachedEffectPanel: AutoCutMediaBridge? = null
    lateinit var editModel: VideoPublishEditModel
    var componentLocator: DiContainer? = null
    /**
     * getEditPanelConfig checks this field first; its container lookup is stored in
     * cachedStickerApi instead.
     */
    var addYoursManager: EditStickerApi? = null
    var captionPanel: EditorPanelView? = null
    var aiTheaterComponent: PlaybackHost? = null
    var adjustComponent: MusicPlayer? = null
    var bottomSheetController: PublishStateController? = null
    /**
     * Written by both branches of requireToolbarClickComponent; the disabled branch relies on it
     * as its only cache.
     */
    var cachedToolbarComponent: ClickEventReporter2? = null
    /**
     * getEditorPresenter checks this field first; its container lookup is stored in
     * cachedGreenScreen.
     */
    var cachedPresenterRef: GreenScreenViewModel? = null
    /**
     * Obtained in onResume only when EditorStats.listenVEOperations is set; onPause clears its
     * listeners but keeps the manager reference.
     */
    var eventManager: NLEVEOperationEventManager? = null
    var operationListener: VEOperationListener? = null
    var captionDelegate: DismissListener3? = null
    var cachedMusicService: EditorProApi? = null
    var commandDispatcher: CommandDispatcher2? = null
    var cachedStickerHost: ChallengeApi? = null
    var cachedTimelineHost: DisplaySizeProvider? = null
    var exportComponent: MemeAudioCaptionApi? = null
    var cachedPlayerHost: ConsentDialog? = null
    var cachedEditPanelHost: CaptionPanelHost? = null
    var loadingDialog: Dialog? = null
    var rootView: View? = null
    var cachedEffectControl: AudioEffectApi? = null

    // Negative values resolve components through the lazy delegates instead of the DI container.
    val featureFlag = FeatureFlags52.level
    val diContainerRef: DiContainer
    val featureConfigLazy: LazyValue<*>
    val toolbarViewLazy: LazyValue<*>
    val cachedPanelLazy: LazyValue<*>
    val filterConfigLazy: LazyValue<*>
    val actionDispatcherLazy: LazyValue<*>
    val disposableA: LazyValue<*>
    val disposableB: PropertyDelegate
    val editConfigLazy: LazyValue<*>
    val lazyStateAa: LazyValue<*>
    val disposableE: LazyValue<*>
    val disposableD: LazyValue<*>
    val editServiceLazy: LazyValue<*>
    val contextLazy: LazyValue<*>
    val lazyStateAb: LazyValue<*>
    val presenterProvider: PropertyDelegate
    val eventProvider: PropertyDelegate
    /**
     * Every task here is released in onDestroy.
     */
    val pendingTasks: MutableList<ImageSynthesisHost>
    val taskQueue: LinkedBlockingQueue<Runnable>
    val disposables: DisposableBag
    val eventSubscriber: CoroutineScope2
    val backgroundSubscriber: CoroutineScope2
    val controllerLazy: LazyValue<*>
    /**
     * Fallback workspace returned by getWorkspace when the model is not meteor or no panel host
     * supplies one.
     */
    var currentRequest: CaptionCache? = null
    /**
     * Read by getWorkspace when the feature config is enabled; an empty value yields a fresh
     * CaptionCache that is not stored back.
     */
    val requestQueue: BackHandler2<CaptionCache>
    val cacheHelper: LifecycleHook2
    /**
     * Holds the toolbar click component resolved on the enabled path, so later calls return it
     * without another container lookup.
     */
    val editResultFlow: BackHandler2<ClickEventReporter2>
    /**
     * Removed from the publish service in onDestroy.
     */
    val publishListener: AwS526S0100000_23_I1

    /**
     * Example: featureFlag -1 reads editConfigLazy; featureFlag 0 asks componentLocator once and
     * caches it. If componentLocator is null the result stays null and the lookup is retried on
     * the next call.
     */
    fun getEditConfig(): EditCutMusicApi? {
        return if (featureFlag < 0) {
            editConfigLazy.value as EditCutMusicApi?
        } else {
            if (cachedEditConfig == null) {
                cachedEditConfig = componentLocator?.getOrNull(null, EditCutMusicApi::class.java)
            }
            cachedEditConfig
        }
    }

    /**
     * Opens the effect panel from the edit page, logging the click, hiding other panels and the
     * toolbar, and possibly raising the preview frame rate.
     */
    fun openEffectEntrance() {
        logMessage("click_edit_effect_entrance")
        val creativeModel = editModel.creativeModel
        // The entrance position is written to the creative model before the click is logged, so
        // the log sees it.
        creativeModel.effectEntrancePosition = "edit_page_panel"
        
        val toolbarHost = getEffectEntranceHost()
        if (toolbarHost != null) {
            val isLivePhotoEnabled = toolbarHost.isLivePhotoEnabled()
            EditLogger.logEffectClick(editModel, isLivePhotoEnabled, false)
        }
        
        val effectPanel = getEffectPanel()
        if (effectPanel != null) {
            effectPanel.show()
        }
        CaptionVisibilityHelper.hidePanels(getPreviewScene(), false, false, false, false, 12)
        getPreviewScene().setToolbarVisible(false)
        EditEventReporter.reportPanelClick("effect")
        
        // The toolbar host is looked up again here and detached after the panel is shown.
        val toolbarHost2 = getEffectEntranceHost()
        if (toolbarHost2 != null) {
            toolbarHost2.onDetach()
        }
        
        // Raises preview fps only when the video's fps is below the level; e.g. fps 24 with level
        // 30 calls setPreviewFps(30, true), while fps 30 changes nothing.
        if (StickerOptionFlag.isEnabled()) {
            if (editModel.videoFps(true) < TimerOptionFlag.getLevel()) {
                val editorState = getPreviewScene().getPlayerLiveData().value as EditorState4?
                if (editorState != null) {
                    editorState.setPreviewFps(TimerOptionFlag.getLevel(), true)
                }
            }
        }
    }

    /**
     * Resolves the toolbar click callbacks component. With the feature config enabled it may
     * return null on a destroyed scene or before the first frame; when disabled it throws instead
     * of returning null.
     */
    fun requireToolbarClickComponent(): ClickEventReporter2? {
        // Throws IllegalArgumentException when the toolbar experiment is off.
        require(ModeFlags2.isToolBarExpEnabled()) { "EditComponentsToolBarExp should be enabled" }
        
        if (getEditFeatureConfig().enabled) {
            // A value already published in editResultFlow short-circuits every check below.
            val toolbarComponent = editResultFlow.getValue()
            if (toolbarComponent != null) {
                return toolbarComponent
            }
            // On the local_test channel a destroyed scene is fatal; elsewhere it is reported as a
            // non-fatal error with lifecycle details and null is returned.
            if (mViewDestroyed) {
                BuildChannel.init()
                if (BuildChannel.getChannel().lowercase(Locale.ROOT) == "local_test") {
                    throw IllegalStateException("EditRootScene is destroyed")
                }
                reportBizError(
                    IllegalStateException("EditRootScene is destroyed"),
                    "requireToolbarClickComponent called after scene destroyed (lifecycle: ${lifecycle.currentState})"
                )
                return null
            }
            // Same channel split as above, applied when the first frame has not been marked ready.
            if (!firstFrameReady) {
                if (TextUtils.equals(BuildChannel.getChannel().lowercase(Locale.ROOT), "local_test")) {
                    throw IllegalArgumentException(
                        "EditToolBarClickCallbacksApi not ready before first frame (lifecycle: ${lifecycle.currentState})"
                    )
                }
                reportBizError(
                    IllegalStateException("EditToolBarClickCallbacksApi not ready before first frame"),
                    "EditToolBarClickCallbacksApi not ready before first frame (lifecycle: ${lifecycle.currentState})"
                )
                return null
            }
            // Assumes the scene's logic container is a FeatureAlsLogicContainer; any other type
            // fails the cast.
            val context = ActivityHelper.getLogicContainer(this) as FeatureAlsLogicContainer
            val locator = context.diContainer ?: throw IllegalStateException("diContainer is null")
            val resolved = locator.get(ClickEventReporter2::class.java, null)
            cachedToolbarComponent = resolved
            // Cached in both the field and editResultFlow so either route returns it next time.
            editResultFlow.setValue(resolved)
            return resolved
        } else {
            // Disabled path: resolves once into cachedToolbarComponent, throwing when the view is
            // destroyed or the lookup yields null.
            if (cachedToolbarComponent == null) {
                if (mViewDestroyed) {
                    throw IllegalStateException("EditRootScene is destroyed")
                }
                val context = ActivityHelper.getLogicContainer(this) as FeatureAlsLogicContainer
                val locator = context.diContainer ?: throw IllegalStateException("diContainer is null")
                cachedToolbarComponent = locator.get(ClickEventReporter2::class.java, null)
            }
            return cachedToolbarComponent
                ?: throw IllegalArgumentException("Required value was null.")
        }
    }

    // Reports a non-fatal scene error with the scene's lifecycle, state and creation id.
    private fun reportBizError(error: IllegalStateException, detail: String) {
        Npth.reportBizException(
            "EditRootScene",
            error,
            detail,
            MapUtils2.of(
                "lifecycle" to lifecycle.currentState.toString(),
                "sceneState" to mState.getName(),
                "creationId" to editModel.creationId
            )
        )
    }

    /**
     * Refuses to run when the toolbar click callbacks component is in use, since that component
     * handles voice clicks then.
     */
    fun openVoiceEdit() {
        if (ModeFlags2.useToolBarClickCallbacksComponent()) {
            throw IllegalArgumentException("Use EditToolBarClickCallbacksComponent instead")
        }
        val editPanelHost = getCutApi()
        editPanelHost?.openVoicePanel()
        CaptionVisibilityHelper.hidePanels(getPreviewScene(), false, false, false, false, 12)
        EditEventReporter.reportPanelClick("voice")
        EditLogger.logVoiceClick(editModel)
    }

    /**
     * Returns null unless the page is preload-ready or lazy loading is enabled for editModel.
     * Example: preload off and lazy load off gives null with no lookup; either on resolves via
     * lazy delegate or container.
     */
    fun getEffectPanel(): AutoCutMediaBridge? {
        var panel = cachedEffectPanel
        if (panel == null) {
            val isPageReady = isPreloadEnabled()
            if (!isPageReady) {
                val model = editModel
                if (!EditModelChecker2.isLazyLoadEnabled(model)) {
                    return panel
                }
            }
            if (featureFlag < 0) {
                panel = cachedPanelLazy.value as AutoCutMediaBridge?
            } else {
                panel = cachedEditPanel
                if (panel == null) {
                    panel = componentLocator?.getOrNull(null, AutoCutMediaBridge::class.java)
                    cachedEditPanel = panel
                }
            }
        }
        return panel
    }

    /**
     * No readiness gate here, unlike getEffectPanel; the container result is memoized in
     * cachedToolbarConfig.
     */
    fun getEditPageConfig(): FilterController? {
        if (featureFlag < 0) {
            return filterConfigLazy.value as FilterController?
        }
        var config = cachedToolbarConfig
        if (config == null) {
            config = componentLocator?.get(FilterController::class.java, null)
            cachedToolbarConfig = config
        }
        return config
    }

    /**
     * Never returns null: the config is derived from the shoot way of the model held in
     * diContainerRef and computed at most once on the container path.
     */
    fun getEditFeatureConfig(): EditConfig {
        if (featureFlag < 0) {
            return featureConfigLazy.value as EditConfig
        }
        var config = cachedFeatureConfig
        if (config == null) {
            // Assumes the registered VideoPublishEditModel is a BaseShortVideoContext.
            val model = diContainerRef.get(VideoPublishEditModel::class.java, null) as BaseShortVideoContext
            config = LazyLoadEditLazyGroupPhase1.getConfig(model.mShootWay)
            cachedFeatureConfig = config
        }
        return config
    }

    fun getEditRouter(): EditMusicControlApi? {
        if (featureFlag < 0) {
            return lazyStateAb.value as EditMusicControlApi?
        }
        var router = cachedEditRouter
        if (router == null) {
            router = componentLocator?.get(EditMusicControlApi::class.java, null)
            cachedEditRouter = router
        }
        return router
    }

    override fun getDiContainer(): DiContainer {
        return diContainerRef
    }

    /**
     * Uses the same preload and lazy-load gate as getEffectPanel before resolving the presenter.
     */
    fun getEditorPresenter(): GreenScreenViewModel? {
        var presenter = cachedPresenterRef
        if (presenter == null) {
            val isPageReady = isPreloadEnabled()
            if (!isPageReady) {
                val model = editModel
                if (!EditModelChecker2.isLazyLoadEnabled(model)) {
                    return presenter
                }
            }
            if (featureFlag < 0) {
                presenter = disposableD.value as GreenScreenViewModel?
            } else {
                presenter = cachedGreenScreen
                if (presenter == null) {
                    presenter = componentLocator?.getOrNull(null, GreenScreenViewModel::class.java)
                    cachedGreenScreen = presenter
                }
            }
        }
        return presenter
    }

    /**
     * Tears down after the base class: pending tasks, queued runnables, the event bus
     * registration, music service, caches, disposables, the publish callback and the event scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (task in pendingTasks) {
            task.release()
        }
        taskQueue.clear()
        EventBus.getDefault().LJJI(this)
        componentsRegistered = false
        captionPanel?.clearSelection()
        MusicServiceHolder.instance.getMusicService().release()
        
        // Image edit caches and editor state survive only when ExitFlags.keepEditCaches is set.
        if (!ExitFlags.keepEditCaches) {
            ImageEditCache.clear()
            EditorReset.reset()
        }
        
        disposables.dispose()
        ServiceLocator5.getInstance().getPublishService().removePublishCallback(publishListener)
        CoroutineScopeFactory.cancel(eventSubscriber, null)
        // The shared asset cache and its current entry are static, so they are emptied here so no
        // later scene sees them.
        AssetPairFactory.cache.clear()
        AssetPairFactory.current = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        
        val shouldClear = EditModelChecker2.isLazyLoadEnabled(editModel)
        if (shouldClear) {
            val entries = ViewModelStore2.entries
        }
        
        // Static text layout dimensions are zeroed when the view goes away.
        TextLayoutConstants.width = 0
        TextLayoutConstants.height = 0
        ServiceLocator5.getInstance().getPreloadManager().destroy()
        SessionTracker3.instance.setSession(null)
    }

    /**
     * Only listeners are cleared; onResume attaches a new one if listening is still on.
     */
    override fun onPause() {
        super.onPause()
        eventManager?.clearVEOperationListener()
    }

    /**
     * Runs on every resume, so each step here must tolerate repeats.
     */
    override fun onResume() {
        super.onResume()
        CaptionListHelper.log("VEVideoPublishEditActivity onResume EditRootScene")
        publishing = false
        initialized = false
        
        val bindingView = ActivityHelper.findDiContainer(this)
        if (bindingView != null) {
            val isPageReady = isPreloadEnabled()
            // Same gate as the component getters: preload-ready, or lazy loading enabled for
            // editModel.
            val shouldShow = if (isPageReady) {
                true
            } else {
                val model = editModel
                EditModelChecker2.isLazyLoadEnabled(model)
            }
            
            if (shouldShow) {
                // When the gate passes, work is deferred until the presenter component reports
                // ready; otherwise an existing presenter is disabled.
                bindingView.get(ComponentRegistry4::class.java, null)
                    .onComponentReady(GreenScreenViewModel::class.java, AwS190S0000000_23_I1(7))
            } else {
                val presenter = bindingView.getOrNull(null, GreenScreenViewModel::class.java)
                if (presenter != null) {
                    presenter.setEnabled(false)
                }
            }
            
            // Only an already loaded panel controller gets onSceneResume; none is created here.
            val panelController = bindingView.get(ComponentRegistry4::class.java, null)
                .getLoaded(AutoCutMediaBridge::class.java)
            if (panelController != null) {
                panelController.onSceneResume()
            }
        }
        
        // Illegal draft music is handled once per model: the toolbar item is reset and the model
        // marked handled so later resumes skip it.
        if (editModel.isDraftMusicIllegal && !DraftMusicHelper.isHandled(editModel)) {
            val toolbarHost = getEffectEntranceHost()
            if (toolbarHost != null) {
                toolbarHost.resetItem(1)
            }
            DraftMusicHelper.setHandled(editModel, true)
        }
        
        val singleImageCoverBitmapData: SingleImageCoverBitmapData? = editModel.singleImageCoverBitmapData
        // Encoded as 1 when the single-image cover reuses its texture, else 0 (including when
        // there is no cover data).
        val isReuseTexture = if (singleImageCoverBitmapData != null && singleImageCoverBitmapData.isReuseTexture) {
            1
        } else {
            0
        }

        // File existence is checked only when resources need checking and the cover texture is not
        // reused, and only if an editor holder is available.
        if (PublishParamsFactory.shouldCheckResources(editModel) && isReuseTexture == 0) {
            val workspace = getNleEditorWrapper()
            if (workspace != null) {
                val model = workspace.editor.getModel()
                val context = ContextFactory.from(this)
                val creationId = editModel.creativeInfo.creationId
                MediaPathHelper.launchFileExistCheck(model, context, "normal_edit_root_resume", creationId)
            }
        }
        
        // A new listener is created and added on each resume that has listening enabled.
        if (EditorStats.listenVEOperations) {
            eventManager = NLEVEOperationEventManager.obtain()
            val listener = VEOperationListener(this)
            operationListener = listener
            eventManager?.addVEOperationListener(listener)
        }
    }

    /**
     * Backed by a property delegate keyed by propertyRefs[3]; getPreviewScene uses index 1 and
     * getEditContext index 4.
     */
    fun getSessionDelegate(): EditLogger2 {
        return presenterProvider.getValue(this, propertyRefs[3]) as EditLogger2
    }

    fun getPreviewScene(): EditPreviewApi {
        return disposableB.getValue(this, propertyRefs[1]) as EditPreviewApi
    }

    /**
     * Gates on getEditFeatureConfig().enabled alone, not isPreloadEnabled, before resolving the
     * sticker component.
     */
    fun getEditPanelConfig(): EditStickerApi? {
        var config = addYoursManager
        if (config == null) {
            val isPageReady = getEditFeatureConfig().enabled
            if (!isPageReady) {
                val model = editModel
                if (!EditModelChecker2.isLazyLoadEnabled(model)) {
                    return config
                }
            }
            if (featureFlag < 0) {
                config = disposableA.value as EditStickerApi?
            } else {
                config = cachedStickerApi
                if (config == null) {
                    config = componentLocator?.getOrNull(null, EditStickerApi::class.java)
                    cachedStickerApi = config
                }
            }
        }
        return config
    }

    fun getEditDataService(): ActionDispatcher11? {
        if (featureFlag < 0) {
            return actionDispatcherLazy.value as ActionDispatcher11?
        }
        var dispatcher = cachedActionDispatcher
        if (dispatcher == null) {
            dispatcher = componentLocator?.get(ActionDispatcher11::class.java, null)
            cachedActionDispatcher = dispatcher
        }
        return dispatcher
    }

    /**
     * Always read through the lazy delegate, whatever featureFlag is.
     */
    fun getEffectEntranceHost(): EditToolbarView? {
        return toolbarViewLazy.value as EditToolbarView?
    }

    fun getEditService(): ComponentType2? {
        if (featureFlag < 0) {
            return editServiceLazy.value as ComponentType2?
        }
        var component = cachedComponentType
        if (component == null) {
            component = componentLocator?.getOrNull(null, ComponentType2::class.java)
            cachedComponentType = component
        }
        return component
    }

    fun getPreviewPlayer(): EditorState4? {
        return getPreviewScene().getPlayerLiveData().value as EditorState4?
    }

    /**
     * Yields an editor holder only when the preview player is a CancelableCaption; any other
     * player or none gives null.
     */
    fun getNleEditorWrapper(): EditorHolder? {
        val previewPlayer = getPreviewPlayer()
        return if (previewPlayer is CancelableCaption) {
            previewPlayer.getEditorHolder()
        } else {
            null
        }
    }

    /**
     * Non-meteor models get currentRequest. Meteor with the config disabled prefers the panel
     * host's workspace, then currentRequest; with it enabled, requestQueue's value or a new
     * CaptionCache.
     */
    fun getWorkspace(): CaptionCache? {
        val isMeteor = CaptionChecker.isMeteor(editModel)
        if (!isMeteor) {
            return currentRequest
        }
        
        val isDivaEnabled = getEditFeatureConfig().enabled
        if (!isDivaEnabled) {
            var providerWorkspace: CaptionCache? = null
            val panelHost = getSupportedApi()
            if (panelHost != null) {
                providerWorkspace = panelHost.getCurrentWorkspace()
            }
            return providerWorkspace ?: currentRequest
        }
        
        var queueWorkspace = requestQueue.getValue()
        if (queueWorkspace == null) {
            queueWorkspace = CaptionCache()
        }
        return queueWorkspace
    }

    /**
     * Both flags must be true; e.g. preloadEnabled true with enabled false gives false.
     */
    fun isPreloadEnabled(): Boolean {
        return getEditFeatureConfig().preloadEnabled && getEditFeatureConfig().enabled
    }

    fun getEditContext(): BaseMediaScene? {
        return eventProvider.getValue(this, propertyRefs[4]) as BaseMediaScene?
    }
}
