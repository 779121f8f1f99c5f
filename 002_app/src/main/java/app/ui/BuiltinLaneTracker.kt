package app.ui

import kotlin.jvm.internal.AFwS203S0000000_30_I1

class BuiltinLaneTracker : TrackCallback {

    override fun onTrack(event: TrackEvent2) {
        EventTracker20.dispatch(event, "lib_track_builtin_lane_business", AFwS203S0000000_30_I1.`get$arr$`(154))
    }
}
