/*
 * Holds the search-detail list state and keeps at most one merge job referenced. Each match update
 * clears the list for the new keyword, then hands merging to SearchDetailMerger on the IO
 * dispatcher.
 */
package com.ss.android.ugc.aweme.im.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.AgeGraduationStage
import app.ui.ConversationCandidate
import app.ui.Dispatchers2
import app.ui.ListState6
import app.ui.SearchContext2
import app.ui.SearchDetailMerger
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IMSearchDetailVM : AssemViewModel<ViewState>() {

    val searchTracker = AgeGraduationStage("search_detail")

    var searchJob: Job? = null

    fun updateMatchResults(
        keyword: String,
        searchContext: SearchContext2,
        groupIdFilter: String,
        searchUser: IMUser,
        newMatches: List<ConversationCandidate>
    ) {
        searchTracker.enterContent("match count ${newMatches.size}")
        // Cancelling first stops an older merge before a newer one starts writing state.
        searchJob?.cancel()
        // The old list is cleared at once, before the background merge runs.
        setStateImmediate { ListState6(emptyList(), true, keyword) }
        searchJob = viewModelScope.launch(Dispatchers2.IO) {
            SearchDetailMerger.mergeAndUpdate(this@IMSearchDetailVM, newMatches, searchUser, groupIdFilter, searchContext)
        }
    }

    override fun defaultState(): ViewState {
        return ListState6(emptyList(), true, "")
    }

}
