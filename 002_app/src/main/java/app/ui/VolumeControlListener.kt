/*
 * Drives a volume slider: touching down pauses playback, user drags update the volume live, and
 * release commits the final value. Both progress paths convert the slider position with
 * toVolumePercent, write panel.volume and send an action. The AudioUtils lock flag decides which
 * path pushes the volume to the controller, so exactly one of drag and commit applies it.
 */
package app.ui

import android.view.MotionEvent
import kotlin.jvm.internal.AwS23S0001000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

/** 音量スライダの Touch＋Commit リスナ。pause/progress/確定/警告で UI＋controller を駆動する。 */
class VolumeControlListener(private val panel: VolumeControlState) : StickerTouchListener {
    init {
        // 生成のみで結果は保持しない
        AwS526S0100000_23_I1(panel, 1070)
    }

    override fun onTouchDown(event: MotionEvent) {
        // Only the initial press pauses; other actions arriving here are ignored.
        if (event.action == MotionEvent.ACTION_DOWN) {
            panel.editorContext?.player?.pause(false)
        }
    }

    override fun onProgressChanged(progress: Int, fromUser: Boolean) {
        // Progress set from code is ignored, so only user drags change the volume here.
        if (!fromUser) return
        val volume = panel.toVolumePercent(progress)
        if (!AudioUtils.isLocked()) {
            panel.volume = volume
            // The controller takes a 0–1 fraction, so 50 percent becomes 0.5.
            panel.volumeController?.changeVolume(volume / 100f, CommitMode.COMMIT)
            panel.notifyChanged()
        }
        panel.sendAction(AwS23S0001000_23_I1(volume, 40))
    }

    override fun onProgressCommitted(seekTime: Int) {
        val volume = panel.toVolumePercent(seekTime)
        if (AudioUtils.isLocked()) {
            panel.volume = volume
            panel.volumeController?.changeVolume(volume / 100f, CommitMode.COMMIT)
        } else {
            panel.volume = volume
        }
        panel.notifyChanged()
        panel.volumeChanged = false
        panel.volumeIntensity = volume / 100f
        // The reported value is read back from the controller rather than the slider and truncated
        // to a whole percent. A null controller throws here.
        val sendValue = (panel.volumeController!!.getCurrentVolumeIntensity() * 100).toInt()
        panel.sendAction(AwS23S0001000_23_I1(sendValue, 41))
        // music/video 編集時はシステム音量の警告を出す
        if (panel.trackType == "music" || panel.trackType == "video") {
            SystemVolumeWarningHelper.showWarning(panel.volumeTrack)
        }
    }
}
