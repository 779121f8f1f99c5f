/*
 * Wraps a page's component tree with load metadata. Also exposes the body and a flattened view of
 * every component list.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.PageInfo
import com.bytedance.hybrid.spark.raven.model.BaseResponse

data class ComponentsResponse(
    val ravenPageData: ComponentTree? = null,
    val isAllComponentsReady: Boolean = false,
    val pageInfo: PageInfo? = null,
    val isLoadFromServer: Boolean = false,
    val preloadFlag: String? = null,
    val bodyLoadMoreConfig: LoadMoreConfig? = null,
    val insertStartIndex: Int? = null,
    val partialGroupRefreshMetadata: GroupRefreshMetadata? = null
) : BaseResponse() {

    /**
     * Returns null when there is no page data or no componentLists map. An empty map gives an
     * empty list. Otherwise the lists are concatenated in the map's iteration order.
     */
    fun getAllComponents(): List<ComponentNode>? {
        val componentLists: Map<String, List<ComponentNode>> = ravenPageData?.componentLists ?: return null
        val list = ArrayList<ComponentNode>()
        for (entry in componentLists.entries) {
            list.addAll(entry.value)
        }
        return list
    }

    val body: List<ComponentNode>?
        get() = ravenPageData?.body
}
