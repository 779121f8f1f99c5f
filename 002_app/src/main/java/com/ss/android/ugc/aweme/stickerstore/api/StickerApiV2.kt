/*
 * Declares the sticker HTTP endpoints as suspend functions. Each function maps to one relative
 * path given in its annotation, either GetRequest or Api2. HttpQuery parameters are named query
 * values, and RequestPayload parameters carry a whole request model. Every call returns a response
 * model, and the plain calls return BaseResponse. Callers must invoke these from a coroutine, and
 * the annotations decide how each path and parameter is sent.
 */
package com.ss.android.ugc.aweme.stickerstore.api

import app.ui.Api2
import app.ui.GetRequest
import app.ui.HttpQuery
import app.ui.JsonKey
import app.ui.RequestPayload
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.model.AvatarDuoReportAddPhotoRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.GetAvatarDuoResp
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerFavoritesResp
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerResp
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerSetsResp
import com.ss.android.ugc.aweme.im.sticker.api.model.PhotoCommentStickerOnVideoResponse
import com.ss.android.ugc.aweme.im.sticker.api.model.PopularStickerListResponseV2
import com.ss.android.ugc.aweme.im.sticker.api.model.SaveStickerResp
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerInboxNotificationRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.SwitchStickerVariantRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.UpdateVisibilityRequest
import com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.model.IMStickerSearchSimilarResponseV2

interface StickerApiV2 {

    /**
     * Reads the list from the JSON key "stickers". The no-argument constructor leaves it null, so
     * readers must handle a null list as well as an empty one.
     */
    data class PostStickerRecommendationResponse(
        @JvmField
        @JsonKey(value = "stickers")
        val stickers: List<StickerItem>?
    ) : BaseResponse() {
        constructor() : this(null)
    }

    @Api2("im/sticker/avatar_duo/added")
    suspend fun reportAvatarDuoAddPhoto(
        @RequestPayload request: AvatarDuoReportAddPhotoRequest
    ): BaseResponse

    /**
     * video_id is nullable while the paging values are plain Ints.
     */
    @GetRequest("im/sticker/popular")
    suspend fun getPopularStickers(
        @HttpQuery("count") count: Int,
        @HttpQuery("cursor") cursor: Int,
        @HttpQuery("all_type") allType: Boolean,
        @HttpQuery("scene") scene: Int,
        @HttpQuery("version") version: Int,
        @HttpQuery("video_id") videoId: Long?
    ): PopularStickerListResponseV2

    @Api2("im/sticker/visibility")
    suspend fun updateVisibility(@RequestPayload request: UpdateVisibilityRequest): BaseResponse

    @GetRequest("im/sticker/avatar_duo")
    suspend fun getAvatarDuo(
        @HttpQuery("conversation_id") conversationId: String
    ): GetAvatarDuoResp

    /**
     * typeFilters is a list sent under the single type_filters key. count may be null, unlike the
     * other paging arguments here.
     */
    @GetRequest("im/sticker/sets")
    suspend fun getStickerSets(
        @HttpQuery("user_id") userId: String,
        @HttpQuery("type_filters") typeFilters: MutableList<Int>,
        @HttpQuery("cursor") cursor: Int,
        @HttpQuery("count") count: Int?,
        @HttpQuery("scene") scene: String,
        @HttpQuery("all_stickers") allStickers: Boolean,
        @HttpQuery("source") source: String,
    ): GetStickerSetsResp

    /**
     * Pages with Long cursor and count, where the other listing calls use Int.
     */
    @GetRequest("im/sticker/favorites")
    suspend fun getStickerFavorites(
        @HttpQuery("cursor") cursor: Long,
        @HttpQuery("count") count: Long,
        @HttpQuery("in_house_tenor") inHouseTenor: Boolean,
        @HttpQuery("source") source: String,
    ): GetStickerFavoritesResp

    /**
     * Takes its ids as the list query set_ids rather than a payload, with action and sticker_type
     * as plain integers.
     */
    @Api2("im/sticker/sets/update")
    suspend fun updateStickerSets(
        @HttpQuery("set_ids") setIds: MutableList<Long>,
        @HttpQuery("sticker_type") stickerType: Int,
        @HttpQuery("action") action: Int
    ): BaseResponse

    /**
     * The sticker can be named by the numeric stickerId or the string strStickerId; both are
     * nullable, as is the AB JSON string.
     */
    @GetRequest("im/sticker/suggestion")
    suspend fun getSimilarStickerSuggestions(
        @HttpQuery("sticker_type") stickerType: Int,
        @HttpQuery("sticker_id") stickerId: Long?,
        @HttpQuery("str_sticker_id") strStickerId: String?,
        @HttpQuery("sticker_ab_json") stickerAbJson: String?,
    ): IMStickerSearchSimilarResponseV2

    @GetRequest("im/sticker/video_reply")
    suspend fun getVideoReplySticker(
        @HttpQuery("video_id") videoId: Long
    ): PhotoCommentStickerOnVideoResponse

    @Api2("im/sticker/stickers/attr")
    suspend fun switchStickerVariant(
        @RequestPayload request: SwitchStickerVariantRequest
    ): BaseResponse

    /**
     * Mixes a RequestPayload body with a separate source query value.
     */
    @Api2("im/sticker/stickers")
    suspend fun getStickers(
        @RequestPayload request: GetStickerRequest,
        @HttpQuery("source") source: String,
    ): GetStickerResp

    /**
     * The list parameter named description is sent under the key texts. create_source is optional
     * while the size values are required.
     */
    @Api2("im/sticker/save")
    suspend fun saveSticker(
        @HttpQuery("sticker_type") stickerType: Int,
        @HttpQuery("uri") stickerUri: String,
        @HttpQuery("width") width: Int,
        @HttpQuery("height") height: Int,
        @HttpQuery("texts") description: List<String>,
        @HttpQuery("source") source: String,
        @HttpQuery("create_source") createSource: Int?,
    ): SaveStickerResp

    /**
     * Takes both the numeric and the string sticker id, and both are required.
     */
    @Api2("im/sticker/favorites/update")
    suspend fun updateStickerFavorite(
        @HttpQuery("sticker_id") stickerId: Long,
        @HttpQuery("sticker_type") stickerType: Int,
        @HttpQuery("action") action: Int,
        @HttpQuery("str_sticker_id") strStickerId: String,
        @HttpQuery("in_house_tenor") inHouseTenor: Boolean,
        @HttpQuery("source") source: String
    ): BaseResponse

    @Api2("im/sticker/notification/send")
    suspend fun sendStickerNotification(
        @RequestPayload stickerInboxNotificationRequest: StickerInboxNotificationRequest
    ): BaseResponse

    /**
     * Returns the nested PostStickerRecommendationResponse declared at the top of this interface.
     */
    @GetRequest("im/sticker/post_recommendation")
    suspend fun getPostStickerRecommendation(
        @HttpQuery("item_id") itemId: Long,
        @HttpQuery("scene") scene: Int,
        @HttpQuery("count") count: Int
    ): PostStickerRecommendationResponse

}
