/*
 * Saves the last feed refresh time for each user in a Keva repository that is opened on first use.
 * Null or non-positive times are dropped silently, and so is a call with no user id.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object FriendsV3RefreshTimeStore {

    private val lazyKeva by lazy {
        Keva.getRepo("friends_feed_last_refresh_time")
    }

    fun getCurrentUserId(): String? {
        return pluggableSpi(IAccountService::class.java)
            ?.userService()?.getCurUserId()
    }

    fun saveLastRefreshTime(time: Long?) {
        if (time == null || time <= 0L) return

        val keyPrefix = "last_refresh_time"
        val userId = getCurrentUserId()
        if (userId.isNullOrEmpty()) return

        // The key is the prefix joined straight to the user id, with no separator.
        val key = keyPrefix + userId
        lazyKeva.storeLong(key, time)
    }
}
