/*
 * Loads review pages for a channel through a ReviewFetcher and exposes a read-only state flow that
 * starts at ReviewsIdle. Callers set channelName and page before calling loadReviews. Each call
 * stores a new fetcher for the current page in the fetcher field, and onCleared cancels whichever
 * fetcher is stored there.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp

import X.FlowKt2
import X.ReviewFetcher
import X.ReviewItem
import X.ReviewsError
import X.ReviewsFetchBlock
import X.ReviewsIdle
import X.ReviewsKeyLambda
import X.StateFlowFactory
import X.UcpDataRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewsDto
import kotlin.jvm.internal.AwS111S1100000_15_I1
import kotlin.jvm.internal.AwS141S1100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

// =====================================================================
//  ReviewListViewModel — Reviews list fetching
// =====================================================================

class ReviewListViewModel(
    val repository: UcpDataRepository,
) : ViewModel() {

    val state = StateFlowFactory.create(ReviewsIdle)
    val stateFlow = FlowKt2.asStateFlow(state)

    var channelName: String? = null
    var fetcher: ReviewFetcher<ReviewsDto>? = null
    var page = "0"
    /**
     * Typed as List but backed by an ArrayList, which ReviewBottomSheetFragment casts in order to
     * clear it before reloading page 0.
     */
    val items: List<ReviewItem> = ArrayList()

    fun loadReviews() {
        val ch = channelName
        // A null or empty channel never fetches; the state becomes ReviewsError instead.
        if (ch != null && ch.isNotEmpty()) {
            // The page is captured once, so the fetch block, callbacks and cache key all see the
            // same value even if page changes during the request.
            val requestedPage = page
            fetcher = ReviewFetcher<ReviewsDto>(
                viewModelScope,
                ReviewsFetchBlock(this, ch, requestedPage, null),
                AwS141S1100000_15_I1(requestedPage, this, 1),
                AwS549S0100000_15_I1(this, 149),
                AwS111S1100000_15_I1(requestedPage, this, 0),
                0,
                "ReviewListFetcher",
                ReviewsKeyLambda(ch, requestedPage),
                5000L,
                0L,
                false,
                3168,
            )
            fetcher?.fetch(false)
            return
        }
        state.value = ReviewsError("channel_name not available")
    }

    override fun onCleared() {
        super.onCleared()
        // Only the fetcher currently stored in the field is cancelled.
        fetcher?.cancel()
    }
}
