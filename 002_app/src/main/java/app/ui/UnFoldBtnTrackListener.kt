/*
 * Forwards each track event to LaneTracker under a fixed lane name, with a callback built from the
 * holder.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.UnFoldBtnViewHolder
import kotlin.jvm.internal.AwS564S0100000_30_I1

class UnFoldBtnTrackListener(val holder: UnFoldBtnViewHolder) : TrackCallback {
    override fun onTrackEvent(event: TrackEvent) {
        LaneTracker.track(event, "lib_track_builtin_lane_business", AwS564S0100000_30_I1(holder, 479))
    }
}
