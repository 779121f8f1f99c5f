/*
 * Runs the edit screen as a scene that extends DraftPicker and acts as StickerTrack and
 * PanelController, holding many editing components and handling user actions. Most getters find a
 * component in one of two ways. When featureFlag is negative they read a lazy provider. Otherwise
 * they look the component up in componentContainer, or take a default instance when the edit
 * feature config turns the container off, and keep the result in a cached field. A null result is
 * looked up again on the next call, while a non-null one is reused. The action handlers read
 * publishModel, so that lateinit field must be assigned before any of them runs.
 */
package app.ui

import adapters.PublishRunnable
import android.app.Dialog
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.als.BackHandler2
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.ies.nle.editor_jni.NLEVEOperationEventManager
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.util.ToolSafeHandler
import com.ss.android.ugc.aweme.topic.trendingtopic.IVideoTrendingTopicService
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import session.EditSessionHolder
import tracking.AppContextHolder6

@ModuleDoubleTapHotReload(
  featureKey = "tiktok_creation_edit"
) class EditRootScene : DraftPicker(),
    StickerTrack,
    PanelController {
  companion object {

    /**
     * Property references for editAdapterApi, editPreviewApi, dmEditPrePublishApi,
     * editPrePublishApi and rootScene, each paired with its getter signature; the names match the
     * ApiDelegate and SceneDelegate fields declared below.
     */
    @JvmField
    val delegatedProperties: Array<PropertyRef<Any>> = arrayOf<PropertyRef<Any>>(
        PropertyRefImpl(EditRootScene::class.java, "editAdapterApi",
            "getEditAdapterApi()Lcom/ss/android/ugc/gamora/editor/adapter/EditAdapterApi;", 0),
        PropertyRefImpl(EditRootScene::class.java, "editPreviewApi",
            "getEditPreviewApi()Lcom/ss/android/ugc/gamora/editor/preview/TiktokEditPreviewApi;", 0),
        PropertyRefImpl(EditRootScene::class.java, "dmEditPrePublishApi",
            "getDmEditPrePublishApi()Lcom/ss/android/ugc/aweme/social/preload/DMEditPrePublishApi;", 0),
        PropertyRefImpl(EditRootScene::class.java, "editPrePublishApi",
            "getEditPrePublishApi()Lcom/ss/android/ugc/gamora/editor/preload/EditPrePublishApi;", 0),
        PropertyRefImpl(EditRootScene::class.java, "rootScene",
            "getRootScene()Lcom/ss/android/ugc/aweme/adaptation/TikTokSAARootGroupScene;", 0),
    )
  }

  var layerComponent: LayerComponent? = null

  var trackComponent: TrackComponent? = null

  var timelineComponent: TimelineComponent? = null

  /**
   * Gate for diContainer: while this is false, that property returns null even if the scene holder
   * already has a container.
   */
  var componentsReady: Boolean = false

  var resumedOnce: Boolean = false

  var initialized: Boolean = false

  var enterTime: Long = 0L

  var firstFrameTime: Long = 0L

  var firstFrameRendered: Boolean = false

  var sceneBuilder: EditSceneBuilder? = null

  var featureConfig: EditFeatureConfig? = null

  var editorWrapper: EditorWrapper? = null

  var pendingStickerScene: EditStickerSceneApi? = null

  /**
   * Filled by getEditorApi from componentContainer; a null lookup leaves it null, so the next call
   * searches again.
   */
  var cachedEditorApi: EditorApi? = null

  var audioPanel: AudioPanelComponent? = null

  var cachedCutApi: CutApi? = null

  var cachedSaveApi: SaveApi? = null

  var safeHandler: ToolSafeHandler? = null

  var stateStore: EditStateStore? = null

  var coverComponent: CoverComponent? = null

  var filterComponent: FilterComponent? = null

  var executorService: ExecutorService? = null

  var cachedVolumeApi: VolumeApi? = null

  var captionComponent: CaptionComponent? = null

  var cachedTextApi: TextApi? = null

  var musicComponent: MusicComponent? = null

  var cachedEditSceneApi: EditSceneApi? = null

  var cachedStickerComponent: StickerComponent? = null

  var cachedEditPublishApi: EditPublishApi? = null

  var cachedEffectHolder: EffectHolder? = null

  var cachedAdjustApi: AdjustApi? = null

  var cachedPlayerApi: PlayerApi? = null

  var trendingTopicService: IVideoTrendingTopicService? = null

  /**
   * Three states: null means isEffectQrScan has not computed the answer yet, while a stored true
   * or false is final.
   */
  var effectQrScanCache: Boolean? = null

  var cachedCaptionPanelHost: CaptionPanelHost? = null

  var cachedEditConfig: CutMusicApi? = null

  var cachedPopupHost: PopupHost? = null

  var publishing: Boolean = false

  /**
   * Set by getEditStickerScene; once it is non-null, it is returned before the lifecycle and
   * registry checks run.
   */
  var cachedStickerScene: EditStickerSceneApi? = null

  var cachedEffectEntranceHost: EffectEntranceHost? = null

  var undoRedoComponent: UndoRedoComponent? = null

  var defaultEffectHolder: EffectHolder? = null

  var defaultPopupHost: PopupHost? = null

  /**
   * Fallback for getCutApi when the edit feature config turns the container off; once taken, it is
   * copied into cachedCutApi, so a later config change does not switch the source.
   */
  var defaultCutApi: CutApi? = null

  var defaultVolumeApi: VolumeApi? = null

  var autoEnhanceHolder: AutoEnhanceHolder? = null

  var bottomBarComponent: BottomBarComponent? = null

  /**
   * Read by the gesture, save, publish-click, HDR and cut-music paths; using any of them before
   * assignment throws UninitializedPropertyAccessException.
   */
  lateinit var publishModel: VideoPublishEditModel

  var modelRestored: Boolean = false

  var draftSaved: Boolean = false

  var monitor: EditMonitor? = null

  var publishLauncher: PublishLauncher? = null

  /**
   * When this is null, every container-backed getter returns null and leaves its cache empty.
   */
  var componentContainer: DiContainer? = null

  var defaultStickerComponent: StickerComponent? = null

  var gestureComponent: GestureComponent? = null

  var cachedCutMusicApi: CutMusicApi? = null

  var transitionComponent: TransitionComponent? = null

  var speedComponent: SpeedComponent? = null

  var defaultSaveApi: SaveApi? = null

  var musicImportController: MusicImportController? = null

  var defaultAdjustApi: AdjustApi? = null

  var draftHelper: DraftHelper? = null

  var templateComponent: TemplateComponent? = null

  var editStateObserver: EditStateObserver? = null

  var pendingResume: Boolean = false

  var keyframeComponent: KeyframeComponent? = null

  var editorProAdapter: EditorProAdapter? = null

  var cachedToolbarClickComponent: ToolbarClickComponent? = null

  var defaultTextApi: TextApi? = null

  var enhanceSupportedCache: Boolean? = null

  var defaultCaptionPanelHost: CaptionPanelHost? = null

  var editLifecycleObserver: EditLifecycleObserver? = null

  var defaultPlayerApi: PlayerApi? = null

  var operationEventManager: NLEVEOperationEventManager? = null

  var previewListener: PreviewListener? = null

  var draftComponent: DraftComponent? = null

  var musicPanelController: MusicPanelController? = null

  var effectPanelComponent: EffectPanelComponent? = null

  var topBarComponent: TopBarComponent? = null

  var sceneStateHolder: SceneStateHolder? = null

  /**
   * Receives every GestureInteractItem built by dispatchGestureInteract, so it must be assigned
   * before that method runs.
   */
  lateinit var commandDispatcher: GestureInteractDispatcher

  var filterPanelComponent: FilterPanelComponent? = null

  lateinit var timelineHost: TimelineHost

  var loadingIndicator: LoadingIndicator? = null

  var loadingDialog: Dialog? = null

  var anchorView: View? = null

  var stickerGuideComponent: StickerGuideComponent? = null

  // A negative level resolves components through the lazy providers instead of the container.
  val featureFlag: Int = FeatureSwitches.level

  /**
   * isEffectQrScan reads the VideoPublishEditModel from this container rather than from the
   * publishModel field.
   */
  val modelContainer: DiContainer

  val editAdapterApiDelegate: ApiDelegate

  val textApiLazy: LazyValue

  val volumeApiLazy: LazyValue

  val backToEditActions: EventChannel<BackToEditAction>

  val backToEditEvents: EventChannel<BackToEditEvent>

  val backToEditBus: LifecycleEventBus<BackToEditAction, BackToEditEvent>

  val adjustApiLazy: LazyValue

  val playerApiLazy: LazyValue

  val effectEntranceHostState: BackHandler2<EffectEntranceHost>

  val editorApiLazy: LazyValue

  val effectHolderLazy: LazyValue

  val popupHostLazy: LazyValue

  val cutApiLazy: LazyValue

  val stickerComponentLazy: LazyValue

  val toolbarComponentLazy: LazyValue

  val coverComponentLazy: LazyValue

  val editSceneApiLazy: LazyValue

  val filterComponentLazy: LazyValue

  val musicComponentLazy: LazyValue

  val captionComponentLazy: LazyValue

  val transitionComponentLazy: LazyValue

  val editPreviewApiDelegate: ApiDelegate

  val speedComponentLazy: LazyValue

  val saveApiLazy: LazyValue

  val keyframeComponentLazy: LazyValue

  val templateComponentLazy: LazyValue

  val undoRedoComponentLazy: LazyValue

  val bottomBarComponentLazy: LazyValue

  val captionPanelHostLazy: LazyValue

  val gestureComponentLazy: LazyValue

  val draftComponentLazy: LazyValue

  val audioPanelLazy: LazyValue

  val editPublishApiLazy: LazyValue

  val layerComponentLazy: LazyValue

  val rootSceneDelegate: SceneDelegate

  val dmEditPrePublishApiDelegate: ApiDelegate

  val editPrePublishApiDelegate: ApiDelegate

  val synthesisHosts: List<SynthesisHost>

  val taskQueue: LinkedBlockingQueue<Runnable>

  val trackComponentLazy: LazyValue

  var resumePending: Boolean = false

  var pausePending: Boolean = false

  val editScope: EditScope

  val timelineComponentLazy: LazyValue

  val firstFrameSignal: SignalFlow

  val previewReadySignal: SignalFlow

  val effectPanelLazy: LazyValue

  /**
   * isEffectQrScan casts this value with a non-null Boolean cast, so it must yield true or false.
   */
  val effectQrScanLazy: LazyValue

  var editPanelState: EditPanelState? = null

  val editPanelStateLive: BackHandler2<EditPanelState>

  val veListener: VeListener

  val playerStateListener: PlayerStateListener

  val toolbarClickComponentState: BackHandler2<ToolbarClickComponent>

  val backPressHandler: BackPressHandler

  var backPressed: Boolean = false

  val copyrightDetectLazy: LazyValue

  val topBarComponentLazy: LazyValue

  val sceneCallback: AwS526S0100000_23_I1

  val sceneLifecycleCallback: SceneLifecycleCallback

  val playerProgressCallback: PlayerProgressCallback

  val editParamMap: Map<String, String>

  val filterPanelLazy: LazyValue

  /**
   * Tries the cache first. It then returns null when the scene is destroyed and the
   * skipWhenDestroyed setting is on. Only if the component registry already holds a
   * StickerComponent does it look the scene up by tag. Example: with an empty cache, a RESUMED
   * state and no StickerComponent, it returns null without a tag search.
   */
  public override fun getEditStickerScene(): EditStickerSceneApi? {
    val cached = cachedStickerScene
    if (cached != null) {
      return cached
    }
    // Both conditions must hold: a destroyed scene still searches when the setting is false.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED && EditSceneSettings.skipWhenDestroyed.value as Boolean) {
      return null
    }
    val container = SceneDiUtils.holderOf(this).getContainer()
    // A null container also ends in null, with nothing cached.
    if (container != null && container.get(ComponentRegistry::class.java, null).findComponent(StickerComponent::class.java) != null) {
      // A null tag result keeps the cache empty, so later calls repeat the lookup.
      val scene = findSceneByTag("EditStickerScene") as EditStickerSceneApi?
      cachedStickerScene = scene
      return scene
    }
    return null
  }

  public fun getEditSceneApi(): EditSceneApi? {
    if (featureFlag < 0) {
      return editSceneApiLazy.value as EditSceneApi?
    }
    var cached = cachedEditSceneApi
    if (cached == null) {
      cached = componentContainer?.get(EditSceneApi::class.java, null)
      cachedEditSceneApi = cached
    }
    return cached
  }

  public fun getEditPublishApi(): EditPublishApi? {
    if (featureFlag < 0) {
      return editPublishApiLazy.value as EditPublishApi?
    }
    var cached = cachedEditPublishApi
    if (cached == null) {
      cached = componentContainer?.find(null, EditPublishApi::class.java)
      cachedEditPublishApi = cached
    }
    return cached
  }

  public fun getEditorApi(): EditorApi? {
    if (featureFlag < 0) {
      return editorApiLazy.value as EditorApi?
    }
    var cached = cachedEditorApi
    if (cached == null) {
      cached = componentContainer?.find(null, EditorApi::class.java)
      cachedEditorApi = cached
    }
    return cached
  }

  /**
   * The AI-live item is sent first whenever that policy allows, regardless of the rest. After it,
   * at most one of three branches fires: the effect gesture, the QR scan, or the draft-save pair.
   * Example: if the effect gesture is supported, lastClickTime is stamped and the effect item is
   * sent, and the QR and draft checks never run.
   */
  public fun dispatchGestureInteract() {
    if (AiLiveEditPolicy.isAiLiveEnabled(publishModel)) {
      commandDispatcher.dispatch(GestureInteractItem(99999, InteractCallback(this)))
    }
    if (ContentSourceUtils.supportsEffectGesture(publishModel)) {
      EditActionHandler.lastClickTime = SystemClock.elapsedRealtime()
      commandDispatcher.dispatch(GestureInteractItem(100, EffectCallback(this)))
    } else {
      val model = publishModel
      // All six conditions must hold: the gesture setting is on, the content source supports QR,
      // there is no caption model, this is not a story entrance, not a special publish mode, and
      // not eligible for auto cut. If any of them fails, control falls through to the draft check.
      if (EditGestureSetting.isEnabled() && ContentSourceUtils.supportsQrGesture(model) && !CaptionModelUtil.hasCaptionModel(model) && !model.creativeModel.storyModel.isStoryEntrance() && !PublishParamsFactory.isSpecialMode(model) && !AutoCutEligibility.isEligible(model.creativeModel)) {
        commandDispatcher.dispatch(GestureInteractItem(0, QrScanCallback(this)))
        return
      }
      // The hint item is dispatched before the result item, and both are sent only when the model
      // calls for a draft save.
      if (ModelSaver.shouldSaveDraft(publishModel)) {
        commandDispatcher.dispatch(GestureInteractItem(0, PublishHintCallback(this)))
        commandDispatcher.dispatch(GestureInteractItem(10001, PublishResultCallback(this)))
        return
      }
    }
  }

  /**
   * Compares the model's enterFrom with "effect_qr_scan" once and stores the answer. Example:
   * "effect_qr_scan" gives true, and a later change to enterFrom is not seen because the stored
   * value is non-null.
   */
  public fun isEffectQrScan(): Boolean {
    if (featureFlag < 0) {
      return effectQrScanLazy.value as Boolean
    }
    var cached = effectQrScanCache
    if (cached == null) {
      cached = modelContainer.get(VideoPublishEditModel::class.java, null).enterFrom == "effect_qr_scan"
      effectQrScanCache = cached
    }
    return cached
  }

  public override fun getEditorHost(): TimelineHost {
    return timelineHost
  }

  /**
   * Hands back handling to the EditorApi; when none resolves, the call does nothing.
   */
  public override fun releaseBackHandler() {
    getEditorApi()?.handleBack()
  }

  /**
   * With the HDR flag on, only the toolbar component is told to show. Otherwise the
   * PreviewExitListener inside the sticker scene's own container is told the preview has exited. A
   * missing scene, container or listener ends the call quietly.
   */
  public override fun notifyLayerExit() {
    if (FeatureFlagsRef.isHdr()) {
      requireToolbarClickComponent()?.onToolbarShow()
      return
    }
    val scene = getEditStickerScene()
    if (scene != null) {
      val container = SceneDiUtils.containerOf(scene)
      if (container != null) {
        container.find(null, PreviewExitListener::class.java)?.onPreviewExit()
      }
    }
  }

  /**
   * The HDR flag hands the click to the toolbar component. Otherwise the event is tracked first,
   * and the publish service must then accept marking the model private. Only then are both
   * runnables queued through runWhenReady, so a false answer stops after tracking.
   */
  public override fun saveLocal() {
    if (FeatureFlagsRef.isHdr()) {
      requireToolbarClickComponent()?.onSaveLocalClick()
      return
    }
    AppContextHolder6.INSTANCE.trackEvent(publishModel, "save_local")
    val publishService = ServiceLocator.getInstance().getPublishService()
    if (publishService.setPrivate(publishModel, true)) {
      runWhenReady(SaveLocalRunnable.INSTANCE, PublishRunnable(this, publishService, 17))
    }
  }

  public override val editParams: Map<String, String>
    get() = editParamMap

  /**
   * Resolved on every read, never stored.
   */
  public override val diContainer: DiContainer?
    get() = if (componentsReady) SceneDiUtils.holderOf(this).getContainer() else null

  public override fun isInitialized(): Boolean {
    return initialized
  }

  public override fun resetMusicImport() {
    musicImportController?.resetImport()
  }

  public override fun hasEditStickerScene(): Boolean {
    return findSceneByTag("EditStickerScene") != null
  }

  /**
   * For each stored detect result, keyed by audio id, finds the first detector with the same audio
   * id and clears its detectResult if that result was already shown. Example: with a1 shown and a2
   * not shown, only the a1 detector is cleared; keys with no detector or a null result are
   * skipped.
   */
  public override fun updateCopyrightDetectFromModel() {
    val detector = copyrightDetectLazy.value as CopyrightDetectViewModel
    Logger6.info("audioCopyrightDetectInEdit -> back from publish page: updateDetectResultFromModel")
    val detectResults = detector.getModel().creativeModel.audioCopyrightDetectModel.getDetectResults()
    if (detectResults != null) {
      for ((key, result) in detectResults) {
        val controller = detector.getCopyrightDetectors().firstOrNull { it.getAudioId() == key }
        if (controller != null && result != null && result.hasShowResult) {
          controller.detectResult = null
        }
      }
    }
  }

  /**
   * Under mode 34, the toolbar handles the close and nothing else runs. Otherwise auto cut is
   * closed first. Then an applied AI live photo opens a confirm dialog. An unapplied one with an
   * editorProAdapter opens the editor pro panel and syncs the panel state from the effect entrance
   * host. Any other case opens the effect entrance.
   */
  public fun onPublishClick() {
    if (FeatureFlagsRef.isMode34()) {
      requireToolbarClickComponent()?.onCloseClick()
      return
    }
    musicImportController?.onCloseAutoCut()
    if (ModelSaver.hasAiLivePhoto(publishModel) && publishModel.aiLivePhotoModel.isApplied()) {
      AiLivePhotoRegistrar.showFilterConfirmDialog(sceneContext, "effect", AwS526S0100000_23_I1(this, 420))
      return
    }
    if (ModelSaver.hasAiLivePhoto(publishModel) && editorProAdapter != null) {
      EditSessionHolder.editorProOpened = true
      onEditClicked(this, true, 2)
      publishModel.creativeModel.effectEntrancePosition = "editor_pro_panel"
      val host = getEffectEntranceHost()
      if (host != null) {
        val enabled = host.isLivePhotoEnabled()
        PublishInfoHelper.setPanelState(publishModel, enabled, true)
      }
      return
    }
    openEffectEntrance()
  }

  /**
   * Acts only when auto enhance is on and the model uses HDR v2; the flag is logged in every case.
   * With a holder present, the setting is applied at once; without a holder or a container,
   * nothing is applied.
   */
  public fun refreshHdrEnhanceState() {
    val disable = publishModel.autoEnhanceOn && publishModel.creativeModel.editVideoEnhanceModel.useHdrV2
    Logger6.logWithTag(LogTag.tag, "editor_dev", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("disableVideoEnhanceHDRV2: ").append(disable)))
    if (disable) {
      val holder = autoEnhanceHolder
      if (holder != null) {
        holder.setAutoEnhance(publishModel.autoEnhanceOn, true)
      } else {
        // Apply once the holder component gets registered.
        val container = SceneDiUtils.holderOf(this).getContainer()
        if (container != null) {
          container.get(ComponentRegistry::class.java, null).observeComponent(AutoEnhanceHolder::class.java, AwS557S0100000_23_I1(this, 300))
          return
        }
      }
    }
  }

  /**
   * Adds one gate to the usual pattern: when useComponentHolders is false, the default holder is
   * returned without consulting the lazy provider or the cache.
   */
  public fun getEffectHolder(): EffectHolder? {
    if (useComponentHolders()) {
      if (featureFlag < 0) {
        return effectHolderLazy.value as EffectHolder?
      }
      var cached = cachedEffectHolder
      if (cached == null) {
        cached = componentContainer?.find(null, EffectHolder::class.java)
        cachedEffectHolder = cached
      }
      return cached
    }
    return defaultEffectHolder
  }

  /**
   * The useContainer choice is made only while the cache is empty. Example: with useContainer
   * false and defaultCaptionPanelHost null, it returns null, the cache stays empty, and a later
   * call reads the config again.
   */
  public fun getCaptionPanelHost(): CaptionPanelHost? {
    if (featureFlag < 0) {
      return captionPanelHostLazy.value as CaptionPanelHost?
    }
    var cached = cachedCaptionPanelHost
    if (cached == null) {
      cached = if (getEditFeatureConfig().useContainer) {
        componentContainer?.find(null, CaptionPanelHost::class.java)
      } else {
        defaultCaptionPanelHost
      }
      cachedCaptionPanelHost = cached
    }
    return cached
  }

  /**
   * Same resolution as getCaptionPanelHost, for CutApi.
   */
  public fun getCutApi(): CutApi? {
    if (featureFlag < 0) {
      return cutApiLazy.value as CutApi?
    }
    var cached = cachedCutApi
    if (cached == null) {
      cached = if (getEditFeatureConfig().useContainer) {
        componentContainer?.find(null, CutApi::class.java)
      } else {
        defaultCutApi
      }
      cachedCutApi = cached
    }
    return cached
  }

  /**
   * Same resolution, for SaveApi; a non-null result stays in place whatever the later config.
   */
  public fun getSaveApi(): SaveApi? {
    if (featureFlag < 0) {
      return saveApiLazy.value as SaveApi?
    }
    var cached = cachedSaveApi
    if (cached == null) {
      cached = if (getEditFeatureConfig().useContainer) {
        componentContainer?.find(null, SaveApi::class.java)
      } else {
        defaultSaveApi
      }
      cachedSaveApi = cached
    }
    return cached
  }

  public fun getPopupHost(): PopupHost? {
    if (featureFlag < 0) {
      return popupHostLazy.value as PopupHost?
    }
    var cached = cachedPopupHost
    if (cached == null) {
      cached = if (getEditFeatureConfig().useContainer) {
        componentContainer?.find(null, PopupHost::class.java)
      } else {
        defaultPopupHost
      }
      cachedPopupHost = cached
    }
    return cached
  }

  /**
   * Has no lazy-provider path. With the container on, it always defers to getEditConfig. Otherwise
   * it defers only when nothing is cached and the edit is locked, and in every other case it
   * returns cachedCutMusicApi, which may be null and which this method never writes.
   */
  public fun getCutMusicApi(): CutMusicApi? {
    if (getEditFeatureConfig().useContainer) {
      return getEditConfig()
    }
    if (cachedCutMusicApi == null) {
      if (EditModelChecker2.isEditLocked(publishModel)) {
        return getEditConfig()
      }
    }
    return cachedCutMusicApi
  }

}
