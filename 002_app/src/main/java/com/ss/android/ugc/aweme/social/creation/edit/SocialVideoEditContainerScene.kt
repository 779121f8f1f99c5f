/*
 * Runs the social-creation video edit page as a scene. onActivityCreated gets the edit model,
 * either from a swapper left pending by an earlier page or by building a new instance from the
 * arguments. It then starts the video engine, registers components and takes the preview, player
 * and editor APIs from the logic container. Last, it mounts the edit root scene, either at once or
 * after the preview surface signals or a fallback timeout fires. runAfterEditRootMount lets later
 * work, such as custom sticker results and display updates on resume, wait for a deferred mount.
 * Most methods dereference editModel with !!, so they rely on onActivityCreated having set it.
 */
package com.ss.android.ugc.aweme.social.creation.edit

import X._03zp

import app.ui.ActivityAnimUtils
import app.ui.ActivityConfigHolder
import app.ui.ActivityHelper
import app.ui.ActivityResolver
import app.ui.ActivityResultListener
import app.ui.AdvancedEditChecker
import app.ui.AiBindMusicFlags
import app.ui.AiLiveHostContext
import app.ui.AlbumTiming
import app.ui.AlsTracker
import app.ui.AnalyticsLogger
import app.ui.AssemActivityBase
import app.ui.AtEditPageTracker
import app.ui.AttrResolver
import app.ui.AutoCutTelemetry
import app.ui.BackPressHandler4
import app.ui.BackPressListener2
import app.ui.BackPressPolicy
import app.ui.BundleSizeCalculator
import app.ui.CanvasUtils
import app.ui.ChallengeApi
import app.ui.ChangeAvatarApi
import app.ui.ClickNextTracker
import app.ui.CloseEditEvent
import app.ui.CommerceDataEvent
import app.ui.CommercialSoundManager
import app.ui.CreateAnchorUtils
import app.ui.CreativeDraftHelper
import app.ui.DarkModeChecker
import app.ui.DebugFlags14
import app.ui.DefaultEditListener
import app.ui.DeferMountController
import app.ui.DeferMountReason
import app.ui.DeferMountState
import app.ui.DensityUtils3
import app.ui.DeviceFlagProvider
import app.ui.DiContainer
import app.ui.DiContainerSupplier
import app.ui.EditCacheRegistry
import app.ui.EditDismissEvent
import app.ui.EditEntryEvent
import app.ui.EditEntryType
import app.ui.EditEventReporter
import app.ui.EditInsetsController
import app.ui.EditInstanceFactory
import app.ui.EditLogger
import app.ui.EditModelHelper2
import app.ui.EditModelTracker
import app.ui.EditOriginHelper
import app.ui.EditPageBootstrap
import app.ui.EditPageBootstrapState
import app.ui.EditPageSessionFactory
import app.ui.EditPageSetup
import app.ui.EditPreviewApi
import app.ui.EditRootSceneHelper
import app.ui.EditSceneConfig
import app.ui.EditSceneState
import app.ui.EditStage
import app.ui.EditStageTracker
import app.ui.EditStateApi
import app.ui.EditStateListener
import app.ui.EditSurfaceListener
import app.ui.EditorViewModel
import app.ui.EventBus4
import app.ui.EventDeduper
import app.ui.EventParamFactory2
import app.ui.EventParams3
import app.ui.EventParamsBuilder2
import app.ui.EventReporter19
import app.ui.EventReporter6
import app.ui.EventTracker2
import app.ui.EventTracker42
import app.ui.ExitFlags
import app.ui.ExperimentFlags22
import app.ui.FeatureFlags5
import app.ui.FeatureFlags52
import app.ui.FeatureFlags61
import app.ui.FeatureSwitch15
import app.ui.FinishAnimationResolver
import app.ui.FluencyEventData
import app.ui.FontManager
import app.ui.GreenScreenViewModel
import app.ui.HostActivity
import app.ui.KeyEventReporter
import app.ui.KidsModeChecker
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleScopeFactory
import app.ui.LogCategory5
import app.ui.LogTag
import app.ui.Logger11
import app.ui.Logger5
import app.ui.MaterialSelectHost
import app.ui.MusicAttachContinuation
import app.ui.MusicCallbackHandler
import app.ui.MusicPanel
import app.ui.MusicServiceHolder
import app.ui.NavigationRequest
import app.ui.NavigationResult
import app.ui.NavigationSceneFinder
import app.ui.PageEnterEvent
import app.ui.PageType15
import app.ui.PlayerLayoutUtils
import app.ui.PostUtils
import app.ui.PreviewController4
import app.ui.PreviewSurfaceBinder
import app.ui.PreviewSurfaceView
import app.ui.ProfileTracker
import app.ui.PromptSegmentSwapper
import app.ui.PublishSettingsEvent
import app.ui.SceneBinder2
import app.ui.SceneContextHelper
import app.ui.SceneType
import app.ui.ServiceLocator5
import app.ui.SettingsManager2
import app.ui.ShareModel2
import app.ui.ShareResult
import app.ui.ShootConfigFlag
import app.ui.ShortVideoFlag
import app.ui.SkylightViewModelOwner
import app.ui.SocialCreationArgs
import app.ui.SocialEditModelHelper
import app.ui.StoryAlbumConfig
import app.ui.StreaksPostChecker
import app.ui.StringUtils4
import app.ui.TaskExecutor
import app.ui.TempSegmentCache
import app.ui.TextValidator2
import app.ui.ThenCallback
import app.ui.ViewModelProviderHelper2
import app.ui.ViewUtils
import app.ui.ViewVisibility3

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.transition.AutoTransition
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.property.BrightnessManager
import com.ss.android.ugc.aweme.service.IStoryAlbumEnterEditTimingService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.api.ISocialEditRootSceneFactory
import com.ss.android.ugc.aweme.social.creation.api.edit.SocialEditLayoutPreloadApi
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.exp.StoryAlbumSingleImageEnterEditOptConfig
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.rootscene.IEditRootSceneFactory
import com.ss.android.vesdk.runtime.VEMem

import cleanup.ActivityCleaner

import creationevent.CreationEventCenter

import display.DmConfig

import dmt.av.video.CompileProbeViewModel

import editsession.EditSessionHolder

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

import java.util.concurrent.Callable

import kotlin.math.min

class SocialVideoEditContainerScene : VideoPublishEditContainerScene(), MaterialSelectHost, SkylightViewModelOwner, EditStateListener, EditSurfaceListener {

    /**
     * Used only when initMode is not negative: onResume creates it on first need and then reuses
     * it.
     */
    var eventDeduper: EventDeduper? = null
    /**
     * Cache for the timingService getter when initMode is not negative; the service is looked up
     * once and the result, even null, is stored.
     */
    var cachedTimingService: IStoryAlbumEnterEditTimingService? = null
    /**
     * Taken from the swapper's current result in onActivityCreated; stays null until then.
     */
    var editModel: VideoPublishEditModel? = null
    
    /**
     * Chosen in onActivityCreated from login state and an experiment flag; while it is null,
     * setDisplayEnabled, setPreviewVisible and updateDisplayView do nothing.
     */
    var previewController: PreviewController4? = null
    
