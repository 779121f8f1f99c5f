/*
 * Builds content items for an Rx subscriber from drafts that have a non-null draft key, keyed by
 * that key instead of a task id. Querying, excluding keys already in the caller's list, and
 * deduplication all happen synchronously on subscribe. The logger then converts each draft on an
 * IO coroutine, emitting a single list and completing, or calling onError if the coroutine throws.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiOfflineEffectContentDataSource<T>(
    val params: AiContentQuery,
    val logger: AiEffectLogger
) : AiContentObservableSource {

    private fun fetchAiContentList(emitter: ObservableEmitter<List<AiContentItem>>) {
        // The caller's item ids are compared against draft keys, so any draft whose key is already
        // listed is skipped.
        val existingTaskIds = params.list.map { it.itemId }.toHashSet()
        
        val draftList = ServiceLocator.get().creationService().getDraftService().queryDraftList(
            DraftQuery(
                needOfflineEffectFilter = true,
                boxType = DraftBoxType.ALL,
                draftFilter = { draft: AwemeDraft -> draft.draftKey() != null }
            )
        )
        val filteredDrafts = draftList.filter { draft ->
            !existingTaskIds.contains(draft.draftKey())
        }
        // If several drafts share a key, only the first one is kept.
        val dedupDrafts = filteredDrafts.distinctBy { it.draftKey() }
        Logger.d(TAG, "fetchAiContentList drafts:${dedupDrafts.map { "Draft{id=${it.id},offlineEffect=${it.draftKey()}}" }}")
        
        CoroutineScope(Dispatchers.IO)
            .launch(
                CoroutineExceptionHandler { _, throwable -> emitter.onError(throwable) }
            ) {
                // The caller's id set is also passed to the conversion; drafts that return null
                // are omitted.
                val aiContents = dedupDrafts.mapNotNull { draft ->
                    logger.toContentItem(draft, existingTaskIds)
                }
                emitter.onNext(aiContents)
                emitter.onComplete()
            }
    }

    override fun subscribe(emitter: ObservableEmitter<List<AiContentItem>>) {
        fetchAiContentList(emitter)
    }

    companion object {
        private const val TAG = "AiEffectCDS"
    }
}
