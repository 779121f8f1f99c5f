/*
 * Answers whether the current user is the anchor by reading UserIsAnchorChannel from the
 * detector's data channel, giving false when the channel or value is missing.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel

/**
 * Provides the current anchor/host state for the HighIntentCommentDetector.
 */
internal class AnchorStateProvider(
    private val detector: HighIntentCommentDetector
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val dataChannel = detector.dataChannel
        return dataChannel?.get(UserIsAnchorChannel::class.java) == true
    }
}
