/*
 * Helpers that read group structure from a ComponentTree. They find the direct Group children of
 * the body node and the leading run of groups marked keep, and collect the Component names nested
 * anywhere under those groups. getKeepGroupChildren maps those names back onto the body node list
 * by nodeId.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.Features

/**
 * 获得所有的 Group 节点
 */
internal fun ComponentTree.getGroupNodes(): List<ComponentNode> {
    // Only direct children of body are scanned; nested groups are not returned.
    val body = nodeMap["body"]?.children ?: return emptyList()
    val groupNodes = mutableListOf<ComponentNode>()
    for (node in body) {
        if (node.info.type != NodeType3.GROUP) {
            continue
        }

        groupNodes.add(node)
    }
    return groupNodes
}

/**
 * 获得所有的 Group 节点的 id 数组
 */
internal fun ComponentTree.getGroupNodeIds(): List<String> {
    return getGroupNodes().map { it.name }
}

internal fun ComponentNode.collectComponentIds(): List<String> {
    val nodeIds = mutableListOf<String>()
    // The node's own name is added before its descendants' names.
    if (info.type == NodeType3.COMPONENT) {
        nodeIds.add(name)
    }

    for (child in children) {
        nodeIds.addAll(child.collectComponentIds())
    }

    return nodeIds
}

/**
 * 获得所有 Keep Group 中的 Component 节点
 */
internal fun ComponentTree.getKeepGroupChildren(): List<ComponentNode2> {
    val groupIds = getKeepGroupIds()
    val componentIds = groupIds.flatMap { nodeMap[it]?.collectComponentIds() ?: listOf() }.toSet()
    val children = getBody() ?: emptyList()

    if (componentIds.isEmpty()) return emptyList()
    return children.filter { it.nodeId in componentIds }
}

/**
 * 获得开头连续标记为 keep 的 Group 节点的 id
 */
internal fun ComponentTree.getKeepGroupIds(): List<String> {
    // Stops at the first group whose keep is not true, so later keep groups are ignored; null
    // features counts as not kept.
    return getGroupNodes().takeWhile { node ->
        node.info.features?.keep == true
    }.map { it.name }
}
