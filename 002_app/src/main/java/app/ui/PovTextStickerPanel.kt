/*
 * Runs a POV text suggestion panel for a text sticker editor in one of two modes, chosen by the
 * panel config's gate variant. In LEGACY mode it lists POV items that come from an upload or fetch
 * and edits a "POV:" prefix in the edit text. In UPGRADED mode it asks a generation manager for
 * recommendations, either from its cache or from a lifecycle-scoped coroutine. showPanel must run
 * first: it stores the edit-text provider and sticker model and snapshots the current text and
 * compat-model fields, which selectPov, applyPovText and resetPanel later write back. Closing or
 * destroying clears that state and cancels pending generation and upload work.
 */
package app.ui

import android.graphics.Color
import android.text.SpannableString
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import base.BaseDelegate
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewApi
import com.ss.android.ugc.aweme.sticker.text.EditTextAdapterApi
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.math.min
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Delegate that is also its own panel view and DI owner; the callbacks bundle routes view actions
 * to methods here, with closePanel mapped to showPovPanel and deleteText mapped to resetPanel.
 */
class PovTextStickerPanel(val parentScene: ParentScene, private val diContainer: DiContainer, private val nleSource: EditorContext?) : BaseDelegate<PovTextPanelView, CreatorEditSink, PovTextPanelFactory, PovPanelCallbacks>(parentScene), PovTextPanelView, DiContainerOwner {

    /**
     * Caches the manager built by getStickerApi when lazyInitMode is not negative; it is never
     * reset, so one instance serves the panel's lifetime.
     */
    private var generationManager: PovGenerationManager? = null
    private var generationOptions: GenerationOptions? = null
    /**
     * Built from the sticker model in showPanel; its compat model is written together with
     * textStickerModel's compat model.
     */
    private var textStickerData: TextStickerData? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Set only in LEGACY showPanel, to the trimmed parsed text when that text is missing from the
     * stored POV list; it is cleared on open without a parsed item and on close.
     */
    private var lastPovText: String? = null
    /**
     * The in-flight generation coroutine; it is cancelled on close, on destroy and when a request
     * with a different fingerprint arrives.
     */
    private var pendingJob: Job? = null
    /**
     * Holds the fingerprint value of the request behind pendingJob, not POV text; it is always set
     * and cleared together with pendingJob.
     */
    private var pendingPovText: String? = null
    /**
     * True from the start of selectPov until a runnable posted to the edit text runs; it is set
     * back to false at once when there is no edit text.
     */
    private var isSelectPending = false
    /**
     * A copy of the edit text taken when the UPGRADED panel opens; resetPanel and selectPov use it
     * as the text to restore, or "" when it is null.
     */
    private var editorText: CharSequence? = null
    /**
     * This field and the next three snapshot the sticker model's compat fields at open, so that a
     * reset or deselect can put them back.
     */
    private var selectPovText: String? = null
    private var originalPovText: String? = null
    private var povScene: String? = null
    private var aiTextPovTraceId: String? = null
    private var textStickerModel: TextStickerModel? = null
    /**
     * Set by recordOpenTime; every panel-open analytics duration is measured from it.
     */
    private var startTime = 0L
    private var initialSelectPovText: String? = null

    // 小于 0 时，配置与生成管理器通过 lazy 创建
    private var lazyInitMode = LazyInitConfig.MODE

    val editPreviewApi: EditPreviewApi by DiInjector.inject(getDiContainer(), EditPreviewApi::class.java, null)

    private val editTextAdapterApi: EditTextAdapterApi by DiInjector.inject(getDiContainer(), EditTextAdapterApi::class.java, null)

    /**
     * Returns null until showPanel installs the caller's provider, so every edit-text step before
     * that does nothing.
     */
    private var editTextProvider: () -> DanmakuEditText? = { null }

    val publishEditModel: VideoPublishEditModel by DiInjector.inject(getDiContainer(), VideoPublishEditModel::class.java, null)

    /**
     * Only built when lazyInitMode is negative; getPanelConfig's !! relies on that same check.
     */
    private val panelConfigLazy: Lazy<GenerationOptions>? = if (lazyInitMode < 0)
        lazy { GenerationOptionsFactory.create(publishEditModel) } else null

    private val generationManagerLazy: Lazy<PovGenerationManager>? = if (lazyInitMode < 0)
        lazy { PovTextRegistry.createGenerationManager(publishEditModel) } else null

    /**
     * Texts currently shown in the panel; a restored selection is kept only if it is still in this
     * set.
     */
    var povTexts: Set<String> = emptySet()

    private val panelFactory: () -> PovTextPanelFactory = { PovTextPanelFactory(this) }

    override fun getPanelFactory() = panelFactory

