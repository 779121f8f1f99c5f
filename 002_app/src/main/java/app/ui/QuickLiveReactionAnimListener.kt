/*
 * Drives the reaction video when its show or hide animation starts and ends, by updating the
 * assem's player and state.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.LinearLayout

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem

import kotlin.jvm.internal.AwS44S1000000_20_I1

class QuickLiveReactionAnimListener(
    val showReaction: Boolean,
    val assem: QuickLiveReactionVideoAssem,
    val linearLayout: LinearLayout
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // This clears the stored animator only when it is the one that finished, so a newer
        // animator stored on the assem stays in place.
        if (animation == assem.animator) {
            assem.animator = null
        }
        if (!showReaction) {
            val layoutParams = linearLayout.layoutParams
            // -2 is WRAP_CONTENT, so after hiding, the layout goes back to its natural size.
            layoutParams.height = -2
            layoutParams.width = -2
            updateLayoutParams(linearLayout, layoutParams)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        if (showReaction) {
            // On show, playback restarts from zero with sound on and the assem is marked as
            // started and unmuted; the return skips the mute below.
            assem.stateViewModelLazy.value.setState(AwS44S1000000_20_I1(assem.message.uuid, 13))
            assem.playerView.player?.seek(0.0f)
            assem.playerView.start()
            assem.playerView.setMute(false)
            assem.isUserUnmuted = true
            assem.hasStarted = true
            return
        }
        assem.playerView.setMute(true)
    }
}
