/*
 * Drives an AI generation panel for images and videos. Its path has four phases: bindState loads
 * the model list and entry flags, selectTask builds an AigcTaskState from a model and its
 * references, onGenerateClicked freezes an AIGCGenerationParam, and the authorization and quota
 * checks then lead into checkAndStartGeneration. From there the request may detour through
 * face-model downloads, first-frame extraction or image-to-video key selection before it is handed
 * to the generator as a fresh, replacing or regenerating request. Quota replies flow back through
 * onQuotaLoaded and updateQuotas, which rewrite the shared items list and the edit-text quota
 * display. Generation outcomes arrive in onGenerateSuccess and onGenerateFailed, and each click,
 * result and end is reported as an analytics event.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AICreateStylizedType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCBusinessType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.AigcSlotIdResolver
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.ImageGenTaskConfig
import com.ss.android.ugc.gamora.editorpro.aiediting.aigc.logic.dynamicmodel.VideoGenTaskConfig
import com.ss.android.ugc.gamora.editorpro.aigc.utils.EditorProAIGCStylizedStagesBuilder
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timeline.BlackSlotHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Acts as both the panel's callback surface and its DI container owner. Most collaborators come
 * from the injected container, so that container must hold them before any member that uses them
 * is read. Mutable fields carry state between calls: selectTask writes currentTaskState,
 * onGenerateClicked writes generationParam, and the quota methods rewrite items.
 */
