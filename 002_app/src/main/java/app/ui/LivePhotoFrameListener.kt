/*
 * Handles an image-data callback by using the live photo preview mode to decide whether the player
 * stays paused or starts playing.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEPlayer
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import kotlin.jvm.internal.AwS88S0210000_23_I1

class LivePhotoFrameListener(
    private val scene: FilterPresenter2,
    private val player: INLEPlayer,
    private val editState: EditorState4,
) : ImageDataListener {
    override fun onGetImageData(bArr: ByteArray?, format: Int, width: Int, height: Int, timestamp: Float): Int {
        val mode = scene.model.srcLiveInfo?.livePhotoPreviewMode
        // Any mode other than LOOP or LIVE_PHOTO, including a null mode when there is no live
        // info, keeps the player paused.
        val shouldPause = mode != LivePhotoPreviewMode.LOOP && mode != LivePhotoPreviewMode.LIVE_PHOTO
        MainThreadExecutor4.post(AwS88S0210000_23_I1(scene, shouldPause, player, 1))
        if (shouldPause) {
            return 0
        }
        // LOOP also turns on loop playback before play starts.
        if (mode == LivePhotoPreviewMode.LOOP) {
            editState.setLoopPlay(true)
        }
        player.play()
        return 0
    }
}
