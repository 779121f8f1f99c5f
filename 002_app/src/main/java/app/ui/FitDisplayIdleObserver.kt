/*
 * Fits the editor canvas to the display once on entry, then once more when a bus value of 0
 * arrives, but only if the canvas and display sizes still match the recorded ones. observeIdle
 * requests the first fit and subscribes this object to the bus channel. onChanged runs the guarded
 * second fit and then clears EditorSessionSync.fitEnabled, so later 0 values stop at the flag
 * check.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.ugc.android.editor.core.utils.LiveDataBus

class FitDisplayIdleObserver(val host: EditorHost3?) : EditorLifecycleHook,
    Observer<Int> {
    override fun observeIdle(lifecycleOwner: LifecycleOwner) {
        EditorSessionSync.requestFit(host, "after_enter_ep")
        // 监听key_mainViewModel 值为0时尝试执行fitToDisplayInIDLE
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).removeObserver(this)
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).observe(lifecycleOwner, this)
    }

    override fun onChanged(t: Int) {
        if (t == 0) {
            val localHost = host
            val need = EditorSessionSync.isFitEnabled()
            if (!need || !EditorSessionSync.fitEnabled || localHost == null) return

            val size = localHost.getCanvasSize()
            // If the current and recorded sizes are both null, every comparison is equal and the
            // check passes.
            if (size?.first != EditorSessionSync.recordedCanvasSize?.first || size?.second != EditorSessionSync.recordedCanvasSize?.second) {
                StringBuilderUtils.log(
                    StringBuilderUtils.obtain()
                        .append("fitToDisplayInIDLE abort, currentCanvasSize(")
                        .append(size?.first).append('-').append(size?.second)
                        .append("), but record").append(EditorSessionSync.recordedCanvasSize?.first).append('-')
                        .append(EditorSessionSync.recordedCanvasSize?.second)
                )
                return
            }

            val displaySize = localHost.getPlayer().displaySize()
            if (displaySize === null) {
                return
            }

            // Elements 2 and 3 of displaySize are compared with the recorded pair; for example,
            // 720 and 1280 pass only against a recorded (720, 1280).
            val w = displaySize[2].toInt()
            val h = displaySize[3].toInt()

            val recordedDisplay = EditorSessionSync.recordedDisplay
            // With no recorded display, this aborts as well.
            if (recordedDisplay == null || w != recordedDisplay.first || h != recordedDisplay.second) {
                val expectW = EditorSessionSync.recordedDisplay?.first
                val expectH = EditorSessionSync.recordedDisplay?.second
                StringBuilderUtils.log(
                    StringBuilderUtils.obtain()
                        .append("fitToDisplayInIDLE abort, currentDisplay(")
                        .append(w).append('-').append(h)
                        .append(")but record ")
                        .append(expectW)
                        .append('-')
                        .append(expectH)
                )
                return
            }

            EditorSessionSync.requestFit(localHost, "delay")
            EditorSessionSync.fitEnabled = false
        }
    }

    override fun isRepeatable(): Boolean = false
}
