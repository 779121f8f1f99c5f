/*
 * Handles the outcome of a smart-trim request sent through updateCanvasSize. On success it fills
 * the loading bar and logs the elapsed time. It shows the completion toast once per stored key and
 * may show a second toast for a single segment that starts at zero and ends near the track end. It
 * then pushes the segment list into panel state and restarts playback if the panel is resumed. On
 * progress it forwards the value. On failure it logs the error code, shows a failure toast,
 * dismisses loading and notifies the result listener. Elapsed time depends on
 * toastState.startTimeMillis being stamped before the request starts.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import kotlin.Pair
import kotlin.jvm.internal.AwS23S0001000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

internal class SmartTrimCallback(
    private val toastState: SmartTrimToastState,
    private val panel: SmartTrimPanel
) : CanvasSizeCallback {

    override fun onSuccess(segments: List<Pair<Long, Long>>) {
        panel.resultListener?.onSuccess()

        panel.loadingApi?.setProgress(100f)

        val duration = System.currentTimeMillis() - toastState.startTimeMillis
        EditorLogger.logResult("", duration, 0, null)

        if (panel.getEditorContext() != null) {
            panel.getEditModel()?.let { model ->
                EditorLogger.logResultWithModel(duration, model, panel.getEditorContext())
            }
        }

        val repo = toastState.repo
        // With no repo the toast shows on every success, because the flag can't be stored;
        // otherwise storing true limits it to the first success for that key.
        if (repo == null || !repo.getBoolean(toastState.getToastKey(), false)) {
            toastState.panel.setState(AwS23S0001000_23_I1(2131850162, 33))
            val repo2 = toastState.repo
            repo2?.storeBoolean(toastState.getToastKey(), true)
        }

        val session = panel.session
        if (session != null) {
            // Integer division truncates: a max end of 12500 gives 12, so lastSec is 9 and the
            // window is 9 to 12.
            val maxEndSeconds = session.editorContext.getCurrentTrack().getMaxEnd() / 1000
            val lastSec = maxEndSeconds - 3

            // An empty list also enters here; firstOrNull then yields null and no toast is shown.
            if (segments.size <= 1) {
                val firstStart = ListUtils2.firstOrNull(segments)?.first
                val firstEnd = ListUtils2.firstOrNull(segments)?.second

                if (firstStart != null && firstStart == 0L) {
                    val timeRange = TimeRange2(lastSec, maxEndSeconds)
                    if (firstEnd != null && timeRange.contains(firstEnd)) {
                        toastState.panel.setState(AwS23S0001000_23_I1(2131850160, 33))
                    }
                }
            }
        }

        // The segments are copied into a new list before being handed to panel state.
        val result = ArrayList(segments)
        panel.setState(AwS557S0100000_23_I1(result, 842))

        // Playback restarts only when the lifecycle is RESUMED and the player is not already
        // playing.
        if (panel.getLifecycle().currentState == Lifecycle.State.RESUMED) {
            val session = panel.session
            if (session != null) {
                val player = session.editorContext.getPlayer()
                if (!player.isPlaying()) {
                    player.play(false)
                }
            }
        }
    }

    override fun onProgress(progress: Int) {
        panel.loadingApi?.setProgress(progress.toFloat())
    }

    override fun onFail(errorCode: Int, message: String) {
        EditorLogger.logResult(message, System.currentTimeMillis() - toastState.startTimeMillis, 1, errorCode)
        toastState.panel.setState(AwS23S0001000_23_I1(2131850166, 33))
        panel.loadingApi?.dismiss()
        panel.resultListener?.onFail()
    }
}
