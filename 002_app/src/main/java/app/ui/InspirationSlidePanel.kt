/*
 * Runs a bottom slide panel of title and idea inspirations in the image album editor, deciding
 * when it may show and handling item, close and more clicks. Observers bound in onCreate retry
 * tryShowSlidePanel on scroll, tab, label and toolbar changes, and hide the panel on other events.
 * A show event loads data, stores it through updateData, then tries to show. Item clicks load a
 * template through slidePanelController with a SlideItemClickListener that reports back through
 * setState, onItemSelected and preloadNextEffect. A persisted close counter shared with that
 * listener stops showing after three closes until a fetched template is applied.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import screen.SlotLogic

class InspirationSlidePanel(
    val parentScene: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent(parentScene), InspirationSlidePanelApi, DiContainerOwner {

    // Negative value: cached values come from lazy delegates; otherwise they are built on first use.
    var lazyInitMode: Int = ClassLazyInitConfig.ENABLE_CLASS_LAZY_INIT

    /**
     * Each show starts from a fresh default InspirationViewState.
     */
    override val showCallback: () -> InspirationViewState = { InspirationViewState() }

    /**
     * Routes the panel's item, close and more actions to onClickItem, onCloseClick and
     * onPanelAction.
     */
    override val dismissCallback: () -> InspirationCallbacks = {
        InspirationCallbacks(
            onItemClick = { index -> onClickItem(index) },
            onCloseClick = { onCloseClick() },
            onMoreClick = { onPanelAction() }
        )
    }

    override val apiComponent: InspirationSlidePanelApi = this

    // ── Dependency Injection ────────────────────────────────────────────
    private val publishedEditModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val inspirationDataApi: InspirationDataComponent by DiProvider.inject(diContainer, InspirationDataComponent::class.java, null)
    private val imageEditPreviewApi: EditPreviewApi3? by DiProvider.injectOptional(diContainer, EditPreviewApi3::class.java, null)
    val toolbarApi: EditToolbarApi? by DiProvider.injectOptional(diContainer, EditToolbarApi::class.java, null)
    private val progressApi: ProgressApi? by DiProvider.injectOptional(diContainer, ProgressApi::class.java, null)
    private val imageEditThumbnailApi: ImageAlbumEditView? by DiProvider.injectOptional(diContainer, ImageAlbumEditView::class.java, null)
    val isolateClipEditApi: IsolateClipApi? by DiProvider.injectOptional(diContainer, IsolateClipApi::class.java, null)

    /**
     * Built only when lazyInitMode is negative; slidePanelController then reads it instead of the
     * nullable textStickerPresenter cache.
     */
    private val textStickerPresenterLazy: Lazy<TextStickerTemplatePresenter>? = if (lazyInitMode < 0) {
        lazy { TextStickerTemplatePresenter(diContainer) }
    } else null

    private val captionStateLazy: Lazy<CaptionState?>? = if (lazyInitMode < 0) {
        lazy { (isolateClipEditApi?.findScene("EditStickerScene") as TextStickerState?)?.getCaptionState() }
    } else null

    val editStickerScene: TextStickerState? by EditSceneDelegate(this, 0)

    // ── Nullable-backed cached values ───────────────────────────────────
    private var cachedStickerScene: CaptionState? = null
    /**
     * Fallback caches used by getPanelHeight and slidePanelController when lazyInitMode is not
     * negative.
     */
    private var cachedPanelHeight: Int? = null
    private var textStickerPresenter: TextStickerTemplatePresenter? = null

    // ── Flags ───────────────────────────────────────────────────────────
    private var hasClosedPanel: Boolean = false
    private var isDestroyed: Boolean = false
    private var isSlideBlocked: Boolean = false
    /**
     * Set when AI live blocked a show, so a later toolbar state change retries tryShowSlidePanel.
     */
    private var isToolbarExpanded: Boolean = false
    private var isPanelDisabled: Boolean = false
    private var isPanelShowing: Boolean = false
    /**
     * These two flags make each panel kind log its show event at most once.
     */
    private var hasShownTitlePanel: Boolean = false
    private var hasShownIdeasPanel: Boolean = false
    /**
     * Stays true until the first title or ideas show; while true, checkShowConditions also
     * requires no text sticker and no text unless the edit comes from a draft.
     */
    private var hasShownSlidePanel: Boolean = true

    // ── Data lists ──────────────────────────────────────────────────────
    private val titleInspirations = CopyOnWriteArrayList<InspirationItemData>()
    private val ideaInspirations = CopyOnWriteArrayList<InspirationItemData>()
    private val itemLabels = CopyOnWriteArrayList<String>()

    /**
     * Chooses which list onClickItem and preloadNextEffect index into.
     */
    var panelSource: InspirationType = InspirationType.NONE
    /**
     * Preview tab at the last show, or -1 when there is no preview API.
     */
    var currentPanelIndex: Int = -1

    private val panelHeightLazy: Lazy<Int>? = if (lazyInitMode < 0) {
        lazy { PanelHeightConfig.value.value }
    } else null

    /**
     * Index of the last clicked item; SlideItemClickListener applies a fetched template only for
     * this index.
     */
    var selectedItemIndex: Int = -1

    /**
     * Latest scene built by navigationProvider, torn down in onDestroy.
     */
    private var scene: InspirationSlideScene? = null

    private val captionState: CaptionState?
        get() {
            if (lazyInitMode < 0) return captionStateLazy!!.value
            var state = cachedStickerScene
            if (state == null) {
                state = (isolateClipEditApi?.findScene("EditStickerScene") as TextStickerState?)?.getCaptionState()
                cachedStickerScene = state
            }
            return state
        }

    /**
     * Returns one presenter, taken from the lazy delegate or built on first use and kept in
     * textStickerPresenter.
     */
    val slidePanelController: TextStickerTemplatePresenter
        get() {
            if (lazyInitMode < 0) return textStickerPresenterLazy!!.value
            var presenter = textStickerPresenter
            if (presenter == null) {
                presenter = TextStickerTemplatePresenter(diContainer)
                textStickerPresenter = presenter
            }
            return presenter
        }

    /**
     * Every invocation builds a new scene and records it in scene.
     */
    override val navigationProvider: () -> InspirationSlideScene
        get() = { InspirationSlideScene(this).also { scene = it } }

    override val enterAnimation: Int get() = R.anim.ip
    override val exitAnimation: Int get() = R.anim.iq

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger6.i(CaptionLogChannel.TAG, "onDestroy")
        // Makes isDismissed return true, so late template callbacks are dropped.
        isDestroyed = true
        slidePanelController.cancelPreloadJobs()
        scene?.onDestroyView()
    }

    /**
     * Scroll, label, tab-switch and toolbar changes retry showing; overlap, expansion, lost
     * visibility, a disabled setting or AI live turning on hide the panel.
     */
    private fun bindObservers() {
        imageEditThumbnailApi?.scrollData()?.observe(this) { tryShowSlidePanel() }
        imageEditPreviewApi?.overlapData()?.observe(this) { isOverlap -> if (isOverlap == true) hide() }
        inspirationDataApi.labelData.LIZ(this) { tryShowSlidePanel() }
        imageEditThumbnailApi?.expandEvent()?.LIZ(this) { hide() }
        imageEditThumbnailApi?.visibilityLostEvent()?.LIZ(this) { hide() }
        inspirationDataApi.showEvent.LIZ(this) { loadDataAndShow() }
        inspirationDataApi.dataResultEvent.LIZ(this) { updateData(it) }
        imageEditPreviewApi?.tabSwitchData()?.observe(this) { tryShowSlidePanel() }
        imageEditPreviewApi?.settingData()?.observe(this) { setting -> if (setting?.enabled == false) hide() }
        toolbarApi?.currentState?.observe(this) { if (isToolbarExpanded) tryShowSlidePanel() }
        toolbarApi?.aiLiveLiveData?.observe(this) { isOn -> if (isOn == true) hide() }
    }

    /**
     * Runs in lifecycleScope, so the load is tied to this component's lifecycle; it replaces the
     * lists and then tries to show.
     */
    fun loadDataAndShow() {
        try {
            lifecycleScope.launch {
                updateData(inspirationDataApi.loadInspirationData())
                tryShowSlidePanel()
            }
        } catch (e: Exception) {
            Logger6.e(CaptionLogChannel.TAG, "slide inspiration loadDataAndShow: error", e)
        }
    }

    /**
     * Shows the title panel when the preview tab is 0 and the ideas panel otherwise (tab 1 gives
     * IDEAS). Without a preview API it shows ideas with index -1. Both lists must be non-empty, or
     * the panel is hidden.
     */
    fun tryShowSlidePanel() {
        if (!checkShowConditions(true)) return
        if (!isSlideBlocked && !isPanelShowing) {
            // Only an explicit false blocks the show; a null setting, as when there is no preview
            // API, lets it continue.
            val enabled = imageEditPreviewApi?.settingData()?.value?.enabled
            if (enabled != null && enabled != true) {
                Logger6.i(CaptionLogChannel.TAG, "setting hide, not show slide panel")
                return
            }
            // Records the block so the toolbar state observer retries later.
            if (toolbarApi?.isAiLiveOn() == true) {
                Logger6.i(CaptionLogChannel.TAG, "toolbar expand, not show slide panel")
                isToolbarExpanded = true
                return
            }
            if (titleInspirations.isNotEmpty() && ideaInspirations.isNotEmpty()) {
                val previewApi = imageEditPreviewApi
                val panelIndex: Int
                if (previewApi != null) {
                    panelIndex = previewApi.currentTab()
                    if (panelIndex == 0) {
                        panelSource = InspirationType.TITLE
                        showTitlePanel()
                    } else {
                        panelSource = InspirationType.IDEAS
                        showIdeasPanel()
                    }
                } else {
                    panelIndex = -1
                    panelSource = InspirationType.IDEAS
                    showIdeasPanel()
                }
                currentPanelIndex = panelIndex
                // Marks the panel visible in the data component; onCloseClick sets it back to
                // false.
                inspirationDataApi.setPanelVisible(true)
                return
            }
            Logger6.i(CaptionLogChannel.TAG, "inspiration data is empty return")
            hide()
            return
        }
        Logger6.i(CaptionLogChannel.TAG, "inspiration data is changing return")
    }

    /**
     * All base conditions must hold: feature, experiment and switch flags on, fewer than 3
     * recorded closes, an image album with at least 2 images, and not a small screen. A close
     * count of 3 fails. checkLabel also requires a label match.
     */
    private fun checkShowConditions(checkLabel: Boolean): Boolean {
        if (hasClosedPanel) {
            Logger6.i(CaptionLogChannel.TAG, "hasClosedPanel, not show slide panel in this creation flow")
            return false
        }
        val isSmallScreen = SlotLogic.isSmallScreen(ContextHelper.getContext(this))
        var shouldShow = InspirationFeatureConfig.enabledFlag.value && InspirationPanelExperiment.flagValue.value &&
            SlidePanelSwitch.value.value &&
            CloseCountStore.value.value.getInt("key_close_count", 0) < 3 &&
            ContentSourceUtils.isImageAlbum(publishedEditModel) &&
            (publishedEditModel.imageAlbumData?.imageList?.size ?: 0) >= 2 && !isSmallScreen
        if (checkLabel) {
            shouldShow = shouldShow && hasMatchingLabel(itemLabels)
            Logger6.i(CaptionLogChannel.TAG, "check label && shouldShowSlidePanel: $shouldShow isSmallScreen: $isSmallScreen")
        }
        if (hasShownSlidePanel) {
            Logger6.i(CaptionLogChannel.TAG, "has not show slide && shouldShowSlidePanel: $shouldShow")
            // Before the first show, text stickers or text block the panel unless the edit came
            // from a draft.
            return shouldShow && (!publishedEditModel.hasTextSticker() && !publishedEditModel.hasText() || publishedEditModel.mIsFromDraft)
        }
        Logger6.i(CaptionLogChannel.TAG, "shouldShowSlidePanel: $shouldShow")
        return shouldShow
    }

    /**
     * True when any item label is in the configured label set; an empty list gives false.
     */
    fun hasMatchingLabel(list: List<String>): Boolean =
        list.any { InspirationLabelConfig.labelsValue.value.contains(it) }

    /**
     * Runs the same checks without the label match.
     */
    fun canShowPanel(): Boolean = checkShowConditions(false)

    /**
     * Returns three fifths of the display height, read once and then cached.
     */
    fun getPanelHeight(): Int {
        if (lazyInitMode < 0) return panelHeightLazy!!.value
        var height = cachedPanelHeight
        if (height == null) {
            height = PanelHeightConfig.value.value
            cachedPanelHeight = height
        }
        return height
    }

    private fun showIdeasPanel() {
        Logger6.i(CaptionLogChannel.TAG, "showIdeasInspirationSlidePanel")
        show()
        hasShownSlidePanel = false
        // Falls back to tab 1 when there is no preview API.
        val tabIndex = imageEditPreviewApi?.currentTab() ?: 1
        setState { copy(items = ideaInspirations.toList(), tabIndex = tabIndex) }
        if (!hasShownIdeasPanel) {
            hasShownIdeasPanel = true
            InspirationEventLogger.logShow(publishedEditModel, EditPanelKind.EDIT_BOTTOM, InspirationType.IDEAS)
        }
    }

    private fun showTitlePanel() {
        Logger6.i(CaptionLogChannel.TAG, "showTitleInspirationSlidePanel")
        show()
        hasShownSlidePanel = false
        setState { copy(items = titleInspirations.toList()) }
        if (!hasShownTitlePanel) {
            hasShownTitlePanel = true
            InspirationEventLogger.logShow(publishedEditModel, EditPanelKind.EDIT_BOTTOM, InspirationType.TITLE)
        }
    }

    fun updateData(result: InspirationDataResult) {
        titleInspirations.clear()
        titleInspirations.addAll(result.title_inspirations)
        ideaInspirations.clear()
        ideaInspirations.addAll(result.idea_inspirations)
        itemLabels.clear()
        itemLabels.addAll(result.item_labels)
    }

    /**
     * Sets failedIndex to i; for the selected item a reset to -1 is posted to a later main-thread
     * pass, so the value is set only briefly.
     */
    fun onItemSelected(i: Int) {
        setState { copy(failedIndex = i) }
        if (i == selectedItemIndex) {
            MainThreadUtil.postDelayed(0L) { setState { copy(failedIndex = -1) } }
        }
    }

    /**
     * Looks up the item in the list of the current panelSource; an out-of-range index logs null
     * and does nothing.
     */
    fun onClickItem(i: Int) {
        selectedItemIndex = i
        val item = if (panelSource == InspirationType.TITLE) ListUtils2.getOrNull(i, titleInspirations)
            else ListUtils2.getOrNull(i, ideaInspirations)
        Logger6.i(CaptionLogChannel.TAG, "onClickItem :$item")
        if (item == null) return
        progressApi?.stopProgress()
        slidePanelController.loadTemplate(i, item, SlideItemClickListener(this, item))
        // Logs the 1-based position (index 0 is logged as 1) and the combined title and content
        // length.
        InspirationEventLogger.logItemClick(publishedEditModel, EditPanelKind.EDIT_BOTTOM, panelSource, i + 1, item.title.length + item.content.length)
    }

    /**
     * Each close raises the persisted count, for example from 2 to 3, after which
     * checkShowConditions fails until SlideItemClickListener resets it to 0.
     */
    fun onCloseClick() {
        hasClosedPanel = true
        progressApi?.stopProgress()
        val count = CloseCountStore.value.value.getInt("key_close_count", 0)
        CloseCountStore.value.value.storeInt("key_close_count", count + 1)
        inspirationDataApi.setPanelVisible(false)
        hide()
        Logger6.i(CaptionLogChannel.TAG, "onCloseClick close autoRefresh")
        InspirationEventLogger.logClose(publishedEditModel, EditPanelKind.EDIT_BOTTOM, panelSource, "close", "slide")
    }

    fun onPanelAction() {
        InspirationEventLogger.logMoreClick(publishedEditModel, EditPanelKind.EDIT_BOTTOM, panelSource)
        progressApi?.stopProgress()
        // Hands the sticker scene a no-op action bound to ONLY_PANEL mode.
        editStickerScene?.handleInspirationAction(
            InspirationAction({}, InspirationBinding(InspirationApplyMode.ONLY_PANEL, EditPanelKind.EDIT_BOTTOM))
        )
    }

    /**
     * Preloads the effect of the item after the selected one in the current list, so index 4
     * preloads index 5; past the end nothing is loaded.
     */
    fun preloadNextEffect() {
        val effectId = if (panelSource == InspirationType.TITLE) {
            ListUtils2.getOrNull(selectedItemIndex + 1, titleInspirations)?.effectId
        } else {
            ListUtils2.getOrNull(selectedItemIndex + 1, ideaInspirations)?.effectId
        }
        effectId?.let { slidePanelController.preLoadNext(it) }
    }

    /**
     * SlideItemClickListener checks this before touching panel state.
     */
    fun isDismissed(): Boolean {
        return isDestroyed || ContextProvider3.isSceneDestroyed(parentScene)
    }
}
