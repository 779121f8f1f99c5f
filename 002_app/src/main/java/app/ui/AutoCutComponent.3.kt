package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseStateComponent
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.IAutoCutService
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS186S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1
import kotlin.text.b0
import settings.PreviewSettings

class AutoCutComponent : BaseStateComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(), EditAutoCutView, AutoCutEditDelegate {

    @JvmField
    var cachedPageController: EditPageController? = null

    @JvmField
    var cachedContentHeight: Int? = null

    @JvmField
    var pageController: EditPageController? = null

    @JvmField
    var cachedTask: AutoCutCacheData? = null

    @JvmField
    var isEditingPhotoMode = false

    @JvmField
    var visibleFlag = false

    @JvmField
    var qutOpen = false

    @JvmField
    var hidden = false

    @JvmField
    var themesReady = false

    @JvmField
    var isLoading = false

    @JvmField
    var panelLayoutMode = PanelLayoutConfig.MODE

    @JvmField
    val serviceContainer: ServiceContainer

    @JvmField
    val componentContext: ComponentContext

    @JvmField
    val autoCutFlag: Boolean

    @JvmField
    val panelStateDelegate: PropertyDelegate

    lateinit var lazyPageController: LazyValue<*>

    @JvmField
    val previewControllerDelegate: PropertyDelegate

    @JvmField
    val textEvent: BooleanPairSubject<String>

    @JvmField
    val clearSelectionEvent: BooleanPairSubject<Unit>

    @JvmField
    val retryEvent: BooleanPairSubject<Unit>

    @JvmField
    val dismissEvent: BooleanPairSubject<Unit>

    @JvmField
    val refreshEvent: BooleanPairSubject<Unit>

    @JvmField
    val completeEvent: BooleanPairSubject<Unit>

    @JvmField
    val progressEvent: BooleanPairSubject<Pair<Int, Int>>

    @JvmField
    val stickerRefresherDelegate: PropertyDelegate

    @JvmField
    val gestureInteractorDelegate: PropertyDelegate

    @JvmField
    val configTranslatorDelegate: PropertyDelegate

    @JvmField
    val hostActivityDelegate: PropertyDelegate

    @JvmField
    val bottomBarControllerDelegate: PropertyDelegate

    @JvmField
    val editSecondPageDelegate: PropertyDelegate

    @JvmField
    val coverManagerDelegate: PropertyDelegate

    @JvmField
    val coverControllerDelegate: PropertyDelegate

    @JvmField
    val autoCutApiDelegate: PropertyDelegate

    @JvmField
    val transitionHelperDelegate: PropertyDelegate

    @JvmField
    val fallbackRequestCounter: AtomicLong

    @JvmField
    val selectedTextKeys: Set<String>

    @JvmField
    val mixPanelDelegate: PropertyDelegate

    @JvmField
    val playbackHostLazy: LazyValue<*>

    @JvmField
    val paddingTopLazy: LazyValue<*>

    @JvmField
    val bottomPanelHeightLazy: LazyValue<*>

    lateinit var contentHeightLazy: LazyValue<*>

    @JvmField
    val lazyDependency: LazyValue<*>

    lateinit var mutableLazyDependency: LazyValue<*>

    fun commitChatMediaOnDraftSave() {
        val component = getDraftSaveHelper().component
        val theme = AutoCutThemes.getCurrentTheme(component.getPublishEditModel().creativeModel.autoCutModel)
        if (theme != null && AutoCutEditPolicy.isChatTheme(theme, component.getPublishEditModel())) {
            val session = component.getPlayerBridge().getEditorSession()
            val sortedSlots = session?.let { NleModels.from(it.getEditor()) }?.getMainTrack()?.getSortedSlots()
            if (sortedSlots != null) {
                val list = ArrayList<AutoCutMediaModel>()
                for (slot in sortedSlots) {
                    val avFile = NLESegmentVideo.dynamicCast(slot.getMainSegment())?.getAVFile() ?: continue
                    val resourceFile = avFile.getResourceFile() ?: continue
                    if (!b0.LJJJJIZL(resourceFile)) {
                        list.add(
                            AutoCutMediaModel(
                                resourceFile, null, resourceFile, 0, 0,
                                avFile.getResourceType() == NLEResType.VIDEO,
                                0L, 0L, -1L, 1.0f, false, "", null
                            )
                        )
                    }
                }
                if (list.isNotEmpty()) {
                    component.getPublishEditModel().creativeModel.autoCutModel.oriMediaList = list
                    component.getPublishEditModel().creativeModel.autoCutModel.mediaList = ArrayList(list)
                    Logger.info(
                        LogTags.AUTO_CUT,
                        StringBuilderPool.release(
                            StringBuilderPool.obtain()
                                .append("EditAutoCutComponentV2 commitChatMediaOnDraftSave: updated oriMediaList/mediaList to ")
                                .append(list.size).append(" items from Chat NLE")
                        )
                    )
                }
            }
        }
    }

