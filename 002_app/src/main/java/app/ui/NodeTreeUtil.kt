/*
 * Provides recursive helpers over ComponentNode trees and uses them to rebuild a ComponentTree
 * from a LayoutDiff. applyLayoutDiff walks diff.finalGroupIds in order. For each group it clones
 * the subtree under a fresh body node, gathers the group's component payloads and its layout
 * items, and packs those items into consecutive ranges. It then copies the old node map, drops the
 * old body's group subtrees, indexes the new body and swaps it into the page node. Finally it
 * stores the collected components under the "body" extras key, writing only to copies of the input
 * maps.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.Features

object NodeTreeUtil {

    const val INITIAL_INDEX = 0

    /** Collect all node IDs in a subtree (depth-first). */
    fun collectNodeIds(node: ComponentNode): MutableList<String> = mutableListOf<String>().apply {
        // The node's own id is added before descending, so ids come out in pre-order with each
        // parent ahead of its subtree.
        add(node.id)
        for (child in node.children) {
            addAll(collectNodeIds(child))
        }
    }

    /**
     * Returns layout items whose groupId matches, plus those whose dependencies name any COMPONENT
     * node in the group's subtree; an unknown group or one without components yields an empty list
     * even when an item carries that groupId.
     */
    fun findDependentGroups(tree: ComponentTree, groupId: String): List<LayoutItem> {
        val node = tree.nodeMap[groupId]
        val components = if (node != null) mutableListOf<ComponentNode2>().apply { collectComponents(node, this) } else emptyList()
        val componentIds = components.map { it.nodeId }.toSet()
        if (componentIds.isEmpty()) return emptyList()
        return tree.layoutItems.filter { layoutItem ->
            if (layoutItem.groupId == groupId) return@filter true
            val deps = layoutItem.dependencies ?: return@filter false
            // Splitting is on comma plus space, so "a, b" gives the ids a and b while "a,b" stays
            // the single id "a,b".
            val depIds = deps.split(", ").takeIf { it.isNotEmpty() } ?: return@filter false
            depIds.any { it in componentIds }
        }
    }

    /**
     * Appends COMPONENT payloads in pre-order to the caller's list; nodes of other types are only
     * descended through.
     */
    fun collectComponents(node: ComponentNode, result: MutableList<ComponentNode2>) {
        if (node.info.nodeType == NodeType.COMPONENT) {
            result.add(node.info)
        }
        for (child in node.children) {
            collectComponents(child, result)
        }
    }

    /**
     * Recursively index all nodes in a subtree by ID.
     */
    fun indexNodes(map: MutableMap<String, ComponentNode>, node: ComponentNode) {
        // An id seen again overwrites the earlier entry, which lets a rebuilt subtree replace
        // stale entries in a copied map.
        map[node.id] = node
        for (child in node.children) {
            indexNodes(map, child)
        }
    }

    /**
     * Deep-clone a ComponentNode subtree with a new ComponentNode2 info.
     */
    fun cloneNode(
        node: ComponentNode,
        parent: ComponentNode?,
        newInfo: ComponentNode2,
    ): ComponentNode {
        // Only the root receives newInfo; each descendant keeps its own info object, and ids are
        // kept so the clone indexes under the same keys.
        val cloned = ComponentNode(
            info = newInfo,
            id = node.id,
            parent = parent,
            children = ArrayList(),
        )
        for (child in node.children) {
            cloned.children.add(cloneNode(child, cloned, child.info))
        }
        return cloned
    }

    /**
     * Apply a [LayoutDiff] to produce a new [ComponentTree] by
     * cloning group subtrees from [tree] (UpdatedOp, GroupOp, with the info from [other])
     * or from [other] (KeptItem, MovedOp).
     */
    fun applyLayoutDiff(
        tree: ComponentTree,
        other: ComponentTree,
        diff: LayoutDiff,
    ): ComponentTree {
        // Throws if the old tree has no "body" node; the new body reuses its info, id and parent
        // but gets its children only in final group order.
        val oldBody = requireNotNull(tree.nodeMap["body"])

        val newBodyChildren = mutableListOf<ComponentNode>()
        val newBody = ComponentNode(
            info = oldBody.info,
            id = oldBody.id,
            parent = oldBody.parent,
            children = newBodyChildren,
        )

        // If ids repeat, the last change wins; every final group id must have a change, or
        // requireNotNull throws.
        val changeMap = diff.changes.associateBy { it.id() }
        val newGlobalComponents = mutableListOf<ComponentNode2>()
        val newLayoutItems = mutableListOf<LayoutItem>()

        for (groupId in diff.finalGroupIds) {
            val change = requireNotNull(changeMap[groupId])
            // KeptItem and MovedOp copy the group whole from other, while UpdatedOp and GroupOp
            // keep the old tree's children under other's info.
            val reuseNode = when (change) {
                is KeptItem -> {
                    val otherNode = requireNotNull(other.nodeMap[groupId])
                    cloneNode(otherNode, newBody, otherNode.info)
                }
                is MovedOp -> {
                    val otherNode = requireNotNull(other.nodeMap[groupId])
                    cloneNode(otherNode, newBody, otherNode.info)
                }
                is UpdatedOp -> {
                    // Use the other tree's info but the old tree's children.
                    val oldNode = requireNotNull(tree.nodeMap[groupId])
                    val otherNode = requireNotNull(other.nodeMap[groupId])
                    cloneNode(oldNode, newBody, otherNode.info)
                }
                is GroupOp -> {
                    val oldNode = requireNotNull(tree.nodeMap[groupId])
                    val otherNode = requireNotNull(other.nodeMap[groupId])
                    cloneNode(oldNode, newBody, otherNode.info)
                }
                is DeletedOp -> error("Deleted Group cannot appear in finalGroupIds: $groupId")
            }
            newBodyChildren.add(reuseNode)

            // Collect the components of this group.
            val sourceTree = when (change) {
                is KeptItem, is MovedOp -> other
                else -> tree
            }
            // Components are read from the same tree the children came from; a group missing there
            // contributes none.
            val sourceNode = sourceTree.nodeMap[groupId]
            if (sourceNode != null) {
                val names = mutableListOf<ComponentNode2>()
                collectComponents(sourceNode, names)
                newGlobalComponents.addAll(names)
            }

            // Collect layout items for this group.
            val sourceLayouts = when (change) {
                is KeptItem, is MovedOp -> findDependentGroups(other, groupId)
                is GroupOp -> {
                    // Apply the group features from the other tree to the old tree's layout items.
                    val items = findDependentGroups(tree, groupId)
                    // An absent or unparseable groupLayoutType keeps the item's kind, the other
                    // layout fields are taken straight from features, and sticky is true only when
                    // isSticky() returns true.
                    val features: Features? = requireNotNull(other.nodeMap[groupId]).info.features
                    if (features != null) {
                        items.map { item ->
                            item.copy(
                                kind = features.groupLayoutType?.let { runCatching { GroupLayoutType.parse(it) }.getOrNull() } ?: item.kind,
                                column = features.column,
                                gap = features.gap,
                                paddingLeft = features.paddingLeft,
                                paddingRight = features.paddingRight,
                                paddingTop = features.paddingTop,
                                paddingBottom = features.paddingBottom,
                                backgroundColor = features.backgroundColor,
                                backgroundColorDark = features.backgroundColorDark,
                                sticky = features.isSticky() == true,
                            )
                        }
                    } else {
                        items
                    }
                }
                else -> findDependentGroups(tree, groupId)
            }
            // The cursor resumes at the last packed rangeEnd so groups follow one another; for
            // example, after an item ending at 5, a source item spanning 2..6 becomes 5..9, and a
            // zero-width item 3..3 still takes one slot, 9..10.
            var cursor = newLayoutItems.lastOrNull()?.rangeEnd ?: 0
            for (li in sourceLayouts) {
                val start = cursor
                val count = (li.rangeEnd - li.rangeStart).coerceAtLeast(1)
                cursor += count
                newLayoutItems.add(li.copy(rangeStart = start, rangeEnd = cursor))
            }
        }

        // Build new node map: take old structure, remove body child groups, re-index.
        val newNodeMap = LinkedHashMap(tree.nodeMap)
        val oldBodyNode = tree.nodeMap["body"]
        if (oldBodyNode != null) {
            // Only GROUP children of the old body are removed, each with its whole subtree; the
            // body entry itself is later overwritten by indexNodes.
            for (child in oldBodyNode.children) {
                if (child.info.nodeType == NodeType.GROUP) {
                    collectNodeIds(child).forEach { newNodeMap.remove(it) }
                }
            }
        }
        indexNodes(newNodeMap, newBody)

        // Replace the body child of the page node, if the page exists.
        val pageNode = newNodeMap["page"]
        if (pageNode != null) {
            val newPageChildren = pageNode.children.map {
                if (it.id == "body") newBody else it
            }
            // The page node is copied rather than edited, so the old tree's page still points at
            // the old body.
            newNodeMap["page"] = pageNode.copy(children = ArrayList(newPageChildren))
        }

        val newExtras = LinkedHashMap(tree.extras)
        // Any earlier "body" entry is replaced by the components of the final groups, in group
        // order.
        newExtras["body"] = newGlobalComponents

        return ComponentTree(newNodeMap, newExtras, newLayoutItems)
    }
}
