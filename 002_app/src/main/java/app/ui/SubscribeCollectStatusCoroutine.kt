/*
 * Feeds each event from the shared collect event bus to a PoiCollectFlowCollector bound to this
 * view model, suspending until collection ends.
 */
package app.ui

import app.lambda.PoiCollectFlowCollector
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel

/**
 * Desc: 订阅收藏状态的乐观更新信号，由 PoiCollectFlowCollector 处理每个事件
 */
private suspend fun subscribeCollectStatusCoroutine(model: PoiCollectStatusViewModel) {
    PoiCollectEventBus.instance.subscribe().collect(PoiCollectFlowCollector(model, 2))
}
