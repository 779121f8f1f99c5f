/*
 * Builds a list of content items for an Rx subscriber from drafts that carry an AI live photo task
 * id. The draft query and filtering run synchronously on the subscribing thread. The remaining
 * drafts are converted by the provider on an IO coroutine, which emits one list and then
 * completes. If the coroutine throws, the exception handler reports it through onError instead.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiAliveContentDataSource<T>(
    val params: AiContentQuery,
    val provider: AiAliveContentProvider
) : AiContentObservableSource {
    
    private fun fetchAiContentList(emitter: ObservableEmitter<List<AiContentItem>>) {
        // These are ids the caller already has; drafts whose task id is in this set are dropped.
        val existingTaskIds = params.list.map { it.itemId }.toHashSet()

        val draftList = ServiceLocator.get().creationService().getDraftService().queryDraftList(
            DraftQuery(
                needOfflineEffectFilter = true,
                boxType = DraftBoxType.ALL,
                draftFilter = { draft: AwemeDraft -> draft.editModel.aiLivePhotoModel.taskId != null }
            )
        )
        val filteredDrafts = draftList.filter { draft ->
            !existingTaskIds.contains(draft.editModel.aiLivePhotoModel.taskId)
        }
        // Several drafts may share a task id; only the first one for each id is kept, so each task
        // yields at most one item.
        val dedupDrafts = filteredDrafts.distinctBy { it.editModel.aiLivePhotoModel.taskId }
        Logger.d(TAG, "fetchAiContentList drafts:${dedupDrafts.map { "Draft{id=${it.id},aiLiveTask=${it.editModel.aiLivePhotoModel.taskId}}" }}")
        
        CoroutineScope(Dispatchers.IO)
            .launch(
                CoroutineExceptionHandler { _, throwable -> emitter.onError(throwable) }
            ) {
                // Drafts the provider cannot convert return null and are left out of the emitted
                // list.
                val aiContents = dedupDrafts.mapNotNull { draft ->
                    provider.toContentItem(draft)
                }
                Logger.d(TAG, "fetchAiContentList aiContents:${aiContents}")

                emitter.onNext(aiContents)
                emitter.onComplete()
            }
    }
    
    override fun subscribe(emitter: ObservableEmitter<List<AiContentItem>>) {
        fetchAiContentList(emitter)
    }

    private companion object {
        const val TAG = "AiAliveCDS"
    }
}
