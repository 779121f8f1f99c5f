package com.bytedance.creativex.recorder.sticker.core

import common.ActivityHost
import common.BaseApiComponent
import common.BooleanHolder
import common.BubbleTextSwitch
import common.BubbleUpdateAction
import common.BubbleUpdateTask
import common.CameraApi
import common.CameraController
import common.CategoryDefaults
import common.CategoryEffectsObserver
import common.CategoryFilterParams
import common.CategoryIndex
import common.CategoryRepository
import common.CommonHelpers
import common.CustomCategoryRequest
import common.DefaultEffectFilter
import common.DefaultExitTask
import common.DefaultStickerCallbackRegistry
import common.DefaultStickerContextFactory
import common.DefaultStickerMonitor
import common.DefaultStickerPanelController
import common.DefaultStickerSource
import common.DiContainer
import common.DiInjection
import common.DisposableBag
import common.EffectChecks
import common.EffectController
import app.ui.EffectEventSource
import common.EffectFilterRegistry
import common.EffectSelectionHolder
import common.EventStream
import common.EventSubject
import common.GestureCallback
import common.GestureController
import common.HiddenEventStream
import common.HostUtils
import common.IEffectPlatformPrimitive
import common.MediaController
import common.ObservableState
import common.PanelAttachOptions
import common.PanelCategoryState
import common.PanelEntry
import common.PanelHost
import common.PanelItem
import common.PanelItemHost
import common.PanelTextCallback
import common.PanelVisibilityEvent
import common.PresenterInitMode
import common.PresenterMessageListener
import common.PresenterPanelListener
import common.PresenterStickerCallback
import app.ui.RecordControlApi
import common.RecorderComponent
import common.ReservedCategory
import common.RetakeEffectFilter
import common.SenorCameraState
import common.SenorPresenter
import common.SenorPresenterHolder
import common.SettableLiveEvent
import common.StickerApiComponent
import common.StickerApplier
import common.StickerBeans
import common.StickerCallback
import common.StickerCallbackRegistry
import common.StickerConfig
import common.StickerContext
import common.StickerContextFactory
import common.StickerCoreApi
import common.StickerEffectCallback
import common.StickerExtraParser
import common.StickerFeatureFlags
import common.StickerGestureFactory
import common.StickerMessage
import common.StickerMessageHandler
import common.StickerMonitor
import common.StickerOperation
import common.StickerOperationLogger
import common.StickerOperationMonitor
import common.StickerPanel
import common.StickerPanelController
import common.StickerPanelEvent
import common.StickerPanelParams
import common.StickerRecoverEvent
import common.StickerRecoverSettings
import common.StickerRepository
import common.StickerSelectEvent
import common.StickerSelectRequest
import common.StickerSelectSource
import common.StickerSelection
import common.StickerStateEvent
import common.TimeSpeedCapture
import common.TimeSpeedExitTask

import listeners.CategoryListObserver
import listeners.PresenterLiveObserver
import listeners.PresenterObserver
import listeners.PresenterRunnable

import android.os.Looper
import android.text.TextUtils
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bef.effectsdk.message.MessageCenter
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.sticker.AiMeStyleInfo
import com.ss.android.ugc.aweme.sticker.ab.ChangeImagePickerUIExperiment
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.sticker.senor.presenter.DefaultSenorPresenter
import com.ss.android.ugc.effectmanager.effect.model.Effect

import java.util.ArrayList

import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1

import org.json.JSONObject

