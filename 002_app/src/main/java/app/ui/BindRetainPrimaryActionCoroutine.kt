/*
 * Shows the bind outcome on the host, waits 300 ms, then clears loading and records the result
 * flag, returning early whenever the host reports enabled.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun bindRetainPrimaryActionCoroutine(
    view: PostPaymentGuideHost,
    result: BindResult,
    session: GuideMaterial,
) {
    if (view.isEnabled()) return
    try {
        if (view.isFinished()) {
            val statusText = if (result.success) session.successToast else session.failToast
            view.setStatus(statusText, result.success)
        }
        delay(300)
        // The host is checked again after the pause because its state may change while suspended.
        if (view.isEnabled()) return
        if (view.isFinished()) {
            view.setLoading(false)
        }
        view.setFlag(result.flagKey, result.success)
    } catch (e: Exception) {
        view.showToast("bind retain callback ui failed: ${e.message.orEmpty()}")
        view.setFlag(result.flagKey, result.success)
    }
}
