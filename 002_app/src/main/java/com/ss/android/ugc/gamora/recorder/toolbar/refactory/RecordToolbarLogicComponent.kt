package com.ss.android.ugc.gamora.recorder.toolbar.refactory

import android.view.View
import androidx.lifecycle.lifecycleScope
import beauty.BeautyPanelHost
import com.bytedance.als.LiveEvent
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextAkt
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenScene
import app.ui.AdapterHolder
import common.ApiComponent
import common.BeautyFilterUtils
import common.BottomPanel
import app.ui.BottomTabApi
import common.CameraApiComponent
import app.ui.CameraError
import app.ui.CameraGestureController
import app.ui.CaptionGuide
import common.CaptureConfig
import common.ChannelFactory
import app.ui.ChooseMusicState
import common.ClickEvent
import common.CommandFlow
import common.ComponentRegistry
import common.CoroutineLauncher
import common.DefaultItemStore
import common.DiContainer
import common.DiContainerComponentApi
import common.DiContainerOwner
import app.ui.EditFeature
import common.EventLiveData
import app.ui.FadeHolder
import common.FeatureFlags
import app.ui.FilterApi
import common.HostActivity
import common.ItemHandleResult
import common.ItemHandler
import common.ItemHandlerRegistry
import common.ItemKey
import common.ItemStore
import common.LazyFactory
import common.LazyValue
import common.LogChannel
import common.Logger
import app.ui.LongPressDispatchJob
import common.MicrophoneConfig
import common.MutableCommandFlow
import app.ui.MutableLiveState
import common.PanelContext
import common.PanelState
import common.ParentScene
import common.PermissionUtils
import app.ui.ProgressAnimUtils
import app.ui.RecordAdapterApi
import common.ServiceLocator
import app.ui.SpeedController
import common.StageResult
import common.ToolbarExperiment
import common.ToolbarGestureListener
import common.ToolbarItem
import common.ToolbarItemClickListener
import common.ToolbarListener
import app.ui.ToolbarSceneHost
import common.ValueHolder
import common.ValueTriple
import common.inject
import common.injectOrNull
import common.setItemVisibility
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import panel.core.StickerApiComponent
import app.legacy.RecordToolbarScene
import toolbar.StickerItem
import Y.AObjectS241S0100000_36_I1

