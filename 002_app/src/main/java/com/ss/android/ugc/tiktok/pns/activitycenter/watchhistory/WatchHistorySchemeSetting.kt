/*
 * Models the watch history settings: a scheme path plus query and URL maps, each read from the
 * JSON name on its field, with a shared instance holding every default.
 */
package com.ss.android.ugc.tiktok.pns.activitycenter.watchhistory

import X.JsonFieldName

class WatchHistorySchemeSetting {

    companion object {

        @JvmField
        val DEFAULT_SETTING = ActivityCenterSettingModel()
    }

    data class ActivityCenterSettingModel(
        /**
         * 观看历史Scheme Path
         */
        @field:JsonFieldName("schemaPath")
        val schemaPath: String = "",

        /**
         * 观看历史Scheme Query
         */
        @field:JsonFieldName("schemaQuery")
        val schemaQuery: Map<String, Any> = emptyMap(),

        /**
         * 观看历史 Special Url Query
         */
        @field:JsonFieldName("specialUrlQuery")
        val specialUrlQuery: Map<String, Any> = emptyMap(),

        /**
         * 观看历史 Url
         */
        @field:JsonFieldName("url")
        val url: Map<String, Any> = emptyMap(),

        /**
         * 观看历史 Url Query
         */
        @field:JsonFieldName("urlQuery")
        val urlQuery: Map<String, Any> = emptyMap()
    )
}
