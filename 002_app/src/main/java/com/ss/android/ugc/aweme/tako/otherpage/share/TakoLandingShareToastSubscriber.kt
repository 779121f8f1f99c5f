/*
 * Shows a one-time share toast when a matching CellLoadListener event arrives on EventBus, then
 * records a tracking call. The subscriber observes the host activity's lifecycle, and onDestroy
 * removes it from both EventBus and the lifecycle. The first event that passes the source filter
 * unregisters it right away, builds the message and shows a toast below the status bar. The
 * toast's click listener receives the event and this subscriber.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share

import app.ui.CellLoadListener
import app.ui.DialogParams
import app.ui.EventBusHandler
import app.ui.HostActivity
import app.ui.ShareTextBuilder
import app.ui.ShareTrackUtils
import app.ui.StatusBarUtils2
import app.ui.ToastBuilder2

import Y.ACListenerS107S0200000_26_I1

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class TakoLandingShareToastSubscriber(
    @JvmField val activity: HostActivity,
    @JvmField val defaultMessage: String,
    @JvmField val filterSource: String,
    @JvmField val extras: Map<String, String>
) : DefaultLifecycleObserver, GenericLifecycleObserver {

    fun unregister() {
        // The isRegistered guard lets the second call, after onEvent already unregistered, skip
        // the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().LJJI(this)
        }
        activity.lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unregister()
    }

    // Handles one matching event: stops listening, then shows the share toast.
    @EventBusHandler(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CellLoadListener) {
        // An empty filter accepts every event; otherwise the event's source must match exactly.
        if (filterSource.isNotEmpty() && event.source != filterSource) return
        // Unregistering comes before the activity check, so a matching event ends the subscription
        // even when no toast can show.
        unregister()
        if (activity.isFinishing || activity.isDestroyed) return

        val message = ShareTextBuilder.build(activity, event)

        // An empty message shows no toast and skips tracking.
        if (message.isEmpty()) return
        // The toast sits at the status bar height plus a fixed dimension offset.
        val bottomPx = StatusBarUtils2.getStatusBarHeight(activity) + activity.resources.getDimensionPixelOffset(R.dimen.al5)
        val toast = ToastBuilder2(activity)
        toast.setText(message)
        toast.setStyle(R.style.y1)
        toast.setDuration(3000L)
        toast.setOffset(bottomPx)
        val listener = ACListenerS107S0200000_26_I1(event, this, 55)
        val params: DialogParams = toast.params
        params.clickListener = listener
        params.startMargin = 0
        params.endMargin = 0
        toast.show()

        // A null trace id falls back to defaultMessage.
        val traceId = event.traceId ?: defaultMessage
        ShareTrackUtils.track(
            extras, traceId, "share_message"
        )

    }

    /**
     * Nothing happens here; cleanup runs through onDestroy.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
