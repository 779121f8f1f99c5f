/*
 * Handles the outcome of a relation API contact search for ShareMoreContactsRepository. Case 0
 * merges the returned contacts into the local list, and case 1 falls back to the local contacts
 * alone. Both drop responses whose request sequence or keyword no longer match the repository's
 * current search. Both then post a result with the repository's stored count and timings.
 */
package Y

import X.Assertions
import X.Consumer2
import X.ListUtils3
import X.ShareMoreContactsRepository
import X.TraceLogger

class RelationSearchConsumer(
    private val repository: ShareMoreContactsRepository,
    private val keyword: String,
    private val requestSeq: Int,
    private val caseIndex: Int
) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> onRelationSearchResult(value)
            1 -> onRelationSearchError(value)
        }
    }

    /**
     * Keeps every local contact in its original order and appends API contacts whose key has not
     * been seen yet. For example, local keys [a, b] and API keys [b, c, c] give [a, b, c]. API
     * contacts with an empty key are always appended.
     */
    private fun onRelationSearchResult(value: Any?) {
        TraceLogger.beginSection("ShareMoreContactsRepository@8b41.searchRelationApi\$disposable\$3")
        val value = value as List<*>

        val repository = repository
        val keyword = keyword
        val requestSeq = requestSeq
        // Only apply results that belong to the latest search.
        if (requestSeq == repository.searchSeq && keyword == repository.searchKeyword.value) {
            val contacts = repository.contacts
            val keyOf: (Any?) -> String = { contact -> repository.contactKey(contact) }

            val merged = ArrayList<Any?>(contacts)
            val keys = ArrayList<String>()
            for (contact in contacts) {
                val key = keyOf(contact)
                if (key.isNotEmpty() && key != null) {
                    keys.add(key)
                }
            }
            val seenKeys = ListUtils3.toMutableSet(keys)
            for (contact2 in value) {
                val key = keyOf(contact2)
                // add returns false for a key already present, and adding here also removes
                // duplicates inside the API result itself.
                if (key.length == 0 || seenKeys.add(key)) {
                    merged.add(contact2)
                }
            }
            // The merged list is handed to runOnMain before the same list is posted with the flag
            // true.
            repository.runOnMain(merged)
            repository.postSearchResult(
                merged,
                repository.lastResultCount,
                true,
                repository.lastSearchCostMs,
                repository.lastSearchWaitMs
            )
            Assertions.info(
                "ShareMoreContactsRepository",
                "relation api search success: " + value.size + ", client: " + repository.contacts
                    .size + ", merged: " + merged.size
            )
        }
        TraceLogger.endSection("ShareMoreContactsRepository@8b41.searchRelationApi\$disposable\$3")
    }

    /**
     * On failure the user still sees the client-side matches, because the local contacts are
     * posted unchanged. The error is logged only for the current search.
     */
    private fun onRelationSearchError(value: Any?) {
        TraceLogger.beginSection("ShareMoreContactsRepository@8b41.searchRelationApi\$disposable\$4")
        val value = value as Throwable

        val repository = repository
        val keyword = keyword
        val requestSeq = requestSeq
        if (requestSeq == repository.searchSeq && keyword == repository.searchKeyword.value) {
            repository.runOnMain(repository.contacts)
            repository.postSearchResult(
                repository.contacts,
                repository.lastResultCount,
                true,
                repository.lastSearchCostMs,
                repository.lastSearchWaitMs
            )
            Assertions.error("ShareMoreContactsRepository", "relation api search error", value)
        }
        TraceLogger.endSection("ShareMoreContactsRepository@8b41.searchRelationApi\$disposable\$4")
    }
}
