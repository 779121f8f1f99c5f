/*
 * Load callback for a touch point request. Success hands the points and the request start time to
 * the listener on the main thread. Failure reports the request, with its elapsed time, to the
 * touch point module service. Start and end do nothing.
 */
package app.ui

import com.bytedance.touchpoint.api.model.TouchPoint
import com.bytedance.touchpoint.api.touchpoint.ITouchPointModuleService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class TouchPointLoadCallback(
    /** 触点资源加载回调 */
    private val listener: TouchPointListener,
    /** 发起请求的时间戳 */
    private val startTime: Long,
) : LoadCallback {

    override fun onStart() {
    }

    override fun onEnd() {
    }

    override fun onFail() {
        pluggableSpi(ITouchPointModuleService::class.java)?.apply {
            // Elapsed milliseconds: a start of 1000 and a failure at 1450 give 450. sceneId falls
            // back to 1 when unset.
            val duration = System.currentTimeMillis() - startTime
            reportTouchPointRequest(
                0,
                TouchPointResultHolder.instance.sceneId ?: 1,
                TouchPointResultHolder.instance.source,
                TouchPointResultHolder.instance.requestInfo.extra,
                duration,
                ""
            )
        }
    }

    override fun onSuccess(touchPoints: List<TouchPoint?>?) {
        MainThreadExecutor.post {
            listener.onTouchPointsLoaded(touchPoints, startTime)
        }
    }

}
