/*
 * Listens for player video output refreshes and records the latest targetEnd on the main thread.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerVideoOutput

class VideoOutputListener2(private val presenter: PlaybackPresenter) : INLEListenerVideoOutput {

    private var lastRefreshTime = 0L
    /**
     * Read once at construction; it is 0 if any link to the data source is null.
     */
    private val maxTargetEnd = presenter.editorContext?.mediaSession?.dataSource?.maxTargetEnd ?: 0L

    override fun onRefresh(mediaType: Int, targetEnd: Long) {
        // Refreshes are ignored while the user is interacting with the panel
        if (mediaType != 0 && !presenter.state.isInteracting) {
            mainThread(0L) {
                lastRefreshTime = targetEnd
            }
        }
    }
}
