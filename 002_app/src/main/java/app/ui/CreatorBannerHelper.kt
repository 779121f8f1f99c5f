package app.ui

import com.ss.android.ugc.aweme.api.IAccountUtilsService
import com.ss.android.ugc.aweme.experiment.LSContentSettings
import kotlin.jvm.internal.AFwS147S0000000_25_I1

/**
 * Helpers for the creator post landing banner exposure count.
 *
 * Exposure count key pattern:
 *   creator_post_landing_banner_exposure_count__{userId}_{suffix}
 */
object CreatorBannerHelper {

    /** Banner show count from LSContentSettings, 3 when not configured. */
    val bannerShowCount: Int = LSContentSettings.getConfig().allianceBannerShowCount ?: 3

    val prefs = LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(847))

    /**
     * Build the storage key for a given userId and suffix.
     * Returns null when either of them is null or empty.
     */
    fun bannerExposureCountKey(suffix: String?, userId: String?): String? {
        if (suffix.isNullOrEmpty() || userId.isNullOrEmpty()) return null
        return "creator_post_landing_banner_exposure_count__${userId}_$suffix"
    }

    /**
     * Returns true when [userId] is non-empty and equals the current logged-in user id.
     */
    fun isSameUser(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        val service: IAccountUtilsService? = AccountServiceHolder.get()
        val currentUid = service?.getCurUserId()
        return !currentUid.isNullOrEmpty() && currentUid == userId
    }
}
