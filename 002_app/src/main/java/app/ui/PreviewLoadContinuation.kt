/*
 * Loads previews for one panel position when there are paths and the mediator is not released, and
 * hands them to the panel; otherwise it resets the panel for the edit config's media type.
 */
package app.ui

class PreviewLoadContinuation(
    private val paths: List<PreviewItem>,
    private val mediator: AIGCPreviewMediator,
    private val infoIds: List<String>,
    private val position: Int,
) {
    suspend fun load() {
        MethodTracer.begin("EPAIGCPreviewMediator@1518.<init>\$3\$1\$1\$1")
        if (paths.isNotEmpty() && !mediator.isReleased) {
            val repo = mediator.previewRepository
            // Loading is flagged and the list refreshed before the suspending fetch, so the panel
            // shows that state while it waits.
            mediator.previewPanel.adapter.run {
                isLoading = true
                notifyDataSetChanged()
            }
            val previewItems = repo?.fetchPreviews(infoIds) ?: emptyList()
            if (previewItems.isNotEmpty()) {
                mediator.previewPanel.updatePreviews(position, previewItems)
                // The show report fires only when previews arrived; a null repository or an empty
                // result still updates that position with an empty list.
                AiCreateReporter.reportPreviewShow(ReportSource.PREVIEW, position)
            } else {
                mediator.previewPanel.updatePreviews(position, emptyList())
            }
        } else {
            mediator.previewPanel.resetPreviews(mediator.editConfig.mediaType == MediaType8.VIDEO)
        }
        MethodTracer.end("EPAIGCPreviewMediator@1518.<init>\$3\$1\$1\$1")
    }
}
