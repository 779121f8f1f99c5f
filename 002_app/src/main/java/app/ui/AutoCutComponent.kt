package app.ui

import Y.AObjectS233S0100000_20_I1
import Y.AObjectS234S0100000_21_I1
import Y.AObserverS208S0100000_20_I1
import androidx.fragment.app.FragmentActivity
import base.BaseComponent
import com.bytedance.als.LiveEvent
import com.bytedance.createx.editor.gesture.IGestureService
import com.ss.android.ugc.aweme.aicaption.AIMemeApiComponent
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autocut.AutoCutPreloadingApi
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutImagePreviewComponentApi
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutMediaListBridge
import com.ss.android.ugc.aweme.shortvideo.autocut.AutoCutProcessViewModel
import com.ss.android.ugc.aweme.shortvideo.autocut.EditAutoCutCancellationApi
import com.ss.android.ugc.aweme.shortvideo.autocut.data.EditAutoCutDataApi
import com.ss.android.ugc.aweme.shortvideo.autocut.operation.EditAutoCutOperationApi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.editcontrol.EditControlApi
import com.ss.android.ugc.aweme.shortvideo.subtitle.SilentAutoCaptionApiComponent
import com.ss.android.ugc.gamora.editor.EditSecondPageState
import com.ss.android.ugc.gamora.editor.IEditMusicController
import com.ss.android.ugc.gamora.editor.adapter.EditAdapterApi
import com.ss.android.ugc.gamora.editor.cutmusic.EditCutMusicApi
import com.ss.android.ugc.gamora.editor.gesture.EditGestureApi
import com.ss.android.ugc.gamora.editor.mixediting.ailive.MixEditingMaterialAiAliveApi
import com.ss.android.ugc.gamora.editor.music.EditMusicApi
import com.ss.android.ugc.gamora.editor.preview.TiktokEditPreviewApi
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerApi
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerEditPageApi
import com.ss.android.ugc.gamora.editor.toolbar.BaseEditToolbarApi
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarApi
import com.ss.android.ugc.gamora.editor.volume.EditVolumeV2Api
import com.ss.android.ugc.gamora.lyrics.ILyricStickerEffectDataLogicComponent
import com.ss.android.ugc.gamora.ugctemplate.EditUgcTemplateApi
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS186S0000000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class AutoCutComponent :
    BaseComponent<EditAutoCutView,
        AutoCutViewState,
        AutoCutUiState,
        AutoCutEffect>(),
    EditAutoCutView,
    AutoCutEditDelegate {

    companion object

    var autoCutScope: AutoCutScope? = null

    var photoModeStateHolder: PhotoModeState? = null

    var pageController: AutoCutPageController? = null

    var layoutEngine: LayoutEngine? = null

    var cachedEditPreviewApi: PanelController2? = null

    var cachedSceneHelper: AutoCutEditHelper? = null

    var pendingIndex: Int? = null

    var autoCutSession: AutoCutSession? = null

    var timeline: AutoCutTimeline? = null

    var templateRepository: TemplateRepository? = null

    var overlayEngine: LayoutEngine? = null

    var editPageController: EditPageController? = null

    var localState: AutoCutLocalState? = null

    var cacheData: AutoCutCacheData? = null

    var fallbackData: AutoCutFallbackData? = null

    var autoCutEnabled: Boolean = false

    var selecting: Boolean = false

    var fromTemplate: Boolean = false

    var autoCutRequest: AutoCutRequest? = null

    var fromDraft: Boolean = false

    var loading: Boolean = false

    var enterItemType: EditingItemType? = null

    var dismissing: Boolean = false

    var defaultSelected: Boolean = false

    var videoMode: Boolean = false

    var loadingDialog: CreativeLoadingDialog? = null

    var autoCutApplied: Boolean = false

    var previewReady: Boolean = false

    var sceneIndex: Int = SceneConstants.DEFAULT_INDEX

    val serviceContainer: ServiceContainer

    val session: EditorSession

    val embedded: Boolean

    var bottomBarHolder: LazyValue<*>? = null

    val cancelEvent: EventSubject<String>

    val refreshEvent: EventSubject<Unit>

    val dismissEvent: EventSubject<Unit>

    val confirmEvent: EventSubject<Unit>

    val closePageLiveEvent: LiveEvent<Unit>

    val resetEvent: EventSubject<Unit>

    val retryEvent: EventSubject<Unit>

    val progressSubject: EventSubject<Pair<Int, Int>>

    val enterEditingSubject: EventSubject<Pair<Boolean, Boolean>>

    val floatArrayCache: ConcurrentHashMap<String, FloatArray>

    val reportedKeys: MutableSet<String>

    val startTimeMs: AtomicLong

    val endTimeMs: AtomicLong

    val loadedKeys: MutableSet<String>

    val monitor: AutoCutMonitor

    val closeHolder: LazyValue<*>

    lateinit var editPreviewApiLazy: LazyValue<PanelController2>

    val videoChildPage: Boolean

    val photoMode: Boolean

    val fromAiChat: Boolean

    var mediaModels: List<AutoCutMediaModel>? = null

    val clipCache: LazyValue<*>

    val audioHolder: LazyValue<*>

    var shareModuleLazy: LazyValue<*>? = null

    val musicModuleLazy: LazyValue<*>

    val audioController: LazyValue<*>

    val presenterFactory: Function0<AutoCutUiState>

    val factory: Function0<AutoCutEffect>

    var paramsHolder: LazyValue<*>? = null

    val pageKey: String

    var cutsameHolder: LazyValue<*>? = null

    var materialHolder: LazyValue<*>? = null

    var coverController: LazyValue<*>? = null

    var exportHolder: LazyValue<*>? = null

    var chatHolder: LazyValue<*>? = null

    var baseToolbarHolder: LazyValue<*>? = null

    val operationApiDelegate: ApiDelegate

    internal val operationApi: EditAutoCutOperationApi
        get() = operationApiDelegate.getValue(this, AutoCutComponent::operationApi) as EditAutoCutOperationApi

    val dataApiDelegate: ApiDelegate

    internal val dataApi: EditAutoCutDataApi
        get() = dataApiDelegate.getValue(this, AutoCutComponent::dataApi) as EditAutoCutDataApi

    val editAdapterApiDelegate: ApiDelegate

    internal val editAdapterApi: EditAdapterApi
        get() = editAdapterApiDelegate.getValue(this, AutoCutComponent::editAdapterApi) as EditAdapterApi

    val editUgcTemplateApiDelegate: ApiDelegate

    internal val editUgcTemplateApi: EditUgcTemplateApi
        get() = editUgcTemplateApiDelegate.getValue(this, AutoCutComponent::editUgcTemplateApi) as EditUgcTemplateApi

    val autoCutMediaListBridgeDelegate: ApiDelegate

    private val autoCutMediaListBridge: AutoCutMediaListBridge
        get() = autoCutMediaListBridgeDelegate.getValue(this, AutoCutComponent::autoCutMediaListBridge) as AutoCutMediaListBridge

    val modelDelegate: ApiDelegate

    internal val model: VideoPublishEditModel
        get() = modelDelegate.getValue(this, AutoCutComponent::model) as VideoPublishEditModel

    val editPreviewApiDelegate: ApiDelegate

    internal val editPreviewApi: TiktokEditPreviewApi
        get() = editPreviewApiDelegate.getValue(this, AutoCutComponent::editPreviewApi) as TiktokEditPreviewApi

    val editStickApiDelegate: ApiDelegate

    internal val editStickApi: EditStickerApi
        get() = editStickApiDelegate.getValue(this, AutoCutComponent::editStickApi) as EditStickerApi

    val editLyricStickerApiDelegate: ApiDelegate

    internal val editLyricStickerApi: LyricStickerEditPageApi
        get() = editLyricStickerApiDelegate.getValue(this, AutoCutComponent::editLyricStickerApi) as LyricStickerEditPageApi

    val aiCaptionComponentApiDelegate: ApiDelegate

    internal val aiCaptionComponentApi: AIMemeApiComponent
        get() = aiCaptionComponentApiDelegate.getValue(this, AutoCutComponent::aiCaptionComponentApi) as AIMemeApiComponent

    val gestureApiDelegate: ApiDelegate

    internal val gestureApi: EditGestureApi
        get() = gestureApiDelegate.getValue(this, AutoCutComponent::gestureApi) as EditGestureApi

    val editControlApiDelegate: ApiDelegate

    internal val editControlApi: EditControlApi
        get() = editControlApiDelegate.getValue(this, AutoCutComponent::editControlApi) as EditControlApi

    val activityDelegate: ApiDelegate

    internal val activity: FragmentActivity
        get() = activityDelegate.getValue(this, AutoCutComponent::activity) as FragmentActivity

    val editCutMusicApiDelegate: ApiDelegate

    internal val editCutMusicApi: EditCutMusicApi
        get() = editCutMusicApiDelegate.getValue(this, AutoCutComponent::editCutMusicApi) as EditCutMusicApi

    val editAutoCutCancellationApiDelegate: ApiDelegate

    internal val editAutoCutCancellationApi: EditAutoCutCancellationApi
        get() = editAutoCutCancellationApiDelegate.getValue(this, AutoCutComponent::editAutoCutCancellationApi) as EditAutoCutCancellationApi

    val editCutToolbarApiDelegate: ApiDelegate

    internal val editCutToolbarApi: EditToolbarApi
        get() = editCutToolbarApiDelegate.getValue(this, AutoCutComponent::editCutToolbarApi) as EditToolbarApi

    val baseEditToolbarApiDelegate: ApiDelegate

    internal val baseEditToolbarApi: BaseEditToolbarApi
        get() = baseEditToolbarApiDelegate.getValue(this, AutoCutComponent::baseEditToolbarApi) as BaseEditToolbarApi

    val editVolumeV2ApiDelegate: ApiDelegate

    internal val editVolumeV2Api: EditVolumeV2Api
        get() = editVolumeV2ApiDelegate.getValue(this, AutoCutComponent::editVolumeV2Api) as EditVolumeV2Api

    val editSecondPageStateDelegate: ApiDelegate

    internal val editSecondPageState: EditSecondPageState
        get() = editSecondPageStateDelegate.getValue(this, AutoCutComponent::editSecondPageState) as EditSecondPageState

    val gestureServiceDelegate: ApiDelegate

    internal val gestureService: IGestureService
        get() = gestureServiceDelegate.getValue(this, AutoCutComponent::gestureService) as IGestureService

    val editMusicApiDelegate: ApiDelegate

    internal val editMusicApi: EditMusicApi
        get() = editMusicApiDelegate.getValue(this, AutoCutComponent::editMusicApi) as EditMusicApi

    val musicControllerDelegate: ApiDelegate

    internal val musicController: IEditMusicController?
        get() = musicControllerDelegate.getValue(this, AutoCutComponent::musicController) as IEditMusicController?

    val silentAutoCaptionApiDelegate: ApiDelegate

    internal val silentAutoCaptionApi: SilentAutoCaptionApiComponent
        get() = silentAutoCaptionApiDelegate.getValue(this, AutoCutComponent::silentAutoCaptionApi) as SilentAutoCaptionApiComponent

    val autoCutImagePreviewApiDelegate: ApiDelegate

    internal val autoCutImagePreviewApi: AutoCutImagePreviewComponentApi
        get() = autoCutImagePreviewApiDelegate.getValue(this, AutoCutComponent::autoCutImagePreviewApi) as AutoCutImagePreviewComponentApi

    val autoCutPreloadApiDelegate: ApiDelegate

    internal val autoCutPreloadApi: AutoCutPreloadingApi
        get() = autoCutPreloadApiDelegate.getValue(this, AutoCutComponent::autoCutPreloadApi) as AutoCutPreloadingApi

    val mixEditingMaterialAiAliveApiDelegate: ApiDelegate

    internal val mixEditingMaterialAiAliveApi: MixEditingMaterialAiAliveApi
        get() = mixEditingMaterialAiAliveApiDelegate.getValue(this, AutoCutComponent::mixEditingMaterialAiAliveApi) as MixEditingMaterialAiAliveApi

    val lyricBusinessApiDelegate: ApiDelegate

    internal val lyricBusinessApi: ILyricStickerEffectDataLogicComponent
        get() = lyricBusinessApiDelegate.getValue(this, AutoCutComponent::lyricBusinessApi) as ILyricStickerEffectDataLogicComponent

    private fun hasConversationId(): Boolean {
        return model.creativeModel.aiChatEditorConversationContext?.conversationId?.let {
            !it.isBlank()
        } ?: false
    }

    private fun isAutoCutFromSource(): Boolean {
        return model.creativeModel.autoCutModel.curIndexFromSource >= 0
    }

    // Without a scene index the lazily provided instance is used; otherwise the
    // container is queried and the result cached.
    private fun resolveEditPreviewApi(): PanelController2? {
        return if (sceneIndex >= 0) {
            cachedEditPreviewApi ?: getContainer().getOrNull(null, PanelController2::class.java).also {
                cachedEditPreviewApi = it
            }
        } else {
            editPreviewApiLazy.value
        }
    }

    private fun initObservers() {
        val helper = editHelper()
        val host = helper.host
        // The entry component is set up right away, or once the registry reports it ready
        if (LazyLoadConfig.from(host.serviceContainer).loadAllLazily) {
            host.serviceContainer.get(ComponentRegistry::class.java, null)
                .whenReady(AutoCutEntryApi::class.java, AwS186S0000000_21_I1(12))
        } else {
            val container = host.serviceContainer
            val model = host.model
            if (LazyLoadConfig.from(container).loadLazily) {
                container.get(ComponentRegistry::class.java, null)
                    .whenReady(AutoCutEntryApi::class.java, AwS186S0000000_21_I1(10))
            } else if (!ModelChecks.shouldDeferInit(model)) {
                container.get(AutoCutEntryApi::class.java, null).setup()
            } else {
                container.get(ComponentRegistry::class.java, null)
                    .whenReady(AutoCutEntryApi::class.java, AwS186S0000000_21_I1(11))
            }
        }
        host.getEditPageApi().pageStateEvent().observe(host, AObjectS233S0100000_20_I1(host, 548))
        val container = host.serviceContainer
        val model = host.model
        if (LazyLoadConfig.from(container).loadLazily) {
            container.get(ComponentRegistry::class.java, null)
                .whenReady(MusicPanelApi::class.java, AwS555S0100000_21_I1(host, 678))
        } else if (!ModelChecks.shouldDeferInit(model)) {
            container.getOrNull(null, MusicPanelApi::class.java)?.let { musicPanel ->
                musicPanel.musicSelectedEvent()?.LIZ(host, AObjectS234S0100000_21_I1(host, 33))
                musicPanel.musicClearedEvent()?.LIZ(host, AObjectS234S0100000_21_I1(host, 34))
            }
        } else {
            container.get(ComponentRegistry::class.java, null)
                .whenReady(MusicPanelApi::class.java, AwS555S0100000_21_I1(host, 680))
        }
        host.musicController?.musicChangedEvent()?.LIZ(host, AObjectS234S0100000_21_I1(host, 35))
        host.musicController?.musicCanceledEvent()?.LIZ(host, AObjectS234S0100000_21_I1(host, 36))
        helper.refresh()
        host.refreshState()
        if (AutoCutProcessSetting.isEnabled() || AutoCutPreprocessSetting.isEnabled()) {
            if (AutoCutHelperSetting.isEnabled()) {
                AutoCutHelper.observeProcess(host, AutoCutProcessObserver(host))
            } else {
                AutoCutViewModels.providerOf(host.getSceneOwner())
                    ?.get(AutoCutProcessViewModel::class.java)
                    ?.let { processViewModel ->
                        processViewModel.processState?.observe(host, AObserverS208S0100000_20_I1(host, 160))
                        processViewModel.processResult?.observe(host, AObserverS208S0100000_20_I1(host, 161))
                    }
            }
        }
    }

    private fun releaseAutoCut() {
        editHelper().refresh()
    }

    // Resets the preloader now if it is ready, otherwise once it becomes available
    private fun notifyEditEnter() {
        serviceContainer.get(ComponentRegistry::class.java, null).getIfReady(AutoCutPreloader::class.java)?.let { autoCutPreloader ->
            autoCutPreloader.resetCoordinatorState()
            return
        }
        serviceContainer.get(ComponentRegistry::class.java, null).whenReady(AutoCutPreloader::class.java, AwS555S0100000_21_I1(this, 266))
    }

    override fun onViewCreated() {
        updateOwnerRef(AFwS187S0000000_21_I1.`get$arr$`(232))
    }

    fun getDisplayState(): AutoCutUiState {
        return getUiState()
    }

    fun isVideoMode(): Boolean {
        return videoMode
    }

    override fun isSelecting(): Boolean {
        return selecting
    }

    fun getAutoCutResultMap(): Map<Pair<Int, AutoCutSource>, AutoCutCacheData>? {
        return serviceContainer.get(ComponentRegistry::class.java, null).getIfReady(AutoCutPreloader::class.java)?.resultMap()
    }

    fun getEnterEditingFlags(): EventSubject<Pair<Boolean, Boolean>> {
        return enterEditingSubject
    }

    fun isFromTemplate(): Boolean {
        return fromTemplate
    }

    override fun onCancel() {
        cancelEvent.emit(null)
    }

    override fun getPage(): String {
        return pageKey
    }

    fun onAutoCutFinished() {
        updateOwnerRef(AFwS187S0000000_21_I1.`get$arr$`(227))
    }

    override fun getClosePageEvent(): LiveEvent<Unit> {
        return closePageLiveEvent
    }

    fun getModel(): VideoPublishEditModel {
        return model
    }

    override fun getUiStateFactory(): Function0<AutoCutUiState> {
        return presenterFactory
    }

    // True when the item type changed since entering editing, or for a multi-image template entry
    fun isAutoCutEnabled(): Boolean {
        val host = photoModeState().host
        return host.enterItemType != host.model.creativeModel.photoModeEnterEditingStage.itemType ||
            host.model.creativeModel.photoModeEnterEditingStage.photoModeEntryMode == PhotoModeEntryMode.MULTI_IMAGE &&
            host.model.creativeModel.photoModeEnterEditingStage.itemType == EditingItemType.TEMPLATE
    }

    override fun isVideoChildPage(): Boolean {
        return videoChildPage
    }

    fun getProgressEvents(): EventSubject<Pair<Int, Int>> {
        return progressSubject
    }

    fun isEditingPhotoMode(): Boolean {
        return selecting
    }

    fun getEditorSession(): EditorSession {
        return session
    }

    override fun getAutoCutMediaList(): List<AutoCutMediaModel>? {
        return mediaModels
    }

    fun getAutoCutStatus(): AutoCutRequest? {
        return autoCutRequest
    }
}
