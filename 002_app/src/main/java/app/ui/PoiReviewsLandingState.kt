/*
 * Holds the review landing page's state: the name, collect info and responses start null, and the
 * review list load state starts as LoadState.Uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

data class PoiReviewsLandingState(
    val name: String? = null,
    val eligibleResponse: PoiReviewsApi.PoiReviewEligibleResponse? = null,
    val reviewStatistics: PoiReviewsApi.PoiReviewStatisticsResponse? = null,
    val reviewListResponse: LoadState<PoiReviewsApi.PoiReviewListResponse> = LoadState.Uninitialized,
    val collectInfo: String? = null
) : ViewState
