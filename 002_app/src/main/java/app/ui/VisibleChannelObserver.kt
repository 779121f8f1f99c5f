package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector

import kotlin.Pair

/**
 * Observer for PcsAudienceServicePlusIconVisibleChannel updates.
 * Applies the "+" service icon visibility when it belongs to the current room.
 */
internal class VisibleChannelObserver(
    private val detector: HighIntentCommentDetector
) : Function1<Any?, Unit> {

    override fun invoke(pair: Any?) {
        // The payload must be a Pair of an expected room id and a Boolean. Any other type throws.
        val visiblePair = pair as Pair<*, *>
        val room = detector.room
        val currentRoomId = room?.id
        val expectedRoomId = visiblePair.first
        val show = visiblePair.second as Boolean
        Logger13.log(
            "DM_guidance",
            buildString {
                append("PcsAudienceServicePlusIconVisibleChannel show=")
                append(show)
                append("  expectedRoomId=")
                append(expectedRoomId)
                append(" currentRoomId=")
                append(currentRoomId)
            }
        )
        // Updates meant for another room are ignored. Equality is on the boxed ids, so the id
        // types must match.
        if (currentRoomId == expectedRoomId) {
            detector.previewAvailable = show
            // When the service icon becomes visible, start tracking;
            // otherwise unregister the prediction strategy.
            if (show) {
                detector.startTracking()
            } else {
                // This does nothing when no strategy exists or it is not registered.
                detector.predictionStrategy?.unregisterStrategy()
            }
        }
    }
}
