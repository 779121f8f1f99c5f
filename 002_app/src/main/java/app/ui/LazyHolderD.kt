/*
 * Fetches the FriendsV3VideoProgressSyncOptExperiment value on first read and caches it for later
 * reads.
 */
package app.ui

object LazyHolderD {
    val FRIENDS_V3_VIDEO_PROGRESS_SYNC_OPT by lazy {
        AbsFriendsV3FeatureFlag.getValue(FriendsV3VideoProgressSyncOptExperiment::class.java)
    }
}
