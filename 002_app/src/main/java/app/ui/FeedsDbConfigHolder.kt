/*
 * Reads the feeds DB config from LegacyPrefAdapter once, on first access, falling back to
 * DEFAULT_CONFIG when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedsDBConfig

object FeedsDbConfigHolder {

    val DEFAULT_CONFIG = FriendsV3FeedsDBConfig(true, 5, 14400)

    private val lazyDbConfig by lazy {
        LegacyPrefAdapter.get("54", FriendsV3FeedsDBConfig::class.java) ?: DEFAULT_CONFIG
    }
    val dbConfig: FriendsV3FeedsDBConfig
        get() = lazyDbConfig
}
