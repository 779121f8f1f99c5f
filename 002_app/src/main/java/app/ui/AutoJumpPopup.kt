/*
 * Defines a non-cancelable dialog popup: createContext supplies the tracked activity and owner,
 * buildPopup creates and wraps the dialog, showRootView returns its window's decor view, and the
 * shared shown flag lets callers skip repeat requests.
 */
package app.ui

import android.content.Context
import android.view.View

@PopupConfig("m10n_auto_jump_app_pop_up")
class AutoJumpPopup(
    val context: Context?,
    val onShow: () -> Unit,
    val onDismiss: () -> Unit
) : BasePopup() {

    override fun createContext(): PopupContext? {
        // Without a tracker, activity or owner there is no context, so null is returned.
        val tracker = ActivityTracker.current() ?: return null
        val activity = tracker.activity()
        val owner = tracker.owner()
        if (activity != null && owner != null) {
            return PopupContext(activity, owner, null)
        }
        return null
    }

    override val priority: Int = 520

    override fun buildPopup(popupContext: PopupContext): Any {
        // Falls back to the application context when constructed with a null context.
        val dialog = DialogBuilder3(context ?: AppContextHolder3.appContext()).apply {
            setContentRes(2131824889)
            cancelable = false
        }
        DialogHelper3.bind(dialog) {
            onDismiss()
        }
        return DialogPresenter(dialog)
    }

    override fun showRootView(popup: Any, context: PopupContext): View? {
        return (popup as DialogHolder).dialog().window?.decorView
    }

    companion object {
        @JvmField
        var shown: Boolean = false
    }
}
