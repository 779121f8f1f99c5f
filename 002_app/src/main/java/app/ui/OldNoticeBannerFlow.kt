/*
 * Fetches popup banners from the older dashboard repository, accepts only top-effect-ranking
 * banners, and marks banners as viewed. Both methods resolve the repository by the same rule: a
 * negative feature flag uses a lazy instance, otherwise the repo field is created once and reused.
 * The api and response body are used directly rather than through nullable calls, and any thrown
 * error is replaced by a default response carrying status -1 or the HTTP code. fetchBanners
 * returns true when the status is 200 and the banner list is non-empty.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.profile.business.effect.dashboard.MarkDashboardEffectViewedReq
import com.ss.android.ugc.profile.business.effect.dashboard.PopupBannerItem
import com.ss.android.ugc.profile.business.effect.dashboard.UnviewedDashboardEffectRsp

class OldNoticeBannerFlow : BaseBannerFlow() {
    /**
     * Filled on first use by either method when lazyRepoFlag is zero or positive.
     */
    var repo: OldDashboardRepo? = null

    // A negative value selects the lazily created repository
    val lazyRepoFlag: Int = FeatureFlags.useLazyRepo
    val lazyRepo: Lazy<OldDashboardRepo>? =
        if (lazyRepoFlag < 0) lazy { OldDashboardRepo() } else null

    override fun fetchBanners(): Boolean {
        LogConfig.logInfo(TAG, "old flow fetch banners")

        val currRepo: OldDashboardRepo = if (lazyRepoFlag < 0) {
            lazyRepo!!.value
        } else {
            repo ?: OldDashboardRepo().also { repo = it }
        }

        // Fallback for any thrown error; its -1 status stays unless an HttpStatusException
        // provides the real code, and either way it fails the 200 check.
        val defaultRsp = UnviewedDashboardEffectRsp(httpStatusCode = -1)
        val rsp = try {
            val response = currRepo.api.getPopupBanners().execute()
            val body = response.body
            // Copies the raw HTTP status onto the body so success is judged from the body object
            // alone.
            body.httpStatusCode = response.rawResponse.status
            ALog.i("CreateCenterDashboardRepo", "getPopupBanners, rsp $body")
            body
        } catch (e: Throwable) {
            ALog.e("CreateCenterDashboardRepo", "getPopupBanners failed", e)
            if (e is HttpStatusException) {
                ALog.e("CreateCenterDashboardRepo", "getPopupBanners statusCode ${e.statusCode}")
                defaultRsp.httpStatusCode = e.statusCode
            }
            defaultRsp
        }

        val bannerList = rsp.bannerList
        // Success depends only on a 200 status and a non-empty list, not on whether the search
        // below finds a matching banner.
        val result: Boolean = if (rsp.httpStatusCode == 200 && !(bannerList.isNullOrEmpty())) {
            // Takes the first unshown item whose type equals the top-effect-ranking type, and is
            // null when no item qualifies.
            val bannerData: PopupBannerItem? =
                bannerList.firstOrNull {
                    !it.hasShown
                            && it.type == BannerType.TOP_EFFECT_RANKING.bannerType
                }

            // The request always carries the top-effect-ranking type rather than reading the type
            // from the item.
            send(
                AiChatEffectRequest(
                    BannerType.TOP_EFFECT_RANKING.bannerType,
                    bannerData
                )
            )
            true
        } else {
            LogConfig.logInfo(TAG, "fetchBanners failed or banner list null or empty")
            false
        }

        return result
    }

    override fun markBannerViewed(bannerType: Int, bannerId: String) {
        val currRepo: OldDashboardRepo = if (lazyRepoFlag < 0) {
            lazyRepo!!.value
        } else {
            repo ?: OldDashboardRepo().also { repo = it }
        }
        // Errors, including HTTP status failures, are logged and not rethrown, so the caller never
        // sees an exception.
        runCatching {
            val req = MarkDashboardEffectViewedReq(bannerType, bannerId)
            val response = currRepo.api.markPopupBannerAsViewed(req).execute()
            val resp = response.body
            resp.httpStatusCode = response.rawResponse.status
            ALog.i("CreateCenterDashboardRepo", "markTopEffectNoticeViewed succ, rsp $resp")
        }.onFailure { e ->
            ALog.e("CreateCenterDashboardRepo", "markTopEffectNoticeViewed failed", e)
            if (e is HttpStatusException) {
                ALog.e("CreateCenterDashboardRepo", "markTopEffectNoticeViewed statusCode ${e.statusCode}")
            }
        }
    }

    companion object {
        private const val TAG = "OldNoticeBannerRequestFlow"
    }
}
