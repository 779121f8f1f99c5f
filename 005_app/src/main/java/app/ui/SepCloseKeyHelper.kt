/*
 * Builds a preference key for a sep-close source. Guests get the plain source value, and signed-in
 * users get a key scoped to their user id.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountUserService

object SepCloseKeyHelper {
    val keva by lazy {
        Keva.getRepo("search_predrawer_manager")
    }
    val accountUserService: IAccountUserService by lazy {
        UserService.createIAccountUserServicebyMonsterPlugin(false)
    }

    fun buildSepCloseKey(source: SepCloseSource): String {
        val userId = accountUserService.curUserId ?: "0"
        // A missing user id becomes "0" and is treated as logged out.
        return if (userId == "0" || !accountUserService.isLogin()) {
            source.value
        } else {
            "sep_close_" + source.value + "_" + userId
        }
    }
}
