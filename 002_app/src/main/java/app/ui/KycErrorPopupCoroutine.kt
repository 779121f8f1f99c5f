/*
 * Suspends the caller while an error dialog for the given throwable is handled, handing the
 * continuation to both dialog callbacks and bracketing the wait with trace begin and end markers.
 * The result is whatever value the continuation is resumed with.
 */
package app.ui

import android.app.Activity
import Y.ActionRunnable
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun showKycErrorPopup(
    activity: Activity,
    error: Throwable,
): Any? {
    TraceLogger.begin("CreateOrderErrorDialogService@fb5c.showKycErrorPopup\$2")
    val dialogResult = suspendCancellableCoroutine<Any?> { cont ->
        val result = KycDialogs.handleError(
            ctx = activity,
            th = error,
            onActionButtonTap = ActionRunnable(cont, 140),
            onDismissListener = ActionRunnable(cont, 141),
            dismissDelay = 0,
            subErrorCode = 1001,
            showIfNotHandled = true,
        )
        // When handleError reports the error as not handled, the coroutine is resumed with null so
        // the caller is not left suspended; isActive skips this once the continuation is cancelled
        // or already resumed.
        if (!result.handled && cont.isActive) {
            cont.resume(null)
        }
    }
    TraceLogger.end("CreateOrderErrorDialogService@fb5c.showKycErrorPopup\$2")
    return dialogResult
}
