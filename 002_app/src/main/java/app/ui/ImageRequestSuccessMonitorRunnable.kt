/*
 * Builds a JSON event for one successful image request, with its url, network flag and duration,
 * and sends it to the terminal monitor service found through pluggableSpi. The duration is then
 * also reported on its own when it is positive.
 */
package app.ui

import android.net.Uri
import android.text.TextUtils
import com.ss.android.ugc.aweme.api.ITerminalMonitorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

/** Reports a successful image request and its duration to the terminal monitor. */
class ImageRequestSuccessMonitorRunnable(
    private val uri: Uri?,
    private val duration: Long,
    private val fromNetwork: Boolean
) : Runnable {
    override fun run() {
        TraceLogger.begin("ImageNetworkRequestsMonitor@817e.onRequestSuccess\$1L")
        val url = uri?.toString()
        // A null uri gives a null url, which TextUtils.isEmpty treats as empty, so nothing is
        // built or sent.
        if (!TextUtils.isEmpty(url)) {
            val param = JSONObject()
            try {
                param.put("url", url)
                param.put("fromNetwork", fromNetwork)
                param.put("url_convert", false)
                if (!TextUtils.isEmpty("")) {
                    param.put("caller_id", "")
                }
                param.put("duration", duration)
            } catch (e: Exception) {
            }
            val service = pluggableSpi(ITerminalMonitorService::class.java)
            service?.reportEvent(0, param)
            // The event is sent even for a zero duration, so a duration of 0 sends only the event.
            if (duration > 0L && service != null) {
                service.reportDuration(duration)
            }
        }
        TraceLogger.end("ImageNetworkRequestsMonitor@817e.onRequestSuccess\$1L")
    }
}
