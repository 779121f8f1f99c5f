/*
 * Holds a set of nullable preload settings with value equality, a matching hash and a readable
 * toString; every property defaults to null.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.settings

import app.ui.SerializedName

/**
 * 混排页TTM预加载模型数据
 */
class EcMallTTMPreloadModel constructor(
    @SerializedName("scene") val scene: String? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("ttm_group") val ttmGroup: String? = null,
    @SerializedName("ttm_feature") val ttmFeature: String? = null,
    @SerializedName("data_set_name") val dataSetName: String? = null,
) {
    /**
     * Two nulls in the same property compare equal, because Kotlin's != on nullable values is
     * null-safe.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EcMallTTMPreloadModel) return false

        if (scene != other.scene) return false
        if (type != other.type) return false
        if (ttmGroup != other.ttmGroup) return false
        if (ttmFeature != other.ttmFeature) return false
        if (dataSetName != other.dataSetName) return false

        return true
    }

    /**
     * Each null property adds 0, so an all-null model hashes to 0; type adds its raw Int, so scene
     * null, type 5 and the rest null gives ((5*31)*31)*31 = 148955.
     */
    override fun hashCode(): Int {
        var result = scene?.hashCode() ?: 0
        result = 31 * result + (type ?: 0)
        result = 31 * result + (ttmGroup?.hashCode() ?: 0)
        result = 31 * result + (ttmFeature?.hashCode() ?: 0)
        result = 31 * result + (dataSetName?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, with null ones shown as the text null.
     */
    override fun toString(): String {
        return "EcMallTTMPreloadModel(scene=$scene, type=$type, ttmGroup=$ttmGroup, ttmFeature=$ttmFeature, dataSetName=$dataSetName)"
    }
}
