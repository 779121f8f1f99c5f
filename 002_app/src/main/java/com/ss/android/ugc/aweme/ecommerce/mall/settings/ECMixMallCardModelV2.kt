/*
 * Holds one mixed-mall card entry of four values, compared and hashed by value so equal entries
 * match in sets, maps and equality checks.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.settings

import app.ui.SerializedName

/**
 * 混排商城卡片模型数据
 */
class ECMixMallCardModelV2 constructor(
    @SerializedName("bff_type") val type: String = "",
    @SerializedName("container_type") val containerType: String = "",
    @SerializedName("count") val count: Int = 0,
    @SerializedName("action") val action: String = "",
) {
    /**
     * Equal only when all four properties match; the identity check skips the field comparisons
     * for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ECMixMallCardModelV2) return false

        if (type != other.type) return false
        if (containerType != other.containerType) return false
        if (count != other.count) return false
        if (action != other.action) return false

        return true
    }

    /**
     * Combines the fields with the 31 multiplier in the same order as equals, so equal objects
     * give equal hashes; count is added directly as an Int.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + containerType.hashCode()
        result = 31 * result + count
        result = 31 * result + action.hashCode()
        return result
    }
}
