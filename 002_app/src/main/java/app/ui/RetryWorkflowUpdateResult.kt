/*
 * Prepares a workflow for a retry. It decides which nodes must run again, rewrites the persisted
 * artifacts for that workflow, saves them, and then returns a fresh editor state. The persisted
 * artifacts are loaded and saved before the new state is built, so callers get both a stored
 * artifact set and a state map in which every rerun node is reset.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

/**
 * 1. 确定需要重跑的节点集合
 * - NoopWorkflowAction：以失败/跳过的节点为起点，沿连线做 BFS，可达节点都需要重跑
 * - DefaultWorkflowAction：全部节点
 * 2. 删除重跑节点产出的产物（必需产物除外），再用其余成功节点的同名产物合并补回。
 * 3. 重跑节点的状态全部重置为 DefaultState。
 */
private class RetryWorkflowUpdateResult(
    private val workflow: WorkflowGraph,
    private val mode: WorkflowAction,
    private val workflowId: String,
    private val originState: AigcDraftEditor,
) {

    suspend fun updateResult(): AigcDraftEditor {
        val nodeIds = workflow.nodes.keys
        val nodeIdList = nodeIds.toList()
        // 没有连线时按节点顺序串联
        val edges =
            if (workflow.links.isNotEmpty()) {
                workflow.links.map { it.fromNodeId to it.toNodeId }
            } else {
                // When there are no links, consecutive nodes are chained, so [A, B, C] gives the
                // edges (A, B) and (B, C).
                nodeIdList.zipWithNext()
            }
        // Despite the name, each key is the source node of an edge and its values are the nodes it
        // links to, so the BFS below walks downstream.
        val parents =
            edges.groupBy(
                keySelector = { it.first },
                valueTransform = { it.second })

        // 计算需要重置删除的产物节点
        val rerunSet: Set<String> = when (mode) {
            is RerunWorkflowAction -> mode.nodes.map { it.id }.toSet()
            NoopWorkflowAction -> {
                // Failed and skipped nodes are the starting points of the search.
                val failureRoots = originState.states.filterValues { it is FailureInfo || it is SkippedState }.keys
                if (failureRoots.isEmpty()) emptySet() else {
                    val result = failureRoots.toMutableSet()
                    val queue = ArrayDeque<String>()
                    queue.addAll(failureRoots)
                    while (queue.isNotEmpty()) {
                        val current = queue.removeFirst()
                        val targets = parents[current].orEmpty()
                        for (target in targets) {
                            // add returns false for a node that is already collected, so each node
                            // is queued only once and cycles end. For example, with the edges A→B,
                            // B→C and A→C and a failure at A, the result is {A, B, C}.
                            if (result.add(target)) {
                                queue.addLast(target)
                            }
                        }
                    }
                    result
                }
            }

            DefaultWorkflowAction -> {
                nodeIds
            }
        }
        // A workflow with no saved artifacts starts from an empty WorkflowArtifacts.
        val artifactsState = (PersistenceWorkflowCenter.loadArtifacts(workflowId) ?: WorkflowArtifacts())
        // 删除需要重跑的产物
        if (mode == DefaultWorkflowAction && SettingsManager.instance.getValue(
                "studio_aigc_retry_static_keys_fix_killswitch",
                false
            )
        ) {
            // In this branch, only entries whose key is not a node id in the graph are dropped,
            // and rerunSet is not used here.
            artifactsState.artifacts.keys.removeAll {
                workflow.nodes.containsKey(
                    it
                ).not()
            }
        } else {
            // Only rerun nodes that succeeded add keys, so nodes that failed or were skipped
            // remove nothing.
            val needReRunKeys = buildSet {
                rerunSet.forEach { nodeId ->
                    val nodeState = originState.states[nodeId]
                    if (nodeState is NodeSuccessOutput) {
                        addAll(nodeState.outputs.keys)
                    }
                }
            }
            needReRunKeys.forEach {
                if (artifactsState.requiredKeys.contains(it).not()) {
                    artifactsState.artifacts.remove(it)
                    // After a key is removed, any kept successful node with an ArtifactValue under
                    // the same key refills it by merging. The first merge starts from null.
                    originState.states.forEach { (nodeId, nodeState) ->
                        if (rerunSet.contains(nodeId).not()) {
                            if (nodeState is NodeSuccessOutput) {
                                (nodeState.outputs[it] as? ArtifactValue)?.let { newValue ->
                                    artifactsState.artifacts[it] =
                                        WorkflowArtifacts.merge(artifactsState.artifacts[it], newValue)
                                }
                            }
                        }
                    }
                }
            }
        }

        PersistenceWorkflowCenter.saveArtifacts(workflowId, artifactsState)

        // 构建新状态，删除产物的节点设置为未完成
        return AigcDraftEditor(states = nodeIds.associateWith { nodeId ->
            originState.states[nodeId] ?: DefaultState
        }.toMutableMap().apply {
            // This runs after the defaults, so rerun nodes are always reset, and nodes missing
            // from originState also get DefaultState.
            rerunSet.forEach { this[it] = DefaultState }
        })
    }
}
