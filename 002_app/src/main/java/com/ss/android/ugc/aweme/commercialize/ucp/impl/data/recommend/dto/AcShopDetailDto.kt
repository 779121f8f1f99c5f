/*
 * Holds one shop and product detail record whose fields are filled from the JSON keys named in the
 * SerializedName annotations, and every field is nullable. It covers product identity, shop
 * identity, detail-page text, shipping and return terms, commerce jump ids, variants, reviews and
 * ad attribution. The one method, toPdpSupplementData, is the only consumer shown here. It copies
 * the detail-page subset into a PdpSupplementData and converts nested DTOs on the way. The record
 * implements Serializable, so nested types must also be serializable if the whole object is
 * serialized.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto

import app.ui.SerializedName

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.SupplementDiscount

import java.io.Serializable

/**
 * 负责 DTO → UCP Model 的转换
 */
data class AcShopDetailDto(
    @SerializedName("protocol_type")
    val protocolType: Int?,
    @SerializedName("spu_id")
    val spuId: String?,
    @SerializedName("spu_name")
    val spuName: String?,
    @SerializedName("shop_id")
    val shopId: String?,
    @SerializedName("shop_name")
    val shopName: String?,
    @SerializedName("spu_image_url")
    val spuImageUrl: String?,
    @SerializedName("product_spu_image_list")
    val productSpuImageList: List<String>?,
    @SerializedName("external_product_id")
    val productId: String?,

    @SerializedName("shop_domain")
    val shopDomain: String?,
    @SerializedName("domain_for_display")
    val domainForDisplay: String?,  // 用于展示的域名
    @SerializedName("external_shop_name")
    val shopifyShopName: String?,
    @SerializedName("channel_name")
    val channelName: String?,

    // ✨ 商详页专用字段
    @SerializedName("promotion_text")
    val promotionText: String?,                          // 促销文案
    @SerializedName("description")
    val description: String?,                            // 商品详情
    @SerializedName("discounts")
    val discounts: List<RecommendDiscountDto>?,          // 折扣列表
    @SerializedName("product_high_lights")
    val productHighLights: List<String>?,
    @SerializedName("selling_points")
    val sellingPoints: List<String>?,
    // 配送
    @SerializedName("shipping_strategy")
    val shippingStrategy: String?,
    @SerializedName("shipping_policy_detail")
    val shippingPolicyDetail: String?,
    @SerializedName("arrival_days_desc")
    val arrivalDaysDesc: String?,
    @SerializedName("is_free_shipping")
    val isFreeShipping: Int?,
    // 退货
    @SerializedName("return_strategy")
    val returnStrategy: String?,
    @SerializedName("is_free_return")
    val isFreeReturn: Int?,
    @SerializedName("return_requirement")
    val returnRequirement: List<String>?,
    @SerializedName("external_shop_logo_url")
    val shopLogoUrl: String?,
    // 电商跳转相关
    @SerializedName("external_shop_id")
    val externalShopId: String?,
    @SerializedName("product_platform_id")
    val productPlatformId: String?,
    @SerializedName("stripe_profile_id")
    val stripeProfileId: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("size_chart")
    val sizeChart: String?,
    @SerializedName("variants")
    val variants: List<RecommendVariantDto>?,
    @SerializedName("review")
    val review: RecommendReviewSectionDto?,

    // 广告字段
    @SerializedName("ac_ad_type")
    val acAdType: Int?,
    @SerializedName("related_pid_info")
    val relatedPidInfo: String?,
    @SerializedName("attribution_info")
    val attributionInfo: String?,
) : Serializable {
    // Builds the detail-page model from this record without changing it. spuId, spuName,
    // spuImageUrl, shopDomain, channelName, acAdType, relatedPidInfo and attributionInfo are not
    // carried over, so any detail-page use of them needs a new argument here.
    fun toPdpSupplementData(): PdpSupplementData {
        // Most values pass through as they are, including the Int flags isFreeShipping and
        // isFreeReturn. A null list or review stays null rather than becoming empty.
        // shopifyShopName falls back to shopName, so if external_shop_name is missing and
        // shop_name is "Acme", the result gets "Acme". Each discount is rebuilt positionally as
        // code, scope, title and type, so reordering the SupplementDiscount parameters would
        // silently swap values. The trailing false is passed by position.
        return PdpSupplementData(
            promotionText = promotionText,
            description = description,
            productSpuImageList = productSpuImageList,
            productHighLights = productHighLights,
            sellingPoints = sellingPoints,
            shippingStrategy = shippingStrategy,
            shippingPolicyDetail = shippingPolicyDetail,
            arrivalDaysDesc = arrivalDaysDesc,
            isFreeShipping = isFreeShipping,
            returnStrategy = returnStrategy,
            isFreeReturn = isFreeReturn,
            returnRequirement = returnRequirement,
            shopifyShopName = shopifyShopName ?: shopName,
            shopId = shopId,
            shopLogoUrl = shopLogoUrl,
            productId = productId,
            externalShopId = externalShopId,
            stripeProfileId = stripeProfileId,
            productPlatformId = productPlatformId,
            sizeChart = sizeChart,
            variants = variants?.map { it.toSupplement() },
            review = review?.toSupplement(),
            discounts = discounts?.map { dto ->
                SupplementDiscount(dto.code, dto.scope, dto.title, dto.type)
            },
            domainForDisplay = domainForDisplay,
            protocolType = protocolType,
            url = url,
            false,
        )
    }
}
