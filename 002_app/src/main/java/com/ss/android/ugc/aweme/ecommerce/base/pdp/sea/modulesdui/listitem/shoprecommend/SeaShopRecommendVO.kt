/*
 * Carries the recommendation module's title, view-more label and target, and optional feed data,
 * read from JSON for SeaPdpShopRecommendVH.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend

import app.ui.SerializedName

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedData

data class SeaShopRecommendVO(
    @SerializedName("model_title")
    val modelTitle: String?,
    @SerializedName("enter_name")
    val enterName: String?,
    @SerializedName("enter_schema")
    val enterSchema: String?,
    @SerializedName("shop_recommend_data")
    val shopRecommendData: CommonFeedData?,
)
