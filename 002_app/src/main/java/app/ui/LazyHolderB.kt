/*
 * Fetches the FriendsV3VideoRepostOpt value on first read and caches it for later reads.
 */
package app.ui

object LazyHolderB {
    val value by lazy {
        AbsFriendsV3FeatureFlag.getValue(FriendsV3VideoRepostOpt::class.java)
    }
}
