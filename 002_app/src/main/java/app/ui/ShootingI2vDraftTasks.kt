/*
 * Resolves the clicked draft into one shared reference, builds a prompt from it into a second
 * reference, then lists that draft's async tasks.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlin.jvm.internal.Ref.ObjectRef

class ShootingI2vDraftTasks(
    private val param: ObjectRef<AwemeDraft>,
    private val factory: DraftViewInfo,
    private val item: DraftItem2,
    private val param2: ObjectRef<String>
) {

    suspend fun clickShootingI2vDraftTasks(): List<AigcTaskInfo>? {
        param.element = factory.findDraft(item.draftId)
        param2.element = ShootingPromptFactory.buildPrompt(param.element, item)
        // Both references are already set when this returns null for a missing manager.
        val taskManager = AsyncTaskManagerHolder.get() ?: return null
        return taskManager.listTasksByScene(item.draftId)
    }
}
