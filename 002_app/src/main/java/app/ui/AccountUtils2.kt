/*
 * Returns the current user id through the IAccountService found by pluggableSpi, falling back to
 * an empty string when that service or its user service is null.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AccountUtils2 {
    @JvmStatic
    fun getCurrentUserId(): String {
        val iAccountService = pluggableSpi(IAccountService::class.java)
        if (iAccountService != null) {
            val userService = iAccountService.getUserService()
            if (userService != null) {
                return userService.getCurUserId()
            }
        }
        return ""
    }
}
