/*
 * Runs the owner's onVideoFinish on the main thread when a track reports end of playback; other
 * callback types are ignored.
 */
package app.ui

import com.ss.android.vesdk.VEInfo

class VideoEndCallback(private val owner: CameraComponent2) : PlaybackCallback {

    override fun onCallback(type: Int, ext: Int, value: Float, msg: String?) {
        if (type == VEInfo.TE_INFO_TRACK_PLAY_EOF) {
            MainThreadExecutor4.runOnMain(owner::onVideoFinish)
        }
    }

}
