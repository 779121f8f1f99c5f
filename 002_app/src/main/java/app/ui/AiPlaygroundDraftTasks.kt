/*
 * Resolves the clicked draft into the caller's shared reference, then lists the async tasks
 * recorded for that draft.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlin.jvm.internal.Ref.ObjectRef

class AiPlaygroundDraftTasks(
    private val param: ObjectRef<AwemeDraft>,
    private val factory: DraftViewInfo,
    private val item: DraftItem2
) {

    suspend fun clickAIPlaygroundDraftTasks(): List<AigcTaskInfo>? {
        param.element = factory.findDraft(item.draftId)
        // Returns null when no task manager is available, but the draft reference is already set
        // by then.
        val taskManager = AsyncTaskManagerHolder.get() ?: return null
        return taskManager.listTasksByScene(item.draftId)
    }
}