    var pageFlowController: ChallengeApi? = null
    
    /**
     * Logic container stored by registerComponents; mountEditRootScene returns null while it is
     * missing.
     */
    var diContainer: DiContainer? = null
    
    /**
     * Result of the last mountEditRootScene call; null when no factory is registered or the
     * factory created nothing.
     */
    var editRootScene: AiLiveHostContext? = null
    /**
     * Set only when mounting is deferred; runAfterEditRootMount consults its state, and it is
     * canceled and cleared both before a new one is made and in onDestroyView.
     */
    var deferMountController: DeferMountController? = null
    
    /**
     * Source of the surface, surface-changed, surface-created and preview-ready LiveData observed
     * in onActivityCreated.
     */
    var editPreviewApi: EditPreviewApi? = null
    
    /**
     * Read through playbackController to reach the current player state.
     */
    var playerHolder: EditStateApi? = null
    
    var editorViewModel: EditorViewModel? = null
    
    /**
     * Fetched only when the page is not from social creation; when it is null, onPageChanged
     * colors the two containers instead.
     */
    var previewSurfaceView: PreviewSurfaceView? = null
    
    /**
     * Both containers are found by id in onActivityCreated; sceneContainer is hidden in onStart
     * and shown again by setDisplayVisible.
     */
    var sceneContainer: ViewGroup? = null
    var secondaryContainer: ViewGroup? = null
    /**
     * Updated by the surfaceViewData observer; updateDisplayView lays it out and
     * showPreviewSurface and hidePreviewSurface toggle it.
     */
    var surfaceView: SurfaceView? = null
    
    /**
     * Set to true in onResume and returned by isEditResumed.
     */
    var resumed: Boolean = false
    /**
     * Assigned only when onActivityCreated builds a new edit instance; a reused swapper result
     * leaves it at 0.
     */
    var editSessionId: Int = 0

    // A negative mode resolves the timing service and the deduper lazily
    val initMode: Int = FeatureFlags52.spiInitMode
    
    /**
     * Non-null only when initMode is negative; the timingService getter applies !! to it only in
     * that case, so the two initMode checks must stay in step.
     */
    val lazyTimingService: LazyValue<IStoryAlbumEnterEditTimingService?>? = if (initMode < 0) {
        LazyFactory.create {
            pluggableSpi(IStoryAlbumEnterEditTimingService::class.java) as IStoryAlbumEnterEditTimingService?
        }
    } else {
        null
    }
    
    /**
     * Consulted in insertion order by onActivityResult; the first listener that returns true stops
     * the loop.
     */
    val activityResultListeners = ArrayList<ActivityResultListener>()
    /**
     * Back-press listeners consulted in order by onBackPressed when FeatureSwitch15 is on;
     * addKeyDownListenerFirst puts a listener at index 0 so it is asked first.
     */
    val keyDownListeners = ArrayList<BackPressListener2>()
    
    /**
     * Passed as the source argument of the enter-edit-page log in onActivityCreated.
     */
    val sourceTag: String = ""
    
    /**
     * Counterpart of eventDeduper for the negative initMode case; onResume applies !! to it only
     * under that condition.
     */
    val lazyEventDeduper: LazyValue<EventDeduper>? = if (initMode < 0) {
        LazyFactory.create { EventDeduper() }
    } else {
        null
    }
    
    /**
     * Added as a key-down listener in each onResume and removed in each onPause, so it is
     * registered only while the page is resumed.
     */
    val defaultEditListener = DefaultEditListener.instance
    
    /**
     * Runs when the scene is constructed, before any lifecycle callback; the auto-cut preload is
     * skipped once FeatureFlags5 reports it is initialized.
     */
    init {
        EditPageSetup.setup()
        EditPageBootstrap.init()
        if (!FeatureFlags5.initialized) {
            AutoCutTelemetry.preload(2)
        }
    }
    
    /**
     * Null when playerHolder is unset or its player state has no current value; onBackPressed and
     * onResume both handle that null.
     */
    val playbackController: GreenScreenViewModel?
        get() = playerHolder?.playerState()?.current()
    
    /**
     * In lazy mode it defers to lazyTimingService. Otherwise it looks the service up through the
     * pluggable SPI on first use and caches the result in cachedTimingService.
     */
    val timingService: IStoryAlbumEnterEditTimingService?
        get() {
            if (initMode < 0) {
                return lazyTimingService!!.value
            }
            var service = cachedTimingService
            if (service == null) {
                service = pluggableSpi(IStoryAlbumEnterEditTimingService::class.java) as IStoryAlbumEnterEditTimingService?
                cachedTimingService = service
            }
            return service
        }
    
    /**
     * True only when all four hold: the album entrance argument is 1, content_source is "upload",
     * the canvas data is a canvas video, and it has exactly one source. For example, a two-source
     * canvas upload gives false. Needs editModel to be set.
     */
    val isSingleImageFromAlbum: Boolean
        get() {
            val arguments = argumentsSafely
            val isFromAlbum = arguments?.getInt("is_from_social_creation_album_entrance", 0) == 1
            val isUpload = TextUtils.equals("upload", arguments?.getString("content_source"))
            val canvasVideoData = editModel!!.getCanvasVideoData()
            return isFromAlbum &&
                    isUpload &&
                    CanvasUtils.isCanvasVideo(canvasVideoData) &&
                    (canvasVideoData?.sourceInfo?.size == 1)
        }
    
    /**
     * Builds the share event parameters and sends them under eventName. contentType "image" maps
     * to id 1 and any other value, including "", maps to 2. The event always carries enter_from
     * and the creation id, and music_id is added only when it is not null.
     */
    fun reportOpenShareEvent(
        eventName: String,
        musicId: String?,
        shootWay: String,
        enterMethod: String?,
        clientKey: String?,
        sdkName: String?,
        sdkVersion: String,
        result: ShareResult,
        contentType: String,
        launchMethod: String?,
    ) {
        val contentTypeId = if (contentType == "image") 1 else 2
        val eventParams = EventParamFactory2.create(
            shootWay,
            enterMethod,
            result,
            clientKey,
            sdkName,
            sdkVersion,
            contentTypeId,
            -1,
            launchMethod,
        )
        // Uses put rather than putString; creation_id and music_id go through putString.
        eventParams.put("enter_from", "video_edit_page")
        eventParams.putString("creation_id", editModel!!.getCreationId())
        musicId?.let { eventParams.putString("music_id", it) }
        EventTracker2.logEvent(eventName, eventParams.params)
    }
    
