/*
 * Describes the shop banner row read from JSON: rich texts and icons at its start and end, an
 * optional countdown, a jump target and reporting data.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop

import app.ui.SerializedName

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerCountDown
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

/**
 * All fields are nullable and default to null, so any part of the banner may be absent from the
 * payload; SeaOfficialShopProfileVO holds this as bannerStyle.
 */
data class ShopBannerStyle(
    // 开始icon
    @SerializedName("start_icon")
    val startIcon: Icon? = null,
    // 开始文案
    @SerializedName("start_text")
    val startText: ECRichText? = null,
    // 结束文案
    @SerializedName("end_text")
    val endText: ECRichText? = null,
    // 后缀icon
    @SerializedName("end_suffix_icon")
    val endSuffixIcon: Icon? = null,
    @SerializedName("banner_countdown")
    val bannerCountDown: SeaBannerCountDown? = null,
    @SerializedName("jump_schema")
    val jumpSchema: String? = null,
    @SerializedName("da_info")
    val daInfo: String? = null
)
