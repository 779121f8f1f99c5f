/*
 * One template tab with its id, names, templates, pinned top templates and titles. Every field has
 * a default, so a missing key leaves an empty string, empty list, false or null.
 */
package com.ss.android.ugc.aweme.tako.ccl.net

import app.ui.SerializedName
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate

/**
 * This is a plain class, not a data class, so instances compare by identity and have no generated
 * copy.
 */
class TemplateTabData(
    @SerializedName("id") val tabId: String = "",
    @SerializedName("name") val tabName: String = "",
    @SerializedName("en_name") val tabEnName: String? = null,
    @SerializedName("templates") val templates: List<CreativeTemplate> = emptyList(),
    @SerializedName("has_more") val hasMore: Boolean = false,
    @SerializedName("tab_type") val tabType: Int? = null,
    @SerializedName("top_templates") val topTemplates: List<CreativeTemplate> = emptyList(),
    @SerializedName("top_title") val topTitle: String? = null,
    @SerializedName("trending_title", alternate = ["trend_title"]) val trendingTitle: String? = null
)
