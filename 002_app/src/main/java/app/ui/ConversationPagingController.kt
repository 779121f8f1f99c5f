/*
 * Keeps a StateFlow of the conversation list and fills it through repository page requests and two
 * sync listeners. initialize registers both listeners, marks loading and requests the first page
 * from a cursor of Long.MAX_VALUE. loadMore continues from the stored cursor, and refresh starts
 * over from an empty list. Every change, including those from the listeners, goes through
 * updateState, which applies the change atomically. dispose unregisters the same listener
 * instances that initialize registered.
 */
package app.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Drives incremental paging of the conversation list.
 */
class ConversationPagingController(
    private val repository: ConversationRepository,
    private val options: ConversationListOptions,
) : ConversationListPager {
    private val mutableState = MutableStateFlow(
        ConversationList(),
    )
    override val state: StateFlow<ConversationList> = mutableState.asStateFlow()
    private val participantListener = ParticipantSyncListener(this)
    private val conversationListener = ConversationSyncListener(this)

    override fun initialize() {
        repository.registerObserver(participantListener)
        repository.addMessageListener(conversationListener)
        updateState { it.copy(isLoading = true) }
        repository.hasMessage(
            Long.MAX_VALUE, options.count, LegacyConversationQuery("legacy")
        )
    }

    override fun loadMore() {
        val current = mutableState.value
        // Once a page result has set hasMore to false, further calls return without querying.
        if (!current.hasMore) return
        val withLoading = updateState { it.copy(isLoading = true) }
        repository.hasMessage(
            withLoading.cursor, options.count, LegacyConversationQuery("legacy")
        )
    }

    override fun refresh() {
        // All loaded conversations and the cursor are dropped, but the version still rises,
        // because updateState adds one to the previous version: version 7 becomes 8.
        updateState { ConversationList(isLoading = true) }
        repository.hasMessage(
            Long.MAX_VALUE, options.count, LegacyConversationQuery("legacy")
        )
    }

    /**
     * Returns the state that was actually stored; a transform that returns null leaves the state
     * and its version unchanged.
     */
    fun updateState(
        transform: (ConversationList) -> ConversationList?,
    ): ConversationList {
        while (true) {
            val current = mutableState.value
            // Drops dissolved conversations unless enabled, sorts the rest and bumps the version.
            val updated = transform(current)?.let { list ->
                val filtered = list.conversations
                    .filter { item -> options.includeDissolved || !item.isDissolved() }
                list.copy(
                    conversations = sortedConversations(options.sortComparator, filtered),
                    version = current.version + 1,
                )
            }
            val next = updated ?: current
            // If another thread stored a value first, the set fails and the loop runs transform
            // again on the newer value, so a transform may run more than once and must not have
            // side effects.
            if (mutableState.compareAndSet(current, next)) {
                return next
            }
        }
    }

    override fun dispose() {
        repository.unregisterObserver(participantListener)
        repository.removeMessageListener(conversationListener)
    }

}
