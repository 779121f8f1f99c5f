package Y

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTopicMonitorManager
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitorTopic
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreCustomFeedColdBootManager
import com.ss.android.ugc.aweme.explore.monitor.lcp.ExploreLCPTracker
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreCustomApiManager
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreCustomApiMonitor
import common.Consumer
import common.ErrorMapper
import app.ui.ExploreDataStatus
import common.ExploreLcpStage
import common.FeedLogger
import common.TraceLogger
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1

class ExploreTopicFeedConsumer(
    var topicId: Long,
    val tag: Int,
) : Consumer<Any?> {
    private fun onCustomFeedError(throwable: Throwable) {
        TraceLogger.begin("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$1")
        val errorMap: Map<String, String> = ErrorMapper.toErrorMap("/tiktok/feed/explore/custom/feed/v1", throwable)
        FeedLogger.error("ExploreTopicFeedApi", AwS515S0100000_12_I1(errorMap, 138))
        val apiMonitor: ExploreCustomApiMonitor? = ExploreCustomApiManager.isSuccess(topicId, false)
        if (apiMonitor != null) {
            apiMonitor.errorMsg(errorMap)
            apiMonitor.end()
        }
        val topicMonitor: Explore0VVTrackerMonitorTopic = Explore0VVTopicMonitorManager.monitorFor(topicId)
        topicMonitor.dataStatus(ExploreDataStatus.REQUEST_FAILED)
        topicMonitor.errorExtra(errorMap)
        ExploreLCPTracker.markFailure(topicId, ExploreLcpStage.DATA_LOAD)
        TraceLogger.end("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$1")
    }

    private fun onCustomFeedSuccess(response: ExploreTopicAwemeListResponse) {
        TraceLogger.begin("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$2")
        FeedLogger.info("ExploreTopicFeedApi", AFwS159S0000000_34_I1.`get$arr$`(326))
        val apiMonitor: ExploreCustomApiMonitor? = ExploreCustomApiManager.isSuccess(topicId, true)
        if (apiMonitor != null) {
            apiMonitor.itemCount((response.items ?: emptyList()).size)
            apiMonitor.end()
        }
        ExploreLCPTracker.markDataLoadSuccess(topicId)
        ExploreCustomFeedColdBootManager.onFeedLoaded(topicId)
        val items = response.items
        val dataStatus = if (items != null && !items.isEmpty()) {
            ExploreDataStatus.REQUEST_SUCCESS_NOT_RENDERED
        } else {
            ExploreDataStatus.REQUEST_SUCCESS_EMPTY
        }
        Explore0VVTopicMonitorManager.monitorFor(topicId).dataStatus(dataStatus)
        TraceLogger.end("ExploreTopicFeedApi@fc3e.queryCustomFeedWithChunk\$2")
    }

    override fun accept(param: Any?) {
        when (tag) {
            0 -> onCustomFeedError(param as Throwable)
            1 -> onCustomFeedSuccess(param as ExploreTopicAwemeListResponse)
        }
    }
}
