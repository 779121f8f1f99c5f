/*
 * Drives a text-sticker style panel: it loads style categories and items from the text resource
 * service, filters them by settings and a V0/V1 strategy flag, and highlights the entry matching
 * the current sticker's style. When a style is tapped, the presenter downloads the style, its font
 * or a template resource if needed, then publishes the resulting style and colour into panel
 * state. Every state change goes through setState on the base component, and list items are
 * mutated in place and then re-emitted with an empty copy. A monotonically increasing requestSeq
 * marks the newest tap so that late download callbacks from older taps are ignored. Panel
 * enter/exit and tab/page callbacks start and cancel the loading and download jobs.
 */
package app.ui

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.tools.sticker.core.text.ITextStickerMobService
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import app.ui.TextResourceRepository
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The presenter is both the component and the ControlBarB implementation, so the panel host calls
 * the overridden hooks below directly on it.
 */
class TextStylePresenter(
    private val parentScene: ParentScene,
    private val diContainer: DiContainer,
    private val isV1Strategy: Boolean,
    private val allowLegacy: Boolean,
    private val styleFilter: (String) -> Boolean
) : BaseComponent<ControlBarB, EffectGridFragment, EffectPanelState3, TextStyleViewState>(
    parentScene
), DiContainerOwner, ControlBarB {
    /**
     * Both services are resolved lazily from the container and may be null; every call site uses a
     * safe call, so a missing service makes checks read as false and fetches as null.
     */
    val textResourceService: TextResourceRepository? by DiProvider.inject(getDiContainer(), TextResourceRepository::class.java, null)
    val textMobService: ITextStickerMobService? by DiProvider.inject(getDiContainer(), ITextStickerMobService::class.java, null)

    private var downloader: EffectDownloader? = null
    /**
     * Filled by loadStyles on a background dispatcher and read by applyTextStyle and
     * filterCategoriesWithStyles; null or empty means styles are not loaded yet.
     */
    private var styleCategories: List<MotionGroup>? = null
    private var styleItems: List<EffectItem8>? = null
    private var textStickerModel: TextStickerModel = TextStickerModel()
    /**
     * Resource id of a template download in flight, kept so clearPendingDownload can reset that
     * item's progress when another tap or a panel exit supersedes it.
     */
    private var pendingResourceId: String? = null
    /**
     * Cached result of styleFilter for the current sticker uuid, refreshed in setTextModel and
     * onPanelEnter; gates the mask-style branch of applyTextStyle.
     */
    private var isMaskBlurEnabled: Boolean = false

    private var loadStylesJob: Job? = null
    private var styleJob: Job? = null
    private var downloadHandle: DownloadHandle2? = null
    /**
     * Incremented on every tap and on panel exit; async callbacks compare their captured value
     * against it and drop themselves when it differs.
     */
    private var requestSeq: Long = 0
    private var panelMode: ShowMode2 = ShowMode2.HIDE

    private val stateFactory: () -> EffectPanelState3 = { EffectPanelState3() }
    /**
     * Wires view callbacks back into this presenter: page scrolling only moves selectedIndex,
     * while page selection also may re-highlight the sticker's style.
     */
    private val viewStateFactory: () -> TextStyleViewState = { TextStyleViewState(this::applyTextStyle,
        onPageScrolled = { index -> setState { it.copy(selectedIndex = index) } }, onPageSelected = ::onPageSelected) }


    override fun getStateFactory(): () -> EffectPanelState3 = stateFactory
    override fun getViewStateFactory(): () -> TextStyleViewState = viewStateFactory
    /**
     * Builds the grid fragment and routes taps to applyEffect, item binding to reportStyleSelected
     * and preview taps to loadEffectStyle.
     */
    override fun createViewState(): () -> EffectGridFragment = {
        EffectGridFragment(
            getStateFactory(),
            clickListener = object : EffectPanelClickListener<EffectHolder6> {
                override fun onEffectClicked(index: Int, categoryId: Int, data: EffectHolder6) = applyEffect(index, categoryId, data)
                override fun onEffectDataBind(index: Int, categoryId: Int, data: EffectHolder6) {
                    reportStyleSelected(index, categoryId, data)
                }

                override fun onEffectPreviewClicked(index: Int, type: Int, data: EffectHolder6) {
                    loadEffectStyle(data, type)
                }
            }
        )
    }
    override fun getDiContainer(): DiContainer = diContainer

    override fun setDownloader(downloader: EffectDownloader) { this.downloader = downloader }

    /**
     * Swaps in the new model and recomputes the mask flag before deciding whether the highlighted
     * style needs recomputing.
     */
    override fun setTextModel(textModel: TextStickerModel) {
        val previousModel = textStickerModel
        textStickerModel = textModel
        isMaskBlurEnabled = styleFilter(textModel.uuid)
        // Re-highlights only when the base sticker id changed, so edits to the same sticker keep
        // the user's current selection.
        if (textModel.baseStickerModel.id != StickerIdUtils.getStickerId(previousModel)) {
            applyTextStyle()
        }
    }

    override fun onPanelEnter() {
        isMaskBlurEnabled = styleFilter(textStickerModel.uuid)
        show()
        setState { it.copy(showMode = ShowMode2.SHOW) }
        // The first entry triggers a load, which calls applyTextStyle when it finishes; later
        // entries reuse the loaded categories and just re-highlight.
        if (getState().categories.isNullOrEmpty()) loadStyles() else applyTextStyle()
    }

    override fun onPanelExit() {
        // Cancels downloads and bumps requestSeq before hiding, so any download completing after
        // exit fails the seq check and cannot apply a style to a hidden panel.
        downloader?.cancel()
        clearPendingDownload()
        requestSeq += 1L
        setState { it.copy(showMode = ShowMode2.HIDE) }
        loadStylesJob?.cancel(null)
        styleJob?.cancel(null)
    }

    override fun onPanelStateChanged(state: ShowMode2) {
        panelMode = state
        if (state == ShowMode2.SHOW) {
            setState { it.copy(showMode = ShowMode2.SHOW) }
        }
        else if (getState().showMode == ShowMode2.SHOW) {
            setState { it.copy(showMode = ShowMode2.HIDE) }
            setState { it.copy(selectedStyle = null) }
        }
    }

    override fun onTabSelected(index: Int) {
        setState { it.copy(selectedIndex = index) }
    }

    /**
     * Chooses which tab and item to highlight. Example: a mask-enabled effect style with styleId
     * "a" and resId "r" selects the first category containing an item with effectId "a" or
     * resourceId "r"; a plain style instead selects its styleCategoryId tab. Unmatched lookups
     * fall back to tab 0.
     */
    override fun applyTextStyle() {
        val categories = styleCategories
        if (categories.isNullOrEmpty()) return
        // 只有开启遮罩、为 effect 风格且资源 id 与路径都不为空时才直接按该风格定位
        val maskTextStyle = textStickerModel.textStyle?.takeIf {
            isMaskBlurEnabled && it.isEffectStyle && it.styleResId.isNotBlank() && it.path.isNotBlank()
        }
        val targetStyleId: String?
        val targetResId: String?
        val categoryIndex: Int

        if (maskTextStyle != null) {
            targetStyleId = maskTextStyle.styleId
            targetResId = maskTextStyle.styleResId
            categoryIndex = findStyleIndexByIds(targetStyleId, targetResId, styleCategories)
        } else {
            // Template text takes its style id from the template; the resource id comes from the
            // template only when the validator is enabled, falling back to the style's resource id
            // when the template one is empty.
            val isEffectTextForStylePanel =
                StickerValidator.isEnabled() && StickerUtils2.isTemplateText(textStickerModel)

            targetStyleId = if (StickerUtils2.isTemplateText(textStickerModel)) {
                textStickerModel.textTemplateModel.templateEffectId
            } else {
                textStickerModel.textStyle?.styleId
            }
            targetResId = if (isEffectTextForStylePanel) {
                textStickerModel.textTemplateModel.templateResourceId.ifEmpty {
                    textStickerModel.textStyle?.styleResId.orEmpty()
                }
            } else {
                textStickerModel.textStyle?.styleResId
            }
            categoryIndex = if (StickerUtils2.isTemplateText(textStickerModel)) {
                findStyleIndexByIds(targetStyleId, targetResId, styleCategories)
            } else {
                findStyleIndex(textStickerModel.textStyle?.styleCategoryId, styleCategories)
            }
        }
        // Category index and selection are written in one copy so observers never see a tab that
        // does not contain the selected style.
        setState { it.copy(selectedIndex = categoryIndex, selectedStyle = StyleSelection(targetStyleId, targetResId)) }
    }

    /**
     * Cancels any earlier download and claims a new sequence number before checking the effect, so
     * even a tap on an item without an effect supersedes older requests.
     */
    fun applyEffect(type: Int, id: Int, item: EffectHolder6) {
        downloader?.cancel()
        styleJob?.cancel(null)
        clearPendingDownload()
        val seq = ++requestSeq
        val effect = item.effect ?: return
        // 带 new_template 标记的资源走模板下载，其余直接应用样式
        if (isNewTemplate(effect)) {
            // Template resources are skipped entirely when the validator is off or the template is
            // locked; nothing is downloaded and no state changes.
            if (StickerValidator.isEnabled() && !StickerUtils2.isTemplateLocked(textStickerModel)) {
                pendingResourceId = effect.resourceId
                startDownload(item, type, effect, seq)
            }
        } else {
            val styleEffect = EffectDataParser.parseData(effect, TextStyleData::class.java)
            val fontResId = styleEffect?.fontResId.orEmpty()
            val fontEffect = item.fontEffect
            val styleCached = textResourceService?.isDownloaded(effect) == true
            // A style with no fontResId counts as having its font ready, so only the style itself
            // may need downloading.
            val fontCached = fontResId.isEmpty() || textResourceService?.isDownloaded(fontEffect) == true

            if (styleCached && fontCached) {
                applyDirectStyle(item, type)
            } else {
                // The handle only drives the progress indicator; the actual fetch runs in
                // styleJob, and cancelDownloadJob stops the indicator once the result is known.
                val handle = DownloadHandle2()
                downloadHandle = handle
                handle.start({ progress: Int ->
                    updateDownloadState(effect.resourceId, DownloadState3.DOWNLOADING, progress)
                }, CoroutineScope(Dispatchers.IO))
                styleJob = lifecycleScope.launch(Dispatchers.IO) {
                    // Already-cached parts are not fetched again; a null service makes the
                    // corresponding part count as failed.
                    val styleReady = styleCached || textResourceService?.download(effect) == true
                    val fontReady = fontCached || textResourceService?.downloadFont(fontResId, fontEffect) == true
                    withContext(Dispatchers.Main) {
                        // Runs on Main so state updates and the style application happen on the UI
                        // thread, after the progress handle is stopped.
                        cancelDownloadJob()
                        if (styleReady && fontReady) {
                            applyDirectStyle(item, type)
                        } else {
                            updateDownloadState(effect.resourceId, DownloadState3.DOWNLOAD_FAILED, 0)
                        }
                    }
                }
            }
        }
    }

    fun loadEffectStyle(item: EffectHolder6, position: Int) {
        val effect = item.effect ?: return
        setState { it.copy(selectedStyle = StyleSelection(effect.effectId, effect.resourceId)) }
        // The preview is posted so that it is set after the selection update above has been
        // applied.
        MainThreadExecutor4.post { setState { it.copy(previewEffect = effect, previewPosition = position) } }
    }

    /**
     * Stale callbacks from superseded taps return early, so they cannot clear or mark failed the
     * download of the current tap.
     */
    fun onDownloadFailed(resourceId: String?, seq: Long) {
        if (seq != requestSeq) return
        cancelDownloadJob()
        pendingResourceId = null
        updateDownloadState(resourceId, DownloadState3.DOWNLOAD_FAILED, 0)
        CancellationHelper.showFailure(ContextProvider3.getContext(parentScene), true)
    }

    fun onDownloadCancelled(resourceId: String?, seq: Long) {
        if (seq != requestSeq) return
        cancelDownloadJob()
        resetDownloadingEffects(resourceId)
        pendingResourceId = null
    }

    fun cancelDownloadJob() {
        downloadHandle?.cancel()
        downloadHandle = null
    }

    /**
     * Resets only the item that is still marked DOWNLOADING for the pending id, then forgets the
     * id.
     */
    private fun clearPendingDownload() {
        cancelDownloadJob()
        pendingResourceId?.let { resetDownloadingEffects(it) }
        pendingResourceId = null
    }

    companion object

    /**
     * Clearing the list first is required, because loadStyles returns early while categories are
     * non-empty.
     */
    fun reloadStyles() { setState(EffectPanelState3::clearList); loadStyles() }

    private fun loadStyles() {
        if (!getState().categories.isNullOrEmpty()) return
        loadStylesJob?.cancel(null)
        setState(EffectPanelState3::showLoading)
        // The whole fetch runs in runCatching, so any exception, including one thrown by the
        // filters, turns into a NetworkError state instead of crashing the scope.
        loadStylesJob = lifecycleScope.launch(Dispatchers.Default) {
            runCatching {
                styleCategories = buildCategoryList(textResourceService?.fetchStyleCategories())
                // Must run after styleCategories is assigned, because the filter keeps only tabs
                // whose categoryId appears in those categories.
                styleItems = filterCategoriesWithStyles(textResourceService?.fetchStyleTabs())
                withContext(Dispatchers.Main) {
                    setState { oldState ->
                        oldState.toLoadedState(items = styleItems.orEmpty(), categories = styleCategories.orEmpty())
                    }
                    applyTextStyle()
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    setState { it.toErrorState(EffectDataError.NetworkError) }
                }
            }
        }
    }

    fun onPageSelected(index: Int) {
        setState { (it.copy(selectedIndex = index)) }
        val targetIndex = findStyleIndex(
            textStickerModel.textStyle?.styleCategoryId,
            getState().categories
        )
        // Re-highlights only when the page the user landed on is the sticker's own style category
        // and the style has a category id.
        if (!textStickerModel.textStyle?.styleCategoryId.isNullOrEmpty() && targetIndex == index) applyTextStyle()
        textMobService?.logCategoryShow(getState().tabs?.getOrNull(index)?.categoryId, "style_pager")
    }

    /**
     * Example: ids [x, y, z] with categoryId "y" give 1; a missing id or null list gives 0.
     */
    private fun findStyleIndex(categoryId: String?, categories: List<MotionGroup>?) =
        categories?.indexOfFirst { it.id == categoryId }?.takeIf { it >= 0 } ?: 0

    /**
     * Matches on either id, ignoring null or empty ids; if both are empty no group matches and the
     * result is 0.
     */
    private fun findStyleIndexByIds(styleId: String?, styleResId: String?, categories: List<MotionGroup>?): Int {
        return categories?.indexOfFirst { group ->
            group.items.any {
                (!styleId.isNullOrEmpty() && it.effect?.effectId == styleId) ||
                    (!styleResId.isNullOrEmpty() && it.effect?.resourceId == styleResId)
            }
        }?.takeIf { it >= 0 } ?: 0
    }

    /**
     * Items are mutated in place. While a download is progressing, every other item is forced back
     * to NOT_DOWNLOAD, so at most one item shows progress at a time.
     */
    fun updateDownloadState(resourceId: String?, state: DownloadState3, progress: Int) {
        getState().categories?.forEach { it.items.forEach { item ->
            if (item.effect?.resourceId == resourceId) {
                item.downloadState = state
                item.progress = progress
            } else {
                if (state == DownloadState3.DOWNLOADING) {
                    item.downloadState = DownloadState3.NOT_DOWNLOAD
                    item.progress = 0
                }
            }
        } }
        // An empty copy re-emits state so observers redraw the in-place item changes.
        setState { (it.copy()) }
    }

    private fun resetDownloadingEffects(resourceId: String?) {
        var updated = false
        getState().categories?.forEach { group ->
            group.items.forEach { item ->
                if (item.effect?.resourceId == resourceId && item.downloadState == DownloadState3.DOWNLOADING) {
                    item.downloadState = DownloadState3.NOT_DOWNLOAD
                    item.progress = 0
                    updated = true
                }
            }
        }
        if (updated) setState { it.copy() }
    }

    fun reportStyleSelected(type: Int, id: Int, data: EffectHolder6) {
        // Style-show logging is suppressed while the panel mode is SHOW.
        if (panelMode == ShowMode2.SHOW) return
        textMobService?.logStyleShow(data.effect?.resourceId, getState().tabs?.getOrNull(type)?.categoryId)
    }

    // 只保留在风格分类中存在的分类
    fun filterCategoriesWithStyles(items: List<EffectItem8>?) =
        items?.filter { item -> styleCategories?.any { it.id == item.categoryId } == true }

    /**
     * 分类过滤：去掉配置中屏蔽的分类，再按分类 extra 中 category_strategy 的 V1 / V0 字段筛选
     * "{"category_strategy":"{\"V0\":false,\"V1\":true}"}"
     */
    fun buildCategoryList(items: List<MotionGroup>?): List<MotionGroup> {
        // Reads the blocked category list from settings; a missing or empty value falls back to
        // the default filter list.
        val disabledCategories = SettingsManager2.getInstance().getValue(List::class.java, null, "studio_editor_pro_text_style_panel_category_filter_list", true) as List<String>? ?: DefaultCategoryFilters.categories
        val finalDisabledCategories = disabledCategories.ifEmpty { DefaultCategoryFilters.categories }
        val groups = items?.filter { it.id !in finalDisabledCategories }
            ?.filter { group ->
                if (isV1Strategy) {
                    // Example: extra {"category_strategy":"{\"V0\":false,\"V1\":true}"} keeps the
                    // group only under the V1 strategy; missing extra, bad JSON or an absent key
                    // drops it.
                    runCatching { group.extra?.let { tag -> JSONObject(JSONObject(tag).optString("category_strategy")).optBoolean("V1") } }.getOrNull() == true
                } else {
                    runCatching { group.extra?.let { tag -> JSONObject(JSONObject(tag).optString("category_strategy")).optBoolean("V0") } }.getOrNull() == true
                }
            }
        return groups?.mapNotNull { group ->
            val filtered = group.items.filter { !EffectDataParser.isEffectTextStyle(it.effect) || isV1Strategy }
            filtered.takeIf { it.isNotEmpty() }?.let { MotionGroup(it, group.id, group.name, group.extra) }
        }.orEmpty()
    }

    fun applyDirectStyle(item: EffectHolder6, position: Int) {
        // Captured before the selection update so that re-tapping the already selected style keeps
        // the sticker's current colour instead of resetting it to the style colour.
        val isSelected = (getState().selectedStyle?.effectId == item.effect?.effectId)
        setState { it.copy(selectedStyle = StyleSelection(item.effect?.effectId, item.effect?.resourceId)) }
        val categoryId = getSelectedStyleResourceId()
        // Effect-type styles are built from the effect's own fields and unzip path; other styles
        // are parsed from effect data and then given the effect's panel, ids and the selected
        // category.
        val style = if (EffectDataParser.isEffectTextStyle(item.effect)) {
            TextStyleModel(
                item.effect?.panel.orEmpty(),
                item.effect?.effectId.orEmpty(),
                categoryId.orEmpty(),
                item.effect?.resourceId.orEmpty(),
                isEffectStyle = true,
                path = item.effect?.unzipPath.orEmpty()
            )
        } else {
            item.effect?.let { effect ->
                EffectDataParser.parseModel(effect, TextStyleModel::class.java)?.copy(
                    effect.panel,
                    effect.effectId,
                    categoryId ?: "",
                    effect.resourceId
                )
            }
        }
        val color = if (isSelected) {
            textStickerModel.color
        } else {
            // An unparseable styleTextColor falls back to the sticker's current colour.
            style?.styleTextColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: textStickerModel.color
        }
        MainThreadExecutor4.post {
            showStyle(style, color, item, position)
        }
    }

    private fun startDownload(item: EffectHolder6, position: Int, effect: Effect, seq: Long) {
        // The progress indicator starts only when the style resource is not cached; the template
        // download through the downloader still happens either way.
        if (textResourceService?.isDownloaded(effect) != true) {
            val handle = DownloadHandle2()
            downloadHandle = handle
            handle.start({ progress: Int ->
                updateDownloadState(effect.resourceId, DownloadState3.DOWNLOADING, progress)
            }, CoroutineScope(Dispatchers.IO))
        }
        styleJob = lifecycleScope.launch(Dispatchers.IO) {
            if (textResourceService?.isDownloaded(effect) != true) textResourceService?.download(effect)
            // A failed resource download is not checked here; loadTemplateEffect proceeds, and the
            // downloader's result decides success or failure.
            withContext(Dispatchers.Main) { loadTemplateEffect(item, position, effect, seq) }
        }
    }

    fun loadTemplateEffect(item: EffectHolder6, position: Int, effect: Effect, seq: Long) {
        val currentDownloader = downloader
        if (currentDownloader == null) {
            onDownloadFailed(effect.resourceId, seq)
            return
        }
        // The callback checks requestSeq, so a result arriving after a newer tap or after panel
        // exit is discarded.
        currentDownloader.download(effect) { success: Boolean ->
            if (seq != requestSeq) return@download
            if (success) {
                cancelDownloadJob()
                pendingResourceId = null
                applyDirectStyle(item, position)
            } else {
                onDownloadFailed(effect.resourceId, seq)
            }
        }
    }

    private fun showStyle(style: TextStyleModel?, fontColor: Int, item: EffectHolder6, position: Int) {
        setState { it.copy(appliedStyle = style, appliedColor = fontColor) }
        reportStyleSelected(position, -1, item)
    }

    /**
     * Uses the id of the current tab as the style's category, defaulting to tab 0 when no index is
     * set.
     */
    private fun getSelectedStyleResourceId() = getState().categories?.getOrNull(getState().selectedIndex ?: 0)?.id

    fun refreshSelection() { val targetIsMask = textStickerModel.fontModel.enableMaskBlurLightColor
        // Mode 5 is expected when mask blur light colour is enabled, otherwise 1.
        val targetMode = if (targetIsMask) 5 else 1
        // 非模板、无风格且模式未变化时无需刷新
        if (!StickerUtils2.isTemplateText(textStickerModel) &&
            textStickerModel.textStyle == null &&
            textStickerModel.mode == targetMode) return
        // Clears every item's selected flag before choosing the holder matching the selected style
        // by effect id or resource id.
        getState().categories?.forEachIndexed { _, item -> item.items.forEach { it.isSelected = false } }
        val selectedHolder = getState().categories?.asSequence()?.flatMap { it.items }
            ?.firstOrNull { it.effect?.effectId == getState().selectedStyle?.effectId ||
                it.effect?.resourceId == getState().selectedStyle?.resourceId
            }
        // 非 effect 风格的模板文字带默认字体时也视为已有风格
        val hasEffectStyle = StickerUtils2.isTemplateText(textStickerModel) &&
            textStickerModel.textStyle?.isEffectStyle != true &&
            (textStickerModel.textTemplateModel.defaultFontID.isNotBlank() ||
                textStickerModel.textTemplateModel.defaultFontPath.isNotBlank())
        // The font item is shown when the matched style brings its own font effect or the template
        // text counts as already styled.
        val hasStyledText = selectedHolder?.fontEffect != null || hasEffectStyle
        setState { it.copy() }
        // Posted so the font item flag is applied after the re-emit above.
        MainThreadExecutor4.post { showFontItem(hasStyledText) }
    }

    private fun showFontItem(show: Boolean) { setState { it.copy(showFontItem = show) } }

    /**
     * A missing or unparseable extra makes the effect a non-template style.
     */
    private fun isNewTemplate(effect: Effect): Boolean = runCatching { JSONObject(effect.extra).optBoolean("new_template", false) }.getOrDefault(false)

}
