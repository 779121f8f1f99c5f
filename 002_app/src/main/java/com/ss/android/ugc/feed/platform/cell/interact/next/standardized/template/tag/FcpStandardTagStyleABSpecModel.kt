/*
 * Holds one tag style read from JSON keys; every field is nullable so that a spec can be partial
 * and filled in from another spec when styles are merged.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag

import app.ui.FcpStandardTagBackgroundColor
import app.ui.FcpStandardTagTextColor
import common.JsonKey

/**
 * TagStyle A/B 实验的单个 spec。
 * 所有字段均可选，为空时在 [FcpStandardTagStyleABModel.resolveStyle] 里回退到 global 的对应字段。
 */
data class FcpStandardTagStyleABSpecModel(
    @JsonKey("tag_height_dp")
    val tagHeightDp: Int? = null,

    @JsonKey("tag_text_size_sp")
    val tagTextSizeSp: String? = null,

    @JsonKey("tag_margin_start_dp")
    val tagMarginStartDp: Int? = null,

    @JsonKey("tag_margin_end_dp")
    val tagMarginEndDp: Int? = null,

    @JsonKey("tag_corner_radius_dp")
    val tagCornerRadiusDp: Int? = null,

    @JsonKey("tag_background_color")
    val tagBackgroundColor: FcpStandardTagBackgroundColor? = null,

    @JsonKey("tag_text_color")
    val tagTextColor: FcpStandardTagTextColor? = null
) {
    companion object {
        @JvmField
        val DEFAULT = FcpStandardTagStyleABSpecModel()
    }
}
