/*
 * Exposes three integer location settings. dynamicSetting is fetched from app settings lazily,
 * only once, and is null when the app is unavailable. defaultDynamicSetting has all fields null
 * and can be used as a fallback.
 */
package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonName
import app.ui.LazyFactory

object LocationDynamicSettings {
    val dynamicSetting by LazyFactory.create {
        AppContextManager.app?.getSetting(DynamicSetting::class.java)
    }
    val defaultDynamicSetting = DynamicSetting()

    class DynamicSetting(
        @JsonName("location_permission_click_outside_to_cancel") val locationPermissionClickOutsideToCancel: Int? = null,
        @JsonName("publish_page_poi_show_count") val publishPagePoiShowCount: Int? = null,
        @JsonName("refine_searchplace_api_cost_time") val refineSearchPlaceApiCostTime: Int? = null,
    )
}
