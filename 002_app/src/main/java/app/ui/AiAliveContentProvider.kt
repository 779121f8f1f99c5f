/*
 * Supplies source type 2 by wrapping the live photo data source in an Observable and turning
 * drafts into content items using each task's workflow state.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

class AiAliveContentProvider : AiContentSource {

    override fun sourceType(): Int {
        return 2
    }

    override fun fetchContents(params: AiContentQuery): Observable<List<AiContentItem>> {
        return Observable.create(AiAliveContentDataSource<List<AiContentItem>>(params, this))
            .withLog(TAG, "fetchAiContentList")
    }

    /**
     * Returns null when the draft has no task id, no adapter is available, or the task has no
     * state.
     */
    suspend fun toContentItem(draft: AwemeDraft): AiContentItem? {
        val taskId = draft.editModel.aiLivePhotoModel.taskId ?: return null
        val adapter = AILiveWorkflowProvider.getWorkflowAdapter() ?: return null
        val state = adapter.queryCreateState(taskId) ?: return null
        // The first result URL becomes the cover only if isValidUrl accepts it; otherwise the
        // cover is null.
        val coverUrl = state.taskInfo.resultUrls.firstOrNull().takeIf { isValidUrl(it) }

        return AiContentItem(
            taskId,
            taskId,
            1,
            2,
            0,
            0,
            coverUrl,
            null,
            false,
            "",
            "",
            "",
            state.taskInfo.createTime
        )
    }

    private companion object {
        const val TAG = "AiAliveCDS"
    }

}
