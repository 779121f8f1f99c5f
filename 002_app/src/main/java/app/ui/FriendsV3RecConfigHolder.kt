/*
 * Reads the rec config from LegacyPrefAdapter once on first access, or DEFAULT_CONFIG when the
 * lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3RecConfig

object FriendsV3RecConfigHolder {

    val DEFAULT_CONFIG = FriendsV3RecConfig(6, 5, 5)

    private val lazyRecConfig by lazy {
        LegacyPrefAdapter.get("51", FriendsV3RecConfig::class.java) ?: DEFAULT_CONFIG
    }
    val recConfig: FriendsV3RecConfig
        get() = lazyRecConfig
}
