package app.ui

import lambdas.MergedObserver
import lambdas.MergedRunnable

import android.app.Activity
import android.view.View

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.core.listener.ActionMsg

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS214S0300000_23_I1
import kotlin.jvm.internal.AwS21S0010000_23_I1
import kotlin.jvm.internal.AwS26S1110000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import online.lihon.tiktok.R

/**
 * 高级美颜面板的入口
 */
class RetouchPanel(
    private val stateViewModel: SceneHost,
    override val diContainer: DiContainer,
    private val activity: Activity,
    private val canvasPanel: CanvasPanel
) : BaseMagicPanel<ComponentInterface, ProRetouchPanel, RetouchPanelState, RetouchPanelViewModel>(
    stateViewModel,
    diContainer,
    true
), ComponentInterface, CoroutineScope {

    // A negative value makes the repository and the loader be created lazily.
    var retouchFlag: Int = LazyInitConfig.mode

    override val coroutineContext: CoroutineContext = Dispatchers.Main

    val panelContext: RetouchPanelRootContext? by DiProvider.injectOrNull(
        diContainer,
        RetouchPanelRootContext::class.java,
        null
    )

    private val paramsLazy: Lazy<Any?>? = if (this.retouchFlag < 0) {
        lazy(AFwS144S0000000_23_I1.`get$arr$`(464))
    } else {
        null
    }

    private val stateHolder = RetouchLoadCallback(this)

    private val helperLazy: Lazy<Any?>? = if (this.retouchFlag < 0) {
        lazy(AwS526S0100000_23_I1(this, 934))
    } else {
        null
    }

    private val retouchCallback = RetouchCallback(this)

    private val stickerApiLazy = lazy(AwS526S0100000_23_I1(this, 938))

    val epPanelApi: EPPanelApiComponent? by DiProvider.injectOrNull(
        diContainer,
        EPPanelApiComponent::class.java,
        null
    )

    val editorProStickerApi: EditorProStickerEngineApi? by DiProvider.injectOrNull(
        diContainer,
        EditorProStickerEngineApi::class.java,
        null
    )

    val previewPanel: PreviewPanelApiComponent? by DiProvider.injectOrNull(
        diContainer,
        PreviewPanelApiComponent::class.java,
        null
    )

    val editProApi: EditorProApi? by DiProvider.injectOrNull(
        diContainer,
        EditorProApi::class.java,
        null
    )

    private val editToolbarApi: EditToolbarApi? by DiProvider.injectOrNull(
        diContainer,
        EditToolbarApi::class.java,
        null
    )

    private val trackCallback = TrackCallback(this)

    private val previewControllerLazy = lazy(AwS526S0100000_23_I1(this, 942))

    private val consoleBarApi: ConsoleBarApiComponent? by DiProvider.injectOrNull(
        diContainer,
        ConsoleBarApiComponent::class.java,
        null
    )

    val epStateApi: EditorProStateApi by DiProvider.inject(
        diContainer,
        EditorProStateApi::class.java,
        null
    )

    val previewPanelApi: PreviewPanelApiComponent? by DiProvider.injectOrNull(
        diContainer,
        PreviewPanelApiComponent::class.java,
        null
    )

    private val trackPanelApi: TrackPanelApi? by DiProvider.injectOrNull(
        diContainer,
        TrackPanelApi::class.java,
        null
    )

    private val storeHolder = StoreHolder(this)

    private val retouchStoreLazy = lazy(AwS526S0100000_23_I1(this, 933))

    private val statusHolder = StatusHolder(this)

    private val diLazy = lazy(AwS526S0100000_23_I1(this, 941))

    private val retouchListener = RetouchListener(this)

    private var initialSlotUuid: String = ""

    private var selectedSlotUuid: String = ""

    private var retouchParams: RetouchResourceRepository? = null

    var panelView: ProRetouchPanel? = null

    private var retouchHelper: RetouchResourceLoader? = null

    val stickerApi: RetouchPanelBinder
        get() = stickerApiLazy.value as RetouchPanelBinder

    val diApi: PanelDependencies
        get() = diLazy.value as PanelDependencies

    val previewController: RetouchPreviewController
        get() = previewControllerLazy.value as RetouchPreviewController

    val retouchStore: RetouchStore
        get() = retouchStoreLazy.value as RetouchStore

    companion object

    override fun onCreate() {
        super.onCreate()
        applyFullScreenMode()
        setupUndoHead()
        syncSelectedSlot()
        getRetouchHelper().load()
        checkSlotReady()
        bindPlayerCallback()
    }

    override fun onDestroy() {
        setNavigationBarColor(true)
        saveLastSelectedResource()
        val consoleBar = consoleBarApi
        if (consoleBar != null) {
            // 0 == View.VISIBLE
            setConsoleBarItemsVisibility(consoleBar, arrayOf(HistoryAction.FULL_SCREEN), 0)
        }
        val controller = previewController
        val stickerEngine = controller.stickerApi
        if (stickerEngine != null) {
            stickerEngine.setTouchEnabled(true)
        }
        val preview = controller.previewPanel
        if (preview != null) {
            preview.setControlsEnabled(true)
        }
        val rootContext = controller.rootContext
        if (rootContext != null) {
            val board = rootContext.getPreviewPanel()
            if (board != null) {
                board.removePreviewListener(controller.previewListener)
            }
        }
        val stateNotifier = getEditorContext()?.getStateNotifier()
        if (stateNotifier != null) {
            stateNotifier.removeListener(retouchListener)
        }
        getRetouchHelper().offset = 0
        setCompareVisible(false)

        if (BeautyPanelGate.isEnabled() && getSelectedSlots().any { SlotUtils.hasBeautyEffect(it) }) enableMultiTrackFlags() else disableMultiTrackFlags()
        if (panelContext?.getConfig()?.getRetouchMultiTrackMode() == true) {
            this.previewPanel?.setKeyframeButtonVisible(false)
            this.previewPanel?.setControlsEnabled(false)
            val keyFrameBar = consoleBarApi
            if (keyFrameBar != null) {
                setConsoleBarItemsVisibility(keyFrameBar, arrayOf(HistoryAction.KEY_FRAME), 8)
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        refreshTrackState()
        setState(AFwS191S0000000_23_I1.`get$arr$`(309))
    }

    private fun applyFullScreenMode() {
        val consoleBar = consoleBarApi
        if (consoleBar != null) {
            // 8 == View.GONE
            setConsoleBarItemsVisibility(consoleBar, arrayOf(HistoryAction.FULL_SCREEN), 8)
        }
    }

    private fun bindPlayerCallback() {
        val panelWindow = getPanelWindow()
        if (panelWindow != null) {
            panelWindow.addCallback(AwS526S0100000_23_I1(this, 939))
        }
    }

    private fun setupUndoHead() {
        val context = panelContext
        if (context != null && context.openedFromSlot) {
            applyUndoHead()
        } else {
            epStateApi.getReadyState().observe(this, MergedObserver(this, 227))
        }
    }

    fun applyUndoHead() {
        this.initialSlotUuid = getEditorContext()?.getEditorHolder()?.getEditor()?.branch?.head?.uuid ?: ""
        setTracksEnabled(false)
        val stickerEngine = editorProStickerApi
        if (stickerEngine != null) {
            stickerEngine.setVisibility(View.INVISIBLE)
        }

        val editorContext = getEditorContext()
        if (editorContext != null) {
            EditorContextExt.commitChanges(editorContext, false)
        }

        val stateNotifier = getEditorContext()?.getStateNotifier()
        if (stateNotifier != null) {
            stateNotifier.addListener(retouchListener)
        }
    }

    private fun checkSlotReady() {
        val context = panelContext
        if (context != null && context.openedFromSlot) {
            startRetouchEditing()
            return
        }

        epStateApi.getReadyState().observe(this, MergedObserver(this, 228))
    }

    fun startRetouchEditing() {
        val panel = panelView
        if (panel != null) {
            val controller = previewController
            val editorContext = controller.editorProvider.invoke()
            if (editorContext != null) {
                val selection = SelectionLiveData.from(editorContext, controller.selectionFilter)
                if (selection != null) {
                    selection.observe(panel, MergedObserver(controller, 231))
                }
            }
            val stickerEngine = controller.stickerApi
            if (stickerEngine != null) {
                stickerEngine.setTouchEnabled(false)
            }
            val preview = controller.previewPanel
            if (preview != null) {
                preview.setControlsEnabled(false)
            }
            val board = controller.rootContext?.getPreviewPanel()
            if (board != null) {
                board.addPreviewListener(controller.previewListener)
            }
            val touchBoard = controller.rootContext?.getPreviewPanel()
            if (touchBoard != null) {
                touchBoard.setTouchCallback(AwS557S0100000_23_I1(controller, 735))
            }
        }
    }

    private fun syncSelectedSlot() {
        if (panelContext?.getConfig()?.getRetouchMultiTrackMode() == true) {
            val position = getEditorContext()?.getPlayer()?.getCurrentPosition() ?: 0L
            val positionUs = TimeUnit.MILLISECONDS.toMicros(position)
            // The slot under the playhead, else the first slot of the track.
            val slot = getEditorContext()?.getSelectedTrack()?.getSortedSlots()
                ?.firstOrNull { it.startTime <= positionUs && positionUs <= it.endTime }
                ?: getEditorContext()?.getSelectedTrack()?.getSortedSlots()?.firstOrNull()
            val editorContext = getEditorContext()
            if (editorContext != null) {
                editorContext.getEventHub().post(SetSelectedSlotEvent(slot), "select_slot_event", false)
            }
        }
        selectedSlotUuid = getEditorContext()?.getSelectedSlot()?.uuid ?: ""
        val editorContext = getEditorContext()
        if (editorContext != null) {
            editorContext.getEventHub().getLiveData("selected_nle_track_slot")?.observe(this, MergedObserver(this, 229))
        }
    }

    fun onSlotSelected(slot: NLETrackSlot?) {
        val multiTrackMode = panelContext?.getConfig()?.getRetouchMultiTrackMode() == true
        val context = panelContext
        val openedFromSlot = context != null && context.openedFromSlot
        if (!openedFromSlot && !multiTrackMode) {
            saveLastSelectedResource()
        } else {
            val resId = if (getState().originalState.value.isSelected) "-1000" else getState().selectedItem.value.getResourceId()
            val previousSlot = getEditorContext()?.getSelectedTrack()?.slots
                ?.firstOrNull { (it.uuid ?: "") == selectedSlotUuid }
            if (previousSlot != null) {
                previousSlot.setExtra("ep_retouch_last_selected_resId", resId)
            }
        }
        selectedSlotUuid = slot?.uuid ?: ""
        refreshTrackState()
        if (slot != null) {
            val lastResId = listOf(slot).firstNotNullOfOrNull { it.getExtra("ep_retouch_last_selected_resId") }
            val isOriginal = lastResId == "-1000"
            setState(AwS26S1110000_23_I1(this, isOriginal, lastResId, 1))
        } else {
            setState(AwS557S0100000_23_I1(this, 742))
        }
        updateRetouchValues()
        setState(AFwS191S0000000_23_I1.`get$arr$`(312))
    }

    private fun enableMultiTrackFlags(){
        editToolbarApi?.setItemEnabled(8000, true)
        editToolbarApi?.setItemEnabled(8001, true)
    }

    private fun disableMultiTrackFlags() {
        editToolbarApi?.setItemEnabled(8000, false)
        editToolbarApi?.setItemEnabled(8001, false)
    }

    private fun setCompareVisible(visible: Boolean){
        previewPanelApi?.setCompareButtonVisible(visible)
    }

    fun applyActionMessage(event: String, desc: String) {
        getEditorContext()?.let { EditorContextExt.commitChanges(it, false) }
        getEditorContext()?.getPlayer()?.let { it.setListener(null) }
        setTracksEnabled(true)
        getEditorContext()?.getPlayer()?.let { it.setRenderEnabled(false) }
        val msg = ActionMsg(event, "", "", desc, "")
        HistoryRecorder.record(
            getEditorContext()?.getEditorHolder()?.getEditor(),
            true,
            ActionMsgHelper.usualCallbackBuilder(msg),
            false,
            true
        )
        getEditorContext()?.getPlayer()?.let { it.setRenderEnabled(true) }
        setTracksEnabled(false)
        refreshTrackState()
    }

    fun setTracksEnabled(enable: Boolean) {
        val editorContext = getEditorContext()
        if (editorContext != null) {
            val trackList = EditorContextExt.getModel(editorContext).tracks
            if (trackList != null) {
                for (track in trackList) {
                    if (SlotUtils.isStickerTrack(track) || SlotUtils.isTextTrack(track) || SlotUtils.isEffectTrack(track)) {
                        track.setEnable(enable)
                    }
                }
            }
        }
    }

    fun autoApplyRetouch() {
        if (!SettingsManager2.getInstance().getBooleanValue(31744, "studio_editor_pro_auto_apply_retouch", true, false)) return
        val store = retouchStore
        val node = getSelectedSlots().firstOrNull()
        if (node != null && (!node.hasExtra("is_beauty_auto_retouch_off")
                    || !java.lang.Boolean.parseBoolean(node.getExtra("is_beauty_auto_retouch_off")))) {
            store.uiState.update(AFwS191S0000000_23_I1.`get$arr$`(465))
            store.launch(AwS526S0100000_23_I1(store, 1554))
        }
    }

    fun getSelectedSlots(): List<NLETrackSlot> {
        val i = getEditorContext()
        val context = panelContext
        if (context != null) {
            val multiTrackMode = context.getConfig()?.getRetouchMultiTrackMode() == true
            if (context.openedFromSlot || multiTrackMode) {
                val currentSlot = i?.getSelectedSlot()
                return if (currentSlot != null) Collections.singletonList(currentSlot) else emptyList()
            }
        }
        return i?.getSelectedTrack()?.getSortedSlots()?.toList() ?: emptyList()
    }

    fun refreshTrackState() {
        val firstSlot = getSelectedSlots().firstOrNull()
        if (firstSlot != null){
            var result = false
            if (SlotUtils.getRetouchEffects(firstSlot).isNotEmpty()) {
                val effects = SlotUtils.getRetouchEffects(firstSlot)
                result = effects.any { effect -> effect.info.intensities.any { pair -> pair.second != 0 } }
            }
            setCompareVisible(result)
        } else {
            setCompareVisible(false)
        }
    }

    fun getRetouchParams(): RetouchResourceRepository {
        if (this.retouchFlag < 0) {
            return this.paramsLazy!!.value as RetouchResourceRepository
        }
        var params = this.retouchParams
        if (params == null) {
            val config = ResourceFetcherConfig()
            HostServices.get().getHostInfoService().getHostInfo()
            1233.toString()
            HostServices.get().getApplicationService().getAppVersion()
            params = RetouchResourceRepository(ResourceFetcher(config))
            this.retouchParams = params
        }
        return params
    }

    fun getRetouchHelper(): RetouchResourceLoader {
        if (this.retouchFlag < 0) {
            return this.helperLazy!!.value as RetouchResourceLoader
        }
        var helper = this.retouchHelper
        if (helper == null) {
            helper = RetouchResourceLoader(this.getRetouchParams(), this.stateHolder)
            this.retouchHelper = helper
        }
        return helper
    }

    override fun getInitialStateFactory(): Function0<RetouchPanelState> {
        return AFwS144S0000000_23_I1.`get$arr$`(465)
    }

    override fun getViewModelFactory(): Function0<RetouchPanelViewModel> {
        return AwS526S0100000_23_I1(this, 936)
    }

    override fun getViewFactory(): Function0<ProRetouchPanel> {
        return AwS526S0100000_23_I1(this, 937)
    }

    override fun cancel() {
        setState(AFwS191S0000000_23_I1.`get$arr$`(307))
        previewController.finish()
        getEditorContext()?.getEditorHolder()?.getEditor()?.goTo(initialSlotUuid)
        getEditorContext()?.getPlayer()?.setListener(null)
        editorProStickerApi?.setVisibility(View.VISIBLE)
        getPanelWindow()?.close()
    }

    override fun save() {
        applyAndClose()
    }

    fun applyAndClose() {
        setState(AFwS191S0000000_23_I1.`get$arr$`(308))
        previewController.finish()
        editorProStickerApi?.setVisibility(View.VISIBLE)
        setTracksEnabled(true)
        getEditorContext()?.let { EditorContextExt.commitChanges(it, false) }
        getPanelWindow()?.close()
    }

    fun isMainTrackFocused(): Boolean {
        val track = getEditorContext()?.getFocusedTrack()
        val result = if (track != null) SlotUtils.isMainTrack(track) else null
        return result == true
    }

    fun setComparing(comparing: Boolean) {
        if (comparing) {
            retouchStore.startCompare()
            getEditorContext()?.let { EditorContextExt.commitChanges(it, false) }
            RetouchEventLogger.logClick(getLogParams(), RetouchEvent.COMPARE)
        } else {
            getEditorContext()?.getPlayer()?.setRenderEnabled(false)
            getEditorContext()?.getEditorHolder()?.getEditor()?.resetHead()
            setTracksEnabled(false)
            getEditorContext()?.getPlayer()?.setRenderEnabled(true)
            getEditorContext()?.let { EditorContextExt.commitChanges(it, false) }
        }
    }

    fun resetSelection() {
        setState(AwS557S0100000_23_I1(this, 741))
        saveLastSelectedResource()
    }

    fun onPanelReady() {
        val pg = panelContext
        if (pg != null && pg.openedFromSlot) {
            setState(AFwS191S0000000_23_I1.`get$arr$`(306))
            notifyResourceChanged()
            stickerApi.bind(this)
        } else {
            epStateApi.getReadyState().observe(this, MergedObserver(this, 226))
        }
    }

    fun resetRetouchState() {
        setState(AFwS191S0000000_23_I1.`get$arr$`(310))
        getRetouchHelper().run {
            this.flags = 0
            this.offset = 0
            this.requestTime = System.currentTimeMillis()
        }
        setState(AFwS191S0000000_23_I1.`get$arr$`(311))
        getRetouchHelper().load()
    }

    fun addResources(refresh: Boolean, items: List<ResourceItem>) {
        retouchStore.resources.addAll(items)
        setState(AwS21S0010000_23_I1(refresh, 30))
        val helper = getRetouchHelper()
        helper.flags = if (refresh) helper.flags or 2 else helper.flags and 2.inv()
        helper.update()
    }

    fun updateRetouchValues() {
        val slot = getSelectedSlots().firstOrNull() ?: return
        val effects = SlotUtils.getRetouchEffects(slot)
        val resourceId = getState().selectedItem.value.getResourceId()
        val isOriginal = resourceId == "-1000"
        val sliderState: SliderState
        if (!resourceId.isBlank() && !isOriginal) {
            val selectedEffect = effects.firstOrNull { effect -> effect.info.resourceId == resourceId }
            val originIntensity = selectedEffect?.info?.intensities?.firstOrNull()?.second ?: 0
            val intensityRangePair = if (selectedEffect?.info?.isBidirectional == true) Pair(-50, 50) else Pair(0, 100)
            var isChanged = false
            val panel = panelView
            if (panel != null) {
                val container: View? = panel.findBottomPanel()
                val bottomView = if (container != null && container.visibility == View.VISIBLE) {
                    panel.findResourceList()
                } else {
                    panel.getDefaultResourceList()
                }
                if (bottomView != null) {
                    val list = bottomView.getResourceList()
                    if (list != null && list.isNotEmpty()) {
                        isChanged = list.any { item -> item.getResourceId() == resourceId }
                    }
                }
            }
            val progressInfo = SliderProgress(originIntensity, intensityRangePair.first, intensityRangePair.second)
            sliderState = SliderState(isChanged, progressInfo)
        } else {
            sliderState = SliderState(2)
        }
        setState(AwS214S0300000_23_I1(sliderState, slot, this, 19))
    }

    fun notifyResourceChanged() {
        if (getState().firstShow.value) {
            val panel = panelView
            if (panel != null) {
                PostUtils.post(panel, MergedRunnable(this, 111))
            }
        }
    }

    private fun saveLastSelectedResource() {
        val resId = if (getState().originalState.value.isSelected) "-1000" else getState().selectedItem.value.getResourceId()
        for (node in getSelectedSlots()) {
            node.setExtra("ep_retouch_last_selected_resId", resId)
        }
    }

    fun setNavigationBarColor(isSystemUi: Boolean) {
        val navigationBarColor = if (isSystemUi) {
            AttrResolver.resolveColor(ThemeAttrs.resolveSheetAttr(), activity) ?: 0
        } else {
            AttrResolver.resolveColor(R.attr.bn, activity) ?: -16777216
        }
        val hostActivity = activity
        if (hostActivity is HostActivity) {
            val bar = ImmersionBar.LJIIZILJ(hostActivity)
            val tuxBar = TuxImmersionBar(hostActivity, bar)
            tuxBar.LJFF(navigationBarColor)
            bar.LJIIIIZZ(false)
            tuxBar.LIZLLL()
            return
        }
        val window = hostActivity.window
        if (window != null) {
            window.navigationBarColor = navigationBarColor
        }
    }
}
