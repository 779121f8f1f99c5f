/*
 * Preloads the first page of a POI's review list, in one of two modes picked by the bundle's
 * "preload_flag". With "poi_review_touch_preload", the enter method gates the preload, the request
 * goes to a dedicated preload path, and it carries headers asking the server to check its preload
 * cache. Otherwise a settings switch gates it and the regular list path is used. enable,
 * getPreloadStrategy and preload each read the flag from the args they are given, so they pick the
 * same mode only when given the same bundle.
 */
package com.ss.android.ugc.aweme.poi.reviews.preload

import X.HttpHeader2
import X.Observable2
import X.PreloadConfig
import X.PreloadInterface
import X.PreloadUtils
import X.ReviewLandingType
import X.ReviewSortType
import X.SettingsManager2
import android.os.Bundle
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.net.preload.PreloadExtraData
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import java.util.ArrayList
import java.util.Collections

class PoiReviewListPreload : PreloadInterface<PoiReviewsApi, Observable2<PoiReviewsApi.PoiReviewListResponse>> {
    override fun enable(args: Bundle?): Boolean {
        if (args?.getString("preload_flag") == "poi_review_touch_preload") {
            return PreloadUtils.isEnterMethodSupported(args.getString("enter_method"))
        }
        return SettingsManager2.getInstance().getBooleanValue(31744, "poi_review_client_performance_optimization", true, false)
    }

    override fun getPreloadStrategy(args: Bundle?): PreloadConfig {
        var baseUrl: String? = null
        if (args?.getString("preload_flag") == "poi_review_touch_preload") {
            baseUrl = Api.BASE_URL
            // The strategy names the regular list path even in touch mode, while preload() sends
            // its request to the path returned by getPreloadUrl.
            return PreloadConfig(false, baseUrl, "/tiktok/poi/review/get/v1", 20000, true, 4)
        }
        baseUrl = Api.BASE_URL
        return PreloadConfig(false, baseUrl, null, 20000, false, 28)
    }

    override fun preload(args: Bundle?, serviceClass: (Class<PoiReviewsApi>) -> PoiReviewsApi): Observable2<PoiReviewsApi.PoiReviewListResponse> {
        // A missing bundle or poi_id becomes an empty id rather than null; the other values stay
        // nullable and are passed on as they are.
        val poiId = args?.getString("poi_id") ?: ""
        val previewReviewIds = args?.getStringArrayList("pin_review_ids")
        val tagId = args?.getString("tag_id")
        val enterFrom = args?.getString("enter_from")
        val enterMethod = args?.getString("enter_method")
        val preloadFlag = args?.getString("preload_flag")
        // Headers asking the server to check the preloaded data
        val headers = if (preloadFlag == "poi_review_touch_preload") {
            ArrayList<HttpHeader2>().apply {
                add(HttpHeader2("check_preload", "true"))
                add(HttpHeader2("check_preload_cache", "true"))
            }
        } else null
        // Extra data is attached for any non-empty flag, not only the touch flag; both null and ""
        // give null.
        val extraData = if ((preloadFlag ?: "").isNotEmpty()) {
            PreloadExtraData(false, null, false, preloadFlag, 6)
        } else null
        // Requests the first page: cursor 0, 20 items, default sort. An empty tag_id sends no tag
        // filter, while "abc" sends a one-element list.
        return serviceClass(PoiReviewsApi::class.java).getPoiReviewsList(
            url = getPreloadUrl(preloadFlag),
            poiId = poiId,
            location = ReviewLandingType.POI_REVIEW_LANDING_2TAB.value,
            count = 20,
            cursor = 0L,
            previewReviewIds = previewReviewIds,
            tagIds = tagId?.takeIf { it.isNotEmpty() }?.let { Collections.singletonList(it) },
            sort = ReviewSortType.POI_REVIEW_SORT_TYPE_DEFAULT.value,
            cityCode = null,
            enterFrom = enterFrom,
            showMention = true,
            enterMethod = enterMethod,
            addedHeader = headers,
            extraData = extraData
        )
    }

    internal fun getPreloadUrl(preloadFlag: String?): String {
        val path = "/tiktok/poi/review/get/v1"
        if (preloadFlag == "poi_review_touch_preload") {
            return "/tiktok/poi/review/get/preload/v1"
        }
        return path
    }

    override fun handleException(exception: Exception): Boolean {
        // Every exception is rethrown, so preload failures are never absorbed here and always
        // reach the caller.
        throw exception
    }

    companion object
}
