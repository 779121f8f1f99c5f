/*
 * Holds a fixed FriendsV3PhotoListScrollConfig built from -1.0f and 2.0f, next to the same config
 * type fetched from the feature flag on first read.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3PhotoListScrollConfig

object PhotoListScrollConfigHolder {
    val photoListScrollConfig = FriendsV3PhotoListScrollConfig(-1.0f, 2.0f)
    val photoListScrollConfigValue by lazy {
        AbsFriendsV3FeatureFlag.getValue(FriendsV3PhotoListScrollConfig::class.java)
    }
}
