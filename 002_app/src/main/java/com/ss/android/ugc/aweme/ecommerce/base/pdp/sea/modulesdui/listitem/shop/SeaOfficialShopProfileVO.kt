/*
 * Holds the fields of an official shop profile list item, read from JSON: name, avatar, rating,
 * sales summaries, banner style and background, links, margin and reporting data.
 * SeaShopProfileUIRegister binds every item of this type to SeaOfficialShopProfileVH.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop

import app.ui.SerializedName

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerBackground
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * Every property defaults to null, so a payload that lacks any key still deserializes. No length
 * is enforced on the margin list here.
 */
data class SeaOfficialShopProfileVO(
    // 店铺名称
    @SerializedName("name")
    val name: String? = null,
    // 店铺头像
    @SerializedName("avatar")
    val avatar: Image? = null,
    // 店铺评分信息
    @SerializedName("rating_info")
    val ratingInfo: RatingInfo? = null,
    // 简版销量&评价数
    @SerializedName("sales_simple_info")
    val salesSimpleInfo: SaleDetailInfo? = null,
    // 销量&评价数的详细数组
    @SerializedName("sales_detail_infos")
    val salesDetailInfos: List<SaleDetailInfo>? = null,
    // banner区域样式
    @SerializedName("banner_style")
    val bannerStyle: ShopBannerStyle? = null,
    @SerializedName("background")
    val background: SeaBannerBackground? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("shop_link")
    val shopLink: String? = null,
    // margin信息
    @SerializedName("margin")
    val margin: List<Int>? = null,
    // 上报信息
    @SerializedName("da_info")
    val daInfo: String? = null,
)
