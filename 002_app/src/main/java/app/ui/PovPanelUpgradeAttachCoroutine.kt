/*
 * Runs one panel text generation under a 20-second timeout and applies the delivered task to the
 * panel state, its callbacks and the host activity. The result callback sets the delivery flag
 * first, so a wait that finishes or times out without delivery logs a cancel reason and shows an
 * error once. Pending tasks go to PovTaskManager and to the progress callback.
 */
package app.ui

import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

internal suspend fun PovPanelUIComponent.startUpgradedGenerationOrAttach(
    expectedTaskRef: Ref.ObjectRef<Job>,
    session: PovGenerationParameters,
) {
    val deliveredRef = Ref.BooleanRef()
    try {
        try {
            // Stop waiting for the generated result after 20 seconds.
            withTimeout(20_000) {
                stickerApi.generateAndRender(session, null) { task ->
                    deliveredRef.element = true
                    // Blank text still counts as delivered, so the checks below do not show this
                    // error a second time.
                    if (task.text.isBlank()) {
                        showError(0)
                        return@generateAndRender
                    }
                    activeTextService.clear()
                    textStickerService.updateTextStyle(session.replyText, false)
                    activeTextService.clear()
                    renderedTask = task
                    lastEditParams = session.textEditParams
                    // Blur is copied only when a different service is active.
                    if (activeTextService != textStickerService) {
                        textStickerService.setBlurValue(viewModel.blurValue)
                    }
                    isLoading = false
                    callbacks.onLoadingChanged(false)
                    callbacks.onVisibilityChanged(true)
                    callbacks.onRetryChanged(true)
                    (context as? Activity)?.let { activeTextService.showOnHost(it) }
                    if (task.pending) {
                        PovTaskManager.register(task)
                    }
                    callbacks.onProgressChanged(task.pending)
                }
            }
            if (!deliveredRef.element) {
                PovAnalytics.onTextCancel("panel_generation_undelivered")
                showError(0)
            }
        } catch (ignored: TimeoutCancellationException) {
            if (!deliveredRef.element) {
                PovAnalytics.onTextCancel("panel_loading_timeout")
                showError(0)
            }
        }
    } finally {
        // A newer job may have replaced pendingJob, and the identity check keeps this finished
        // call from clearing that job's state.
        if (pendingJob === expectedTaskRef.element) {
            pendingJob = null
            pendingTask = null
        }
    }
}
