/*
 * Builds per-banner Keva keys for exposure count and last show time, and lazily opens the banner
 * repo.
 */
package app.ui

import com.bytedance.keva.Keva

object PostIncentiveBannerCache {

    val kevaLazy = LazyFactory.createCurrent {
        Keva.getRepo("ls_post_incentive_banner")
    }

    /**
     * A null or empty id gives null, so callers have no key to store under; id "7" gives a key
     * ending in "_exposure_count_7".
     */
    fun exposureCountKey(id: String?): String? {
        if (id != null && id.length != 0) {
            return "ls_post_incentive_banner_exposure_count_$id"
        }
        return null
    }

    fun lastShowTimeKey(id: String?): String? {
        if (id != null && id.length != 0) {
            return "ls_post_incentive_banner_last_show_time_$id"
        }
        return null
    }

    fun getKeva(): Keva = kevaLazy.value
}
