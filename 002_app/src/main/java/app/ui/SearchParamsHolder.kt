/*
 * Holds a search params config built from three parameter names and exposes the same instance
 * through a lazy value.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.ECSearchApiParamsConfig

object SearchParamsHolder {
    val searchApiConfig: ECSearchApiParamsConfig = ECSearchApiParamsConfig(ListUtils.listOf("gs_data", "filter_origin_search_id", "pre_keyword"))
    val paramsLazy: LazyValue<ECSearchApiParamsConfig> = LazyFactory.create { searchApiConfig }
}
