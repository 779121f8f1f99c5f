/*
 * Predicate that matches node items whose KeyedNode2 key equals the target node's key.
 */
package app.ui

class NodeKeyMatcher(val targetNode: CellMeta) :
    (NodeItem) -> Boolean {
    override fun invoke(it: NodeItem): Boolean {
        return (it as? KeyedNode2)?.key == targetNode.key
    }
}
