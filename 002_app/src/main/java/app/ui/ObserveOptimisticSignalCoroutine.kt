/*
 * Forwards each collect event bus event to a PoiCollectFlowCollector bound to the nav bar
 * controller.
 */
package app.ui

import app.lambda.PoiCollectFlowCollector

/**
 * Desc: 导航栏收藏控制器观察收藏状态的乐观更新信号
 */
private suspend fun observeOptimisticSignalCoroutine(holder: PoiNavBarCollectController) {
    PoiCollectEventBus.instance.subscribe().collect(PoiCollectFlowCollector(holder, 5))
}
