/*
 * Loads the draft for a creation id, marks its auto-pick model as entered from the loading page,
 * and opens the video edit page with an intent built from the scene's arguments or the activity's
 * own intent. If the draft query or load yields nothing, the function returns early, so no page
 * opens and finishLoading is never posted.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity

suspend fun autoPickGo2Edit(creationId: String, fragment: AutoPickLoadingContentScene, activity: Activity) {
    val creativeInfo = CreativeInfo(creationId)
    val awemeDraft = ToolsServiceProvider.get().getDraftService().queries().query(DraftQueryParams(creativeInfo)) ?: return
    val videoModel = ToolsServiceProvider.get().getDraftService().draftLoader().load(
        CreativeRequest(AutoPickStartCallback(activity), awemeDraft, DraftLoadOptions())
    ).editModel?: return
    videoModel.creativeModel.autoPickModel.pickEnterMethod = "from_loading"

    // With no scene arguments, the activity's current intent is reused and written into directly;
    // otherwise a fresh intent gets the arguments as extras.
    val intent = if (fragment.mArguments == null) {
        activity.intent
    } else {
        Intent().apply {
            fragment.mArguments?.let {
                putExtras(it)
            }
        }
    }
    // Only an explicit true counts, so a missing bundle or key gives false.
    val isFromChatResult = fragment.mArguments?.getBoolean("extra_autopick_loading_from_chat_result") == true
    if (isFromChatResult) {
        // A null context stays null, because the safe call skips the copy.
        videoModel.creativeModel.aiChatEditorConversationContext =
            videoModel.creativeModel.aiChatEditorConversationContext?.copy(
                shouldShowChatTipsOnArrive = true
            )
    }
    EditIntentHelper.marshall(intent, videoModel, false)
    intent.putExtra("draft_to_edit_from", 8)
    intent.putExtra("enter_edit_page_method", "from_loading")
    AutoPickLogger.i(
        AutoPickLogModule.MAIN,
        "enter_video_edit_page",
        "[path=loading_success][source=AutoPickLoadingContentScene.go2EditPage] creation_id=" +
            videoModel.creationId + " enter_method=from_loading is_from_chat_result=" + isFromChatResult
    )
    // Reads the cut activity's page id before the edit page is opened
    VECutVideoActivity._pnsPageId
    EditPageRouter.buildPages2Page(activity, intent, false, false)
    // This is posted only after routing, so the loading scene finishes once the edit page has been
    // requested.
    MainThreadExecutor.post { fragment.finishLoading() }
}
