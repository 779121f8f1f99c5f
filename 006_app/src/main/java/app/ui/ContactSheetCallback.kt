/*
 * Acts only on a contact selection from the share sheet. Every other callback is empty, runAction
 * runs the action at once on the calling thread, and sheet dismissal is never intercepted.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import java.lang.ref.WeakReference

/**
 * Listener for the contact sheet.
 *
 * When a contact is selected, hands it to [ContactSheetRunnable] on the UI thread
 * of the host activity.
 */
class ContactSheetCallback(
    val activityRef: WeakReference<Activity>,
    val contactHandler: ContactHandler,
    val shareTracker: ShareTracker,
) : ShareDialogListener {

    override fun interceptSheetDismiss(tuxSheet: TuxSheet): Boolean {
        return false
    }

    override fun onSheetShow() {
    }

    override fun runAction(action: () -> Unit) {
        action()
    }

    override fun onContactSelected(iMContact: IMContact, fragment: Fragment) {
        // The activity is held weakly. If it has been collected or is not a HostActivity, the
        // selection is dropped without any handling.
        val activity = activityRef.get() as? HostActivity ?: return

        activity.runOnUiThread(
            ContactSheetRunnable(
                contactHandler = contactHandler,
                hostActivity = activity,
                fragment = fragment,
                contact = iMContact,
                shareTracker = shareTracker,
            )
        )
    }

    override fun onLogParams(map: Map<String, String>) {
    }

    override fun onSheetDismiss() {
    }

    override fun onExpandStateChanged(isExpand: Boolean) {
    }

    override fun onCancel() {
    }

    override fun onListSwitched(isMine: Boolean) {
    }
}
