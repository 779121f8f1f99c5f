/*
 * Tears down an owner's cover state when the view leaves its window; attaching does nothing.
 * Detach unregisters the listeners, then either recycles or marks the event logger. It then drops
 * the cover holder, optionally recycling its cached bitmap, and ends by clearing the cover view
 * and calling the owner's releaser and lifecycle helper.
 */
package app.ui

import android.view.View

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFYPCardPerformanceOptSetting
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class LinkMicCoverAttachListener(
    @JvmField val owner: UserIdHolder
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(view: View) {
        Logger13.info("LinkMicFeedCoverViewManager", "onViewDetachedFromWindow ${owner.userId}")
        // Removing itself here means teardown runs once per registration.
        view.removeOnAttachStateChangeListener(this)
        owner.coverView?.removeOnLayoutChangeListener(
            owner.layoutListener.value
        )
        owner.eventLogger?.let { it ->
            RoomIdProvider.unbindLogger(it)
            // With the setting on, the logger loses its SparkService, is recycled into
            // CoverViewPreloader and is dropped from the owner. Otherwise it stays on the owner,
            // only marked detached.
            if (LinkMicFYPCardPerformanceOptSetting.preloadOptEnable()) {
                it.sparkContext?.removeService(SparkService::class.java)
                CoverViewPreloader.recycle(it)
                owner.eventLogger = null
            } else {
                it.markDetached(true)
            }
        }
        owner.coverHolder?.let { holder ->
            val coverRef = CoverViewPreloader.coverHolderRef
            // The shared preloader reference is cleared only when it points at this holder.
            if (coverRef?.get() == holder) {
                CoverViewPreloader.coverHolderRef = null
            }
            if (owner.shouldRecycleBitmap()) {
                holder.cachedCover?.second?.let { bitmap ->
                    bitmap.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                }
            }
            owner.coverHolder = null
        }
        owner.coverView = null
        owner.releaser.onDestroy()
        owner.lifecycleHelper.release()
    }

    override fun onViewAttachedToWindow(view: View) {
    }
}
