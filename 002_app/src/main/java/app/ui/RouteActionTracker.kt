/*
 * Logs a mall route-action event only when its experiment flag is on. Booleans are converted with
 * toReportValue.
 */
package app.ui

import android.os.Looper

object RouteActionTracker {
    @JvmStatic
    fun reportRouteAction(
        action: String?,
        type: String?,
        needClearTop: Boolean,
        hasDeeplink: Boolean
    ) {
        if (!ExperimentFlags19.routeActionEnabled.value) return
        EventReporter3.report("rd_tiktokec_mall_route_action", mapOf(
            "action" to action,
            "type" to type,
            "need_clear_top" to needClearTop.toReportValue(),
            "has_deeplink" to hasDeeplink.toReportValue(),
            "is_main_thread" to (Looper.myLooper() == Looper.getMainLooper()).toReportValue()
        ))
    }
}
