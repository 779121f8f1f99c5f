/*
 * Loads the vote details of one bulletin poll and turns the reply into screen state. onRefresh
 * reads the poll type, id and time range from lazily resolved hierarchy data and calls the
 * repository operator's fetchVoteDetail. It keeps the raw response for getVoteDetailResponse, then
 * sets isEmpty, response or isError in state.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.viewmodel

import app.ui.BulletinPollRepository
import app.ui.BulletinPollVoteDetailHierarchyData
import app.ui.BulletinPollVoteDetailState
import app.ui.BulletinRemoteService
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.LoadStatus
import app.ui.OperatorHolder
import app.ui.OperatorHolderLazy
import app.ui.PollAbilityKey
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPollVoteDetailResponse

class BulletinPollVoteDetailViewModel : AssemViewModel<BulletinPollVoteDetailState>(), PollAbilityKey {
    private var voteDetailResponse: BulletinPollVoteDetailResponse? = null

    private val hierarchyHolder = HierarchyDataLazy<BulletinPollVoteDetailHierarchyData>(true, HierarchyDataProvider(this, BulletinPollVoteDetailHierarchyData::class.java, "BulletinPollVoteDetailCommonHierarchyData"))
    private val operatorLazy = OperatorHolderLazy(this, BulletinPollRepository::class)

    override fun defaultState() = BulletinPollVoteDetailState(0)

    suspend fun onRefresh() {
        // If the hierarchy data is not available, refresh ends with no request and no state
        // change.
        val hierarchyData = hierarchyHolder.value ?: return
        // The holder's operator must be a BulletinRemoteService; any other type makes this cast
        // throw.
        val operator = (operatorLazy.value as OperatorHolder<*>).operator as BulletinRemoteService
        val result = operator.fetchVoteDetail(
            hierarchyData.pollType,
            hierarchyData.pollId,
            hierarchyData.startTime,
            hierarchyData.endTime,
            null,
            20,
            null
        )
        // Stored before the status is checked, so an error result still replaces the previous
        // response with whatever the result carries.
        voteDetailResponse = result.response
        // A status other than success or error, and a success with no response, leaves state
        // unchanged.
        when (result.status) {
            LoadStatus.SUCCESS -> {
                val response = result.response
                if (response != null) {
                    // A zero vote total wins over options. A total of 0 with three options is
                    // empty, and a total of 5 with null or no options is also empty. Only a
                    // positive total with options publishes the response.
                    if (response.totalVoteCount <= 0L) {
                        setState { copy(isEmpty = true) }
                    } else if (!response.options.isNullOrEmpty()) {
                        setState { copy(response = response) }
                    } else {
                        setState { copy(isEmpty = true) }
                    }
                }
            }
            LoadStatus.ERROR -> setState { copy(isError = true) }
            else -> {}
        }
    }

    override fun getVoteDetailResponse(): BulletinPollVoteDetailResponse? {
        return voteDetailResponse
    }
}
