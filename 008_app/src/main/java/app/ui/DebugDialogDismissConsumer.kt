/*
 * On an activity event, drops the shared debug activity reference and dismisses the toast and
 * detail dialogs that were created on that activity. Each dismissed dialog is cleared together
 * with its saved state.
 */
package app.ui

import android.app.Activity

object DebugDialogDismissConsumer : Consumer2 {
    override fun accept(event: kotlin.Any?) {
        ActivityStack.TTLogger.begin("AIGEDebugToast@1bf6.install\$3")
        val holder = event as ActivityHolder
        // A holder without an Activity ends the trace before returning, so begin and end stay
        // paired.
        val activity = holder.activity() as? Activity ?: run {
            ActivityStack.TTLogger.end("AIGEDebugToast@1bf6.install\$3")
            return
        }
        if (DebugLogger5.activityRef?.get() == activity) {
            DebugLogger5.activityRef = null
        }
        val toastDialog = DebugLogger5.toastDialog
        // Dialogs are matched by identity against the event's activity.
        if (toastDialog != null && toastDialog.context === activity) {
            // Dismiss runs inside runCatching, so the fields below are cleared even if it throws.
            runCatching {
                toastDialog.dismiss()
                DialogUtils.onDismissed(toastDialog)
            }
            DebugLogger5.toastDialog = null
            DebugLogger5.toastDialogState = null
        }
        val detailDialog = DebugLogger5.detailDialog
        if (detailDialog != null && detailDialog.context === activity) {
            runCatching {
                detailDialog.dismiss()
                DialogUtils.onDismissed(detailDialog)
            }
            DebugLogger5.detailDialog = null
            DebugLogger5.detailDialogState = null
        }
        ActivityStack.TTLogger.end("AIGEDebugToast@1bf6.install\$3")
    }
}
