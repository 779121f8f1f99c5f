package app.ui

import com.bytedance.keva.Keva
import debug.DebugFlags

object AIPlaygroundStore {
    /** Suffix shared by the auth and quota keys in the repo. */
    val authKeySuffix: Lazy<String> = lazy { AccountServiceProvider.get().getAccountService().getCurUserId() }
    val kevaRepo: Keva = Keva.getRepo("ai_playground_repo")

    fun getAuthCacheKey(): String {
        // Debug builds keep a separate confirmation flag per user.
        return if (DebugFlags.isEnabled()) {
            "auth_anchor_${authKeySuffix.value}"
        } else {
            "auth_${authKeySuffix.value}"
        }
    }
}
