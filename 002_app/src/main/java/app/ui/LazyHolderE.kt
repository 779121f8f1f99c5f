/*
 * Fetches the FriendsV3DelayReportChanceExperiment value on first read and caches it for later
 * reads.
 */
package app.ui

object LazyHolderE {
    val FRIENDS_V3_DELAY_REPORT_CAHNCE by lazy {
        AbsFriendsV3FeatureFlag.getValue(FriendsV3DelayReportChanceExperiment::class.java)
    }
}
