/*
 * Requests the first comment page, with cursor "0", for getZalada's channel name.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewsDto

/** 预加载评论数据（分页 API，首页游标为 "0"） */
public suspend fun PdpPreloadManager.preloadReviews(): Result<ReviewsDto> {
    val info = getZalada()
    val cn = info?.channelName
    // A null or empty channel name skips the request and succeeds with no reviews, no more pages
    // and total 0.
    return if (!cn.isNullOrEmpty()) repository.fetchLandingPageComments(cn, "0")
    else Result.success(ReviewsDto(statusCode = null, message = null, reviews = emptyList(),
        rawNextCur = "0", rawHasMore = false, total = 0))
}
