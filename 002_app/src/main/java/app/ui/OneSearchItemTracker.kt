/*
 * Forwards each track event to EventTracker20 under lib_track_builtin_lane_business, with a
 * callback bound to the view holder.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.OneSearchItemViewHolder
import kotlin.jvm.internal.AwS564S0100000_30_I1

class OneSearchItemTracker(
    val holder: OneSearchItemViewHolder
) : TrackCallback {

    override fun onTrack(event: TrackEvent2) {
        EventTracker20.dispatch(event, "lib_track_builtin_lane_business", AwS564S0100000_30_I1(holder, 201))
    }
}
