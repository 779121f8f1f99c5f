/*
 * Tells list diffing that two card nodes are the same item when equal, and that their contents
 * match when container and node ids match.
 */
package app.ui

class PdpHeadVideoDiffCallback : ItemDiffCallback<CardNode>() {

    override fun areItemsTheSame(
        oldItem: CardNode,
        newItem: CardNode
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: CardNode,
        newItem: CardNode
    ): Boolean {
        return oldItem.container.containerId == newItem.container.containerId
            && oldItem.nodeId == newItem.nodeId
    }
}
