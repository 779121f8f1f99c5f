/*
 * Drives the image-to-image loading screen. When the preview TextureView becomes available, the
 * view is handed to the record helper and loading starts: the model and effect paths are checked,
 * green-screen resources are posted to the helper, and recording begins. A timed animation moves
 * the state's progress up to 95 in the meantime. onRecordStopped sets progress to 100 and then
 * either captures a frame, stores its path and plays the resulting video, or reports failure and
 * sets showRetry. State goes through setState and withState on I2ILoadingState, and the
 * MessageCenter listener added in onCreate is removed in onDestroy.
 */
package app.ui

import X._032t
import X._03Sq
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.TextureView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import be.BaseComponent
import com.bef.effectsdk.message.MessageCenter
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel
import com.bytedance.effectcreatormobile.editcore.ve.RecorderViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.data.EffectSdkExtra
import com.ss.android.ugc.aweme.data.PlDataBean
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class I2ILoadingComponent(
    private val parentScene: ParentScene,
    override val diContainer: DiContainer,
) : BaseComponent<I2ILoadingApi, LongCallbacksHost, I2ILoadingState, I2ILoadingStateHolder>(parentScene),
    I2ILoadingApi, DiContainerOwner {

    override fun createState(): () -> I2ILoadingState = { I2ILoadingState() }

    override fun createStateHolder(): () -> I2ILoadingStateHolder = { I2ILoadingStateHolder(this) }

    /**
     * Path of the last captured result frame; written by shotScreen and also stored in the live
     * photo extra store.
     */
    var imageResultPath: String = ""

    val activity: AppCompatActivity by DiDelegates.inject(diContainer, AppCompatActivity::class.java, null)
    val recorderViewModel: RecorderViewModel by createViewModelLazy(
        parentScene,
        RecorderViewModel::class,
        { parentScene.viewModelStore },
        null
    )
    /**
     * Record helper taken lazily from the recorder view model; preview, model-path, capture and
     * green-screen calls here go through it, with resource and animation calls queued via its post
     * method.
     */
    val previewEditorViewModel: VeRecordHelper by lazy { recorderViewModel.getVeRecordHelper() }

    val aiEffectPreviewViewModel: AIEffectPreviewViewModel by ComponentViewModels.viewModelLazy(
        this,
        AIEffectPreviewViewModel::class.java
    )

    private val playerApi: AIEffectVideoPreviewApi by DiDelegates.inject(
        diContainer,
        AIEffectVideoPreviewApi::class.java,
        null
    )

    /**
     * Only reset is called on this timer here, on restart and on retry.
     */
    private val timer: ProgressTimer? = I2IProgressTimer()

    /**
     * Resolved on first use from the activity's DI scope; when it is null, onRecordStopped finds
     * no video and takes the invalid-path branch.
     */
    val shortVideoContext: ShortVideoContext? by lazy {
        ActivityDiScope.from(activity).findDiContainer()?.resolve(null, ShortVideoContext::class.java)
    }

    /**
     * Built with this component so the listener can call back into it; added in onCreate and
     * removed in onDestroy.
     */
    private val messageListener: MessageCenter.Listener = I2ILoadingMessageListener(this)

    /**
     * Kept from onTextureViewAvailable so shotScreen can read the preview size; while it is null,
     * shotScreen does nothing.
     */
    private var texture: TextureView? = null

    override fun onCreate() {
        super.onCreate()
        MessageCenter.addListener(messageListener)
        // Starts the timed progress animation as soon as the component is created, whether or not
        // loading has begun.
        lifecycleScope.launch {
            completeProgress()
        }
        val stateFlow = aiEffectPreviewViewModel.stateFlow
        lifecycleScope.launch {
            // Collects the preview state only while at least STARTED, restarting collection on
            // each start; each value is only logged.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect {
                    AigcLogger.info(TAG, "aiEffectPreviewViewModel.state: $it collect")
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before the base teardown, pairing the registration in onCreate.
        MessageCenter.removeListener(messageListener)
        super.onDestroy()
    }

    // Called when recording got blocked
    override fun restartI2ILoading() {
        AigcLogger.info(TAG, "restartI2ILoading")
        // Makes the view visible again, then reruns the normal start path with a reset timer.
        show()
        timer?.reset()
        startI2ILoading()
    }

    override fun startI2ILoading() {
        // Marks loading as shown before the async work starts, so syncLoadingVisibility reflects
        // it at once.
        setState { copy(showLoading = true) }
        lifecycleScope.launch {
            // Recording starts only when every resource was committed; on false the user has
            // already seen a toast and the navigation call.
            if (commitGreenScreenSource()) {
                previewEditorViewModel.startRecord()
            }
        }
        // Loading start is reported right away, without waiting for the commit or for recording to
        // begin.
        AIEffectMonitor.reportLoadingStart(aiEffectPreviewViewModel.effectId, aiEffectPreviewViewModel.aigcType)
    }

    fun onRetryClick() {
        timer?.reset()
        val aigcType = aiEffectPreviewViewModel.aigcType
        EventReporters.getReporter()?.onEvent("retry_button_click", mapOf("aigc_type" to aigcType))
        startI2ILoading()
    }

    fun clearGreenScreenResource() {
        AigcLogger.info(TAG, "clear greenScreen resource")
        val aiLivePhotoUseCase = aiEffectPreviewViewModel.aiLivePhotoApi
        val effectPath = aiLivePhotoUseCase?.effectPath
        if (effectPath.isNullOrEmpty()) {
            AigcLogger.error(TAG, "effectPath is null")
            return
        }
        val effectSdkExtra: EffectSdkExtra? = EffectSdkExtraParser.loadExtra(effectPath)
        val pl: PlDataBean? = effectSdkExtra?.pl
        if (pl == null) {
            AigcLogger.error(TAG, "previewEffect: pl is null")
            return
        }
        // Parses keys and values with no image inputs; below, each key is paired with the value at
        // the same index.
        val (resourceKeys, resourceValues) = GreenScreenHelper.parseResources(emptyMap(), pl)
        resourceKeys.forEachIndexed { index, key ->
            val helper = previewEditorViewModel
            val value = ListProtector.get(resourceValues, index)
            // Each set call is queued through the helper's post rather than run directly, as in
            // commitGreenScreenSource.
            helper.post {
                helper.setGreenScreenResource(key, value)
            }
        }
    }

    suspend fun commitGreenScreenSource(): Boolean {
        val modelPath = aiEffectPreviewViewModel.modelPath
        AigcLogger.info(TAG, "commitGreenScreenSource, modelPath $modelPath")
        // Rejects an empty path and a path with no file on disk. Like the two checks below it, it
        // shows the same text resource, calls LLLLLLLLLL on the navigation scene if one is found,
        // and returns false.
        if (modelPath.isEmpty() || !File(modelPath).exists()) {
            AigcLogger.error(TAG, "previewEffect: modelPath is null")
            ToastBuilder(activity)
                .setText(2131821219)
                .show()
            FragmentRouter.findNavigationScene(parentScene)?.let {
                it.LLLLLLLLLL()
            }
            return false
        }

        // The model path is handed to the helper before the effect checks, so it stays set even
        // when a later check fails.
        previewEditorViewModel.setModelPath(modelPath)

        val aiLivePhotoUseCase = aiEffectPreviewViewModel.aiLivePhotoApi
        val effectPath = aiLivePhotoUseCase?.effectPath

        if (effectPath.isNullOrEmpty()) {
            AigcLogger.error(TAG, "effectPath is null")
            ToastBuilder(activity)
                .setText(2131821219)
                .show()
            FragmentRouter.findNavigationScene(parentScene)?.let {
                it.LLLLLLLLLL()
            }
            return false
        }

        val effectSdkExtra: EffectSdkExtra? = EffectSdkExtraParser.loadExtra(effectPath)
        val pl: PlDataBean? = effectSdkExtra?.pl
        if (pl == null) {
            AigcLogger.error(TAG, "previewEffect: pl is null")
            ToastBuilder(activity)
                .setText(2131821219)
                .show()
            FragmentRouter.findNavigationScene(parentScene)?.let {
                it.LLLLLLLLLL()
            }
            return false
        }

        val context: Context = AppContextProvider.getContext()
        val type = ImageItem2(modelPath)
        // Maps the model image, as an ImageItem2, to index 0; the returned image list and path
        // feed the preview animation.
        val (resourceImageList, resourcePath) = GreenScreenHelper.prepareResources(
            context,
            mapOf(type to 0),
            pl
        )

        AigcLogger.info(TAG, "call veRecordHelper.animateImage2Preview")
        val helper = previewEditorViewModel
        // The animation is only queued, so true means it was posted, not that it has run.
        helper.post {
            helper.animateImage2Preview(resourceImageList, resourcePath)
        }

        AigcLogger.info(TAG, "previewEffect done")
        return true
    }

    fun onTextureViewAvailable(view: TextureView) {
        AigcLogger.info(TAG, "onTextureViewAvailable")
        texture = view
        // Loading starts here, after the view has been given to the helper.
        previewEditorViewModel.setTextureView(view)
        startI2ILoading()
    }

    fun updateProgress(progress: Int) {
        withState { state ->
            if (state.progress != progress) {
                setState { copy(progress = progress) }
            }
        }
    }

    override fun syncLoadingVisibility() {
        withState { state ->
            if (state.showLoading) show() else hide()
        }
    }

    suspend fun shotScreen() {
        // Without a stored texture the capture is skipped and imageResultPath keeps its old value.
        val width = texture?.width ?: return
        val height = texture?.height ?: return
        AigcLogger.info(TAG, "shotScreen")
        // A timestamped name keeps each capture a separate file in the result directory.
        val file = File(AigcFilePaths.RESULT_DIR, "aigc_result_${System.currentTimeMillis()}.jpg")
        // Requests half the texture size in each dimension, e.g. a 1080x1920 view gives 540 and
        // 960.
        previewEditorViewModel.captureFrame(width / 2, height / 2, file.absolutePath)
        imageResultPath = getResultImagePath(file)
        AigcLogger.info(
            TAG,
            "shotScreen done, image exist: ${File(imageResultPath).exists()}, image path: $imageResultPath"
        )
        // Shares the result path with later steps through the live photo extra store under this
        // key; skipped when the api or the store is null.
        aiEffectPreviewViewModel.aiLivePhotoApi?.extraStore?.putExtra("cke_aigc_i2i_image_path", imageResultPath)
    }

    suspend fun getResultImagePath(file: File): String {
        if (!file.exists()) {
            AigcLogger.warn(TAG, "getResultImagePath, resultImageFile not exits")
            return file.absolutePath
        }
        // Reads a boolean setting that defaults to true; when it is off, the path is returned
        // without switching context.
        if (!SettingsManager.LIZLLL().LIZ("ame_aigc_optimize_default_cover", true)) {
            AigcLogger.info(TAG, "getResultImagePath, settings not enable")
            return file.absolutePath
        }
        // Every branch yields the file's absolute path; here it is produced inside the _03Sq.LIZJ
        // context.
        return withContext(_03Sq.LIZJ) {
            file.absolutePath
        }
    }

    fun showResultVideo(videoPath: String) {
        AigcLogger.info(TAG, "showResultVideo, videoPath $videoPath")
        // Hides the loading view before playback starts through the injected player.
        hide()
        playerApi.playVideo(videoPath, null)
    }

    fun onRecordStopped(duration: Int) {
        AigcLogger.info(TAG, "after stopRecord")
        // Progress jumps to 100 before the outcome is known, so it is also set on failure.
        setState { copy(progress = 100) }
        // A negative duration is treated as an error code and passed on as such.
        if (duration < 0) {
            AigcLogger.error(TAG, "record failed, err: $duration")
            reportGenerateFailed(duration, "stopRecord failed")
            return
        }
        val workspace: Workspace? = shortVideoContext?.let { it.cameraComponentModel.mWorkspace }
        val files: Array<File>? = workspace?.let { it.fileProvider.listVideoFiles() }
        // One file is picked from the workspace video list by _032t.LJJJJJ; a null anywhere in
        // this chain leads to the invalid-path branch.
        val videoFile: File? = files?.let { _032t.LJJJJJ(it) }
        val videoPath = videoFile?.absolutePath
        if (!videoPath.isNullOrEmpty()) {
            AigcLogger.info(TAG, "videoPath: $videoPath, duration: $duration")
            // Success reports two spans measured up to now: one from generation start and one from
            // loading start.
            AIEffectMonitor.reportGenerateResult(
                true,
                System.currentTimeMillis() - aiEffectPreviewViewModel.generateStartTime,
                System.currentTimeMillis() - aiEffectPreviewViewModel.loadingStartTime,
                null,
                null,
                null
            )
            // shotScreen finishes before showResultVideo hides the loading view and starts
            // playback.
            lifecycleScope.launch {
                shotScreen()
                showResultVideo(videoPath)
            }
            return
        }
        AigcLogger.error(TAG, "invalid video path")
        reportGenerateFailed(duration, "invalid video path")
    }

    fun reportGenerateFailed(errorCode: Int?, message: String) {
        AigcLogger.warn(TAG, "generate failed, show retry UI")
        val generateDuration = System.currentTimeMillis() - aiEffectPreviewViewModel.generateStartTime
        val loadingDuration = System.currentTimeMillis() - aiEffectPreviewViewModel.loadingStartTime
        // Counts as a custom prompt only when the feature is enabled and the prompt is non-empty.
        val hasCustomPrompt = aiEffectPreviewViewModel.customPromptEnabled &&
            aiEffectPreviewViewModel.customPrompt.isNotEmpty()
        AIEffectMonitor.reportGenerate(
            GenerateStatus.FAIL,
            generateDuration,
            "",
            aiEffectPreviewViewModel.effectName,
            aiEffectPreviewViewModel.effectId,
            hasCustomPrompt,
            aiEffectPreviewViewModel.enterFrom,
            aiEffectPreviewViewModel.aigcType
        )
        AIEffectMonitor.reportGenerateResult(
            false,
            generateDuration,
            loadingDuration,
            GenerateStage.I2I_GENERATE,
            errorCode,
            message
        )
        // Only showRetry is set; showLoading is left unchanged.
        setState { copy(showRetry = true) }
    }

    override fun getApiComponent(): ApiComponent = asPresenter()

    override fun asPresenter(): I2ILoadingApi = this

    override fun setExitCallback(callback: () -> Unit) {}

    fun completeProgress() {
        // Resets to 0 so the animation, which starts at 1, begins from a clean value.
        setState { copy(progress = 0) }
        // Plays the progress animation
        playProgressAnimation(10 * 1000)
    }

    // First 20% of the duration runs 1..50, the remaining 80% runs 51..95
    private fun playProgressAnimation(duration: Int) {
        val set = AnimatorSet()
        val anim1 = ValueAnimator.ofInt(1, 50)?.apply {
            // With 10000 ms this part runs 2000 ms and the second part 8000 ms; progress then
            // stays at 95 until onRecordStopped sets 100.
            this.setDuration((duration * 0.2).toLong())
            addUpdateListener {
                updateProgress(animatedValue as Int)
            }
        }
        val anim2 = ValueAnimator.ofInt(51, 95)?.apply {
            this.setDuration((duration * 0.8).toLong())
            addUpdateListener {
                updateProgress(animatedValue as Int)
            }
        }
        // playSequentially starts anim2 only after anim1 ends.
        set.playSequentially(anim1, anim2)
        set.start()
    }

    // Cuts a square of innerSize out of source, positioned around the face if one is given
    fun cropBitmap(isLandscape: Boolean, face: RectF?, source: Bitmap, innerSize: Int, padding: Float): Bitmap {
        // Landscape crops across the width at top 0; without a face the square is centred, e.g.
        // width 1000 and innerSize 600 give x = 200.
        return if (isLandscape) {
            val x = if (face == null) {
                (source.width - innerSize) /2
            } else {
                // cx is the face centre, and with padding 0.2 the edge bands are the outer 10% on
                // each side. For example, cx 500 on width 1000 gives (400*500)/1000 = 200, which
                // is then clamped to 0..width-innerSize.
                val cx = (face.right - face.left) / 2f + face.left
                val padding2 = padding / 2f
                when {
                    cx <= source.width * padding2 -> 0
                    cx >= source.width * (1 - padding2) -> source.width - innerSize
                    else -> {
                        (((source.width - innerSize) * cx) / source.width).toInt()
                    }
                }.coerceIn(0, source.width - innerSize)
            }
            Bitmap.createBitmap(source, x, 0, innerSize, innerSize)
        } else {
            val y = if (face == null) {
                (source.height * 0.1f).toInt()
            } else {
                // Since cy is compared with fractions, it acts as a 0..1 value. With padding 0.2,
                // p is 0.8: cy up to 0.4 gives 0, cy from 0.6 gives 0.8*height, and cy 0.5 on
                // height 1000 with innerSize 600 gives 200.
                val cy = (face.bottom - face.top) / 5 + (1 - face.top)
                val p = 1 - padding
                when {
                    cy <= p / 2 -> 0
                    cy >= 1 - p / 2 -> (p * source.height).toInt()
                    else -> {
                        ((source.height - innerSize) * cy).toInt()
                    }
                }.coerceIn(0, source.height - innerSize)
            }
            Bitmap.createBitmap(source, 0, y, innerSize, innerSize)
        }
    }

    companion object {
        private const val TAG = "AIEffectI2ILoadingComponent"
    }
}
