/*
 * Carries the trending items from a successful load; toString prints them under the shorter name
 * Success.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.search.TemplateSearchTrendingItem

/** 猜你想搜加载成功 */
data class TrendingSearchSuccess(val items: List<TemplateSearchTrendingItem>) : TrendingSearchResult() {
    override fun toString(): String = "Success(items=$items)"
}
