/*
 * Reports AI live photo processing failures to the user and logs each one as an event.
 * onProcessFailed has two outcomes. It may show a five-second centered toast, with text taken from
 * the failure message, the remote scene config or app resources. When retry is allowed, it instead
 * dismisses the toolbar panel. Either way it then logs the type from mapFailType. showTipToast
 * shows a fixed three-second centered toast.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.util.AILiveStarlingConfigList
import kotlin.jvm.functions.Function0

open class AiLiveResultTipComponent(private val container: DiContainer) : BaseUiComponent(), AiLiveRetryApi, DiContainerOwner {

    private val selfApi: AiLiveRetryApi = this
    /**
     * Both overrides of AiLiveRetryApi do nothing.
     */
    override val confirmAction: Function0<Unit> = {}
    override val cancelAction: Function0<Unit> = {}
    val tag = "AILiveResultTipComponent"

    val editModel: VideoPublishEditModel by DiProvider.lazyFind(getDiContainer(), VideoPublishEditModel::class.java, null)
    val editAiLiveToolbarApi: EditAIAliveToolbarApi? by DiProvider.lazyFindNullable(getDiContainer(), EditAIAliveToolbarApi::class.java, null)

    fun getSelf(): AiLiveRetryApi = selfApi

    override fun getApiComponent(): ApiComponent = selfApi

    override fun getDiContainer(): DiContainer = container

    private fun dismissPanel() {
        editAiLiveToolbarApi?.dismissPanel(true)
    }

    override fun showTipToast() {
        val context = ActivityResolver.getContext(this)
        val builder = CreativeToastBuilder()
        builder.messageRes(2131820697)
        builder.isCenterToast(true)
        builder.duration(3000L)
        CreativeToastHelper.show(context, 8004, builder)
    }

    override fun onProcessFailed(errorCode: Int?, step: String?, failReasonMsg: String?) {
        AiLiveLoggerUtils.logDebug(tag, "processFail, errorCode=$errorCode, step=$step, failReasonMsg=$failReasonMsg")
        // Retry is offered only when enabled and the failure is not network related
        if (SettingsManager.getInstance().getLongValue(31744, 0, "studio_ai_alive_allow_retry", true) <= 0 ||
            errorCode != null && (!NetworkUtils.isNetworkAvailable() || errorCode == -47364)
        ) {
            val context = ActivityResolver.getContext(this)
            val builder = CreativeToastBuilder()
            // A non-empty failReasonMsg is used as is. Otherwise the scene config is read, with
            // empty maps if the setting yields null, so every lookup returns null and the default
            // chain below applies.
            val message: String? = run resolve@{
                if (TextChecks.isNotEmpty(failReasonMsg)) {
                    return@resolve failReasonMsg
                }
                val config = SettingsManager.getInstance().getObjectValue(
                    AILiveStarlingConfigList.AILiveStarlingConfig::class.java,
                    AILiveStarlingConfigList.DEFAULT,
                    "ai_alive_starling_config",
                    true
                ) as AILiveStarlingConfigList.AILiveStarlingConfig?
                    ?: AILiveStarlingConfigList.AILiveStarlingConfig(MapDefaults.empty(), MapDefaults.empty())
                val scene = config.scene
                var text: String? = if (errorCode != null && (!NetworkUtils.isNetworkAvailable() || errorCode == -47364)) {
                    scene["network"]
                } else if (step == "quota" && errorCode == 5) {
                    // A missing quota template returns the formatted resource string at once,
                    // skipping the empty-text fallback. With the template "Limit %s" and a limit
                    // of 3, the text is "Limit 3".
                    val quotaTemplate = scene["quota"]
                        ?: return@resolve StringResFormatter.format(2131820687, AILiveQuota.getLimit())
                    String.format(quotaTemplate, AILiveQuota.getLimit())
                } else if (step == "DOWNLOAD" && errorCode == 403) {
                    scene["output_expire"]
                } else if (step == "SERVER" && ErrorCodeMatcher.matches(errorCode, AILiveErrorCodes.SERVER_CODES)) {
                    // For listed server codes, a null lookup falls back to a resource string
                    // rather than the scene default.
                    config.findMessage(AILiveStepMapper.toStepKey(step), errorCode.toString())
                        ?: AppResources.getString(2131820714)
                } else {
                    // A null errorCode is looked up as the text "null".
                    config.findMessage(AILiveStepMapper.toStepKey(step), errorCode.toString())
                }
                // Example: step "DOWNLOAD" with code 403 and no "output_expire" entry gives null
                // here. scene["default"] is then used, and if that is empty too, the resource
                // string.
                if (!TextChecks.isNotEmpty(text)) {
                    text = scene["default"]
                    if (text.isNullOrEmpty()) {
                        text = AppResources.getString(2131820677)
                    }
                }
                text
            }
            builder.message(message)
            builder.isCenterToast(true)
            builder.duration(5000L)
            CreativeToastHelper.show(context, 8002, builder)
        } else {
            // Retry is allowed, so no toast is shown and the toolbar panel is closed instead.
            dismissPanel()
        }
        AILiveEventLogger.plusPlugin(editModel, mapFailType(errorCode, step, failReasonMsg))
    }

    /**
     * A missing dialog config, or any action other than the two shown, gives "fail".
     */
    fun mapFailType(errorCode: Int?, step: String?, failReasonMsg: String?): String {
        val tipType = AILiveDialogHelper.findDialogConfig(errorCode, step, failReasonMsg)
        return when (tipType?.action) {
            AiLiveFailReason.FAIL_CHANGE_IMAGE.value -> "image"
            AiLiveFailReason.FAIL_CHANGE_PROMPT.value -> "prompt"
            else -> "fail"
        }
    }
}
