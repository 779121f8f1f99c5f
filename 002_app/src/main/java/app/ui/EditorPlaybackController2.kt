/*
 * Wraps an editor state for playback. Position, duration and the playing flag come from the
 * editor, while start, stop, pause and looping go through an arbiter made by the supplied factory.
 * A feature flag picks how that arbiter is created: a negative mode wraps the factory in
 * LazyFactory, and any other mode calls it on first access and caches the result in
 * arbiterInstance.
 */
package app.ui

import com.ss.android.vesdk.VEEditor
import dmt.av.video.VEEditorAutoStartStopArbiter

class EditorPlaybackController2(
    val editor: EditorState4,
    val arbiterFactory: () -> VEEditorAutoStartStopArbiter,
) : PlaybackControl {

    var arbiterInstance: VEEditorAutoStartStopArbiter? = null
    val arbiterInitMode = FeatureFlags52.arbiterInitMode

    // 模式为负时通过 lazy 创建 arbiter，否则在首次访问时缓存工厂结果
    val arbiterLazy = if (arbiterInitMode < 0) {
        LazyFactory.create { arbiterFactory() }
    } else {
        null
    }

    val arbiter: VEEditorAutoStartStopArbiter
        get() = if (arbiterInitMode < 0) {
            arbiterLazy!!.value
        } else {
            arbiterInstance ?: arbiterFactory().also {
                arbiterInstance = it
            }
        }

    fun getCurrentTime(): Long = editor.getCurrentPosition()

    fun getDuration(): Long = editor.getDuration()

    fun isPlaying(): Boolean =
        editor.getState() == VEEditor.VEState.STARTED

    fun isAutoStartEnabled(): Boolean =
        arbiter.autoStartEnabled

    fun setPlaying(value: Boolean) {
        if (value) {
            arbiter.start(false, false, false)
        } else {
            arbiter.stop()
        }
    }

    fun setLooping(loop: Boolean) {
        arbiter.autoStartEnabled = loop
    }

    fun setAutoRestart(enable: Boolean) {
        if (enable) {
            arbiter.start(true, false, false)
        } else {
            arbiter.pause()
        }
    }

    fun seekTo(targetTime: Long, mode: VEEditor.SEEK_MODE, listener: SeekListener): Boolean {
        val result = editor.seek(targetTime.toInt(), mode, listener)
        // Any nonzero editor result, not only a negative one, is reported as failure.
        return result == 0
    }
}
