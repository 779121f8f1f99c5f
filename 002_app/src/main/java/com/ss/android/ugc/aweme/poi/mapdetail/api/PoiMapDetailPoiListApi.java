/*
 * Declares one GET request that fetches a page of map-detail place cards. Paging, scene, a
 * bounding box, a center, a recall radius and filter options are sent as query parameters. The
 * last parameter is a continuation typed to PoiMapDetailResponse, and the response is delivered
 * through it, which is why the method itself returns a bare Object.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.api;

import app.ui.CoroutineContinuation;
import app.ui.GetRequest;
import app.ui.QueryParam;

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse;

public interface PoiMapDetailPoiListApi {
    /**
     * The four bounding-box corners and the center go out as strings, so callers format the
     * coordinates themselves before calling.
     */
    @GetRequest("tiktok/poi/card_feed/get/v2")
    Object getPoiCategoryList(@QueryParam("page") Integer page, @QueryParam("limit") Integer limit, @QueryParam("scene") Integer scene, @QueryParam("recommend_max_lng") String recommendMaxLng, @QueryParam("recommend_max_lat") String recommendMaxLat, @QueryParam("recommend_min_lng") String recommendMinLng, @QueryParam("recommend_min_lat") String recommendMinLat, @QueryParam("center_id") String centerId, @QueryParam("from_poi_id") String fromPoiId, @QueryParam("center_recall_type") Integer centerRecallType, @QueryParam("recall_radius_meter") Integer recallRadiusMeter, @QueryParam("filter_local_service_key_category") String filterLocalServiceKeyCategory, @QueryParam("filter_option_list") String filterOptionList, @QueryParam("is_user_select_window") Boolean isUserSelectWindow, CoroutineContinuation<? super PoiMapDetailResponse> continuation);
}