    private val callbacks: () -> PovPanelCallbacks = { PovPanelCallbacks(showLegacy = this::showLegacyContent, startEdit = this::startEdit, applyText = this::applyPovText, showSelection = this::selectPov, closePanel = this::showPovPanel, hasRemainingCount = this::hasRemainingCount, deleteText = this::resetPanel) }

    override fun getCallbacks() = callbacks

    companion object

    /**
     * Uses the editor context's model only if its main track has at least one sorted slot;
     * otherwise it converts the preview state's current value, and returns null when that is also
     * absent.
     */
    fun getNleModel(): NLEModel? {
        nleSource?.let { ctx ->
            val model = ctx.toNleModel()
            val main = model.mainTrack
            val slots = main?.sortedSlots
            if (slots != null && !slots.isEmpty()) return model
        }
        return editPreviewApi.getPreviewState().value?.let { NleModelUtil.fromPreview(it) }
    }

    override fun getDiContainer() = diContainer

    /**
     * Computed again from the panel config on each read, so it follows whichever config
     * getPanelConfig returns.
     */
    val editMode: GateVariant get() = getPanelConfig().gateVariant

    override fun recordOpenTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * LEGACY only; it fetches with the flag false and shows the returned list without animation,
     * or reports the error code.
     */
    fun showLegacyContent() {
        if (editMode != GateVariant.LEGACY) return
        PovUploader.fetchPovList(false, publishEditModel,
            { povModel -> showPovItems(povModel.povList.orEmpty(), false) },
            { code -> showError(code) })
    }

    /**
     * UPGRADED goes straight to generation. Otherwise it shows loading and fetches with the flag
     * true; the success callback ignores its argument and re-runs initPovList, which reads the
     * list from publishEditModel.
     */
    fun startEdit() {
        if (editMode == GateVariant.UPGRADED) {
            requestPovUpdate()
            return
        }
        showLoadingState()
        PovUploader.fetchPovList(true, publishEditModel,
            { initPovList() },
            { showError(it) })
    }

    override fun onCreate() {
        super.onCreate()
        // On a true close event, pending generation is cancelled and cleared before destroy so
        // that no later result renders into a destroyed panel.
        editPreviewApi.getCloseEvent().observe(this) {
            if (it) {
                pendingJob?.cancel(null)
                pendingJob = null
                pendingPovText = null
                destroy()
            }
        }
        // Does nothing in UPGRADED mode, because that mode loads on panel open instead.
        initPovList()
    }

    override fun onDestroy() {
        pendingJob?.cancel(null)
        pendingJob = null
        pendingPovText = null
        editorText = null
        selectPovText = null
        textStickerModel = null
        povTexts = emptySet()
        super.onDestroy()
        // Runs after super.onDestroy: it marks any running uploader task as cancelled and drops
        // the shared reference.
        PovUploader.currentTask?.cancelled = true
        PovUploader.currentTask = null
    }

    /**
     * Puts the edit text back to the opening snapshot, or "" when there is none, and restores the
     * compat fields. The selected text is restored only if it is still among the shown povTexts,
     * otherwise it becomes "". The view is then told which selection remains.
     */
    fun resetPanel() {
        PovPanelLogger.log("panel_reset")
        val initialText: CharSequence = editorText ?: ""
        editTextProvider()?.let { editText ->
            setEditorText(editText, initialText)
        }
        val restoredPovText = selectPovText?.takeIf { it in povTexts } ?: ""
        val originalAdapter = textStickerData?.getCompatModel()?.let { adapter ->
            adapter.setSelectPovText(restoredPovText)
            adapter.setOriginalPovText(originalPovText)
            adapter.setPovScene(povScene)
            adapter.setAiTextPovTraceId(aiTextPovTraceId)
            adapter
        }
        // The identity check skips the sticker model's compat model when it is the same object
        // already updated through textStickerData, so the fields are not written twice.
        textStickerModel?.getCompatModel()?.let { adapter ->
            if (adapter !== originalAdapter) {
                adapter.setSelectPovText(restoredPovText)
                adapter.setOriginalPovText(originalPovText)
                adapter.setPovScene(povScene)
                adapter.setAiTextPovTraceId(aiTextPovTraceId)
            }
        }
        setState {
            onPovReset(restoredPovText)
        }
    }

    val editTextApi: CaptionTimeline?
        get() = editTextAdapterApi.getCaptionTimeline()

    private fun checkPovValid(text: String?): Boolean {
        return PovTextRegistry.isValidPovText(publishEditModel, text)
    }

    private fun showLoadingState() {
        setState { loadingState() }
    }

