/*
 * Keeps a UserType (logged out, new or old) read from the optional IAccountService, and holds the
 * LoginListener3 that register adds to that service and unregister removes.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object LoginStateTracker {
    var userType: UserType = UserType.UNLOGIN
    var loginListener: LoginListener3? = null

    fun refreshUserState() {
        val userState = pluggableSpi(IAccountService::class.java)?.userService()
        // A missing service or user service counts as UNLOGIN, because only isLogin() returning
        // true leaves this branch.
        userType = if (userState?.isLogin() != true) {
            UserType.UNLOGIN
        } else if (pluggableSpi(IAccountService::class.java)?.userService()?.isNewUser() == true) {
            UserType.NEW_USER
        } else {
            UserType.OLD_USER
        }
    }

    fun register() {
        refreshUserState()
        val listener = LoginListener3()
        pluggableSpi(IAccountService::class.java)?.addUserListener(listener)
        loginListener = listener
    }

    fun unregister() {
        loginListener?.let {
            pluggableSpi(IAccountService::class.java)?.removeUserListener(it)
        }
        loginListener = null
    }
}
