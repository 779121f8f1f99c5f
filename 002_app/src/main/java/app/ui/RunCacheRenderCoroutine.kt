package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 等待话题数据后，把内存中的话题列表交给回调
 */
suspend fun runCacheRenderCoroutine(
    onLoadingChanged: (Boolean) -> Unit,
    viewModel: ExploreFeedListViewModel,
    onTopicsReady: (CopyOnWriteArrayList<ExploreCustomTopicResponse>?) -> Unit,
) {
    TraceLogger.begin("ExploreFeedListViewModel@1463.runCacheRender\$1")
    // The loading flag is cleared before the wait, so it is already false by the time the callback
    // receives the topics.
    onLoadingChanged(false)
    viewModel.awaitCustomTopics()
    onTopicsReady(CustomTopicDataSourceHolder.instance.topicRAMResponse)
    TraceLogger.end("ExploreFeedListViewModel@1463.runCacheRender\$1")
}