class AigcPanelPresenter3(
    val sceneFragment: AigcPanelFragment,
    private val diContainer: DiContainer
) : BaseComponent(), AigcPanelCallbacks,
    DiContainerOwner {

    // Below zero the services are resolved through lazies instead of the cached fields.
    var lazyMode: Int = LazyInitConfig.mode

    /**
     * Supplies the scene (AI_CREATE or AI_EXTEND), the origin parameters, the entry source and the
     * edit model that most branches below switch on.
     */
    val panelContext: EPAIGCPanelContext by DiInjection.inject(getDiContainer(), EPAIGCPanelContext::class.java, null)

    private val aiCreateApi: EPAICreateApiComponent by DiInjection.inject(getDiContainer(), EPAICreateApiComponent::class.java, null)

    private val aiExtendApi: EPAIExtendApiComponent by DiInjection.inject(getDiContainer(), EPAIExtendApiComponent::class.java, null)

    /**
     * lazyMode is declared above this line, so it is already set when this initializer runs. These
     * Lazy holders exist only if lazyMode was negative at construction. The matching getters
     * dereference them with !! when lazyMode is negative, so lazyMode must not be turned negative
     * later.
     */
    var editorContextLazy: Lazy<EditorContext?>? =
        if (lazyMode < 0) lazy { EditorContexts.get(getDiContainer()) } else null

    private val modelSelectApi: EPAIGCModelSelectApiComponent by DiInjection.inject(getDiContainer(), EPAIGCModelSelectApiComponent::class.java, null)

    val topBarApi: EPAICreateTopBarApiComponent by DiInjection.inject(getDiContainer(), EPAICreateTopBarApiComponent::class.java, null)

    val configApi: EPAIGCConfigurationApiComponent by DiInjection.inject(getDiContainer(), EPAIGCConfigurationApiComponent::class.java, null)

    val editTextApi: EPAIGCEditTextApiComponent by DiInjection.inject(getDiContainer(), EPAIGCEditTextApiComponent::class.java, null)

    val previewApi: EPAIGCPreviewApiComponent by DiInjection.inject(getDiContainer(), EPAIGCPreviewApiComponent::class.java, null)

    private val styleSelectApi: EPAIGCStyleSelectApiComponent by DiInjection.inject(getDiContainer(), EPAIGCStyleSelectApiComponent::class.java, null)

    private val promptRephraserApi: EPAICreatePromptRephraserApiComponent by DiInjection.inject(getDiContainer(), EPAICreatePromptRephraserApiComponent::class.java, null)

    val editorProAIGCLogicApi: EditorProAIGCLogicApi? by DiInjection.injectOrNull(getDiContainer(), EditorProAIGCLogicApi::class.java, null)

    private val editorProAIGCResultsPanelApi: EditorProAIGCResultsPanelApi? by DiInjection.injectOrNull(getDiContainer(), EditorProAIGCResultsPanelApi::class.java, null)

    private val editorProLoaderApi: EditorProLoaderApi? by DiInjection.injectOrNull(getDiContainer(), EditorProLoaderApi::class.java, null)

    /**
     * Always lazy, whatever lazyMode is: the generator and the task state store are both taken
     * from this provider on first use.
     */
    val serviceProviderLazy: Lazy<AigcServiceProvider> = lazy { AigcServiceProvider.from(getDiContainer()) }

    var generatorLazy: Lazy<AigcGenerator>? =
        if (lazyMode < 0) lazy { getServiceProvider().getGenerator() } else null

    var stateStoreLazy: Lazy<AsyncTaskStateStore>? =
        if (lazyMode < 0) lazy { getServiceProvider().getTaskStateStore() } else null

    /**
     * Holds the panel's model entries. bindState replaces the list, and updateQuotas replaces it
     * with copies whose modelName2 and totalQuota come from the latest quota reply. Quota, hint
     * and report code all look entries up by modelKey3.
     */
    var items: List<TextHolder3> = emptyList()
    /**
     * Describes the reference image's origin and whether it was edited. setImageSource sets both
     * values, selectTask resets them to "upload" and false when explicit references arrive, and
     * the build and report methods copy them out.
     */
    var uploadSource = ""
    var uploadActive = false

    /**
     * Callbacks queued while a resource fetch is running. ensureResourcesReady drains and clears
     * them once, when the first of the result or the timeout arrives.
     */
    val pendingCallbacks = ArrayList<(List<ResourceItem>) -> Unit>()

    /**
     * Caches used when lazyMode is zero or positive. Each is filled on first access by its getter
     * and then reused.
     */
    var generatorCache: AigcGenerator? = null
    var stateStoreCache: AsyncTaskStateStore? = null
    var editorContextCache: EditorContext? = null

    /**
     * Set only by selectTask. refreshQuota returns early while this is null, and onQuotaLoaded
     * compares against it to ignore replies for a model that is no longer current.
     */
    var currentTaskState: AigcTaskState? = null

    /**
     * Copied from AigcPanelState in bindState. isResultPage and isRegenerate switch
     * submitGeneration between fresh, replacing and regenerating requests, and they decide the
     * from-result-page flag in reports.
     */
    var isFirstEntry = false
    var isFirstEntryExtra = false
    var isResultPage = false
    var isRegenerate = false
    var targetSlotId: String? = null
    var sourceNodeId: String? = null
    var isFirstAuthorized = false

    /**
     * Remembers the previous createTaskState call: its type, whether an image task had references,
     * and the reference count. The next call compares against these values to decide ignoreOrder
     * and the preselected aspect ratio.
     */
    var creationType: AigcReportType? = null
    var lastRefFlag: Boolean? = null
    var lastSize: Int? = null

    /**
     * A null value means not loaded. It is also stored as null after a timeout or a disabled or
     * missing fetcher, so the next ensureResourcesReady call tries again.
     */
    var resourceItems: List<ResourceItem>? = null
    var isResourcesLoading = false
    var preparing = false

    /**
     * The request built by onGenerateClicked. checkAndStartGeneration, startGeneration,
     * cancelPendingTask and every report read it, so onGenerateClicked has to run before them.
     */
    var generationParam: AIGCGenerationParam? = null
    /**
     * The timeout coroutine for the current resource fetch. It is cancelled when the fetch settles
     * first or when a new fetch starts.
     */
    var resourceJob: Job? = null

    companion object {
        /**
         * Face model resources that prepareFaceModels makes sure are present before a high-quality
         * or face-checked image-to-video run.
         */
        val RESOURCE_NAMES = listOf("tt_face", "tt_face_extra")

        /**
         * Any exception thrown while reading the network state counts as offline. The result is
         * used to ask the resource fetcher for a non-network load.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            return try {
                NetworkState.instance.isAvailable()
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    fun asApiComponent(): AigcPanelCallbacks = this

    fun getServiceProvider(): AigcServiceProvider = serviceProviderLazy.value

    /**
     * Negative lazyMode goes through the Lazy created at construction. Otherwise the context is
     * looked up once and cached. A null lookup is not cached, so it is retried on the next call.
     */
    fun getEditorContext(): EditorContext? {
        if (lazyMode < 0) {
            return editorContextLazy!!.value
        }
        var context = editorContextCache
        if (context == null) {
            context = EditorContexts.get(getDiContainer())
            editorContextCache = context
        }
        return context
    }

    /**
     * Follows the same two-path rule as getEditorContext, but the provider always returns a
     * generator, so the cache is filled on the first call.
     */
    fun getGenerator(): AigcGenerator {
        if (lazyMode < 0) {
            return generatorLazy!!.value
        }
        var generator = generatorCache
        if (generator == null) {
            generator = getServiceProvider().getGenerator()
            generatorCache = generator
        }
        return generator
    }

    private fun getTaskStateStore(): AsyncTaskStateStore {
        if (lazyMode < 0) {
            return stateStoreLazy!!.value
        }
        var store = stateStoreCache
        if (store == null) {
            store = getServiceProvider().getTaskStateStore()
            stateStoreCache = store
        }
        return store
    }

    /**
     * Returns null when no loader API is registered in the container. Every report method returns
     * before logging in that case.
     */
    fun getEditModel(): VideoPublishEditModel? {
        return editorProLoaderApi?.editModel
    }

    /**
     * Returns null when there is no editor context. The slot lookups in submitGeneration,
     * regenerate and createTaskState then skip their slot work.
     */
    private fun nleModel(): NLEModel? {
        val context = getEditorContext()
        if (context != null) {
            return EditPageUtils.getNleModel(context)
        }
        return null
    }

    /**
     * AI_CREATE restores the saved configuration before showing its panel. AI_EXTEND only shows
     * its panel. Any other scene shows nothing.
     */
    override fun init() {
        when (panelContext.scene) {
            CreateType.AI_CREATE -> {
                configApi.restore(null)
                aiCreateApi.show()
            }
            CreateType.AI_EXTEND -> aiExtendApi.show()
            else -> {
            }
        }
    }

    /**
     * Copies every entry flag and the model list at once. Call this before selectTask so that
     * createTaskState and the quota code see the right items and flags.
     */
    override fun bindState(state: AigcPanelState) {
        isFirstEntry = state.isFirstEntry
        isFirstEntryExtra = state.isFirstEntryExtra
        isResultPage = state.isResultPage
        isRegenerate = state.isRegenerate
        targetSlotId = state.targetSlotId
        sourceNodeId = state.sourceNodeId
        isFirstAuthorized = state.isFirstAuthorized
        items = state.items
    }

    /**
     * Any creation type other than TEXT_TO_IMAGE_CREATION, including NONE, is checked as a video
     * quota. The callback's argument is ignored, and the callback always continues into
     * checkAndStartGeneration.
     */
    override fun prepareAuthorization() {
        val type = topBarApi.getCreationType()
        val isVideo = type != AigcReportType.TEXT_TO_IMAGE_CREATION
        AigcAuthHelper2.checkQuota(
            isVideo,
            sceneFragment,
            panelContext.editModel,
            getEditorContext()
        ) { _ -> checkAndStartGeneration() }
    }

    override fun getModels(): List<TextHolder3> = items

    override fun setImageSource(source: String, edited: Boolean) {
        uploadSource = source
        uploadActive = edited
    }

    override fun getImageSource(): Pair<String, Boolean> {
        return Pair(uploadSource, uploadActive)
    }

    override fun preloadResources() {
        ensureResourcesReady { }
    }

    override fun isPreparing(): Boolean = preparing

    override fun hasGeneratedResult(): Boolean = isResultPage || isRegenerate

    /**
     * Example: for TEXT_TO_IMAGE_CREATION, isImage is true, so the filter keeps entries whose
     * videoItemKey3 is true and queries VIDEO quotas. Blank keys are dropped and duplicates are
     * removed, and nothing is queried when no key is left.
     */
    override fun prefetchQuota(type: AigcReportType) {
        val isImage = type == AigcReportType.TEXT_TO_IMAGE_CREATION
        // Prefetches the quota of the models of the other media kind.
        val modelKeys = items.filter {
            it.videoItemKey3 == isImage
        }.map { it.modelKey3 }.filterNot { it.isBlank() }.distinct()
        if (modelKeys.isEmpty()) return

        // The reply goes straight to updateQuotas with an empty hint. The edit-text hint of the
        // current image model is therefore not touched, unless its key also appears among the
        // video quotas.
        val mediaType = if (isImage) QuotaMediaType.VIDEO else QuotaMediaType.IMAGE
        getGenerator().queryQuota(
            mediaType,
            modelKeys,
            "",
            PanelReportType.PRE_FETCH.toString()
        ) { quotaList -> updateQuotas(quotaList, "") }
    }

    /**
     * Queries the quota of every model of the current model's kind, then hands the reply to
     * onQuotaLoaded with the model captured now, so that a later model change can be detected.
     */
    override fun refreshQuota(
        event: AigcPanelEventType,
        callback: ((Boolean, String) -> Unit)?
    ) {
        val isInitOther = event == AigcPanelEventType.INIT_OTHER
        // Nothing happens, and the callback is not invoked, until selectTask has set a task state.
        val model = currentTaskState?.model ?: return
        val mediaType = if (model.videoItemKey3) QuotaMediaType.VIDEO else QuotaMediaType.IMAGE
        val modelKeys = items.filter {
            it.videoItemKey3 == model.videoItemKey3
        }.map { it.modelKey3 }.filterNot { it.isBlank() }

        // With no usable keys, the quota display is set to 0 with no hint and the caller is told
        // generation is unavailable.
        if (modelKeys.isEmpty()) {
            editTextApi.updateQuota(0, "")
            callback?.invoke(false, "")
            return
        }

        // An empty task code is sent for the INIT_OTHER prefetch. Every other event sends the
        // current model's key.
        val taskCode = if (isInitOther) "" else model.modelKey3
        // This when has no else branch, so it lists every AigcPanelEventType entry. Adding an
        // entry means adding its report reason here.
        val reason = when (event) {
            AigcPanelEventType.INIT -> PanelReportType.PANEL_SHOW.toString()
            AigcPanelEventType.INIT_OTHER -> PanelReportType.PRE_FETCH.toString()
            AigcPanelEventType.GENERATE_CLICKED -> PanelReportType.GENERATE.toString()
            AigcPanelEventType.GENERATE_FAIL -> PanelReportType.GENERATE_FAIL.toString()
        }
        getGenerator().queryQuota(mediaType, modelKeys, taskCode, reason) { quotaList ->
            onQuotaLoaded(quotaList, model, isInitOther, callback)
        }
    }

    /**
     * Resolves the model in order: the explicit selection, then the type's default model, then the
     * currently selected model. The method does nothing if none exists. A NONE type is then
     * derived from the model: a video model gives TEXT_TO_VIDEO_CREATION and any other model gives
     * TEXT_TO_IMAGE_CREATION.
     */
    override fun selectTask(selection: TaskSelection, keepRatio: Boolean) {
        var type = selection.type ?: AigcReportType.NONE
        // Without explicit references, the ones already in the preview are kept.
        val references = selection.references ?: previewApi.getReferenceItems()
        val model = selection.model ?: (
            if (type != AigcReportType.NONE) {
                modelSelectApi.getDefaultModel(type)
            } else {
                modelSelectApi.getSelectedModel()
            }) ?: return

        if (type == AigcReportType.NONE) {
            type = if (model.videoItemKey3) AigcReportType.TEXT_TO_VIDEO_CREATION else AigcReportType.TEXT_TO_IMAGE_CREATION
        }
        if (selection.references != null) {
            uploadSource = "upload"
            uploadActive = false
        }
        // createTaskState reads and rewrites the tracking fields (creationType, lastRefFlag,
        // lastSize). Calling it more than once per selection would change the next call's ratio
        // and ignoreOrder decisions.
        val taskState = createTaskState(model, type, references, keepRatio)
        currentTaskState = taskState
        updateModelSelection(taskState)
        updateConfig(taskState)
        updatePreview(taskState)
        // applySelection reads items and the new model to push its quota, then hands the task
        // state to the edit-text component.
        applySelection(taskState)
        updateTopBar(taskState)
    }

    /**
     * Only prepares the request and logs the click. Generation itself starts later, from the
     * authorization path through checkAndStartGeneration.
     */
    override fun onGenerateClicked() {
        var param = buildGenerationParam()
        if (param.aiCreateStylizedType != AICreateStylizedType.NONE) {
            param = param.copy(stylizedStages = EditorProAIGCStylizedStagesBuilder.build(param))
        }
        // Stored before reporting, because reportGenerateClick reads the request key, the aspect
        // ratio and the rewrite type from generationParam.
        generationParam = param
        reportGenerateClick()
    }

    /**
     * Already authorized callers continue at once. Otherwise a popup-show event is logged when an
     * edit model exists, and a dialog is shown whose two dismissal paths both lead to onDenied.
     */
    override fun checkAuthorization(onAuthorized: () -> Unit, onDenied: () -> Unit) {
        if (AigcAuthorization.isAuthorized()) {
            onAuthorized.invoke()
        } else {
            val editModel = getEditModel()
            if (editModel != null) {
                EventLogger2.onEvent(
                    "ai_create_authorized_popup_show",
                    AigcEventReporter2.baseParams(editModel, getEditorContext()).params
                )
            }
            // Without a scene context no dialog is shown, and neither callback is invoked.
            val context = sceneFragment.sceneContext
            if (context != null) {
                AigcAuthHelper2.showAuthorizationDialog(
                    context,
                    { onAuthorized.invoke() },
                    { onDenied.invoke() },
                    { onDenied.invoke() }
                )
            }
        }
    }

    /**
     * Only a user close cancels the pending task. A close after success leaves the task alone. The
     * fragment is dismissed in every case.
     */
    override fun closePanel(reason: PanelEvent) {
        when (panelContext.scene) {
            CreateType.AI_CREATE -> aiCreateApi.closePanel(reason)
            CreateType.AI_EXTEND -> aiExtendApi.closePanel(reason)
            else -> {
            }
        }
        if (reason == PanelEvent.USER_CLOSE) {
            cancelPendingTask()
        }
        sceneFragment.dismiss()
    }

    /**
     * Does nothing before the first onGenerateClicked. The task key is derived from the media
     * type, so it addresses the task of that media type.
     */
    override fun cancelPendingTask() {
        val mediaType = generationParam?.mediaType ?: return
        getTaskStateStore().cancelTask(AigcSlotIdResolver.taskKeyOf(mediaType))
    }

    private fun updateModelSelection(taskState: AigcTaskState) {
        modelSelectApi.selectModel(taskState.model)
    }

    private fun updateConfig(taskState: AigcTaskState) {
        configApi.applyTaskState(taskState)
    }

    private fun updatePreview(taskState: AigcTaskState) {
        previewApi.applyTaskState(taskState)
    }

    private fun updateTopBar(taskState: AigcTaskState) {
        topBarApi.applyTaskState(taskState)
    }

    /**
     * Pushes the cached quota only when the entry's modelName2 is zero or more. A negative value,
     * such as the -1 default used elsewhere when no entry matches, leaves the quota display
     * unchanged.
     */
    private fun applySelection(taskState: AigcTaskState) {
        val model = taskState.model
        val current = items.firstOrNull { it.modelKey3 == model.modelKey3 }
        if (current != null) {
            val remain = current.modelName2
            if (remain >= 0) {
                val hint = quotaHint(model, remain)
                editTextApi.updateQuota(remain, hint)
            }
        }
        editTextApi.applyTaskState(taskState)
    }

    /**
     * Example: remain 0 for an image model while another image model has modelName2 of 2 gives the
     * first resource message. If no other model of that kind has quota left, the second message is
     * used, formatted with this model's totalQuota. A positive remain, or a missing context, gives
     * no hint.
     */
    private fun quotaHint(model: TextHolder3, remain: Int): String {
        if (remain > 0) return ""
        val context = sceneFragment.sceneContext ?: return ""
        val sameKind = items.filter {
            it.videoItemKey3 == model.videoItemKey3
        }
        if (sameKind.isNotEmpty()) {
            for (other in sameKind) {
                if (other.modelKey3 != model.modelKey3 && other.modelName2 > 0) {
                    return context.getString(2131825688)
                }
            }
        }
        return context.getString(2131825687, model.totalQuota)
    }

    /**
     * Acts only when the logic API reports a current result that has failed. Extras passed in are
     * merged into that result's error before it is reported, so upload_duration and similar values
     * reach reportGenerateEnd.
     */
    fun onGenerateFailed(info: AigcResultInfo) {
        val result = editorProAIGCLogicApi?.getResultState()?.current() ?: return
        if (!result.isFailed) return
        if (info.extras.isNotEmpty()) {
            result.error?.extras?.putAll(info.extras)
        }
        reportGenerateEnd(result)
        val activity = sceneFragment.mActivity
        if (activity != null) {
            AigcAuthHelper2.showError(activity, result.error)
        }
        // Refreshes the quota because a failed run may have changed it. The refresh has no
        // callback, and the button is re-enabled right after.
        refreshQuota(AigcPanelEventType.GENERATE_FAIL, null)
        editTextApi.setGenerateButtonState(EnableState.ENABLED)
    }

    /**
     * Needs a successful result that carries results. The result is reported only when it has a
     * non-empty id, but the panel closes either way, and that close does not cancel the task.
     */
    fun onGenerateSuccess() {
        val result = editorProAIGCLogicApi?.getResultState()?.current() ?: return
        if (result.isSuccess && result.results != null) {
            val resultId = result.resultId
            if (resultId != null && resultId.length != 0) {
                reportGenerateResult(result)
            }
            closePanel(PanelEvent.GENERATION_SUCCESS)
        }
    }

    // True when the generated clip would run into the next clip of the main track.
    private fun canUseExistingClip(param: AIGCGenerationParam): Boolean {
        // Extend requests and image media types always return false, so only creation video
        // requests reach the timeline check.
        if (param.businessType == AIGCBusinessType.AI_EXTEND) return false
        val mediaType = param.mediaType
        if (mediaType != AIGCGenerationParamType.T2V_TYPE
            && mediaType != AIGCGenerationParamType.I2V_TYPE
            && mediaType != AIGCGenerationParamType.FL2V_TYPE
            && mediaType != AIGCGenerationParamType.V2V_TYPE
        ) {
            return false
        }
        val context = getEditorContext() ?: return false
        val model = EditPageUtils.getNleModel(context)
        val slotId = param.i2vSlotID
        // A non-empty i2vSlotID names the source slot. Otherwise the selected slot is used, and
        // the method returns false if there is none.
        val slot = (if (slotId.length > 0) TrackUtils.findSlotById(model, slotId) else null)
            ?: context.getSelectedSlot() ?: return false

        val duration = param.duration
        if (duration >= 0L && duration > 0L) {
            // param.duration is in milliseconds and slot times are in microseconds. Example: a
            // slot starting at 2,000,000 with a 5000 ms duration ends at 7,000,000, which is
            // compared against the next main-track slot's start.
            val endTime = slot.startTime + duration * 1000L
            val startTime = slot.startTime
            val currentModel = EditPageUtils.getNleModel(context)
            val track = currentModel.getTrackBySlot(slot)
            val nextNode = if (track != null && TrackUtils.isMainTrack(track)) BlackSlotHelper.getNextSlot(track, slot) else null
            // Any of these conditions blocks the result: no track, a track that is not the main
            // track, no next slot, an end time at or before the next slot's start, a conflict in
            // the range, or a pending edit. Only an overlap with no blocking condition returns
            // true.
            val blocked = track == null || !TrackUtils.isMainTrack(track) || nextNode == null
                || endTime <= nextNode.startTime
                || BlackSlotHelper.findConflict(startTime, currentModel, endTime) != null
                || BlackSlotHelper.hasPendingEdit(currentModel)
            return !blocked
        }
        return false
    }

    /**
     * Requires generationParam. When canUseExistingClip is true, a toast is shown, the button is
     * re-enabled and nothing is generated. Video-to-video and image-to-video requests with an
     * image path take their preparation detours, and everything else is submitted directly.
     */
    fun startGeneration() {
        val param = generationParam ?: return
        if (canUseExistingClip(param)) {
            val activity = sceneFragment.mActivity
            if (activity != null) {
                val builder = CreativeToastBuilder()
                builder.messageRes(2131852044)
                ToastHelper3.show(activity, 1061, builder)
            }
            editTextApi.setGenerateButtonState(EnableState.ENABLED)
            return
        }
        if (param.mediaType == AIGCGenerationParamType.V2V_TYPE && !param.imagePath.isBlank()) {
            resolveFirstFrame(param)
            return
        }
        // Runs in a coroutine because the face check suspends while it downloads models and reads
        // the image on the IO dispatcher.
        if (param.mediaType == AIGCGenerationParamType.I2V_TYPE && !param.imagePath.isBlank()) {
            lifecycleScope.launch {
                prepareImageToVideo(param, param.imagePath)
            }
            return
        }
        submitGeneration(param)
    }

    /**
     * Non-high-quality requests, and high-quality ones without any image path, start at once.
     * Otherwise the face model resources are fetched first. Their success flag is not read here,
     * so generation starts after the fetch completes either way.
     */
    fun checkAndStartGeneration() {
        if (!isHighQualityVideo(generationParam)) {
            startGeneration()
            return
        }
        val param = generationParam
        // Prefers the image path list and falls back to the single image path. Both empty counts
        // as no images.
        val imagePaths: List<String> = if (param != null) {
            if (param.imagePathList.isNotEmpty()) {
                param.imagePathList
            } else if (!param.imagePath.isBlank()) {
                listOf(param.imagePath)
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
        if (imagePaths.isEmpty()) {
            startGeneration()
            return
        }
        lifecycleScope.launch {
            prepareFaceModels()
            startGeneration()
        }
    }

    /**
     * On a result page, the results panel decides when to call regenerate. If that API is absent
     * nothing is sent, and the fresh-request path below is not used.
     */
    fun submitGeneration(param: AIGCGenerationParam) {
        if (isResultPage) {
            editorProAIGCResultsPanelApi?.requestRegenerate(null) { regenerate(param) }
            return
        }
        var slotAigcId: String? = null
        // Looks up the slot whose uuid equals sourceNodeId and reads its AIGC id. A non-empty id
        // means the source slot was itself generated.
        val model = nleModel()
        if (model != null) {
            val id = sourceNodeId ?: ""
            val slot = (NleModelUtils.getAllSlots(model) as ArrayList<*>).firstOrNull {
                (it as NLENode).uuid == id
            } as NLETrackSlot?
            if (slot != null) {
                slotAigcId = AigcSlotIdResolver.getAigcId(slot)
            }
        }
        // Such a generated source is replaced in place, except for video-to-video and extend
        // requests, which keep appending.
        val replaceSource = StringUtils2.isNotEmpty(slotAigcId) &&
            param.mediaType != AIGCGenerationParamType.V2V_TYPE &&
            param.businessType != AIGCBusinessType.AI_EXTEND

        var target = param
        // Regeneration takes priority: it drops the i2v slot id and replaces targetSlotId instead
        // of appending. Otherwise, a replacing request swaps out the generated source slot.
        if (isRegenerate) {
            val cleared = param.copy(i2vSlotID = "")
            target = cleared.copy(replaceSlotId = targetSlotId ?: "", appendToTrack = false)
        } else if (replaceSource) {
            target = param.copy(replaceSlotId = slotAigcId ?: "", appendToTrack = false)
        }

        // The first-entry flag is passed through only for plain appends. Replacements and
        // regenerations always send false.
        val isFirst = if (!isRegenerate && !replaceSource) isFirstEntry else false
        getGenerator().generate(GenerationRequests.from(target), false, GenerateCallback(this, target, isFirst))
    }

    /**
     * The logic API decides whether this request targets targetSlotId. Only then is the request
     * rewritten to replace that slot. The slot is marked through SlotMarker before the generator
     * runs.
     */
    fun regenerate(param: AIGCGenerationParam) {
        var target = param
        val logicApi = editorProAIGCLogicApi
        if (logicApi != null) {
            if (logicApi.isRegenerateTarget(targetSlotId ?: "", param)) {
                val cleared = param.copy(i2vSlotID = "")
                target = cleared.copy(replaceSlotId = targetSlotId ?: "", appendToTrack = false)
            }
        }
        val slotId = targetSlotId
        if (slotId != null) {
            val model = nleModel()
            if (model != null) {
                val slot = AigcSlotIdResolver.findSlot(model, slotId)
                if (slot != null) {
                    SlotMarker.mark(model, slot, true)
                }
            }
        }
        getGenerator().generate(GenerationRequests.from(target), false, RegenerateCallback(this, target))
    }

    /**
     * Falls back to submitting the request unchanged whenever the activity is missing, no slot can
     * be found, or the slot's main segment is not a video.
     */
    private fun resolveFirstFrame(param: AIGCGenerationParam) {
        val activity = sceneFragment.mActivity
        if (activity == null) {
            submitGeneration(param)
            return
        }
        val model = nleModel()
        var slot: NLETrackSlot? = null
        if (model != null) {
            slot = (NleModelUtils.getAllSlots(model) as ArrayList<*>).firstOrNull {
                (it as NLENode).uuid == sourceNodeId
            } as NLETrackSlot?
        }
        // sourceNodeId is tried first, and the selected slot is tried second.
        if (slot == null) {
            val context = getEditorContext()
            if (context == null) {
                submitGeneration(param)
                return
            }
            slot = context.getSelectedSlot()
            if (slot == null) {
                submitGeneration(param)
                return
            }
        }
        val mainSegment = slot.mainSegment
        if (mainSegment != null) {
            val video = NLESegmentVideo.dynamicCast(mainSegment)
            if (video != null) {
                val clipStartMs = video.timeClipStart / 1000L
                val clipEndMs = video.timeClipEnd / 1000L
                val targetSlot: NLETrackSlot = slot
                // Extraction suspends, so the request is submitted from the coroutine. An
                // extraction that fails submits with an empty image path.
                lifecycleScope.launch {
                    val framePath = extractFramePath(targetSlot)
                    submitGeneration(param.copy(imagePath = framePath))
                }
                return
            }
        }
        submitGeneration(param)
    }

    /**
     * A non-video reference path already in the preview is used as is. Otherwise a frame is taken
     * at the clip's end time into a fresh frame directory named by the current time in
     * milliseconds, then saved. An empty string is returned when there is no edit model, no frame,
     * or nothing was saved.
     */
    suspend fun extractFramePath(slot: NLETrackSlot): String {
        val references = previewApi.getReferenceItems()
        val existing = references.asSequence().mapNotNull { reference ->
            reference.path.takeUnless { reference.isVideo() }
        }.firstOrNull()
        if (existing != null && existing.length != 0) {
            return existing
        }
        val editModel = getEditModel() ?: return ""
        val frameDir = AVServiceProvider.get().getEditorService().pathService
            .getFramePath(editModel.creativeInfo, FrameDirType.EP_FRAME, System.currentTimeMillis().toString(), false)
        val segment: NLESegmentAudio? = NLESegmentVideo.dynamicCast(slot.mainSegment)
        val frameTime = segment?.timeClipEnd ?: 0L
        val frames = FrameExtractor.extractFrames(slot, listOf(frameTime), frameDir)
        val bitmap = (frames as List<*>).firstOrNull() as Bitmap? ?: return ""
        val saved = FrameExtractor.saveFrame(editModel, bitmap)
        return saved ?: ""
    }

    /**
     * A blank path skips the face check. Otherwise the result is a pair of flags, degrade and show
     * hint. A disabled gate gives (false, false), missing face models give (true, false), and a
     * finished detection gives (hasFace, hasFace).
     */
    suspend fun prepareImageToVideo(param: AIGCGenerationParam, imagePath: String) {
        if (imagePath.isBlank()) {
            submitGeneration(param)
            return
        }
        val faceCheck: Pair<Boolean, Boolean> = if (!FeatureGate.isEnabled()) {
            Pair(false, false)
        } else if (!prepareFaceModels()) {
            Pair(true, false)
        } else {
            val hasFace = withContext(Dispatchers.IO) { FaceDetection.hasFace(imagePath) }
            Pair(hasFace, hasFace)
        }
        val degrade = faceCheck.first
        val showHint = faceCheck.second
        val config = getImage2VideoTaskConfig()
        val taskReqKey = config?.taskReqKey?.takeUnless { it.isBlank() }
        val degradeReqKey = config?.degradeReqKey?.takeUnless { it.isBlank() }
        // Degraded requests use the config's degrade key, or an empty key when it is missing or
        // blank. Others prefer the config's task key over the request's own key.
        val reqKey = if (degrade) {
            degradeReqKey ?: ""
        } else {
            taskReqKey ?: param.generateReqKey
        }
        val target = param.copy(
            generateReqKey = reqKey,
            mediaType = AIGCGenerationParamType.I2V_TYPE,
            imagePath = imagePath
        )
        // The button is switched to LOADING on the main dispatcher only when a face was actually
        // detected. The degradation caused by missing models shows no such state.
        if (degrade && showHint) {
            withContext(Dispatchers.Main) {
                editTextApi.setGenerateButtonState(EnableState.LOADING)
            }
        }
        submitGeneration(target)
    }

    /**
     * Takes the first image2video video config of the current task model, or of the selected model
     * when no task has been chosen yet.
     */
    fun getImage2VideoTaskConfig(): VideoGenTaskConfig? {
        val model = currentTaskState?.model ?: modelSelectApi.getSelectedModel() ?: return null
        return model.videoTaskConfigs?.firstOrNull { it.taskType == "image2video" }
    }

    /**
     * Non-content paths pass through unchanged. For a content URI, the first row's _data column is
     * used when it is non-blank. A null cursor, an empty or blank value, or any exception returns
     * the original path.
     */
    fun resolveContentPath(context: Context, path: String): String {
        if (!path.startsWith("content://", false)) return path
        return runCatching {
            val cursor = PrivacyContentResolver.query(
                context.contentResolver,
                UriProtector.parse(path),
                arrayOf("_data"),
                null,
                null,
                null,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yCqDphScXvBvw9zH56IB2nyV21T+Cyl/QOlEdbhT2sCOZuuOrEBV11vQyFE4mIE9e/AnPd/8YeVI2aWUasykeHTMHccRuCBrWUhb+JaD1RoETCAlg1WNWoi//8mLhhjlJheQ/6eiW7BVygup2NXrxBP16+NrvHOhCQmxJcs1ENOJXnsVQfS0JQd+8f+fQ9B",
                    null
                )
            )
            if (cursor == null) {
                path
            } else {
                val value = cursor.use {
                    if (it.moveToFirst()) it.getString(0) ?: "" else ""
                }
                value.takeUnless { it.isBlank() } ?: path
            }
        }.getOrDefault(path)
    }

    /**
     * True only when the gate is on, the scene is not extend, the media type is text-, image- or
     * first-last-frame-to-video, and the model name is the high-quality one.
     */
    private fun isHighQualityVideo(param: AIGCGenerationParam?): Boolean {
        if (!FeatureGate.isEnabled()) return false
        if (panelContext.scene == CreateType.AI_EXTEND) return false
        val mediaType = param?.mediaType ?: return false
        return when (mediaType) {
            AIGCGenerationParamType.T2V_TYPE,
            AIGCGenerationParamType.I2V_TYPE,
            AIGCGenerationParamType.FL2V_TYPE -> param.modelName == ModelType.HIGH_QUALITY.modelName
            else -> false
        }
    }

    /**
     * Suspends until the face resources are usable. A resource counts as missing when it is
     * unavailable or when the finder returns the md5 error URI. If nothing is missing the
     * coroutine resumes at once with true. Otherwise ModelFetchCallback receives the continuation
     * and must resume it exactly once.
     */
    suspend fun prepareFaceModels(): Boolean = suspendCoroutine { continuation ->
        val missing = ArrayList<String>()
        for (name in RESOURCE_NAMES) {
            val finder = EffectModelManager.get().getResourceFinder()
            val available = finder.isResourceAvailable(name)
            val md5Error = finder.realFindResourceUri(0, null, name) == "asset://md5_error"
            if (available && !md5Error) {
                continue
            }
            missing.add(name)
        }
        if (missing.isEmpty()) {
            continuation.resume(true)
        } else {
            EffectModelManager.get().fetchModels(arrayOf(""), mapOf("models" to missing), ModelFetchCallback(continuation))
        }
    }

    /**
     * Answers at once from resourceItems when they are loaded. Otherwise the callback is queued,
     * and only the first caller starts a fetch. Later callers wait on the same fetch.
     */
    private fun ensureResourcesReady(callback: (List<ResourceItem>) -> Unit) {
        val loaded = resourceItems
        if (loaded != null) {
            callback.invoke(loaded)
            return
        }
        pendingCallbacks.add(callback)
        if (isResourcesLoading) {
            return
        }
        isResourcesLoading = true

        // Whichever arrives first, the fetch result or the timeout, wins. The isResourcesLoading
        // check turns every later arrival into a no-op, and a null result is delivered to callers
        // as an empty list.
        val onLoaded: (List<ResourceItem>?) -> Unit = { resources ->
            if (isResourcesLoading) {
                isResourcesLoading = false
                resourceJob?.cancel()
                resourceItems = resources
                val callbacks = pendingCallbacks.toList()
                pendingCallbacks.clear()
                callbacks.forEach { it.invoke(resources.orEmpty()) }
            }
        }
        // The timeout starts before the service checks below. When a check fails, onLoaded(null)
        // runs at once and cancels this new job.
        resourceJob?.cancel()
        resourceJob = sceneFragment.lifecycleScope.launch {
            ResourceLoadTimeout.await()
            onLoaded(null)
        }
        if (!ResourceServiceProvider.get().isEnabled) {
            onLoaded(null)
            return
        }
        val fetcher = ResourceServiceProvider.get().getConfig().fetcher
        if (fetcher == null) {
            onLoaded(null)
            return
        }
        // The second argument asks for a non-network load when isNetworkAvailable reports offline.
        fetcher.fetch(
            "editor_pro_aigc",
            !isNetworkAvailable(sceneFragment.sceneContext),
            false,
            true,
            ResourceListCallback(this, onLoaded)
        )
    }

    /**
     * Only the extend scene shows this tip, and only while the fragment has an activity.
     */
    fun showExtendHint() {
        if (panelContext.scene != CreateType.AI_EXTEND) {
            return
        }
        val activity = sceneFragment.mActivity ?: return
        val builder = TipDialogBuilder(activity)
        builder.setMessage(2131825618)
        builder.show()
    }

    /**
     * Scenes other than AI_CREATE and AI_EXTEND are sent as AI_CREATE.
     */
    private fun businessType(): AIGCBusinessType {
        return when (panelContext.scene) {
            CreateType.AI_CREATE -> AIGCBusinessType.AI_CREATE
            CreateType.AI_EXTEND -> AIGCBusinessType.AI_EXTEND
            else -> AIGCBusinessType.AI_CREATE
        }
    }

    /**
     * Gathers the UI state from the model, top bar, prompt, preview, ratio, style and rephraser
     * components, then builds one of two parameter shapes. The image shape has a fixed duration
     * and prompt rewrite off. The video shape has the configured duration, origin-driven style and
     * stylized stages, and prompt rewrite on.
     */
    private fun buildGenerationParam(): AIGCGenerationParam {
        val selectedModel = modelSelectApi.getSelectedModel()
        val type = topBarApi.getCreationType()
        val promptText = editTextApi.promptText
        val references = previewApi.getReferenceItems()
        val referencePaths = references.map { it.path }
        val aspectRatio = configApi.getSelectedAspectRatio() ?: ""
        val taskRequest = currentTaskState?.taskRequest
        // Both quota values are -1 when no entry matches the selected model, which also happens
        // when no model is selected.
        val totalQuota = items.firstOrNull { it.modelKey3 == selectedModel?.modelKey3 }?.totalQuota ?: -1
        val remainQuota = items.firstOrNull { it.modelKey3 == selectedModel?.modelKey3 }?.modelName2 ?: -1
        // Only a selected model flagged isFast uses the fast model name. No selection counts as
        // high quality.
        val modelName = if (selectedModel != null && selectedModel.isFast) {
            ModelType.FAST.modelName
        } else {
            ModelType.HIGH_QUALITY.modelName
        }
        val imageSource = uploadSource
        val imageEdited = uploadActive
        val selectionSource = configApi.getSelectionSource()
        val style = styleSelectApi.getSelectedStyle()
        val rewriteType = promptRephraserApi.getRephraserState()?.rewriteType?.id ?: ""

        if (type == AigcReportType.TEXT_TO_IMAGE_CREATION) {
            // The list is sent only for two or more references. The first reference always becomes
            // imagePath, which switches text-to-image to image-to-image.
            val imagePathList = if (referencePaths.size > 1) referencePaths else emptyList()
            val imagePath = if (referencePaths.isNotEmpty()) ListProtector.get(referencePaths, 0) as String else ""
            val mediaType = if (imagePath.length > 0) AIGCGenerationParamType.I2I_TYPE else AIGCGenerationParamType.T2I_TYPE
            val generateReqKey = taskRequest?.generationId ?: ""
            val stylePrompt = style?.stylePrompt ?: StylePrompt("", "")
            val styleEffectId = style?.effectId ?: "1"
            val styleName = style?.name ?: ""
            val stylePosition = style?.position ?: 0
            // The image duration is fixed at 3000 ms, and the style falls back to effect id "1"
            // with an empty prompt.
            return AIGCGenerationParam(
                generateReqKey = generateReqKey,
                mediaType = mediaType,
                imagePath = imagePath,
                referenceImageSource = imageSource,
                isReferenceImageEdited = imageEdited,
                prompt = promptText,
                stylePrompt = stylePrompt,
                styleEffectId = styleEffectId,
                styleName = styleName,
                stylePosition = stylePosition,
                duration = 3000L,
                aspectRatio = aspectRatio,
                i2vSlotID = sourceNodeId ?: "",
                appendToTrack = true,
                imagePathList = imagePathList,
                aspectRatioSelectType = selectionSource,
                enablePromptRewrite = false,
                rewriteType = rewriteType,
                modelName = modelName,
                totalQuota = totalQuota,
                remainQuota = remainQuota,
                businessType = businessType()
            )
        }

        val imagePathList = if (referencePaths.size > 1) referencePaths else emptyList()
        val imagePath = if (referencePaths.isNotEmpty()) ListProtector.get(referencePaths, 0) as String else ""
        val originForPip = panelContext.originParam
        val maxPipAppendDurationMs = originForPip?.maxPipAppendDurationMs ?: 0
        val durationMs = configApi.getDurationMs()
        val firstReference = references.firstOrNull()
        // Example: two references give FL2V. One video reference with a video2video task gives
        // V2V. No reference with a text task gives T2V. No reference with an image2video task
        // still gives I2V, with an empty path.
        val mediaType = if (imagePathList.size > 1) {
            AIGCGenerationParamType.FL2V_TYPE
        } else if (firstReference != null && firstReference.isVideo() && taskRequest?.taskType == "video2video") {
            AIGCGenerationParamType.V2V_TYPE
        } else if (imagePath.length <= 0 && taskRequest?.taskType != "image2video") {
            AIGCGenerationParamType.T2V_TYPE
        } else {
            AIGCGenerationParamType.I2V_TYPE
        }
        // The playground flag is true only when every link in the edit model chain exists and the
        // flag is set.
        val fromAiPlayground = panelContext.editModel?.creativeModel?.editorProAIGCInfoModel
            ?.aiPlaygroundCameraModel?.fromAiPlayground == true

        val originParam = panelContext.originParam
        // Stylization is carried over only on regeneration while the checker is enabled for the
        // current edit model and the origin was stylized. Every other case uses NONE.
        val stylizedType: AICreateStylizedType = if (isRegenerate) {
            val currentEditModel = StylizedGenerationChecker.currentEditModel()
            val originType = originParam?.aiCreateStylizedType
            if (StylizedGenerationChecker.isEnabled(currentEditModel) && originType != null
                && originType != AICreateStylizedType.NONE
            ) {
                when (originType) {
                    AICreateStylizedType.STYLIZED_FL2V -> {
                        // Kept only when exactly two references match the origin's first two
                        // non-blank paths, in order. Example: origin [a, b, c] with references [a,
                        // b] matches, and [b, a] gives NONE.
                        val originPaths = originParam.imagePathList.filterNot { it.isBlank() }
                        var matched = false
                        if (originPaths.size >= 2) {
                            val firstTwo = originPaths.take(2)
                            if (referencePaths.size == 2
                                && ListProtector.get(referencePaths, 0) == ListProtector.get(firstTwo, 0)
                                && ListProtector.get(referencePaths, 1) == ListProtector.get(firstTwo, 1)
                            ) {
                                matched = true
                            }
                        }
                        if (matched) AICreateStylizedType.STYLIZED_FL2V else AICreateStylizedType.NONE
                    }
                    AICreateStylizedType.STYLIZED_I2V -> {
                        var matched = false
                        if (referencePaths.size == 1) {
                            // Uses the origin's image path, or the first non-blank entry in its
                            // list, and needs exactly one matching reference.
                            val originPath = originParam.imagePath.takeUnless { it.isBlank() }
                                ?: originParam.imagePathList.firstOrNull { !it.isBlank() }
                            if (originPath != null && ListProtector.get(referencePaths, 0) == originPath) {
                                matched = true
                            }
                        }
                        if (matched) AICreateStylizedType.STYLIZED_I2V else AICreateStylizedType.NONE
                    }
                    else -> originType
                }
            } else {
                AICreateStylizedType.NONE
            }
        } else {
            AICreateStylizedType.NONE
        }

        val generateReqKey = taskRequest?.generationId ?: ""
        val slotId = sourceNodeId ?: ""
        val isAiExtend = panelContext.scene == CreateType.AI_EXTEND
        val keepExtendOrigin = panelContext.scene == CreateType.AI_EXTEND
        val businessType = businessType()
        val stylizedStages = if (stylizedType != AICreateStylizedType.NONE) {
            originParam?.stylizedStages ?: emptyList()
        } else {
            emptyList()
        }
        // Values from the origin parameters take precedence over the style picked in the panel.
        // Blank effect ids and names fall through to the picked style and then to the defaults.
        val stylePrompt = originParam?.stylePrompt
            ?: if (style != null) style.stylePrompt else StylePrompt("", "")
        val styleEffectId = originParam?.styleEffectId?.takeUnless { it.isBlank() }
            ?: if (style != null) style.effectId else "1"
        val styleName = originParam?.styleName?.takeUnless { it.isBlank() }
            ?: if (style != null) style.name else ""
        val stylePosition = if (originParam != null) {
            originParam.stylePosition
        } else {
            style?.position ?: 0
        }
        val param = AIGCGenerationParam(
            generateReqKey = generateReqKey,
            mediaType = mediaType,
            imagePath = imagePath,
            referenceImageSource = imageSource,
            isReferenceImageEdited = imageEdited,
            prompt = promptText,
            stylePrompt = stylePrompt,
            styleEffectId = styleEffectId,
            styleName = styleName,
            stylePosition = stylePosition,
            duration = durationMs.toLong(),
            aspectRatio = aspectRatio,
            i2vSlotID = slotId,
            appendToTrack = true,
            isAiExtend = isAiExtend,
            maxPipAppendDurationMs = maxPipAppendDurationMs,
            keepExtendOrigin = keepExtendOrigin,
            imagePathList = imagePathList,
            aspectRatioSelectType = selectionSource,
            fromAiPlayground = fromAiPlayground,
            isAiPlaygroundCamera = fromAiPlayground,
            enablePromptRewrite = true,
            rewriteType = rewriteType,
            modelName = modelName,
            totalQuota = totalQuota,
            remainQuota = remainQuota,
            businessType = businessType,
            aiCreateStylizedType = stylizedType,
            stylizedStages = stylizedStages
        )
        // The stages are rebuilt from the finished parameters, so the origin stages copied above
        // are only a starting value.
        if (param.aiCreateStylizedType != AICreateStylizedType.NONE) {
            return param.copy(stylizedStages = EditorProAIGCStylizedStagesBuilder.build(param))
        }
        return param
    }

    /**
     * Logs the generate click with an event shaped by creation type and scene. Types other than
     * image and video log nothing, as does a missing edit model.
     */
    private fun reportGenerateClick() {
        val references = previewApi.getReferenceItems()
        val refCount = references.size
        val editModel = getEditModel() ?: return
        val enterSource = panelContext.enterSource.toString()
        val fromResultPage = if (!isResultPage && !isRegenerate) 0 else 1
        // buttonUnavailable is 1 when the generate button is DISABLED, LOADING or NOQUOTA, and 0
        // for any other state.
        val buttonUnavailable = if (editTextApi.getGenerateButtonState() != EnableState.DISABLED
            && editTextApi.getGenerateButtonState() != EnableState.LOADING
            && editTextApi.getGenerateButtonState() != EnableState.NOQUOTA
        ) 0 else 1
        // "modify" is reported when the user picked the ratio, and "default" otherwise.
        val ratioSource =
            if (configApi.getSelectionSource() == PovItemCallback.BY_USER.value) "modify" else "default"
        val reqKey = generationParam?.generateReqKey ?: ""
        val selectedModel = modelSelectApi.getSelectedModel()
        val modelLevel = if (selectedModel != null && selectedModel.isFast) "fast" else "high_quality"
        val rewrite =
            if (generationParam?.rewriteType == RewriteType.CREATIVE.id) "creative" else "precise"
        val aspectRatio = generationParam?.aspectRatio ?: ""
        val type = topBarApi.getCreationType()
        val promptText = editTextApi.promptText
        var buttonStatus = "enable"
        if (type == AigcReportType.TEXT_TO_IMAGE_CREATION) {
            val hasReference = if (references.isNotEmpty() && references.any { it.path.length > 0 }) 1 else 0
            val referenceSource = if (hasReference == 1 && uploadSource.length > 0) uploadSource else null
            val style = styleSelectApi.getSelectedStyle()
            val effectId = style?.effectId
            val styleId = if (effectId == null || effectId.length <= 0) "1" else effectId
            val remain = items.firstOrNull { it.modelKey3 == selectedModel?.modelKey3 }?.modelName2 ?: 0
            val firstAuthorized = if (isFirstAuthorized) 1 else 0
            val styleName = style?.name ?: ""
            if (buttonUnavailable == 0) {
                buttonStatus = "disable"
            }
            val isExtend = panelContext.scene == CreateType.AI_EXTEND
            // The internal "keep_ratio" value is reported as "original".
            val reportRatio = if (aspectRatio == "keep_ratio") "original" else aspectRatio
            val builder = AigcEventReporter2.baseParams(editModel, getEditorContext())
            builder.put("enter_source", enterSource)
            builder.append(fromResultPage, "is_from_result_page")
            builder.append(firstAuthorized, "is_first_authorized")
            builder.put("aspect_ratio", reportRatio)
            builder.put("prompt_content", promptText)
            builder.put("ai_image_style_resource_id", styleId)
            builder.put("ai_image_style_resource_name", styleName)
            builder.put("server_generate_times_status", "success")
            builder.append(remain, "left_generate_times")
            builder.put("generate_button_status", buttonStatus)
            builder.append(hasReference, "is_upload_reference_image")
            builder.put("reference_image_source", referenceSource ?: "")
            builder.append(refCount, "ref_image_num")
            builder.put("ai_create_req_key", reqKey)
            builder.put("model", modelLevel)
            // Extend reports never carry rewrite_prompt. The key is skipped here, and removed
            // again from the built map.
            if (!isExtend) {
                builder.put("rewrite_prompt", rewrite)
            }
            val params = builder.params
            if (isExtend && params != null) {
                params.remove("rewrite_prompt")
            }
            EventLogger2.onEvent("click_text_to_image_generate", params)
            return
        }

        // Example: a 5000 ms duration reports 5 seconds. The extend variant sends the seconds as
        // bare text, a fixed "original" ratio and fixed reference counts, while creation formats
        // the seconds through a resource string.
        if (type == AigcReportType.TEXT_TO_VIDEO_CREATION) {
            val durationSec = configApi.getDurationMs() / 1000
            val remain = items.firstOrNull { it.modelKey3 == selectedModel?.modelKey3 }?.modelName2 ?: 0
            // A missing fe entrance falls back to "edit_toolbar".
            if (panelContext.scene == CreateType.AI_EXTEND) {
                val feEntrance = panelContext.enterSource?.feEntrance ?: "edit_toolbar"
                val status = if (buttonUnavailable == 0) "disable" else buttonStatus
                val baseVideoSource = if (uploadSource.length <= 0) null else uploadSource
                val edited = if (uploadActive) 1 else 0
                AigcEventReporter2.reportVideoGenerateClick(
                    editModel, getEditorContext(), feEntrance, fromResultPage != 0, isFirstAuthorized,
                    "original", promptText, durationSec.toString(), remain, status, 1, baseVideoSource, edited, 1,
                    ratioSource, reqKey, null, null, "ai_extend"
                )
                return
            }
            val durationText = sceneFragment.sceneContext?.getString(2131842420, durationSec.toString()) ?: ""
            val status = if (buttonUnavailable == 0) "disable" else buttonStatus
            val hasReferences = if (references.isNotEmpty()) 1 else 0
            val edited = if (uploadActive) 1 else 0
            AigcEventReporter2.reportVideoGenerateClick(
                editModel, getEditorContext(), enterSource, fromResultPage != 0, isFirstAuthorized,
                aspectRatio, promptText, durationText, remain, status, hasReferences, uploadSource, edited, refCount,
                ratioSource, reqKey, modelLevel, rewrite, null
            )
        }
    }

    /**
     * Mirrors reportGenerateClick's branches for the result-shown event, taking the result id from
     * the finished result, or an empty string when it has none.
     */
    private fun reportGenerateResult(result: AigcResult) {
        val references = previewApi.getReferenceItems()
        val refCount = references.size
        val editModel = getEditModel() ?: return
        val enterSource = panelContext.enterSource.toString()
        // True for both the result page and regeneration entries.
        val fromResultPage = isResultPage || isRegenerate
        val ratioSource =
            if (configApi.getSelectionSource() == PovItemCallback.BY_USER.value) "modify" else "default"
        val reqKey = generationParam?.generateReqKey ?: ""
        val selectedModel = modelSelectApi.getSelectedModel()
        val modelLevel = if (selectedModel != null && selectedModel.isFast) "fast" else "high_quality"
        val rewrite =
            if (generationParam?.rewriteType == RewriteType.CREATIVE.id) "creative" else "precise"
        val aspectRatio = generationParam?.aspectRatio ?: ""
        val type = topBarApi.getCreationType()
        val promptText = editTextApi.promptText
        if (type == AigcReportType.TEXT_TO_IMAGE_CREATION) {
            val hasReference = references.isNotEmpty() && references.any { it.path.length > 0 }
            val referenceSource = if (hasReference && uploadSource.length > 0) uploadSource else null
            val style = styleSelectApi.getSelectedStyle()
            val effectId = style?.effectId
            val styleId = if (effectId == null || effectId.length <= 0) "1" else effectId
            val remain = items.firstOrNull { it.modelKey3 == selectedModel?.modelKey3 }?.modelName2 ?: 0
            val styleName = style?.name ?: ""
            val resultId = result.resultId ?: ""
            AigcEventReporter2.reportImageResultShow(
                editModel, getEditorContext(), enterSource, fromResultPage, aspectRatio, promptText, styleId,
                styleName, remain, "generate", resultId, hasReference, referenceSource, refCount, reqKey, modelLevel
            )
            return
        }
        if (type == AigcReportType.TEXT_TO_VIDEO_CREATION) {
            val durationSec = configApi.getDurationMs() / 1000
            val remain = items.firstOrNull { it.modelKey3 == selectedModel?.modelKey3 }?.modelName2 ?: 0
            if (panelContext.scene == CreateType.AI_EXTEND) {
                val feEntrance = panelContext.enterSource?.feEntrance ?: "edit_toolbar"
                val resultId = result.resultId ?: ""
                val baseVideoSource = if (uploadSource.length <= 0) null else uploadSource
                val edited = if (uploadActive) 1 else 0
                AigcEventReporter2.reportVideoResultShow(
                    editModel, getEditorContext(), feEntrance, fromResultPage, "original", promptText,
                    durationSec.toString(), remain, "generate", resultId, 1, baseVideoSource, edited, 1, ratioSource,
                    reqKey, null, null, "ai_extend"
                )
                return
            }
            val durationText = sceneFragment.sceneContext?.getString(2131842420, durationSec.toString()) ?: ""
            val resultId = result.resultId ?: ""
            val hasReferences = if (references.isNotEmpty()) 1 else 0
            val edited = if (uploadActive) 1 else 0
            AigcEventReporter2.reportVideoResultShow(
                editModel, getEditorContext(), enterSource, fromResultPage, aspectRatio, promptText, durationText,
                remain, "generate", resultId, hasReferences, uploadSource, edited, refCount, ratioSource, reqKey,
                modelLevel, rewrite, null
            )
        }
    }

    /**
     * Logs the end of a run twice. The first event is per type and scene, with status, elapsed
     * time and error details. The second is a summary report that is sent for any type once an
     * edit model exists.
     */
    private fun reportGenerateEnd(result: AigcResult) {
        val references = previewApi.getReferenceItems()
        val refCount = references.size
        val editModel = getEditModel() ?: return
        val enterSource = panelContext.enterSource.toString()
        val fromResultPage = isResultPage || isRegenerate
        val ratioSource =
            if (configApi.getSelectionSource() == PovItemCallback.BY_USER.value) "modify" else "default"
        val reqKey = generationParam?.generateReqKey ?: ""
        val selectedModel = modelSelectApi.getSelectedModel()
        val modelLevel = if (selectedModel != null && selectedModel.isFast) "fast" else "high_quality"
        val rewrite =
            if (generationParam?.rewriteType == RewriteType.CREATIVE.id) "creative" else "precise"
        val aspectRatio = generationParam?.aspectRatio ?: ""
        // Elapsed time is the result's end time minus its start time, in the result's own unit.
        val elapsed = result.endTime - result.startTime
        val type = topBarApi.getCreationType()
        val promptText = editTextApi.promptText
        val status = if (result.isFailed) "fail" else "success"
        if (type == AigcReportType.TEXT_TO_IMAGE_CREATION) {
            val hasReference = references.isNotEmpty() && references.any { it.path.length > 0 }
            val referenceSource = if (hasReference && uploadSource.length > 0) uploadSource else null
            val style = styleSelectApi.getSelectedStyle()
            val remain = items.firstOrNull { it.modelKey3 == selectedModel?.modelKey3 }?.modelName2 ?: 0
            val styleId = style?.effectId ?: "1"
            val styleName = style?.name ?: ""
            val resultId = result.resultId ?: ""
            val errorCode = result.error?.let { it.errorCode.toString() } ?: ""
            val errorMessage = result.error?.errorMessage ?: ""
            AigcEventReporter2.reportImageGenerateEnd(
                editModel, getEditorContext(), enterSource, fromResultPage, aspectRatio, promptText, styleId,
                styleName, remain, resultId, status, elapsed, errorCode, errorMessage, hasReference,
                referenceSource, refCount, reqKey, modelLevel
            )
        } else if (type == AigcReportType.TEXT_TO_VIDEO_CREATION) {
            val durationSec = configApi.getDurationMs() / 1000
            val remain = items.firstOrNull { it.modelKey3 == selectedModel?.modelKey3 }?.modelName2 ?: 0
            if (panelContext.scene == CreateType.AI_EXTEND) {
                val feEntrance = panelContext.enterSource?.feEntrance ?: "edit_toolbar"
                val resultId = result.resultId ?: ""
                val baseVideoSource = if (uploadSource.length <= 0) null else uploadSource
                val edited = if (uploadActive) 1 else 0
                val errorCode = result.error?.let { it.errorCode.toString() } ?: ""
                val errorMessage = result.error?.errorMessage ?: ""
                AigcEventReporter2.reportVideoGenerateEnd(
                    editModel, getEditorContext(), feEntrance, fromResultPage, "original", promptText,
                    durationSec.toString(), remain, resultId, 1, baseVideoSource, edited, status, elapsed,
                    errorCode, errorMessage, 1, false, ratioSource, reqKey, null, null, "ai_extend"
                )
            } else {
                val durationText = sceneFragment.sceneContext?.getString(2131842420, durationSec.toString()) ?: ""
                val resultId = result.resultId ?: ""
                val hasReferences = if (references.isNotEmpty()) 1 else 0
                val edited = if (uploadActive) 1 else 0
                val errorCode = result.error?.let { it.errorCode.toString() } ?: ""
                val errorMessage = result.error?.errorMessage ?: ""
                AigcEventReporter2.reportVideoGenerateEnd(
                    editModel, getEditorContext(), enterSource, fromResultPage, aspectRatio, promptText,
                    durationText, remain, resultId, hasReferences, uploadSource, edited, status, elapsed,
                    errorCode, errorMessage, references.size, false, ratioSource, reqKey, modelLevel, rewrite, null
                )
            }
        }
        // Example: T2I with no references gives "text2image". Any other media type with 0, 1 or 3
        // references gives "text2video", "image2video" or "fl2video".
        val generateType = if (generationParam?.mediaType == AIGCGenerationParamType.T2I_TYPE) {
            if (refCount == 0) "text2image" else "image2image"
        } else {
            when (refCount) {
                0 -> "text2video"
                1 -> "image2video"
                else -> "fl2video"
            }
        }
        val errorType = AigcAuthHelper2.errorTypeOf(result.error)
        var uploadDuration = ""
        val extras = result.error?.extras
        // The upload duration comes from the error extras merged in onGenerateFailed. A missing or
        // non-numeric value reports 0, so "1250" gives 1250 and "abc" gives 0.
        if (extras != null && extras.containsKey("upload_duration")) {
            val value = extras["upload_duration"]
            if (value != null) {
                uploadDuration = value
            }
        }
        val param = generationParam
        val totalQuota = param?.totalQuota ?: 0
        val remainQuota = param?.remainQuota ?: 0
        val success = !result.isFailed
        // The error code is sent only for failures, and is null on success.
        val errorCode: Int? = if (result.isFailed) result.error?.errorCode else null
        val uploadDurationMs = uploadDuration.toLongOrNull() ?: 0L
        AiCreateReporter.reportGenerateResult(
            generateType, refCount, totalQuota, remainQuota, reqKey, success, errorCode, errorType, elapsed,
            uploadDurationMs
        )
    }

    /**
     * Builds the task request for a model, type and reference list in one of three branches:
     * extend, image or video. Each branch also rewrites the tracking fields that the next call
     * compares against.
     */
    private fun createTaskState(
        model: TextHolder3,
        type: AigcReportType,
        references: List<TextHolder3HelperItem>,
        keepRatio: Boolean
    ): AigcTaskState {
        val defaultAspectRatios: List<String> = AspectRatioConfig.defaultAspectRatios()
        val size = references.size
        var reqKey = ""
        val request: TaskRequest
        // The extend scene ignores the type's own task choice and picks between video-to-video and
        // image-to-video configs. If neither exists, it uses the first config of either type and
        // then the first config overall.
        if (panelContext.scene == CreateType.AI_EXTEND) {
            val configs = model.videoTaskConfigs
            val v2vConfig: VideoGenTaskConfig?
            val i2vConfig: VideoGenTaskConfig?
            val fallbackConfig: VideoGenTaskConfig?
            if (configs != null) {
                v2vConfig = configs.firstOrNull { it.taskType == "video2video" }
                i2vConfig = configs.firstOrNull { it.taskType == "image2video" }
                fallbackConfig = configs.firstOrNull {
                    it.taskType == "video2video" || it.taskType == "image2video"
                } ?: configs.firstOrNull()
            } else {
                v2vConfig = null
                i2vConfig = null
                fallbackConfig = null
            }
            val firstReference = references.firstOrNull()
            val sourceId = sourceNodeId
            var sourceDurationMs: Long? = null
            // The source length is read from the slot whose uuid is sourceNodeId, converted from
            // microseconds. Without one, the selected slot's length is used, and 0 is used when
            // neither exists.
            if (sourceId != null && !sourceId.isBlank()) {
                val nleModel = nleModel()
                if (nleModel != null) {
                    val node = (NleModelUtils.getAllSlots(nleModel) as ArrayList<*>).firstOrNull {
                        (it as NLENode).uuid == sourceId
                    } as NLETimeSpaceNode?
                    if (node != null) {
                        sourceDurationMs = TrackUtils.usToMs(node.duration)
                    }
                }
            }
            val durationMs = sourceDurationMs
                ?: getEditorContext()?.getSelectedSlot()?.let { TrackUtils.usToMs(it.duration) }
                ?: 0L
            val originMediaType = panelContext.originParam?.mediaType
            // Coming from the result page counts only when the origin media type is known. The
            // origin type then forces the choice.
            val fromResultPage = panelContext.entrySource == EntrySource.RESULT_PAGE && originMediaType != null
            // Example: a video reference 3000 ms long picks video-to-video. At 1500 ms the same
            // reference falls under image-to-video, since anything below 2000 ms is treated like
            // an image.
            val useVideoToVideo = fromResultPage && originMediaType == AIGCGenerationParamType.V2V_TYPE
                || firstReference != null && firstReference.isVideo() && durationMs >= 2000L
            val useImageToVideo = fromResultPage && originMediaType == AIGCGenerationParamType.I2V_TYPE
                || firstReference != null && (firstReference.mediaKind == MediaKind.IMAGE
                || firstReference.isVideo() && durationMs < 2000L)
            // If video-to-video was chosen but no such config exists, the fallback config is used,
            // not the image-to-video one.
            val config = if (useVideoToVideo && v2vConfig != null) {
                v2vConfig
            } else if (!useVideoToVideo && useImageToVideo && i2vConfig != null) {
                i2vConfig
            } else {
                fallbackConfig
            }
            val aspectRatios = config?.supportedAspectRatios?.takeUnless { it.isEmpty() } ?: defaultAspectRatios
            // Extend clears lastRefFlag, so the next image selection never sets ignoreOrder.
            creationType = type
            lastRefFlag = null
            lastSize = size
            val taskType = config?.taskType ?: ""
            val taskReqKey = config?.taskReqKey ?: ""
            val durations = config?.supportedDurations?.takeUnless { it.isEmpty() }
                ?: AspectRatioConfig.defaultDurations(isFirstEntryExtra, false).map { it.toDouble().toInt() }
            // The degrade key, when present, is sent as the request's degradeModelName and
            // otherwise left empty.
            val degradeReqKey = config?.degradeReqKey
            if (degradeReqKey != null) {
                reqKey = degradeReqKey
            }
            request = TaskRequest(
                true, taskType, taskReqKey, aspectRatios, durations, 1, 1,
                degradeModelName = reqKey
            )
        } else if (type == AigcReportType.TEXT_TO_IMAGE_CREATION) {
            // Any reference selects the image2image config. Without a match, the model's first
            // image config is used.
            val hasReference = size > 0
            val taskType = if (hasReference) "image2image" else "text2image"
            val configs: List<ImageGenTaskConfig>? = model.imageTaskConfigs
            // When configs is null this side is also null, so both fallbacks yield no config and
            // the defaults below apply.
            val config = configs?.firstOrNull { it.taskType == taskType } ?: model.imageTaskConfigs?.firstOrNull()
            // Set when references are added right after a text-only image task.
            val ignoreOrder = !keepRatio && creationType == AigcReportType.TEXT_TO_IMAGE_CREATION
                && lastRefFlag == false && hasReference
            creationType = type
            lastRefFlag = hasReference
            val taskReqKey = config?.taskReqKey
            if (taskReqKey != null) {
                reqKey = taskReqKey
            }
            val aspectRatios = config?.supportedAspectRatios?.takeUnless { it.isEmpty() } ?: defaultAspectRatios
            // Without a config, the request allows 0 references and produces 1 image.
            val imageMaxRefCount: Int
            val imageOutputCount: Int
            if (config != null) {
                imageMaxRefCount = config.imageMaxRefCount
                imageOutputCount = config.imageOutputCount
            } else {
                imageMaxRefCount = 0
                imageOutputCount = 1
            }
            request = TaskRequest(
                false, taskType, reqKey, aspectRatios, emptyList(), imageMaxRefCount, imageOutputCount,
                ignoreOrder = ignoreOrder
            )
        } else {
            // Example: 0 references give text2video, 1 gives image2video, and 2 or more give
            // fl2video.
            val videoTaskType = if (size > 1) {
                "fl2video"
            } else if (size != 1) {
                "text2video"
            } else {
                "image2video"
            }
            val configs = model.videoTaskConfigs
            val config = configs?.firstOrNull { it.taskType == videoTaskType } ?: model.videoTaskConfigs?.firstOrNull()
            val aspectRatios = config?.supportedAspectRatios?.takeUnless { it.isEmpty() } ?: defaultAspectRatios
            var defaultAspectRatio: String? = null
            // A ratio is preselected only when the caller does not keep the ratio and the previous
            // call had zero references but this one has some. On the first call lastSize is still
            // null, so nothing is preselected.
            if (!keepRatio) {
                val previousSize = lastSize
                if (previousSize != null && previousSize == 0 && size >= 1) {
                    // Fast models always preselect "keep_ratio" without reading the image.
                    if (model.isFast) {
                        defaultAspectRatio = "keep_ratio"
                    } else {
                        val path = references.firstOrNull()?.path
                        val context = sceneFragment.sceneContext
                        if (path != null && context != null) {
                            // Only the image bounds are decoded. Width and height stay at zero or
                            // below if decoding fails, and then no ratio is chosen.
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            if (ContentUris2.isContentUri(path)) {
                                try {
                                    val resolver = context.contentResolver
                                    if (resolver != null) {
                                        PrivacyStreams.openInputStream(resolver, UriProtector.parse(path))?.use {
                                            BitmapFactory.decodeStream(it, null, options)
                                        }
                                    }
                                } catch (e: RuntimeException) {
                                    // Bounds stay unset, so no ratio is preselected.
                                }
                            } else {
                                BitmapFactory.decodeFile(path, options)
                            }
                            val outWidth = options.outWidth
                            val outHeight = options.outHeight
                            // Example: a 1080x1920 image has ratio 0.5625. Among "16:9", "1:1" and
                            // "9:16", "9:16" differs by 0 and wins. Ties keep the earlier entry,
                            // and entries that do not split into two numbers or have a zero second
                            // part are skipped.
                            if (outWidth > 0 && outHeight > 0) {
                                val imageRatio = outWidth.toDouble() / outHeight
                                var closest = Double.MAX_VALUE
                                // Picks the supported ratio nearest to the image's own ratio.
                                for (ratio in aspectRatios) {
                                    val parts = try {
                                        ratio.split(":").map { CastDoubleProtector.parseDouble(it) }
                                    } catch (e: NumberFormatException) {
                                        continue
                                    }
                                    if (parts.size == 2 && (ListProtector.get(parts, 1) as Number).toDouble() != 0.0) {
                                        val difference = Math.abs(
                                            imageRatio - (ListProtector.get(parts, 0) as Number).toDouble() /
                                                (ListProtector.get(parts, 1) as Number).toDouble()
                                        )
                                        if (difference < closest) {
                                            defaultAspectRatio = ratio
                                            closest = difference
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // lastSize was read above before being overwritten here, so the comparison uses the
            // previous call's reference count.
            creationType = type
            lastRefFlag = null
            lastSize = size
            val taskReqKey = config?.taskReqKey
            if (taskReqKey != null) {
                reqKey = taskReqKey
            }
            // Default durations depend on whether there are two or more references.
            val durations = config?.supportedDurations?.takeUnless { it.isEmpty() }
                ?: AspectRatioConfig.defaultDurations(isFirstEntryExtra, size > 1).map { it.toDouble().toInt() }
            request = TaskRequest(
                true, videoTaskType, reqKey, aspectRatios, durations, 2, 1,
                defaultAspectRatio = defaultAspectRatio
            )
        }
        // Extend shows the switch when more than one model exists. Creation needs more than one
        // image model and more than one video model. Example: two image models and one video model
        // hide the switch.
        val showModelSwitch = when (panelContext.scene) {
            CreateType.AI_EXTEND -> items.size > 1
            else -> items.count { !it.videoItemKey3 } > 1 && items.count { it.videoItemKey3 } > 1
        }
        // Only the first request.minSize references are kept in the new state.
        return AigcTaskState(
            model,
            type,
            request,
            references.take(request.minSize),
            isFirstEntryExtra,
            showModelSwitch
        )
    }

    /**
     * Turns a quota reply into an availability verdict and a hint. The display is updated only if
     * the model asked about is still current. The model list is then refreshed, and the callback
     * receives the verdict.
     */
    fun onQuotaLoaded(
        quotaList: List<MaterialItem2>,
        model: TextHolder3,
        isInitOther: Boolean,
        callback: ((Boolean, String) -> Unit)?
    ) {
        // An empty reply counts as available with no hint, and items are left unchanged.
        if (quotaList.isEmpty()) {
            if (currentTaskState?.model?.modelKey3 == model.modelKey3) {
                editTextApi.setQuotaLoading(false)
            }
            callback?.invoke(true, "")
            return
        }
        // A model missing from the reply is treated as having 0 remaining.
        val quota = quotaList.firstOrNull { it.modelKey == model.modelKey3 }
        val remain = quota?.remainCount ?: 0
        val context = sceneFragment.sceneContext
        var available = true
        val hint: String
        // Example: a reply of [A: 0, B: 3] for model A is not all zero and has no external reason,
        // so remain 0 gives the same-kind hint and marks the model unavailable. With [A: 0, B: 0],
        // the all-zero hint is used, formatted with A's total count.
        if (quotaList.all { it.remainCount == 0 }) {
            hint = context?.getString(2131825687, quota?.totalCount) ?: ""
            available = false
        } else {
            // Reads no_quota_reason from the quota's extra JSON. A blank extra, a missing key or
            // malformed JSON all count as no external reason.
            val externalNoQuota = try {
                if (quota == null || quota.extra.isBlank()) {
                    false
                } else {
                    JSONObject(quota.extra).optString("no_quota_reason") == "external_model_no_quota"
                }
            } catch (e: Exception) {
                false
            }
            if (externalNoQuota) {
                hint = context?.getString(2131825685) ?: ""
                available = false
            } else if (remain == 0) {
                hint = context?.getString(2131825688) ?: ""
                available = false
            } else {
                hint = ""
            }
        }

        if (currentTaskState?.model?.modelKey3 == model.modelKey3) {
            editTextApi.setQuotaLoading(false)
            editTextApi.updateQuota(remain, hint)
        }
        // The prefetch event refreshes the other models without a hint. Other events pass the
        // computed hint on to the current model's display.
        if (!isInitOther) {
            updateQuotas(quotaList, hint)
        } else {
            updateQuotas(quotaList, "")
        }
        callback?.invoke(available, hint)
    }

    /**
     * Merges a quota reply into items by model key. Entries with a blank key are ignored, and a
     * later duplicate key overrides an earlier one. Unchanged entries are kept as the same
     * objects, and the rebuilt list is pushed to the model selector.
     */
    fun updateQuotas(quotaList: List<MaterialItem2>, hint: String) {
        if (quotaList.isEmpty()) return
        val quotaByKey = LinkedHashMap<String, MaterialItem2>()
        for (quota in quotaList.asSequence().filter { !it.modelKey.isBlank() }) {
            quotaByKey[quota.modelKey] = quota
        }
        if (quotaByKey.isEmpty()) return
        val updated = ArrayList<TextHolder3>(items.size)
        for (item in items) {
            var current = item
            val quota = quotaByKey[item.modelKey3]
            if (quota != null) {
                val remain = quota.remainCount
                val total = quota.totalCount
                // Copies only when the remaining or total count actually changed.
                if (item.modelName2 != remain || item.totalQuota != total) {
                    current = item.copy(modelName2 = remain, totalQuota = total)
                }
            }
            updated.add(current)
        }
        items = updated
        modelSelectApi.updateModels(updated)
        // The current model's key is trimmed before lookup, so a key with surrounding spaces
        // matches only if the reply's key has none.
        val currentKey = currentTaskState?.model?.modelKey3?.trim()?.toString() ?: ""
        if (currentKey.length > 0) {
            val quota = quotaByKey[currentKey]
            if (quota != null) {
                val remain = quota.remainCount
                // A negative remaining count leaves the display as it was.
                if (remain >= 0) {
                    editTextApi.setQuotaLoading(false)
                    editTextApi.updateQuota(remain, hint)
                }
            }
        }
    }
}
