/*
 * Supplies a one-page list of recommended mention users. onRefresh fetches a single batch, stores
 * its users in state and its header in nextCursor, and wraps each user as a RecommendMentionItem.
 * onLoadMore always succeeds with nothing, so the list never grows past that first batch.
 */
package com.ss.android.ugc.aweme.mention.viewmodel

import app.ui.BatchHeader
import app.ui.CoroutineScopeFactory
import app.ui.ErrorResponse
import app.ui.ListState3
import app.ui.ListStateSnapshot
import app.ui.RecommendFlags
import app.ui.RecommendMentionItem
import app.ui.RecommendRequest
import app.ui.ResultFactory2
import app.ui.SearchRepository
import app.ui.SuccessResult2
import app.ui.TransformOperator
import com.bytedance.ext_power_list.AssemListViewModel

class VideoCaptionMentionRecommendViewModel : AssemListViewModel() {

    var nextCursor: BatchHeader? = null

    override fun defaultState(): ListState3 {
        return TransformOperator(0)
    }

    override fun newState(listState: ListStateSnapshot) {
        setState { state -> state.copy(listState = listState) }
    }

    override suspend fun onLoadMore(ctx: Boolean): ResultFactory2<Boolean> {
        return SuccessResult2(emptyList())
    }

    override suspend fun onRefresh(): ResultFactory2<Boolean> {
        return try {
            // The flag picks the source: a request for 6 users, or the search repository's
            // recommendations.
            val batchPair = if (RecommendFlags.isEnabled()) {
                CoroutineScopeFactory.runRequest(RecommendRequest(6L, null))
            } else {
                SearchRepository.loadRecommendations()
            }
            val batch = batchPair.first
            val users = batchPair.second
            setState { state -> state.copy(users = users) }
            nextCursor = batch.header
            val mapped = batch.users.map { RecommendMentionItem(it) }
            SuccessResult2(mapped)
        } catch (e: Exception) {
            ErrorResponse(e)
        }
    }
}
