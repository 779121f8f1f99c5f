/*
 * Handles a tap on the campus banner. For a signed-in user it logs a click event, then records a
 * dismissal in a per-user store that is created once and shared. The close button also counts
 * taps, and from the second tap on it sets a permanent-exit flag. A null or empty user id causes
 * no logging and no writes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.UUID

object BannerController3 {
    val sessionId = UUID.randomUUID().toString()
    /**
     * Lazily created on first use and kept for the life of this object.
     */
    val dismissStore = LazyFactory.createLazy { BannerDismissStore() }

    val currentUserId: String?
        get() {
            val pluggableSpi = pluggableSpi(IUserService::class.java)
            return pluggableSpi?.currentUserID
        }

    fun onAction(action: BannerAction3) {
        val userId = currentUserId
        if (userId != null && userId.length > 0) {
            logClick(action.value)
            if (action == BannerAction3.CLOSE_X) {
                val store = dismissStore.value as BannerDismissStore
                val closeTapCount = store.kevaInstance.getInt(BannerDismissStore.buildKey("close_tap_count", userId), 0)
                // Example: the first close tap stores 1 and only starts the exit window. The
                // second tap stores 2 and also sets permanent_exit.
                val now = closeTapCount + 1
                store.kevaInstance.storeInt(BannerDismissStore.buildKey("close_tap_count", userId), now)
                store.markExit(userId)
                if (now >= 2) {
                    store.kevaInstance.storeBoolean(BannerDismissStore.buildKey("permanent_exit", userId), true)
                    return
                }
                return
            }
            (dismissStore.value as BannerDismissStore).markExit(userId)
        }
    }

    fun logClick(clickMethod: String) {
        val builder = ParamBuilder()
        builder.putEncoded("banner_id", "campus_verified_profile_banner")
        builder.putEncoded("business_type", "social")
        builder.putEncoded("click_method", clickMethod)
        EventTracker2.sendEvent("ttsocial_profile_banner_click", builder.values)
    }
}
