/*
 * Adds two buttons to a DialogBuilder4. Both request perms again for host and source, and they
 * differ only in whether onPositive or onNegative is passed as the follow-up.
 */
package app.ui

import androidx.fragment.app.FragmentActivity

class PermissionDenyAction(
    private val perms: Array<String>,
    private val host: FragmentActivity,
    private val source: String,
    private val onPositive: () -> Unit,
    private val onNegative: () -> Unit,
) : (DialogBuilder4) -> Unit {

    override fun invoke(diB: DialogBuilder4) {
        with(diB) {
            primaryButton(2131850839) {
                PermissionUtils.request(perms, host, source, onPositive)
            }
            secondaryButton(2131850838) {
                PermissionUtils.request(perms, host, source, onNegative)
            }
        }
    }
}