    fun getConfigTranslator(): ConfigTranslator? =
        configTranslatorDelegate.getValue(this, properties[10]) as ConfigTranslator?

    override fun getReadyEvent(): BooleanPairSubject<Unit> = completeEvent

    fun isProcessing(): Boolean = getSession()?.isProcessing() ?: false

    override fun getPreviewPaddingTop(): Int = getPreviewHelper().component.getPaddingTop()

    fun getMixPanel(): AiLiveMixPanel? =
        mixPanelDelegate.getValue(this, properties[26]) as AiLiveMixPanel?

    fun getProcessResult(): ProcessResult? = getSession()?.getProcessResult()

    fun getAutoCutApi(): AutoCutApi? =
        autoCutApiDelegate.getValue(this, properties[24]) as AutoCutApi?

    override fun getProgressEvent(): LiveEvent<Pair<Int, Int>> = progressEvent

    fun getSelectedKeys(): Set<String> = selectedTextKeys

    override fun getTextEvent(): BooleanPairSubject<String> = textEvent

    fun getUiState(): AutoCutUiState = getCurrentState()

    fun getCoverManager(): CoverManager? =
        coverManagerDelegate.getValue(this, properties[19]) as CoverManager?

    override fun getBottomPanelHeight(): Int = (bottomPanelHeightLazy.value as Number).toInt()

    fun getPageController(): EditPageController? {
        // A negative layout mode reads the controller from the lazy value
        if (panelLayoutMode < 0) {
            return lazyPageController.value as EditPageController?
        }
        var controller = cachedPageController
        if (controller == null) {
            controller = getParentContainer()?.findService(null, EditPageController::class.java)
            cachedPageController = controller
        }
        return controller
    }

    fun getEditState(): AutoCutCacheData? = getSession()?.getEditState()

    fun getEditSecondPage(): EditSecondPageState? =
        editSecondPageDelegate.getValue(this, properties[18]) as EditSecondPageState?

    fun areThemesReady(): Boolean = themesReady

    fun getCoverController(): CoverActionHost? =
        coverControllerDelegate.getValue(this, properties[22]) as CoverActionHost?

    fun getPublishTitle(): String? = getSession()?.getPublishTitle()

    override fun getClearSelectionEvent(): LiveEvent<Unit> = clearSelectionEvent

    fun getTransitionHelper(): LyricPanelApi? =
        transitionHelperDelegate.getValue(this, properties[25]) as LyricPanelApi?

    fun getPlaybackHost(): PlaybackHost? = playbackHostLazy.value as PlaybackHost?

    override fun onCreate() {
        val tracing = MethodIDManager.begin(202410)
        super.onCreate()
        AutoCutHelper.init(AutoCutAppContext.get())
        if (AutoCutEditPolicy.shouldRequestAutoCut(getPublishEditModel()) &&
            !CreativeModelChecker.isExcluded(getPublishEditModel().creativeModel)
        ) {
            val mediaList = AutoCutEditPolicy.buildMediaList(getHostActivity(), getPublishEditModel(), serviceContainer, true)
            if (!mediaList.isNullOrEmpty()) {
                val requestService = serviceContainer.findService(null, AutoCutRequestService::class.java)
                if (requestService != null) {
                    val theme = AutoCutThemes.getSelectedTheme(getPublishEditModel().creativeModel.autoCutModel)
                    val musicId = getMusicId()
                    val isCommerceMode = pluggableSpi(ICommerceMediaService::class.java)?.isCommerceMode() ?: false
                    val creativeInfo = getPublishEditModel().creativeInfo
                    val shootWay = getPublishEditModel().mShootWay
                    requestService.requestAutoCut(
                        mediaList,
                        theme,
                        musicId,
                        15,
                        isCommerceMode,
                        creativeInfo,
                        AutoCutClickFrom.of(getPublishEditModel().creativeModel.autoCutModel.clickFrom),
                        shootWay,
                        AutoCutEditPolicy.getEnterFrom(getPublishEditModel()),
                        null,
                        AwS585S0100000_20_I1(this, 37)
                    )
                }
            }
        }
        if (autoCutFlag) {
            getBottomBarController()?.setVisible(false)
        }
        initObservers()
        if (!ModelChecks.isChatMode(getPublishEditModel()) && !SceneFlags.of(serviceContainer).enabled) {
            pageController = serviceContainer.findService(null, EditPageController::class.java)
        }
        if (SceneFlags.of(serviceContainer).enabled) {
            serviceContainer.getService(ComponentBus::class.java, null)
                .withComponent(SnapshotResult::class.java, AwS554S0100000_20_I1(this, 113))
        }
        if (tracing) {
            MethodIDManager.end()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AutoCutProtocolFlags.isEnabled()) {
            synchronized(AutoCutHelper.lock) {
                AutoCutHelper.preloadRequest = null
                AutoCutHelper.preloadResult = null
                AutoCutHelper.preloadListener = null
            }
        }
        ServiceLocator.get().getPublishService().clearAutoCutState()
    }

