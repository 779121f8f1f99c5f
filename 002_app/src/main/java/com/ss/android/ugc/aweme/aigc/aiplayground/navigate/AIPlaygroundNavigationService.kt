/*
 * Opens the AI playground editor for a generated creation. openEditor takes the first generated
 * media item and marks the creation for pending sync when an async task flow exists. It hands the
 * media and the scene's tasks to the draft service, then reloads the draft and sets its camera
 * model flags before opening it. The call suspends until the draft-open callback resumes it.
 * createScene and sceneClass supply the scene.
 */
package com.ss.android.ugc.aweme.aigc.aiplayground.navigate

import android.app.Activity
import app.ui.AIPlaygroundDraftServiceHolder
import app.ui.AigcDraftSync
import app.ui.AsyncTaskManagerHolder
import app.ui.DraftOpenContinuationCallback
import app.ui.DraftQuery
import app.ui.EditorProExperiment
import app.ui.EditorProPrefs
import app.ui.ParentScene
import app.ui.ServiceLocator
import com.ss.android.ugc.aweme.aigc.aiplayground.IAIPlaygroundNavigationService
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import kotlin.coroutines.suspendCoroutine

class AIPlaygroundNavigationService : IAIPlaygroundNavigationService {

    override fun createScene(): AIPlaygroundBaseScene = AIPlaygroundBaseScene()

    override fun sceneClass(): Class<out ParentScene> = AIPlaygroundBaseScene::class.java

    override suspend fun openEditor(
        activity: Activity,
        model: CreativeModel,
        prompt: String,
        loadingPageToEdit: Boolean
    ) {
        val viewModel = ServiceLocator.get().activityViewModel()
        val creationId = model.creativeInfo.creationId
        // An empty media list ends the call before any sync, submit or open happens; only index 0
        // is ever used.
        val finalMedia = model.editorProAIGCInfoModel.editorProAIGCMediaItemModelList
            .getOrNull(0) ?: return

        val asyncManager = AsyncTaskManagerHolder.get()
        // The pending-sync flag is set only when both the async manager and its task flow are
        // non-null.
        if (asyncManager?.getTaskFlow() != null) {
            AigcDraftSync.setPendingSync(creationId, true)
        }
        val segmentsTasks = AsyncTaskManagerHolder.get()?.listTasksByScene(creationId)
        val draftService = AIPlaygroundDraftServiceHolder.get()
        draftService?.addMediaItems(finalMedia, segmentsTasks)
        // 미디어 제출 실패는 무시하고 초안 열기를 계속한다
        kotlin.runCatching { draftService?.submitMedia(creationId, finalMedia.mediaFilePath, prompt, model, null) }

        // The draft is looked up by creation id alone, and a null result returns before any flag
        // is set or the draft opens.
        val result = viewModel.draftRepository().queryDraft(
            DraftQuery(creativeInfo = CreativeInfo(creationId))
        ) ?: return

        val createModel = result.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel
        createModel.loadingPageToEditPage = loadingPageToEdit
        // Auto-select is the inverse of the experiment flag, and isEditorPro below follows the
        // same rule, so both are true only when the experiment is off.
        createModel.autoSelectAiCreateVideoClip = !EditorProExperiment.isEnabled()
        // For example, with the experiment off and the flag not yet shown, the guide is shown; if
        // either condition fails, it is not.
        createModel.showEditVideoClipGuide = createModel.autoSelectAiCreateVideoClip
            && !EditorProPrefs.isFlagShown("AI_PLAYGROUND_GUIDE_SHOW")
        createModel.needAddRecommendMusic = true
        createModel.isEditorPro = !EditorProExperiment.isEnabled()

        // 초안 열기 콜백이 재개할 때까지 대기
        suspendCoroutine<Unit> { cont ->
            viewModel.openDraft(
                activity,
                result,
                0,
                DraftOpenContinuationCallback(creationId, cont)
            )
        }
    }
}
