/*
 * On playback end, posts a main-thread task with the host and its player, then detaches this
 * listener from that player and clears the host's player. The other callbacks only call the
 * interface defaults.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEPurePlayer
import kotlin.jvm.internal.AwS419S0200000_23_I1

class PlayerInfoListener2(
    val host: EditArgs
) : INLEPurePlayer.INLEPurePlayerInfoListener {
    override fun onFirstFrameRender() {
        super.onFirstFrameRender()
    }

    override fun onPlayEnd() {
        super.onPlayEnd()
        val owner = host
        val player = owner.player
        MainThreadExecutor4.post(
            AwS419S0200000_23_I1(owner, player, 4)
        )
        // Uses the player captured before host.player is cleared, so the listener leaves the same
        // instance the task received.
        player?.removePlayerInfoListener(this)
        host.player = null
    }

    override fun onPlayTime(start: Int, actualStart: Long) {
        super.onPlayTime(start, actualStart)
    }

    override fun onPlayerPause() {
        super.onPlayerPause()
    }

    override fun onPrepared() {
        super.onPrepared()
    }
}