    override fun onResume() {
        super.onResume()
        if (!AutoCutProtocolFlags.isEnabled() && AutoCutViewModelFlags.isEnabled()) {
            // Placeholder themes are replaced once the process ViewModel holds only real ones
            if (getThemeList().any { it.getSource() == AutoCutSource.PLACE_HOLDER }) {
                val latestThemes = AutoCutViewModelProvider.of(getHostActivity())
                    ?.get(AutoCutProcessViewModel::class.java)?.themeListData?.value
                if (latestThemes != null &&
                    latestThemes.none { it.getSource() == AutoCutSource.PLACE_HOLDER }
                ) {
                    Logger.debug(
                        LogTags.AUTO_CUT,
                        "EditAutoCutComponentV2#onResume: refreshing from ViewModel, size=" + latestThemes.size
                    )
                    applyThemes(latestThemes)
                }
            }
        }
        val component = getPreviewHelper().component
        if (component.isEditingPhotoMode && component.visibleFlag) {
            if (component.isVideoChildPage()) {
                val playerController = component.getPlayerBridge()
                val bgColor = component.getBgColor()
                val paddingTop = component.getPaddingTop()
                val bottomPanelHeight = component.getBottomPanelHeight()
                val contentHeight = component.getContentHeight()
                PreviewSettings.INSTANCE.load()
                val params = PreviewParamsFactory.create(bgColor, paddingTop, bottomPanelHeight, contentHeight, false, false, 1984)
                params.startPosition = 0L
                params.animated = true
                params.reuseMusic = ReuseMusicGate.isEnabled(component.getPublishEditModel())
                playerController.applyPreviewParams(params)
            }
            component.getPlayerBridge().getPreviewState().value = PreviewStates.defaultState()
            component.setHideFlag(false)
            component.setClipStart(System.currentTimeMillis())
        }
        component.visibleFlag = false
    }

    fun getTitleMap(): Map<Pair<Int, AutoCutSource>, List<AutoCutTitle>>? =
        serviceContainer.getService(ComponentBus::class.java, null)
            .findComponent(AutoCutSession::class.java)?.getTitleMap()

    fun refreshPlaceholder() {
        isLoading = false
        serviceContainer.findService(null, AiSessionState::class.java)?.setFromSource(isAutoCutFromSource())
    }

    override fun getPreviewContentHeight(): Int = getPreviewHelper().component.getContentHeight()

    fun getTemplateId(): String? = getSession()?.getTemplateId()

    fun getAudioPlayer(): AudioPlayer? =
        serviceContainer.findService(null, AudioPlayer::class.java) ?: DefaultAudioPlayers.create(componentContext)

    override fun getRetryEvent(): BooleanPairSubject<Unit> = retryEvent

    fun getStartTime(): Long = getSession()?.getStartTime() ?: -1L

    override fun getSelectedThemeId(): String? {
        val themeIndex = (getCurrentState().recommendState.selectedIndex as Number).toInt()
        if (themeIndex < 0) return null
        return getThemeList().getOrNull(themeIndex)?.uuid
    }

    fun getBottomBarController(): BottomBarController? =
        bottomBarControllerDelegate.getValue(this, properties[16]) as BottomBarController?

    override fun clearSelection() {
        clearSelectionEvent.call(Unit)
    }

    fun getPanelState(): AutoCutPanelState? =
        panelStateDelegate.getValue(this, properties[0]) as AutoCutPanelState?

    fun getLastPosition(): Long = getSession()?.getLastPosition() ?: -1L

