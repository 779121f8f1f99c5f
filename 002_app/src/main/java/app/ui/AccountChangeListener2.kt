/*
 * Forwards only successful account results to the callback, mapping reason 2 to ACCOUNT_SWITCHED
 * and reason 3 to LOGOUT; failures and other reasons are dropped.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

internal class AccountChangeListener2(
    private val callback: (AccountAction) -> Unit,
) : AccountEventListener {
    override fun onAccountResult(
        reason: Int,
        success: Boolean,
        extra: Int,
        user: User?,
    ) {
        if (!success) return
        when (reason) {
            2 -> callback(AccountAction.ACCOUNT_SWITCHED)
            3 -> callback(AccountAction.LOGOUT)
        }
    }
}
