/*
 * Fetches one page of reviews for a channel and cursor on the IO dispatcher and wraps the result
 * in a ReviewsDto. The service comes from ApiConstants2.lazyKeyE, CommonQueryFactory is
 * initialized before the request, and the request is bounded by a ten-second timeout. Timeouts,
 * nonzero status codes and Exceptions thrown inside all come back as Result.failure.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewItemDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewPicsDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ReviewsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 真实评论数据源 - 通过 PdpReviewApiService 拉取商品评论
 *
 * 调用链路：
 * 1. 通过 ApiConstants2.lazyKeyE 获取 PdpReviewApiService
 * 2. 构建请求参数（channel_name、cursor）
 * 3. 发起请求，10 秒内无响应视为超时
 * 4. 业务校验：statusCode == 0 才视为成功，并将响应转换为 [ReviewsDto]
 */
public class ReviewRepository : ReviewDataSource {

    /**
     * cur is sent unchanged as the cursor parameter. PreloadReviews passes "0" for the first page,
     * and a later page would use the rawNextCur of the previous response.
     */
    override suspend fun fetchReviews(cn: String, cur: String): Result<ReviewsDto> =
        withContext(Dispatchers.IO) {
            try {
                // 获取 Retrofit 代理服务
                val service = ApiConstants2.lazyKeyE.value
                // 构建请求参数
                val params = mapOf(
                    "channel_name" to cn,
                    "cursor" to cur
                )
                // Runs on every fetch before the request is sent. The common query map handed to
                // the service is still empty.
                CommonQueryFactory.getInstance().ensureInitialized()
                val common = emptyMap<String, String>()
                // 发起请求，超时返回 null
                val response = withTimeoutOrNull(10_000L) {
                    // withTimeoutOrNull gives null after 10 000 ms, and that returns a failure
                    // straight out of withContext.
                    service.getRealReviews(common, params)
                } ?: return@withContext Result.failure(Exception("Review API request timed out (10s)"))
                // 业务校验：statusCode == 0 才视为成功
                if (response.statusCode == 0) {
                    // 将响应模型转换为标准 DTO
                    val reviewDtos = response.reviews?.map { item ->
                        ReviewItemDto(
                            star = item.star,
                            starStr = item.starStr,
                            content = item.content,
                            author = item.author,
                            timestamp = item.timestamp,
                            pics = item.pics?.let { ReviewPicsDto(image = it.image) }
                        )
                    }
                    // reviews stays null when the response has none. Cursor, hasMore and total are
                    // passed through unconverted.
                    Result.success(
                        ReviewsDto(
                            statusCode = response.statusCode,
                            message = response.message,
                            reviews = reviewDtos,
                            rawNextCur = response.nextCursor,
                            rawHasMore = response.hasMore,
                            total = response.total
                        )
                    )
                } else {
                    // 业务失败（非 0 状态码），通过 Result.failure 通知上层
                    Result.failure(RuntimeException(response.message ?: "Failed to fetch reviews"))
                }
            } catch (e: Exception) {
                // This also catches failures from creating the lazy service or from mapping the
                // response.
                Result.failure(e)
            }
        }
}
