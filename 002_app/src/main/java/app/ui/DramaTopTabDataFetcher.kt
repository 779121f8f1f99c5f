/*
 * Produces drama top-tab data from one of two sources, chosen by whether the fragment has the
 * series feed enabled. The older path reads SeriesCenterResponseCache and labels the result with
 * the TREND scene. The series-feed path reads SeriesFeedRepository and labels it PICKS. Either
 * successful response is also stored in DramaTopTabResponseHolder. The performance monitor's
 * isCacheData flag equal to 1 is copied into the result, and empty content is reported as a
 * failure with the message "retry".
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaTopTabMainFragment
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor

class DramaTopTabDataFetcher(
    private val fragment: DramaTopTabMainFragment
) : DataFetcher {

    override fun fetch(): Result<DramaTopTabData> {
        val isSeriesFeed = fragment.isSeriesFeedEnabled()
        val pageType = PageType.TOP_TAB
        // The top-tab monitor records which path is taken before either branch runs, so it is set
        // even when the fetch fails.
        MiniDramaPagePerformanceMonitor.getInstance(pageType).updateInfo { useSeriesFeed = isSeriesFeed }

        if (!isSeriesFeed) {
            return runCatching {
                fragment.arguments?.getBoolean(
                    "is_from_innerfeed_discover",
                    fragment.arguments?.getString("is_from_innerfeed_discover")?.toBoolean() == true,
                )

                // An empty block list fails. A null skylightBlocks or a null block list still
                // passes, because isEmpty() then yields null, which is not true.
                val seriesCenterResp = SeriesCenterResponseCache.getCachedResponse()
                // 使用缓存的内容，内容为空时返回 retry 失败以重新请求
                if (seriesCenterResp != null && seriesCenterResp.skylightBlocks?.blocks?.isEmpty() != true) {
                    DramaTopTabResponseHolder.seriesCenterResp = seriesCenterResp
                    Result.success(
                        DramaTopTabData(
                            skylightBlocks = seriesCenterResp.skylightBlocks,
                            currScene = SeriesCenterCenterScene(SeriesCenterSceneEnum.TREND, null, null, null),
                            isCacheData = MiniDramaPagePerformanceMonitor.getInstance(pageType).isCacheData == 1,
                        )
                    )
                } else {
                    Result.failure<DramaTopTabData>(IllegalStateException("retry"))
                }
            }.getOrElse { Result.failure(it) }
        }

        // Exceptions thrown in this block become failures carrying their cause, or an UnknownError
        // when the cause is null.
        return runCatching {
            val resp = SeriesFeedRepository.getResponse(SeriesFeedSwitch.isEnabled())
            val blocks = resp?.skylightBlocks
            // A block reason of 2 is checked first, so it wins over an empty block list and
            // carries the response's block text and feedback link.
            if (resp != null && resp.dramaTabBlockReason == 2) {
                Result.failure<DramaTopTabData>(
                    DramaTabBlockException(2, resp.dramaTabBlockText, resp.feedbackLink)
                )
            } else if (resp?.skylightBlocks?.blocks.isNullOrEmpty()) {
                // Also reached when resp is null, since the null-safe chain yields null and
                // isNullOrEmpty treats that as empty.
                Result.failure<DramaTopTabData>(IllegalStateException("retry"))
            } else {
                if (resp != null) {
                    DramaTopTabResponseHolder.seriesFeedResp = resp
                }
                Result.success(
                    DramaTopTabData(
                        skylightBlocks = blocks,
                        currScene = SeriesCenterCenterScene(SeriesCenterSceneEnum.PICKS, null, null, null),
                        isCacheData = MiniDramaPagePerformanceMonitor.getInstance(pageType).isCacheData == 1,
                    )
                )
            }
        }.getOrElse { Result.failure(it.cause ?: UnknownError("createDramaDataFetcher")) }
    }
}
