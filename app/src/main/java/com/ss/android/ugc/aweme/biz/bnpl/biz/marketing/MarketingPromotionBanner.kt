package com.ss.android.ugc.aweme.biz.bnpl.biz.marketing

import serialization.SerializedKey

/** A promotion banner of the pay-later pages' marketing material: its images by theme and where a tap leads. */
class MarketingPromotionBanner(
    @field:SerializedKey("banner_image") val bannerImage: BannerImages?,
    @field:SerializedKey("schema") val schema: String?,
)

/** The banner's image for each theme, and its size in dp. */
class BannerImages(
    @field:SerializedKey("dark") val dark: BannerImage?,
    @field:SerializedKey("light") val light: BannerImage?,
    @field:SerializedKey("width") val width: Int?,
    @field:SerializedKey("height") val height: Int?,
)

class BannerImage(
    @field:SerializedKey("image_name") val imageName: String?,
    @field:SerializedKey("image_url") val imageUrl: String?,
)
