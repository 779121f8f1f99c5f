/*
 * Holds one router parameter filter rule: a filter key, the parameters to filter, and the
 * parameters to keep, serialized under snake_case keys.
 */
package com.ss.android.ugc.aweme.ecommerce.core.router

import app.ui.SerializedName
import java.io.Serializable

class FilterParamInfo(
    @SerializedName("filter_key")
    val filterKey: String = "",
    @SerializedName("filter_param")
    val filterParams: List<String> = emptyList(),
    @SerializedName("retain_param")
    val retainParams: List<String> = emptyList()
) : Serializable {
    override fun toString(): String =
        "FilterParamInfo(filterKey=$filterKey, filterParams=$filterParams, retainParams=$retainParams)"
}
