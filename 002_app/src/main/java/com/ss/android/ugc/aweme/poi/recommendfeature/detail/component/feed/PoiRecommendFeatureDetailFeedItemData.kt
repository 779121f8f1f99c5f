/*
 * Holds one feed entry parsed from the JSON keys named in each annotation. Every field is nullable
 * and defaults to null, so a missing key leaves null and not a crash. hasCropAwemeCoverImage tells
 * whether the cropped cover carries any usable url or uri.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.feed

import app.ui.JsonFieldName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import java.io.Serializable

data class PoiRecommendFeatureDetailFeedItemData(
    @JsonFieldName("item_type") val itemType: Int? = null,
    @JsonFieldName("aweme") val aweme: Aweme? = null,
    @JsonFieldName("review_v2") val review: PoiReviewModel? = null,
    @JsonFieldName("banners") val banners: List<PoiActivityApi.PoiBannerInfo>? = null,
    @JsonFieldName("aweme_cover") val awemeCover: UrlModel? = null,
    @JsonFieldName("aweme_topic_tag") val awemeTopicTag: String? = null,
    @JsonFieldName("media_type") val mediaType: Int? = null,
    @JsonFieldName("crop_aweme_cover") val cropAwemeCover: UrlModel? = null,
    @JsonFieldName("collect_info") val collectInfo: String? = null,
    @JsonFieldName("aweme_topic_tag_en") val awemeTopicTagEn: String? = null,
    @JsonFieldName("review_image_index") val reviewImageIndex: Int? = null
) : Serializable {
    /**
     * A null cover gives false. Otherwise one non-blank url is enough; for example urlList ["", "
     * "] fails that test, and the result then rests on whether uri is non-blank.
     */
    fun hasCropAwemeCoverImage(): Boolean {
        val cover = cropAwemeCover ?: return false
        // 只要有一个 url 非空白，或者 uri 非空白，即视为 true
        val urlList = cover.urlList
        if (urlList != null && urlList.any { !it.isNullOrBlank() }) {
            return true
        }
        val uri = cover.uri
        return !uri.isNullOrBlank()
    }

}
