/*
 * Drives the loading stage of an AI image-to-video effect. It pushes a reference image into the
 * recorder's green-screen effect, submits or resumes a generation workflow, waits for the result
 * and then plays the output video. Progress is tracked through AIGCStatus values set with
 * setState: processing on start, failed on error, reset-all on success, and idle, which lets the
 * view hide. The DI container supplies the activity and effect APIs, while the preview view model
 * holds task ids, model paths and the timings used for reporting. The usual entry is
 * handleTextureAvailable, which either resumes an earlier session or starts afresh, and only one
 * result-observer job is kept at a time.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.TextureView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import be.BaseComponent
import com.bef.effectsdk.message.MessageCenter
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.draft.AIEffectDraftApi
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.loading.AIEffectLoadingApi
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.model.AIEffectModelSelectApi
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.preview.AIEffectVideoPreviewApi
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.preview.AIGCEffectMessage
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import com.bytedance.effectcreatormobile.editcore.ve.RecorderViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the loading API itself and hands out its own DI container; the base class is
 * parameterised with I2IState and I2IStateHolder, which the factories below build.
 */
class AigcArchLoadingComponent(
    host: ParentScene,
    diContainer: DiContainer
) : BaseComponent<AIGCArchLoadingApi, LongCallbacksHost, I2IState, I2IStateHolder>(
    host
), AIGCArchLoadingApi, DiContainerOwner {

    /**
     * A negative value routes recordHelper through the lazy delegate below; any other value uses
     * the cached modelState path.
     */
    private var renderMode: Int = FeatureFlags.DEFAULT

    private val host: ParentScene = host
    private val diContainer: DiContainer = diContainer

    private var pendingText: String = ""

    val activity: AppCompatActivity by DiInjector.inject(getDiContainer(), AppCompatActivity::class.java, null)

    val recorderViewModel: RecorderViewModel by SceneViewModels.createViewModelLazy(
        host,
        RecorderViewModel::class,
        { host.viewModelStore },
        null
    )

    /**
     * Built once at construction from the renderMode value at that moment, so it is non-null only
     * when renderMode is negative then.
     */
    private var recordHelperDelegate: Lazy<ModelState>? =
        if (renderMode < 0) lazy { recorderViewModel.getRecordHelper() } else null

    val previewViewModel: AIEffectPreviewViewModel by ComponentViewModels.lazyViewModel(
        this,
        AIEffectPreviewViewModel::class.java
    )

    private val playerApi: AIEffectVideoPreviewApi by DiInjector.inject(getDiContainer(), AIEffectVideoPreviewApi::class.java, null)
    val draftApi: AIEffectDraftApi by DiInjector.inject(getDiContainer(), AIEffectDraftApi::class.java, null)
    val loadingApi: AIEffectLoadingApi by DiInjector.inject(getDiContainer(), AIEffectLoadingApi::class.java, null)
    val modelSelectApi: AIEffectModelSelectApi by DiInjector.inject(getDiContainer(), AIEffectModelSelectApi::class.java, null)

    /**
     * Retry bookkeeping; resetRetry is called before each restart or retry click.
     */
    private val retryState: AiEffectEditor = AiEffectEditorImpl()
    /**
     * Registered with MessageCenter in onCreate and removed in onDestroy, so effect messages reach
     * this component only between those two calls.
     */
    private val listener: MessageCenter.Listener = AIGCMessageListener(this)

    private var modelState: ModelState? = null
    /**
     * Guard flag for saveDraft; while it is true, further save requests are dropped.
     */
    private var draftSaving = false
    private var lastPath: String? = null
    /**
     * Set through setCompletionCallback and fired from the video player's callback in
     * showResultVideo.
     */
    private var completionCallback: (() -> Unit)? = null
    /**
     * Holds the current result-observer coroutine so that a new startObserveTask can cancel the
     * previous one.
     */
    private var observeTaskJob: Job? = null
    private var textureView: TextureView? = null

    /**
     * Both branches return the recorder view model's helper; the non-negative branch fetches it on
     * first access and caches it in modelState, so later reads reuse that instance.
     */
    val recordHelper: ModelState
        get() {
            if (renderMode < 0) {
                return recordHelperDelegate!!.value
            }
            return modelState ?: recorderViewModel.getRecordHelper().also {
                modelState = it
            }
        }

    override val eventFactory: () -> I2IStateHolder
        get() = { I2IStateHolder(this) }

    override val stateFactory: () -> I2IState
        get() = { I2IState() }

    /**
     * Starts two coroutines in lifecycleScope. One runs observeState for the component's lifetime.
     * The other collects editStickerScene only while the lifecycle is at least STARTED and
     * re-checks visibility on each emission.
     */
    override fun onCreate() {
        super.onCreate()
        MessageCenter.addListener(listener)

        lifecycleScope.launch {
            observeState()
        }
        val editStickerScene = previewViewModel.editStickerScene
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editStickerScene.collect {
                    updateVisibility()
                }
            }
        }
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getApiComponent(): ApiComponent {
        asComponent()
        return this
    }

    override fun onDestroy() {
        MessageCenter.removeListener(listener)
        super.onDestroy()
    }

    /**
     * State switches to processing first. The green-screen commit is then launched asynchronously,
     * and the preview loading state and start report follow without waiting for that commit to
     * finish.
     */
    override fun startGeneration() {
        setState { copy(status = AIGCStatus.STATE_PROCESSING) }
        lifecycleScope.launch {
            commitGreenScreenSource()
        }
        previewViewModel.setPreviewState(PreviewState.LOADING)
        AigcEventReporter.reportGenerateStart(previewViewModel.taskId, previewViewModel.aigcType)
    }

    fun notifyCompletion() {
        completionCallback?.invoke()
    }

    fun showIdleState() {
        setState { copy(status = AIGCStatus.STATE_IDLE) }
    }

    override fun updateVisibility() {
        withState { state ->
            if (state.status == AIGCStatus.STATE_IDLE) {
                hide()
            }
        }
    }

    /**
     * Repeat calls are ignored while draftSaving is true; the flag is set before the launch, so a
     * second call made right away is dropped as well.
     */
    fun saveDraft() {
        Log.i(TAG, "onSaveDraft, handleSaveDraft $draftSaving")

        if (draftSaving) {
            return
        }

        draftSaving = true

        lifecycleScope.launch {
            draftApi.saveDraft()
        }
    }

    /**
     * Two durations come from the preview view model: end-to-end time since generateStartTime and
     * task time since taskStartTime. For example, a start at 1000 ms read at 4500 ms gives 3500.
     * Generation type falls back to "online" when the draft or its AIGC info is missing, and both
     * reports are sent before the state becomes failed.
     */
    fun showGenerateFailure(errorCode: Int? = null, errorMessage: String? = null) {
        Log.w(TAG, "generate failed, show retry UI")
        val e2eCostMs = System.currentTimeMillis() - previewViewModel.generateStartTime
        val durationMs = System.currentTimeMillis() - previewViewModel.taskStartTime
        val resultType = GenerateResultType.FAIL
        val generationType = CKEDraftManager.getInstance()
            .getDraftInfo()
            .value
            ?.aigcInfo
            ?.generationType ?: "online"

        // The mask flag is reported as true only when a mask exists and its path is non-empty.
        AigcEventReporter.reportGenerateResult(
            resultType,
            e2eCostMs,
            generationType,
            previewViewModel.aigcKind,
            previewViewModel.taskId,
            previewViewModel.hasMask && previewViewModel.maskPath.isNotEmpty(),
            previewViewModel.debugMatchByView,
            previewViewModel.aigcType
        )

        AigcEventReporter.reportI2iCreateResult(
            false,
            e2eCostMs,
            durationMs,
            AigcFailureStage.I2I_GENERATE,
            errorCode,
            errorMessage
        )

        setState { copy(status = AIGCStatus.STATE_FAILED) }
    }

    fun handleTextureAvailable(surfaceTexture: TextureView) {
        Log.i(TAG, "onTextureViewAvailable")

        textureView = surfaceTexture

        // The view is attached to the recorder helper before the choice between resuming and
        // starting fresh.
        recordHelper.attachTextureView(surfaceTexture)

        val passThroughParams = PassThroughParamsUtils.getPassThroughParams(activity)
        val aigcParams = passThroughParams?.aigcParams
        // A non-zero ameAigcState means an earlier session exists. Its ameSessionId is observed
        // with isResume set to true, and startGeneration is skipped.
        if (aigcParams != null && aigcParams.ameAigcState != 0) {
            // 恢复数据流程
            lifecycleScope.launch(Dispatchers.IO) {
                // startObserveTask itself only cancels and launches in lifecycleScope, so the IO
                // dispatcher covers just those calls.
                startObserveTask(aigcParams.ameSessionId, true)
            }
            return
        }
        startGeneration()
    }

    fun submitI2VGenerateTaskInternal(message: AIGCEffectMessage) {
        // Without a network it shows a toast and reports the failure, returning before any request
        // is built.
        if (!NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
            Log.e(TAG, "submitAIGCI2VGenerateTask blocked: no network")
            val toast = ToastBuilder(activity)
            toast.setText(2131821219)
            toast.show()
            showGenerateFailure(errorMessage = "no network")
            return
        }
        // Null paths are dropped, a missing resource list gives an empty input list, missing
        // request fields become empty strings, and jobType defaults to "image2video".
        val inputUriList = message.resource
            ?.mapNotNull { it.path }
            .orEmpty()

        val data = message.data
        val reqKey = data?.reqKey.orEmpty()
        val reqJson = data?.reqJson.orEmpty()
        val jobType = message.jobType ?: "image2video"

        val prevSessionId = previewViewModel.sessionId
        // An empty sessionId in the view model falls back to featureEnabledCache.
        val sessionId = if (prevSessionId.isEmpty()) {
            previewViewModel.featureEnabledCache
        } else {
            prevSessionId
        }

        Log.i(TAG, "submitAIGCI2VGenerateTask, " + "inputUriList $inputUriList, " + "jobType $jobType, " + "reqKey $reqKey, " + "reqJson $reqJson")

        val creativeInfo = CreativeInfoLoader.load(previewViewModel.getModel())
        val inputs = inputUriList.map {
            AIGCInputItem(it)
        }

        val input = AIGCArchWorkflowInput(
            creativeInfo = creativeInfo,
            inputItems = inputs,
            source = Source.AME,
            enterFrom = "ame",
            jobType = jobType,
            reqKey = reqKey,
            reqJson = reqJson,
            sessionId = sessionId,
            extraParams = null
        )

        // submitWorkflow runs inside the coroutine, and the id it returns is observed as a new
        // task with isResume set to false.
        lifecycleScope.launch {
            startObserveTask(previewViewModel.submitWorkflow(input), false)
        }
    }

    override fun setCompletionCallback(onConfirm: () -> Unit) {
        completionCallback = onConfirm
    }

    /**
     * Shows the view and resets retry state, then runs the same start path as a first generation.
     */
    override fun restartI2ILoading() {
        Log.i(TAG, "restartI2ILoading")
        show()
        retryState.resetRetry()
        startGeneration()
    }

    fun showResultVideo(resultVideoPath: String) {
        Log.i(TAG, "showResultVideo, videoPath $resultVideoPath")
        // Status becomes reset-all and the view hides before the preview switches state and the
        // video starts; completion fires from the player's callback.
        setState { copy(status = AIGCStatus.STATE_RESET_ALL) }
        hide()

        previewViewModel.setPreviewState(PreviewState.PREVIEW)

        playerApi.playVideo(resultVideoPath) {
            notifyCompletion()
        }
    }

    /**
     * Returns early with a log when the effect path or its pl extra is missing. Otherwise, each
     * default image is paired with the auto-config path at the same index, read through
     * ListProtector, and posted to the recorder helper as an AddImageLayerTask.
     */
    fun clearGreenScreenResource() {
        Log.i(TAG, "clear greenScreen resource")
        val beforeEdit = previewViewModel.beforeEdit
        val effectPath = beforeEdit?.effectPath
        if (effectPath.isNullOrEmpty()) {
            Log.e(TAG, "effectPath is null")
            return
        }
        val extra = EffectSdkExtraParser.loadExtra(effectPath)
        val pl = extra?.pl
        if (pl == null) {
            Log.e(TAG, "previewEffect: pl is null")
            return
        }
        val (defaultImagePathList, autoConfigImagePathList) =
            GreenScreenHelper.loadImageLists(emptyMap(), pl)
        defaultImagePathList.forEachIndexed { index, path ->
            val helper = recordHelper
            val findPath = ListProtector.get(autoConfigImagePathList, index)
            helper.post(
                AddImageLayerTask(
                    helper, path, findPath
                )
            )
        }
    }

    /**
     * Runs three checks in order: the model file exists, the effect path is set, and the effect
     * extra has pl. Each failure shows the same toast, calls the navigation scene and returns
     * false. The reference image is set on the recorder before the effect checks, so it stays set
     * even if a later check fails.
     */
    suspend fun commitGreenScreenSource(): Boolean {
        val modelPath = previewViewModel.modelPath
        Log.i(TAG, "commitGreenScreenSource, modelPath $modelPath")
        if (modelPath.isEmpty() || !File(modelPath).exists()) {
            Log.e(TAG, "previewEffect: modelPath is null")
            val toast = ToastBuilder(activity)
            toast.setText(2131821219)
            toast.show()
            SceneUtils.getNavigationScene(host)?.LLLLLLLLLL()

            return false
        }
        recordHelper.setReferenceImagePath(modelPath)

        val effectPath = previewViewModel.beforeEdit?.effectPath

        if (effectPath.isNullOrEmpty()) {
            Log.e(TAG, "effectPath is null")
            val toast = ToastBuilder(activity)
            toast.setText(2131821219)
            toast.show()
            SceneUtils.getNavigationScene(host)?.LLLLLLLLLL()

            return false
        }

        val pl = EffectSdkExtraParser.loadExtra(effectPath)?.pl

        if (pl == null) {
            Log.e(TAG, "previewEffect: pl is null")
            val toast = ToastBuilder(activity)
            toast.setText(2131821219)
            toast.show()
            SceneUtils.getNavigationScene(host)?.LLLLLLLLLL()

            return false
        }

        // The model image is mapped to slot 0 when the image lists are built for the effect's pl
        // config.
        val (defaultImagePathList, autoConfigImagePathList) =
            GreenScreenHelper.buildImageLists(
                AppContextProvider.getContext(),
                mapOf(ImageItem(modelPath) to 0),
                pl
            )

        Log.i(TAG, "call veRecordHelper.animateImage2Preview")
        val helper = recordHelper
        // The animation task is posted to the helper rather than run here, so a true result only
        // means that it was queued.
        helper.post(
            AnimateImagePreviewTask(
                helper, defaultImagePathList, autoConfigImagePathList
            )
        )
        Log.i(TAG, "previewEffect done")

        return true
    }

    /**
     * A missing file or a disabled ame_aigc_optimize_default_cover setting returns the absolute
     * path at once; otherwise the path is returned from a Default-dispatcher context.
     */
    suspend fun getResultImagePath(resultImageFile: File): String {
        if (!resultImageFile.exists()) {
            Log.w(TAG, "getResultImagePath, resultImageFile not exits")
            return resultImageFile.absolutePath
        }
        if (!SettingsManager.getInstance().getBooleanValue("ame_aigc_optimize_default_cover", true)) {
            Log.i(TAG, "getResultImagePath, settings not enable")
            return resultImageFile.absolutePath
        }
        return withContext(Dispatchers.Default) {
            resultImageFile.absolutePath
        }
    }

    fun startObserveTask(taskId: String, isResume: Boolean) {
        // Any earlier observer is cancelled and cleared before a new one is launched, so at most
        // one job is held in observeTaskJob.
        observeTaskJob?.let {
            Log.i(TAG, "cancel observeTaskJob")
            it.cancel()
            observeTaskJob = null
        }
        observeTaskJob = lifecycleScope.launch {
            val resultVideoPath = previewViewModel.awaitTaskResult(taskId, isResume)
            showResultVideo(resultVideoPath)
        }
    }

    /**
     * 按人脸区域裁出 size x size 的方形封面；horizontal 为 true 时沿宽度方向取偏移，否则沿高度方向。
     */
    fun cropSquareCover(
        horizontal: Boolean,
        faceRect: RectF?,
        bitmap: Bitmap,
        size: Int,
        ratio: Float
    ): Bitmap {
        // Horizontal case: without a face the crop is centred, so a width of 1000 and a size of
        // 600 give x = 200.
        if (horizontal) {
            val x = if (faceRect == null) {
                (bitmap.width - size) / 2
            } else {
                // centerX is compared below with fractions of bitmap.width, so the face rectangle
                // is used in pixel units here.
                val centerX = faceRect.left + (faceRect.right - faceRect.left) / 2f
                val halfRatio = ratio / 2f
                val offset = when {
                    // With ratio 0.6 and width 1000, centres at or below 300 snap to 0 and centres
                    // at or above 700 snap to 400. A centre of 500 maps to 400 * 500 / 1000 = 200,
                    // and the result is clamped to the range 0 to width minus size.
                    centerX <= halfRatio * bitmap.width -> 0
                    centerX >= (1 - halfRatio) * bitmap.width -> bitmap.width - size
                    else -> ((bitmap.width - size) * centerX / bitmap.width).toInt()
                }
                offset.coerceIn(0, bitmap.width - size)
            }
            return Bitmap.createBitmap(bitmap, x, 0, size, size)
        }
        // Vertical case without a face starts 10% down, so a height of 1000 gives y = 100; this
        // value is used without the clamp that the face branch applies.
        val y = if (faceRect == null) {
            (bitmap.height * 0.1f).toInt()
        } else {
            // Face coordinates are treated here as fractions of the image: a top of 0.3 and a
            // bottom of 0.5 give an anchor of 1 - 0.3 + 0.04 = 0.74.
            val anchor = 1f - faceRect.top + (faceRect.bottom - faceRect.top) / 5
            val margin = (1f - ratio) / 2
            val offset = when {
                anchor <= margin -> 0
                // With ratio 0.6 the margin is 0.2, so anchors up to 0.2 give 0 and anchors from
                // 0.8 give 0.4 of the height. An anchor of 0.74 with height 1000 and size 600
                // gives 296, then clamped to the range 0 to height minus size.
                anchor >= 1f - margin -> ((1f - ratio) * bitmap.height).toInt()
                else -> ((bitmap.height - size) * anchor).toInt()
            }
            offset.coerceIn(0, bitmap.height - size)
        }
        return Bitmap.createBitmap(bitmap, 0, y, size, size)
    }

    /**
     * 点击重试
     */
    fun onRetryClick() {
        // Resets retry state and logs retry_button_click with the current aigc type when a tracker
        // exists, then restarts generation; unlike restartI2ILoading, it does not call show.
        retryState.resetRetry()

        val aigcType = previewViewModel.aigcType
        AnalyticsHolder.getTracker()?.track(
            "retry_button_click",
            mapOf(
                "aigc_type" to aigcType
            )
        )

        startGeneration()
    }

    /**
     * Returns this same instance; getApiComponent calls it before returning itself.
     */
    override fun asComponent(): AIGCArchLoadingApi = this

    companion object {
        private const val TAG = "AIEffectAIGCArchLoadingComponent"
    }
}
