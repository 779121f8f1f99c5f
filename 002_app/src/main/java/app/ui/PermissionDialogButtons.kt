/*
 * Adds two buttons to a DialogBuilder4: the primary one calls requestPower for activity, and the
 * secondary one clears pendingPower.
 */
package app.ui

import androidx.fragment.app.FragmentActivity

class PermissionDialogButtons(
    private val activity: FragmentActivity,
    private val pendingPower: PendingPower,
) : Function1<DialogBuilder4, Unit> {

    override fun invoke(diB: DialogBuilder4) {
        with(diB) {
            primaryButton(2131850839) { requestPower(activity) }
            secondaryButton(2131850838) { clearPower(pendingPower) }
        }
    }
}
