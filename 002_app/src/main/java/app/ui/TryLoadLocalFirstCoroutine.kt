/*
 * Clears the loading flag, waits for the view model's custom topics, then delivers the shared
 * in-RAM topic list to the callback, the same steps runCacheRenderCoroutine takes under another
 * trace label.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel
import java.util.concurrent.CopyOnWriteArrayList

suspend fun tryLoadLocalFirstCoroutine(
    onLoadingChanged: (Boolean) -> Unit,
    viewModel: ExploreFeedListViewModel,
    onTopicsReady: (CopyOnWriteArrayList<ExploreCustomTopicResponse>?) -> Unit,
) {
    TraceLogger.begin("ExploreFeedListViewModel@1463.tryLoadLocalFirst\$7")
    onLoadingChanged(false)
    viewModel.awaitCustomTopics()
    onTopicsReady(CustomTopicDataSourceHolder.instance.topicRAMResponse)
    TraceLogger.end("ExploreFeedListViewModel@1463.tryLoadLocalFirst\$7")
}
