/*
 * Plays a chosen range of an AVMusic through a MusicPresenter and keeps the last range in a shared
 * ValueRef so playback can restart it.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic

import kotlin.jvm.internal.AwS156S0101000_36_I1

class MusicRangePlayer(
    val rangeState: ValueRef<Pair<Int, Int>>,
    val presenter: MusicPresenter,
    val music: AVMusic
) {

    fun playRange(start: Int, end: Int) {
        // Stored before playback starts, so resumePlayback can replay it; after playRange(2000,
        // 8000), a resume calls playRange(2000, 8000) again.
        rangeState.element = Pair(Integer.valueOf(start), Integer.valueOf(end))
        val musicModel = music.asMusicModel()
        musicModel.playRepeatFromEndTime = true
        presenter.playModel(musicModel, 19, false, start, end)
    }

    fun pausePlayback() {
        presenter.pause()
    }

    fun resumePlayback() {
        // Resuming restarts the whole stored range and does not continue from the paused position.
        if (!presenter.isPlaying()) {
            val (start, end) = rangeState.element
            playRange(start, end)
        }
    }

    fun stopPlayback() {
        presenter.stop()
        // Stopping also detaches the progress listener.
        presenter.setProgressListener(null)
    }

    fun setProgressCallback(block: AwS156S0101000_36_I1) {
        presenter.setProgressListener(ProgressCallbackAdapter(block))
    }
}