abstract class BaseStickerPresenter<API : StickerCoreApi>(
    diContainer: DiContainer,
    configure: ((StickerConfig) -> Unit)?
) : BaseApiComponent<API>(), StickerCoreApi, StickerMessageHandler {

    @JvmField
    var stickerDisabled: Boolean? = null

    @JvmField
    var defaultPageParams: DefaultStickerPanelController? = null

    @JvmField
    var stickerContext: StickerContext? = null

    @JvmField
    var currentStickerOperation: StickerOperation? = null

    @JvmField
    var gestureController: GestureController? = null

    @JvmField
    var sessionActive: Boolean = false

    @JvmField
    var ignoreListUpdates: Boolean = false

    @JvmField
    var stickerTags: List<String>? = null

    // A negative mode switches the sticker context, panel state and disabled flag to lazy holders
    @JvmField
    var initMode: Int = PresenterInitMode.value

    @JvmField
    val diContainer: DiContainer = diContainer

    @JvmField
    val activityHost: ActivityHost = getDiContainer().get(ActivityHost::class.java, null)

    @JvmField
    val envConfig: StickerMonitor =
        getDiContainer().getOrNull(null, StickerMonitor::class.java) ?: DefaultStickerMonitor

    @JvmField
    val cameraApi: CameraApi = getDiContainer().get(CameraApi::class.java, null)

    val recordControlApi: RecordControlApi by DiInjection.inject(getDiContainer(), RecordControlApi::class.java, null)

    @JvmField
    val featureController: RecorderComponent = cameraApi.recorder()

    val effectPlatform: IEffectPlatformPrimitive by DiInjection.inject(getDiContainer(), IEffectPlatformPrimitive::class.java, null)

    @JvmField
    val stickerConfig: StickerConfig = StickerConfig(null)

    init {
        configure?.invoke(stickerConfig)
    }

    @JvmField
    val subscriptionCollection: DisposableBag = DisposableBag()

    @JvmField
    val stickerCallbacks: StickerCallbackRegistry =
        DefaultStickerCallbackRegistry(this, this, stickerConfig.callbackScope)

    @JvmField
    val recordingFlag: ObservableState<Boolean> = cameraApi.recordingFlag()

    @JvmField
    val mainHandler: SenorPresenterHolder = SenorPresenterHolder(null, AwS523S0100000_20_I1(this, 47))

    @JvmField
    val senorState: SenorCameraState = SenorCameraState(getCameraController())

    @JvmField
    var lazyStickerContext: Lazy<*>? =
        if (initMode < 0) lazy(LazyThreadSafetyMode.SYNCHRONIZED, AwS523S0100000_20_I1(this, 48)) else null

    @JvmField
    var lazyPanelState: Lazy<*>? =
        if (initMode < 0) lazy(LazyThreadSafetyMode.NONE, AwS523S0100000_20_I1(this, 52)) else null

    @JvmField
    val lazyRecordDisplay: Lazy<*> = lazy(AwS523S0100000_20_I1(this, 51))

    @JvmField
    val defaultStickerCallback: PresenterStickerCallback = PresenterStickerCallback(this)

    @JvmField
    var lazyFlagHolder: Lazy<*>? =
        if (initMode < 0) lazy(AFwS141S0000000_20_I1.`get$arr$`(41)) else null

    @JvmField
    val messageListener: MessageCenter.Listener = PresenterMessageListener(this)

    @JvmField
    val sessionStartEvent = SettableLiveEvent<Boolean>()

    @JvmField
    val stickerVisibilityEvent = SettableLiveEvent<Boolean>()

    @JvmField
    val stickerSelectionEvent = SettableLiveEvent<StickerPanelEvent>()

    @JvmField
    val stickerLoadEvent = SettableLiveEvent<Boolean>()

    @JvmField
    val effectSelectionHolder: EffectSelectionHolder = EffectSelectionHolder()

    @JvmField
    val stickerPanelVisibleEvent = SettableLiveEvent<Boolean>()

    @JvmField
    val stickerRefreshEvent = SettableLiveEvent<Boolean>()

    @JvmField
    val effectSelectedEvent = SettableLiveEvent<Effect>()

    @JvmField
    val stickerEnabledEvent = SettableLiveEvent<Boolean>()

    @JvmField
    val stickerResetEvent = SettableLiveEvent<Unit>()

    @JvmField
    val currentEffectData: MutableLiveData<Effect?> = MutableLiveData()

    @JvmField
    val currentEffectEnabledData: MutableLiveData<Boolean> = MutableLiveData()

    @JvmField
    val stickerStateEvent = SettableLiveEvent<StickerStateEvent>()

    @JvmField
    val pipelineSubject = EventSubject<Pair<Effect?, StickerMessage>>()

    @JvmField
    val panelCallbackState: PanelCategoryState = PanelCategoryState()

    // Marks whether the currently selected category has no effects, computed only once
    private fun updateStickerEmptyState() {
        val length = getStickerContext().categoryEmptyFlag().length
        var isCategoryEmpty = true
        if (length > 0) {
            return
        }
        val categoryRepository = getStickerContext().getStickerRepository().categoryRepository()
        var currentCategory: String? = getStickerContext().panelConfig().selectedCategory
        if (currentCategory == null || currentCategory.length <= 0) {
            currentCategory = getStickerContext().lastCategoryKey()
            if (currentCategory.length <= 0 || CategoryIndex.indexOf(getStickerContext(), currentCategory) <= -1) {
                currentCategory = CategoryDefaults.defaultCategoryKey(categoryRepository)
            }
        }
        if (currentCategory != "sticker_category:favorite" && !CommonHelpers.hasPrefix(currentCategory, ReservedCategory.KEY_PREFIX)) {
            val model = categoryRepository.getCategory(currentCategory)
            if (model != null) {
                val categoryEffects = model.category_effects
                if (categoryEffects != null && !categoryEffects.isEmpty()) {
                    isCategoryEmpty = false
                }
            }
        } else {
            isCategoryEmpty = false
        }
        getStickerContext().updateCategoryEmptyFlag(isCategoryEmpty.toString())
    }

    private fun bindGestureController(layout: FrameLayout?) {
        val gestureFactory = getDiContainer().getOrNull(null, StickerGestureFactory::class.java)
        if (gestureFactory != null) {
            val gesture = gestureFactory.create(featureController.viewFunction.view, cameraApi.gestureSource(), layout)
            gesture.bind(this)
            addCallback(GestureCallback(gesture))
            gestureController = GestureController(this, getStickerContext(), gesture, AwS585S0100000_20_I1(this, 1))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchPendingStickers() {
        val callbacks = stickerCallbacks
        for (item in callbacks.pendingItems as ArrayList<PanelItem>) {
            val host: PanelItemHost? = callbacks.panelSource
            host?.addItem(item)
        }
    }

    private fun applyGameDuetSticker() {
        val gameDuetResource = getCameraComponentModel().gameDuetResource
        if (gameDuetResource != null) {
            val gameSticker = gameDuetResource.gameSticker
            if (gameSticker != null && !StickerSelection.isSelected(gameSticker)) {
                StickerApplier.applyGameSticker(this, gameDuetResource.gameSticker)
            }
        }
    }

    private fun isStickerDisabled(): Boolean {
        if (initMode < 0) {
            return lazyFlagHolder!!.value as Boolean
        }
        var disabled = stickerDisabled
        if (disabled == null) {
            disabled = StickerRecoverSettings.disabled
            stickerDisabled = disabled
        }
        return disabled
    }

    private fun postAutoCaptureMode() {
        if (TimeSpeedCapture.isEnabled()) {
            cameraApi.recorder().runTask(TimeSpeedExitTask())
            return
        }
        cameraApi.recorder().runTask(DefaultExitTask())
    }

    // Selects the effect in the sticker context
    private fun applyEffectAsSticker(effect: Effect?) {
        if (effect != null) {
            getStickerContext().selectSticker(StickerSelectRequest(effect, true, null, 4), null)
        }
    }

    private fun isPreviewEnabled(): Boolean {
        return stickerConfig.previewEnabled
    }

    @Suppress("UNCHECKED_CAST")
    fun addPanelEntry(entry: PanelEntry) {
        (stickerCallbacks.panelEntries as ArrayList<PanelEntry>).add(entry)
    }

    open fun getStickerRefreshEvent(): SettableLiveEvent<Boolean> {
        return stickerRefreshEvent
    }

    override fun bindStickerViews(host: PanelHost?, layout: FrameLayout?, options: PanelAttachOptions?) {
        attachStickerViewsWithFlag(layout, host, options)
        configureStickerRepository(getStickerContext())
        onPanelBound(getStickerContext(), getStickerPanelState())
        bindCallbacks()
        applyGameDuetSticker()
    }

    open fun configureStickerRepository(stickerContext: StickerContext) {
        val filterEditor = stickerContext.getStickerRepository().effectFilters().edit()
        if (cameraApi.cameraComponentModel().isRetakeMode) {
            filterEditor.add(RetakeEffectFilter)
        }
        filterEditor.add(DefaultEffectFilter)
        applyStickerSettings(filterEditor)
        filterEditor.commit()
    }

    override fun bindCallbacks() {
        stickerCallbacks.bindCallbacks()
    }

    override fun getEffectEventSource(): EffectEventSource {
        return effectSelectionHolder
    }

    override fun getSafeHandler(): SafeHandler {
        return stickerCallbacks.safeHandler
    }

    fun getActivityHost(): ActivityHost {
        return activityHost
    }

    fun getCurrentStickerOperation(): StickerOperation? {
        return currentStickerOperation
    }

    open fun getStickerResetEvent(): SettableLiveEvent<Unit> {
        return stickerResetEvent
    }

    override fun getStickerStateLive(): LiveEvent<StickerStateEvent> {
        return stickerStateEvent
    }

    override fun addCallback(callback: StickerCallback) {
        stickerCallbacks.addCallback(callback, false)
    }

    open fun applyEffectFilter(refresh: Boolean) {
        if (getFeatureFlags().customCategoriesEnabled) {
            getStickerContext().getStickerRepository().categoryProcessors()
                .submit(
                    CustomCategoryRequest(
                        CategoryFilterParams(
                            lazy(AwS523S0100000_20_I1(this, 49)),
                            getFeatureFlags().enableHidden,
                            lazy(AwS523S0100000_20_I1(this, 50)),
                            getCategoryState()
                        ),
                        HostUtils.ownerOf(activityHost),
                        refresh
                    )
                )
            val operation = createStickerOperation()
            if (operation != null) {
                addCallback(operation)
            }
        }
    }

    override fun onEffectSelected(effect: Effect?) {
        loadStickerCategories()
        getStickerContext().getStickerRepository().effectFilters().edit().commit()
        currentEffectData.value = effect
    }

    override fun handleRecoverEvent(event: StickerRecoverEvent): Boolean {
        if (isStickerDisabled()) {
            return false
        }
        if (event.source != StickerSelectSource.MANUAL_SET) {
            return false
        }
        val extras = event.extras
        if (extras != null && extras.getBoolean("share_from_green_screen_kit")) {
            return false
        }
        getStickerContext().onManualSelect()
        val interceptor = stickerConfig.interceptRecover
        if (interceptor != null && interceptor.invoke()) {
            return false
        }
        return EffectChecks.isRecoverable(event.effect)
    }

    open fun getStickerEnabledEvent(): SettableLiveEvent<Boolean> {
        return stickerEnabledEvent
    }

    fun scheduleStickerCheck() {
        if (!EffectChecks.isAutoOpenSticker(getStickerContext().currentSticker()) && stickerConfig.autoOpenCheck.invoke()) {
            return
        }
        getSafeHandler().post(PresenterRunnable(this, 9))
    }

    override fun setSessionActive(active: Boolean) {
        onSessionActiveChanged(active)
    }

    override fun getCategoryState(): PanelCategoryState {
        return panelCallbackState
    }

    override fun getEffectPipeline(): EventStream<Pair<Effect?, StickerMessage>> {
        return HiddenEventStream(pipelineSubject)
    }

    override fun setStickerLoaded(loaded: Boolean) {
        stickerLoadEvent.setEvent(loaded)
    }

    fun autoOpenPanel() {
        getStickerContext().markAutoOpen()
        if (recordControlApi.isRecording().currentValue() == false) {
            togglePanel(true, "auto_open")
        }
    }

    override fun getMessageStateLive(): LiveEvent<Boolean> {
        return stickerLoadEvent
    }

    override fun getAiMeStyleInfo(): AiMeStyleInfo? {
        return provideAiMeStyleInfo()
    }

    abstract fun provideAiMeStyleInfo(): AiMeStyleInfo?

    open fun onStickerListChanged(effects: List<Effect>?) {}

    override fun attachStickerViewsAndBind(host: PanelHost?, layout: FrameLayout?) {
        attachStickerViews(layout, host)
        dispatchPendingStickers()
        configureStickerRepository(getStickerContext())
        onPanelBound(getStickerContext(), getStickerPanelState())
        bindCallbacks()
        applyGameDuetSticker()
        stickerResetEvent.setEvent(null)
    }

    fun getCurrentEffect(): Effect? {
        return getStickerContext().appliedEffect()
    }

    override fun observeCameraEvent() {
        cameraApi.cameraEvent().observe(this, PresenterObserver(this, 21))
    }

    override fun getCurrentFaceSticker(): FaceStickerBean? {
        return getFaceSticker()
    }

    override fun getStickerResetLive(): LiveEvent<Unit> {
        return stickerResetEvent
    }

    fun getFeatureController(): RecorderComponent {
        return featureController
    }

    open fun getStickerLoadEvent(): SettableLiveEvent<Boolean> {
        return stickerLoadEvent
    }

    open fun createStickerOperation(): StickerOperation? {
        val operation = StickerOperation(
            activityHost,
            this,
            getDiContainer().get(StickerOperationMonitor::class.java, null),
            getStickerContext(),
            envConfig,
            getDiContainer().get(StickerOperationLogger::class.java, null),
            AwS585S0100000_20_I1(this, 2),
            null,
            AwS523S0100000_20_I1(this, 54),
            128
        )
        currentStickerOperation = operation
        return operation
    }

    override fun onEffectListUpdated(list: List<Effect>, skipApply: Boolean) {
        if (ignoreListUpdates) {
            return
        }
        val effect: Effect? = CommonHelpers.firstOrNull(list)
        if (effect != null) {
            effectSelectionHolder.firstEffect.setEvent(effect)
            if (!isAutoPanelDisabled()) {
                applyEffectAsSticker(effect)
            }
        }
        if (isPreviewEnabled() && getStickerContext().currentSticker() == null) {
            effectSelectionHolder.defaultSelection.setEvent(StickerBeans.fromEffects(list))
        }
        ignoreListUpdates = skipApply
    }

    override fun onHostPause() {
    }

    open fun getStickerSelectionFlag(): SettableLiveEvent<Boolean> {
        return stickerVisibilityEvent
    }

    override fun getPreviewEffectFlowEvent(): LiveData<Effect?> {
        return currentEffectData
    }

    override fun onSessionActiveChanged(active: Boolean) {
        sessionActive = active
    }

    fun refreshSenorPresenter(isPhotoMode: Boolean) {
        mainHandler.bind(createSenorPresenter(isPhotoMode), true)
    }

    open fun applyStickerSettings(filters: EffectFilterRegistry) {}

    open fun getMessageListener(): MessageCenter.Listener {
        return messageListener
    }

    override fun togglePanel(show: Boolean, method: String) {
        envConfig.panelOpenTimer().start()
        sessionStartEvent.setEvent(show)
        if (show) {
            updateStickerEmptyState()
            val isReady = recordControlApi.readyState().currentValue() == true
            if (method.isEmpty()) {
                envConfig.logPanelOpen("click_entrance", isReady)
            } else {
                envConfig.logPanelOpen(method, isReady)
            }
        } else {
            getStickerContext().updatePendingCategory("")
            getStickerContext().updateCategoryEmptyFlag("")
        }
    }

    fun addStickerCallbackWithFlag(callback: StickerCallback, removeWhenDetach: Boolean) {
        stickerCallbacks.addCallback(callback, removeWhenDetach)
    }

    fun getStickerCallbacks(): StickerCallbackRegistry {
        return stickerCallbacks
    }

    fun getCameraComponentModel(): CameraComponentModel {
        return cameraApi.cameraComponentModel()
    }

    override fun notifyMessageListeners(operationType: Int, indicatorType: Int, effectId: Int, extra: String?) {
        for (listener in stickerCallbacks.messageListeners) {
            listener.onMessageReceived(operationType, indicatorType, effectId, extra)
        }
    }

    override fun getEffectSelectedLive(): LiveEvent<Effect> {
        return effectSelectedEvent
    }

    fun getEnvConfig(): StickerMonitor {
        return envConfig
    }

    open fun createSenorPresenter(isPhotoMode: Boolean): SenorPresenter {
        val config = stickerConfig
        return DefaultSenorPresenter(
            activityHost, this, isPhotoMode, senorState, false, mainHandler.handler,
            config.senorConfig, config.senorEnabled, 16
        )
    }

    fun getCameraController(): CameraController {
        return featureController.getCameraController()
    }

    override fun getStickerVisibilityLive(): LiveEvent<Boolean> {
        return stickerPanelVisibleEvent
    }

    override fun getStickerPanelState(): StickerPanelController {
        if (initMode < 0) {
            return lazyPanelState!!.value as StickerPanelController
        }
        var panelState = defaultPageParams
        if (panelState == null) {
            panelState = DefaultStickerPanelController(getStickerContext(), null, false, 62)
            defaultPageParams = panelState
        }
        return panelState
    }

    override fun getStickerContext(): StickerContext {
        if (initMode < 0) {
            return lazyStickerContext!!.value as StickerContext
        }
        var context = stickerContext
        if (context == null) {
            val factory = (getStickerConfig().stickerContextFactory?.invoke() as StickerContextFactory?)
                ?: DefaultStickerContextFactory(getActivityHost(), getFeatureFlags(), DefaultStickerSource, effectPlatform, null, this, 48)
            context = factory.create()
            stickerContext = context
        }
        return context
    }

    fun getMediaController(): MediaController {
        return featureController.getMediaController()
    }

    open fun getStickerSelectionEvent(): SettableLiveEvent<StickerPanelEvent> {
        return stickerSelectionEvent
    }

    open fun onDurationChanged(duration: Long) {}

    fun getGestureController(): GestureController? {
        return gestureController
    }

    override fun setStickerEnabled(enabled: Boolean) {
        stickerEnabledEvent.postEvent(enabled)
    }

    open fun attachStickerViews(layout: FrameLayout?, host: PanelHost?) {
        addCallback(defaultStickerCallback)
        bindGestureController(layout)
    }

    open fun getBubbleTexts(effect: Effect?): List<String>? {
        return null
    }

    fun setCurrentStickerOperation(operation: StickerOperation?) {
        currentStickerOperation = operation
    }

    fun getStickerConfig(): StickerConfig {
        return stickerConfig
    }

    override fun findCallback(predicate: (StickerCallback) -> Boolean): StickerCallback? {
        return stickerCallbacks.findCallback(predicate)
    }

    fun getFeatureFlags(): StickerFeatureFlags {
        return stickerConfig.featureFlags
    }

    open fun getSessionStartEvent(): SettableLiveEvent<Boolean> {
        return sessionStartEvent
    }

    open fun updateTimeSpeedBubbles() {
        val durationIndex = cameraApi.cameraComponentModel().timeSpeedModels.size - 1
        val effect = getStickerContext().selectionState().currentEffectLive().value as Effect?
        if (!EffectChecks.isTimeSpeedSticker(effect)) {
            return
        }
        recordControlApi.setRecordEnabled(false)
        val shouldUpdateLabels = BooleanHolder()
        if (!BubbleTextSwitch.disabled.value) {
            val bubbles = getBubbleTexts(effect)?.filter { !it.isNullOrEmpty() } ?: emptyList()
            if (bubbles.isNotEmpty() && durationIndex in 0 until cameraApi.cameraComponentModel().timeSpeedModels.size) {
                cameraApi.cameraComponentModel().timeSpeedModels[durationIndex].apply {
                    setBubbleText(ArrayList(bubbles))
                    setARText(if (EffectChecks.isArSticker(effect)) ArrayList(bubbles) else null)
                    shouldUpdateLabels.element = true
                }
            }
        }
        cameraApi.recorder().runTask(
            BubbleUpdateTask(
                BubbleUpdateAction(this, durationIndex, effect, shouldUpdateLabels),
                recordControlApi,
                getSafeHandler()
            )
        )
    }

    open fun attachStickerViewsWithFlag(layout: FrameLayout?, host: PanelHost?, options: PanelAttachOptions?) {
        addCallback(defaultStickerCallback)
        bindGestureController(layout)
    }

    fun setGestureController(controller: GestureController?) {
        gestureController = controller
    }

    fun getCameraApi(): CameraApi {
        return cameraApi
    }

    final override fun getDiContainer(): DiContainer {
        return diContainer
    }

    final override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun removeCallbacksIf(predicate: (StickerCallback) -> Boolean) {
        val registry = stickerCallbacks
        val iterator = registry.callbacks.iterator()
        while (iterator.hasNext()) {
            if (predicate(iterator.next())) {
                iterator.remove()
            }
        }
        val holderIterator = registry.callbackHolder().callbacks.iterator()
        while (holderIterator.hasNext()) {
            if (predicate(holderIterator.next())) {
                holderIterator.remove()
            }
        }
    }

    open fun isAutoPanelDisabled(): Boolean {
        return false
    }

    fun getRecordingFlag(): ObservableState<Boolean> {
        return recordingFlag
    }

    open fun getStickerStateEvent(): SettableLiveEvent<StickerStateEvent> {
        return stickerStateEvent
    }

    override fun bindPanelSource(panel: StickerPanel) {
        attachPanel(panel)
        dispatchPendingStickers()
        panel.paramsLive().observe(getLifecycleOwner(), PresenterObserver(this, 20))
        stickerResetEvent.setEvent(null)
    }

    open fun buildStickerPanelParams(): StickerPanelParams {
        val bean = getCurrentFaceSticker()
        var stickerTexts: ArrayList<Any?>? = null
        if (bean != null) {
            val effect = getStickerContext().currentSticker()
            bean.setResourceID(effect?.resourceId)
        }
        // Green screen, background video and customized stickers
        var isBackgroundSticker = false
        if (bean != null) {
            isBackgroundSticker = EffectChecks.hasTag(bean, "GreenScreen") || EffectChecks.hasTag(bean, "BackgroundVideo")
            if (!isBackgroundSticker && bean != FaceStickerBean.NONE) {
                val extra = StickerExtraParser.parseExtra(bean)
                isBackgroundSticker = extra != null && extra.optBoolean("BackgroundVideo", false)
            }
            if (!isBackgroundSticker && !TextUtils.isEmpty(bean.sdkExtra) && bean.sdkExtra.contains("pl")
                && bean.sdkExtra.contains("alg")
            ) {
                try {
                    val sdkExtra = bean.sdkExtra
                    isBackgroundSticker = JSONObject(sdkExtra).has("pl")
                } catch (e: Exception) {
                }
            }
            if (!isBackgroundSticker) {
                if (StickerExtraParser.getBoolean(bean, "half_customized", false) || EffectChecks.hasTag(bean, "diy_prop_video")) {
                    isBackgroundSticker = true
                } else if (bean != FaceStickerBean.NONE) {
                    val extra = StickerExtraParser.parseExtra(bean)
                    isBackgroundSticker = extra != null && extra.optBoolean("diy_prop_video", false)
                }
            }
        }
        var isModeSticker = false
        if (bean != null) {
            isModeSticker = EffectChecks.matchesVideoMode(getStickerContext().currentSticker())
                    || EffectChecks.matchesPhotoMode(getStickerContext().currentSticker())
        }
        val apiComponent = getApiComponent() as StickerApiComponent
        val predicate = AFwS185S0000000_20_I1.`get$arr$`(21)
        val textCallback = apiComponent.findCallback(predicate) as? PanelTextCallback
        if (textCallback != null) {
            val texts = textCallback.texts
            if (texts != null && !texts.isEmpty()) {
                val currentTextCallback = (getApiComponent() as StickerApiComponent).findCallback(predicate) as? PanelTextCallback
                stickerTexts = ArrayList(currentTextCallback?.texts ?: emptyList())
            }
        }
        val info = getAiMeStyleInfo()
        return StickerPanelParams(bean, info, stickerTexts, isBackgroundSticker, isModeSticker)
    }

    open fun onPanelBound(stickerContext: StickerContext, panelState: StickerPanelController) {}

    fun dispatchStickerMessage(operationType: Int, indicatorType: Int, effectId: Int, extra: String?) {
        notifyMessageListeners(operationType, indicatorType, effectId, extra)
        pipelineSubject.onNext(Pair(getCurrentEffect(), StickerMessage(operationType, indicatorType, effectId, extra)))
    }

    override fun getStickerEnabledLive(): LiveEvent<Boolean> {
        return stickerEnabledEvent
    }

    override fun onDetachPanel() {
        getEffectController().removeMessageListener(messageListener)
    }

    fun getSubscriptionCollection(): DisposableBag {
        return subscriptionCollection
    }

    fun getSenorState(): SenorCameraState {
        return senorState
    }

    override fun removeCallback(callback: StickerCallback) {
        stickerCallbacks.let { callbacks ->
            if (!callbacks.callbacks.remove(callback)) {
                callbacks.callbackHolder().callbacks.remove(callback)
            }
        }
    }

    override fun getStickerStateLiveEvent(): LiveEvent<StickerPanelEvent> {
        return stickerSelectionEvent
    }

    open fun selectEffectSticker(effect: Effect?) {
        applyEffectAsSticker(effect)
    }

    override fun loadStickerCategories() {
        val stickerRepository = getStickerContext().getStickerRepository()
        val categoryRepository = stickerRepository.categoryRepository()
        val data = categoryRepository.fetchPanel(null, true, true, getStickerContext().panelConfig().requestParams)
        data.observe(getLifecycleOwner(), CategoryListObserver(categoryRepository, this, stickerRepository, 0))
    }

    override fun setStickerVisibility(visible: Boolean) {
        stickerVisibilityEvent.setEvent(visible)
    }

    override fun onCreate() {
        super.onCreate()
        getStickerContext()
        recordingFlag.observe(getLifecycleOwner(), PresenterObserver(this, 22))
        addCustomCategories()
        if (ChangeImagePickerUIExperiment.isEnabled()) {
            getStickerContext().imagePickerState().observe(this, PresenterLiveObserver(this, 5))
        }
        if (getDiContainer().contains(RecordControlApi::class.java)) {
            whenReadyOrThrowInternal(getDiContainer(), RecordControlApi::class.java, AwS554S0100000_20_I1(this, 51))
        }
        cameraApi.cameraUiEvent().observe(getLifecycleOwner(), PresenterObserver(this, 28))
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptionCollection.dispose()
        postAutoCaptureMode()
    }

    override fun onPause() {
        super.onPause()
        onHostPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        updatePlaybackListener(true)
    }

    override fun onStop() {
        super.onStop()
        updatePlaybackListener(false)
    }

    override fun attachPanel(panel: StickerPanel) {
        stickerCallbacks.attachPanel(panel)
        panel.setListener(PresenterPanelListener(this))
    }

    fun getMainHandler(): SenorPresenterHolder {
        return mainHandler
    }

    override fun postEffectSelected(effect: Effect?) {
        if (HostUtils.currentThread() == Looper.getMainLooper().thread) {
            effectSelectedEvent.setEvent(effect)
        } else {
            effectSelectedEvent.postEvent(effect)
        }
    }

    override fun getSessionState(): StickerPanel? {
        return stickerCallbacks.panelSource
    }

    open fun getEffectSelectedEvent(): SettableLiveEvent<Effect> {
        return effectSelectedEvent
    }

    open fun addCustomCategories(refresh: Boolean = true) {
        applyEffectFilter(refresh)
    }

    open fun updatePlaybackListener(start: Boolean) {
        if (start) {
            messageListener.also(getEffectController()::addMessageListener)
        } else {
            messageListener.also(getEffectController()::removeMessageListener)
        }
    }

    open fun getCurrentEffectEnabledData(): MutableLiveData<Boolean> {
        return currentEffectEnabledData
    }

    override fun getEffectCallback(): StickerEffectCallback {
        return lazyRecordDisplay.value as StickerEffectCallback
    }

    override fun getPanelVisibility(): EventStream<PanelVisibilityEvent> {
        return stickerCallbacks.panelEvents
    }

    override fun isSessionActive(): Boolean {
        return sessionActive
    }

    fun getEffectController(): EffectController {
        return featureController.getEffectController()
    }

    open fun getEffectSelectionHolder(): EffectSelectionHolder {
        return effectSelectionHolder
    }

    override fun getSessionStartLive(): LiveEvent<Boolean> {
        return sessionStartEvent
    }

    override fun updateStrongBeatSticker(musicBeatEnabled: Boolean) {
        val currentEffect = getCurrentEffect()
        val musicPath = cameraApi.cameraComponentModel().mMusicPath
        if (currentEffect != null && currentEffect.tags != null && !TextUtils.isEmpty(musicPath)) {
            val tags = currentEffect.tags
            if (tags != null && tags.contains("strong_beat")) {
                val tag: String? = stickerConfig.strongBeatTagProvider?.invoke(musicPath)
                getEffectController().setBeatTag(tag ?: "")
                if (musicBeatEnabled) {
                    val gestureCallback = findCallback(AFwS185S0000000_20_I1.`get$arr$`(20)) as? GestureCallback
                    if (gestureCallback != null) {
                        gestureCallback.gestureView.applyBeatEffect(currentEffect)
                    }
                }
            }
        }
    }

    override fun getStickerTagsLive(): LiveEvent<Boolean> {
        return stickerRefreshEvent
    }

    open fun getFaceSticker(): FaceStickerBean? {
        return StickerBeans.toFaceSticker(getCurrentEffect())
    }

    override fun getMessageStickerFlow(): EventStream<StickerSelectEvent> {
        return stickerCallbacks.selectEvents
    }

    open fun getStickerVisibilityEvent(): SettableLiveEvent<Boolean> {
        return stickerPanelVisibleEvent
    }

    override fun getStickerSelectionFlagLive(): LiveEvent<Boolean> {
        return stickerVisibilityEvent
    }

    override fun getEffectEnabledLive(): LiveData<Boolean> {
        return currentEffectEnabledData
    }

    open fun observeStickerEffects(repository: StickerRepository, categoryRepository: CategoryRepository, categoryKey: String) {
        val data = categoryRepository.fetchCategory(categoryKey, null, true, false)
        data.observe(getLifecycleOwner(), CategoryEffectsObserver(categoryRepository, categoryKey, this, repository))
    }

    open fun getCurrentEffectData(): MutableLiveData<Effect?> {
        return currentEffectData
    }

    override fun clearEffectTag() {
        getEffectController().setBeatTag(null)
    }
}
