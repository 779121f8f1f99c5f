/*
 * Fetches popup banners from the top-designer board service, forwards the first unshown one
 * through send, and reports a banner as viewed. Both network methods pick the repository the same
 * way: a negative feature flag uses a shared lazy instance, otherwise the repo field is created on
 * first use and reused. Requests run synchronously through execute, and the HTTP status is copied
 * onto the response body so later checks read it from one object. fetchBanners returns true only
 * when a banner was actually sent.
 */
package app.ui

import com.ss.android.ugc.profile.business.effect.dashboard.MarkDashboardEffectViewedReq
import com.ss.android.ugc.profile.business.effect.dashboard.UnviewedDashboardEffectRsp

class NoticeBannerFlow : BaseBannerFlow() {
    /**
     * Cached repository for the non-lazy path, created by whichever method runs first when
     * lazyRepoFlag is zero or positive, then reused by both.
     */
    var repo: TopDesignerBoardRepo? = null

    // A negative value selects the lazily created repository
    val lazyRepoFlag: Int = FeatureFlags.useLazyRepo
    /**
     * Null whenever the flag is zero or positive, so the !! dereferences below are reached only on
     * the branch where this was created.
     */
    val lazyRepo: Lazy<TopDesignerBoardRepo>? =
        if (lazyRepoFlag < 0) lazy { TopDesignerBoardRepo() } else null

    override fun fetchBanners(): Boolean {
        LogConfig.logInfo(TAG, "new flow fetch banners")
        val currRepo: TopDesignerBoardRepo = if (lazyRepoFlag < 0) {
            lazyRepo!!.value
        } else {
            repo ?: TopDesignerBoardRepo().also { repo = it }
        }

        // Returned when the call throws; -1 means no HTTP status was received unless an
        // HttpStatusException supplies one, e.g. 500, which then fails the 200 check below.
        val defaultRsp = UnviewedDashboardEffectRsp(httpStatusCode = -1)
        // Null here means the api, the response or its body was missing, which is kept apart from
        // a thrown error that yields defaultRsp.
        val rsp: UnviewedDashboardEffectRsp? = try {
            val response = currRepo.api?.getPopupBanners()?.execute()
            // Writes the raw HTTP status onto the body so the status check below needs only the
            // response object.
            val body = response?.let { result ->
                result.body?.also { it.httpStatusCode = result.rawResponse.status }
            }
            LogConfig.logInfo("TopDesignerBoardRepo", "getPopupBanners, rsp $body")
            body
        } catch (e: Throwable) {
            LogConfig.logFailure("TopDesignerBoardRepo", "getPopupBanners failed", e)
            if (e is HttpStatusException) {
                LogConfig.logError("TopDesignerBoardRepo", "getPopupBanners statusCode ${e.statusCode}")
                defaultRsp.httpStatusCode = e.statusCode
            }
            defaultRsp
        }

        if (rsp == null) {
            LogConfig.logInfo(TAG, "new flow fetch banners failed, rsp null")
            return false
        }

        val bannerList = rsp.bannerList
        // A non-200 status, including the -1 left by a non-HTTP exception, or a null or empty list
        // ends the fetch as a failure.
        if (rsp.httpStatusCode != 200 || bannerList.isNullOrEmpty()) {
            LogConfig.logInfo(TAG, "new flow fetch banners failed or bannerList is empty or null")
            return false
        }
        // Pick the first banner that has not been shown yet
        val bannerData = bannerList.firstOrNull { !it.hasShown }
        // When every banner is already marked shown there is nothing to send, which also counts as
        // failure.
        if (bannerData == null) {
            LogConfig.logInfo(TAG, "new flow fetch banners succ, but bannerData null")
            return false
        }
        LogConfig.logInfo(TAG, "get banner data banner type:${bannerData.type} id:${bannerData.bannerId}")
        // The item's own type is passed along with the whole item, so any banner type in the list
        // can be sent.
        send(
            AiChatEffectRequest(
                bannerData.type,
                bannerData
            )
        )
        return true
    }

    override fun markBannerViewed(bannerType: Int, bannerId: String) {
        val currRepo: TopDesignerBoardRepo = if (lazyRepoFlag < 0) {
            lazyRepo!!.value
        } else {
            repo ?: TopDesignerBoardRepo().also { repo = it }
        }
        // Any failure, including an HttpStatusException, is only logged here, so the caller gets
        // no exception and no result.
        runCatching {
            val req = MarkDashboardEffectViewedReq(bannerType, bannerId)
            val resp = currRepo.api?.markBannerAsViewed(req)?.execute()?.let { result ->
                result.body?.also { it.httpStatusCode = result.rawResponse.status }
            }
            LogConfig.logInfo("TopDesignerBoardRepo", "markNoticeViewed succ, rsp $resp")
        }.onFailure { e ->
            LogConfig.logFailure("TopDesignerBoardRepo", "markNoticeViewed failed", e)
            if (e is HttpStatusException) {
                LogConfig.logError("TopDesignerBoardRepo", "markNoticeViewed statusCode ${e.statusCode}")
            }
        }
    }

    companion object {
        private const val TAG = "NoticeBannerRequestFlow"
    }
}
