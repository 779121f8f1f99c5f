/*
 * Observes a value and acts only when it is not true. The player is then sent a seek to the edit
 * view's current playing position. Unless the trimmed video is a single frame, a second playback
 * request follows.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene
import com.ss.android.vesdk.VEEditor

internal class TrimStateObserver<T : Any> constructor(
    private val scene: VideoTrimRootScene,
    private val playerHolder: TrimPlayerHolder,
) : Observer<T> {
    override fun onChanged(value: T) {
        // A value that is not a Boolean counts as false, so it also triggers the seek.
        val shouldPlay = value as? Boolean ?: false
        if (shouldPlay) return
        val rate = VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek
        scene.playerController?.apply {
            this.send(PlaybackRequest2((playerHolder as VideoEditView).playingPosition, rate, null))
        }
        // A single-frame trim stops after the seek and skips the second request.
        if (scene.editModel?.creativeModel?.video2StickerModel?.videoTimeTrimData?.isSingleFrame == true) return
        scene.playerController?.send(PlaybackRequest2(1, false))
    }
}
