/*
 * Provides the PromptApi for AI writing. fetchPrompts uploads the image and turns any upload
 * failure into an ErrorResponse with statusCode -1. The upload result is mapped to a prompt
 * request through PromptFetchMapper, a timeout taken from settings is applied, and every emitted
 * response is reported. The state property picks a lazy or an on-demand cached ComponentState,
 * depending on the stateMode read from FeatureFlags at construction.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * desc: ai生图创作提示词Api
 */
class AILiveWritingComponent(
    override val diContainer: DiContainer
) : BaseComponent(), PromptApi, DiContainerOwner {
    var internalState: ComponentState? = null
    var stateMode: Int = FeatureFlags.stateMode
    private val aiUploadImageApi: AILiveUploadImageApi by autowired(diContainer, AILiveUploadImageApi::class.java, null)
    private val editModel: VideoPublishEditModel by autowired(diContainer, VideoPublishEditModel::class.java, null)
    val context: Context by autowired(diContainer, Context::class.java, null)
    /**
     * Non-null only when stateMode was negative at construction; the negative branch of state
     * dereferences it with !!.
     */
    var lazyState: Lazy<ComponentState>? = if (stateMode < 0) lazy { ComponentState() } else null
    private val aiLiveQuotaV2Api: AILiveQuotaV2Api by autowired(diContainer, AILiveQuotaV2Api::class.java, null)

    // Negative mode: lazily created state; otherwise created on first access and cached
    val state: ComponentState
        get() {
            if (stateMode < 0) {
                return lazyState!!.value
            }
            // With a non-negative mode, the first access creates the state and stores it in
            // internalState, and later accesses return that same instance.
            var current = internalState
            if (current == null) {
                current = ComponentState()
                internalState = current
            }
            return current
        }

    override fun getApiComponent(): ApiComponent {
        // The value returned by asWritingApi is discarded; the component itself is returned.
        asWritingApi()
        return this
    }

    override fun fetchPrompts(
        imagePath: String,
        userPrompt: String,
        promptModel: PromptModel
    ): RequestStream<PromptResponse> {
        val startTime = System.currentTimeMillis()
        Logger.d(LogTag.TAG, "AILiveWritingComponent", "generate: userPrompt=$userPrompt,imagePath=$imagePath")
        //用户未输入提示词时，使用默认值
        val prompt= if(userPrompt.trim().isEmpty()){
            context.getString(R.string.hhz)
        }else{
            userPrompt
        }

        // Starts at startTime and is handed to PromptFetchMapper; reportWritingResult reads
        // element when each response arrives, so whatever value it holds at that moment is
        // reported.
        val apiRequestTime = Ref.LongRef()
        apiRequestTime.element = startTime
        return aiUploadImageApi.uploadImage(imagePath).mapError { exception ->
            ErrorResponse(
                statusCode = -1,
                message = exception.message ?: "",
                originException = exception
            )
        }.mapResponse(PromptFetchMapper(apiRequestTime, this, prompt))
            .timeout(
                SettingsManager.getInstance()
                    .getLongValue(31744, 10_000L, "studio_ai_live_new_prompt_page_ai_writer_timeout", true),
                TimeUnit.MILLISECONDS,
            ).doOnError { error ->
                Logger.w(LogTag.TAG, "AILiveWritingComponent, generate error: $error")
            }.doOnNext {
                reportWritingResult(it, startTime, apiRequestTime.element, promptModel)
            }
    }

    /**
     * 上报AI创作结果
     */
    fun reportWritingResult(
        result: PromptResponse,
        startTime: Long,
        requestTime: Long,
        promptModel: PromptModel,
    ) {
        // Both durations in the report are measured from startTime, for example response time
        // minus start; if the request time was never changed, the request duration is 0.
        val apiResponseTime = System.currentTimeMillis()
        editModel.aiLivePhotoModel.mobParam.aiWriteLastFailReason =
            result.statusCode.takeUnless { it == 0 }
        val params = AiLiveEditUtils.writingParams(
            editModel,
            aiLiveQuotaV2Api.remainingQuota(),
            true,
            true,
            true,
            PromptWritingParams(
                editModel,
                apiResponseTime - startTime,
                requestTime - startTime,
                promptModel,
            ),
        )
        EventReporter.report("ai_writing_result_show", params.paramMap)
    }

    fun asWritingApi(): PromptApi = this
}
