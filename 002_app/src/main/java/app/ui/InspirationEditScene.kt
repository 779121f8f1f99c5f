/*
 * Drives a half-page inspiration panel for text stickers. showOrHide toggles preview interaction
 * and inspiration mode, and picks the title or ideas list from the image preview API. It then
 * shows loading and launches a reload coroutine that fills two copy-on-write item caches. A
 * successful load pushes items into state and selects a default item, and clickItem asks the
 * presenter to fetch that item's template through an InspirationItemListener. Show results are
 * reported at most once per entry. Caption state, timeline and presenter come either from Lazy
 * delegates when featureFlag is negative or from manual nullable caches otherwise.
 */
package app.ui

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * 灵感面板场景组件，通过 [showOrHide] 控制显示与隐藏
 */
class InspirationEditScene(
    parentScene: ParentScene,
    diContainer: DiContainer,
) : BaseComponent<InspirationSceneApi, InspirationPanelUi, InspirationPanelState, InspirationCallbacks>(parentScene),
    InspirationSceneApi,
    DiContainerOwner {

    /** 小于 0 时走 lazy 取值，否则手动缓存 */
    var featureFlag: Int = LazyInitConfig.mode

    val parentScene: ParentScene = parentScene
    private val diContainerField = diContainer

    // ==================== DI 注入 ====================

    private val editPreviewApi: EditPreviewApi by DiInjection.inject(
        getDiContainer(), EditPreviewApi::class.java, null
    )
    val publishedEditModel: VideoPublishEditModel by DiInjection.inject(
        getDiContainer(), VideoPublishEditModel::class.java, null
    )
    private val imageEditPreviewApi: ImageEditPreviewApi by DiInjection.inject(
        getDiContainer(), ImageEditPreviewApi::class.java, null
    )
    /**
     * Injected optionally, so it may be null; caption lookups then yield null instead of failing.
     */
    val isolateClipEditApi: ImageIsolateClipEditApi? by DiInjection.injectOptional(
        getDiContainer(), ImageIsolateClipEditApi::class.java, null
    )
    /**
     * featureFlag is read here, at construction, to decide whether the three Lazy fields exist;
     * the getters below dereference them with !! whenever the flag is negative.
     */
    var editSceneLazy: Lazy<CaptionState?>? = if (featureFlag < 0) lazy {
        (isolateClipEditApi?.findScene("EditStickerScene") as EditStickerScene?)?.getCaptionState()
    } else null
    var stickerPanelLazy: Lazy<CaptionTimeline?>? = if (featureFlag < 0) lazy {
        getCaptionState()?.getTimeline()
    } else null
    val inspirationDataApi: IImageInspirationDataApi by DiInjection.inject(
        getDiContainer(), IImageInspirationDataApi::class.java, null
    )
    var panelPresenterLazy: Lazy<TextStickerPresenter>? = if (featureFlag < 0) lazy {
        TextStickerPresenter(getDiContainer())
    } else null

    @JvmField
    var panelPresenter: TextStickerPresenter? = null
    @JvmField
    var stickerPanel: CaptionTimeline? = null
    var editScene: CaptionState? = null
    var textStickerData: TextStickerData? = null
    var inspirationType: Int = 0
    /** 模板加载中状态：0 空闲 / 1 加载中 / 2 加载成功 / 3 加载失败 */
    var sceneState: Int = 0
    var pendingItem: InspirationItemData? = null
    /** 进入时间戳（毫秒），用于计算等待耗时 */
    var showTimeMillis: Long = 0L
    /** 数据是否来自远程（影响埋点中的 is_cache） */
    var isNetworkLoad: Boolean = false
    /** 展示结果是否已上报 */
    var waitReported = false
    var shownFlag: Boolean = false
    var reloadJob: Job? = null
    var destroyed: Boolean = false
    var viewModel: InspirationPanelUi? = null
    /** 灵感面板可见状态 */
    var sceneVisible: Boolean = false

    /** 标题类灵感条目 */
    var titleItems = CopyOnWriteArrayList<InspirationItemData>()
    /** 灵感类条目 */
    var ideaItems = CopyOnWriteArrayList<InspirationItemData>()
    /** 当前选中项索引，未选中为 -1 */
    var selectedIndex: Int = -1
    var panelType: InspirationPanelType = InspirationPanelType.TITLE
    /**
     * Set inside the reload coroutine and cleared in its finally block; a non-manual reload is
     * skipped while it is true.
     */
    val reloading = AtomicBoolean(false)
    val stateProvider: () -> InspirationPanelState = { InspirationPanelState() }
    /**
     * Hiding the panel through the UI exits without entering text editing (notifyHandler false,
     * reason "close"), and a page change selects and fetches the item at that position.
     */
    val callbacksProvider: () -> InspirationCallbacks = {
        InspirationCallbacks(
            onShow = { prepareShow() },
            onHide = {},
            onVisibleChanged = { visible -> if (!visible) exitEdit(false, "close") },
            onPageChanged = { position -> clickItem(position) },
            onLoadingChanged = {},
            onEditChanged = {},
            onSizeChanged = { _, _ -> },
        )
    }
    var entrySource: EditEntrySource = EditEntrySource.TEXT_STICKER

    /**
     * Hides any preview sticker, reports a "close", and switches the scene to hidden; hide() runs
     * 320 ms later rather than at once.
     */
    private fun closePanel() {
        if (getPanelPresenter().hasPreviewSticker()) {
            getPanelPresenter().getPreviewSticker()?.setVisible(false)
            setState { copy(templateApplied = false) }
        }
        InspirationTracker.reportClose(publishedEditModel, entrySource, panelType, "close", "half_page")
        showOrHide(false, entrySource) {}
        MainHandler.postDelay(320L) { hide() }
    }

    /** 有用户输入的文字时不默认选中，否则默认选中第 0 项 */
    private fun selectDefaultItem() {
        val editContext = getStickerPanel()?.getEditContext()
        val textModel = if (editContext != null) {
            (editContext.stickerManager?.getStickerByType(StickerType.TEXT) as TextStickerController?)
                ?.getCurrentModel()?.model as TextStickerModel?
        } else {
            null
        }
        // Typed text counts only when a text model exists, its template mode is off and its string
        // is non-empty.
        val hasTypedText = textModel != null &&
            !textModel.textTemplateModel.enableTextTemplate &&
            textModel.textStr.length > 0
        if (hasTypedText) {
            Logger.d(InspirationLogTags.SCENE, "has type text so no default selected item")
            if (selectedIndex >= 0) {
                selectedIndex = -1
            }
            setState { copy(selectedIndex = -1) }
            return
        }
        Logger.d(InspirationLogTags.SCENE, "default select 0 position")
        // Selection passes through -1 in state before being set to 0, so state changes even when
        // the previous selection was already 0.
        selectedIndex = -1
        setState { copy(selectedIndex = -1) }
        selectedIndex = 0
        setState { copy(selectedIndex = this@InspirationEditScene.selectedIndex) }
        // clickItem re-assigns selectedIndex and fetches item 0's template; with an empty list it
        // finds nothing and returns early.
        clickItem(selectedIndex)
    }

    /**
     * The back press is always consumed.
     */
    override fun onBackPressed(): Boolean {
        closePanel()
        return true
    }

    override fun getStateFactory(): () -> InspirationPanelState = stateProvider

    override fun getCallbacksFactory(): () -> InspirationCallbacks = callbacksProvider

    /** 预加载下一条灵感的特效 */
    fun preloadNextItem() {
        // Looks one past the current selection in the list matching panelType; e.g. selectedIndex
        // 2 preloads item 3. Past the end, getOrNull yields null and an empty string is passed to
        // the presenter.
        var effectId: String? = null
        if (panelType == InspirationPanelType.TITLE) {
            val data = titleItems.getOrNull(selectedIndex + 1)
            if (data != null) {
                effectId = data.effectId
            }
        } else {
            val data = ideaItems.getOrNull(selectedIndex + 1)
            if (data != null) {
                effectId = data.effectId
            }
        }
        getPanelPresenter().preloadEffect(effectId ?: "")
    }

    override fun onSafeZoneTouch(): Boolean {
        // A tap outside the panel enters text editing only when a preview sticker exists;
        // otherwise editing ends.
        exitEdit(getPanelPresenter().hasPreviewSticker(), "close_blank")
        return true
    }

    override fun isSceneVisible(): Boolean = sceneVisible

    /** 重新进入加载流程 */
    fun prepareShow() {
        // Resets the timer and the report flag so this entry reports once; reloadData skips the
        // load if one is already running.
        showTimeMillis = System.currentTimeMillis()
        shownFlag = true
        waitReported = false
        showLoading()
        reloadData(isManualRefresh = false)
    }

    override fun getUiFactory(): () -> InspirationPanelUi = { InspirationPanelUi(this) }

    override fun getDiContainer(): DiContainer = diContainerField

    /**
     * Exceptions from cancellation are swallowed; when no presenter is cached yet,
     * getPanelPresenter creates one here.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        runCatching {
            reloadJob?.cancel()
            getPanelPresenter().cancelPreloadJobs()
        }
    }

    /**
     * Checked by the item listener so that fetch results arriving after this component or its
     * parent scene is destroyed are dropped.
     */
    fun isInvalid(): Boolean = destroyed || SceneStateUtils.isDestroyed(parentScene)

    fun showLoading() {
        sceneState = 1
        setState { copy(loading = true, loadFailed = false) }
    }

    override fun hidePreviewSticker() {
        if (getPanelPresenter().hasPreviewSticker()) {
            getPanelPresenter().getPreviewSticker()?.setVisible(false)
            setState { copy(templateApplied = false) }
        }
    }

    /**
     * A manual refresh bypasses the in-progress guard. Any previous job is cancelled before a new
     * one is launched, and a null result is turned into onLoadError(-1, "").
     */
    private fun reloadData(isManualRefresh: Boolean) {
        if (!isManualRefresh && reloading.get()) {
            Logger.d(InspirationLogTags.SCENE, "onReLoadData is already running, skip.")
            return
        }
        Logger.d(InspirationLogTags.SCENE, "force reLoadData")
        reloadJob?.cancel()
        reloadJob = lifecycleScope.launch {
            reloading.set(true)
            try {
                val dataResult = inspirationDataApi.loadInspirationData()
                if (dataResult != null) {
                    updateItemCache(dataResult)
                    showItems(dataResult)
                } else {
                    onLoadError(-1, "")
                }
            } finally {
                // Runs also when the job is cancelled or the load throws, so the guard cannot stay
                // set.
                reloading.set(false)
            }
        }
    }

    /** 上报 show 结果，每次进入只上报一次 */
    private fun reportShowResult(isSuccess: Boolean) {
        if (waitReported) return
        // E.g. shown at 1000 ms and reported at 1800 ms gives 800; when no show time was recorded
        // the duration is 0.
        val duration = if (showTimeMillis > 0L) System.currentTimeMillis() - showTimeMillis else 0L
        val isCacheLoad = !isNetworkLoad
        val args = publishedEditModel
        val entry = entrySource
        val type = panelType
        val params = InspirationTracker.buildBaseParams(args)
        params.appendParam("from_previous_entrance", entry.value)
        params.appendParam("idea_type", type.value)
        params.appendParam("action_result", if (isSuccess) "success" else "fail")
        params.appendLongParam(duration, "wait_duration")
        params.appendBooleanParam("is_cache", isCacheLoad)
        EventReporter.onEventV3("show_text_inspiration_ideas", params.paramMap)
        // Set only after the event is sent; later calls in the same entry return at the first
        // line.
        waitReported = true
    }

    /**
     * The parameter shadows the field. The next item is preloaded only when the position still
     * equals the current selection, and the zero-delay post runs it on a later main-thread turn.
     */
    fun selectItem(selectedIndex: Int) {
        setState { copy(selectedIndex = selectedIndex) }
        if (selectedIndex == this.selectedIndex) {
            MainHandler.postDelay(0L) { preloadNextItem() }
        }
    }

    /** 点击卡片：记录选中项并触发模板加载 */
    fun clickItem(position: Int) {
        // The selection is stored even for an out-of-range position, which then returns without
        // fetching.
        selectedIndex = position
        val itemData = if (panelType == InspirationPanelType.TITLE) {
            titleItems.getOrNull(position)
        } else {
            ideaItems.getOrNull(position)
        }
        Logger.d(InspirationLogTags.SCENE, "onClickItem :$itemData")
        if (itemData == null) {
            return
        }
        getPanelPresenter().fetchTemplate(position, itemData, InspirationItemListener(this, itemData))
        // The reported rank is 1-based, and the length is title plus content; e.g. position 0 with
        // a 5-character title and 20-character content reports rank 1, length 25.
        InspirationTracker.reportClick(
            publishedEditModel, entrySource, panelType, position + 1,
            itemData.title.length + itemData.content.length
        )
    }

    /** 数据加载成功：展示条目 */
    fun showItems(h: InspirationDataResult) {
        val items =
            if (panelType == InspirationPanelType.TITLE) h.backgroundTitleList else h.backgroundIdeaList
        // The entrance animation plays only on the transition out of loading (state 1), so a
        // success that follows another success without showLoading does not animate.
        val playAnimation = sceneState == 1 && InspirationPanelSettings.isEntranceAnimEnabled()
        sceneState = 2
        val ui = viewModel
        if (ui != null) {
            val type = panelType
            ui.panelView?.setInspirationPanelType(type)
        }
        setState { copy(loading = false, items = items, playAnimation = playAnimation) }
        selectDefaultItem()
        reportShowResult(true)
    }

    /** 更新灵感数据缓存 */
    fun updateItemCache(dataResult: InspirationDataResult) {
        // Both caches are replaced wholesale from the result; clickItem and preloadNextItem read
        // them by index.
        titleItems.clear()
        titleItems.addAll(dataResult.backgroundTitleList)
        ideaItems.clear()
        ideaItems.addAll(dataResult.backgroundIdeaList)
    }

    /** 数据加载失败 */
    fun onLoadError(errorCode: Int, errorMessage: String) {
        // The error code and message do not reach state or the report; only the failure flag does.
        sceneState = 3
        setState { copy(loading = false, loadFailed = true) }
        reportShowResult(false)
    }

    /**
     * 退出灵感面板；[notifyHandler] 为 true 且有预览贴纸时进入文字编辑，否则结束编辑。
     */
    fun exitEdit(notifyHandler: Boolean, reason: String) {
        InspirationTracker.reportClose(publishedEditModel, entrySource, panelType, reason, "half_page")
        showOrHide(false, entrySource) {}
        // Text editing is entered only when notifying and a preview sticker exists. If the edit
        // context is missing, the method returns without dismissing anything.
        if (notifyHandler && getPanelPresenter().hasPreviewSticker()) {
            val editContext = getStickerPanel()?.getEditContext() ?: return
            // Uses the template's default text, or an empty string when the preview has no text
            // model.
            val text = (getPanelPresenter().getPreviewSticker()?.getModelHolder()?.model as TextStickerModel?)
                ?.textTemplateModel?.defaultText ?: ""
            val source = entrySource
            Logger.d(InspirationLogTags.SCENE, "enter inspiration edit state, defaultText: $text")
            // Preview interaction is disabled before control passes to the text sticker
            // controller.
            editContext.editPreviewApi.setInteractionEnabled(false, false)
            (editContext.stickerManager?.getStickerByType(StickerType.TEXT) as TextStickerController?)
                ?.enterInspirationEdit(text, source)
        } else {
            getStickerPanel()?.getEditContext()?.dismiss()
        }
    }

    override fun showOrHide(shown: Boolean, source: EditEntrySource, callback: () -> Unit) {
        Logger.d(InspirationLogTags.SCENE, "showOrHideScene:$shown")
        // Preview interaction is off while the panel is shown and restored when it is hidden.
        editPreviewApi.setInteractionEnabled(!shown, false)
        sceneVisible = shown
        entrySource = source
        if (shown) {
            showTimeMillis = System.currentTimeMillis()
            // prepareShow later sets this to true; this path leaves it false.
            shownFlag = false
            // 每次进入都允许独立上报
            waitReported = false
            editPreviewApi.setInspirationMode(true)
            inspirationType = imageEditPreviewApi.getInspirationType()
            // An inspiration type of 0 selects TITLE; any other value selects IDEAS.
            panelType = if (inspirationType == 0) InspirationPanelType.TITLE else InspirationPanelType.IDEAS
            show()
            // The navigation bar takes a theme attribute colour, falling back to black when it
            // does not resolve.
            SceneContext.requireActivity(this).window?.let {
                it.navigationBarColor =
                    ThemeAttrs.resolveColor(R.attr.bn, SceneContext.requireActivity(this)) ?: Color.BLACK
            }
            setState { copy(visible = true) }
            setState { copy(panelType = this@InspirationEditScene.panelType) }
            showLoading()
            reloadData(isManualRefresh = false)
        } else {
            editPreviewApi.setInspirationMode(false)
            // Hiding drops the pending item, runs the caller's callback before state changes, and
            // cancels any in-flight reload.
            pendingItem = null
            callback()
            SceneContext.requireActivity(this).window?.let {
                it.navigationBarColor =
                    ThemeAttrs.resolveColor(R.attr.ed, SceneContext.requireActivity(this)) ?: Color.BLACK
            }
            setState { copy(visible = false) }
            reloadJob?.cancel()
        }
    }

    /**
     * A null lookup result is not cached, so the scene lookup is retried on the next call.
     */
    fun getCaptionState(): CaptionState? {
        if (featureFlag < 0) {
            return editSceneLazy!!.value
        }
        var state = editScene
        if (state == null) {
            state = (isolateClipEditApi?.findScene("EditStickerScene") as EditStickerScene?)?.getCaptionState()
            editScene = state
        }
        return state
    }

    /**
     * Depends on getCaptionState, so it stays null until a caption state is found, and a null
     * timeline is retried on each call.
     */
    fun getStickerPanel(): CaptionTimeline? {
        if (featureFlag < 0) {
            return stickerPanelLazy!!.value
        }
        var panel = stickerPanel
        if (panel == null) {
            panel = getCaptionState()?.getTimeline()
            stickerPanel = panel
        }
        return panel
    }

    /**
     * Created on first use and reused afterwards; unlike the other getters, it never returns null.
     */
    fun getPanelPresenter(): TextStickerPresenter {
        if (featureFlag < 0) {
            return panelPresenterLazy!!.value
        }
        var presenter = panelPresenter
        if (presenter == null) {
            presenter = TextStickerPresenter(getDiContainer())
            panelPresenter = presenter
        }
        return presenter
    }
}
