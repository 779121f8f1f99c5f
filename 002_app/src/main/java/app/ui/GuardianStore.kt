/*
 * Reads and writes guardian group settings in a per-user key-value repo, keying each value by
 * prefix plus the current user id. When no user is signed in (id 0 or less) or a read throws, the
 * in-memory fields are returned instead; writes are skipped for such users, and write failures are
 * ignored.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.keva.Keva

object GuardianStore {

    private val kevaLazy = lazy { Keva.getRepo("guardian_repo") }

    private fun currentUserId(): Long = UserService.getInstance().user().currentUserId

    fun keva(): Keva = kevaLazy.value

    @Volatile private var cachedSelectCount = 0
    @Volatile private var pinnedTop = false
    @Volatile var demoted = false

    fun selectCount(): Int {
        if (currentUserId() <= 0L) return cachedSelectCount
        return runCatching { keva().getInt(userKey("guardian_select_count_"), 0) }.getOrElse { cachedSelectCount }
    }

    fun isPinnedTopEnabled(): Boolean {
        if (currentUserId() <= 0L) return pinnedTop
        return runCatching { keva().getBoolean(userKey("guardian_group_pinned_top_"), false) }.getOrElse { pinnedTop }
    }

    private fun userKey(prefix: String) = "$prefix${currentUserId()}"

    fun storeFlag(prefix: String, value: Boolean) {
        if (currentUserId() <= 0L) return
        runCatching { keva().storeBoolean(userKey(prefix), value) }
    }
}
