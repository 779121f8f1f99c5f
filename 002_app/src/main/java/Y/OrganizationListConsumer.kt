/*
 * Handles four outcomes of loading donation organizations into an OrganizationListViewModel,
 * selected by caseIndex: success or failure of the plain list request, and success or failure of
 * the keyword search. On a response with error_code 0, the handler saves cursor and hasMoreFlag on
 * the view model, appends the returned items to an accumulated list and publishes an
 * OrganizationListState with success set. Any other code, or a thrown error, publishes a state
 * built only from items already held, without setting success. Every published state copies
 * isFirstLoad unchanged and sets showErrorView to false.
 */
package Y

import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationModel
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationResponse
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationSearchResultModel
import com.ss.android.ugc.gamora.editor.sticker.donation.model.OrganizationSearchResultResponse
import com.ss.android.ugc.gamora.editor.sticker.donation.viewmodel.OrganizationListViewModel
import common.Consumer
import common.EditorLogger
import common.OrganizationListLog
import common.OrganizationListState
import common.TraceLogger

/**
 * isFirstLoad is only copied into each published state. caseIndex chooses the handler.
 */
class OrganizationListConsumer(
    viewModel: OrganizationListViewModel?,
    var isFirstLoad: Boolean,
    val caseIndex: Int
) : Consumer {
    /**
     * Kept as Any? and cast to OrganizationListViewModel at each use, so a null view model throws
     * at the first cast in any handler.
     */
    var viewModel: Any? = viewModel

    /**
     * Case 0. The published hasMore is true only when hasMoreFlag equals 1: a flag of 1 gives
     * true, and 0 or any other value gives false.
     */
    private inline fun handleOrganizationList(i: OrganizationListConsumer, o: Any?) {
        TraceLogger.begin("OrganizationListViewModel@f8d0.getOrganizationList${'$'}1")
        val it = o as OrganizationResponse
        // New items are appended to orgList. Nothing in this handler clears it, so the list grows
        // with every successful page.
        if (it.error_code == 0) {
            (i.viewModel as OrganizationListViewModel).cursor = it.cursor
            (i.viewModel as OrganizationListViewModel).hasMoreFlag = it.hasMore
            // A null orgList in the response adds nothing. The cast requires the view model's list
            // to be an ArrayList.
            it.orgList?.let { ((i.viewModel as OrganizationListViewModel).orgList as ArrayList<OrganizationModel>).addAll(it) }
            (i.viewModel as OrganizationListViewModel).state.setValue(
                OrganizationListState(
                    searchKeyword = null,
                    isSearchState = false,
                    currentItemList = (i.viewModel as OrganizationListViewModel).orgList,
                    poweredByText = it.poweredBy,
                    matchDonationText = it.matchDonationText,
                    showErrorView = false,
                    success = true,
                    isFirstLoad = i.isFirstLoad,
                    hasMore = (i.viewModel as OrganizationListViewModel).hasMoreFlag == 1
                )
            )
        } else {
            (i.viewModel as OrganizationListViewModel).state.setValue(
                OrganizationListState(
                    searchKeyword = null,
                    isSearchState = false,
                    currentItemList = (i.viewModel as OrganizationListViewModel).orgList,
                    showErrorView = false,
                    isFirstLoad = i.isFirstLoad,
                    hasMore = (i.viewModel as OrganizationListViewModel).hasMoreFlag == 1
                )
            )
        }
        TraceLogger.end("OrganizationListViewModel@f8d0.getOrganizationList${'$'}1")
    }

    private inline fun handleOrganizationListError(i: OrganizationListConsumer, o: Any?) {
        TraceLogger.begin("OrganizationListViewModel@f8d0.getOrganizationList${'$'}2")
        // A failed request leaves cursor, hasMoreFlag and orgList untouched, so the published
        // state repeats the previous list and hasMore value.
        val it = o as Throwable?
        EditorLogger.error(OrganizationListLog.TAG, "getOrganizationList fail", it)
        (i.viewModel as OrganizationListViewModel).state.setValue(
            OrganizationListState(
                searchKeyword = null,
                isSearchState = false,
                currentItemList = (i.viewModel as OrganizationListViewModel).orgList,
                showErrorView = false,
                isFirstLoad = i.isFirstLoad,
                hasMore = (i.viewModel as OrganizationListViewModel).hasMoreFlag == 1
            )
        )
        TraceLogger.end("OrganizationListViewModel@f8d0.getOrganizationList${'$'}2")
    }

    private inline fun handleSearchResultList(i: OrganizationListConsumer, o: Any?) {
        TraceLogger.begin("OrganizationListViewModel@f8d0.getOrganizationSearchResultList${'$'}1")
        // Case 2: the same flow as case 0, applied to the search fields of the view model.
        val it = o as OrganizationSearchResultResponse
        // The search response has nullable paging fields. A null cursor becomes 0, a null or false
        // hasMore becomes flag 0 and a true one flag 1, which fits the hasMoreFlag == 1 test when
        // publishing.
        if (it.error_code == 0) {
            (i.viewModel as OrganizationListViewModel).cursor = it.cursor ?: 0
            (i.viewModel as OrganizationListViewModel).hasMoreFlag = if (it.hasMore ?: false) 1 else 0
            // Search hits go to searchResults, a list separate from orgList. They are appended, so
            // earlier pages of the same search stay in place.
            it.orgList?.let { ((i.viewModel as OrganizationListViewModel).searchResults as ArrayList<OrganizationSearchResultModel>).addAll(it) }
            (i.viewModel as OrganizationListViewModel).state.setValue(
                OrganizationListState(
                    searchKeyword = (i.viewModel as OrganizationListViewModel).searchKeyword,
                    isSearchState = true,
                    searchedItemList = (i.viewModel as OrganizationListViewModel).searchResults,
                    showErrorView = false,
                    success = true,
                    isFirstLoad = i.isFirstLoad,
                    hasMore = (i.viewModel as OrganizationListViewModel).hasMoreFlag == 1
                )
            )
        } else {
            (i.viewModel as OrganizationListViewModel).state.setValue(
                OrganizationListState(
                    searchKeyword = (i.viewModel as OrganizationListViewModel).searchKeyword,
                    isSearchState = true,
                    searchedItemList = (i.viewModel as OrganizationListViewModel).searchResults,
                    showErrorView = false,
                    isFirstLoad = i.isFirstLoad,
                    hasMore = (i.viewModel as OrganizationListViewModel).hasMoreFlag == 1
                )
            )
        }
        TraceLogger.end("OrganizationListViewModel@f8d0.getOrganizationSearchResultList${'$'}1")
    }

    private inline fun handleSearchResultListError(i: OrganizationListConsumer, o: Any?) {
        TraceLogger.begin("OrganizationListViewModel@f8d0.getOrganizationSearchResultList${'$'}2")
        // Case 3 keeps the current keyword and the accumulated search results in the published
        // state, with paging fields unchanged.
        val it = o as Throwable?
        EditorLogger.error(OrganizationListLog.TAG, "getOrganizationSearchResultList fail", it)
        (i.viewModel as OrganizationListViewModel).state.setValue(
            OrganizationListState(
                searchKeyword = (i.viewModel as OrganizationListViewModel).searchKeyword,
                isSearchState = true,
                searchedItemList = (i.viewModel as OrganizationListViewModel).searchResults,
                showErrorView = false,
                isFirstLoad = i.isFirstLoad,
                hasMore = (i.viewModel as OrganizationListViewModel).hasMoreFlag == 1
            )
        )
        TraceLogger.end("OrganizationListViewModel@f8d0.getOrganizationSearchResultList${'$'}2")
    }

    /**
     * Any caseIndex outside 0 to 3 makes accept do nothing.
     */
    override fun accept(p0: Any?) {
        when(caseIndex) {
            0 -> handleOrganizationList(this, p0)
            1 -> handleOrganizationListError(this, p0)
            2 -> handleSearchResultList(this, p0)
            3 -> handleSearchResultListError(this, p0)
            else -> return
        }
    }
}
