/*
 * A component tree node that keeps a back link to its parent and a mutable list of its children.
 */
package app.ui

data class ComponentNode(val info: ComponentNode2, val name: String, val parent: ComponentNode?, val children: MutableList<ComponentNode> = mutableListOf()) {
    // 当前节点或其祖先是名为 feed 的 Group 时返回 true
    fun isFeedInTree(pageId: String): Boolean {
        if (info.type == NodeType3.GROUP && name == "feed") {
            return true
        }

        val pageIdNodeMaps = ComponentRegistries.getPageRegistry(pageId)
        if (pageIdNodeMaps != null) {
            pageIdNodeMaps.factories[info.key]?.create()
        }
        // Walks up parent links and ends with false at the root.
        return parent?.isFeedInTree(pageId) ?: false
    }
}
