/*
 * Applies a pushed batch of touch points to TouchPointCache and triggers in-app pushes and tab
 * bubbles for tracked ids. Points with id 6 or 7 go into list groups that are cleared for each
 * batch. Any other id overwrites its entry in pointMap, so ids absent from the batch keep their
 * old entries.
 */
package app.ui

import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.api.model.InAppPush
import com.bytedance.touchpoint.api.model.TouchPoint
import com.bytedance.touchpoint.api.touchpoint.ITouchPointModuleService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class TouchPointSyncTask(
    private val touchPoints: List<TouchPoint>
) : Runnable {

    override fun run() {
        MethodTracer.begin("ByteSyncListener@a675.onDataUpdate\$1\$1\$1")
        // Exceptions accepted by ExceptionFilter are swallowed so the trace still ends; all others
        // propagate out of run.
        try {
            applyTouchPoints()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        MethodTracer.end("ByteSyncListener@a675.onDataUpdate\$1\$1\$1")
    }

    fun applyTouchPoints() {
        TouchPointCache.cacheLazy.also { cache ->
            cache.firstGroup.clear()
            cache.secondGroup.clear()
            // 同一批数据中只处理第一个 InAppPush
            var frequencyQueried = false
            // Two points with id 6 both land in firstGroup, while two points with id 12 leave only
            // the later one in pointMap.
            for (touchPoint in touchPoints) {
                // 6、7 号触点按列表存放，其余按 ID 存放
                when (touchPoint.touchPointId) {
                    6 -> cache.firstGroup.add(touchPoint)
                    7 -> cache.secondGroup.add(touchPoint)
                    else -> cache.pointMap[touchPoint.touchPointId] = touchPoint
                }
                TouchPointTracker.trackPoint(touchPoint)
                // Every point is tracked, but only ids listed in trackedIds are converted and may
                // trigger UI.
                if (cache.trackedIds.contains(touchPoint.touchPointId)) {
                    cache.toInfo(touchPoint).also { tpInfo ->
                        if (tpInfo is InAppPush) {
                            // The flag is set even when the service is absent, so at most one
                            // InAppPush per batch reaches showInAppPush.
                            if (!frequencyQueried) {
                                pluggableSpi(ITouchPointModuleService::class.java)?.showInAppPush(tpInfo)
                                frequencyQueried = true
                            }
                        } else if (tpInfo is BottomTabBubble) {
                            // Coin-tab bubbles go to the module service. Other bubbles show only
                            // when anchored on the publish tab, and the rest are ignored.
                            if (tpInfo.isCoinTabBubble()) {
                                pluggableSpi(ITouchPointModuleService::class.java)?.checkCoinTabBubble(tpInfo)
                            } else if (tpInfo.anchorIndex == TabAnchor.TAB_PUBLISH.value) {
                                (ServiceRegistry.get(0) as PublishBubbleController?)?.showBubble(tpInfo)
                            }
                        }
                    }
                }
            }
        }
    }
}
