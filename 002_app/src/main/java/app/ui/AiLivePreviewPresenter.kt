package app.ui

import adapters.RunnableAdapter
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AFwS238S0000000_23_I1
import kotlin.jvm.internal.AFwS276S0000000_23_I1

/**
 * 视频编辑页 - 预览启动时的准备逻辑。
 */
class AiLivePreviewPresenter(override val diContainer: DiContainer) :
    PreloadTask11(), PreloadCallback, DiContainerOwner {

    val model: VideoPublishEditModel by DiProvider.get(diContainer, VideoPublishEditModel::class.java, null)

    private val editPreviewApi: EditPreviewApi2 by DiProvider.get(diContainer, EditPreviewApi2::class.java, null)
    val livePlayStateLiveData = editPreviewApi.livePlayStateLiveData

    private val scheduleTaskDelegateLogicApi: DraftSyncDelegate? by DiProvider.getNullable(
        diContainer,
        DraftSyncDelegate::class.java,
        null
    )

    init {
        setPreloadKeys(AFwS191S0000000_23_I1.`get$arr$`(223))
    }

    override fun shouldAutoPlay(): Boolean = false

    override fun shouldLoop(): Boolean = false

    override fun getPreloadPriority(): PreloadPriority = PreloadPriority.P0

    override fun onPreviewStart() {
        AiLivePhotoStateHolder.cutField = null
        AiLivePhotoStateHolder.currentButtonPage = true
        MusicServiceHolder.getMusicService().pauseMusic()
        ImageEditCache.prepare(
            EditModelUtils.getSceneId(model),
            EditModelUtils.getSceneType(model),
            model.getCreationId()
        )
        MainThreadExecutor6.post(RunnableAdapter(this, 90))
        if (AddYoursSession.sessionId.isEmpty() &&
            AutoCutBranchHelper.isAutoCutBranch(model, false) && !model.creativeModel.mixEditingModel.hasModifiedMediaListInEP
        ) {
            val draft = DraftRepository2.findDraft(model, "list", false)
            if (draft != null && !draft.isHidden && DraftFeatureFlags.enabled.value as Boolean) {
                val draftId = draft.draftId
                val draftPath = draft.draftPath
                if (StringUtils4.isNotEmpty(draftId) && draftId != "empty" && StringUtils4.isNotEmpty(draftPath)) {
                    AddYoursSession.sessionId = draftId
                    scheduleTaskDelegateLogicApi?.onDraftReady(draftId, draftPath)
                }
            }
        }
        if (RecommendEffectGate.isEnabled()) {
            val options = NodeOptions(0)
            val editNode = ImageEditRouter.findEditNode(model, 0, options)
            if (editNode != null) {
                val payload = ImageEditRouter.editPayload(editNode)
                val editorLifecycle = ServiceLocator5.get().getEditorLifecycle()
                if (EffectPolicy.isRecommendEnabled()) {
                    val effectType = MixEffectType.RECOMMEND_EFFECT
                    val sizeParams = SizeParams(Pair(256, 256))
                    val primaryParams = PrimaryParams(AFwS276S0000000_23_I1.`get$arr$`(2))
                    val secondaryParams = SecondaryParams(AFwS238S0000000_23_I1.`get$arr$`(5))
                    val sceneInfo = SceneInfoFactory.buildSceneInfo(model, false)
                    editorLifecycle.applyEffect(effectType, payload, sizeParams, primaryParams, secondaryParams, sceneInfo)
                }
            }
        }
        val needRouteImageEdit = ImageEditRouter.isImageEditOnly(model) ||
                AddYoursTipHelper.shouldShowCancelTip(model) ||
                AiLiveEditPolicy.isAiLiveEditEnabled(model)
        val args: Boolean = ImageEditCache.getCurrent() == null && needRouteImageEdit
        if (args) {
            ImageEditRouter.routeImageEdit(model)
        }
    }
}
