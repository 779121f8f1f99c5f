/*
 * Reduces FcpPolicyState for each action: UpdateNodesAction merges node details into the map and
 * tree, while the other actions trigger side effects and return the state unchanged or cleared.
 * Resolution is handed to receiver.resolver with a callback built from the action, and result
 * notification and node release are launched on receiver.scope against the state as it was when
 * the action arrived. Node objects are shared between states and mutated in place, while the map
 * itself is copied.
 */
package app.ui

import kotlinx.coroutines.launch

/**
 * Reducer：根据 action 转换 [FcpPolicyState]，并把解析、结果通知与清理交给 resolver 和协程作用域。
 */
internal class ReducerFunction(
    private val receiver: PolicyReducer
) : Function2<FcpPolicyState, PolicyAction, FcpPolicyState> {

    override fun invoke(state: FcpPolicyState, action: PolicyAction): FcpPolicyState {
        // Only the UpdateNodesAction branch reassigns state.
        var state = state
        if (action is UpdateNodesAction) {
            val details = action.nodeDetails
            // Empty details return the incoming state instance unchanged.
            if (details.isNotEmpty()) {
                // 第一趟：创建/更新所有节点并写入 Map
                val newNodeMap = state.nodeMap.toMutableMap()
                val newlyCreatedKeys = mutableSetOf<String>()
                // Every node is created or updated before any linking, so a detail may name a
                // parent that appears later in the same batch.
                for (detail in details) {
                    val key = detail.identifier
                    val existing = newNodeMap[key]
                    if (existing == null) {
                        newNodeMap[key] = receiver.nodeFactory.create(detail)
                        newlyCreatedKeys.add(key)
                    } else {
                        existing.setTitle(detail.title)
                        existing.setSubtitle(detail.subtitle)
                        existing.setIcon(detail.icon)
                        existing.setColor(detail.color)
                        existing.setActive(detail.isActive)
                        existing.setDensity(detail.density)
                        existing.setPriority(detail.priority)
                        existing.setWeight(detail.weight)
                        existing.setOrder(detail.order)
                    }
                }
                // 第二趟：新节点挂到父节点下；已有节点的 parentKey 变化时重新挂接
                for (detail in details) {
                    val key = detail.identifier
                    val node = newNodeMap[key]
                    if (node != null) {
                        // A new node whose parentKey is null or has no entry in the map stays
                        // unattached.
                        if (key in newlyCreatedKeys) {
                            val parentKey = detail.parentKey
                            if (parentKey != null) {
                                val parent = newNodeMap[parentKey] as ParentNode?
                                parent?.addChild(node)
                            }
                        } else {
                            val oldParentKey = node.parentKey
                            val newParentKey = detail.parentKey
                            // Re-parenting happens only on change: detach from the old parent,
                            // attach to the new one, then record the key, e.g. moving from "a" to
                            // "b" takes the node out of a's children into b's.
                            if (oldParentKey != newParentKey) {
                                if (oldParentKey != null) {
                                    (newNodeMap[oldParentKey] as ParentNode?)
                                        ?.removeChild(node)
                                }
                                if (newParentKey != null) {
                                    (newNodeMap[newParentKey] as ParentNode?)
                                        ?.addChild(node)
                                }
                                node.parentKey = newParentKey
                            }
                        }
                    }
                }
                // Falls back to the previous root when rootKey has no entry in the updated map.
                val finalRootNode = newNodeMap[state.rootKey] ?: state.rootNode
                state = state.copy(nodeMap = newNodeMap, rootNode = finalRootNode)
            }
            return state
        }
        if (action is ResolveAction) {
            // Without a root nothing is dispatched; the resolution result goes to ResultCallback2,
            // not into the returned state.
            val rootNode = state.rootNode ?: return state
            receiver.resolver.dispatch(
                rootNode,
                action.filter,
                action.async,
                ResultCallback2(action)
            )
            return state
        }
        if (action is ResultAction) {
            val rootNode = state.rootNode ?: return state
            val result = rootNode.result ?: return state
            // Secondary ids and state are captured before launching, so the coroutine works on
            // values fixed at this action.
            val secondaryIds = result.secondaryIds.toSet()
            val currentState = state
            receiver.scope.launch {
                notifyResult(currentState, secondaryIds)
            }
            return state
        }
        return when (action) {
            is ResetAction -> {
                // Release runs only when there were nodes and receives the old state; the returned
                // state drops root and map but keeps rootKey.
                if (state.nodeMap.isNotEmpty()) {
                    val currentState = state
                    receiver.scope.launch {
                        releaseNodes(currentState)
                    }
                }
                state.copy(
                    rootNode = null,
                    nodeMap = emptyMap()
                )
            }
            is FilterAction -> {
                val filters = action.filters
                // Filters change each node's options in place, and the same state instance is
                // returned.
                if (state.nodeMap.isNotEmpty() && filters.isNotEmpty()) {
                    for (node in state.nodeMap.values) {
                        node.options().applyFilters(filters)
                    }
                }
                state
            }
            else -> state
        }
    }
}