    /**
     * Called directly when mounting is not deferred, or through the DeferMountController callback
     * when it is; the reason is stored in the album stage timing so either path can be told apart.
     */
    fun mountEditRootScene(reason: DeferMountReason): AiLiveHostContext? {
        val container = diContainer ?: return null
        var scene: AiLiveHostContext? = null
        
        // The reason and the start mark are recorded before the factory lookup, so they are logged
        // even when no scene is created.
        val storyModel = editModel!!.creativeModel.storyModel
        storyModel.getAlbumEditStageTiming().setEditRootSceneMountReason(reason.name)
        AlbumTiming.mark(storyModel, EditStage.EDIT_ROOT_SCENE_MOUNT_START)
        
        // The factory is looked up under the social root scene interface and used as the generic
        // root scene factory. A missing factory or a null result leaves scene null.
        val factory = pluggableSpi(ISocialEditRootSceneFactory::class.java) as IEditRootSceneFactory?
        if (factory != null) {
            val created = factory.createRootScene(container)
            if (created != null) {
                // Only a non-null scene is registered before being kept.
                registerEditRootScene(created)
                scene = created
            }
        }
        
        // Assigned even when null, which replaces any earlier scene.
        editRootScene = scene
        
        // Marks timing after every mount attempt, whether or not a scene was created; onResume
        // marks it again.
        timingService?.markTiming()
        
        Logger11.info(
            LogTag.EDITOR,
            "EditRootScene mounted, reason=${reason}, nonNull=${editRootScene != null}",
        )
        return editRootScene
    }
    
    override fun getType(): SceneType? = null
    
    /**
     * Registers components and logic with the activity helpers, then takes the logic container's
     * LLJL field as the DI container. Each API is fetched only if that container exists, so all
     * four fields stay null otherwise. onActivityCreated calls it after the preview controller is
     * chosen and before the DI-backed views are wired.
     */
    fun registerComponents() {
        AlsTracker.configure(this) { }
        val state = EditSceneState()
        val debugEnabled = DebugFlags14.isEnabled()
        ActivityResolver.register(this, "SocialVideoEditContainerScene", debugEnabled) {
            state.onComponentsRegistered(this, debugEnabled)
        }
        ActivityHelper.register(this, "SocialVideoEditContainerScene") {
            state.onLogicRegistered(this)
        }
        // The logic container is cast to FeatureAlsLogicContainer without a check.
        val container = (ActivityHelper.logicContainer(this) as FeatureAlsLogicContainer).LLJL
        diContainer = container
        
        if (container != null) {
            editPreviewApi = container.get(EditPreviewApi::class.java, null)
            playerHolder = container.get(EditStateApi::class.java, null)
            // Skipped for social-creation pages, which leaves previewSurfaceView null so
            // onPageChanged and onActivityCreated fall back to container backgrounds.
            if (!isFromSocialCreation()) {
                previewSurfaceView = container.get(PreviewSurfaceView::class.java, null)
            }
            editorViewModel = container.get(EditorViewModel::class.java, null)
        }
    }
    
    override fun setDisplayEnabled(enabled: Boolean) {
        previewController?.setDisplayEnabled(enabled)
    }
    
    override fun setPreviewVisible(visible: Boolean) {
        previewController?.setPreviewVisible(visible)
    }
    
    /**
     * Requires both an AssemActivityBase host and social-creation arguments; missing arguments are
     * checked as an empty Bundle.
     */
    fun isEmbeddedInHost(): Boolean {
        return mActivity is AssemActivityBase && SocialCreationArgs.isSocialCreation(
            argumentsSafely ?: Bundle(),
        )
    }
    
    override fun showPreviewSurface() {
        ViewVisibility3.show(surfaceView)
    }
    
    override fun hidePreviewSurface() {
        ViewVisibility3.hide(surfaceView)
    }
    
    /**
     * sceneContainer is shown for either value; the preview surface is shown only for true. For
     * example, false shows the container and leaves the surface as it was.
     */
    override fun setDisplayVisible(visible: Boolean) {
        ViewVisibility3.show(sceneContainer)
        if (visible) {
            showPreviewSurface()
        }
    }
    
    override fun isEditResumed(): Boolean = resumed
    
    /**
     * The preview controller is resized first. The static layout overrides are set only when
     * ExperimentFlags22 is off: width goes to maxSizeOverride and height goes to minSizeOverride.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        previewController?.resize(width, height)
        if (!ExperimentFlags22.isEnabled()) {
            PlayerLayoutUtils.maxSizeOverride = width
            PlayerLayoutUtils.minSizeOverride = height
        }
    }
    
    /**
     * With a previewSurfaceView the value is passed as its surface id. Without one, the same value
     * colors both containers.
     */
    override fun onPageChanged(color: Int) {
        previewSurfaceView?.apply {
            setSurfaceId(color)
        } ?: run {
            sceneContainer?.setBackgroundColor(color)
            secondaryContainer?.setBackgroundColor(color)
        }
    }
    
    /**
     * Posts commerce data, or a null commerce event for pages from a create-template flow, and
     * then leaves the page. When embedded in a host, it either finishes the activity if this is
     * the last scene or navigates away within the navigation scene. Otherwise it calls the
     * superclass finish. Either way it then clears creation events and posts PublishSettingsEvent
     * with the model.
     */
    override fun finish() {
        // The template check runs only when there is no commerce data, so at most one
        // CommerceDataEvent is posted.
        val commerceData = editModel!!.commerceData
        if (commerceData != null) {
            EventBus4.post(CommerceDataEvent(commerceData))
        } else if (AutoCutHelper.isTrue(editModel!!.creativeModel.pugcTemplateData.isFromCreateTemplate)) {
            EventBus4.post(CommerceDataEvent(null))
        }
        
        if (isEmbeddedInHost()) {
            // If no navigation scene is found, the embedded path does nothing here and only the
            // cleanup after the if-block runs.
            val navigationScene = NavigationSceneFinder.find(this)
            if (navigationScene != null) {
                navigationScene.LLLLIIL()
                if (isLastScene()) {
                    requireActivity().finish()
                } else {
                    // Result 0 with null data is set only when an intent processor exists for this
                    // scene.
                    if (ActivityAnimUtils.intentProcessor(this) != null) {
                        setResult(0, null)
                    }
                    // When LLLLIL() returns this scene, it calls setDisplayVisible(false) and
                    // passes a request carrying a NavigationResult animation to LLLLLLLZIL. Any
                    // other result removes this scene from the navigation scene.
                    if (navigationScene.LLLLIL() == this) {
                        setDisplayVisible(false)
                        val request = NavigationRequest()
                        request.animation = NavigationResult()
                        navigationScene.LLLLLLLZIL(request.build())
                    } else {
                        navigationScene.remove(this)
                    }
                }
            }
        } else {
            super.finish()
        }
        // This cleanup runs after both branches; it needs editModel to be non-null.
        val model = editModel
        CreationEventCenter.instance.clear(
            model!!.getCreationId(),
        )
        EventBus4.post(PublishSettingsEvent(model, SocialVideoEditContainerScene::class.java))
    }
    
    /**
     * The finish animation type is derived from the arguments alone.
     */
    override fun getFinishAnimationType(): Int {
        return FinishAnimationResolver.resolve(argumentsSafely, null)
    }
    
