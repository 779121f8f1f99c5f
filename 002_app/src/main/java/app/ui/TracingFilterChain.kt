/*
 * Applies FilterStages in order like FilterChain, with the same privileged bypass for partitioned
 * stages, and records each stage's input and output counts, elapsed milliseconds and the assets it
 * removed. Returns the final list paired with an L1Trace holding those steps and the overall
 * counts.
 */
package app.ui

import kotlin.Pair

/**
 * 带追踪的过滤链
 *
 * 按 FilterChain 的方式逐阶段过滤，同时逐阶段追踪被过滤的资产。
 */
class TracingFilterChain(
    private val filters: List<FilterStage>
) {
    /**
     * 逐阶段过滤 + 记录每阶段被过滤的资产
     */
    suspend fun applyTraced(
        assets: List<AutoPickAsset>,
        context: FilterContext
    ): Pair<List<AutoPickAsset>, L1Trace> {
        val totalInput = assets.size
        val traces = mutableListOf<FilterTraceStep>()
        var current = assets

        for (filter in filters) {
            val size = current.size
            val startMs = System.currentTimeMillis()

            val result = if (filter.isPartitioned) {
                val privileged = current.filter { it.source.isPrivileged }
                val normal = current.filter { !it.source.isPrivileged }
                filter.apply(normal, context) + privileged
            } else {
                filter.apply(current, context)
            }

            // The elapsed time covers the partitioning and the filter call, but not the
            // removed-asset lookup below.
            val elapsed = System.currentTimeMillis() - startMs
            val sizeAfter = result.size
            // Removed assets are found by assetId difference only when the list shrank; e.g. 10 in
            // and 7 out records the 3 whose ids are absent from the result.
            val filtered = if (size > sizeAfter) {
                val resultIds = result.map { it.assetId }.toSet()
                current.filter { it.assetId !in resultIds }
            } else emptyList()

            traces.add(FilterTraceStep(
                inputCount = size,
                outputCount = sizeAfter,
                stageName = filter.name,
                timeMs = elapsed,
                filteredAssets = filtered
            ))

            Logger.info("AutoPick-TracingFilterChain", "[${filter.name}] Trace: $size → $sizeAfter (filtered ${filtered.size}, ${elapsed}ms)")
            current = result
        }

        val totalOutput = current.size
        return Pair(current, L1Trace(
            stages = traces,
            totalInput = totalInput,
            totalOutput = totalOutput
        ))
    }
}
