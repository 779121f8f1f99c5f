/*
 * When playback ends, waits 1500 ms on the UI handler and replays only if shouldReplay returns
 * true at that moment.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEPurePlayer

internal class LoopOnEndListener(
    private val player: PlaybackController,
    private val shouldReplay: () -> Boolean
) : INLEPurePlayer.INLEPurePlayerInfoListener {

    override fun onPlayEnd() {
        UiHandler.postDelayed(1500L) {
            if (shouldReplay()) {
                player.play()
            }
        }
    }
}
