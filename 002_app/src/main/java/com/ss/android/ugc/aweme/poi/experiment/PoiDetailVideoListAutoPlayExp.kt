/*
 * Reads the POI detail video-list setting under the poi_video_list_exp key and matches one entry
 * by type level. findConfig compares the string argument with each entry's integer level converted
 * to text, so "3" matches 3 but "03" does not. It returns the first match, or null when the
 * argument, setting or list is null. isVideoAutoPlay treats no match as false.
 */
package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonName
import app.ui.SettingsManager

object PoiDetailVideoListAutoPlayExp {

    class PoiDetailVideoListConfig(
        @JsonName("two_column")
        val isTwoColumn: Boolean,

        @JsonName("type_level")
        val typeLevel: Int,

        @JsonName("auto_play")
        val isAutoPlay: Boolean,
    ) {
        /**
         * These defaults give typeLevel -1, so a default-built entry only matches the argument
         * "-1".
         */
        constructor() : this(false, -1, false)
    }

    class Config(
        @JsonName("poi_detail_video_list_config")
        val poiDetailVideoListConfig: List<PoiDetailVideoListConfig>?,
    ) {
        constructor() : this(null)
    }

    /**
     * 按 typeLevel 查找对应的视频列表配置
     */
    @JvmStatic
    fun findConfig(typeLevel: String?): PoiDetailVideoListConfig? {
        if (typeLevel == null) return null
        return SettingsManager.instance().getSetting(Config::class.java, null, "poi_video_list_exp", false)
            ?.poiDetailVideoListConfig
            ?.find { it.typeLevel.toString() == typeLevel }
    }

    /**
     * 指定 typeLevel 的视频是否自动播放
     */
    @JvmStatic
    fun isVideoAutoPlay(typeLevel: String): Boolean {
        return findConfig(typeLevel)?.isAutoPlay ?: false
    }
}
