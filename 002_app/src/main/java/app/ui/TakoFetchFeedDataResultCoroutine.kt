/*
 * Requests one page of feed data from CursorLoader using the model's paging fields, and advances
 * its page index.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhanced.inner.TakoEnhancedVideoDetailFeedListModel
import com.ss.android.ugc.aweme.tako.ccl.net.TakoAwemeRecallResponse

/**
 * 请求下一页视频数据。
 */
class TakoFetchFeedDataResultCoroutine(
    private val model: TakoEnhancedVideoDetailFeedListModel,
) {

    /**
     * 发起请求，页码随之递增。
     */
    suspend operator fun invoke(): TakoAwemeRecallResponse {
        // Because pageIndex++ is postfix, the current value is sent and then incremented: with
        // index 0, the request sends 0 and the model then holds 1. A null pageToken is replaced by
        // an empty string.
        val result = CursorLoader.fetchPage(
            pageData = model.feedId,
            pageSize = model.timestamp,
            cursor = model.cursor,
            count = model.pageIndex++,
            ticket = model.pageToken ?: "",
        )
        return result
    }
}
