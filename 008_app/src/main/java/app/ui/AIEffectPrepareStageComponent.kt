/*
 * Runs the preparation stage of AI effect generation as a fixed chain of suspend steps. The steps
 * translate the prompt, apply a prefab feature chosen from the selected style effect, and push
 * request and view-model data into the feature API. They then wait until the selected model
 * matches the style, export the effect, and wait for a model image path. A failing step throws
 * ClearStatus, usually after a retry toast and failure reports, so later steps do not run. The
 * shared PrepareRequest is mutated along the way, which makes the call order matter.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.model.AIEffectModelSelectApi
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.preset.AIEffectFeatureApi
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.preset.AIEffectPromptEnhanceApi
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.style.AIEffectStyleSelectApi
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.editcore.ve.RecorderViewModel
import com.bytedance.ies.effectcreator.swig.EEStdAIGCPropertyList
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * AI 效果生成准备阶段组件。
 *
 * Feature API 等依赖均通过 DI 获取。
 */
class AIEffectPrepareStageComponent(
    private val parentScene: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<PrepareComponentApi>(), PrepareComponentApi, DiContainerOwner {

    /**
     * Read once when the component is built; a negative value makes getModelState use the lazy
     * holder, any other value uses the nullable cache field.
     */
    private val featureFlag = LazyInitConfig.mode

    private val activity: AppCompatActivity by diProvider()
    private val featureApi: AIEffectFeatureApi by diProvider()
    private val modelSelectApi: AIEffectModelSelectApi by diProvider()
    private val styleSelectApi: AIEffectStyleSelectApi by diProvider()
    private val promptEnhanceApi: AIEffectPromptEnhanceApi by diProvider()

    private val previewViewModel: AIEffectPreviewViewModel by activityViewModels()
    private val recorderViewModel: RecorderViewModel by parentScene.sceneViewModels()

    /**
     * Holds the single watcher coroutine started by waitStyleModelReady; a new wait cancels the
     * previous one, and a successful wait in ensureStyleModelReady cancels it afterwards.
     */
    private var prepareJob: Job? = null

    // models begin
    private val modelStateLazy: Lazy<ModelState>? =
        if (featureFlag < 0) lazy { recorderViewModel.createModelState() } else null
    private var modelStateCache: ModelState? = null

    /**
     * Both branches build the ModelState from recorderViewModel on the first call and return that
     * same instance afterwards. modelStateLazy is non-null exactly when featureFlag is negative,
     * which is what lets the !! below hold.
     */
    fun getModelState(): ModelState {
        return if (featureFlag < 0) {
            modelStateLazy!!.value
        } else {
            modelStateCache ?: recorderViewModel.createModelState().also { modelStateCache = it }
        }
    }
    // models end

    override fun getApi(): PrepareComponentApi = this

    /**
     * Exposes this component itself, through getApi, as the API component.
     */
    override fun getApiComponent(): ApiComponent = getApi()

    override fun onCreate() {
        super.onCreate()
        val pageState = previewViewModel.pageState
        lifecycleScope.launch {
            // The page state is collected only while the lifecycle is at least STARTED; the
            // collection is cancelled when it drops below and restarted on return, and every
            // emitted value is ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pageState.collect { }
            }
        }
    }

    /**
     * Same chain as prepareProcess, plus an explicit switch to Edit mode before data is set. Only
     * ClearStatus is caught here. Any other exception, cancellation included, propagates, and then
     * no done result is posted to the edit model.
     */
    override suspend fun rePrepareI2IProcess() {
        Logger.i(TAG, "rePrepareProcess")
        try {
            val startTime = System.currentTimeMillis()
            val prepareRequest = PrepareRequest(
                System.currentTimeMillis(),
                previewViewModel.modelId,
                previewViewModel.isRecordingVideo,
                previewViewModel.styleId,
            )

            // 1. 翻译 prompt
            translatePromptAndSetData(prepareRequest)
            // 2. 应用预制模版
            prepareFeature(prepareRequest)
            // 3. 切换为编辑模式
            featureApi.switchEditMode(EditMode.Edit)
            // 4. 设置数据到 feature
            setDataToFeature(prepareRequest)
            // 5. 等待风格模型就绪
            ensureStyleModelReady(prepareRequest)
            // 6. 导出 effect 文件
            exportEffect(prepareRequest)
            // 7. 等待模型图片下载完成
            waitModelImageDownloadSync()
            // Cost here is measured from the local startTime, while the failure reports inside the
            // steps measure from request.startTime.
            val cost = System.currentTimeMillis() - startTime
            Logger.i(TAG, "rePrepareI2IProcess done, cost $cost ms")
            // Launched in the preview view model's scope, so this function returns without waiting
            // for the edit model to process the result.
            previewViewModel.viewModelScope.launch {
                previewViewModel.editModel.reGeneratePrepareFeatureDone(true)
            }
            // The prepare-start event is reported only after every step succeeded.
            AigcEventReporter.reportPrepareStart(
                previewViewModel.effectId,
                modelSelectApi.getCurrentEffect()?.resourceId.orEmpty(),
                previewViewModel.presetName,
                previewViewModel.abilityContainer,
            )
        } catch (t: ClearStatus) {
            Logger.e(TAG, "rePrepareI2IProcess done, failed", t)
            previewViewModel.viewModelScope.launch {
                previewViewModel.editModel.reGeneratePrepareFeatureDone(false)
            }
        }
    }

    /**
     * Returns at once when the file at the currently selected image path already exists. Otherwise
     * it waits for the path to become available, and fails the stage with ClearStatus after a
     * toast.
     */
    private suspend fun waitModelImageDownloadSync() {
        Logger.i(TAG, "waitModelImageDownloadSync start")
        val imageDownloadPath = modelSelectApi.getSelectedModelFlow().value.second.orEmpty()
        val imageFile = File(imageDownloadPath)
        if (imageFile.exists()) {
            Logger.i(TAG, "waitModelImageDownloadSync, model image exists")
            return
        }
        // Waits for the first selected-model pair whose second element is a non-empty path. Only
        // the string is checked here, not whether the file exists.
        val result = withTimeoutOrNull(MODEL_IMAGE_WAIT_TIMEOUT_MS) {
            modelSelectApi.getSelectedModelFlow().first { (_, imagePath) -> !imagePath.isNullOrEmpty() }
        }
        if (result != null) {
            Logger.i(TAG, "waitModelImageDownloadSync success")
        } else {
            // The log text states 10 s to match MODEL_IMAGE_WAIT_TIMEOUT_MS; changing the constant
            // leaves this message stale.
            Logger.w(TAG, "waitModelImageDownloadSync timeout after 10 s")
            ToastBuilder(activity)
                .setTextRes(R.string.creation_aigc_network_exception_retry_2)
                .show()
            throw ClearStatus("wait model image download timeout")
        }
    }

    /**
     * Suspends until the watcher launched in lifecycleScope sees isStyleModelReady return true on
     * the selected-model flow, then resumes the caller. The watcher lives in lifecycleScope, not
     * in the caller's coroutine.
     */
    private suspend fun waitStyleModelReady() {
        suspendCancellableCoroutine<Unit> { continuation ->
            prepareJob?.cancel()
            prepareJob = lifecycleScope.launch {
                modelSelectApi.getSelectedModelFlow().first { isStyleModelReady() }
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Bridges the callback-based export into a suspend call. There is no timeout, so if onComplete
     * never fires the caller stays suspended until it is cancelled.
     */
    private suspend fun exportEffectAsync() {
        suspendCancellableCoroutine<Unit> { continuation ->
            CKEffectEditorContext.export(null, onComplete = {
                continuation.resume(Unit)
            })
        }
    }

    private suspend fun exportEffect(request: PrepareRequest) {
        Logger.i(TAG, "exportEffect")
        exportEffectAsync()
        // Switching to Preview returns the exported effect path; a null path is the only failure
        // signal checked after export.
        val effectPath = featureApi.switchEditMode(EditMode.Preview)
        if (effectPath == null) {
            Logger.w(TAG, "exportEffect failed")
            ToastBuilder(activity)
                .setTextRes(R.string.creation_aigc_network_exception_retry_2)
                .show()
            AigcEventReporter.reportCreateFailure(
                stage = AigcFailureStage.EFFECT_CREATE,
                abilityContainer = previewViewModel.abilityContainer,
            )
            // The same elapsed time is passed for both duration arguments of the result report.
            val cost = System.currentTimeMillis() - request.startTime
            AigcEventReporter.reportI2iCreateResult(
                false,
                cost,
                cost,
                AigcFailureStage.EXPORT,
                null,
                "export effect failed, effectPath = null",
            )
            throw ClearStatus("export effect failed, effectPath = null")
        }
    }

    override suspend fun prepareProcess(request: PrepareRequest) {
        Logger.i(TAG, "prepareProcess")
        val startTime = System.currentTimeMillis()
        translatePromptAndSetData(request)
        prepareFeature(request)
        setDataToFeature(request)
        ensureStyleModelReady(request)
        exportEffect(request)
        waitModelImageDownloadSync()
        val costTime = System.currentTimeMillis() - startTime
        Logger.i(TAG, "prepareI2IProcess done, cost $costTime ms")
    }

    private suspend fun prepareFeature(request: PrepareRequest) {
        Logger.i(TAG, "prepare feature")
        val effect = styleSelectApi.getEffect()
        // Order decides ties: an effect reporting both isV2V and isI2V gets V2V, and one reporting
        // neither gets I2I.
        val featureType = when {
            effect.isV2V -> FeatureType.V2V
            effect.isI2V -> FeatureType.I2V
            else -> FeatureType.I2I
        }
        val applyI2IResult = featureApi.applyPrefab(featureType)
        // A success holding null still counts as failure. In that case exceptionOrNull is null,
        // which is not a CancelException, so the toast is shown.
        if (applyI2IResult.isSuccess && applyI2IResult.getOrNull() != null) {
            return
        } else {
            val errorMessage = applyI2IResult.exceptionOrNull()
            Logger.w(TAG, "applyPrefab failed, $errorMessage")
            if (errorMessage !is CancelException) {
                ToastBuilder(activity)
                    .setTextRes(R.string.creation_aigc_network_exception_retry_2)
                    .show()
            }
            AigcEventReporter.reportCreateFailure(
                stage = AigcFailureStage.EFFECT_CREATE,
                abilityContainer = previewViewModel.abilityContainer,
            )
            val cost = System.currentTimeMillis() - request.startTime
            AigcEventReporter.reportI2iCreateResult(
                false,
                cost,
                cost,
                AigcFailureStage.CREATE_FEATURE,
                null,
                applyI2IResult.exceptionOrNull()?.message,
            )
            throw ClearStatus("applyI2IPrefab failed")
        }
    }

    private suspend fun setDataToFeature(request: PrepareRequest) {
        // taskType is reused, first for the i2v task type property and then for the effect's own
        // task type.
        var taskType: String
        val effect: Effect? = styleSelectApi.getEffect()
        if (effect.isV2V || effect.isI2V) {
            taskType = effect.getStringProperty("i2vTaskType").orEmpty()
            featureApi.setI2vTaskType(taskType)
            taskType = effect.taskType.orEmpty()
            featureApi.setTaskType(taskType)
            if (effect.isV2V) {
                val driveVideoVid = previewViewModel.driveVideoVid
                Logger.i(TAG, "setDataToFeatureInternal, V2V driveVideoVid: $driveVideoVid")
                // A V2V effect cannot proceed without a drive video id; this throws before any
                // drive video or frame range is set.
                if (driveVideoVid.isEmpty()) {
                    Logger.w(TAG, "setDataToFeatureInternal, V2V driveVideoVid is empty")
                    throw ClearStatus("V2V driveVideoVid is empty")
                }
                featureApi.setDriveVideoVid(driveVideoVid)
                featureApi.setV2VParams(previewViewModel.startFrame, previewViewModel.endFrame)
            } else if (effect.taskType == "fl2v") {
                when (previewViewModel.startEndOrder) {
                    FlStartEnd.START_END -> featureApi.setStartEndOrder(true)
                    FlStartEnd.END_START -> featureApi.setStartEndOrder(false)
                }
                when (previewViewModel.sourceType) {
                    // With no aiState present, neither the state nor its id is set.
                    AIEffectSource.AI_GENERATED -> previewViewModel.aiState?.let {
                        featureApi.setAiState(it)
                        featureApi.setAiStateId(it.id)
                    }
                    // Other source types leave the feature's source fields untouched.
                    AIEffectSource.CUSTOM_UPLOADED -> featureApi.setCustomUploaded(previewViewModel.customUploaded.value)
                    else -> { }
                }
            }
        } else {
            // 非 V2V/I2V 模板清空 taskType
            featureApi.setTaskType("")
            // Both task types are cleared, so values left from an earlier V2V or I2V preparation
            // do not carry over.
            featureApi.setI2vTaskType("")
        }

        // The task key and the prompt, source and target ids below are set for every effect type.
        featureApi.setTaskKey(effect.effectKey)
        val bundle = previewViewModel.propertyHolder
        if (bundle != null) {
            // This local effect shadows the style effect only inside this block; the schema string
            // is read from the property holder's own effect.
            val effect = bundle.effect
            val propertyListSchemaStr = effect?.getStringProperty("property_list_schemas")
            // The property list is set only when both the schema string and the list are present.
            if (propertyListSchemaStr != null) {
                val propertyList: EEStdAIGCPropertyList? = bundle.list
                if (propertyList != null) {
                    featureApi.setPropertyList(propertyListSchemaStr, propertyList)
                }
            }
        }
        val effectName = styleSelectApi.fetchEffectName()
        featureApi.setPrompt(effectName.orEmpty())
        featureApi.setSourceResourceId(modelSelectApi.getCurrentEffect()?.resourceId.orEmpty())
        featureApi.setTargetResourceId(effect?.resourceId ?: "")
        // Prompt text, translated prompt and image path are set only for non-V2V effects,
        // including a null effect. V2V effects skip them and always have reverse set to false.
        if (effect == null || !effect.isV2V) {
            val translatedPrompt = request.translatedPrompt
            featureApi.setTranslatedPrompt(translatedPrompt)
            featureApi.setPromptText(request.prompt)
            // A blank path such as "  " is sent as an empty string.
            featureApi.setImagePath(request.imagePath.takeIf { it.isNotBlank() }.orEmpty())
            featureApi.setReverse(request.reverse)
        } else {
            featureApi.setReverse(false)
        }
    }

    private suspend fun translatePromptAndSetData(request: PrepareRequest) {
        Logger.i(TAG, "translatePromptAndSetData")
        val prompt = request.prompt
        // An empty prompt skips translation entirely: promptResult is cleared and
        // request.translatedPrompt is left unchanged.
        if (prompt.isEmpty()) {
            Logger.i(TAG, "translatePromptAndSetData, prompt is empty")
            previewViewModel.promptResult = ""
            return
        }

        val result = promptEnhanceApi.translatePrompt(prompt, PROMPT_TRANSLATE_TIMEOUT_MS)
        if (result.isSuccess && result.getOrNull() != null) {
            Logger.i(TAG, "translatePromptAndSetData, setDataToFeatureInternal")
            // Written into the shared request so that setDataToFeature, which runs later, can send
            // the translated prompt to the feature.
            request.translatedPrompt = result.getOrNull().orEmpty()
            previewViewModel.promptResult = request.translatedPrompt

        } else {
            Logger.w(TAG, "translatePrompt failed, ${result.exceptionOrNull()}")
            // Cancellation suppresses only the toast; the failure reports, the clearing of
            // promptResult and the throw still happen.
            if (result.exceptionOrNull() !is CancelException) {
                ToastBuilder(activity)
                    .setTextRes(R.string.creation_aigc_network_exception_retry_2)
                    .show()
            }
            AigcEventReporter.reportCreateFailure(
                stage = AigcFailureStage.EFFECT_CREATE,
                abilityContainer = previewViewModel.abilityContainer,
            )
            val cost = System.currentTimeMillis() - request.startTime
            AigcEventReporter.reportI2iCreateResult(
                false,
                cost,
                cost,
                AigcFailureStage.TRANSLATE,
                null,
                result.exceptionOrNull()?.message,
            )
            previewViewModel.promptResult = ""
            throw ClearStatus("translatePrompt failed")
        }
    }

    private suspend fun ensureStyleModelReady(request: PrepareRequest) {
        Logger.i(TAG, "ensureStyleModelReady")
        if (isStyleModelReady()) {
            Logger.i(TAG, "ensureStyleModelReady, style model ready")
            return
        }
        // The result is non-null only when the wait finished within 30 000 ms; null means the
        // timeout elapsed.
        val result = withTimeoutOrNull(TIMEOUT_MODEL_IMAGE) { waitStyleModelReady() }
        if (result != null) {
            // Cancels the watcher job once readiness has been observed.
            prepareJob?.cancel()
            Logger.i(TAG, "goToPreviewPage, style model image load done ")
        } else {
            Logger.w(TAG, "ensureStyleModelReady, wait model image timeout")
            AigcEventReporter.reportCreateFailure(
                stage = AigcFailureStage.EFFECT_CREATE,
                abilityContainer = previewViewModel.abilityContainer,
            )
            ToastBuilder(activity)
                .setTextRes(R.string.creation_aigc_network_exception_retry_2)
                .show()
            val cost = System.currentTimeMillis() - request.startTime
            AigcEventReporter.reportI2iCreateResult(
                false,
                cost,
                cost,
                AigcFailureStage.WAIT_MODEL_IMAGE,
                null,
                "wait model image timeout",
            )
            throw ClearStatus("wait model image timeout")
        }
    }

    /**
     * The style model counts as ready when the effect key of the currently selected model equals
     * the effect key of the selected style effect.
     */
    private fun isStyleModelReady(): Boolean {
        val current = modelSelectApi.getSelectedModelFlow().value.first
        return current.effectKey == styleSelectApi.getEffect().effectKey
    }

    companion object {
        private const val TAG = "AIEffectPrepareStageComponent"
        /**
         * TIMEOUT_MODEL_IMAGE bounds the style-model wait, MODEL_IMAGE_WAIT_TIMEOUT_MS bounds the
         * image-path wait, and PROMPT_TRANSLATE_TIMEOUT_MS is passed to the translation call. All
         * three are in milliseconds.
         */
        private const val TIMEOUT_MODEL_IMAGE: Long = 30_000
        private const val MODEL_IMAGE_WAIT_TIMEOUT_MS: Long = 10_000
        private const val PROMPT_TRANSLATE_TIMEOUT_MS: Long = 30_000
    }
}
