/*
 * Reads the feed request config from LegacyPrefAdapter once, on first access, falling back to
 * DEFAULT_CONFIG when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedRequestConfig

object FriendsV3FeedRequestConfigHolder {

    val DEFAULT_CONFIG = FriendsV3FeedRequestConfig(true, 600, 8, 10, 10, 5, 8, 12, 3, 3, 3, 3, 8, 6)

    private val lazyFeedRequestConfig by lazy {
        LegacyPrefAdapter.get("55", FriendsV3FeedRequestConfig::class.java) ?: DEFAULT_CONFIG
    }

    val feedRequestConfig: FriendsV3FeedRequestConfig
        get() = lazyFeedRequestConfig
}
