/*
 * Fetches touch points from the network for given ids, keys and scene, then replaces the previous
 * request's points in TouchPointCache and emits a result code. The subscriber gets -1 when the
 * call throws, returns nothing or has a non-zero status. It gets 1 after the cache and listeners
 * are updated. Ids from the last successful request are kept in currentIds, so the next request
 * removes exactly those entries before writing its own.
 */
package app.ui

import com.bytedance.touchpoint.api.interfaces.INetworkApi
import com.bytedance.touchpoint.api.model.TouchPoint
import com.bytedance.touchpoint.api.model.TouchPointsResponse

class TouchPointsRequest<T>(
    /** 触点 ID */
    private val touchPointIds: List<Int>?,
    /** 触点数据 key */
    private val stringKeys: List<String>?,
    private val sceneId: Int?,
    /** 触点请求结果容器 */
    private val resultHolder: TouchPointResultHolder,
) : TouchPointObservable {
    override fun subscribe(observer: ResultEmitter<Int>) {
        MethodTracer.begin("TouchPointsAPI@1ef4.requestTouchPointsAPIByIds\$1")
        var response: TouchPointsResponse? = null
        try {
            // Ids are sent as a bracketed list, so 3 and 12 become "[3,12]"; a null or empty list
            // sends null.
            val idsJson = if (!touchPointIds.isNullOrEmpty()) {
                touchPointIds.joinToString(",", "[", "]")
            } else {
                null
            }
            val keysJson = if (!stringKeys.isNullOrEmpty()) {
                stringKeys.toJsonArray()
            } else {
                null
            }
            // The flag selects the trigger-condition endpoint, which adds the key and value
            // configured by service 1005 for this scene; both are null when that service is
            // absent.
            response = if (FeatureFlags.triggerConditionEnabled.value as Boolean) {
                // 带触发条件的请求
                val config = (ServiceRegistry.get(1005) as TouchPointConfigProvider?)
                    ?.triggerCondition(sceneId)
                val provider = ServiceRegistry.networkProvider()
                val api: INetworkApi? = provider?.api()
                api?.getTouchPointWithTriggerCondition(
                    sceneId,
                    ClientInfo.get(),
                    config?.triggerKey,
                    config?.triggerValue,
                    idsJson,
                    keysJson,
                    MainThreadExecutor.runSafelyForResult(SessionIdProvider()) as String
                )
                    ?.get()
            } else {
                val provider = ServiceRegistry.networkProvider()
                val api: INetworkApi? = provider?.api()
                api?.getTouchPointWithNewPath(
                    sceneId,
                    ClientInfo.get(),
                    idsJson,
                    keysJson,
                    MainThreadExecutor.runSafelyForResult(SessionIdProvider()) as String
                )
                    ?.get()
            }
        } catch (e: Throwable) {
            // 请求失败时 response 保持为 null
        }
        // The failure code is posted to the main thread, and the trace is ended here because the
        // method returns early.
        if (response == null || response.statusCode != 0) {
            MainThreadExecutor.post {
                observer.onNext(-1)
            }
            MethodTracer.end("TouchPointsAPI@1ef4.requestTouchPointsAPIByIds\$1")
            return
        }

        val touchPoints = response.touchPoints
        // Stored so a success handler can read the list from resultHolder once 1 is emitted.
        resultHolder.touchPoints = touchPoints

        // Previous ids are removed from all three maps, and ids 6 and 7 also clear their groups,
        // so a point dropped from the new response no longer lingers in the cache.
        val cache = TouchPointCache.cacheLazy
        // 清空上次请求的触点
        cache.currentIds.forEach { id ->
            if (cache.pointMap.containsKey(id)) {
                cache.pointMap.remove(id)
            }
            if (cache.subMap.containsKey(id)) {
                cache.subMap.remove(id)
            }
            if (cache.subMap2.containsKey(id)) {
                cache.subMap2.remove(id)
            }
            if (id == 6) {
                cache.firstGroup.clear()
            } else if (id == 7) {
                cache.secondGroup.clear()
            }
        }
        // currentIds is then refilled from this response only.
        cache.currentIds.clear()

        // 重新赋值
        val currentTouchPoints = HashMap<Int, TouchPoint?>()
        // A null list still counts as success: old entries are gone, nothing is added and
        // listeners are not notified.
        if (touchPoints != null) {
            for (touchPoint in touchPoints) {
                // A repeated id keeps only its last point in the map.
                currentTouchPoints[touchPoint.touchPointId] = touchPoint
                cache.currentIds.add(touchPoint.touchPointId)
                TouchPointTracker.trackPoint(touchPoint)
            }
            // Listeners run before the loop below, so during onUpdate pointMap has the previous
            // ids removed but not yet the new ones.
            cache.listeners
                .forEach { listener ->
                    listener.onUpdate(currentTouchPoints, touchPoints, false)
                }
        }
        for (entry in currentTouchPoints.entries) {
            entry.value?.let { tp ->
                cache.pointMap[entry.key] = tp
            }
        }
        // Success is emitted on the calling thread, unlike the posted failure code.
        observer.onNext(1)
        MethodTracer.end("TouchPointsAPI@1ef4.requestTouchPointsAPIByIds\$1")
    }
}
