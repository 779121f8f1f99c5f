package app.ui

import kotlin.jvm.internal.AFwS213S0000000_36_I1

class PlaybackCallback2(val host: AudioEditController) : PlaybackListener3 {
    override fun onPlaybackStarted() {
        host.updateState(AFwS213S0000000_36_I1.`get$arr$`(200))
    }

    override fun onPlaybackStopped() {
        host.updateState(AFwS213S0000000_36_I1.`get$arr$`(199))
    }

    override fun shouldHandle(event: PlaybackEvent): Boolean {
        if (host.isReleased()) return false
        return event.action != "pause" && event.action != "seek"
    }

    override fun onPlayEnd() {}

    override fun onPlaybackState(state: PlaybackStateChange) {}

    override fun onPlaybackProgress(progress: PlaybackProgress) {}
}
