/*
 * Fetches the FriendsV3RepostCardCoverRequestSizeOptExperiment value on first read and caches it
 * for later reads.
 */
package app.ui

object LazyHolderA {
    val FRIENDS_V3_REPOST_CARD_COVER_REQUEST_SIZE_OPT by lazy {
        AbsFriendsV3FeatureFlag.getValue(FriendsV3RepostCardCoverRequestSizeOptExperiment::class.java)
    }
}