    override fun addActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.add(listener)
    }
    
    override fun removeActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    /**
     * Builds the page in a fixed order. It gets the edit model, starts the video engine and runs
     * the superclass onCreate, then validates preview info. Next it picks the preview controller,
     * registers components and binds views. It then mounts or defers the root scene and wires
     * observers. Last, it logs entry, attaches music and reports draft timing. Steps after
     * component registration depend on the fields registerComponents fills.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The setting defaults to 1, so the API center is disabled unless the setting returns
        // another value.
        if (SettingsManager2
                .getInstance()
                .getIntValue(
                    31744, 
                    1,
                    "social_video_edit_disable_api_center_fix", 
                    true,
                )
            == 1
        ) {
            ActivityConfigHolder.of(requireFragmentActivity()).disableApiCenter = true
        }
        // Starts the edit stage, the video_edit timer and the page-load profile; onPause and
        // onDestroyView end them.
        EditStageTracker.start("edit")
        val analyticsLogger = AnalyticsLogger.timer
        analyticsLogger.enter(requireActivity(), "video_edit")
        ProfileTracker.start("tool_edit_page_load", FluencyEventData.COMMON)
        
        try {
            // A swapper left over from the previous page is consumed once
            val swapper = ExitFlags.pendingSwapper?.also { ExitFlags.pendingSwapper = null }
                ?: PromptSegmentSwapper(0)
            // A new edit instance is built only when the swapper has no current result. isSwitch
            // decides whether the result goes into the primary or the secondary slot.
            if (swapper.currentResult() == null) {
                val initResult = EditInstanceFactory.create(requireArgumentsSafely(), this)
                if (!swapper.isSwitch) {
                    swapper.primaryResult = initResult
                } else {
                    swapper.secondaryResult = initResult
                }
                // Marks entry from an image switch when the swapper has an image switch source;
                // that flag later suppresses the enter-edit-page log.
                initResult.model.setEnterFromImageSwitch(swapper.imageSwitchSource != null)
                editSessionId = initResult.sessionId
            }
            swapper.setConsumed(false)
            // requireNotNull throws inside the try, so a swapper with no model is handled by the
            // catch like any other failure.
            val promptModel = requireNotNull(swapper.currentResult()?.model)
            editModel = promptModel
            AlbumTiming.mark(
                promptModel.creativeModel.storyModel,
                EditStage.EDIT_SCENE_ACTIVITY_CREATED,
            )
        } catch (e: Exception) {
            // On any failure it reports the exception message and the argument bundle size (0 when
            // there are no arguments), then returns before onCreate or any later step runs.
            val editService = ServiceLocator5.get().monitorService()
            val eventParams = EventParamsBuilder2()
            eventParams.params.put("exception", e.message)
            val bundleSize = mArguments?.let { BundleSizeCalculator.sizeOf(it) } ?: 0
            eventParams.params.put("bundleSize", bundleSize)
            editService.reportStatus(0, "bundle_stickerinfo", eventParams.build())
            return
        }
        
        // The end mark is in finally, so it is recorded even when VE initialization throws.
        val storyModel = editModel!!.creativeModel.storyModel
        AlbumTiming.mark(storyModel, EditStage.INIT_VE_START)
        try {
            ServiceLocator5.get().initVE()
        } finally {
            AlbumTiming.mark(storyModel, EditStage.INIT_VE_END)
        }

        // Embedded social-creation pages skip the superclass onCreate only when the setting, which
        // defaults to 0, returns 1. Every other case calls it once. For example, an embedded page
        // that is not social creation still calls it.
        if (isEmbeddedInHost()) {
            if (!SocialCreationArgs.isSocialCreation(argumentsSafely ?: Bundle()) || SettingsManager2
                    .getInstance()
                    .getIntValue(
                        31744, 
                        0,
                        "social_video_edit_saf_double_on_create_fix", 
                        true,
                    )
                != 1
            ) {
                super.onCreate(savedInstanceState)
            }
        } else {
            super.onCreate(savedInstanceState)
        }
        
        // A model without valid preview info finishes the page at once and skips all remaining
        // setup.
        if (!editModel!!.isPreviewInfoValid()) {
            Logger11.warn(LogTag.EDITOR, "VideoEditPage finish because of null EditPreviewInfo")
            finish()
            return
        }
        
        EditModelTracker.track(editModel)
        AdvancedEditChecker.check(editModel)
        EditModelHelper2.prepare(editModel)
        
        pageFlowController = ChallengeApi(editModel)
        
        // The bootstrap config value is read but not stored, and the current bootstrap state is
        // passed to an empty handler.
        EditPageBootstrap.prepare()
        val onBootstrapState: (Any?) -> Unit = { }
        EditPageBootstrap.bootstrapConfig.value
        onBootstrapState(EditPageBootstrapState.current())
        
        // The flag defaults to false when the argument is missing.
        editModel!!.creativeModel
            .imageEditModel
            .enterFromImageMode = requireArgumentsSafely().getBoolean("from_image_mode", false)
        
        analyticsLogger.step("av_video_edit", "onCreate")
        
        window?.sharedElementReenterTransition = AutoTransition()
        window?.sharedElementExitTransition = AutoTransition()
        
        val durationExtra = editModel!!.getCreativeFlowData().getCreativeDurationExtra()
        // The creative start time is stamped only when it is still 0, so a time set by an earlier
        // step is kept.
        durationExtra.takeIf { it.getStartTime() == 0L }?.setStartTime(System.currentTimeMillis())
        
        // A static page name shared with VideoEditContainerScene: "MV" for MV theme videos,
        // otherwise the activity name string.
        VideoEditContainerScene.editPageName = if (editModel!!.isMvThemeVideoType()) {
            "MV"
        } else {
            "VEVideoPublishEditActivity"
        }
        
        // Creates or fetches the CompileProbeViewModel scoped to this scene; the instance is not
        // kept.
        ViewModelProviderHelper2
            .of(this)
            .get(CompileProbeViewModel::class.java)
        
        // The lambda reads editRootScene each time it is called, so controllers built now see a
        // root scene that is mounted later.
        val rootSceneProvider = { editRootScene }
        // Login is checked first, so a logged-in user gets EditInsetsController whatever
        // ExperimentFlags22 says.
        previewController = when {
            ServiceLocator5.get().getAccountService().isLoggedIn() -> EditInsetsController(this)
            ExperimentFlags22.isEnabled() -> PreviewSurfaceBinder(rootSceneProvider)
            else -> DiContainerSupplier(rootSceneProvider)
        }

        // updateDisplayView reads display width and height from this provider with !!, so it must
        // be set before any display update.
        displaySizeProvider = EditPageSessionFactory.create(editModel)
        
        AlbumTiming.mark(storyModel, EditStage.BASE_CONFIG_END)
        
        AlbumTiming.mark(storyModel, EditStage.REGISTER_COMPONENTS_START)
        // The end mark is in finally, so it is recorded even when registration throws.
        try {
            registerComponents()
        } finally {
            AlbumTiming.mark(storyModel, EditStage.REGISTER_COMPONENTS_END)
        }
        
        // Converts 15 dp to pixels for the commerce bottom margin.
        AVCommerceServiceImpl
            .getInstance()
            .updateBottomMargin(
                DensityUtils3
                    .dp2px(15.0f, requireActivity())
                    .toInt(),
            )

        SceneBinder2.bind(
            requireNotNull(appCompatActivity), this, EditSceneConfig.instance
        )
        
        // sceneContainer holds R.id.usd, the same id onBackPressed searches for a fragment.
        sceneContainer = findViewById(R.id.usd) as ViewGroup?
        secondaryContainer = findViewById(R.id.h4n) as ViewGroup?
        
        val intentProcessor = ActivityAnimUtils.intentProcessor(this)
        // With an intent processor, getIntent is served from the host activity. Without one, the
        // preview view is added to the secondary container only when device flag bit 0x10 is set.
        if (intentProcessor != null) {
            intentProcessor.register("getIntent") { requireActivity().intent }
        } else if ((DeviceFlagProvider.flags() and 0x10) != 0) {
            secondaryContainer?.addView(editPreviewApi?.previewView())
        }
        
        // Observed with this scene as owner, so surfaceView follows the latest emitted SurfaceView
        // until the scene is destroyed.
        editPreviewApi?.surfaceViewData()?.observe(
            this, 
            Observer<SurfaceView> { surfaceView = it },
        )
        
        // Each surface change relays out the display through updateDisplayView.
        editPreviewApi?.surfaceChangedData()?.observe(
            this, 
            Observer<Void> { updateDisplayView() },
        )
        
        val isRestored = savedInstanceState != null
        val albumConfig = StoryAlbumConfig.config
        
        // Deferral needs the album config to be enabled and a single-image album upload, and a
        // fresh, non-crash page without a cut-same model. For example, a restored instance state
        // always mounts synchronously.
        val shouldDefer = if ((albumConfig.value as StoryAlbumSingleImageEnterEditOptConfig).enable && isSingleImageFromAlbum) {
            val creativeModel = editModel!!.creativeModel
            !isRestored && !editModel!!.isFromCrash() && creativeModel.cutSameModel == null
        } else {
            false
        }
        
        // The defer decision is recorded in the album timing, next to the mount reason set later.
        editModel!!.creativeModel.storyModel.getAlbumEditStageTiming().setEditRootSceneShouldDefer(shouldDefer)
        
        // Any earlier controller is canceled before a new one is made, so two controllers never
        // mount the root scene.
        deferMountController?.cancel()
        deferMountController = null
        
        if (shouldDefer) {
            val surfaceAvailable = editPreviewApi?.surfaceCreatedData()
            val anchor = secondaryContainer
                ?: sceneContainer
            // Non-positive config values fall back to 1500 ms. For example, 0 gives 1500 and 800
            // stays 800.
            val configuredTimeoutMs = (albumConfig.value as StoryAlbumSingleImageEnterEditOptConfig).fallbackTimeoutMs
            val fallbackTimeoutMs = if (configuredTimeoutMs > 0L) configuredTimeoutMs else 1500L
            
            // The controller receives the surface-created signal, an anchor view (secondary
            // container, or the scene container if that is null) and a callback that runs
            // mountEditRootScene with the reason the controller supplies.
            val controller = DeferMountController(
                this,
                surfaceAvailable,
                anchor,
                fallbackTimeoutMs,
            ) { reason ->
                mountEditRootScene(reason)
            }
            deferMountController = controller
            
            // Scheduling happens only from the IDLE state. A controller in any other state is left
            // as is.
            if (controller.state == DeferMountState.IDLE) {
                // A lifecycle observer cancels the controller when this scene is destroyed; it is
                // added only once per controller.
                if (controller.lifecycleObserver == null) {
                    val lifecycleObserver = object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            controller.cancel()
                        }
                    }
                    controller.lifecycleObserver = lifecycleObserver
                    lifecycle.addObserver(lifecycleObserver)
                }
                val hostView = controller.hostView
                val signal = controller.surfaceSignal
                // Waiting needs both a surface signal and a host view. The state becomes
                // SCHEDULED, and both the surface observer and the delayed runnable posted on the
                // host view call back into the controller.
                if (signal != null && hostView != null) {
                    controller.state = DeferMountState.SCHEDULED
                    val surfaceObserver = Observer<Any?> { controller.onSurfaceSignal(it) }
                    controller.surfaceObserver = surfaceObserver
                    signal.observe(controller.owner, surfaceObserver)
                    val fallbackRunnable = Runnable { controller.onFallbackTimeout() }
                    controller.fallbackRunnable = fallbackRunnable
                    HandlerHook.viewPostDelay(hostView, fallbackRunnable, controller.fallbackTimeoutMs)
                    Logger11.info(
                        LogTag.EDITOR,
                        "SocEditDeferMount scheduled, waiting surface created, fallback=${fallbackTimeoutMs}ms",
                    )
                } else {
                    // Without a signal or host view there is nothing to wait on, so the controller
                    // mounts at once with that reason.
                    controller.mount(DeferMountReason.NO_HOST_OR_SIGNAL)
                }
            }
        } else {
            // When mounting is not deferred, the root scene is mounted here and
            // deferMountController stays null, so runAfterEditRootMount runs actions immediately.
            mountEditRootScene(DeferMountReason.SYNC_NOT_DEFER)
        }

        // Only pages without a previewSurfaceView get the themed background, which requires an
        // attached activity and a resolved color.
        if (previewSurfaceView == null) {
            val activity = mActivity
            if (activity != null) {
                val theme = AttrResolver.resolveColor(R.attr.ed, activity)
                theme?.let {
                    secondaryContainer?.setBackgroundColor(it)
                }
            }
        }
        
        // Sends the dark-mode color through onPageChanged, which uses it as a surface id or as a
        // background color.
        onPageChanged(DarkModeChecker.getColor(R.attr.ed, requireActivity()))
        
        EditRootSceneHelper.bind(
            editPreviewApi,
            editModel,
            sceneContext,
        )
        
        // Each preview-ready value enables or disables the display through the preview controller.
        editPreviewApi?.previewReadyData()?.observe(
            this, 
            Observer<Boolean> { setDisplayEnabled(it) },
        )
        
        // Pages entered through an image switch skip the enter-edit-page log.
        if (!editModel!!.getEnterFromImageSwitch()) {
            EditLogger.logEnterEditPage(
                LifecycleScopeFactory.scopeId(requireActivity()),
                editModel,
                argumentsSafely,
                false,
                sourceTag,
                editModel!!.creativeModel.editModel.isFromEditAutoCut,
                CreativeDraftHelper.isDraftModel(editModel),
            )
        }
        
        // The music length is stored only when music can be extracted from the music model.
        val currentMusic = extractAVMusic(
            editModel!!.creativeModel.musicBuzModel,
        )
        currentMusic?.let {
            editModel!!.mCurMusicLength = it.getDuration()
        }
        
        mArguments?.getString("share_id")?.let {
            editModel!!.setShareId(it)
        }
        
        if (mArguments?.getString("channel") != null) {
            editModel!!.getClientId()
        }
        
        analyticsLogger.step("av_video_edit", "onCreate end")
        
        AtEditPageTracker.get("normal").mark("at_edit_page", false)
        
        // The shared file is opened only when the path passes the validity check.
        val filePath = mArguments?.getString("file_path")
        if (StringUtils4.isValidPath(filePath)) {
            KidsModeChecker.openSharedFile(
                requireActivity(),
                filePath,
                "share_to_tt",
            )
        }
        
        ServiceLocator5.get().getPublishService().onEditPageCreated()
        
        CreateAnchorUtils.attach(editModel)
        
        editModel!!.creativeModel.commerceModel.getMusicContext().setShootWay(editModel!!.mShootWay)
        
        // Missing string arguments become null, except shootWay and contentType, which default to
        // "". With no share context, sdkName and sdkVersion are "".
        val musicId = mArguments?.getString("music_id")
        val clientKey = mArguments?.getString("open_platform_client_key")
        val shootWay = mArguments?.getString("shoot_way") ?: ""
        val launchMethod = mArguments?.getString("launch_method")
        val contentType = mArguments?.getString("content_type") ?: ""
        val openShareModel = mArguments?.getSerializable("extra_share_context") as ShareModel2?
        val sdkName = if (openShareModel == null) "" else openShareModel.getSdkNameForServer()
        val sdkVersion = openShareModel?.mSdkVersion ?: ""
        // music_start_time is read as a long with default -1, converted to Int, and then used as
        // the default for an Int read of the same key. With no arguments, both values are 0.
        val musicStartTime = (mArguments?.getLong("music_start_time", -1L) ?: 0L).toInt()
        val musicStartTimeExtra = mArguments?.getInt("music_start_time", musicStartTime) ?: 0

        // Share shoot ways with a music id report a pending prepare event, then attach the music
        // through a continuation on the main executor.
        if (TextValidator2.isShareShootWay(shootWay) && musicId != null) {
            reportOpenShareEvent(
                "open_share_prepare_start",
                musicId,
                shootWay,
                null,
                clientKey,
                sdkName,
                sdkVersion,
                ShareResult.PENDING,
                contentType,
                launchMethod,
            )
            
            TaskExecutor
                .run(
                    Callable { musicId },
                ).continueWith(
                    MusicAttachContinuation(
                        this@SocialVideoEditContainerScene,
                        musicStartTimeExtra,
                        musicId,
                        shootWay,
                        clientKey,
                        sdkName,
                        sdkVersion,
                        contentType,
                        launchMethod,
                    ),
                    TaskExecutor.mainExecutor,
                    null,
                )
        } else if (AiBindMusicFlags.enabled) {
            val aiSelfModel = editModel!!.creativeModel.aiSelfModel
            val hasStyleId = aiSelfModel.styleId != null
            val hasSmartCut = editModel!!.isIfAiMeStyleUsed()

            if (hasStyleId || hasSmartCut) {
                val aiMusicId = editModel!!.creativeModel.aiSelfModel.musicId
                if (aiMusicId != null && aiMusicId.isNotEmpty()) {
                    TaskExecutor
                        .run(
                            Callable { aiMusicId },
                        ).continueWith(
                            ThenCallback(this, 0),
                            TaskExecutor.mainExecutor,
                            null,
                        )
                }
            }
        }

        // Draft timing is reported only for draft entries that are not restore recoveries. A
        // missing start time gives duration -1; otherwise it is now minus start, so start 1000 and
        // now 1600 give 600.
        if (requireArguments().getInt("fromDraft", 0) != 0) {
            if (!editModel!!.isFromRestoreRecover()) {
                val startTime = requireArguments().getLong("draft_to_edit_start_time", -1L)
                val durationMs = if (startTime == -1L) -1L else System.currentTimeMillis() - startTime
                val modifyTime = requireArguments().getLong("draft_modify_time", -1L)
                val fileSize = requireArguments().getLong("draft_file_size", -1L)
                
                val previewInfo = editModel!!.getPreviewInfo()
                // The video count defaults to 1 when preview info or its video list is missing.
                val videoSize = previewInfo?.getVideoList()?.size ?: 1
                
                val eventParams = EventParams3()
                eventParams.putLong(durationMs, "duration")
                eventParams.putLong(fileSize, "video_size")
                eventParams.putInt(videoSize, "video_count")
                eventParams.putString("music_id", editModel!!.getMusicId())
                eventParams.putLong(modifyTime, "modify_time")
                EventReporter6.report("tool_performance_draft_to_edit", eventParams.params)
            }
        }
        
        val editModelRef = editModel
        
        editModelRef!!.creativeModel.editPageRestoreActivityModel.isActivityRestored = (savedInstanceState == null)

        val creationId = editModelRef.getCreationId()
        val originCreationId = "video_edit_page"
        // The fixed string "video_edit_page" is passed in both the second and the third argument.
        KeyEventReporter.reportEnter(
            creationId, 
            originCreationId, 
            originCreationId, 
            editModel!!.hasMusic(),
        )

        // Embedded pages register a back-press handler with the navigation scene, which otherwise
        // has no route to this scene's back handling.
        if (isEmbeddedInHost()) {
            NavigationSceneFinder.find(this)?.LLLILZLLLI(
                this,
                BackPressHandler4(this, 1),
            )
        }
    }
    
    /**
     * Null data returns before any listener is called. Listeners therefore never see a null
     * intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data ?: return
        
        // The custom sticker result applies only to request 10_004 with result code -1 and both
        // extras present.
        if (requestCode == 10_004 && resultCode == -1) {
            if (data.hasExtra("custom_sticker") && data.hasExtra("custom_sticker_image_info")) {
                // A missing sticker or info returns from the whole method, so the result listeners
                // below are skipped too.
                val sticker = data.getParcelableExtra<Effect>("custom_sticker")
                    ?: return
                val info = data.getParcelableExtra<CustomStickerInfo>("custom_sticker_image_info")
                    ?: return
                
                // Goes through runAfterEditRootMount, so a sticker chosen while mounting is
                // deferred is queued until the root scene exists.
                runAfterEditRootMount { rootScene ->
                    rootScene?.onCustomStickerSelected(sticker, info)
                }
            }
        }
        
        // Stops at the first listener that consumes the result
        for (listener in activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                break
            }
        }
    }
    
    /**
     * Handlers are tried in order: a fragment in the R.id.usd container, then the key-down
     * listeners, the ChangeAvatarApi interceptor, and last the root scene or the player. Every
     * path returns true, so the back press is always reported as consumed.
     */
    override fun onBackPressed(): Boolean {
        val fragment = (mActivity as HostActivity?)
            ?.supportFragmentManager
            ?.findFragmentById(R.id.usd)
        
        if (fragment != null) {
            (mActivity as HostActivity?)
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.apply {
                    // LJIJ(fragment) and then LJIIJ() are applied to the transaction, which ends
                    // the back handling for this press.
                    LJIJ(fragment)
                    LJIIJ()
                }
            return true
        }
        
        if (FeatureSwitch15.isEnabled()) {
            for (listener in keyDownListeners) {
                if (listener.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                    return true
                }
            }
        }
        
        val rootScene = editRootScene
        // Without a root scene or its DI container, none of the later handlers run.
        if (rootScene != null && rootScene.getDiContainer() != null) {
            val container = editRootScene?.getDiContainer()
            if (container != null) {
                val changeAvatarApi = container.find(null, ChangeAvatarApi::class.java) as ChangeAvatarApi?
                if (changeAvatarApi != null && changeAvatarApi.interceptBack()) {
                    return true
                }
            }
            
            // With BackPressPolicy on, the root scene handles the back press. Otherwise the
            // current player state's handleBack runs, when one exists.
            if (BackPressPolicy.isEnabled()) {
                val scene = editRootScene
                if (scene != null) {
                    scene.dispatchBack()
                    return true
                }
            } else {
                if (playbackController == null) {
                    return true
                }
                playbackController?.handleBack()
            }
        }
        return true
    }

    /**
     * True for social-creation arguments only when the edit model is not a social edit model;
     * missing arguments are checked as an empty Bundle.
     */
    fun isFromSocialCreation(): Boolean {
        return SocialCreationArgs.isSocialCreation(
            argumentsSafely ?: Bundle(),
        ) && !SocialEditModelHelper.isSocialEditModel(editModel)
    }
    
    /**
     * Stops deferred mounting and unbinds the preview before the superclass teardown, then
     * releases shared state. That state includes music playback (unless skipMusicRelease is set),
     * caches, fonts, the layout preload cache, segment lists and the current edit session.
     */
    override fun onDestroyView() {
        EditStageTracker.end("edit")
        
        // Canceling here keeps a pending surface signal or fallback timeout from mounting after
        // the view is gone.
        deferMountController?.cancel()
        deferMountController = null
        
        previewSurfaceView?.setSurfaceId(null)
        
        EditRootSceneHelper.unbind(editPreviewApi)
        
        super.onDestroyView()
        EventReporter19.flush("publish")
        
        // skipMusicRelease works once: it is cleared here, so only the next teardown skips
        // releasing the player.
        if (ExitFlags.skipMusicRelease) {
            ExitFlags.skipMusicRelease = false
        } else {
            MusicServiceHolder.instance.getMusicService().registerCallback(MusicCallbackHandler(this))
            MusicServiceHolder.instance.getMusicService().releasePlayer()
            MusicPanel.setVisible(false)
        }
        
        // Sets a static flag on EditEventReporter; nothing in this method reads it.
        EditEventReporter.pendingReset = true
        
        FontManager.getDefault()
        FontManager.get("editor_pro_font_panel")
        
        (EditCacheRegistry.caches as ArrayList<*>).clear()
        
        AnalyticsLogger.timer.leave(requireActivity(), "video_edit")
        
        ActivityCleaner.clean(requireActivity())
        
        AtEditPageTracker.get("normal").clear("at_edit_page")
        
        // The commercial sound page state is reset only while CommercialSoundManager is enabled.
        val soundManager = CommercialSoundManager.instance
        if (CommercialSoundManager.isEnabled()) {
            CommercialSoundManager.pageState.update(false)
            soundManager.setInCommercialSoundPage(false)
        }
        
        FontManager.getDefault().listener = null
        FontManager.get("editor_pro_font_panel").listener = null
        
        // Social layout-preload models clear the social preload cache; every other model clears
        // the generic edit-page preload cache.
        if (SocialEditModelHelper.isSocialLayoutPreload(editModel)) {
            (pluggableSpi(SocialEditLayoutPreloadApi::class.java) as SocialEditLayoutPreloadApi?)?.clearCache()
        } else {
            (pluggableSpi(ILayoutPreloadServiceForEditPage::class.java) as ILayoutPreloadServiceForEditPage?)?.clearCache()
        }
        
        EditOriginHelper.originSegments = null
        
        Logger11.log(
            LogCategory5.DEFAULT,
            "FixSegmentsEmptyCrashHelper",
            "clearOriginSegmentsList",
        )
        
        TempSegmentCache.segments.clear()
        
        EditSessionHolder.current = null
    }
    
    /**
     * Both events are delivered on the main thread and close the page through finish.
     */
    @_03zp(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEditEvent) {
        finish()
    }
    
    @_03zp(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EditDismissEvent) {
        finish()
    }
    
    /**
     * Pauses the video_edit timer with the shoot way and creation id, ends the load profile,
     * uploads memory size with argument 3, and removes the default key listener added in onResume.
     */
    override fun onPause() {
        super.onPause()
        
        Logger11.debug(
            "CreativeToolStayTimeMonitor",
            "SocialVideoEditContainerScene onPause",
        )
        
        AnalyticsLogger.timer.pause(
            requireActivity(),
            "video_edit",
            editModel!!.mShootWay, 
            editModel!!.getCreationId(),
        )
        
        ProfileTracker.end("tool_edit_page_load")
        
        VEMem.getInstance().uploadVirtualMemSize(3)
        
        removeKeyDownListener(defaultEditListener)
    }
    
    /**
     * Marks the page as resumed and reports page show and enter events. It also restarts playback
     * and reports enter latency for the click-next and album paths. After that it dispatches
     * ENTER_EDIT, registers a compliance observer, and schedules a display update for when the
     * root scene exists.
     */
    override fun onResume() {
        Logger11.info(LogTag.EDITOR, "VEVideoPublishEditActivity onResume")
        super.onResume()
        
        EditStageTracker.resume("edit")
        
        // The compile-finished flag is cleared on every resume.
        editModel!!.setCompileFinished(false)
        
        // For social edit models, the preview surface is hidden in a posted runnable rather than
        // at once.
        if (SocialEditModelHelper.isSocialEditModel(editModel)) {
            PostUtils.post(this, Runnable { hidePreviewSurface() })
        }
        
        Logger11.debug(
            "CreativeToolStayTimeMonitor",
            "SocialVideoEditContainerScene onResume",
        )
        
        val pageType = PageType15.EDIT
        EventTracker42.onPageShow(
            pageType, 
            null, 
            editModel,
        )
        EventTracker42.post(
            PageEnterEvent(
                pageType,
                System.currentTimeMillis(),
            ),
        )
        
        EditModelTracker.track(editModel)
        
        // With ShortVideoFlag on, onResume ends the av_video_edit timer; otherwise it records a
        // step.
        if (ShortVideoFlag.isEnabled()) {
            AnalyticsLogger.timer.end("av_video_edit", "onResume")
        } else {
            AnalyticsLogger.timer.step("av_video_edit", "onResume")
        }
        
        resumed = true
        
        playbackController?.setPlayerPaused(false)
        
        VEMem.getInstance().uploadVirtualMemSize(2)
        
        val extraStartTime = mArguments?.getLong("extra_start_enter_edit_page", 0L) ?: 0L
        
        val enterReason = mArguments?.getString("extra_start_enter_edit_reason")
        // The click-next latency is now minus extra_start_enter_edit_page. For example, a start of
        // 1000 and now 1450 give 450 ms, reported once through the deduper for the chosen
        // initMode.
        if (enterReason != null && TextUtils.equals(enterReason, "click_next")) {
            val currentTagValue = if (initMode < 0) {
                lazyEventDeduper!!.value
            } else {
                eventDeduper ?: EventDeduper().also { eventDeduper = it }
            }
            val costMs = System.currentTimeMillis() - extraStartTime
            currentTagValue.reportOnce(
                editModel!!.getPreviewInfo()!!.getPreviewVideoLength(),
                costMs,
                "click_record_next",
                true,
            )
        }
        
        // Album click-next latency uses the same start time and also needs preview info to be
        // present.
        if (mArguments?.getBoolean("click_next_in_album_time", false) == true) {
            ClickNextTracker.report(
                null,
                System.currentTimeMillis() - extraStartTime,
                editModel!!.getPreviewInfo()!!.getPreviewVideoLength(),
                "click_next_in_album",
            )
        }
        
        val editModelRef = editModel
        val entryType = EditEntryType.ENTER_EDIT
        CreationEventCenter.instance.dispatch(
            editModelRef!!.getCreationId(),
            EditEntryEvent(
                entryType, 
                editModelRef, 
                null,
            ),
            mActivity,
        )
        
        addKeyDownListener(defaultEditListener)
        
        val pageLifecycle = lifecycle
        val complianceService = ServiceManager.get().getService(IComplianceBusinessService::class.java)
        val activity = requireActivity()
        val shootWay = editModel!!.mShootWay
        val enterFrom = editModel!!.getEnterFrom()
        // A compliance observer is added to the lifecycle on each resume, built from the shoot
        // way, enter source and creation id.
        pageLifecycle.addObserver(
            complianceService.createComplianceObserver(
                activity,
                2131834630,
                shootWay,
                enterFrom,
                editModel!!.getCreationId(),
                null,
            ),
        )
        
        // Waits for the root scene, so with deferred mounting the display is updated only after
        // the mount.
        runAfterEditRootMount { _ ->
            updateDisplayView()
        }
        
        timingService?.markTiming()
    }
    
    /**
     * After the superclass saves, the fragments entry is removed and the support fragments entry
     * in the saved-state registry bundle is replaced with an empty Bundle. This keeps fragment
     * state out of the saved bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.remove("android:fragments")
        val registryState = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        if (registryState != null) {
            ViewUtils.putBundle(registryState, Bundle(), "android:support:fragments")
        }
    }
    
    /**
     * Attaches the root scene helper before the superclass onStart. It fills a missing music
     * length (0 or less) from the music service when a music path is set, binds brightness to a
     * HostActivity, and hides sceneContainer until setDisplayVisible shows it.
     */
    override fun onStart() {
        EditRootSceneHelper.attach(editModel, editPreviewApi)
        super.onStart()
        if (!TextUtils.isEmpty(editModel!!.getMMusicPath())) {
            if (editModel!!.getMCurMusicLength() <= 0) {
                val model = editModel!!
                val musicService = MusicServiceHolder.instance.getMusicService()
                model.setMCurMusicLength(musicService.getMusicDuration(editModel!!.getMMusicPath()))
            }
        }
        EditLogger.logStart(editModel)
        val hostActivity = mActivity as HostActivity?
        if (hostActivity != null) {
            BrightnessManager.bind(hostActivity, this, EditSceneConfig.instance)
        }
        ViewVisibility3.hide(sceneContainer)
    }
    
    override fun addKeyDownListener(listener: BackPressListener2) {
        keyDownListeners.add(listener)
    }
    
    /**
     * Inserts at index 0 through ListProtector, so this listener is asked before earlier ones in
     * onBackPressed.
     */
    override fun addKeyDownListenerFirst(listener: BackPressListener2) {
        ListProtector.add(keyDownListeners, 0, listener)
    }
    
    override fun removeKeyDownListener(listener: BackPressListener2) {
        keyDownListeners.remove(listener)
    }
    
    // Runs the action once the edit root scene is available, or with null if mounting will not happen
    fun runAfterEditRootMount(action: (AiLiveHostContext?) -> Unit) {
        // With no controller, it runs the action at once with editRootScene. Otherwise it depends
        // on the controller state: CANCELED drops the action, MOUNT_FAILED passes null, a mounted
        // scene runs it at once, and any other state queues it in the controller's
        // pendingCallbacks.
        val controller = deferMountController
        if (controller != null) {
            val state = controller.state
            if (state != DeferMountState.CANCELED) {
                if (state != DeferMountState.MOUNT_FAILED) {
                    val mountedScene = controller.mountedScene
                    if (mountedScene != null) {
                        action(mountedScene)
                        return
                    }
                    (controller.pendingCallbacks as ArrayList<Any?>).add(action)
                    return
                }
                action(null)
            }
            return
        }
        action(editRootScene)
    }
    
    /**
     * Returns early until previewController is set. A non-positive display size is reported but
     * does not stop the layout. It then sets the blur flag, lays out the surface for streaks or
     * normal posts, adjusts the streaks top margin, and notifies the preview API.
     */
    override fun updateDisplayView() {
        previewController ?: return
        
        if (displaySizeProvider!!.displayHeight() <= 0 || displaySizeProvider!!.displayWidth() <= 0) {
            Logger5.report("edit page modifyDisplayView failed")
        }
        
        // The blur flag follows ShootConfigFlag only when the shoot mode is not 29 and the model
        // is not a social edit model; otherwise it is disabled.
        val shouldHideBlur = editModel!!.getShootMode() != 29 && !SocialEditModelHelper.isSocialEditModel(editModel)
        
        if (shouldHideBlur) {
            FeatureFlags61.setEnabled(context, ShootConfigFlag.isEnabled())
        } else {
            FeatureFlags61.setEnabled(context, false)
        }
        
        val dmConfig = DmConfig.instance
        
        // Streaks are enabled on the shared DmConfig when the post check passes; this method never
        // sets the flag back to false.
        if (dmConfig is DmConfig && StreaksPostChecker.check(editModel)) {
            DmConfig.streaksEnabled = true
        }
        
        // Streaks posts use the screen width, with height the smaller of 1.7777778 times the width
        // and the full screen height. For example, width 1080 gives 1920, capped at 1920 if the
        // screen is taller.
        if (editModel!!.creativeModel.streaksData.isStreaksPost()) {
            val surface = surfaceView
            val ctx = requireContext()
            if (surface != null) {
                val screenWidth = ScreenUtils.getScreenWidth(ctx)
                dmConfig.layoutSurface(
                    screenWidth,
                    min((screenWidth * 1.7777778f).toInt(), ScreenUtils.getFullScreenHeight(ctx)),
                    surface,
                )
            }
        } else {
            // Other posts use the session's display size and may pass a null surfaceView.
            dmConfig.layoutSurface(
                displaySizeProvider!!.displayWidth(),
                displaySizeProvider!!.displayHeight(),
                surfaceView,
            )
        }
        
        if (StreaksPostChecker.check(editModel)) {
            val surface = surfaceView
            val ctx = requireContext()
            if (surface != null) {
                // The surface's layout params are cast to MarginLayoutParams and given the top
                // inset as top margin before being applied again.
                val margins = (surface.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = SceneContextHelper.topInset(ctx)
                }
                
                ViewUtils.setLayoutParams(surface, margins)
            }
        }
        
        editPreviewApi?.onDisplayViewUpdated()
    }
}
