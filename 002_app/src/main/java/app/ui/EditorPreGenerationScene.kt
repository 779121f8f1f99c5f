/*
 * Runs one-shot and repeatable background pre-generation of text suggestions for the edit held in
 * publishEditModel. onCreate subscribes two observers: editor emissions go to startPreGeneration,
 * which makes at most one attempt, and state emissions go to triggerForeground. Both paths reach
 * triggerGeneration, which checks the trigger route and gate config, refreshes cachedResults,
 * builds a request and launches resultCache.preGenerate unless a job is still active. Each early
 * exit logs a pre_generation_skipped event with its reason. onDestroy cancels the job, removes
 * this edit model's entries from the shared PovTextRegistry maps and then releases the removed
 * controller.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EditorPreGenerationScene(
    private val diContainer: DiContainer,
    val scene: Scene,
    val liveDataSource: LiveDataSource,
    val modelFactory: () -> BaseUiComponent,
) : BaseComponent2(diContainer), PreGenerationApi, ApiComponent, DiContainerOwner {

    val povPanelUIComponentApi: PovPanelUIComponentApi by DiProperties.injectApi(getDiContainer(), PovPanelUIComponentApi::class.java, null)
    val publishEditModel: VideoPublishEditModel by DiProperties.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val editPreviewApi: EditPreviewApi by DiProperties.inject(getDiContainer(), EditPreviewApi::class.java, null)

    /**
     * Computed once, on first access. Its triggerTiming decides which route may generate, and its
     * gateVariant decides whether cached results are read at all.
     */
    val generationParams: GenerationOptions by lazy { GenerationParametersCalculator.calculate(publishEditModel) }
    /**
     * Shared per edit model through PovTextRegistry. onDestroy removes this model's entry from
     * resultCaches and releases it.
     */
    val resultCache: PovGenerationManager by lazy { PovTextRegistry.getOrCreate(publishEditModel) }
    /**
     * Holds the last filtered results written by prefetchResults, and is reset to empty on
     * destroy.
     */
    var cachedResults: List<CategoryResult> = emptyList()
    val panelState: PovNoInputPromptSessionController by lazy { PovNoInputPromptSessionController(editPreviewApi) }
    private val uiComponent: TextPovPanel by lazy { createComponent() }

    var isEnabled = false
    /**
     * Set before any gate check, so a second startPreGeneration call logs ALREADY_ATTEMPTED even
     * when the first attempt was skipped.
     */
    var preGenerationStarted = false
    var preGenerationJob: Job? = null
    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    var canShow: (() -> Boolean)? = null
    var isShowing = false
    var lastText: String? = null

    companion object {
        /**
         * Replaces cachedResults with the filtered cache contents, or with an empty list when
         * fetchResult gives null. It returns new CategoryResult objects whose texts pass through
         * ListUtils3.copyOf.
         */
        @JvmStatic
        fun prefetchResults(owner: EditorPreGenerationScene, extraText: String?): List<CategoryResult> {
            val result = owner.fetchResult(extraText)
            owner.cachedResults = if (result != null) owner.filterEmptyResults(result) else emptyList()
            return owner.copyResults(owner.cachedResults)
        }
    }

    override fun getTextPovPanel(): TextPovPanel = uiComponent

    /**
     * The value from api() is discarded, and the component returns itself.
     */
    override fun getApiComponent(): ApiComponent {
        api()
        return this
    }

    override fun getDiContainer(): DiContainer = diContainer

    fun api(): PreGenerationApi = this

    /** Prefers the live editor model when its main track has slots, else the preview state's model. */
    fun currentNleModel(): NLEModel? {
        val session = getEditorSession()
        if (session != null) {
            val model = NleModelHelper.getModel(session)
            val sortedSlots = model.mainTrack?.sortedSlots
            if (sortedSlots != null && !sortedSlots.isEmpty()) {
                return model
            }
        }
        // Fallback when there is no session or the main track has no slots. It gives null when the
        // preview live data has no value yet.
        val value = editPreviewApi.previewLiveData().value
        return if (value != null) PreviewModels.toNleModel(value) else null
    }

    fun startPreGeneration() {
        if (preGenerationStarted) {
            PovAnalytics.logEvent("pre_generation_skipped", kotlin.Pair("trigger", PovGateRoute.EDITOR_ENTRY_PRE_GENERATION), kotlin.Pair("reason", SkipReason.ALREADY_ATTEMPTED))
            return
        }
        preGenerationStarted = true
        val route = generationParams.triggerTiming
        // The editor-entry route is also skipped when the gate config is on and the edit is a
        // create-tab editor pro edit. Other timings go on to triggerGeneration, which logs them as
        // TRIGGER_TIMING_MISMATCH.
        if (route == PovGateRoute.EDITOR_ENTRY_PRE_GENERATION && PovGateConfigTool.getGateConfig(publishEditModel) && PublishParamsFactory.isCreateTabEditorPro(publishEditModel)) {
            PovAnalytics.logEvent("pre_generation_skipped", kotlin.Pair("trigger", PovGateRoute.EDITOR_ENTRY_PRE_GENERATION), kotlin.Pair("reason", SkipReason.CREATE_TAB_EDITOR_PRO))
            return
        }
        triggerGeneration(PovGateRoute.EDITOR_ENTRY_PRE_GENERATION, null)
    }

    override fun onCreate() {
        super.onCreate()
        // Editor emissions can repeat, but preGenerationStarted limits them to one attempt. State
        // emissions can retrigger the foreground route any number of times.
        editPreviewApi.editorLiveData().observe(this) { startPreGeneration() }
        liveDataSource.stateLiveData()?.observe(this) { triggerForeground() }
    }

    override fun onDestroy() {
        preGenerationJob?.cancel(null)
        preGenerationJob = null
        cachedResults = emptyList()
        val model = publishEditModel
        // Each shared map is locked separately while this model's key is removed. The controller
        // taken from resultCaches is released only after all the maps are cleaned.
        val controller = synchronized(PovTextRegistry.resultCaches) { PovTextRegistry.resultCaches.remove(model) }
        synchronized(PovTextRegistry.textOverrides) { PovTextRegistry.textOverrides.remove(model) }
        synchronized(PovTextRegistry.suggestionKeys) { PovTextRegistry.suggestionKeys.remove(model) }
        synchronized(PovTextRegistry.nestedTextMaps) { PovTextRegistry.nestedTextMaps.remove(model) }
        synchronized(PovTextRegistry.extraTexts) { PovTextRegistry.extraTexts.remove(model) }
        controller?.release(model)
        super.onDestroy()
    }

    fun triggerForeground() { triggerGeneration(PovGateRoute.FOREGROUND, null) }

    fun buildCommonParams(): ShortVideoCommonParams =
        ShortVideoCommonParams(publishEditModel.mShootWay, EditModelUtils.getEnterFrom(publishEditModel), EditModelUtils.getContentType(publishEditModel),
            publishEditModel.creationId, 0, 0, 0, 0, "", null, "", "", "")

    private fun triggerGeneration(route: PovGateRoute, extraText: String?) {
        // A timing mismatch is reported ahead of a disabled gate when both apply.
        if (generationParams.triggerTiming != route || !PovGateConfigTool.getGateConfig(publishEditModel)) {
            val reason = if (generationParams.triggerTiming != route) SkipReason.TRIGGER_TIMING_MISMATCH else SkipReason.SCENE_DISABLED
            PovAnalytics.logEvent("pre_generation_skipped", kotlin.Pair("trigger", route), kotlin.Pair("reason", reason))
            return
        }
        // Besides checking for results, this call overwrites cachedResults as a side effect.
        if (prefetchResults(this, extraText).isNotEmpty()) {
            PovAnalytics.logEvent("pre_generation_skipped", kotlin.Pair("trigger", route), kotlin.Pair("reason", SkipReason.RESULT_AVAILABLE))
            return
        }
        val params = buildRequest(extraText, findTextStickerMatch(extraText))
        if (params == null) {
            PovAnalytics.logEvent("pre_generation_skipped", kotlin.Pair("trigger", route), kotlin.Pair("reason", SkipReason.REQUEST_PARAMETERS_UNAVAILABLE))
            return
        }
        // The request is built before this check, so it is built even when a job is still running
        // and the attempt is then skipped.
        val job = preGenerationJob
        if (job != null && job.isActive) {
            PovAnalytics.logEvent("pre_generation_skipped", kotlin.Pair("trigger", route), kotlin.Pair("reason", SkipReason.JOB_ACTIVE))
            return
        }
        // Runs in lifecycleScope and is also cancelled explicitly in onDestroy.
        preGenerationJob = lifecycleScope.launch {
            resultCache.preGenerate(params)
        }
    }

    /** Returns the text only when it belongs to a registered text sticker of this edit. */
    private fun findTextStickerMatch(extraText: String?): String? {
        // For example, with stickers "Hi" and "Bye" where "Bye" is registered, an extraText of
        // "Bye" returns "Bye" and an extraText of "Hi" returns null.
        if (extraText == null || extraText.isBlank()) return null
        return EditModelUtils.getTextStickers(publishEditModel).firstOrNull { sticker ->
            PovTextRegistry.containsText(publishEditModel, sticker.textStr) && extraText == sticker.textStr
        }?.textStr
    }

    private fun copyResults(src: List<CategoryResult>): List<CategoryResult> =
        src.map { CategoryResult(it.name, ListUtils3.copyOf(it.texts)) }

    private fun fetchResult(extraText: String?): CachedResult? {
        // Only the UPGRADED variant reads the cache. Every other variant gives null, so
        // prefetchResults produces an empty list.
        if (generationParams.gateVariant != GateVariant.UPGRADED) return null
        val params = buildRequest(extraText, findTextStickerMatch(extraText)) ?: return null
        return resultCache.getCachedResult(params)
    }

    /** Keeps only categories with more than one non-blank text. */
    fun filterEmptyResults(cached: CachedResult): List<CategoryResult> =
        cached.categories.mapNotNull { category ->
            val filtered = category.texts.filter { !it.isBlank() }
            // For example, texts ["a", " ", "b"] filter to ["a", "b"] and are kept. Texts ["a",
            // ""] filter to size 1 and are dropped.
            if (filtered.size > 1) CategoryResult(category.name, filtered) else null
        }

    /**
     * The when is exhaustive over the three result kinds. NoOpResult is matched as a single
     * object.
     */
    fun mapResult(result: GenerationResult): PreGenerateOutcome = when (result) {
        is SuccessResult11 -> PreGenerateOutcome.SUCCESS
        is Failure5 -> PreGenerateOutcome.FAILURE
        NoOpResult -> PreGenerateOutcome.DISCARDED
    }

    private fun buildRequest(extraText: String?, stickerText: String?): PovGenerationParameters? {
        // extraText is used when it is non-null. The final flag is true only when a registered
        // sticker matched.
        return GenerationContextFactory.create(publishEditModel, PreGenerationCallback(this), ContextCallback3.PRE_GENERATION, generationParams, extraText ?: stickerText, stickerText != null)
    }

    fun createComponent(): TextPovPanel = EditTextPovComponent(this)
}
