/*
 * Fetches the FriendsV3VideoProgressReportExtraFieldsOpt value on first read and caches it for
 * later reads.
 */
package app.ui

object LazyHolderC {
    val FRIENDS_V3_VIDEO_PROGRESS_REPORT_EXTRA_FIELDS_OPT by lazy {
        AbsFriendsV3FeatureFlag.getValue(FriendsV3VideoProgressReportExtraFieldsOpt::class.java)
    }
}
