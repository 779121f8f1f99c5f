/*
 * Holds the finished component tree: nodes by name, node lists by key, and a flat list of layout
 * items. layoutItemsFor keeps only the layout items whose instance id appears in the given data.
 * It then lays their ranges end to end starting at zero and merges runs of neighbours that have
 * identical layout.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 组件树的最终状态
 */
class ComponentTree(
    val nodeMap: Map<String, ComponentNode>,
    val nodeLists: Map<String, List<ComponentNode2>>,
    val layoutItems: List<LayoutItem5>
) {
    fun getBody(): List<ComponentNode2>? = nodeLists["body"]


    // 根据 item 列表获得对应的布局项，并合并相邻的相同布局
    fun layoutItemsFor(items: List<BaseComponentData<*, *>?>): List<LayoutItem5> {
        if (layoutItems.isEmpty()) return emptyList()

        // 过滤出在 items 中出现的布局项
        val filtered = layoutItems.filter {
            items.any { item -> item?.instanceId == it.instanceId }
        }

        // 重新计算有效区间
        var offset = 0
        val uniqueLayoutItems = filtered.map {
            val rangeStart = offset
            // Each item keeps its length: an item spanning 5..8 placed at offset 3 becomes 3..6,
            // and the offset moves to 6.
            val rangeEnd = it.rangeEnd - it.rangeStart + offset
            offset = rangeEnd
            it.copy(rangeStart = rangeStart, rangeEnd = rangeEnd)
        }

        if (uniqueLayoutItems.isEmpty()) return emptyList()

        val reduceItems = mutableListOf<LayoutItem5>()
        var current = ListProtector.get(uniqueLayoutItems, 0) as LayoutItem5
        for (i in 1 until uniqueLayoutItems.size) {
            val next = ListProtector.get(uniqueLayoutItems, i) as LayoutItem5
            // Hidden items never merge, and any single differing layout property closes the
            // current run.
            if (current.hidden || next.hidden || current.type != next.type || current.width != next.width || current.height != next.height || current.marginTop != next.marginTop || current.marginBottom != next.marginBottom
                || current.padding != next.padding || current.gravity != next.gravity || current.spacing != next.spacing || current.alignment != next.alignment || current.label != next.label) {
                reduceItems.add(current)
                current = next
                continue
            }

            // 布局属性相同，进行合并
            current = current.copy(rangeEnd = next.rangeEnd, instanceId = current.instanceId + ", " + next.instanceId)
        }
        // The last run is not added inside the loop, so it is added here.
        reduceItems.add(current)

        return reduceItems
    }
}
