/*
 * Connects the series subscription service to a pipeline. subscribeToPipeline returns without
 * observing when the service is unavailable. Otherwise it registers an observer whose predicate
 * and handler are each built around that service.
 */
package app.ui

import Y.CallbackDispatcher2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService

class PipelineSubscriptionHandler : LifecycleObserver2 {
    val sourceScene: IapPipelineType = IapPipelineType.PGC_IAP_PIPELINE

    override fun subscribeToPipeline(pipelineScope: ObservableWrapper){
        // 获取服务实例
        val seriesSubscriptionService = pluggableSpi(SeriesSubscriptionService::class.java) ?: return

        // 监听管道事件
        pipelineScope.observe(
            predicate = CallbackDispatcher2(seriesSubscriptionService, this, 16),
            dispatchScope = ExecutorHolder.featureEnabledCache,
            handler = TaskRunnable2(seriesSubscriptionService, 5)
        )
    }
}
