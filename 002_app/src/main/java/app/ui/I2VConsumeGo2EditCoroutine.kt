/*
 * Loads the draft for a creation id and opens the video edit page with it, like the auto-pick path
 * but without an enter method, chat flag or logging. After routing, it posts the draft's
 * CRASH_RESIDUE status to the main thread. A missing draft or edit model returns early and skips
 * that update.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity

suspend fun i2vConsumeGo2Edit(creationId: String, scene: I2VMagicTaskLoadingScene, activity: Activity) {
    val creativeInfo = CreativeInfo(creationId)
    val awemeDraft = ToolsServiceProvider.get().getDraftService().queries().query(DraftQueryParams(creativeInfo)) ?: return
    val videoModel = ToolsServiceProvider.get().getDraftService().draftLoader().load(CreativeRequest(DraftStartCallback(activity), awemeDraft, DraftLoadOptions())).editModel?: return
    // The activity's own intent is reused only when the scene has no arguments.
    val intent = if (scene.mArguments == null) {
        activity.intent
    } else {
        Intent().apply {
            scene.mArguments?.let {
                putExtras(it)
            }
        }
    }
    EditIntentHelper.marshall(intent, videoModel, false)
    intent.putExtra("draft_to_edit_from", 8)
    // Reads the cut activity's page id before the edit page is opened
    VECutVideoActivity._pnsPageId
    EditPageRouter.buildPages2Page(activity, intent, false, false)
    // 草稿的sceneState从TRANSIENT到CRASH_RESIDUE
    MainThreadExecutor.post { scene.updateDraftSceneStatus(awemeDraft, SceneState.CRASH_RESIDUE) }
}
