package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS156S0000000_31_I1

class AILiveEditComponent(
    override val diContainer: DiContainer,
) : BaseComponent(), AiLiveDraftApi, DiContainerOwner {

    override val apiComponent: ComponentDefault98 get() = selfApi

    val selfApi: AiLiveDraftApi = this

    var nleEditorStrategy: Int = FeatureFlags52.nleEditorStrategy
    var nleEditor: NLEEditor? = null

    private val editModel: VideoPublishEditModel
        by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    var nleEditorLazy: Lazy<NLEEditor>? =
        if (nleEditorStrategy < 0) {
            lazy { NLEEditor() }
        } else {
            null
        }

    val editPreviewApi: TiktokEditPreviewApi?
        by DiProvider.injectOptional(diContainer, TiktokEditPreviewApi::class.java, null)

    private val editAutoSaveDraftApi: EditAutoSaveDraftApi?
        by DiProvider.injectOptional(diContainer, EditAutoSaveDraftApi::class.java, null)

    val editExitApi: EditExitApiComponent?
        by DiProvider.injectOptional(diContainer, EditExitApiComponent::class.java, null)

    private val taskHandler: AILiveTaskApi
        by DiProvider.inject(diContainer, AILiveTaskApi::class.java, null)

    // 策略值为负时走懒加载，否则优先复用预览链路中的 NLEEditor
    private fun getNleEditor(): NLEEditor {
        if (nleEditorStrategy < 0) {
            return nleEditorLazy!!.value
        }
        return nleEditor ?: run {
            val extracted = editPreviewApi?.getEditContext()?.getNleModel()?.let { NleModelExtractor.extract(it) }
            extracted?.nleEditor ?: NLEEditor()
        }.also { nleEditor = it }
    }

    override fun saveDraftBeforeExit(onFinish: () -> Unit) {
        val activity = ActivityResolver.getContext(this)
        AILiveDraftHelper.saveDraft(
            activity,
            "ai_livephoto_publish_auto_save",
            29,
            editModel,
            editExitApi,
            { onFinish() },
        )
    }

    override fun onPublishRequest(publishTime: String, recommendType: Int) {
        this.publishWithConfirm(
            publishTime = publishTime,
            recommendType = recommendType,
            action = { },
        )
    }

    override fun publishWithConfirm(publishTime: String, recommendType: Int, action: () -> Unit) {
        taskHandler.cancelTask()
        taskHandler.reset()
        if (EditModelUtils.isAILivePhoto(editModel)) {
            val tryDraftDialogConfig = editExitApi
            if (tryDraftDialogConfig != null && !tryDraftDialogConfig.isExiting()) {
                editAutoSaveDraftApi?.cancelAutoSave()
                action()

                val activityContext = ContextUtils.getActivity(ActivityResolver.getContext(this))
                AILiveDraftHelper.finishWithResult(recommendType, activityContext)
                return
            }

            val activity = ActivityResolver.getContext(this)
            val exitApi = editExitApi
            val saveDraftAndFinish: () -> Unit = { action() }
            val startDraftTime = System.currentTimeMillis()
            val creativeDialogWrapper = AILiveDraftHelper.createLoadingDialog(activity)
            creativeDialogWrapper.show()

            exitApi?.exitAndSaveDraft(
                publishTime,
                recommendType,
                AFwS156S0000000_31_I1.`get$arr$`(1498),
                SaveDraftCompletion(
                    creativeDialogWrapper,
                    recommendType,
                    activity,
                    saveDraftAndFinish,
                    startDraftTime,
                ),
                {
                    creativeDialogWrapper.dismiss()
                    saveDraftAndFinish()
                },
            )
        } else {
            val activity = ActivityResolver.getContext(this)
            val onFinish: () -> Unit = { action() }
            AILiveDraftHelper.saveDraft(
                activity,
                publishTime,
                recommendType,
                editModel,
                editExitApi,
                onFinish,
            )
        }
    }
}