    /**
     * LEGACY only. If an upload is needed, the uploaded list is shown with animation; otherwise it
     * records a panel-open event and shows the stored list without animation.
     */
    private fun initPovList() {
        if (editMode == GateVariant.UPGRADED) return
        val povList = publishEditModel.creativeModel.povModel?.povList.orEmpty()
        if (PovUploader.shouldUpload(publishEditModel)) {
            PovUploader.uploadVideo(false, publishEditModel,
                { povModel -> showPovItems(povModel.povList.orEmpty(), true) },
                { code -> showError(code) })
            return
        }
        PovAnalytics.trackPanelOpen(true, System.currentTimeMillis() - startTime, false, true)
        showPovItems(povList, false)
    }

    /**
     * UPGRADED only. It reads the current edit text, builds generation parameters (including
     * whether that text is a valid POV), and then serves the request from the cache or starts a
     * coroutine. Any missing piece ends in showError(0).
     */
    private fun requestPovUpdate() {
        if (editMode != GateVariant.UPGRADED) return
        if (!PovEligibility.isEligible(publishEditModel)) {
            showError(0)
            return
        }
        val editText = editTextProvider()
        val text = editText?.let {
            TextAccessHook.getText(it, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XbvTZFStcoqC1Cx0YEUVotrGi9F+Yw/FjeIa/nH6eD7PF6Lg==", null))
        }?.toString()
        val parameters = PovGenerationContextFactory.create(publishEditModel, PanelGenerationCallback(this), ContextCallback3.FOREGROUND, getPanelConfig(), text, checkPovValid(text)) ?: run {
            showError(0)
            return
        }
        val request = getStickerApi().createRequest(parameters)
        // The request fingerprint identifies the request; without it nothing is started and the
        // method falls through to showError(0).
        val requestKey = request?.fingerprint?.value
        if (requestKey != null) {
            val existingJob = pendingJob
            // Asking again while a job with the same fingerprint is still active is ignored, so
            // repeated opens do not start duplicate generation.
            if (existingJob != null && existingJob.isActive && pendingPovText == requestKey) return
            // A different fingerprint cancels the older job so that only the newest request can
            // finish into pendingJob.
            if (pendingPovText != requestKey) {
                pendingJob?.cancel(null)
                pendingJob = null
                pendingPovText = null
            }
            showLoadingState()
            // A cache hit is saved, tracked with status (true, false, false) and rendered without
            // animation; no coroutine is started.
            val cachedResult = getStickerApi().getCachedResult(parameters)
            if (cachedResult != null) {
                PovTextRegistry.saveRecommendations(publishEditModel, cachedResult, parameters.extras)
                trackPanelEvent(ExecutionOptions2(true, false, false))
                renderRecommendations(cachedResult, false)
                return
            }
            var job: Job? = null
            // Started LAZY so that pendingJob and pendingPovText are assigned before the body can
            // run and compare against them.
            job = lifecycleScope.launch(start = CoroutineStart.LAZY) {
                val result = getStickerApi().generate(parameters)
                // The job clears the pending slot only if it still owns it, so a finishing job
                // never wipes out a newer job's slot.
                if (pendingJob === job) {
                    pendingJob = null
                    pendingPovText = null
                }
                onGenerationResult(result, parameters)
            }
            pendingJob = job
            pendingPovText = requestKey
            job.start()
            return
        }
        showError(0)
    }

    /**
     * Closes the panel through showPanel. In LEGACY mode it first removes a POV label whose parsed
     * text is empty, so an unused "POV:" prefix does not stay in the text.
     */
    fun showPovPanel(from: Boolean) {
        // 升版前的清理逻辑
        if (editMode == GateVariant.LEGACY) {
            editTextProvider()?.let { editText ->
                val pov = PovTextItemFactory.parse(TextAccessHook.getText(editText, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XbqCFSbu0u7HcrGkE=", null)).toString())
                if (pov != null && pov.text.isEmpty()) {
                    editText.removePovLabel(pov)
                }
            }
        }
        // The trailing lambda is the close callback that showPanel runs on its closing path, and
        // it reports the dismissal with the from flag.
        showPanel(isShow = false, toPanelFirst = true, textStickerModel = null, text = "", atPlainMode = false, provider = { null }, guideStyle = GuideStyle.TOOLBAR) {
            setState { onPanelDismissed(from) }
        }
    }

    /**
     * Only categories with more than one text become tags. When any tag exists the flat feed is
     * empty and povTexts holds the tag texts. For example, categories A(3 texts) and B(1 text)
     * give one tag A, no feed, and povTexts holding A's 3 texts. With no tags, each recommendation
     * becomes a feed item, and a null text is added to povTexts as "".
     */
    private fun renderRecommendations(result: CachedResult?, animated: Boolean) {
        val tagItems = result?.categories?.mapNotNull {
            if (it.texts.size > 1) PovCategory(it.name, it.texts.toList()) else null
        }.orEmpty()
        val feedItems = if (tagItems.isEmpty()) {
            result?.recommendations?.map { PovItemInfo(it.text, null, null, null, false) }.orEmpty()
        } else {
            emptyList()
        }
        povTexts = if (tagItems.isEmpty()) {
            feedItems.mapTo(mutableSetOf()) { item -> item.text ?: "" }
        } else {
            tagItems.flatMapTo(mutableSetOf(), PovCategory::texts)
        }
        PovPanelLogger.log("panel_render",
            "category_count" to tagItems.size,
            "recommendation_count" to result!!.recommendations.size,
            "animated" to animated)
        setState {
            showCategoriesAndFeed(feedItems, tagItems, animated)
        }
    }

    private fun trackPanelEvent(status: ExecutionOptions2) {
        val duration = System.currentTimeMillis() - startTime
        // A negative elapsed time is reported as 0.
        PovAnalytics.trackPanelOpen(status.isSilent, if (duration < 0L) 0L else duration, status.isCached, status.isVisible)
    }

    fun showPovItems(povList: List<PovItemInfo>, animated: Boolean) {
        // Whether more items may be requested depends on the list size compared with the quota
        // limit.
        val hasMore = hasRemainingCount(povList.size)
        setState {
            showFeed(povList, hasMore, animated)
        }
    }

    /**
     * When the setting is on and the list is not empty, index 0 is always starred. For larger
     * lists, maxStarIndex is the highest even index and maxPairIndex the highest odd index. One
     * even index, 8 or 10, and one pair of odd indices are then starred, each capped to those
     * maxima. For example, size 6 gives maxStarIndex 4 and maxPairIndex 5; case 0 stars 0, 4, 3
     * and 5.
     */
    fun markStarredPovItems(povList: List<PovItemInfo>) {
        if (SettingsManager.getInstance().getBooleanValue(31744, "edit_text_pov_mark_staring", true, true) && povList.isNotEmpty()) {
            ListProtector.get(povList, 0).setStar(true)
            if (povList.size != 1) {
                val maxStarIndex = if (povList.size % 2 == 0) povList.size - 2 else povList.size - 1
                val maxPairIndex = if (povList.size % 2 == 1) povList.size - 2 else povList.size - 1
                ListProtector.get(povList, min((Random.nextInt(0..1) + 4) * 2, maxStarIndex)).setStar(true)
                when (Random.nextInt(0..2)) {
                    0 -> {
                        ListProtector.get(povList, min(3, maxPairIndex)).setStar(true)
                        ListProtector.get(povList, min(13, maxPairIndex)).setStar(true)
                    }
                    1 -> {
                        ListProtector.get(povList, min(5, maxPairIndex)).setStar(true)
                        ListProtector.get(povList, min(13, maxPairIndex)).setStar(true)
                    }
                    2 -> {
                        ListProtector.get(povList, min(5, maxPairIndex)).setStar(true)
                        ListProtector.get(povList, min(15, maxPairIndex)).setStar(true)
                    }
                }
            }
        }
    }

    /**
     * Applies or withdraws a chosen POV text. withSelection true writes the text into the edit
     * text and tags the compat models as "ai_text" with the registry's trace id. When not
     * selecting, text equal to the opening snapshot clears the edit text and nulls the tags; any
     * other text restores the snapshot text and the saved tags.
     */
    fun selectPov(text: String, withSelection: Boolean) {
        isSelectPending = true
        val editText = editTextProvider()
        if (editText != null) {
            // The flag is cleared by a runnable posted to the edit text, so it stays true until
            // the view's queue has handled the pending text change.
            HandlerHook.viewPost(editText, Runnable { isSelectPending = false })
        } else {
            isSelectPending = false
        }
        var panelText: CharSequence = editorText ?: ""
        val originText = panelText.toString()
        PovPanelLogger.log("panel_selection",
            "selected" to withSelection,
            "restores_opening" to (!withSelection && text != originText))
        if (withSelection) {
            panelText = text
        } else if (text == originText) {
            panelText = ""
        }
        if (editText != null) {
            val editable = TextAccessHook.getText(editText, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XJuSdbR9coqC0RbxoT3FHiA8BaaYL+hcF83Fzq0Gkr1a/cHJSAgw9oxLVIBVY=", null))
            // The text is rewritten only when it differs, which leaves the cursor and text
            // watchers alone when nothing would change.
            if (editable?.toString() != panelText.toString()) {
                setEditorText(editText, panelText)
            }
        }
        // When deselecting other text, the view is given the saved selection if it is still shown;
        // when selecting, or when the text equals the snapshot, this is null.
        val selectedDisplayText = if (withSelection || text == originText) null else selectPovText?.takeIf { it in povTexts }
        val originalAdapter = textStickerData?.getCompatModel()?.also { adapter ->
            adapter.setSelectPovText(if (withSelection) text else selectedDisplayText ?: "")
            if (withSelection) {
                adapter.setOriginalPovText(text)
                adapter.setPovScene("ai_text")
                adapter.setAiTextPovTraceId(PovTextRegistry.getTraceId(publishEditModel, text))
            } else if (originText == text) {
                adapter.setOriginalPovText(null)
                adapter.setPovScene(null)
                adapter.setAiTextPovTraceId(null)
            } else {
                adapter.setOriginalPovText(originalPovText)
                adapter.setPovScene(povScene)
                adapter.setAiTextPovTraceId(aiTextPovTraceId)
            }
        }
        textStickerModel?.getCompatModel()?.let { adapter ->
            if (adapter !== originalAdapter) {
                adapter.setSelectPovText(if (withSelection) text else selectedDisplayText ?: "")
                if (withSelection) {
                    adapter.setOriginalPovText(text)
                    adapter.setPovScene("ai_text")
                    adapter.setAiTextPovTraceId(PovTextRegistry.getTraceId(publishEditModel, text))
                } else if (originText == text) {
                    adapter.setOriginalPovText(null)
                    adapter.setPovScene(null)
                    adapter.setAiTextPovTraceId(null)
                } else {
                    adapter.setOriginalPovText(originalPovText)
                    adapter.setPovScene(povScene)
                    adapter.setAiTextPovTraceId(aiTextPovTraceId)
                }
            }
        }
        // A selection ends with a refresh of the caption editor and sends no deselect state; a
        // deselect sends onPovDeselected only when the text differs from the snapshot.
        if (withSelection) {
            editTextApi?.getEditor()?.refresh()
            return
        }
        if (originText != text) {
            setState { onPovDeselected(selectedDisplayText) }
        }
    }

    /**
     * If the edit text already parses as a POV item, everything after that item's label on the
     * last line is replaced with "name: povText". Otherwise "POV: povText" is appended, on a new
     * line unless the text is empty. In both cases only textStickerData's compat model records the
     * selection.
     */
    fun applyPovText(povText: String) {
        editTextProvider()?.let { editText ->
            val fakeItem = PovTextItemFactory.parse(FormatUtils.normalize(TextAccessHook.getText(editText, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XJuSdbR849qD7Q7cTAXq9teY5+UiKf2S36Ul5RCw3wemgFOwUMJCS7FEc=", null)).toString()))
            if (fakeItem != null) {
                editText.appendPovText(fakeItem, "${fakeItem.name}: $povText")
            } else {
                val insertText = if (TextAccessHook.getText(editText, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XJuSdbR849qD7Q7cTAXq9teY5+UiKf2S36Ul5RCw3wemgFOwUMJCS7FEc=", null)).toString().isEmpty()) "POV: $povText" else "\nPOV: $povText"
                TextAccessHook.getText(editText, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XJuSdbR849qD7Q7cTAXq9teY5+UiKf2S36Ul5RCw3wemgFOwUMJCS7FEc=", null))
                    ?.insert(TextAccessHook.getText(editText, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XJuSdbR849qD7Q7cTAXq9teY5+UiKf2S36Ul5RCw3wemgFOwUMJCS7FEc=", null)).toString().length, insertText)
            }
            // 更新标记
            textStickerData?.getCompatModel()?.setSelectPovText(povText)
        }
    }

    /**
     * True only while the item count is strictly below the quota; for example, a limit of 10 with
     * 10 items gives false.
     */
    fun hasRemainingCount(itemCount: Int) = PovQuota.getLimit() - itemCount > 0

    /**
     * Success is tracked, saved and rendered with animation. Failures map INVALID_ASSETS to code
     * 3019014 and RETRY or NONE to 0, and a discarded (no-op) result also shows 0.
     */
    fun onGenerationResult(result: GenerationResult, parameters: PovGenerationParameters) {
        when (result) {
            is GenerationResult.SuccessResult11 -> {
                trackPanelEvent(result.status)
                PovTextRegistry.saveRecommendations(publishEditModel, result.result, parameters.extras)
                renderRecommendations(result.result, true)
            }
            is GenerationResult.Failure5 -> when (PovFailureClassifier.classify(result.error).reason) {
                PovFailureReason.INVALID_ASSETS -> showError(3019014)
                PovFailureReason.RETRY, PovFailureReason.NONE -> showError(0)
            }
            GenerationResult.NoOpResult -> {
                PovPanelLogger.log("panel_generation_discarded")
                showError(0)
            }
        }
    }

    fun showError(code: Int) {
        // Only UPGRADED mode logs errors, marking whether the code is the invalid-assets code that
        // onGenerationResult uses.
        if (editMode == GateVariant.UPGRADED) {
            PovPanelLogger.log("panel_error", "invalid_assets" to (code == 3019014))
        }
        setState { onError(code) }
    }

    /**
     * Replaces from the insert offset to the end with endText and moves the cursor to the end. The
     * offset is clamped into the editable's range, so a label longer than the last line cannot
     * push it past the end.
     */
    fun DanmakuEditText.appendPovText(fakeText: PovTextItem, endText: String) {
        val editable = TextAccessHook.getText(this, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XarCdbX+E9nzDgrspRoszOIcl530qf3DeId82WtkvaoqwnHWXhcTwyDKE0TPAdFGDKY+oOvvVMsZ0euFUPjKAeRHa03BHx+cWtTXHvUqc0t2UAxBuJJI6w+brFwOoISLseM4a5LFYrxCyqkwKx+Qsk6g3vCBaCuH8xXVjpi3w//RvkEyguf9Ht5JDQc/i/XZY=", null)) ?: return
        editable.replace(getInsertOffset(editable.toString(), fakeText).coerceIn(0, editable.length), editable.length, endText)
        setSelection(editable.length)
    }

    /**
     * 升版前将 POV 前缀加入文本
     */
    private fun DanmakuEditText?.insertPovLabel(fakeText: PovTextItem?) {
        // Only adds a label when an edit text exists and no POV item was parsed. Empty normalized
        // text gets "POV:" at the cursor; any other text gets "\nPOV:" appended at the end.
        if (this == null || fakeText != null) return
        if (FormatUtils.normalize(TextAccessHook.getText(this, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XBpz5Dd+wouiuGYZQu2/3+ayLJ37/6fwySv1+STG54+uoINTQawsP3quVyW+F4MMbPXCZlG6yG6PFcIogzWlzreYXf1v43AIOpurULUO5LhJKWUPTprR7GHvNHK+BI4botVNL0FwteM0kfUXAbpYyWUNWOP8F52PV77/pnqjs8bvaz/pRt", null)).toString()).isEmpty()) {
            TextAccessHook.getText(this, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XBpz5Dd+wouiuGYZQu2/3+ayLJ37/6fwySv1+STG54+uoINTQawsP3quVyW+F4MMbPXCZlG6yG6PFcIogzWlzreYXf1v43AIOpurULUO5LhJKWUPTprR7GHvNHK+BI4botVNL0FwteM0kfUXAbpYyWUNWOP8F52PV77/pnqjs8bvaz/pRt", null))
                ?.insert(selectionStart, "POV:")
        } else {
            TextAccessHook.getText(this, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XBpz5Dd+wouiuGYZQu2/3+ayLJ37/6fwySv1+STG54+uoINTQawsP3quVyW+F4MMbPXCZlG6yG6PFcIogzWlzreYXf1v43AIOpurULUO5LhJKWUPTprR7GHvNHK+BI4botVNL0FwteM0kfUXAbpYyWUNWOP8F52PV77/pnqjs8bvaz/pRt", null))
                ?.insert(TextAccessHook.getText(this, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XBpz5Dd+wouiuGYZQu2/3+ayLJ37/6fwySv1+STG54+uoINTQawsP3quVyW+F4MMbPXCZlG6yG6PFcIogzWlzreYXf1v43AIOpurULUO5LhJKWUPTprR7GHvNHK+BI4botVNL0FwteM0kfUXAbpYyWUNWOP8F52PV77/pnqjs8bvaz/pRt", null)).toString().length, "\nPOV:")
        }
    }

    /**
     * 升版前将 POV 前缀标识移除
     */
    private fun DanmakuEditText.removePovLabel(fakeText: PovTextItem) {
        val editable = TextAccessHook.getText(this, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XarDpYSOcdoi84h7ZIoHXRxv6AuvCYXY6WXUs5dTKXPf1QGnkAHacWMbiE03f0uzuzKeh7D8bMucpvFL7ja0yJSA0x4RucgOl9rNOFvf4lqE6Er4iDtD1D5Wmq8DHrYpuzs7aaMpzzPFyPrEFJWW9RXBTNQwIiuS1XZNxGIwMfh2Q5", null)) ?: return
        // trimEnd ignores trailing newlines, so for "ab\n" there is no break and the line starts
        // at 0, while for "ab\ncd" the last line starts at 3.
        val lineBreakIndex = editable.toString().trimEnd().lastIndexOf('\n')
        val lineStart = if (lineBreakIndex < 0) 0 else lineBreakIndex + 1
        // With a tag but an empty label, removal starts one character before the line so the
        // preceding newline is also removed; at line start 0 the -1 is clamped to 0. Otherwise the
        // label is kept and only what follows it is removed.
        val startIndex = if (fakeText.tag.isNotEmpty() && fakeText.label.isEmpty()) lineStart - 1 else lineStart + fakeText.label.length
        editable.replace(startIndex.coerceIn(0, editable.length), editable.length, "")
        setSelection(editable.length)
    }

    /**
     * 将替换的文本填写到输入框
     */
    private fun setEditorText(editText: DanmakuEditText, information: CharSequence) {
        // Replacing the whole content keeps the same Editable when one exists; setText is used
        // only when none is available. The cursor then goes to the end, or to 0 if the text still
        // cannot be read.
        val editable = TextAccessHook.getText(editText, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XarCdbX+E9ijs0HuE////kbwE2SWUx/zhndusNXgqUhWG20xH466M4R+gDJuJDpry2gL3jQNXojZjqgduNlS/8gcIG3g+06FfZgt4jyARvgQQpNgFrf3rnN5Q=", null))
        if (editable == null) {
            editText.setText(information)
        } else {
            editable.replace(0, editable.length, information)
        }
        editText.setSelection(TextAccessHook.getText(editText, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XarCdbX+E9ijs0HuE////kbwE2SWUx/zhndusNXgqUhWG20xH466M4R+gDJuJDpry2gL3jQNXojZjqgduNlS/8gcIG3g+06FfZgt4jyARvgQQpNgFrf3rnN5Q=", null))?.length ?: 0)
    }

    /**
     * 获取 POV 前缀标识之后的插入位置
     */
    private fun getInsertOffset(text: String, fakeText: PovTextItem): Int {
        // For example, with "ab\ncd" and a label of length 2, the last line starts at 3 and the
        // offset is 5.
        val lineBreakIndex = text.trimEnd().lastIndexOf('\n')
        val index = if (lineBreakIndex < 0) 0 else lineBreakIndex + 1
        return index + fakeText.label.length
    }

    /**
     * 展开或收起 POV 选择面板时更新面板状态
     */
    override fun showPanel(isShow: Boolean, toPanelFirst: Boolean, textStickerModel: TextStickerModel?, text: String, atPlainMode: Boolean, provider: () -> DanmakuEditText?, guideStyle: GuideStyle, close: () -> Unit) {
        if (editMode == GateVariant.UPGRADED) {
            PovPanelLogger.log("panel_visibility",
                "visible" to isShow,
                "from_text_page" to toPanelFirst,
                "has_sticker" to (textStickerModel != null))
        }
        // Playback is allowed only on a close that does not return to the panel first; opening the
        // panel always pauses it.
        editPreviewApi.updatePlayState(!toPanelFirst && !isShow, false)
        if (isShow) {
            // Opening stores the provider and model that every later edit-text and compat-model
            // write depends on.
            editTextProvider = provider
            this.textStickerModel = textStickerModel
            val editText = provider()
            val fakeText: PovTextItem?
            if (editMode == GateVariant.UPGRADED) {
                val editable = editText?.let {
                    TextAccessHook.getText(it, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XboThAcfAQpjsUT3EyCVmB9/7m3ND006st6eD5oWcLE9PQx4LaQkvHojkgKo0wICQarXuTHSVZpqTqSuUgf9M43kYEOZ0EsLUmPiBVtvegynqMxWGskT8khm4j7UgmxmQlieXWnqcw16tivuOXXDNsBgVzP1U12sZvuiHvcBJXVww2S5LMQL5pLLbo8GlVUMZkM1YGlIgP+yyONCfAZthbWtmxkHxM4wYabITnHvDZ8BQgpej6I76Da+Fugbv2OPSQtBY9+ve++xHTDNNm4BAvShvEAETliDiJjIjpXZ7HqKnmavp0oTywMDhKkn/f10hkZdAhnM2aeXUZD0j4", null))
                }
                // SpannableString copies the current content, so later typing does not change the
                // snapshot that reset and deselect restore.
                editorText = if (editable != null) SpannableString(editable) else null
                selectPovText = textStickerModel?.getCompatModel()?.getSelectPovText()
                originalPovText = textStickerModel?.getCompatModel()?.getOriginalPovText()
                povScene = textStickerModel?.getCompatModel()?.getPovScene()
                aiTextPovTraceId = textStickerModel?.getCompatModel()?.getAiTextPovTraceId()
                fakeText = null
            } else {
                // LEGACY mode parses the normalized current text into a POV item instead of taking
                // snapshots; a null parse means there is no existing POV label.
                fakeText = PovTextItemFactory.parse(FormatUtils.normalize(editText?.let {
                    TextAccessHook.getText(it, HookSite("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0D4MVc3nBqUh3GYbBWWn1vhImEJJD0Tyc+iXIBM7GxNZQ/AMwL2XboThAcfAQpjsUT3EyCVmB9/7m3ND006st6eD5oWcLE9PQx4LaQkvHojkgKo0wICQarXuTHSVZpqTqSuUgf9M43kYEOZ0EsLUmPiBVtvegynqMxWGskT8khm4j7UgmxmQlieXWnqcw16tivuOXXDNsBgVzP1U12sZvuiHvcBJXVww2S5LMQL5pLLbo8GlVUMZkM1YGlIgP+yyONCfAZthbWtmxkHxM4wYabITnHvDZ8BQgpej6I76Da+Fugbv2OPSQtBY9+ve++xHTDNNm4BAvShvEAETliDiJjIjpXZ7HqKnmavp0oTywMDhKkn/f10hkZdAhnM2aeXUZD0j4", null))
                }.toString()))
                if (fakeText != null) {
                    if (fakeText.text.isNotEmpty()) {
                        val knownTexts = publishEditModel.creativeModel.povModel?.povList?.map { it.text }
                        if (knownTexts == null || !knownTexts.contains(fakeText.text)) {
                            lastPovText = fakeText.text.trim()
                        }
                    }
                } else {
                    lastPovText = null
                }
            }
            initialSelectPovText = textStickerModel?.getCompatModel()?.getSelectPovText()
            // Runs after parsing, so the label is added only when the text had no POV item yet.
            if (editMode == GateVariant.LEGACY) editText.insertPovLabel(fakeText)
            show()
            // Without a sticker model the panel is shown, but no content is loaded and no state is
            // sent.
            if (textStickerModel != null) {
                textStickerData = TextStickerModelFactory.toStickerData(textStickerModel)
                // The navigation bar takes a theme colour while the panel is open and falls back
                // to black; the closing path restores it from another attribute.
                ContextHelper.requireActivity(this).window?.navigationBarColor = ThemeUtils.resolveColor(R.attr.bn, ContextHelper.requireActivity(this)) ?: Color.BLACK
                setState {
                    onPanelOpen(guideStyle)
                }
                if (editMode == GateVariant.UPGRADED) {
                    requestPovUpdate()
                    return
                }
                if (PovUploader.shouldUpload(publishEditModel)) {
                    setState { showLoading() }
                    PovUploader.uploadVideo(true, publishEditModel,
                        { povModel ->
                            showPovItemsWithSelection(povModel.povList.orEmpty(), true, fakeText, textStickerModel.getCompatModel()?.getSelectPovText().orEmpty())
                        },
                        { showError(it) })
                    return
                }
                PovAnalytics.trackPanelOpen(true, System.currentTimeMillis() - startTime, false, true)
                setState {
                    showInitialSelection(fakeText, atPlainMode, textStickerModel)
                }
            }
            return
        }
        // The closing path cancels generation, clears every open-time field, runs the caller's
        // close callback, restores the navigation bar colour and finally cancels any uploader
        // task.
        pendingJob?.cancel(null)
        pendingJob = null
        pendingPovText = null
        lastPovText = null
        editorText = null
        selectPovText = null
        this.textStickerModel = null
        povTexts = emptySet()
        close()
        ContextHelper.requireActivity(this).window?.navigationBarColor = ThemeUtils.resolveColor(R.attr.ed, ContextHelper.requireActivity(this)) ?: Color.BLACK
        setState {
            onPanelClose()
        }
        PovUploader.currentTask?.cancelled = true
        PovUploader.currentTask = null
    }

    /**
     * Applies one action to textStickerData's compat model and, if it is a different object, to
     * the sticker model's compat model too, which is the same dedup that resetPanel and selectPov
     * spell out inline.
     */
    private fun updateCompatModels(action: (TextStickerCompatModel) -> Unit) {
        val originalAdapter = textStickerData?.getCompatModel()?.also { action(it) }
        textStickerModel?.getCompatModel()?.let { adapter ->
            if (adapter !== originalAdapter) {
                action(adapter)
            }
        }
    }

    fun refreshPovItems(povList: List<PovItemInfo>, hasMore: Boolean, animated: Boolean) {
        setState {
            refreshFeed(povList, hasMore, animated)
        }
    }

    /**
     * Like showPovItems, but also passes the parsed POV item and the selected text so the view can
     * mark the current choice.
     */
    fun showPovItemsWithSelection(povList: List<PovItemInfo>, animated: Boolean, fakeText: PovTextItem?, selectedText: String) {
        val hasMore = hasRemainingCount(povList.size)
        setState {
            showFeedWithSelection(povList, hasMore, animated, fakeText, selectedText)
        }
    }

    /**
     * With a negative lazyInitMode it uses the lazy value; otherwise it builds the options on
     * first call and reuses them afterward.
     */
    private fun getPanelConfig(): GenerationOptions {
        if (lazyInitMode < 0) {
            return panelConfigLazy!!.value
        }
        return generationOptions ?: GenerationOptionsFactory.create(publishEditModel).also {
            generationOptions = it
        }
    }

    /**
     * Same two paths as getPanelConfig, so every caller during the panel's life shares one
     * generation manager and its cache.
     */
    fun getStickerApi(): PovGenerationManager {
        if (lazyInitMode < 0) {
            return generationManagerLazy!!.value
        }
        return generationManager ?: PovTextRegistry.createGenerationManager(publishEditModel).also {
            generationManager = it
        }
    }
}
