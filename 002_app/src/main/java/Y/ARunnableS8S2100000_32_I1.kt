/*
 * Deferred tasks for two callbacks, chosen by type. Type 0 stores a refund route and method JSON
 * on a RefundCashierAssem and updates its continue button; type 1 forwards a pre-render-ready
 * event to a video view held weakly. Each type goes through a companion wrapper that opens a
 * TraceLogger section and rethrows only throwables that ExceptionFilter does not ignore.
 */
package Y

import app.ui.EmptyActionInfo
import app.ui.ExceptionFilter
import app.ui.ReplayVideoInfo
import app.ui.StringUtils6
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem
import java.lang.ref.WeakReference

class ARunnableS8S2100000_32_I1(
    var p0: Any?,
    var p1: String?,
    var p2: String?,
    val type: Int
) : Runnable {
    override fun toString(): String = "" + type + "_" + super.toString()

    override fun run() {
        when (type) {
            0 -> runRefundOptionUpdated(this)
            1 -> runPreRenderReady(this)
        }
    }

    /**
     * Both strings are stored even when the button is left alone; the button is only touched when
     * actionInfo is not an EmptyActionInfo, and it is enabled just when StringUtils6.isValid
     * accepts the method JSON.
     */
    fun onRefundOptionUpdated() {
        val assem = p0 as RefundCashierAssem
        val routeUrl = p1
        val methodJson = p2
        assem.registerRouteUrl = routeUrl
        assem.refundMethodJson = methodJson
        if (assem.actionInfo !is EmptyActionInfo) {
            assem.continueButton.isEnabled = StringUtils6.isValid(methodJson)
        }
    }

    /**
     * p0 holds the view through a WeakReference, so the task does not keep it alive; a cleared
     * reference ends the task.
     */
    fun onPreRenderReady() {
        val weakRef = p0 as WeakReference<ReplayVideoInfo>
        val videoId = p1
        val eventVideoId = p2
        val view1 = weakRef.get() ?: return
        // A null event id matches any video; otherwise it must equal p1. Example: videoId "v1"
        // with event id "v2" sends nothing, while a null event id goes on to the view checks.
        if (eventVideoId == null || eventVideoId == videoId) {
            // The view must still be rendering this video and be attached, so an event for a view
            // that was reused for another video or removed is dropped.
            if (view1.renderKey == videoId && view1.parent != null) {
                view1.sendEvent("pre_render_ready")
            }
        }
    }

    companion object {
        @JvmStatic
        fun runRefundOptionUpdated(task: ARunnableS8S2100000_32_I1) {
            TraceLogger.beginSection("RefundCashierAssem@d6e8.onRefundOptionUpdated\$1")
            try {
                task.onRefundOptionUpdated()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("RefundCashierAssem@d6e8.onRefundOptionUpdated\$1")
        }

        @JvmStatic
        fun runPreRenderReady(task: ARunnableS8S2100000_32_I1) {
            TraceLogger.beginSection("ECLynxVideoView@b73a.createPreRenderStatusListener\$1\$onPreRenderReady\$1")
            try {
                task.onPreRenderReady()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("ECLynxVideoView@b73a.createPreRenderStatusListener\$1\$onPreRenderReady\$1")
        }
    }
}
