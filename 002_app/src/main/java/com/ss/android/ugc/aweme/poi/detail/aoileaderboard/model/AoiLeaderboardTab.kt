/*
 * Holds one tab of an AOI leaderboard, read from the JSON keys named by each @SerializedName.
 * Every field is nullable and defaults to null, so a missing key leaves that field unset.
 * AoiLeaderboardModule keeps only the tabs whose poiList is non-null and non-empty.
 */
package com.ss.android.ugc.aweme.poi.detail.aoileaderboard.model

import app.ui.SerializedName
import com.bytedance.im.core.proto.UrlStruct
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import java.io.Serializable

data class AoiLeaderboardTab(

    @SerializedName("series_type")
    val seriesType: String? = null,


    @SerializedName("theme_name")

    val themeName: String? = null,

    @SerializedName("leaderboard_theme_logo")
    val leaderboardThemeLogo: UrlStruct? = null,

    @SerializedName("leaderboard_theme_logo_dark")
    val leaderboardThemeLogoDark: UrlStruct? = null,

    @SerializedName("theme_desc")

    val themeDesc: String? = null,

    @SerializedName("theme_id")

    val themeId: String? = null,

    @SerializedName("leaderboard_id")
    val leaderboardId: String? = null,

    @SerializedName("collect_info")
    val collectInfo: String? = null,

    @SerializedName("schema")
    val schema: String? = null,

    @SerializedName("poi_list")
    val poiList: List<PoiGeneralCard>? = null,
) : Serializable
