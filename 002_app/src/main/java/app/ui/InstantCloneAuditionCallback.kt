/*
 * Relays audition playback events to the finish fragment's listen button, posting each update
 * through MainThreadExecutor: prepare shows the start state, play shows the stop state with the
 * end time, and stop restores the initial state.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.PlayAuditionCallback
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneFinishFragment
import java.io.File

class InstantCloneAuditionCallback(
    private val instantCloneFinishFragment: InstantCloneFinishFragment, 
    private val endTime: EndTimeHolder
) : PlayAuditionCallback {

    /**
     * Receiving an audio file changes nothing on the button.
     */
    override fun onAudioFileSuccess(i: Int, file: File) {
    }

    override fun oPrepare() {
        MainThreadExecutor.post { instantCloneFinishFragment.setListenVopBtnStart() }
    }

    override fun onPlay() {
        MainThreadExecutor.post { instantCloneFinishFragment.setListenVopBtnStop(endTime) }
    }

    override fun onStop() {
        MainThreadExecutor.post { instantCloneFinishFragment.setListenVopBtnInit() }
    }
}
