/*
 * Opens the banner's Keva repo at most once per instance and writes per-user keys through
 * buildKey. The sign of the flag read at construction decides whether the repo comes from a lazy
 * holder or from a field filled on first access. markExit pushes the exit deadline 30 days ahead
 * and clears the show counter.
 */
package app.ui

import com.bytedance.keva.Keva
import java.util.concurrent.TimeUnit

/**
 * Campus banner dismiss state storage (multi-account isolation: all keys suffixed with `_{userId}`).
 * Stored in Keva repo "campus_profile_banner".
 */
class BannerDismissStore {
    val lazyFlag = FeatureFlags52.lazyFlag
    /**
     * The lazy holder exists only when the flag is negative, so the non-null assertion in
     * kevaInstance holds.
     */
    val kevaLazy = if (lazyFlag < 0) LazyFactory.createLazy { Keva.getRepo("campus_profile_banner") } else null
    var keva: Keva? = null

    val kevaInstance: Keva
        get() = if (lazyFlag < 0) {
            kevaLazy!!.value as Keva
        } else {
            val keva1 = keva
            keva1 ?: Keva.getRepo("campus_profile_banner").also { keva = it }
        }

    companion object {
        val EXIT_DURATION_MILLIS = TimeUnit.DAYS.toMillis(30)

        /**
         * Example: ("show_pv_count", "42") gives "show_pv_count_42".
         */
        fun buildKey(keyPrefix: String, userId: String): String {
            val sb = StringBuilderUtils.newBuilder()
            sb.append(keyPrefix)
            sb.append('_')
            sb.append(userId)
            return StringBuilderUtils.toStringAndRecycle(sb)
        }
    }

    /**
     * Mark exit banner: set exit_until_ts and reset show_pv_count.
     */
    fun markExit(userId: String) {
        val now = System.currentTimeMillis()
        kevaInstance.storeLong(buildKey("exit_until_ts", userId), now + EXIT_DURATION_MILLIS)
        kevaInstance.storeInt(buildKey("show_pv_count", userId), 0)
    }
}
