/*
 * Turns a list of drafts into content items, then asks the workflow for more items and emits both
 * in one batch. Drafts that convert to null are dropped, and the surviving ids are merged with
 * existingIds before the union goes to runWorkflow. The emitter gets a single onNext, with
 * converted items first and workflow items after, then onComplete.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlinx.coroutines.CoroutineScope

internal class AiOfflineEffectFetchContinuation(
    private val callerId: List<AwemeDraft>,
    private val existingIds: HashSet<String>,
    private val workflow: AiOfflineWorkflow,
    private val emitter: Emitter<List<AiContentItem>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AiOfflineEffectContentDataSource@24a7.fetchAiContentList\$1\$2")
        val oldContents = ArrayList<AiContentItem>()
        for (draft in this.callerId) {
            val item = this.workflow.convert(draft)
            if (item != null) {
                oldContents.add(item)
            }
        }
        LogHelper.d(
            AlbumLogger.TAG, "AiEffectCDS",
            "fetchAiContentList old aiContents:$oldContents"
        )
        val ids = oldContents.map {
            it.id
        }.toHashSet<String>()
        // For example, existingIds {a, b} and converted ids {b, c} give {a, b, c} to the workflow.
        val union = CollectionDiffUtils.union<String?>(
            this.existingIds,
            ids
        )
        val workflowContents = this.workflow.runWorkflow(union)
        LogHelper.d(
            AlbumLogger.TAG, "AiEffectCDS",
            "fetchAiContentList workflow aiContents:" + workflowContents
        )
        this.emitter.onNext(oldContents + workflowContents)
        this.emitter.onComplete()
        TraceLogger.end("AiOfflineEffectContentDataSource@24a7.fetchAiContentList\$1\$2")
    }
}
