/*
 * Sorts a tree of CellMeta nodes as fork/join tasks. compute runs one child task per child node,
 * joins their results, merges the children's outputs and passes the merged list to sortNodes for
 * the parent. sortNodes ranks nodes by priority and splits them into shown and hidden lists. It
 * then applies the parent's priority strategy to choose the final keys, sets the selected flags
 * and stores the PriorityData on the parent node. Every return from sortNodes sets the node's
 * state to "not_changed", and compute reuses the stored data for such nodes instead of sorting
 * again.
 */
package app.ui

import java.util.concurrent.RecursiveTask

class NodeSortTask constructor(val dataSource: FeedData, val node: CellMeta?, val nodeKeys: List<String>) : RecursiveTask<PriorityData?>() {
    companion object {
        @JvmStatic
        fun sortNodes(dataSource: FeedData, node: CellMeta, nodes: List<CellMeta>): PriorityData? {
            val priorityData: PriorityData?
            if (nodes.isEmpty() && node.config?.priorityConfig == null) {
                priorityData = PriorityData(listOf(node), listOf(node), emptyList(), emptyList()) // No nodes to sort
                node.state = "not_changed"
                node.priorityData = priorityData
                return priorityData
            }
            val priorityConfig = node.config?.priorityConfig
            if (priorityConfig != null) {
                val nodeRegistry = dataSource.nodeRegistry
                val previousData = node.priorityData
                // Nodes of the previous output are pinned ahead of all others
                val priorityKeepNodes: Map<String?, Boolean>? = when {
                    priorityConfig.keepPrevious -> previousData?.output?.associateBy({ it.key }, { dataSource.keptKeys.contains(it.key) })
                    else -> emptyMap<String?, Boolean>()
                }
                // The LinkedHashMap keeps insertion order, and a duplicate key overwrites the
                // earlier entry. A node with neither a pinned key, a configured priority nor an
                // entry in priorityList is left out of the map, so its key never reaches
                // sortedKeys.
                val priorityNodesMap = LinkedHashMap<String?, Int>().apply {
                    nodes.forEach {
                        val key = it.key
                        if (priorityKeepNodes?.containsKey(key) == true) {
                            put(key, Int.MIN_VALUE)
                            DependencyRecorder(key, it, this)
                            DebugLogger.debug()
                            return@forEach
                        }
                        // A looked-up index is written back into the node's config, so it stays
                        // for later sorts. For example, with priorityList ["a","b"], node "b" gets
                        // priority 1.
                        if (it.config?.priority == null) {
                            val priority = dataSource.componentPriorityData()?.priorityList?.indexOf(key)
                            if (priority != null && priority > -1) {
                                it.config?.priority = priority
                            }
                        }
                        val priority = it.config?.priority
                        if (priority != null) {
                            put(key, priority)
                        }
                    }
                }
                val sortedEntries = priorityNodesMap.entries.sortedWith(EntryComparator())
                SortLog(sortedEntries)
                DebugLogger.debug()
                val sortedKeys =  sortedEntries.map { it.key }.toList()
                val priorityStrategy = priorityConfig.strategy

                //1 用于展示的队列
                val priorityNewKeyList = mutableListOf<CellMeta>()
                //2 不用于展示的队列
                val unPriorityNewKeyList = mutableListOf<CellMeta>()
                // A node is shown only if it has a global component entry and its key got a
                // priority. Every other node goes to the hidden list, is marked unselected, and
                // for the three named strategies is reported as a failure.
                nodes.forEach{
                    val globalData = dataSource.componentPriorityData()?.globalComponentMap?.get(it.key)
                    if(globalData != null && sortedKeys.contains(it.key)) {
                        priorityNewKeyList.add(it)
                        return@forEach
                    }
                    unPriorityNewKeyList.add(it)
                    when(priorityStrategy){
                        "m_n_area" -> {
                            Reporter.report(dataSource.reportKey, it.key ?: "", ReportType.BIZ_ENABLE, ReportResult.FAILED)
                        }
                        "m_n_global" -> {
                            Reporter.report(dataSource.reportKey, it.key ?: "", ReportType.BIZ_ENABLE, ReportResult.FAILED)
                        }

                        "n_1" -> {
                            Reporter.report(dataSource.reportKey, it.key ?: "", ReportType.N2ONE, ReportResult.FAILED)
                        }
                    }
                }
                val sortedNodes = priorityNewKeyList.sortedWith(KeyOrderComparator(sortedKeys))
                unPriorityNewKeyList.forEach {
                    it.selected = false
                }

                val newKeyList: List<String?> = when (priorityConfig.strategy) {
                    "standardized" -> {
                        NodeSortHelper.standardizedKeys(node, sortedNodes, priorityConfig)
                    }
                    "m_n_area" -> {
                        if (priorityConfig.bypass) {
                            NodeSortHelper.standardizedKeys(node, sortedNodes, priorityConfig)
                        } else {
                            // A limit of 0 means no cap. Nodes with show strategy 1 are always
                            // added and use no slot. Because count is the value before the
                            // decrement, with limit 2 and nodes A, B, C, A gets count 2 and is
                            // added, B gets 1 and is added, and C gets 0 and is reported.
                            val limit = priorityConfig.limit
                            if (limit == 0) {
                                sortedNodes.map { it.key }
                            } else {
                                val keys = ArrayList<String?>()
                                var remaining = limit
                                sortedNodes.forEach { candidate ->
                                    val key = candidate.key
                                    val globalConfig = dataSource.componentPriorityData()?.globalComponentMap?.get(key)
                                    if (globalConfig != null && globalConfig.getShowStrategy() == 1) {
                                        keys.add(key)
                                        return@forEach
                                    }
                                    val count = remaining--
                                    if (count > 0 && limit >= -1) {
                                        keys.add(key)
                                    } else {
                                        Reporter.report(dataSource.reportKey, key, ReportType.CONTAINERAVOID, ReportResult.FAILED)
                                    }
                                }
                                keys
                            }
                        }
                    }
                    "n_1" -> {
                        if (priorityConfig.bypass) {
                            NodeSortHelper.standardizedKeys(node, sortedNodes, priorityConfig)
                        } else {
                            // The first node whose index is below limit wins, so with limit above
                            // 0 the winner is the first sorted node. With limit 0 or less there is
                            // no winner, and the resulting listOf(null) becomes an empty result
                            // after mapNotNull.
                            val limit = priorityConfig.limit
                            var winner: String? = null
                            sortedNodes.forEachIndexed { index, candidate ->
                                val key = candidate.key
                                if (index < limit && winner == null) {
                                    // 竞争成功
                                    Reporter.report(dataSource.reportKey, key, ReportType.N2ONE, ReportResult.SUCCEED)
                                    winner = key
                                } else {
                                    // 竞争失败
                                    val failReason = "Compare failed, priority smaller than $winner"
                                    Reporter.report(dataSource.reportKey, key, ReportType.N2ONE, ReportResult.FAILED)
                                }
                            }
                            listOf(winner)
                        }
                    }
                    "m_n_global" -> {
                        // A limit of 0 means no cap. forbiddenNumber only affects nodes after the
                        // strategy-2 node that raised it. For example, with limit 3 and order
                        // X(strategy 2), A, B, C: A gets 3-1 and is added, B gets 2-1 and is
                        // added, and C gets 1-1 and is reported.
                        val limit = priorityConfig.limit
                        if(limit == 0 ){
                            sortedNodes.map { it.key }
                        } else {
                            val keys = ArrayList<String?>()
                            var remaining = limit
                            // Nodes with show strategy 2 are shown and reduce the remaining slots
                            var forbiddenNumber = 0
                            sortedNodes.forEach { candidate ->
                                val key = candidate.key
                                val globalConfig =  dataSource.componentPriorityData()?.globalComponentMap?.get(key)
                                if(globalConfig != null && (globalConfig.getShowStrategy() == 1 || globalConfig.getShowStrategy() == 2)){
                                    if(globalConfig.getShowStrategy() == 2)forbiddenNumber ++
                                    keys.add(key)
                                    return@forEach
                                }
                                val count = remaining--
                                if (count - forbiddenNumber > 0 && limit >= -1) {
                                    keys.add(key)
                                } else {
                                    Reporter.report(dataSource.reportKey, key, ReportType.GLOBALAVOID, ReportResult.FAILED)
                                }
                            }
                            keys
                        }
                    }
                    else -> {
                        // For an unknown strategy, the stored data is cleared and null is
                        // returned, so compute in the parent task skips this child's result.
                        node.state = "not_changed"
                        node.priorityData = null
                        return null
                    }
                }
                // Chosen keys are resolved through nodeRegistry, and any key that is null or not
                // registered is dropped.
                val result = newKeyList.mapNotNull { nodeRegistry[it] }
                // newOutput holds the eligible nodes the strategy did not pick. These are
                // unselected, and the picked nodes are selected below.
                val newOutput = (nodes - unPriorityNewKeyList.toSet() - result.toSet()).toMutableList()
                newOutput.forEach {
                    it.selected = false
                }

                //排序结束重置状态
                result.forEach {
                    it.selected = true
                }
                node.selected = ListHelper.isNullOrEmpty(result)
                priorityData = PriorityData(nodes, result, newOutput, unPriorityNewKeyList)
                // Bit 4 of the flags gates the listener updates. For example, flags 6 gives 6 and
                // 4 = 4, so updates run, while flags 3 gives 0, so they don't.
                val needStateUpdate = (FeedConfig.flags.value.toInt() and 4) == 4
                if (needStateUpdate) {
                    // Pushes the selected state to the listeners of the node's map children, then
                    // to the listeners of both excluded lists, so nodes dropped by this sort also
                    // get an update.
                    val list  = node.nodeMap.values.filterIsInstance<CellMeta>()
                    for (node in list) {
                        nodeRegistry.listenerFor(node.key)?.setState(node.selected, nodeRegistry)
                    }
                    //手动setState被删除的退隐的元素
                    for (node in unPriorityNewKeyList) {
                        nodeRegistry.listenerFor(node.key)?.setState(node.selected, nodeRegistry)
                    }
                    for (node in newOutput) {
                        nodeRegistry.listenerFor(node.key)?.setState(node.selected, nodeRegistry)
                    }


                    val executorHolder = dataSource.executorHolder
                    val updater = StateUpdater(nodeRegistry)
                    // Only for the target node, each result node gets a StateCallback2 posted
                    // through executorHolder when one exists. Otherwise the updater is called
                    // directly with the node's selected flag, which is true after the loop that
                    // selects the result.
                    if (node.key == dataSource.targetKey) {
                        for (key in result) {
                            val visible = key.selected
                            if (executorHolder != null) executorHolder.post(
                                node,
                                StateCallback2(updater, nodeRegistry, key)
                            ) else updater.invoke(nodeRegistry.listenerFor(key.key), visible)
                        }
                    }
                }
                SortResultLog(node, priorityData)
                DebugLogger.debug()
                NodeSortHelper.notifyResult(node, dataSource, priorityData, node.key)
            } else {
                // Without a priority config, the merged nodes pass through as the output and no
                // selected flag is changed.
                priorityData = PriorityData(nodes, nodes, emptyList(), emptyList())
                NodeSortHelper.notifyResult(node, dataSource, priorityData, node.key)
            }
            node.state = "not_changed"
            node.priorityData = priorityData
            return priorityData
        }
    }

