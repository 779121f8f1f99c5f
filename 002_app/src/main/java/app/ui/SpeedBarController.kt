/*
 * Tracks one activity's binding to the feed bottom bar facade.
 * FeedBottomControlBinder.attachToActivity fills activityRef, onDetach and attached. All three
 * listeners fire onDetach, the lifecycle one only while attached. buildSpeedItem turns the
 * facade's state into the speed entry, and detach reverses the registrations.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.bottombar.IFeedBottomBarFacade
import java.lang.ref.WeakReference
import java.util.Locale

class SpeedBarController(val facade: IFeedBottomBarFacade) {

    var activityRef: WeakReference<HostActivity>? = null
    var onDetach: (() -> Unit)? = null
    var attached = false
    val lifecycleListener: (Int) -> Unit = {
        if (attached) {
            onDetach?.invoke()
        }
    }

    val speedListener: () -> Unit = {
        onDetach?.invoke()
    }

    val playbackListener: () -> Unit = {
        onDetach?.invoke()
    }

    fun isCommentShowing(bv: BarValue): Boolean {
        if (bv.commentDisabled) return false
        val context: Context = activityRef?.get() ?: return false
        return ContentRecService.getInstance().isCommentPanelShowing(context)
    }

    fun buildSpeedItem(bv: BarValue): SpeedBarItem? {
        // Returning null here means there is no speed entry, which also empties the binder's speed
        // option list.
        if (!facade.isSpeedEnabled()) return null
        val connection = ConnectionInfo.current
        if (connection != null && connection.isConnected()) return null
        val item = bv.aweme
        if (!facade.supportsSpeed(item)) return null

        val scrollProgress = facade.getScrollProgress(item)
        val resources = facade.resources
        // The value text has one decimal in US locale, so 2.0 shows as "2.0x", unlike the "2x"
        // labels in the option list.
        return SpeedBarItem(
            "speed",
            title = ResourceStrings3.getString(resources.speedTitleRes),
            valueText = String.format(Locale.US, "%.1fx", scrollProgress),
            enabled = false,
            showValueText = true
        )
    }

    fun detach() {
        // Auto-scroll is detached only when attached is set and the activity still exists. The
        // callback removals and reference clearing below always run, so detach can also be called
        // on a controller that was never attached.
        if (attached) {
            val activity = activityRef?.get()
            if (activity != null) {
                facade.detachAutoScroll(activity, lifecycleListener)
            }
            attached = false
        }
        facade.removeScrollCallback(speedListener)
        facade.removeScrollObserver(playbackListener)
        activityRef?.clear()
        activityRef = null
        onDetach = null
    }
}