    override fun show() {
        val component = getPreviewHelper().component
        component.hidden = false
        component.setVisibilityBridge()
        component.isEditingPhotoMode = true
        (component.getShowEvent() as BooleanPairSubject<Unit>).call(Unit)
        component.getAudioPlayer()?.attach(component.getPlaybackHost())
        component.setEnabledFlag(false)
        component.setCoordinatorCallback(AFwS185S0000000_20_I1.`get$arr$`(406))
        component.setCoordinatorCallback(AwS555S0100000_21_I1(component, 675))
        if (component.isVideoChildPage()) {
            if (SceneFlags.of(component.serviceContainer).enabled) {
                component.serviceContainer.getService(ComponentBus::class.java, null)
                    .withComponent(ConfigTranslator::class.java, AwS186S0000000_21_I1(8))
            } else {
                component.getConfigTranslator()?.setEnabled(false)
            }
            val bgColor = component.getBgColor()
            val paddingTop = component.getPaddingTop()
            val bottomPanelHeight = component.getBottomPanelHeight()
            val contentHeight = component.getContentHeight()
            PreviewSettings.INSTANCE.load()
            val params = PreviewParamsFactory.create(bgColor, paddingTop, bottomPanelHeight, contentHeight, false, false, 1984)
            params.animated = true
            params.reuseMusic = ReuseMusicGate.isEnabled(component.getPublishEditModel())
            params.showLoading = false
            params.onComplete = AwS524S0100000_21_I1(component, 1410)
            component.getPlayerBridge().applyPreviewParams(params)
        } else if (AutoCutModeChecker.isAutoCutMode(component.getPublishEditModel())) {
            component.getStateHolder()?.setActive(true)
        }
        component.getEditSecondPage()?.update(AFwS187S0000000_21_I1.`get$arr$`(551))
        component.setGestureEnabled(true)
        component.getAutoCutApi()?.onPanelShown()
        pluggableSpi(IAutoCutService::class.java)?.recordShowTime(System.currentTimeMillis())
    }

    fun getHostActivity(): HostActivity? =
        hostActivityDelegate.getValue(this, properties[12]) as HostActivity?

    fun getCreativeProject(): AutoCutJob? = getSession()?.getCreativeProject()

    fun isQutOpen(): Boolean = qutOpen

    fun getGestureInteractor(): GestureInteractor? =
        gestureInteractorDelegate.getValue(this, properties[9]) as GestureInteractor?

    fun getRecommendState(): AutoCutSelectionDelegate? {
        val state = getPanelState()
        return if (state is AutoCutSelectionDelegate) state else null
    }

    fun getPreviewController(): EditAdapterApi? =
        previewControllerDelegate.getValue(this, properties[2]) as EditAdapterApi?

    override fun getDismissEvent(): LiveEvent<Unit> = dismissEvent

    fun getTotalDuration(): Long = getSession()?.getTotalDuration() ?: -1L

    fun launchLoad() {
        if (isLoading) return
        isLoading = true
        val aiSession = serviceContainer.findService(null, AiSessionState::class.java)
        val hasConversation = hasConversationId()
        CoroutineBuilders.launch(lifecycleScope, null, null, LaunchLoadBlock(this, aiSession, hasConversation, null), 3)
    }

    override fun getContentHeight(): Int {
        // A negative layout mode reads the height from the lazy value
        if (panelLayoutMode < 0) {
            return contentHeightLazy.value as Int
        }
        var height = cachedContentHeight
        if (height == null) {
            height = ScreenUtils.getFullScreenHeight(getHostActivity()) - getPaddingTop() - getBottomPanelHeight() -
                ScreenUtils.getNavigationBarHeight(getHostActivity())
            cachedContentHeight = height
        }
        return height
    }

    fun getCachedTask(): AutoCutCacheData? = cachedTask

    fun getStickerRefresher(): StickerRefresher? =
        stickerRefresherDelegate.getValue(this, properties[7]) as StickerRefresher?

    fun getThemeList(): List<AutoCutThemeData> = getSession()?.getThemes() ?: emptyList()

    fun getTemplateType(): Int = getSession()?.getTemplateType() ?: -1

    override fun getRefreshEvent(): LiveEvent<Unit> = refreshEvent

    override fun getPaddingTop(): Int = (paddingTopLazy.value as Number).toInt()

    fun getRequestCounter(): AtomicLong = getSession()?.getRequestCounter() ?: fallbackRequestCounter

    private fun withSession(function: (AutoCutSession) -> Unit) {
        applyToSession(function)
    }

    companion object {
        // Property references handed to the delegate getters
        @JvmField
        val properties: Array<PropertyRef<Any>>
    }
}
