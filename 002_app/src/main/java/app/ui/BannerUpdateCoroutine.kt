package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3

/**
 * Delayed banner-update coroutine
 * [at com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$triggerBannerUpdate$1$1].
 *
 *  1. `delay(1500L)`.
 *  2. `refreshBanner()` on the repo.
 *  3. Clears `pendingUpdate` on the repo.
 */
suspend fun bannerUpdateCoroutine(repo: SearchCSIProfileBannerRepoV3) {
    TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.triggerBannerUpdate\$1\$1")

    delay(1500L)
    repo.refreshBanner()
    // Cleared only after the refresh returns; if the delay or the refresh throws, pendingUpdate
    // stays set.
    repo.pendingUpdate = null

    TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.triggerBannerUpdate\$1\$1")
    return
}
