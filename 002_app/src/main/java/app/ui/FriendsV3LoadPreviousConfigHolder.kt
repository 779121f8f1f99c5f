/*
 * Reads the load-previous request config from LegacyPrefAdapter once, on first access, falling
 * back to DEFAULT_CONFIG when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3LoadPreviousReqConfig

object FriendsV3LoadPreviousConfigHolder {

    val DEFAULT_CONFIG = FriendsV3LoadPreviousReqConfig(6, 1, 3, 3)

    private val lazyLoadPreviousConfig by lazy {
        LegacyPrefAdapter.get("43", FriendsV3LoadPreviousReqConfig::class.java)
            ?: DEFAULT_CONFIG
    }

    val loadPreviousConfig: FriendsV3LoadPreviousReqConfig
        get() = lazyLoadPreviousConfig
}
