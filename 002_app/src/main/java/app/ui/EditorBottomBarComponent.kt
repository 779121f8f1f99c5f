package app.ui

import lambdas.IndexedEventObserver
import lambdas.IndexedObserver
import lambdas.IndexedRunnable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelExtensions
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.android.editor.track.TrackShowType
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class EditorBottomBarComponent(
    private val componentContext: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent<EditorSessionApi, ComponentHost3, BottomBarStates, BottomBarTrigger>(componentContext),
    EditorSessionApi, DiContainerOwner {

    val epLoaderApi: EpLoaderApi? by DiProvider.inject(diContainer, EpLoaderApi::class.java, null)
    private val epStateApi: EpStateApi? by DiProvider.inject(diContainer, EpStateApi::class.java, null)
    private val epInitLegacyApi: EpInitLegacyApi? by DiProvider.inject(diContainer, EpInitLegacyApi::class.java, null)
    private val textStickerApi: TextStickerApi? by DiProvider.inject(diContainer, TextStickerApi::class.java, null)
    val trackApi: TimelineView2? by DiProvider.inject(diContainer, TimelineView2::class.java, null)
    private val editorProAIGCLogicApi: AigcPanelView? by DiProvider.inject(diContainer, AigcPanelView::class.java, null)
    private val editorProAIGCResultsPanelApi: AIGCResultsPanelApi? by DiProvider.inject(diContainer, AIGCResultsPanelApi::class.java, null)
    private val editorProStickerBottomBarApi: SelectedItemHolder? by DiProvider.inject(diContainer, SelectedItemHolder::class.java, null)
    val epPanelApi: BottomBarApi? by DiProvider.inject(diContainer, BottomBarApi::class.java, null)

    private val ganImagePage = GanImagePage(false)
    private val listeners = LinkedHashSet<BottomBarListener>()
    private var editorContext: EditorHost3? = null
    private var trackPanelData: PanelItemRules? = null
    private var trackItems: List<BottomItem>? = null
    private var dispatchHandler: PanelHandlerRegistryApi? = null
    private var trackPanelController: BottomBar? = null
    private var uiManager: PanelView? = null
    private var trackSelectHandler: TrackSelectHandler? = null
    private var itemStore: ItemStore2? = null
    private var componentHost: ComponentHost3? = null
    private var trackActionListener: TrackActionListener? = null
    private var trackNameListener: TrackNameListener? = null
    private val trackPositionTime = MutableLiveData<Long>()
    private val unitLiveData = MutableLiveData<Unit>()
    private val initState = FeatureFlags52.initMode
    private val lazyDispatchHandler: LazyValue<EditorHost3>? =
        if (initState < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 1093)) else null
    private var selectedSlot: NLETrackSlot? = null

    // A negative init mode resolves the host lazily instead of caching it on first access.
    private val editorHost: EditorHost3?
        get() {
            if (initState < 0) {
                return lazyDispatchHandler?.value
            }
            if (this.editorContext == null) {
                this.editorContext = BottomBarProvider.provideEditorHost(diContainer)
            }
            return this.editorContext
        }

    private val editModel: VideoPublishEditModel?
        get() {
            return EditModelHolder.requireProvider().editModel
        }

    fun registerPanelHandlers(host: SceneHost) {
        val legacyApi = epInitLegacyApi ?: return
        val loadState = epLoaderApi?.getLoadState()?.value ?: return

        val templateHandler = TemplateModePanelHandler(diContainer, host, loadState.config.isTemplateCreate)
        dispatchHandler?.register(templateHandler)
        dispatchHandler?.register(LegacyApiPanelHandler(host, diContainer, legacyApi.getSceneContext()))
        dispatchHandler?.register(TrackBarPanelHandler(host, diContainer))
        val textPanelHandler = TextPanelHandler(host, diContainer, legacyApi.getSceneContext(), textStickerApi, trackApi)
        dispatchHandler?.register(textPanelHandler)
        val textSubPanelHandler = TextSubPanelHandler(host, diContainer, legacyApi.getSceneContext(), textStickerApi, textPanelHandler)
        dispatchHandler?.register(textSubPanelHandler)
        dispatchHandler?.register(SessionPanelHandler(host, diContainer))
        dispatchHandler?.register(StickerPanelHandler(host, diContainer, legacyApi.getSceneContext(), editorProStickerBottomBarApi))
        dispatchHandler?.register(TextEntryHandler(host, diContainer))
        dispatchHandler?.register(LegacyScenePanelHandler(host, diContainer, legacyApi.getSceneContext()))
        dispatchHandler?.register(SecondaryTextEntryHandler(host, diContainer))
        dispatchHandler?.register(AigcPanelHandler(host, diContainer, editorProAIGCLogicApi, editorProAIGCResultsPanelApi, trackApi))
        dispatchHandler?.register(SessionEntryHandler(host, diContainer))
        dispatchHandler?.register(TemplateLegacyPanelHandler(diContainer, host, loadState.config.isTemplateCreate))
        dispatchHandler?.register(StickerEntryHandler(host, diContainer))
        dispatchHandler?.register(SessionToolHandler(host, diContainer))

        // The text entry is remapped to captions unless the edit model is in the matching restricted mode.
        val currentEditModel = editModel
        if (currentEditModel == null || !EditModelChecks.matchesMode(currentEditModel) ||
            editModel?.let { EditModelExtensions.isRestricted(it) } != true
        ) {
            if (CaptionChecks.isCaptionInText(editModel)) {
                getRenderer()?.replaceItem("bottom_item_root_text", "bottom_item_text_captions")
                getRenderer()?.notifyItemsChanged()
            } else {
                getRenderer()?.replaceItem("bottom_item_root_text", "bottom_item_root_caption")
            }
        }
        addCallback(DefaultTrackActionListener())
    }

    override val panelFactory: Function0<BottomBarStates>
        get() = AFwS144S0000000_23_I1.`get$arr$`(520)

    override val timeline: PanelHandlerRegistryApi
        get() {
            if (ganImagePage.get()) {
                return dispatchHandler ?: throw IllegalStateException("btmBarDispatchHandler is null.")
            }
            throw IllegalStateException("You haven not init BottomBarComponent yet.")
        }

    override fun setPlaybackConfig(listener: BottomBarListener) {
        if (listeners.isEmpty() && componentHost != null) {
            componentHost?.changeNotifier = ListChangeNotifier(this)
        }
        listeners.add(listener)
    }

    override val bottomBarTrigger: () -> BottomBarTrigger
        get() = AwS526S0100000_23_I1(this, 1096)

    fun onBackPressed() {
        val panelView = uiManager ?: throw IllegalStateException("uiManager is null")
        panelView.onBackPressed()
    }

    override val editorState: PanelView?
        get() = uiManager

    override fun setListener(listener: TrackNameListener) {
        trackNameListener = listener
    }

    override fun addCallback(listener: TrackActionListener) {
        trackActionListener = listener
    }

    override val positionLiveData: LiveData<Long>
        get() = trackPositionTime

    override fun refresh() {
        val editorHost = this.editorHost ?: return
        val mainTrack = editorHost.getMainTrack() ?: return
        val selectedSlot = editorHost.getSelectedSlot() ?: return
        if (!SlotUtils.isSupportedTrack(mainTrack)) return

        val trackShowType = trackApi?.getShowTypeState()?.currentValue() as TrackShowType?
        updateSlot(
            mainTrack,
            selectedSlot,
            trackShowType?.let { TrackShowConfigFactory.create(it) },
            false,
            false,
            true,
            false
        )
    }

    fun resetSelection() {
        val panelView = uiManager ?: throw IllegalStateException("uiManager is null")
        if (panelView is TextPresenter2) {
            for (bottomItem in panelView.bottomItems) {
                bottomItem.setSelected(false)
            }
            val presentingItem = panelView.currentItem()
            val canToggleSubMenu = if (presentingItem != null) {
                TextUtils.equals(presentingItem.key, "root_item")
            } else {
                false
            }
            if (!panelView.navigator.navigate(presentingItem, canToggleSubMenu)) {
                panelView.collapse()
            }
        }
    }

    fun updatePositionTime() {
        trackPositionTime.value = System.currentTimeMillis()
    }

    override val panelProvider: Function0<ComponentHost3>
        get() = AwS526S0100000_23_I1(this, 1097)

    override val completeLiveData: LiveData<Unit>
        get() = unitLiveData

    override val session: TrackSelectHandler
        get() {
            if (ganImagePage.get()) {
                return trackSelectHandler ?: throw IllegalStateException("TrackSelectHandler is null.")
            }
            throw IllegalStateException("You haven not init BottomBarComponent yet.")
        }

    fun getMutableCompleteLiveData(): MutableLiveData<Unit> = unitLiveData

    fun onTrackItemClick(item: BottomItem, position: Int, view: View) {
        val panelView = uiManager ?: throw IllegalStateException("uiManager is null")
        panelView.onItemClick(item, view)
    }

    fun onTrackItemSelected(item: BottomItem, position: Int) {
        trackActionListener?.onItemSelected(item)
    }

    fun onTrackItemChanged(item: BottomItem, position: Int) {
        trackActionListener?.onItemChanged(item, editorHost)
    }

    fun getMutablePositionLiveData(): MutableLiveData<Long> = trackPositionTime

    fun notifyTrackNames(list: List<BottomItem>) {
        trackNameListener?.let { listener ->
            val nameList = ArrayList<String>(list.size)
            for (bottomItem in list) {
                nameList.add(bottomItem.key)
            }
            listener.onNamesChanged(nameList)
        }
    }

    override fun onCreate() {
        super.onCreate()
        epStateApi?.getLoadedState()?.observe(this, IndexedObserver(this, 249))
        epStateApi?.getReadyState()?.observe(this, IndexedObserver(this, 250))
        epStateApi?.getStateEvent()?.let { liveEvent ->
            liveEvent.observe(this, IndexedEventObserver(this, 276))
        }
        trackApi?.getSeekInfo()?.observe(this, IndexedObserver(this, 251))
    }

    override fun release() {
        setMultiTrackMode(false)
        setRetouchMultiTrackMode(false)
    }

    fun showBottomMenuAnimGuide() {
        val editorHost = editorHost ?: return
        val isShowingGuide = editorHost.keyValueStore().read("is_showing_bottom_menu_anim_guide", false)

        val editorProSchemeModel = EditModelHolder.findProvider()
            ?.editModel
            ?.creativeModel
            ?.editorProSchemeModel
        val isTemplateMode = editorProSchemeModel?.let { ProSchemeUtils.isTemplateScheme(it) } == true

        val isIntercepted = editorHost.keyValueStore().read("event_user_guide_intercepted", false)
        if (isShowingGuide && !isIntercepted && !isTemplateMode) {
            editorHost.keyValueStore().write(true, "has_shown_bottom_menu_anim_guide", false)
            editorHost.keyValueStore().write(false, "is_showing_bottom_menu_anim_guide", false)
        }
    }

    fun onTrackItemLongClick(item: BottomItem, position: Int, view: View) {
        val panelView = uiManager ?: throw IllegalStateException("uiManager is null")
        panelView.onItemLongClick(item, view)
    }

    fun setMultiTrackMode(enabled: Boolean) {
        (trackPanelData as? ItemSource3)?.let { source3 ->
            if (source3.multiTrackMode != enabled) {
                source3.multiTrackMode = enabled
                trackPanelController?.updatePanelData(source3)
            }
        }
    }

    fun initRenderer(info: TrackInfo) {
        if (!ganImagePage.compareAndSet(false, true)) return

        trackItems = info.items
        trackPanelData = info.panelData

        val itemStore = ItemStore2().apply {
            items = ArrayList(info.items)
            listState.setItems(items)
        }

        val uiManager = BottomBarManagerImpl(hostContext(), itemStore)
        dispatchHandler = PanelHandlerRegistry(uiManager)
        trackPanelController = uiManager
        this.itemStore = itemStore

        trackPanelData?.let { panelData ->
            componentHost?.let { host ->
                this.uiManager = TextPresenter2(
                    hostContext(),
                    host,
                    panelData,
                    dispatchHandler,
                    trackPanelController,
                    this.itemStore,
                    AwS526S0100000_23_I1(this, 1094),
                    AwS526S0100000_23_I1(this, 1095),
                    epLoaderApi
                )
            }

            (componentHost as? Scene)?.let { scene ->
                val activity = scene.requireActivity() as HostActivity
                trackSelectHandler = TrackSelectHandlerImpl(
                    panelData,
                    trackPanelController,
                    trackApi,
                    epPanelApi,
                    activity,
                    editorHost,
                    this.diContainer
                )
            }
        }

        trackPanelData?.bind(trackPanelController, this.uiManager)

        val isMultiTrack = epLoaderApi?.getLoadState()?.value?.config?.effectMultiTrackMode ?: false
        if (isMultiTrack) {
            setMultiTrackMode(true)
        } else {
            withState(AwS557S0100000_23_I1(info, 857))
        }

        val isRetouchMulti = epLoaderApi?.getLoadState()?.value?.config?.retouchMultiTrackMode ?: false
        if (isRetouchMulti) {
            setRetouchMultiTrackMode(true)
        }

        ganImagePage.set(true)
        componentHost?.let { host ->
            PostUtils.post(host, IndexedRunnable(this, 121))
        }
    }

    fun setRetouchMultiTrackMode(enabled: Boolean) {
        (trackPanelData as? ItemSource3)?.let { source3 ->
            if (source3.retouchMultiTrackMode != enabled) {
                source3.retouchMultiTrackMode = enabled
                trackPanelController?.updatePanelData(source3)
            }
        }
    }

    override fun updateSlot(track: NLETrack?, slot: NLETrackSlot?, itemFilter: ItemFilter2?,
                            animated: Boolean, fromUser: Boolean, createIfAbsent: Boolean, forceUpdate: Boolean) {
        var activeItem: BottomItem? = null
        if (track != null && slot != null) {
            activeItem = trackSelectHandler?.resolveItem(track, slot, createIfAbsent, forceUpdate) ?: return
        }
        uiManager?.updateSelection(track, slot, itemFilter, animated, fromUser, activeItem)
    }

    override fun getRenderer(): BottomBar? = trackPanelController

    companion object
}
