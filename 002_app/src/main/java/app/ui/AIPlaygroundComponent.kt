/*
 * Coordinates an AI video generation screen: it gathers prompt text, uploaded images and settings
 * from injected feature APIs, decides whether the generate button is enabled, and turns a generate
 * request into a submission. Prompt, prompt-type and upload live data re-run the enablement check,
 * while a header change calls show. A generate request builds an AIGCGenerationParam and validates
 * it, showing a toast on the first failure. Until the stored auth flag is true it asks for
 * confirmation first; it then reports the tool and either submits directly or hands image ids to
 * the logic API for upload. Quota and login callbacks update the quota flag and the state that the
 * button check reads.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import base.BaseComponent
import com.ss.android.ugc.aweme.aigc.aiplayground.logic.AIPlaygroundLogicApi
import app.ui.AIPlaygroundHeaderApi
import app.ui.AIPlaygroundLoadingApi
import app.ui.AIPlaygroundPromptApi
import app.ui.AIPlaygroundSettingsApi
import app.ui.AIPlaygroundUploadApi
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundGenerateParams
import debug.DebugFlags
import kotlin.Unit
import kotlinx.coroutines.launch

class AIPlaygroundComponent(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
    val creativeModel: CreativeModel,
    val activity: HostActivity,
) : BaseComponent<GenerateApi, AigcPlaygroundFragment, AIPlaygroundState, AigcFragmentEvent>(parentScene),
    DiContainerOwner,
    GenerateApi {

    /**
     * The header, prompt, upload and settings APIs come from DiProvider.provide, and the logic and
     * loading APIs from provideLazy; all are nullable, so each use falls back to a default or does
     * nothing.
     */
    val aiPlaygroundHeaderApi: AIPlaygroundHeaderApi? by DiProvider.provide<AIPlaygroundHeaderApi>(diContainer)
    private val aiPlaygroundPromptApi: AIPlaygroundPromptApi? by DiProvider.provide<AIPlaygroundPromptApi>(diContainer)
    val aiPlaygroundLogicApi: AIPlaygroundLogicApi? by DiProvider.provideLazy<AIPlaygroundLogicApi>(diContainer)
    val aiPlaygroundLoadingApi: AIPlaygroundLoadingApi? by DiProvider.provideLazy<AIPlaygroundLoadingApi>(diContainer)
    private val aiPlaygroundUploadApi: AIPlaygroundUploadApi? by DiProvider.provide<AIPlaygroundUploadApi>(diContainer)
    private val aiPlaygroundSettingsApi: AIPlaygroundSettingsApi? by DiProvider.provide<AIPlaygroundSettingsApi>(diContainer)
    /**
     * Starts true, so generation is allowed before any quota result arrives; onQuotaFetched sets
     * it from available > 0.
     */
    private var isQuotaAvailable: Boolean = true
    /**
     * The first submitGeneration call sets this, and nothing in this class clears it, so later
     * submissions from this instance are ignored.
     */
    private var submitting: Boolean = false

    /**
     * A silent enablement check that mirrors validateParam: login, quota, a prompt of at most 1500
     * characters, then an input rule per generation type; any other type is rejected.
     */
    private fun canGenerate(): Boolean {
        if (!AccountServiceProvider.get().getAccountService().isLogin()) return false
        if (!isQuotaAvailable) return false
        val len = (aiPlaygroundPromptApi?.getPromptText() ?: "").length
        if (len > 1500) return false
        return when (getState().generationType) {
            AIGenerationType.TEXT_TO_VIDEO -> (aiPlaygroundPromptApi?.getPromptText() ?: "").isNotEmpty()
            AIGenerationType.IMAGE_TO_VIDEO -> (aiPlaygroundUploadApi?.uploadedImages()?.isNotEmpty() == true)
            // Transition needs exactly two images here, whereas validateParam rejects only fewer
            // than two, so three images disable the button but would pass validation.
            AIGenerationType.AI_TRANSITION -> (aiPlaygroundUploadApi?.uploadedImages()?.size == 2)
            else -> false
        }
    }

    /**
     * Observers are registered with this component as lifecycle owner, so this should run once,
     * which onCreate does.
     */
    private fun observeLiveData() {
        aiPlaygroundHeaderApi?.headerLiveData()?.observe(this) { header ->
            show()
        }
        aiPlaygroundPromptApi?.promptLiveData()?.observe(this) {
            updateGenerateButton()
        }
        aiPlaygroundPromptApi?.promptTypeLiveData()?.observe(this) {
            updateGenerateButton()
        }
        aiPlaygroundUploadApi?.uploadLiveData()?.observe(this) {
            updateGenerateButton()
        }
    }

    private fun buildGenerationParam(): AIGCGenerationParam? {
        // Blank paths are dropped first, so the param type follows the usable count: two or more
        // paths give FL2V with all of them in imagePathList; one gives I2V with the path only in
        // imagePath; none gives T2V with an empty imagePath.
        val images = aiPlaygroundUploadApi?.uploadedImages().orEmpty().filter { it.path.isNotBlank() }
        val imagePathList = images.map { it.path }
        val multiImage = imagePathList.size > 1
        val curGenerationType = getState()?.generationType ?: AIGenerationType.TEXT_TO_VIDEO
        val aiPlaygroundParams = AIPlaygroundGenerateParams(curGenerationType, images)
        return AIGCGenerationParam(
            generationType = when {
                multiImage -> AIGCGenerationParamType.FL2V_TYPE
                imagePathList.size == 1 -> AIGCGenerationParamType.I2V_TYPE
                else -> AIGCGenerationParamType.T2V_TYPE
            },
            imagePath = imagePathList.firstOrNull() ?: "",
            taskId = "",
            isRegenerate = false,
            promptDescription = aiPlaygroundPromptApi?.getPromptText() ?: "",
            duration = aiPlaygroundSettingsApi?.getDuration() ?: 5000,
            ratio = aiPlaygroundSettingsApi?.getAspectRatio() ?: "9:16",
            negativePrompt = "",
            isUploadUrl = true,
            imagePathList = if (multiImage) imagePathList else emptyList(),
            pluginTypes = (aiPlaygroundPromptApi?.getPromptType() ?: PromptType.BY_USER).value,
            aiPlaygroundParams = aiPlaygroundParams,
            isDebug = DebugFlags.isEnabled(),
            useDebugServer = DebugFlags.isEnabled(),
        )
    }

    /**
     * Entry point for a generate tap; a failed validation has already shown a toast, so it just
     * returns.
     */
    fun generate() {
        val param = buildGenerationParam() ?: return
        if (!validateParam(param)) return
        val authKey = AIPlaygroundStore.getAuthCacheKey()
        // The flag is read with a false default, so a missing key shows the dialog; the report and
        // the generation then run only from the dialog's ok action.
        if (!AIPlaygroundStore.kevaRepo.getBoolean(authKey, false)) {
            showConfirmDialog {
                getService()?.reportError(AigcToolNames.nameOf(getState().generationType), creativeModel)
                startGeneration(param)
            }
            return
        }
        getService()?.reportError(AigcToolNames.nameOf(getState().generationType), creativeModel)
        startGeneration(param)
    }

    /**
     * Both branches show a non-cancelable dialog that dismisses on either button and runs
     * onConfirm only on ok; they differ in the message and the button style values, 0 in debug and
     * 1 otherwise.
     */
    private fun showConfirmDialog(onConfirm: () -> Unit) {
        if (DebugFlags.isEnabled()) {
            val msg = activity.getString(ResR.AIGCPreview) + '\n' + activity.getString(ResR.AutoPlaybackEndSearchRetryFailedText)
            AigcDialogs.show(
                activity = activity,
                message = msg,
                okText = activity.getString(ResR.AutoPlaybackLineItemTitle),
                cancelText = activity.getString(ResR.AutoPlayAdConfirmTitle),
                cancelable = false,
                okButtonStyle = 0,
                cancelButtonStyle = 0,
                okAction = { onConfirm() },
                cancelAction = null,
                dismissOnAction = true,
            )
        } else {
            AigcDialogs.show(
                activity = activity,
                message = activity.getString(2131830085, activity.getString(2131830086)),
                okText = activity.getString(ResR.AutoPlaybackLineItemTitle),
                cancelText = activity.getString(ResR.AutoPlayAdConfirmTitle),
                cancelable = false,
                okButtonStyle = 1,
                cancelButtonStyle = 1,
                okAction = { onConfirm() },
                cancelAction = null,
                dismissOnAction = true,
            )
        }
    }

    /**
     * Adds the playground feature switch to the checks canGenerate makes and maps the first
     * failure to an error code; for example, a logged-in user with quota and a 1600-character
     * prompt gets code -5 with limit 1500.
     */
    private fun validateParam(param: AIGCGenerationParam): Boolean {
        val images = aiPlaygroundUploadApi?.uploadedImages().orEmpty()
        val promptTooLong = param.promptDescription.length > 1500
        // The first failed check decides the error shown to the user
        val error = when {
            !AccountServiceProvider.get().getAccountService().isLogin() -> AigcErrorInfo(code = -7)
            !isPlaygroundEnabled(activity) -> AigcErrorInfo(code = -47364)
            !isQuotaAvailable -> AigcErrorInfo(
                code = 5,
                limit = AIPlaygroundStore.kevaRepo.getInt(
                    "max_ai_video_quota_${AIPlaygroundStore.authKeySuffix.value}",
                    15,
                ),
            )
            promptTooLong -> AigcErrorInfo(code = -5, limit = 1500)
            getState().generationType == AIGenerationType.TEXT_TO_VIDEO && param.promptDescription.isEmpty() -> AigcErrorInfo(code = -2)
            getState().generationType == AIGenerationType.AI_TRANSITION && images.size < 2 -> AigcErrorInfo(code = -3)
            getState().generationType == AIGenerationType.IMAGE_TO_VIDEO && images.isEmpty() -> AigcErrorInfo(code = -3)
            else -> return true
        }
        val message = AigcDialogs.getErrorMessage(activity, error)
        // The toast is skipped while the activity is finishing, but false is still returned.
        if (!activity.isFinishing) {
            val toast = ToastBuilder(activity)
            toast.text(message)
            toast.showIcon(false)
            toast.show()
        }
        return false
    }

    /**
     * Upload applies only with the AigcFlags switch on and at least one id.
     */
    private fun canUploadImages(count: Int): Boolean {
        if (!AigcFlags.isEnabled()) return false
        return count > 0
    }

    fun startGeneration(param: AIGCGenerationParam) {
        // Single-image params carry their path only in imagePath, so an empty imagePathList falls
        // back to that path when it is not blank, giving zero, one or several ids.
        val uploadIds = param.imagePathList.ifEmpty { listOfNotNull(param.imagePath.takeIf { it.isNotBlank() }) }
        // Without upload, the param goes straight to submitGeneration with omitTasId false; with
        // upload, this method only calls uploadImages.
        if (!canUploadImages(uploadIds.size)) {
            submitGeneration(param, false)
            return
        }
        lifecycleScope.launch {
            aiPlaygroundLogicApi?.uploadImages(uploadIds)
        }
    }

    fun submitGeneration(param: AIGCGenerationParam, omitTasId: Boolean) {
        // Blocks a second submit; submitting is set before the launch, so a quick double tap
        // submits once.
        if (submitting) return
        submitting = true
        lifecycleScope.launch {
            aiPlaygroundLogicApi?.submitGeneration(param, omitTasId)
        }
    }

    /**
     * Yields Unit when the prompt API is absent, so both paths return the same type.
     */
    fun clearPrompt() = aiPlaygroundPromptApi?.clear() ?: Unit

    override fun reportGenerateClick() {
        val generationType = getState().generationType
        getService()?.reportClick(AigcToolNames.nameOf(generationType), creativeModel)
    }

    override fun reportPromptSubmit(resourceId: String) {
        getService()?.reportGenerate(
            creativeModel,
            AigcToolNames.nameOf(getState().generationType),
            resourceId,
            aiPlaygroundSettingsApi?.getAspectRatio() ?: "9:16",
            ((aiPlaygroundSettingsApi?.getDuration() ?: 5000) / 1000).toString(),
            aiPlaygroundPromptApi?.getResourceId() ?: "",
        )
    }

    fun updateGenerateButton() {
        // A null generationEnabled counts as enabled; only an explicit false keeps the button off.
        val enabled = canGenerate() && getState().generationEnabled != false
        setState { copy(generateButtonEnabled = enabled) }
    }

    override val listenerProvider: () -> AigcFragmentEvent = { getListener() }

    /**
     * Each call builds a fresh default state.
     */
    override val stateProvider: () -> AIPlaygroundState = { AIPlaygroundState() }

    override fun onCreate() {
        super.onCreate()
        observeLiveData()
    }

    override fun show() {
        super.show()
    }

    override fun onQuotaFetched(result: AigcResult) {
        val available = result.available
        val total = result.total
        isQuotaAvailable = available > 0
        // Stores the total under the key validateParam reads for its quota limit, then refreshes
        // the button.
        AIPlaygroundStore.kevaRepo.storeInt("max_ai_video_quota_${AIPlaygroundStore.authKeySuffix.value}", total)
        updateGenerateButton()
    }

    override fun reportEvent(tag: String, duration: String) {
        getService()?.reportEvent(creativeModel, AigcToolNames.nameOf(getState().generationType), duration)
    }

    override fun onAuthStateChanged(isLoggedIn: Boolean) {
        // generationEnabled follows login; on login the button takes canGenerate directly, and on
        // logout it is turned off.
        setState { copy(generationEnabled = isLoggedIn) }
        if (isLoggedIn) {
            val canGen = canGenerate()
            setState { copy(generateButtonEnabled = canGen) }
        } else {
            setState { copy(generateButtonEnabled = false) }
        }
    }

    companion object {
        @JvmStatic
        fun isPlaygroundEnabled(context: Context): Boolean = try {
            PlaygroundFeature.isEnabled()
        } catch (e: Exception) {
            false
        }
    }
}
