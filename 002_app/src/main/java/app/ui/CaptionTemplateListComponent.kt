/*
 * Drives the caption template picker list, building rows from cached or fetched effects with a
 * custom-style row always first and forwarding chosen templates to the registered callback.
 * Selection and per-row download state live in the component state. loadTemplates skips work while
 * rows exist, so reloadTemplates clears them first. A click either applies a template that is
 * already local, after a posted selection update, or starts runCaptionTemplateClick, which reports
 * progress back through updateDownloadState.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CustomCaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CaptionTemplateListComponent(
    val panelType: Int,
    val sceneHost: SceneHost,
    override val diContainer: DiContainer
) : BaseComponent<CaptionTemplateEffect, CaptionTemplatePartial, CaptionTemplateState, CaptionTemplateEvent>(sceneHost),
    CaptionTemplateEffect, DiContainerOwner {

    companion object

    var listener: CaptionTemplateCallback? = null
    /**
     * Set by bindSticker; when a load runs with apply true, the new list is only shown once this
     * holder reports true.
     */
    var resultObserver: ValueHolder<Boolean>? = null
    /**
     * Current list fetch; cancelled before a new fetch and on destroy.
     */
    var loadJob: Job? = null
    /**
     * Download for the latest preset click; a later preset click cancels it, so only one download
     * continues.
     */
    var clickJob: Job? = null

    val stateProvider: () -> CaptionTemplateState = { CaptionTemplateState() }
    val eventProvider: () -> CaptionTemplateEvent = { CaptionTemplateEvent() }

    private val textMobService: ITextStickerMobService? by DiInjector.injectOptional(
        diContainer, ITextStickerMobService::class.java, null)
    val templateRepository = TextResourceRepository(EditPageBootstrapState.current(), textMobService)
    val panelContextData: PlayerHolder4? by DiInjector.injectOptional(
        diContainer, PlayerHolder4::class.java, null)
    val captionTemplatePanelApi: CaptionTemplateApi by DiInjector.inject(
        diContainer, CaptionTemplateApi::class.java, null)

    /**
     * Sticker being edited; buildCustomTemplateItem writes into its captionTemplateModel, and row
     * selection comes from its template id.
     */
    var stickerModel = TextStickerModel()
    var enabled = true

    override fun stateFactory(): (() -> CaptionTemplateState) = stateProvider
    override fun eventFactory(): (() -> CaptionTemplateEvent) = eventProvider

    override fun setTemplateCallback(callback: CaptionTemplateCallback) {
        listener = callback
    }

    override fun bindSticker(model: TextStickerModel, observer: ValueHolder<Boolean>?) {
        stickerModel = model
        resultObserver = observer
        loadTemplates(true)
    }

    fun reloadTemplates() {
        // Emptying items first is needed because loadTemplates returns at once while any rows
        // exist.
        setState { copy(items = emptyList()) }
        loadTemplates(false)
    }

    override fun clearSelection() {
        val newItems = currentState().items.map {
            it.copy(selected = false, downloadState = it.downloadState?.copy(downloadType = DownloadState.NOT_DOWNLOAD))
        }
        setState { copy(items = newItems) }
    }

    override fun isTemplateEnabled(): Boolean = enabled

    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel(null)
        clickJob?.cancel(null)
    }

    override fun updateStickerModel(model: TextStickerModel) {
        // 只更改内存对象，并不会应用效果到 nle sticker 上
        val oldValue = stickerModel
        stickerModel = model
        // Only a change of sticker id rebuilds rows from the cache; the same sticker keeps the
        // current selection and download states.
        if (model.baseStickerModel.id != StickerIdUtils.getStickerId(oldValue)) {
            updateCachedTemplates() // a different sticker is bound, refresh the template list
        }
    }

    private fun loadTemplates(apply: Boolean) {
        // Rows include the custom row, so any earlier load makes this a no-op.
        if (currentState().items.isNotEmpty()) return
        loadJob?.cancel(null)

        val startTime = System.currentTimeMillis()
        val cachedResult = EffectResourceCache.getEffects("tiktok_ep_caption_template")
        setState { copy(isLoading = true) }

        // Cache hit: rows are submitted synchronously, without launching the fetch.
        if (!cachedResult.isNullOrEmpty()) {
            submitTemplates(apply, buildTemplateItems(cachedResult))
            textMobService?.reportDownloadDuration(
                0,
                System.currentTimeMillis() - startTime,
                null,
                "caption_template_list_download",
                null,
                true
            )
            return
        }

        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            loadTemplateItems(apply)
        }
    }

    fun updateCachedTemplates() {
        val result = EffectResourceCache.getEffects("tiktok_ep_caption_template")
        // A null or empty cache leaves rows untouched; otherwise download progress is lost and
        // selection comes from the sticker.
        if (!result.isNullOrEmpty()) {
            setState {
                copy(
                    items = buildTemplateItems(result)
                )
            }
        }
    }

    fun submitTemplates(apply: Boolean, newList: List<CaptionTemplateItem>) {
        val runnable: () -> Unit = { setState { copy(items = newList) } }
        if (apply) {
            val observer = resultObserver
            // With apply and an observer, rows appear only when the observer reports true; false
            // leaves the list as it is.
            if (observer != null) {
                observer.observe(this) { if (it == true) runnable() }
                return
            }
        }
        runnable()
    }

    fun buildTemplateItems(list: List<Effect>): List<CaptionTemplateItem> {
        val result = mutableListOf<CaptionTemplateItem>()
        // The custom row is always first, so preset rows start at position 1.
        result.add(buildCustomTemplateItem())

        for (effect in list) {
            // Unmappable effects are skipped, so positions differ from input indices: with effects
            // A, B, C and B unmappable, rows are custom, A, C.
            val templateData = CaptionTemplateConverter.toTemplateData(effect) ?: continue
            // buildCustomTemplateItem ran first and may have nulled templateData, in which case
            // each resource id is compared against null.
            val selected = effect.resource_id == stickerModel.captionTemplateModel.templateData?.resID
            result.add(
                CaptionTemplateItem(
                    id = effect.resource_id,
                    selected = selected,
                    downloadState = TemplateDownloadState(
                        templateData,
                        effect.icon_url.urlList,
                        false,
                        0,
                        DownloadState.NOT_DOWNLOAD,
                        false,
                        effect
                    )
                )
            )
        }

        return result
    }

    private suspend fun loadTemplateItems(apply: Boolean) {
        val startTime = System.currentTimeMillis()
        val effects = captionTemplatePanelApi.fetchTemplateEffects()
        textMobService?.reportDownloadDuration(
            0,
            System.currentTimeMillis() - startTime,
            null,
            "caption_template_list_download",
            null,
            true
        )
        submitTemplates(apply, buildTemplateItems(effects))
    }

    private fun buildCustomTemplateItem(): CaptionTemplateItem {
        // With a custom style, the preset template is dropped for custom data, reused only when
        // the style covers all text and was manually cleared, else rebuilt from the sticker; the
        // row is selected only when the style does not cover all text.
        if (RichTextUtils.hasCustomStyle(stickerModel)) {
            val isAppliedToAllText = RichTextUtils.isAppliedToAllText(stickerModel)
            val customTemplateData = if (RichTextUtils.isAppliedToAllText(stickerModel) && stickerModel.captionTemplateModel.isManuallyCleared) {
                stickerModel.captionTemplateModel.customTemplateData
            } else {
                CaptionTemplateConverter.toCustomTemplateData(stickerModel)
            }
            // Replace the template data with the custom template data
            stickerModel.captionTemplateModel.templateData = null
            stickerModel.captionTemplateModel.customTemplateData = customTemplateData

            return CaptionTemplateItem(
                id = "custom_caption_template",
                selected = !isAppliedToAllText,
                data = customTemplateData.copy(isEnabled = false),
            )
        }
        return CaptionTemplateItem(
            id = "custom_caption_template",
            selected = false,
            data = stickerModel.captionTemplateModel.customTemplateData.copy(isEnabled = false)
        )
    }

    fun onTemplateClick(position: Int, item: CaptionTemplateItem) {
        val selectedId = currentState().items.find { it.selected }?.id
        if (StyleTemplateSwitch.enabled.value && item.id != "custom_caption_template") {
            TemplatePreferencesHolder.instance.storage.storeString("style_template_res_id", item.id)
        }
        if (item.id == "custom_caption_template") {
            // 重复点击已选中的自定义模板时给出提示
            if (selectedId == "custom_caption_template") {
                showCustomTemplateHint()
                return
            }

            updateSelectionAndRun(position) { applyCustomTemplate(item.data, true) }
            return
        }

        textMobService?.reportTemplateClick(item.id)

        // Cancelled before the null checks below, so even a row without data stops an earlier
        // download.
        clickJob?.cancel(null)
        val state = item.downloadState ?: return
        val data = state.data ?: return
        val startTime = System.currentTimeMillis()

        if (TemplateResourceChecker.isDownloaded(data)) {
            // already downloaded
            reportResourceLoad(startTime, data)

            // If a confirmation dialog is shown it applies the template on confirm, and the row
            // selection is left unchanged here.
            if (confirmReplaceWords(item)) return
            // Clicking the already selected preset replays the sticker's span instead of
            // reapplying.
            if (selectedId == item.id) {
                seekToStickerStart()
            } else {
                updateSelectionAndRun(position) { applyTemplate(data, true) }
            }
            return
        }

        // Not downloaded: selection changes at once, and clickJob is assigned only when the posted
        // block runs.
        updateSelectionAndRun(position) {
            clickJob = lifecycleScope.launch(Dispatchers.Main) {
                runCaptionTemplateClick(data, position, item, selectedId)
            }
        }
    }

    /**
     * Reports one duration per resource from the same start: the combined template key plus each
     * non-null font, style, text animation and caption animation id; with only fontId and styleId
     * set, three reports go out.
     */
    private fun reportResourceLoad(startTime: Long, data: CaptionTemplateData) {
        val resourceList = mutableListOf<String>()
        resourceList.add(EditorConfigHolder.buildResourceKey(data.resID, data.panel))
        data.fontId?.let { resourceList.add(it) }
        data.styleId?.let { resourceList.add(it) }
        data.textAnimId?.let { resourceList.add(it) }
        data.captionAnimId?.let { resourceList.add(it) }
        for (resource in resourceList) {
            textMobService?.reportResourceDuration(
                0,
                System.currentTimeMillis() - startTime,
                EditorConfigHolder.parseResourceKey(resource)?.second,
                templateRepository.resourceName(data, resource),
                data.resID,
                true,
                null,
                null
            )
        }
    }

    /**
     * Sets type and progress on the row at position and resets all others to NOT_DOWNLOAD; with
     * four rows and position 2, rows 0, 1 and 3 are reset.
     */
    fun updateDownloadState(position: Int, downloadType: DownloadState, progress: Int) {
        val newItems = currentState().items.mapIndexed { idx, it ->
            val result = if (idx == position) {
                val oldValue = it.downloadState
                oldValue?.copy(downloadType = downloadType, progress = progress)
            } else {
                val oldValue = it.downloadState
                oldValue?.copy(downloadType = DownloadState.NOT_DOWNLOAD)
            }
            it.copy(downloadState = result)
        }
        setState {
            copy(
                items = newItems
            )
        }
    }

    /**
     * Returns true only when a context is found, the sticker has no words, the item is a preset
     * and its caption animation id is non-empty; a dialog then force-applies on confirm.
     */
    fun confirmReplaceWords(item: CaptionTemplateItem): Boolean {
        val context = ContextProvider3.getContext(sceneHost) ?: return false
        if (stickerModel.words.isEmpty() && item.id != "custom_caption_template") {
            val data = item.downloadState?.data

            if (data != null && !data.captionAnimId.isNullOrEmpty()) {
                // The compose dialog needs the flag and an activity behind the context; otherwise
                // the classic alert is used.
                if (FeatureFlags66.isEnabled() && ContextUtils.findActivity(context) != null) {
                    ActivityLauncher.showComposeDialog(context) {
                        OverwriteDialog(onConfirm = { item.downloadState?.data?.let { applyTemplate(it, true) } })
                    }
                } else {
                    val alert = DialogBuilder3(context)
                    alert.setTitle(2131828715)
                    alert.setMessage(2131828713)
                    DialogHelper3.setConfirmAction(alert) { item.downloadState?.data?.let { applyTemplate(it, true) } }
                    DialogShower(alert).show()
                }
                return true
            }
        }
        return false
    }

    /**
     * Selects only the row at position, resets every download type, then posts the runnable on the
     * scene view; with no view it is skipped.
     */
    private fun updateSelectionAndRun(position: Int, runnable: () -> Unit) {
        val newItems = currentState().items.mapIndexed { idx, it ->
            it.copy(selected = idx == position, downloadState = it.downloadState?.copy(downloadType = DownloadState.NOT_DOWNLOAD))
        }
        setState {
            copy(
                items = newItems
            )
        }
        sceneHost.mView?.postSafely {
            runnable()
        }
    }

    fun showCustomTemplateHint() {
        listener?.onCustomTemplateReselected {
        }
    }

    fun applyTemplate(data: CaptionTemplateData, forceApply: Boolean = false) {
        listener?.onApplyTemplate(forceApply, data, enabled)
    }

    fun applyCustomTemplate(data: CustomCaptionTemplateData?, apply: Boolean) {
        if (data == null) return
        listener?.onApplyCustomTemplate(apply, data, enabled)
    }

    fun updateEnabled(isInflightApi: Boolean, apply: Boolean) {
        // Unchanged values return early; switching to true with apply reapplies the sticker's
        // current preset, not forced.
        if (isInflightApi == enabled) return

        enabled = isInflightApi
        if (enabled && apply) {
            stickerModel.captionTemplateModel.templateData?.let { data ->
                applyTemplate(data, false)
            }
        }
    }

    fun seekToStickerStart() {
        // Pauses, then seeks a range trimmed by 1000 at each end of the current node: 5000 to
        // 12000 gives 6000 to 11000.
        val player = panelContextData?.currentPlayer() ?: return
        player.pause(false)
        val node = panelContextData?.currentNode()
        if (node != null) {
            val start = node.startTime
            player.seekRange(start + 1000, node.endTime - 1000, false, true)
        }
    }

    fun reportTemplateSelected(position: Int, data: CaptionTemplateItem) {
        val resId = if (data.id == "custom_caption_template") {
            "custom"
        } else {
            data.id
        }
        textMobService?.logTemplate(resId)
    }
}
