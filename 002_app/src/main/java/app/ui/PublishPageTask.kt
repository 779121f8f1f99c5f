/*
 * Builds the publish_page popup task at priority 0 as a two-button dialog from the given title and
 * subtitle, using string resources when the title or message is null or empty. Positive and
 * negative clicks go to the caller's lambdas, and cancelling the dialog calls the task's cancel().
 * showRootView returns the decor view of the Dialog2's window, or null when there is no window.
 */
package app.ui

import android.app.Activity
import android.view.View

@PopupTag("publish_page")
class PublishPageTask(
    config: PopupConfig,
    private val activity: Activity,
    private val title: String?,
    private val subtitle: String?,
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: () -> Unit
) : StandardPopupTaskBase(config) {

    override val priority = 0
    private val message: String? = null

    override fun createDialog(popupContext: PopupContext): Any {
        val builder = DialogBuilder3(activity)
        builder.setTitle(if (title.isNullOrEmpty()) activity.getString(2131826607) else title)
        builder.setMessage(if (message.isNullOrEmpty()) activity.getString(2131826606) else message)
        DialogHelper3.setSubtitle(builder) { subtitle }
        builder.setPositiveButton { onPositiveClick() }
        builder.setNegativeButton { onNegativeClick() }
        builder.setOnCancel { cancel() }
        return DialogShower(builder)
    }

    override fun showRootView(result: Any, popupContext: PopupContext): View? {
        return (result as Dialog2).dialog.window?.decorView
    }
}
