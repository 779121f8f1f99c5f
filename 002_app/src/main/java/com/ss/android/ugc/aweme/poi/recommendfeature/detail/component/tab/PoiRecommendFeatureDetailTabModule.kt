/*
 * Holds a deserialized tab list and the id of the current tab, and converts that id into the index
 * of the tab to select.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab

import app.ui.JsonKey
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import java.io.Serializable

data class PoiRecommendFeatureDetailTabModule(
    @JsonKey("tabs")
    val tabs: List<PoiRecommendFeatureDetailTabItem>? = null,
    @JsonKey("current_id")
    val currentId: String? = null,
) : BaseComponentData(), Serializable {

    /**
     * 将 current_id 转换为选中下标：没有 tab 时返回 -1，未命中时返回 0。
     */
    fun resolveSelectedIndex(): Int {
        val tabList = tabs ?: return -1
        if (tabList.isEmpty()) return -1
        val id = currentId.orEmpty()
        if (id.isEmpty()) return 0
        // Example: with tab ids a, b and c, a currentId of b gives 1, and a currentId of x gives
        // 0.
        return tabList.indexOfFirst { it.id == id }.let { index ->
            if (index >= 0) index else 0
        }
    }
}
