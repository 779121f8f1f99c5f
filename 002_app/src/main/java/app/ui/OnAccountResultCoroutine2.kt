/*
 * Suspends until any in-flight in-RAM topic fetch finishes, skipping the wait when no job exists,
 * then hands the cached topic response to the pager component.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent

suspend fun onAccountResultCoroutine(component: ExploreViewPagerComponent) {
    TraceLogger.begin("ExploreViewPagerComponent@6933.onAccountResult\$1")
    // 等待正在进行的内存话题请求结束
    CustomTopicDataSourceHolder.instance.fetchInRAMJob
        ?.join()
    component.onCustomTopicsLoaded(
        CustomTopicDataSourceHolder.instance.topicRAMResponse,
    )
    TraceLogger.end("ExploreViewPagerComponent@6933.onAccountResult\$1")
}
