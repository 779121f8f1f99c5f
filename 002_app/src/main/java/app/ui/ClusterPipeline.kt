/*
 * Runs each incoming raw cluster through a chain of gates: a network-error stop, duplicate,
 * cooldown and minimum-size checks, refinement, the L2 secondary filter, then LLM evaluation under
 * a slot quota. Every call to emit that finishes sends exactly one value downstream, either a
 * candidate/result pair or null. The seen-cluster set, the results list and the two counters are
 * passed in as shared mutable state, and each call adds to them. The LLM slot is released on every
 * path except one: when reserveSlot accepts the candidate, the slot stays held and is left to
 * downstream code.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.strategy.state.CooldownRecord
import com.ss.android.ugc.aweme.autopick.component.strategy.state.ThemePoolPersistentState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ClusterPipeline<T>(
    private val downstream: FlowCollector<Pair<PickCandidate, CandidateResult>?>,
    private val strategy: PickStrategyBase,
    private val seenClusters: MutableSet<String>,
    private val config: PipelineConfig,
    private val results: MutableList<CandidateResult>,
    private val scanCounter: Ref.IntRef,
    private val rejectCounter: Ref.IntRef
) : FlowCollector<RawCluster> {

    override suspend fun emit(value: RawCluster) {
        // Every early return@pipeline yields null, so control still reaches the single
        // downstream.emit at the end.
        val candidatePair: Pair<PickCandidate, CandidateResult>? = run pipeline@{
            // 网络错误发生后不再处理后续簇
            if (strategy.networkError) {
                return@pipeline null
            }

            // 注入策略元数据
            val enrichedCluster = value.copy(
                metadata = value.metadata + mapOf(
                    "page" to (strategy.bucketConfig?.startPage ?: 1),
                    "bucket" to (strategy.bucketConfig?.timeBucket?.name ?: "T1")
                )
            )
            // Trace stages are collected in a fixed order: L1 stages from metadata, then CvScan,
            // then the L2 sub-stages. The same list object is passed into every CandidateResult
            // built below.
            val traceStages = ArrayList<TraceStage>()

            // 从 metadata 中提取已有的 L1 Trace 并加入历史记录
            val rawL1Trace = enrichedCluster.metadata["l1Trace"]
            // If the l1Trace entry is missing or is not an L1Trace, the safe cast yields null and
            // no L1 stages are copied.
            val l1Trace = rawL1Trace as? L1Trace
            EditorAgentLogger.info("AutoPick-Strategy", "[${strategy.name}] L1 trace extraction: raw=${rawL1Trace?.javaClass?.simpleName}, casted=${l1Trace != null}, statsCount=${l1Trace?.stats?.size ?: 0}")
            l1Trace?.stats?.forEach { traceStages.add(TraceStage(it.name, it.inCount, it.outCount, it.durationMs, it.assets)) }

            // add returns false when the id is already present, so a clusterId gets past this
            // check only once per set. It is recorded before the cooldown and size checks, so a
            // cluster rejected by those checks is still marked as seen.
            if (!seenClusters.add(enrichedCluster.clusterId)) {
                EditorAgentLogger.info("AutoPick-Strategy", "[${strategy.name}] Skipping duplicate cluster in pipeline: ${enrichedCluster.clusterId}")
                return@pipeline null
            }

            // 冷却检查：处于冷却期的簇跳过
            val themeState: ThemePoolPersistentState = strategy.themeState
            val clusterId = enrichedCluster.clusterId
            val now = System.currentTimeMillis()
            val record: CooldownRecord? = themeState.cooldownRecords[clusterId]
            // A cluster with no record, or with an expired record, goes on to the next check.
            if (record != null && !record.isExpired(now)) {
                EditorAgentLogger.info("AutoPick-Strategy", "[${strategy.name}] Skipping cluster in cooldown: ${enrichedCluster.clusterId}")
                return@pipeline null
            }

            // 最小规模阈值：素材数低于阈值跳过
            if (enrichedCluster.items.size < strategy.minAssetCount) {
                // For example, 3 items with minAssetCount 5 is skipped, while 5 items passes.
                EditorAgentLogger.info("AutoPick-Strategy", "[${strategy.name}] Skipping low-quality cluster: ${enrichedCluster.clusterId} " +
                        "(${enrichedCluster.items.size} assets < ${strategy.minAssetCount} required)")
                return@pipeline null
            }

            // 清洗
            val cvScanStartMs = System.currentTimeMillis()
            // The CvScan stage is traced before the null check, so a null refinement still
            // produces a stage with output count 0.
            val cClusters = strategy.refineCluster(enrichedCluster, config)
            // If the refined metadata has no Int under this key, the input count falls back to the
            // item count before refinement.
            val cvScanInputCount = (cClusters?.metadata?.get("cvScanInputCount") as? Int) ?: enrichedCluster.items.size
            val cvScanOutputCount = cClusters?.items?.size ?: 0
            val cvScanLatencyMs = System.currentTimeMillis() - cvScanStartMs
            val cvScanCount = (cClusters?.metadata?.get("cvScanCount") as? Int) ?: (cClusters?.items?.size ?: 0)
            traceStages.add(TraceStage("CvScan", cvScanInputCount, cvScanOutputCount, cvScanLatencyMs, actualCvScanCount = cvScanCount))
            // A null refinement returns without adding anything to results.
            if (cClusters == null) return@pipeline null

            // L2 审计层
            val vl2Result = config.filterPipeline.applyL2SecondaryFilter(cClusters.items, adultFilterEnabled = true)
            // 合并 L2 子阶段到主 trace
            vl2Result.trace?.stats?.forEach { tr ->
                traceStages.add(TraceStage(tr.name, tr.inCount, tr.outCount, tr.durationMs, tr.assets))
            }

            // L2 过滤指标提取（C1500 + Porn）
            val l2Trace = vl2Result.trace
            // This is the number of assets dropped by PornFilter plus C1500TagFilter. For example,
            // Porn 10→8 and C1500 8→7 gives 3. It is null when the strategy's adult filter is off
            // or there is no trace, and then the metadata key is left out.
            val l2FilterCount = if (strategy.adultFilterEnabled && l2Trace != null) {
                val p = l2Trace.findStat("PornFilter")
                val c1500 = l2Trace.findStat("C1500TagFilter")
                ((p?.let { it.inCount - it.outCount } ?: 0) + (c1500?.let { it.inCount - it.outCount } ?: 0))
            } else null
            val finalAssets = vl2Result.assets
            // An empty L2 output means no cluster. Otherwise the cluster is rescored with the
            // constraints weight (2.0) set to twice the density weight (1.0).
            val finalCluster = if (finalAssets.isEmpty()) null else cClusters.copy(
                items = finalAssets,
                score = ClusterScorer.score(finalAssets, weightDensity = 1.0, weightConstraints = 2.0),
                metadata = if (l2FilterCount != null) {
                    cClusters.metadata + ("other_filtered_asset_num_l2" to l2FilterCount)
                } else cClusters.metadata
            )
            if (finalCluster == null) {
                results.add(CandidateResult(enrichedCluster.clusterId, strategy.name, traceStages))
                return@pipeline null
            }

            // LLM 请求（受限配额）
            val llmSlot = strategy.llmConfig?.slotLimiter
            // A strategy with no limiter counts as having no quota, so its clusters are always
            // buffered.
            val canAcquire = llmSlot?.hasQuota() ?: false

            // 如果超过本轮配额，将聚类缓存
            if (!canAcquire) {
                strategy.bufferCluster(finalCluster)
                EditorAgentLogger.info("AutoPick-Strategy", "[${strategy.name}] LLM quota full, buffered cluster: ${finalCluster.clusterId}")
                results.add(CandidateResult(enrichedCluster.clusterId, strategy.name, null, traceStages, false))
                return@pipeline null
            }

            // 候选成功占位后配额交由下游，不在此释放
            var slotKept = false
            try {
                val candidate = strategy.requestLlm("LLMRequest", finalCluster.items.size, traceStages) {
                    strategy.evaluateCluster(finalCluster)
                }
                // The counter goes up after every evaluation that returns, accepted or not. It is
                // skipped if requestLlm throws.
                scanCounter.element++

                if (candidate != null && candidate.errors.isEmpty() && candidate.label != null) {
                    // 生成包含最终 trace 的结果
                    val finalResult = CandidateResult(
                        clusterId = enrichedCluster.clusterId,
                        strategyId = strategy.name,
                        label = candidate.label,
                        traces = traceStages,
                        shouldProcess = true
                    )
                    val updatedCandidate = candidate.withResult(finalResult)
                    // A false result is treated as a duplicate. The candidate is dropped, and the
                    // slot is released in the finally block.
                    if (strategy.reserveSlot(updatedCandidate)) {
                        slotKept = true
                        return@pipeline Pair(updatedCandidate, finalResult)
                    }
                    // 重复候选：释放配额
                    EditorAgentLogger.info("AutoPick-Strategy", "[${strategy.name}] Released duplicate candidate slot: ${candidate.id}")
                } else {
                    // 处理候选者返回并带有非空错误的情况
                    if (candidate != null && candidate.errors.isNotEmpty()) {
                        // Only candidates that carry errors are counted here. A null candidate, or
                        // one without a label, goes straight to the unprocessed result below.
                        rejectCounter.element++
                        strategy.rejectListener?.onRejected(candidate.errors)
                        // A single NETWORK error stops processing for every later cluster in this
                        // pipeline.
                        if (candidate.errors.any { it.code == "NETWORK" }) {
                            strategy.networkError = true
                        }
                        EditorAgentLogger.warn("AutoPick-Strategy", "[${strategy.name}] Candidate rejected due to errors: ${candidate.errors.firstOrNull()?.message ?: "Unknown error"}")
                    }
                    results.add(CandidateResult(enrichedCluster.clusterId, strategy.name, null, traceStages, false))
                }
                // The duplicate and rejection paths both end here and yield null.
                null
            } finally {
                if (!slotKept) {
                    // This also runs when requestLlm or evaluation throws, so the slot is not held
                    // after a failure.
                    llmSlot?.release()
                }
            }
        }
        // Null is forwarded too, so downstream receives one item per processed cluster.
        downstream.emit(candidatePair)
    }
}
