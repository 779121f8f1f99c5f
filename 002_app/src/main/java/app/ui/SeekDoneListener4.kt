package app.ui

/**
 * When a seek finishes, posts a playback request back through the presenter on the main thread.
 */
class SeekDoneListener4(
    val presenter: EditPreviewPresenter
) : SeekListener {
    override fun onSeekDone(ret: Int) {
        MainThreadExecutor4.post {
            presenter.editCutterViewModel.postPlaybackRequest(PlaybackRequest2(1, true))
        }
    }
}