    override fun compute(): PriorityData? {
        var priorityData: PriorityData? = null
        // A depth above 0 turns on the timing trace. A null node gives depth 0 and a null result.
        val depth = node?.depth() ?: 0
        Tracer(this)
        DebugLogger.debug()
        // The LongRef holds the start time so the trace helpers can read it.
        val startTime = LongRef()
        if (depth > 0) {
            startTime.element = System.currentTimeMillis()
            TraceStarter(startTime, this)
            DebugLogger.debug()
        }
        val node = this.node
        if (node != null) {
            // Reuses the stored result, and notifies again only when the node has a priority
            // config.
            if (node.state == "not_changed") {
                priorityData = node.priorityData
                if (node.config?.priorityConfig != null) {
                    NodeSortHelper.notifyResult(node, dataSource, priorityData, node.key)
                }
            } else {
                // ChildTaskFactory turns each child into a subtask. invokeAll runs them, and a
                // join result of null, for example from an unknown strategy, is skipped.
                val subTasks = node.children(ChildTaskFactory(dataSource, this))
                invokeAll(subTasks)
                val priorityDataList: MutableList<PriorityData> = ArrayList<PriorityData>()
                for (nodeSortTask in subTasks) {
                    val subResult = nodeSortTask.join()
                    if (subResult == null) continue
                    priorityDataList.add(subResult)
                }
                // Locks the same monitor that the @Synchronized sortMerged takes; Java monitors
                // are reentrant, so taking it twice does not block.
                synchronized(this) {
                    priorityData = sortMerged(dataSource, node, priorityDataList)
                }
            }
            // Marks the result DONE; a null result is left as it is.
            priorityData?.state = NodeState.DONE
        }
        if (depth > 0) {
            val endTime = System.currentTimeMillis()
            TraceEnd(startTime, this, priorityData)
            DebugLogger.debug()
            TraceLog(endTime, this, startTime)
            DebugLogger.debug()
        }
        return priorityData
    }

    /**
     * Concatenates the children's outputs in order, and distinct removes duplicates while keeping
     * the first occurrence. For example, [a,b] and [b,c] become [a,b,c] before they reach
     * sortNodes.
     */
    @Synchronized
    fun sortMerged(
        dataSource: FeedData,
        node: CellMeta,
        priorityData: List<PriorityData>
    ): PriorityData? {
        val mergedNodes: MutableList<CellMeta> = ArrayList<CellMeta>()
        for (data in priorityData) {
            mergedNodes.addAll(data.output)
        }
        return sortNodes(dataSource, node, mergedNodes.distinct())
    }

}
