/*
 * Fires once: the first pre-draw schedules a debounced visible-range recompute, then the listener
 * removes itself from the tracker's current view observer and from its registry entry.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver

// 监听View的预绘制事件，在View即将绘制时重新计算可见范围
class ViewPreDrawListener<T : View>(
    val tracker: ViewExposureTracker<T>,
    val boundView: T
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val v = tracker.view
        if (v != null) {
            tracker.postToHandler {
                tracker.reportVisibleRange(v) { _, _ ->
                }
            }
        }
        // 移除监听
        tracker.view?.viewTreeObserver?.let { observer ->
            observer.removeOnPreDrawListener(this)
            ListenerRegistry.unregister(observer, this, ViewTreeObserver.OnPreDrawListener::class.java)
        }
        // Returning true lets the pending draw proceed.
        return true
    }
}
