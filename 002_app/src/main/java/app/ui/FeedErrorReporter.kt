/*
 * Sends feed banner error events. reportError builds a JSON payload with the code, the message
 * plus plan id, the banner type and the region, and hands it to the registry's event reporter.
 * postReport, when Lynx cards are enabled, schedules a ReportRunnable on the main looper after a
 * short delay.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import org.json.JSONException
import org.json.JSONObject
import Y.ReportRunnable

object FeedErrorReporter {
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun reportError(errorCode: Int, bannerType: Int, message: String) {
        val json = JSONObject()
        // A JSONException stops filling the object, but the partly filled payload is still
        // reported below.
        try {
            val planId = PlanRepository.get().planFor(8)?.planId
            json.put("code", errorCode)
            // With planId p1, the message lynx referralFeedBanner null becomes lynx
            // referralFeedBanner null planid: p1, and a missing plan gives planid: null.
            json.put("errMsg", message + " planid: " + planId)
            json.put("bannerType", bannerType)
            val region = (ServiceLocator8.registry.getProfile(0) as ClassHolder?)?.region()
            json.put("region", region)
        } catch (ignored: JSONException) {
        }
        ServiceLocator8.registry.eventReporter()?.report("incentive_feed_err_monitor", json)
    }

    @JvmStatic
    fun postReport(bannerType: Int?) {
        if (!IncentiveLynxCardDefaults.enabled) {
            return
        }
        // The 200 ms delay runs on the one lazily created main-looper Handler that every call
        // shares.
        ViewUtils.postDelayed(200L, mainHandler, ReportRunnable(bannerType, 123))
    }
}
