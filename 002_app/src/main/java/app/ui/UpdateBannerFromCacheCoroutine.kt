/*
 * Applies the given BannerCache and string to the repo through applyCache, between matching trace
 * begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3

/**
 * Coroutine [at com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3$updateBannerFromCache$2]
 */
suspend fun updateBannerFromCacheCoroutine(arg: SearchCSIProfileBannerRepoV3, arg1: BannerCache, arg2: String) {
    TraceLogger.begin("SearchCSIProfileBannerRepoV3@3eb2.updateBannerFromCache\$2")

    // Nothing is returned, so the only effect is whatever applyCache changes on the repo.
    arg.applyCache(arg1, arg2)

    TraceLogger.end("SearchCSIProfileBannerRepoV3@3eb2.updateBannerFromCache\$2")
    return
}
