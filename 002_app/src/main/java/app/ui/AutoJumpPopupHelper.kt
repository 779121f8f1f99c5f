/*
 * Queues a single AutoJumpPopup through PopupManager, guarded by the popup's shared shown flag.
 */
package app.ui

import android.content.Context
import com.bytedance.poplayer.core.PopupManager

object AutoJumpPopupHelper {

    @JvmStatic
    fun showAutoJumpPopup(
        context: Context,
        onShow: () -> Unit,
        onDismiss: () -> Unit,
        onComplete: () -> Unit
    ) {
        if (AutoJumpPopup.shown) return
        val primaryAction = {
            onShow()
            onDismiss()
        }
        val secondaryAction = {
            onShow()
        }
        // The flag is set before queueing, so any later call returns early at the check above.
        AutoJumpPopup.shown = true
        PopupManager.showPopup(
            AutoJumpPopup(
                context = context,
                onShow = { primaryAction() },
                onDismiss = { secondaryAction() }
            ),
            PopupTag("m10n_auto_jump_app_pop_up")
        )
        // Runs as soon as the popup is queued, without waiting for it to show or close.
        onComplete()
    }
}
