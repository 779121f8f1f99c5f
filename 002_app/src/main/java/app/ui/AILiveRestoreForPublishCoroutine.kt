/*
 * Sends the draft's key as the task's description through the workflow adapter, if one exists.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

internal suspend fun restoreLastForPublish(taskId: String, draft: AwemeDraft) {
    val adapter = AILiveWorkflowProvider.getWorkflowAdapter()
    if (adapter != null) {
        adapter.updateDescription(taskId, draft.draftKey())
    }
}
