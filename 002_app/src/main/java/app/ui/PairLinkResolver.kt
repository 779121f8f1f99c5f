/*
 * Stores directed links as (first, second) string pairs and answers two queries over them.
 * findSecondsByFirst scans forward from a first value. collectReachable walks backward from a node
 * through every pair whose second matches, depth first. All traversal state lives in the caller's
 * visited set and output list, so one resolver can serve several independent walks.
 */
package app.ui

/**
 * 基于两两链接关系 (first, second) 做查找与可达节点收集。
 */
class PairLinkResolver {
    /**
     * 两两链接关系。
     */
    var pairs: List<Pair<String, String>> = emptyList()

    /**
     * 解析后的链接序。
     */
    var resolved: List<String> = emptyList()

    /**
     * 返回 first 等于给定键的所有关系的 second。
     */
    fun findSecondsByFirst(first: String): List<String> {
        // A linear scan over every pair on each call. Duplicate pairs yield duplicate entries, and
        // an unknown key yields an empty list.
        val pairs: List<Pair<String, String>> = pairs
        val result: ArrayList<String> = ArrayList()
        for (pair: Pair<String, String> in pairs) {
            if (pair.first == first) {
                val second: String? = pair.second
                if (second != null) {
                    result.add(second)
                }
            }
        }
        return result
    }

    public companion object {
        /**
         * 深度优先收集可达闭包, 输出为后序 (前驱在当前节点之前)
         */
        fun collectReachable(
            visited: MutableSet<String>,
            that: PairLinkResolver,
            out: MutableList<String>,
            node: String
        ) {
            // The node is marked before its predecessors are explored, so a cycle such as
            // (a,b),(b,a) stops instead of recursing forever.
            visited.add(element = node)
            val list: List<Pair<String, String>> = that.pairs
            val list2: ArrayList<Pair<String, String>> = ArrayList()
            for (element: Pair<String, String> in list) {
                // Predecessors are found by matching second, which means the walk follows links
                // against their direction.
                if (element.second == node) {
                    list2.add(element)
                }
            }
            val list3: ArrayList<String> = ArrayList(list2.size)
            for (item: Pair<String, String> in list2) {
                list3.add(item.first)
            }
            val iterator: Iterator<String> = list3.iterator()
            while (iterator.hasNext()) {
                val next: String = iterator.next()
                if (!visited.contains(element = next)) {
                    // The visited check runs again for each predecessor. A first value repeated by
                    // duplicate pairs is therefore only expanded once.
                    collectReachable(visited = visited, that = that, out = out, node = next)
                }
            }
            // The node is appended after all its predecessors. For example, pairs (a,b),(b,c)
            // starting from c produce [a, b, c].
            out.add(element = node)
        }
    }
}
