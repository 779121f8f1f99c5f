/*
 * Drives the host's audio player in response to audio edit session events. Recording mutes it on
 * start, then unmutes, rewinds and pauses on stop. A voice change restarts muted playback with a
 * callback, and a volume edit refreshes the player and later rewinds and pauses it. On finish, the
 * canvas video rect's right and bottom become a pair sent as a state update. Any other edit type
 * does nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS570S0100000_36_I1

class AudioEditEventListener(val host: AudioEditController) : AudioEditListener {
    override fun onEditStart(editType: String) {
        if (editType == "ae_record") {
            // Only recording mutes playback on start; unmuting happens in onEditStop.
            host.getAudioPlayer().setMuted(true)
        } else if (editType == "ae_volume") {
            host.getAudioPlayer().refresh("")
        }
    }

    override fun onEditStop(editType: String) {
        when (editType) {
            "ae_record" -> {
                host.getAudioPlayer().setMuted(false)
                host.getAudioPlayer().seekTo(0L, "")
                // Rewinding before pausing leaves the player at the beginning for the next
                // playback.
                host.getAudioPlayer().pause("")
            }
            "ae_voiceChange" -> {
                host.getAudioPlayer().setMuted(true)
                host.getAudioPlayer().seekTo(0L, "")
                host.getAudioPlayer().pause("")
                // Playback resumes while still muted, with a callback bound to the same host.
                host.getAudioPlayer().play(PlaybackCallback2(host))
            }
            "ae_volume" -> {
                host.getAudioPlayer().seekTo(0L, "")
                host.getAudioPlayer().pause("")
            }
        }
    }

    override fun onEditFinish() {
        // If the layout value or its video rect is null, no state update is sent.
        host.getPreviewModel().getCanvasLayout().value?.let { holder ->
            holder.getVideoRect()?.let { rect ->
                val screenSize = Pair(rect.right, rect.bottom)
                host.updateState(AwS570S0100000_36_I1(screenSize, 311))
            }
        }
    }
}
