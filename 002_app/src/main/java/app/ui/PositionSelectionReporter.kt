/*
 * Builds string parameter maps and sends location-page analytics events: a map interaction plus
 * banner click and show events. Banner events merge fixed keys, the location permission flag and
 * tracking parameters that BtmSDK creates for the given page finder, then go out through different
 * reporters.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

object PositionSelectionReporter {

    /**
     * Checks the location permission through the location service.
     * Returns "1" if granted, "0" otherwise.
     */
    fun isLocationEnabled(): String {
        // When no location service is returned, the flag falls to "0", the same as a denied
        // permission.
        val service = pluggableSpi(ILocationService::class.java) as LocationPermissionChecker?
        val isGranted = service?.isPermissionGranted(0, AppContextHolder2.get()) ?: false
        return if (isGranted) "1" else "0"
    }

    /**
     * Reports "map_page_interact" event.
     */
    fun reportInteract(enterFrom: String, actionType: String) {
        // Insertion order is kept, so enter_from precedes interact_type in the logged map.
        val params = LinkedHashMap<String, String?>()
        FragmentUtils4.putParam(params, "enter_from", enterFrom)
        FragmentUtils4.putParam(params, "interact_type", actionType)
        EventTracker2.log("map_page_interact", params)
    }

    /**
     * 上报 Banner 点击事件
     */
    fun reportBannerClick(service: PageFinder, ticketId: String, entityType: String) {
        val params = BtmSDK.createReportParams("c0.d0", service)
        val report = LinkedHashMap<String, String?>()
        FragmentUtils4.putParam(report, "banner_type", ticketId)
        FragmentUtils4.putParam(report, "ticket_id", entityType)
        FragmentUtils4.putParam(report, "enable_location", isLocationEnabled())
        FragmentUtils4.putParam(report, "current_page", "post_inner_page")

        // BtmSDK parameters are added after the four fixed keys, each value turned to text with
        // toString.
        if (!params.isEmpty()) {
            for (entry in params.entries) {
                FragmentUtils4.putParam(report, entry.key, entry.value.toString())
            }
        }
        // Click events go through EventReporter with a params provider built from the page finder,
        // unlike the show event below.
        EventReporter.report("poi_review_status_banner_click", report, EventParamsProvider(service))
    }

    /**
     * 上报 Banner 曝光事件
     */
    fun reportBannerShow(service: PageFinder, pageName: String, sourceType: String) {
        val params = BtmSDK.createReportParams("c0.d0", service)
        val locationParams = LinkedHashMap<String, String?>()
        FragmentUtils4.putParam(locationParams, "banner_type", pageName)
        FragmentUtils4.putParam(locationParams, "ticket_id", sourceType)
        FragmentUtils4.putParam(locationParams, "enable_location", isLocationEnabled())
        FragmentUtils4.putParam(locationParams, "current_page", "post_inner_page")
        if (!params.isEmpty()) {
            for (entry in params.entries) {
                FragmentUtils4.putParam(locationParams, entry.key, entry.value.toString())
            }
        }
        // Show events are logged through EventTracker2 only, without the page-finder provider.
        EventTracker2.log("poi_review_status_banner_show", locationParams)
    }
}
