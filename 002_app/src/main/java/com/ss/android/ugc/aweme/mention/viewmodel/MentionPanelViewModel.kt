/*
 * Holds the state behind a mention panel for one conversation. A MentionDataSource is built from
 * the keyword, the conversation id and viewModelScope, and it supplies the candidate list.
 * filterContacts narrows that list by a typed query and publishes the result in filteredContacts.
 * refresh re-runs the filter with the current filterText. reset and onCleared cancel the data
 * source's jobs, and reset also clears its cache.
 */
package com.ss.android.ugc.aweme.mention.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.ConversationRef
import app.ui.IMUserMentionItem
import app.ui.MentionDataSource
import app.ui.MentionPanelConfig
import app.ui.NameExperiment
import app.ui.StartupCollector
import com.ss.android.ugc.aweme.im.saas.host.api.feature.profile.ProfileFeature
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MentionPanelViewModel(
    val keyword: String,
    conversationId: String,
    val extras: Map<String, String>,
) : ViewModel() {

    val config = MentionPanelConfig
    val dataSource = MentionDataSource(keyword, conversationId, viewModelScope)
    /**
     * Stays null until filterContacts runs for the first time, so collectors can tell "not
     * filtered yet" apart from an empty result.
     */
    val filteredContacts = MutableStateFlow<List<ConversationRef>?>(null)
    val requestChannel = MutableSharedFlow<Double>()
    val itemChannel = MutableSharedFlow<Boolean>()
    val itemFlow = itemChannel.asSharedFlow()
    val cardChannel = MutableSharedFlow<Any>()
    val cardFlow = cardChannel.asSharedFlow()
    val selectedUids = mutableListOf<String>()
    /**
     * Read by refresh, so it must be updated before refresh is called; an empty value makes
     * refresh copy every candidate.
     */
    var filterText = ""

    init {
        // The coroutine runs in viewModelScope, so it is cancelled automatically when the view
        // model is cleared.
        viewModelScope.launch(block = StartupCollector(this, null))
    }

    /**
     * A stored function value, so callers can hand it on and re-run the current filter later.
     */
    val refreshCallback = { refresh() }

    /**
     * Returns early for group chats, leaving their data untouched; otherwise it bumps the request
     * version, then cancels and drops every job, and empties the cache.
     */
    fun reset() {
        val source = dataSource
        val store = source.messageStore
        if (store != null) {
            val conversation = store.getConversation(source.conversationId)
            // Group chats keep their current candidates.
            if (conversation != null && conversation.isGroupChat()) {
                return
            }
        }
        source.requestVersion.incrementAndGet()
        for (job in source.jobs) {
            job.cancel(null)
        }
        source.jobs = emptyList()
        (source.cache as LinkedHashMap<*, *>).clear()
    }

    /**
     * With an empty query, every candidate is copied through ConversationRef.copyOf. Otherwise a
     * candidate is kept only if the query is a subsequence of a lowercased name. The query itself
     * is not lowercased, so an uppercase query character cannot match.
     */
    fun filterContacts(query: String, candidates: List<ConversationRef>) {
        val result = if (query.isEmpty()) {
            candidates.map { ConversationRef.copyOf(it) }
        } else {
            val filtered = ArrayList<ConversationRef>()
            for (item in candidates) {
                // Prefers the cached name; if it is missing, it asks the profile feature for the
                // contact's display name, and gets null when the item is not an IMUserMentionItem.
                val displayName = item.cachedName ?: run {
                    val uid = (item.item as? IMUserMentionItem)?.contact?.uid
                    val userInfo = uid?.let { ProfileFeature.get()?.getDisplayName(it) }
                    userInfo ?: null
                }
                // Matching by name counts only when the experiment is on and a non-empty name was
                // found.
                val matchedByName = NameExperiment.isEnabled() && 
                    !displayName.isNullOrEmpty() && 
                    matchesSubsequence(displayName.lowercase(), query)
                val matchedByDisplay = matchesSubsequence(item.item.displayName().lowercase(), query)
                
                // A name match wins and adds a copy; a match only on displayName adds the original
                // instance.
                if (matchedByName) {
                    val copied = ConversationRef.copyOf(item)
                    if (copied != null) {
                        filtered.add(copied)
                    }
                } else if (matchedByDisplay) {
                    filtered.add(item)
                }
            }
            filtered
        }
        filteredContacts.value = result
    }

    fun refresh() {
        filterContacts(filterText, dataSource.candidates.value)
    }

    public override fun onCleared() {
        val source = dataSource
        for (job in source.jobs) {
            job.cancel(null)
        }
        source.jobs = emptyList()
        super.onCleared()
    }

    /**
     * Suspends until the data source's done flow emits true, so isAllowed is read only after
     * loading has finished.
     */
    suspend fun isMentionAllowed(): Boolean {
        dataSource.done.first { it }
        return dataSource.isAllowed()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // True if every character of query appears in text in the same order.
        @JvmStatic
        fun matchesSubsequence(text: String, query: String): Boolean {
            if (text.length == 0 || query.length == 0) {
                return false
            }
            var start = 0
            for (c in query) {
                val matchedIndex = text.indexOf(c, start)
                if (matchedIndex < 0) {
                    return false
                }
                // Moving past the matched index means each query character needs its own position,
                // so "aa" does not match "a".
                start = matchedIndex + 1
            }
            return true
        }
    }
}
