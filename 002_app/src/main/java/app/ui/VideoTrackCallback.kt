/*
 * Sends every track event for one video assem to EventRouter on the builtin business lane,
 * together with a callback object bound to the assem.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoAssem
import kotlin.jvm.internal.AwS561S0100000_27_I1

class VideoTrackCallback(val videoAssem: ECTrendingVideoAssem) : TrackCallback {

    override fun onTrackEvent(event: TrackEvent) {
        EventRouter.route(event, "lib_track_builtin_lane_business", AwS561S0100000_27_I1(videoAssem, 102))
    }
}
