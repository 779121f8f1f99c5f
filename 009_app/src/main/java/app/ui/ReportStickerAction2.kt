/*
 * Builds a query from the sticker's ids and two fixed report values, passes it with the activity
 * to the report service when one is available, and then records analytics. The ListUiState
 * argument is not read.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import android.util.ArrayMap
import com.ss.android.ugc.aweme.im.common.model.VideoSticker

/**
 * Reports the given [sticker] through the IM report service and, when the sticker has an id,
 * logs a click_report event.
 */
class ReportStickerAction2(
    activity: HostActivity,
    val sticker: VideoSticker,
    val enterFrom: String,
    val enterMethod: String
) : Function1<ListUiState, Unit> {

    val activity: Activity = activity

    override fun invoke(it: ListUiState) {
        // reportUrl holds the Uri.Builder itself, not a built Uri. It has only query parameters,
        // with no scheme or path set.
        val reportUrl = Uri.Builder()
            .appendQueryParameter("object_id", sticker.videoStickerId?.toString())
            .appendQueryParameter("owner_id", sticker.creatorUid?.toString())
            .appendQueryParameter(
                "sticker_video_id",
                sticker.originVideoId?.toString()
            )
            .appendQueryParameter("report_type", "sticker")
            .appendQueryParameter("sticker_type", "video_sticker")
        val reportService = ReportServiceProvider.get()
        // When the provider returns no service, the report is skipped, but the analytics event
        // below is still sent if the sticker has an id.
        reportService?.report(
            activity,
            reportUrl,
            null
        )
        sticker.videoStickerId?.let { stickerId ->
            val from = enterFrom
            // Example: enterFrom "store_video_sticker_page" logs enter_method "sticker_store"
            // whatever enterMethod holds. Any other enterFrom logs enterMethod unchanged.
            val method =
                if (from == "store_video_sticker_page") {
                    "sticker_store"
                } else {
                    enterMethod
                }
            val id = stickerId.toString()
            val analytics = AccountService2.analytics()
            val root = ArrayMap<String, String>()
            root.put("enter_from", from)
            root.put("enter_method", method)
            root.put("sticker_id", id)
            analytics.sendEvent("click_report", root)
        }
    }
}
