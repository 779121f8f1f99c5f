/*
 * Starts an AIGC generation flow by dispatching scene states and, for prompts that are not
 * text-to-video, uploading prompt images before requesting generation. onCreate seeds parameters
 * from the creative model's first media item first. Only when that item's generation type is NONE
 * does the bundle prompt matter, and without a prompt the scene dispatches cancel. The prompt is
 * parsed once at construction with its duration snapped to an allowed value. A loading observer
 * maps the loading API's updates to uploading states, and back presses are consumed only while
 * that API is not visible.
 */
package app.ui

import aigc.EmptyListProvider
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCPromptInfo
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundGenerateParams
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.ImageInfo
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam
import kotlinx.coroutines.launch
import scene.BaseDelegate

/**
 * Scene that starts AIGC generation, optionally seeded by a prompt passed
 * in the launch bundle under "prompt_info".
 */
class AigcPromptScene(
    private val parentScene: ParentScene,
    private val diContainer: DiContainer,
    bundle: Bundle?
) : BaseDelegate<AigcSceneCallbacks, AigcSceneModel, AigcSceneState, AigcSceneEvent>(parentScene),
    DiContainerOwner,
    AigcSceneCallbacks {

    override fun getDiContainer(): DiContainer = diContainer
    fun getParentScene(): ParentScene = parentScene

    // Services resolved from the DI container
    private val originCreativeModel: CreativeModel by DiProvider.inject(
        getDiContainer(),
        CreativeModel::class.java,
        null
    )

    private val aiPlaygroundLoadingApi: AIPlaygroundLoadingApi by DiProvider.inject(
        getDiContainer(),
        AIPlaygroundLoadingApi::class.java,
        null
    )

    // Parsed from the 'prompt_info' bundle entry; null when absent or unparsable
    private val promptInfo: AIGCPromptInfo? = bundle
        ?.getString("prompt_info")
        ?.let { JsonParser4.parse(it, AIGCPromptInfo::class.java) }
        ?.let { parsed ->
            // Fall back to the last allowed duration (in ms) when the parsed one is not offered
            val allowedDurations = DurationOptions.all().map { (it.toDouble() * 1000).toInt() }
            // Example: options 5 and 10 give allowed values 5000 and 10000; a parsed duration of
            // 8000 is replaced by 10000, while 5000 is kept. An empty option list keeps the parsed
            // value.
            if (allowedDurations.isNotEmpty() &&
                !allowedDurations.contains(parsed.duration)
            ) {
                AIGCPromptInfo(
                    parsed.prompt,
                    parsed.images,
                    allowedDurations.last(),
                    parsed.aspectRatio,
                    parsed.type
                )
            } else parsed
        }

    /**
     * Each call creates a fresh state; the base delegate obtains this through getStateFactory.
     */
    private val stateFactory: () -> AigcSceneState = { AigcSceneState() }

    private val eventFactory: () -> AigcSceneEvent = { AigcSceneEvent() }

    val creativeModel: CreativeModel
        get() = originCreativeModel

    override fun getStateFactory(): () -> AigcSceneState = stateFactory

    override fun getEventFactory(): () -> AigcSceneEvent = eventFactory

    /**
     * Parameters are initialized before the loading observer is attached, so the first prefill
     * dispatch precedes any mapped loading update.
     */
    override fun onCreate() {
        super.onCreate()
        initGenerationParams()
        observeLoadingState()
    }

    /**
     * While the loading API reports visible, returns false so the press is not consumed; otherwise
     * dispatches cancel and consumes it.
     */
    override fun onBackPressed(): Boolean {
        if (aiPlaygroundLoadingApi.visibility) return false
        dispatch { AigcSceneState.cancel }
        return true
    }

    override fun onCancel() {
        dispatch { AigcSceneState.loading }
    }

    // -- Prefill entry ---------------------------------------------------------

    // Entry point for the generation flow, seeded from the existing media item or the prompt
    private fun initGenerationParams() {
        // Only the first media item is consulted; with no items a default-constructed param is
        // used, and its generation type decides the branch below.
        val param = creativeModel
            .editorProAIGCInfoModel
            .editorProAIGCMediaItemModelList
            .firstOrNull()
            ?.param
            ?: AIGCGenerationParam()
        // A type other than NONE reuses the stored param, so the bundle prompt is not consulted in
        // this branch.
        if (param.aiPlaygroundGenerateParams.aiPlaygroundGenerationType != AIGenerationType.NONE) {
            dispatch {
                AigcSceneState.PrepareAigcMediaChoosePage(
                    param
                )
            }
        } else {
            // No prompt info: dispatch and stop
            if (promptInfo == null) {
                dispatch { AigcSceneState.cancel }
                return
            }
            launchPromptUpload()
        }
    }

    // Builds generation params from the prompt info; for non text-to-video prompts also uploads the prompt images
    private fun launchPromptUpload() {
        // Re-checks the property because promptInfo is nullable; initGenerationParams only calls
        // this after its own null check.
        val info = promptInfo ?: return
        val prompt = info.prompt
        val duration = info.duration
        val ratio = info.aspectRatio

        val generationType = AigcGenerationTypeResolver.resolve(info)
        // Each prompt image gets a placeholder upload entry
        val uploadImageParams = info.images.map { _ ->
            UploadImageParam("placeholder", -1, -1, false)
        }
        val generateParams = AIPlaygroundGenerateParams(generationType, uploadImageParams)
        // The param type is T2V_TYPE for every prompt; the resolved generation type travels
        // separately inside generateParams.
        val param = AIGCGenerationParam(
            prompt = prompt,
            duration = duration,
            aspectRatio = ratio,
            generationType = AIGCGenerationParamType.T2V_TYPE,
            taskId = "",
            isRetry = false,
            sourcePath = "",
            aiPlaygroundGenerateParams = generateParams,
            localImageInfos = EmptyListProvider.provide(),
            uploadedImageInfos = EmptyListProvider.provide(),
            hasEnterGeneratePanel = true
        )
        val aigcType = AigcGenerationTypeResolver.resolve(promptInfo)
        // Both branches prefill the choose page with the same param; only non text-to-video
        // prompts go on to upload images and then request generation.
        if (aigcType == AIGenerationType.TEXT_TO_VIDEO) {
            dispatch { AigcSceneState.PrepareAigcMediaChoosePage(param) }
        } else {
            dispatch { AigcSceneState.PrepareAigcMediaChoosePage(param) }
            // Read once so the success callback and the uploader share the same creative info.
            val creativeInfo = creativeModel.creativeInfo

            // Image URL paired with whether the image has a face
            val imageUrls = info.images.map { imageInfo ->
                Pair(imageInfo.url, imageInfo.hasFace == 1)
            }

            // Receives the uploaded image infos and passes them to the loading API together with
            // the param and generateParams built above.
            val onPromptUploaded: (List<ImageInfo>) -> Unit = { imageInfos ->
                aiPlaygroundLoadingApi.requestGeneration(
                    creativeInfo = creativeInfo,
                    generationParam = param,
                    imageInfos = imageInfos,
                    generateParams = generateParams
                )
            }

            // Any upload failure dispatches GetUploadFailed.
            val onPromptUploadFailed: (AVException) -> Unit = { ex ->
                dispatch { AigcSceneState.GetUploadFailed }
            }

            // imageUrls receives only the URLs, while the full url and face-flag pairs go in
            // imageFaceFlags, in the same order as info.images.
            val urls = imageUrls.map { it.first }
            // Launched in the lifecycle scope, so the coroutine is cancelled when this scene's
            // lifecycle is destroyed.
            lifecycleScope.launch {
                TaskImageUploader(
                    imageUrls = urls,
                    onSuccess = onPromptUploaded,
                    onFailed = onPromptUploadFailed,
                    creativeInfo = creativeInfo,
                    imageFaceFlags = imageUrls
                )
            }
        }
    }

    /**
     * A null bundle reports that nothing was restored; otherwise the whole bundle is handed to a
     * HandleRestore state and true is returned.
     */
    override fun handleRestoreBundle(bundle: Bundle?): Boolean {
        if (bundle == null) return false
        dispatch { AigcSceneState.HandleRestore(bundle) }
        return true
    }

    override fun handleSceneAction(action: AigcSceneAction) {
        dispatch { AigcSceneState.handleSceneAction(action) }
    }

    private fun observeLoadingState() {
        aiPlaygroundLoadingApi.loadingState().observe(this) { loading ->
            if (loading == null) return@observe
            // Null updates are ignored; a loading update dispatches IsUploadingTrue, a stopped but
            // unfinished one dispatches IsUploadingFalse, and a stopped, finished one dispatches
            // nothing.
            if (loading.isLoading) {
                dispatch { AigcSceneState.IsUploadingTrue }
            } else if (!loading.isLoading && !loading.isFinished) {
                dispatch { AigcSceneState.IsUploadingFalse }
            }
        }
    }

    /** Whether the prompt resolves to a generation type other than text-to-video */
    fun isNonTextToVideo(info: AIGCPromptInfo?): Boolean {
        // A null prompt returns false without resolving any type.
        if (info == null) return false
        return AigcGenerationTypeResolver.resolve(info) != AIGenerationType.TEXT_TO_VIDEO
    }
}
