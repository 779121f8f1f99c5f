/*
 * Shows a half-screen mini card dialog for a feed ad. The constructor builds a clickable container
 * that destroys the card when tapped, creates the dialog with a cancel listener, and schedules the
 * dialog to show after 3 seconds unless the card was destroyed first. The show, show-failed and
 * hide callbacks either log an execute result or post destroy to the io scheduler. destroy
 * unmounts the ad slot and then dismisses and releases the dialog.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import java.util.concurrent.TimeUnit

class MiniCardPresenter(val context: Context, val aweme: Aweme, val position: Int) : MiniCardContract {
    var cachedService: MiniCardHost? = null
    var mounted = false
    var destroyed = false
    val configMode: Int = MiniCardConfig.mode
    // A negative mode resolves the host lazily once instead of caching it per lookup
    val coldStart: Lazy<MiniCardHost?>? = if (configMode < 0) lazy { pluggableSpi(ICommerceService::class.java)?.feedService?.cardHost } else null
    /**
     * With a non-negative mode, a successful lookup is cached in cachedService. A null result is
     * stored as null, so the lookup runs again on the next read.
     */
    val service: MiniCardHost? get() = if (configMode < 0) coldStart!!.value else cachedService ?: pluggableSpi(ICommerceService::class.java)?.feedService?.cardHost.also { cachedService = it }
    val container = FrameLayout(context).apply {
        isClickable = true
        ViewUtils.setOnClickListener(this, View.OnClickListener { destroy() })
    }
    var dialog: MiniCardDialog? = MiniCardDialog(container, context).apply { setOnCancelListener(MiniCardCancelListener(this@MiniCardPresenter)) }

    init {
        // Runs 3 seconds later, and the destroyed check skips showing when destroy ran in the
        // meantime.
        TaskScheduler.io().schedule(Runnable { if (!destroyed) dialog?.show() }, 3L, TimeUnit.SECONDS)
    }

    fun destroy() {
        // The flag is set before the guarded steps, so a failure inside runCatching still blocks
        // the pending show. If dismiss throws, dialog is not cleared.
        destroyed = true
        runCatching {
            unmount()
            val current = dialog
            if (current != null) {
                current.dismiss()
                DialogTracker.release(current)
            }
            dialog = null
        }
    }

    fun unmount() {
        // Returns early unless the slot is mounted, so repeated destroy calls do not unmount
        // twice.
        if (!mounted) return
        trace("unmount")
        mounted = false
        anoleHost?.anoleManager?.unmountSlot(slotName)
        anoleHost?.anoleManager?.releaseSlot(slotName)
    }

    private fun trace(msg: String) {
        // Before LogSwitch is ready, messages are queued in PendingLog. After that, they are
        // logged at level 4 only when logging is enabled or forced for this tag.
        if (LogSwitch.isReady()) {
            val forced = LogSwitch.isForced("AdCIPMiniCardAnoleModul")
            if (EventLogger.isEnabled() || forced) {
                EventLogger.log(4, "AdCIPMiniCardAnoleModul", msg, forced)
            }
        } else {
            PendingLog.i("AdCIPMiniCardAnoleModul", msg)
        }
    }

    override fun didShow() {
        trace("didShow")
        val ad = aweme.awemeRawAd ?: return
        // Nothing is logged when the aweme has no raw ad. Otherwise the result is logged with
        // result code 1 and retry count 0.
        service?.createEventLogic(ad)?.logCipExecuteResult(1, 0, null, null)
    }

    override fun didShowFailed() {
        trace("didShowFailed")
        TaskScheduler.io().execute(Runnable { destroy() })
    }

    override fun didHide() {
        trace("didHide")
        TaskScheduler.io().execute(Runnable { destroy() })
    }

    val anoleHost: FeedAnoleHost?
        get() {
            // A missing service or slot name falls back to "homepage_hot". The dispatcher is
            // looked up again on every read, so unmount performs two lookups.
            val slot = service?.slotName ?: "homepage_hot"
            return pluggableSpi(ICommerceService::class.java)?.feedService?.getEventDispatcher(context, aweme, slot, true)
        }

    companion object {
        val slotName: String = AdSlotType.TT_FEED_MINICARD_HALF_SCREEN_BOTTOM.slotName
    }
}
