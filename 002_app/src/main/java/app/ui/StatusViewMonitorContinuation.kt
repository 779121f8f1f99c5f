/*
 * Adds network_status and scene to extras, adds an error_tag for the two network-error-page events
 * only, and then sends the event through AppLogNewUtils.onEventV3.
 */
package app.ui

import android.content.Context
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class StatusViewMonitorContinuation(
    val extras: JSONObject,
    val networkStatus: Int,
    val scene: String,
    val eventName: String,
    val context: Context?
) {
    fun perform() {
        TraceLogger.begin("StatusViewMonitor\$Companion@69b3.monitor$1")
        // A failure while adding keys is swallowed, so the event is still sent with whatever keys
        // were added before it.
        try {
            extras
                .put("network_status", networkStatus)
                .put("scene", scene)
            if (eventName == "prf_network_error_page_retry" ||
                eventName == "prf_enter_network_error_page"
            ) {
                val ctx = context
                if (ctx != null) {
                    extras.put("error_tag", ErrorTags.tagFor(ViewUtils.networkState(ctx)))
                } else {
                    // When no context is available, error_tag is -1.
                    extras.put("error_tag", -1)
                }
            }
        } catch (exception: Exception) {
        }
        AppLogNewUtils.onEventV3(eventName, extras)
        TraceLogger.end("StatusViewMonitor\$Companion@69b3.monitor$1")
    }
}
