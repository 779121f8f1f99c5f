/*
 * Creates a long-press aweme fragment together with the argument bundle meant for it. The route
 * bundle, detail page params, and opening and closing rects are stored in that bundle under fixed
 * keys. The fragment is given the touch flow directly. A supplied thumbnail is written to a
 * fixed-named file under a directory taken from the host activity, and the bundle records this
 * only when the write succeeds.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment
import com.ss.android.ugc.ur.longpress.AwemeRouteDetailPageParams
import kotlinx.coroutines.flow.b

object LongPressFragmentLauncher {
    suspend fun createFragment(
        hostActivity: HostActivity,
        routeFragmentArgs: Bundle,
        detailPageParams: AwemeRouteDetailPageParams,
        openingStartRect: RectF,
        closingEndRect: RectF,
        thumbnail: Bitmap?,
        touchEventFlow: b
    ): Pair<LongPressAwemeFragment, Bundle> {
        val fragment = LongPressAwemeFragment().apply {
            touchFlow = touchEventFlow
        }
        val readyFragmentArgs = Bundle().apply {
            AndroidExtensions.putBundleValue(this, routeFragmentArgs, "aweme_route_bundle")
            AndroidExtensions.putPageParamsValue(this, "aweme_route_detail_page_params", detailPageParams)
            AndroidExtensions.putRectValue(this, "longpress_aweme_fragment_opening_start_rect", openingStartRect)
            AndroidExtensions.putRectValue(this, "longpress_aweme_fragment_closing_end_rect", closingEndRect)

            thumbnail?.let { nonNullThumbnail ->
                val thumbnailFile = LocalFile(AndroidExtensions.storageDirOf(hostActivity), "longpress_aweme_fragment_thumbnail_path")
                // The save runs on the io context, and its Boolean result decides the flag below;
                // a failed save leaves the key absent rather than false.
                val savedThumbnail: Boolean = CoroutineLauncher.runIn(CoroutineContexts.io) {
                    ThumbnailSaver.save(nonNullThumbnail, thumbnailFile)
                }
                if (savedThumbnail) {
                    putBoolean("longpress_aweme_fragment_has_saved_thumbnail", true)
                }
            }
        }
        // The arguments are returned beside the fragment rather than set on it, so attaching them
        // is left to the caller.
        return fragment to readyFragmentArgs
    }
}
