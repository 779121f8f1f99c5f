/*
 * Holds the POI reviews landing page's navigation and tracking fields as plain mutable properties
 * and turns them into analytics payloads. buildPoiParams packs the POI fields into a JSON object.
 * enterReviewsTab and exitReviewsTab send paired enter and exit events built from the same keys.
 * The pair shares state: enterReviewsTab records the tab, enter method and start time, and
 * exitReviewsTab sends nothing until an enter call has set enterMethod. fetchEligible fills
 * reviewCount asynchronously, so only events sent after its response carry the count.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel

import X.AbilityHost
import X.ErrorHandler
import X.EventParamsProvider
import X.EventReporter4
import X.GsonFactory
import X.MobParamsAppender
import X.ParamAppender
import X.PoiDetailParams
import X.PoiReviewsApiFactory
import X.PoiReviewsLandingState
import X.ReviewPageType
import X.RxHelper
import X.StringBuilderUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.google.gson.Gson
import com.google.gson.n_2
import com.ss.android.ugc.aweme.poi.reviews.model.PoiReviewsMobParams
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap

class PoiReviewsLandingViewModel : AssemViewModel<PoiReviewsLandingState>() {
    var poiId: String? = null
    var enterFrom: String? = null
    var initialPoiEnterMethod: String? = null
    var initialPoiEnterFrom: String? = null
    var initialPoiId: String? = null
    var initialPoiFromGroupId: String? = null
    var fromGroupId: String? = null
    var pinReviewIds: List<String>? = null
    var tagIds: List<String>? = null
    var tagId: String? = null
    var poiReviewsMobParams: String? = null
    var poiDetailEnterMethod: String? = null
    var poiDetailEnterFrom: String? = null
    var enterFromOverride: String? = null
    var eligible = false
    var reviewCount: Int? = null
    var hasService: Int? = null
    var localServiceKeyCategory: String? = null
    var localServiceId: String? = null
    var jsonAdapter: n_2? = null
    var localServiceCategories: List<String>? = null
    var mobSessionId: String? = null
    var reviewsLoaded = false
    var reviewsRankType = "default"
    var enterMethod: String? = null
    var durationMs: Long = 0
    var enterTimeMillis: Long = 0
    var tabName: String? = null
    var pageFinder: PageFinder? = null

    init {
        Gson()
    }

    override fun defaultState(): PoiReviewsLandingState { return PoiReviewsLandingState(0) }

    fun buildPoiParams(params: PoiDetailParams, abilityHost: AbilityHost): JSONObject {
        val poiParams = JSONObject()
        // takeIf { true } always passes, so the null check alone decides: each key is written only
        // when its field is non-null, and empty strings are still written.
        poiId?.takeIf { true }?.let { poiParams.put("poi_id", it) }
        fromGroupId?.takeIf { true }?.let { poiParams.put("from_group_id", it) }
        initialPoiEnterFrom?.takeIf { true }?.let { poiParams.put("initial_poi_enter_from", it) }
        initialPoiEnterMethod?.takeIf { true }?.let { poiParams.put("initial_poi_enter_method", it) }
        initialPoiFromGroupId?.takeIf { true }?.let { poiParams.put("initial_poi_from_group_id", it) }
        initialPoiId?.takeIf { true }?.let { poiParams.put("initial_poi_id", it) }
        poiDetailEnterFrom?.takeIf { true }?.let { poiParams.put("poi_detail_enter_from", it) }
        poiDetailEnterMethod?.takeIf { true }?.let { poiParams.put("poi_detail_enter_method", it) }
        // The raw mob-params string is wrapped in PoiReviewsMobParams and serialized, so the
        // stored value is that object's JSON rather than the string itself.
        poiReviewsMobParams?.takeIf { true }?.let {
            poiParams.put(
                "poi_reviews_mob_params",
                GsonFactory.toJson(PoiReviewsMobParams(it))
            )
        }
        return poiParams
    }

    fun enterReviewsTab(abilityHost: AbilityHost, tab: String, method: String?) {
        tabName = tab
        enterMethod = method
        durationMs = 0
        enterTimeMillis = System.currentTimeMillis()
        // Rank type and review count are reported only for the "tiktok" tab; for any other tab
        // they are null here and are reported as described below.
        val rankType = if (tab == "tiktok") reviewsRankType else null
        val cnt = if (tab == "tiktok") reviewCount else null
        // LinkedHashMap keeps keys in insertion order, and keys put after ParamAppender.append
        // replace any same-named entries it added.
        val params: HashMap<String, String> = LinkedHashMap()
        ParamAppender.append(params, abilityHost)
        params.put("tab_name", tab)
        params.put("enter_from", "poi_reviews")
        params.put("enter_method", enterMethod ?: "")
        params.put("reviews_rank_type", rankType ?: "")
        params.put("poi_id", poiId ?: "")
        // Kotlin string templates render null as the text "null", so a missing hasService, or a
        // non-tiktok tab for review_cnt, sends "null" rather than an empty string.
        params.put("has_service", "$hasService")
        params.put("review_cnt", "$cnt")
        params.put("local_service_key_category", localServiceKeyCategory ?: "")
        MobParamsAppender.append(mobSessionId, params)
        EventReporter4.onEvent("enter_poi_reviews_tab", params, EventParamsProvider(pageFinder))
    }

    fun exitReviewsTab(abilityHost: AbilityHost, tab: String) {
        // Without a prior enterReviewsTab, enterMethod is null and the exit event is skipped
        // entirely.
        val method = enterMethod ?: return
        val rankType = if (tab == "tiktok") reviewsRankType else null
        val cnt = if (tab == "tiktok") reviewCount else null
        val params: HashMap<String, String> = LinkedHashMap()
        ParamAppender.append(params, abilityHost)
        params.put("tab_name", tab)
        params.put("enter_from", "poi_reviews")
        params.put("enter_method", method)
        params.put("reviews_rank_type", rankType ?: "")
        params.put("poi_id", poiId ?: "")
        params.put("has_service", "$hasService")
        params.put("review_cnt", "$cnt")
        params.put("local_service_key_category", localServiceKeyCategory ?: "")
        MobParamsAppender.append(mobSessionId, params)
        // duration is whatever durationMs holds when this runs; enterReviewsTab sets it to 0.
        params.put("duration", "$durationMs")
        EventReporter4.onEvent("exit_poi_reviews_tab", params, EventParamsProvider(pageFinder))
    }

    companion object {
        @JvmStatic
        fun fetchEligible(model: PoiReviewsLandingViewModel, poiId: String?) {
            val pageType = ReviewPageType.REVIEW_LANDING_PAGE.value
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("fetchEligible - poiId: ").append(poiId))
            // The eligibility request for the landing page type runs asynchronously. On success
            // only reviewNum is copied into model.reviewCount; errors go to ErrorHandler.DEFAULT
            // and leave the previous value in place.
            RxHelper.wrap(PoiReviewsApiFactory.create().isReviewEligible(poiId, pageType, null))
                .subscribe({ response ->
                    model.reviewCount = response.data.reviewNum
                }, ErrorHandler.DEFAULT)
        }
    }
}
