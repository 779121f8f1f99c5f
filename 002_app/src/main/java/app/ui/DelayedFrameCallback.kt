/*
 * Frame-data callback that ignores the frame contents, posts a zero-delay task running onFinished
 * and, when resumeOnDone is set, resuming the player, then returns 0.
 */
package app.ui

internal class DelayedFrameCallback(
    private val onFinished: () -> Unit,
    private val player: NlePreviewPlayer,
    private val resumeOnDone: Boolean
) : FrameDataCallback {

    override fun onGetImageData(
        data: ByteArray,
        sessionIndex: Int,
        mode: Int,
        width: Int,
        height: Float
    ): Int {
        TaskScheduler.postDelayed(0L) {
            onFinished()
            if (resumeOnDone) {
                player.play()
            }
        }
        return 0
    }

}
