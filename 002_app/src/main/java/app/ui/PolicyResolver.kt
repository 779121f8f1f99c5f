/*
 * Resolves a tree of PolicyNode objects bottom-up and writes each node's selected and secondary
 * identifiers back onto it through updateResult. dispatch chooses the work from the filter: an
 * AllFilter resolves enabled children before their parent, while a KeyFilter removes the given
 * keys from results already stored on the nodes. Each kind has a blocking recursive variant and a
 * coroutine variant that fans out over children, and both hand their outcome to the callback.
 * Choosing among candidate nodes is delegated to the DefaultIdentifierSelector, ordered with help
 * from the activeKeys supplier.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * activeKeys is a function, so it is invoked again on each blocking-node resolution rather than
 * captured once.
 */
class PolicyResolver(
    private val expander: DefaultIdentifierSelector,
    private val activeKeys: () -> Set<String>,
    private val scope: CoroutineScope
) : Resolver {

    override fun dispatch(
        rootNode: PolicyNode,
        filter: Filter,
        async: Boolean,
        callback: ResultCallback2
    ) {
        // dispatch returns before resolution finishes; the callback later receives the result from
        // inside the coroutine launched on scope.
        if (async) {
            // 异步模式：在协程作用域内解析，完成后回调
            scope.launch {
                val result = when (filter) {
                    is AllFilter -> expandAsync(rootNode)
                    is KeyFilter -> collectMatches(rootNode, filter.keys)
                    else -> throw NoWhenBranchMatchedException()
                }
                callback.invoke(result)
            }
        } else {
            // In blocking mode any exception, including the one thrown for a filter other than
            // AllFilter or KeyFilter, reaches the callback as a null result instead of
            // propagating.
            try {
                val result = when (filter) {
                    is AllFilter -> expandNode(rootNode)
                    is KeyFilter -> collectResult(rootNode, filter.keys)
                    else -> throw NoWhenBranchMatchedException()
                }
                callback.invoke(result)
            } catch (e: Exception) {
                callback.invoke(null)
            }
        }
    }

    /**
     * 同步递归展开 [rootNode] 下启用的子节点，汇总它们的 identifiers 后解析 [rootNode] 的结果。
     */

    private fun expandNode(rootNode: PolicyNode): ResolveResult {
        val enabledChildren = rootNode.children().filter { it.options().isEnabled }
        // A node without enabled children resolves from an empty list; otherwise every enabled
        // child is fully resolved first and the identifiers of their results are concatenated in
        // child order.
        val recipeIds = if (enabledChildren.isEmpty()) emptyList()
        else enabledChildren.flatMap { expandNode(it).identifiers }
        return resolveResult(rootNode, recipeIds)
    }

    /**
     * 从 [rootNode] 递归展开启用的子节点，将它们的 identifiers 收集起来。
     *
     * 通过 [CoroutineScope.async] 并发递归子节点，展开完成后在当前协程上调用 [resolveResult]。
     */
    private suspend fun expandAsync(rootNode: PolicyNode): ResolveResult {
        val enabledChildren = rootNode.children().filter { it.options().isEnabled }
        val recipeIds: List<String> = if (enabledChildren.isEmpty()) emptyList()
        else coroutineScope {
            // awaitAll returns results in the order of the children, so the combined list matches
            // the blocking variant; a failing child cancels its siblings through coroutineScope.
            enabledChildren.map { child -> async { expandAsync(child) } }
                .awaitAll()
                .flatMap { it.identifiers }
        }
        return resolveResult(rootNode, recipeIds)
    }

    private fun resolveResult(rootNode: PolicyNode, recipeIds: List<String>): ResolveResult {
        val nodeSpec = rootNode.expandSpec()
        val candidateIds =
            if (recipeIds.isEmpty() && !rootNode.isBlocking) {
                emptyList()
            } else {
                // Identifiers with no matching node in rootNode's subtree are dropped.
                val candidates = recipeIds.mapNotNull { identifier ->
                    findNode(rootNode, identifier)
                }
                if (rootNode.isBlocking) {
                    // 追加处于 activeKeys 中、尚未入选且 active/density 未被关闭的直接子节点
                    val keys = activeKeys.invoke()
                    // The set excludes children already reached through the recipe ids, so they
                    // are not added twice.
                    val recipeIdSet = recipeIds.toSet()
                    candidates + rootNode.children().filter { child ->
                        keys.contains(child.identifier) &&
                            !recipeIdSet.contains(child.identifier) &&
                            child.options().getBoolean("active") != false &&
                            child.options().getBoolean("density") != false
                    }
                } else {
                    candidates
                }
            }
        // Without a spec no selection happens: every recipe id is treated as both selected and
        // ignored.
        val (selectedIds, ignoredIds) = if (nodeSpec != null) {
            val ordered = if (rootNode.isBlocking) {
                // Blocking nodes order candidates by the current active key set; other nodes use
                // NodeOrderComparator.
                candidateIds.sortedWith(IdentifierOrderComparator(activeKeys.invoke()))
            } else {
                candidateIds.sortedWith(NodeOrderComparator())
            }
            val selection = expander.select(nodeSpec, ordered)
            selection.selectedIds to selection.ignoredIds
        } else {
            recipeIds to recipeIds
        }
        // BY_PASS nodes report only ignored ids; others put their own identifier first, e.g.
        // identifier "r" with ignored ["a","b"] gives ["r","a","b"].
        val finalSecondaryIds = if (rootNode.nodeType == NodeType.BY_PASS) {
            ignoredIds
        } else if (ignoredIds.isEmpty()) {
            listOf(rootNode.identifier)
        } else {
            listOf(rootNode.identifier) + ignoredIds
        }
        // The result is stored on the node before returning, which is where collectMatches and
        // collectResult later read it.
        rootNode.updateResult(ResultUpdate(selectedIds, finalSecondaryIds))
        return ResolveResult(selectedIds, finalSecondaryIds, AllFilter)
    }

    /**
     * 并发处理子节点后，从 [rootNode] 已有结果中移除 [filteredKeys] 并写回。
     */
    private suspend fun collectMatches(rootNode: PolicyNode, filteredKeys: List<String>): ResolveResult? {
        // An empty key list returns at once, so no node in the subtree is touched.
        if (filteredKeys.isEmpty()) return null
        // coroutineScope waits for every launched child, so descendants are updated before this
        // node reads its own result.
        coroutineScope {
            rootNode.children().forEach { child ->
                launch { collectMatches(child, filteredKeys) }
            }
        }
        // A node without a stored result yields null, though its children have already been
        // processed.
        val result = rootNode.result ?: return null
        // Only secondary ids are filtered and primary ids are kept, e.g. ["r","a","b"] minus keys
        // ["a"] leaves ["r","b"].
        val pinned = result.secondaryIds.minus(filteredKeys.toSet())
        rootNode.updateResult(ResultUpdate(result.primaryIds, pinned))
        return ResolveResult(result.primaryIds, pinned, KeyFilter(filteredKeys))
    }

    companion object {

        // ── 静态辅助方法 ──────────────────────────────────────────────────────────

        /**
         * 递归查找 [rootNode] 子树中指定 [identifier] 的节点。
         */
        fun findNode(rootNode: PolicyNode, identifier: String): PolicyNode? {
            // Pre-order depth-first search: the node itself is checked before its children, and
            // the first match wins if identifiers repeat.
            if (rootNode.identifier == identifier) return rootNode
            rootNode.children().forEach { child ->
                val found = findNode(child, identifier)
                // Because forEach is inline, this return leaves findNode itself, ending the
                // search.
                if (found != null) return found
            }
            return null
        }

        /**
         * 递归处理子节点后，从 [rootNode] 已有结果中移除 [filteredKeys] 并写回。
         */
        private fun collectResult(rootNode: PolicyNode, filteredKeys: List<String>): ResolveResult? {
            if (filteredKeys.isEmpty()) return null
            // 先递归处理子节点
            rootNode.children().forEach { child ->
                collectResult(child, filteredKeys)
            }
            // Results returned for children are discarded; only this node's result reaches the
            // caller.
            val result = rootNode.result ?: return null
            // 从当前节点的结果中移除这些 keys
            val pinned = result.secondaryIds.minus(filteredKeys.toSet())
            rootNode.updateResult(ResultUpdate(result.primaryIds, pinned))

            return ResolveResult(result.primaryIds, pinned, KeyFilter(filteredKeys))
        }
    }
}
