/*
 * Logs a deeplink-entry event for the trending page when the launching intent marks itself
 * external, sending the intent's JSON tracking params as string pairs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECTrendingActivity
import org.json.JSONObject

class TrendingDeeplinkTracker(private val activity: ECTrendingActivity) {

    fun trackDeeplinkEntry() {
        var isFromExternal: String? = null
        var jsonStr: String? = null
        try {
            isFromExternal = activity.intent.getStringExtra("is_from_external")
        } catch (_: Exception) {}

        // Only the exact string "1" counts. A missing extra or a failed read leaves null and
        // reports nothing.
        if (isFromExternal == "1") {
            try {
                jsonStr = activity.intent.getStringExtra("ec_track_params")
            } catch (_: Exception) {}

            if (jsonStr != null) {
                val params = mutableMapOf<String, String>()
                val jsonObj = JSONObject(jsonStr)
                for (key in jsonObj.keys()) {
                    // Each top-level value is stringified, so a number or nested object is sent as
                    // its text form.
                    params[key] = jsonObj.get(key).toString()
                }
                EventReporter3.report("tiktokec_deeplink_enter_page", params)
            }
        }
    }
}
