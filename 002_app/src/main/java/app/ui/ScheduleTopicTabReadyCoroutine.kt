/*
 * Suspends until the view model's custom topics are ready, then passes the shared in-RAM topic
 * list to the callback; unlike the cache-render and local-first paths, it never touches a loading
 * flag.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 等待话题数据后，把内存中的话题列表交给回调
 */
suspend fun scheduleTopicTabReadyCoroutine(
    viewModel: ExploreFeedListViewModel,
    onTopicsReady: (CopyOnWriteArrayList<ExploreCustomTopicResponse>?) -> Unit,
) {
    TraceLogger.begin("ExploreFeedListViewModel@1463.scheduleTopicTabReady\$1")
    viewModel.awaitCustomTopics()
    onTopicsReady(CustomTopicDataSourceHolder.instance.topicRAMResponse)
    TraceLogger.end("ExploreFeedListViewModel@1463.scheduleTopicTabReady\$1")
}
