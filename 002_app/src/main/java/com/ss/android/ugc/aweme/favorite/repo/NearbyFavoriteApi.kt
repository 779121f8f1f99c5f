/*
 * Declares a suspending GET call that returns one page of collected POIs, together with the model
 * its reply is parsed into; the reply's cursor and has_more fields let a caller ask for the next
 * page.
 */
package com.ss.android.ugc.aweme.favorite.repo

import app.ui.GetRequest
import app.ui.HttpQuery
import app.ui.JsonKey
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation

interface NearbyFavoriteApi {

    @GetRequest("/tiktok/poi/collections/v1")
    suspend fun fetchNearbyFavorites(
        @HttpQuery("cursor") cursor: Int,
        @HttpQuery("count") count: Int,
        @HttpQuery("enter_from") enterFrom: String,
    ): NearbyFavoriteListResponse

    /**
     * Any key missing from the JSON keeps its default. A reply without poi_list gives a null list,
     * and has_more stays 0.
     */
    data class NearbyFavoriteListResponse(
        @JsonKey("cursor") val cursor: Int = 0,
        @JsonKey("poi_list") val poiList: List<PoiDetail>? = null,
        @JsonKey("has_more") val hasMore: Int = 0,
    ) : BaseResponse()

    class PoiDetail(
        @JsonKey("poi_name") val poiName: String? = null,
        @JsonKey("formatted_address") val poiAddress: String? = null,
        @JsonKey("poi_id") val poiId: String? = null,
        @JsonKey("location") val location: PoiLocation? = null,
        @JsonKey("type_level") val typeLevel: String? = null,
        @JsonKey("poi_info_source") val poiInfoSource: String? = null,
    )
}
