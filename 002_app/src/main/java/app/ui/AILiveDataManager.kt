/*
 * Runs AI live photo tasks for the edit screen: it pulls its collaborators from a dependency
 * container, picks an NLE editor, and hands almost every dispatcher call to a
 * BaseAILivePhotoManager that works on that same editor. bindPublishTrack is the only call with
 * logic of its own: eligible drafts in auto-cut or music-sync mode are cancelled here, and all
 * other cases go to the task manager. The editor and the task manager are both lazy, so the first
 * touch of taskManager builds the editor from whatever preview API is present at that moment.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Open so that a subclass can override dispatcher calls; because calls such as bindPublishTrack go
 * through this, the overrides also run inside the base class's own flow.
 */
open class AILiveDataManager(
    diContainer: DiContainer
) : BaseComponent(), AiLiveTaskDispatcher, DiContainerOwner {

    override val diContainer: DiContainer = diContainer
    /**
     * The component's dispatcher is this object itself, so callers that go through apiComponent
     * reach the same overrides.
     */
    override val apiComponent: AiLiveTaskDispatcher = this
    override val tag: String = "AILiveDataManager"

    /**
     * May be null, and then the editor below falls back to a new NLEEditor.
     */
    val editPreviewApi: TiktokEditPreviewApi? by DiDelegates.optional(diContainer, TiktokEditPreviewApi::class.java, null)
    /**
     * Unlike the two optional lookups, this one is declared non-null.
     */
    val editModel: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Used only to refresh the panel in the auto-cut or music-sync cancel path; if it is null the
     * refresh is skipped.
     */
    private val editAutoCutApi: EditAutoCutApi? by DiDelegates.optional(diContainer, EditAutoCutApi::class.java, null)

    // Reuses the preview's editor when it is available, otherwise works on a fresh one.
    val editor: NLEEditor by lazy {
        // Every link in this chain is null-safe, so any missing piece (no preview API, no context,
        // no model, no extracted editor) gives a fresh editor. The result is fixed on first access
        // and is not swapped later.
        editPreviewApi?.getNleEditorContext()?.getNleModel()
            ?.let { NleModelExtractor.extract(it) }?.nleEditor ?: NLEEditor()
    }

    /**
     * Built on the same editor, so its slot changes show up in this class and in subclasses that
     * read editor.
     */
    val taskManager: BaseAILivePhotoManager by lazy { BaseAILivePhotoManager(editor) }

    override var startTime: Long = -1L

    override val source: String
        get() = Source.EDIT_AI_LIVE_PHOTO.source

    override val taskType: String = "PostProcess"

    override fun notifySourceUpdate(str: String, z: Boolean) {
        taskManager.notifySourceUpdate(str, z)
    }

    override fun onCreativeStateChanged(creativeModel: CreativeModel, createState: CreateState) {
        taskManager.onCreativeStateChanged(creativeModel, createState)
    }

    override fun canApplyCreative(creativeModel: CreativeModel, createState: CreateState): Boolean {
        return taskManager.canApplyCreative(creativeModel, createState)
    }

    override fun onCreativeRetry(creativeModel: CreativeModel, createState: CreateState) {
        taskManager.onCreativeRetry(creativeModel, createState)
    }

    override fun applyTrackSlot(slot: NLETrackSlot, creativeModel: CreativeModel) {
        taskManager.applyTrackSlot(slot, creativeModel)
    }

    override fun bindPublishTrack(videoPublishEditModel: VideoPublishEditModel, nLETrackSlot: NLETrackSlot) {
        // All four tests must hold. For example, a draft that passes the mix check and is eligible
        // but is in neither auto-cut nor music-sync mode skips this branch and goes to the task
        // manager.
        if (!AiLiveMixCheck.shouldSkip(videoPublishEditModel)
            && videoPublishEditModel.creativeModel.draftInfoModel.isDraft && videoPublishEditModel.aiLivePhotoModel.isEligible()
            && (videoPublishEditModel.isCurrentAutoCutMode || videoPublishEditModel.editMusicSyncMode)
        ) {
            // Drafts in auto-cut or music-sync mode are cancelled here instead of in the task manager
            editAutoCutApi?.refreshPanel()
            // This is a virtual call, so a subclass's applyTrackSlot runs here. The slot is
            // applied first so that the edit model update on the next line sees the changed
            // editor.
            applyTrackSlot(nLETrackSlot, videoPublishEditModel.creativeModel)
            AiLiveNleUtils.updateEditModelIfRemove(editor, videoPublishEditModel)
            // The music controller service may be absent; in that case the safe call skips the
            // notification.
            diContainer.require(EventBus::class.java, null).getService(MusicImportController::class.java)?.onAiLiveCancel()
            AiLiveLogger.logInfo(tag, "updateCancel")
            // Returning here keeps the task manager's own bindPublishTrack from also running on
            // this slot.
            return
        }
        taskManager.bindPublishTrack(videoPublishEditModel, nLETrackSlot)
    }

    override fun applyPublishTag(videoPublishEditModel: VideoPublishEditModel, str: String) {
        taskManager.applyPublishTag(videoPublishEditModel, str)
    }

    override fun updateFinish(
        videoPublishEditModel: VideoPublishEditModel,
        createState: CreateState,
        aiLivePhotoTaskCallback: AILivePhotoTaskCallback?
    ) {
        taskManager.updateFinish(videoPublishEditModel, createState, aiLivePhotoTaskCallback)
    }

    override fun onTaskFinished(z: Boolean, str: String?, str2: String, z2: Boolean) {
        taskManager.onTaskFinished(z, str, str2, z2)
    }

    override fun applyPromptModel(
        videoPublishEditModel: VideoPublishEditModel,
        promptModel: PromptModel,
        str: String,
        z: Long
    ) {
        taskManager.applyPromptModel(videoPublishEditModel, promptModel, str, z)
    }
}
