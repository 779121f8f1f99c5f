package app.ui

import java.util.Collections

object ShownBannerValues {
    /**
     * Created on first access; synchronized so concurrent callers can add and check values.
     */
    val bannerValues by lazy { Collections.synchronizedSet(LinkedHashSet<String>()) }

    @JvmStatic
    fun shownBannerKey(
        scene: String
    ): String {
        // Key is scoped to the current user and the given scene.
        val userId = (AccountServiceProvider.get() as UserInfoProvider).curUserId
        // User 42 with scene "feed" gives "shown_banner_values_42_feed".
        return "shown_banner_values_${userId}_$scene"
    }
}