class RecordToolbarLogicComponent(
    private val sceneNavigator: ParentScene,
    private val diContainer: DiContainer,
    private val containerId: Int,
    private val featureRegistry: SpeedController,
    private val onCreateCallback: (() -> Unit)?
) : DiContainerComponentApi(), DiContainerOwner {
    private var fallbackVisibility: EventLiveData<Boolean>? = null

    private var mode: Int = ToolbarExperiment.VALUE

    private val itemStore: ItemStore = DefaultItemStore()

    val planCUIApiComponent: ShortVideoComponentApi by inject(diContainer, ShortVideoComponentApi::class.java, null)
    private val recordModeApiComponent: StageResult by inject(diContainer, StageResult::class.java, null)
    val stickerApiComponent: StickerApiComponent? by injectOrNull(diContainer, StickerApiComponent::class.java, null)
    private val cameraApiComponent: CameraApiComponent by inject(diContainer, CameraApiComponent::class.java, null)
    val shortVideoContext: ShortVideoContext by inject(diContainer, ShortVideoContext::class.java, null)
    val beautyApi: BeautyPanelHost? by injectOrNull(diContainer, BeautyPanelHost::class.java, null)
    val filterApi: FilterApi? by injectOrNull(diContainer, FilterApi::class.java, null)
    val speedApiComponent: BottomPanel? by injectOrNull(diContainer, BottomPanel::class.java, null)
    val recordAdapterApi: RecordAdapterApi by inject(diContainer, RecordAdapterApi::class.java, null)
    val recordPermissionApi: ChooseMusicState? by injectOrNull(diContainer, ChooseMusicState::class.java, null)
    private val gestureApiComponent: CameraGestureController? by injectOrNull(diContainer, CameraGestureController::class.java, null)
    private val bottomTabApiComponent: BottomTabApi by inject(diContainer, BottomTabApi::class.java, null)
    val toolbarViewPool: List<View>? by injectOrNull(diContainer, List::class.java, "toolbar_view_pool")
    val activity: HostActivity by inject(diContainer, HostActivity::class.java, null)
    val lazyBeautyFilter: CaptureConfig? by injectOrNull(diContainer, CaptureConfig::class.java, "lazyBeautyFilter")
    private val recordGreenScreenUIComponent: GreenScreenScene? by injectOrNull(diContainer, GreenScreenScene::class.java, null)

    private val captionGuideLazy = LazyFactory.create(AwS539S0100000_36_I1(this, 1065))

    private var currentMode = ToolbarListener.RECORD_VIDEO

    private val apiComponent: AdapterHolder = this

    private val refreshEvent = EventLiveData<Unit>()

    private val commandChannel: MutableCommandFlow<ValueHolder<ItemKey<*>>> = ChannelFactory.create(0, 0, null, 7)

    private val commandFlow: CommandFlow<ValueHolder<ItemKey<*>>> = commandChannel

    private val stateEvent = EventLiveData<FadeHolder>()

    private val itemVisibilityEvent = EventLiveData<Pair<PanelState, Boolean>>()

    private val panelVisibilityEvent = EventLiveData<ValueTriple<Boolean, Boolean, Boolean>>()

    private val guideStateEvent = EventLiveData<Pair<Boolean, Boolean>>()

    private val visibilityEvent = EventLiveData<Boolean>()

    val actionEvent = EventLiveData<Unit>()

    // Only created when the experiment value is negative; otherwise getVisibilityState() builds its own state.
    private var lazyVisibilityState: LazyValue<*>? =
        if (mode < 0) LazyFactory.create(AFwS161S0000000_36_I1.`get$arr$`(297)) else null

    private val hideState = MutableLiveState(true)

    private val itemHandlerRegistry = ItemHandlerRegistry()

    private val toolbarSceneLazy = LazyFactory.create(AwS539S0100000_36_I1(this, 1067))

    private var isEnabled = true

    private val onShowToolbar = AwS539S0100000_36_I1(this, 1068) as () -> Unit

    private val canShowToolbar = AwS539S0100000_36_I1(this, 1066) as () -> Boolean

    private val captionGuide: CaptionGuide
        get() = captionGuideLazy.getValue() as CaptionGuide

    private val toolbarScene: RecordToolbarScene
        get() = toolbarSceneLazy.getValue() as RecordToolbarScene

private fun registerObservers() {
  getDiContainer()
  if (FeatureFlags.isToolbarAlphaEnabled()) {
    if ((planCUIApiComponent.volumeState.getValue() as Number).toFloat() < 1.0f) {
      getToolbarHost().getScene().mView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
      planCUIApiComponent.getRefreshEvent().observe(this, AObjectS241S0100000_36_I1(this, 270))
    }
    planCUIApiComponent.volumeState.observe(this, AObjectS241S0100000_36_I1(this, 271))
  }
  getToolbarHost().bindVisibilityCallbacks(onShowToolbar, canShowToolbar)
  recordGreenScreenUIComponent?.getStateEvent()?.observe(this, AObjectS241S0100000_36_I1(this, 272))
  planCUIApiComponent.getRecordStateEvent().observe(this, AObjectS241S0100000_36_I1(this, 273))
  planCUIApiComponent.getShootStateEvent().observe(this, AObjectS241S0100000_36_I1(this, 274))
  planCUIApiComponent.progressState.observe(this, AObjectS241S0100000_36_I1(this, 275))
  if (BeautyFilterUtils.isLazyEnabled(lazyBeautyFilter)) {
    whenReady(this, BeautyPanelHost::class.java, AwS570S0100000_36_I1(this, 714))
  } else {
    beautyApi?.getBeautyPanelEvent()?.observe(this, AObjectS241S0100000_36_I1(this, 276))
  }
  planCUIApiComponent.stickerState.observe(this, AObjectS241S0100000_36_I1(this, 277))
  bottomTabApiComponent.bottomTabIndexChangeEvent.observe(this, AObjectS241S0100000_36_I1(this, 265))
  recordPermissionApi?.getPermissionEvent()?.observe(this, AObjectS241S0100000_36_I1(this, 266))
  val container = getDiContainer()
  if (FeatureFlags.isAsyncComponentEnabled()) {
    container.get(ComponentRegistry::class.java, null).observeWhenReady(
      PanelContext::class.java,
      AwS570S0100000_36_I1(this, 713)
    )
  } else {
    val panelContext = container.getOrNull(null, PanelContext::class.java)
    if (panelContext != null) {
      panelContext.getPanelStateEvent().observe(this, AObjectS241S0100000_36_I1(this, 267))
    }
  }

  recordModeApiComponent.getRecordModeEvent().observe(this, AObjectS241S0100000_36_I1(this, 268))
  recordModeApiComponent.getShootModeEvent().observe(this, AObjectS241S0100000_36_I1(this, 269))

  gestureApiComponent?.registerGestureListener(ToolbarGestureListener(this), 19, 50)
}

  fun getToolbarHost(): ToolbarSceneHost {
    return toolbarScene
  }

  fun getAdapterHolder(): AdapterHolder {
    return apiComponent
  }

  fun refreshToolbar() {
    getToolbarHost().refresh()
  }
  
  fun checkMicrophonePermission() {
    if (!shortVideoContext.isDuetMode
      && !shortVideoContext.isMicrophoneAvailable()
      && !ShortVideoContextAkt.isMicrophoneControlledByCamera(shortVideoContext)) {
      setItemVisibility(featureRegistry, EditFeature.MICROPHONE, false)
    }
    if (shortVideoContext.isDuetMode && shortVideoContext.isMicrophoneAvailable()) {
      setItemVisibility(featureRegistry, EditFeature.MICROPHONE, true)
    }
    if (MicrophoneConfig.isEnabled()
      && !PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")
      && shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig == null) {
      setItemVisibility(featureRegistry, EditFeature.MICROPHONE, true)
    }
  }
  
  fun updateVoiceChangePermission() {
    if (!PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")
        && MicrophoneConfig.isEnabled()) {
      setItemVisibility(featureRegistry, EditFeature.VOICE_CHANGE, false)
    }
  }
  
  fun isSpecialShootMode(): Boolean {
    return ShortVideoContextAkt.isExclusiveShootMode(shortVideoContext) || shortVideoContext.shootMode == 24 || ShortVideoContextAkt.isRestrictedShootMode(
      shortVideoContext
    ) || ShortVideoContextAkt.isExternalShootMode(shortVideoContext)
  }

  override fun getDiContainer(): DiContainer = diContainer

  override fun notifyDataSetChanged() {
    throw RuntimeException("ToolbarManager.notifyDataSetChanged is not accessible in new arch")
  }

  override fun isToolbarEnabled(): Boolean {
    return isEnabled
  }

  override fun hideToolbar() {
    val scene = getToolbarHost().getScene()
    if (sceneNavigator.isShowing(scene)) {
      visibilityEvent.setValue(false)
      setPanelShowing(false)
      sceneNavigator.hide(scene)
    }
  }

  override fun getItemPosition(item: ItemKey<*>): Pair<Int, Boolean>? {
    val holder = toolbarScene.contentHolder
    val key = item.getKey()
    val mainIndex = holder.mainItems.indexOfFirst { it.key == key }
    if (mainIndex >= 0) {
      return Pair(mainIndex + 1, true)
    }
    val moreIndex = holder.moreItems.indexOfFirst { it.key == key }
    if (moreIndex >= 0) {
      return Pair(holder.mainItems.size + moreIndex + 1, moreIndex < holder.moreExpandedCount)
    }
    return null
  }

  override fun getToolbarItem(id: Int): ToolbarItem? {
    return null
  }

  override fun notifyRefresh() {
    refreshEvent.setValue(Unit)
  }

  override fun getRefreshEvent(): LiveEvent<Unit> {
    return refreshEvent
  }

  override fun getItemStore(): ItemStore {
    return itemStore
  }

  override fun getCommandFlow(): CommandFlow<ValueHolder<ItemKey<*>>> {
    return commandFlow
  }

  override fun getApiComponent(): ApiComponent = apiComponent

  override fun setHideState(isEnabled: Boolean) {
    hideState.setValue(isEnabled)
  }

  override fun setItemClickListener(listener: ToolbarItemClickListener?) {
    toolbarScene.itemClickListener = listener
  }

  override fun isExpanded(): Boolean {
    return getToolbarHost().isExpanded()
  }

  override fun getItemClickEvent(key: EditFeature): ClickEvent {
    return getToolbarHost().getItemClickEvent(key)
  }

  override fun dispatchFadeState(state: FadeHolder) {
    stateEvent.setValue(state)
  }

  override fun setPanelShowing(isPanelShow: Boolean) {
    panelVisibilityEvent.setValue(ValueTriple(isPanelShow, false, false))
  }

  override fun updateVisibility(visible: Boolean) {
    visibilityEvent.setValue(visible)
  }

  override fun isFolded(): Boolean {
    return getToolbarHost().isFolded()
  }

  override fun sendCommand(item: ItemKey<*>) {
    CoroutineLauncher.launch(lifecycleScope, null, null, LongPressDispatchJob(this, item, null), 3)
  }

  override fun onCreate() {
    super.onCreate()
    recordAdapterApi.bindToolbar(this)
    onCreateCallback?.invoke()
    getItemManager().initialize()
    Logger.log(
      LogChannel.RECORD,
      "RecordToolbarLogicComponent before add scene ${sceneNavigator.mState} ${getToolbarHost().getScene().mState}"
    )
    sceneNavigator.add(containerId, getToolbarHost().getScene(), "ToolbarScene")
    registerObservers()
    Logger.log(
      LogChannel.RECORD,
      "RecordToolbarLogicComponent after add scene ${sceneNavigator.mState} ${getToolbarHost().getScene().mState}"
    )
  }

  override fun onPause() {
    super.onPause()
    visibilityEvent.setValue(false)
    setPanelShowing(false)
  }
  
  override fun onResume() {
    super.onResume()
    if (PermissionUtils.hasPermission("android.permission.RECORD_AUDIO") && MicrophoneConfig.isEnabled()) {
      val item = featureRegistry.getItem(EditFeature.MICROPHONE) as StickerItem?
      if (item != null && item.isShowing) {
        if (ShortVideoContextAkt.isMicrophoneControlledByCamera(shortVideoContext)) {
          val recordState =
            if (shortVideoContext.cameraComponentModel.mDurings.size <= 0
              && !shortVideoContext.cameraComponentModel.isMuted
            ) 1 else 2
          cameraApiComponent.dispatchEvent(CameraError(recordState))
        } else {
          setItemVisibility(featureRegistry, EditFeature.MICROPHONE, false)
        }
        if (ShortVideoContextAkt.supportsVoiceChange(shortVideoContext)) {
          setItemVisibility(featureRegistry, EditFeature.VOICE_CHANGE, currentMode == ToolbarListener.RECORD_VIDEO)
        }
      }
    }
  }
  
  override fun getItemManager(): SpeedController {
    return featureRegistry
  }

  override fun registerItemHandler(
    itemkey: ItemKey<StickerItem>,
    onItemClick: ItemHandler<StickerItem, ItemHandleResult>
  ) {
    itemHandlerRegistry.handlers.put(itemkey, onItemClick)
  }

  override fun getItemView(id: EditFeature): View {
    return getToolbarHost().getItemView(id)
  }

  override fun updateItemState(feature: EditFeature, isEnabled: Boolean) {
    val state = when (feature.getKey()) {
      EditFeature.SPEED.getKey() -> PanelState.SPEED
      EditFeature.FLASH.getKey() -> PanelState.FLASH
      EditFeature.AI_ALIVE.getKey() -> PanelState.AI_ALIVE
      EditFeature.AI_THEATER.getKey() -> PanelState.AI_THEATER
      EditFeature.BEAUTY.getKey() -> PanelState.BEAUTY
      EditFeature.TELEPROMPTER.getKey() -> PanelState.TELEPROMPTER
      EditFeature.FILTER.getKey() -> PanelState.FILTER
      EditFeature.VOICE_CHANGE.getKey() -> PanelState.VOICE_CHANGE
      EditFeature.MICROPHONE.getKey() -> PanelState.MICROPHONE
      EditFeature.AI_CAPTION.getKey() -> PanelState.AI_CAPTION
      EditFeature.DUET_LAYOUT.getKey() -> PanelState.DUET_LAYOUT_SWITCH
      EditFeature.CHANGE_RATIO.getKey() -> PanelState.CHANGE_RATIO
      EditFeature.LAYOUT.getKey() -> PanelState.LAYOUT
      EditFeature.PORTRAIT.getKey() -> PanelState.PORTRAIT
      EditFeature.GREEN_SCREEN.getKey() -> PanelState.GREEN_SCREEN
      EditFeature.COUNT_DOWN.getKey() -> PanelState.COUNT_DOWN
      else -> PanelState.EMPTY
    }
    itemVisibilityEvent.setValue(Pair(state, isEnabled))
  }
  
  override fun onRecordModeChanged(isPhotoMode: Boolean) {
    if (isPhotoMode) {
      currentMode = ToolbarListener.RECORD_PHOTO
      getToolbarHost().switchMode(ToolbarListener.RECORD_PHOTO)
      featureRegistry.runWhenReady(AwS570S0100000_36_I1(this, 715))
    } else {
      currentMode = ToolbarListener.RECORD_VIDEO
      getToolbarHost().switchMode(ToolbarListener.RECORD_VIDEO)
      featureRegistry.runWhenReady(AwS570S0100000_36_I1(this, 716))
    }
  }

  override fun showAiCaptionGuide(needGuide: Boolean) {
    if (needGuide) {
      val KV = KevaImpl.getRepo("repo_tool_bar", 0)
      val stickerBindCaptionProcessingFeatureEnabled =
        ServiceLocator.get().getStickerService().isBindCaptionProcessingEnabled(false)
      if (!KV.getBoolean("key_ai_caption_guide_had_show", false)
        && !stickerBindCaptionProcessingFeatureEnabled
      ) {
        captionGuide.show()
        KV.storeBoolean("key_ai_caption_guide_had_show", true)
      }
    } else {
      captionGuide.dismiss()
    }
  }

  override fun setProgress(progress: Int) {
    getToolbarHost().setProgress(progress)
  }

  override fun isToolbarShown(): Boolean {
    return ProgressAnimUtils.isShown(toolbarScene.mView)
  }

  override fun collapse() {
    getToolbarHost().collapse()
  }

  override fun updateGuideState(guideShow: Boolean, noAnim: Boolean) {
    guideStateEvent.setValue(Pair(guideShow, noAnim))
    setPanelShowing(false)
  }

  fun getVisibilityState(): EventLiveData<Boolean> {
    if (mode < 0) {
      return lazyVisibilityState!!.getValue() as EventLiveData<Boolean>
    }
    var state = fallbackVisibility
    if (state == null) {
      state = EventLiveData()
      fallbackVisibility = state
    }
    return state
  }
  
}
