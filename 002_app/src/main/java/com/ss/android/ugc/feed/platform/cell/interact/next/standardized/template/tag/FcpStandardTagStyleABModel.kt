/*
 * Resolves the tag style for a scene by laying the scene's spec over a base spec, one field at a
 * time. A null field in the scene spec takes the base value, so a scene only lists what it
 * changes.
 */
package com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag

import common.JsonKey

/**
 * TagStyle A/B 配置：global 兜底 + component_styles 按 key 覆盖。
 *
 * [resolveStyle] 返回最终生效的样式：
 * 以 global（缺失时为 [FcpStandardTagStyleABSpecModel.DEFAULT]）为基底，用 component_styles[scene] 中非空字段覆盖。
 * 若无命中，直接返回该基底。
 */
data class FcpStandardTagStyleABModel(
    @JsonKey("global")
    val global: FcpStandardTagStyleABSpecModel? = null,
    @JsonKey("component_styles")
    val componentStyles: Map<String, FcpStandardTagStyleABSpecModel>? = null
) {
    fun resolveStyle(scene: String?): FcpStandardTagStyleABSpecModel {
        val g = global ?: FcpStandardTagStyleABSpecModel.DEFAULT
        // A null scene, a null map or a missing key returns the base object itself rather than a
        // new spec. Example: global height 20 and text color A, scene height null and color B,
        // gives height 20 and color B.
        val override = scene?.let { componentStyles?.get(it) } ?: return g
        return FcpStandardTagStyleABSpecModel(
            tagHeightDp = override.tagHeightDp ?: g.tagHeightDp,
            tagTextSizeSp = override.tagTextSizeSp ?: g.tagTextSizeSp,
            tagMarginStartDp = override.tagMarginStartDp ?: g.tagMarginStartDp,
            tagMarginEndDp = override.tagMarginEndDp ?: g.tagMarginEndDp,
            tagCornerRadiusDp = override.tagCornerRadiusDp ?: g.tagCornerRadiusDp,
            tagBackgroundColor = override.tagBackgroundColor ?: g.tagBackgroundColor,
            tagTextColor = override.tagTextColor ?: g.tagTextColor
        )
    }
}
