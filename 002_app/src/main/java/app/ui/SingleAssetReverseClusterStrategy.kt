/*
 * Implements the single-asset reverse cluster strategy, which creates a SingleAssetProducer on
 * first use and reuses it. The producer is seeded from the cooldown store state for this cluster
 * kind. doGenerateClustersFlow emits at most three clusters per collection, each obtained through
 * produceNextBatch. produceNextBatch keeps calling nextCluster until a cluster appears or the
 * producer is flagged exhausted or needing recall. shouldRequestNewThemes stops on those same two
 * flags. resetState rewinds the producer to page 1, bucket T1 and empty tracking state, so a later
 * scan starts over.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SingleAssetReverseClusterStrategy : PickStrategyBase() {
    override val name = "SingleAssetReverse"
    override val type = ClusterKind.SINGLE_ASSET_REVERSE
    override fun getInitialBucket() = PageRules.DEFAULT
    override fun getBatchLimit() = 1
    override fun shouldRequestNewThemes(): Boolean {
        // Without a producer yet, this defers to the base rule; otherwise either flag vetoes new
        // themes before the base rule is consulted.
        val sap = producer ?: return super.shouldRequestNewThemes()
        if (sap.exhausted) {
            AutoPickLogger.iTag("AutoPick-SARStrategy", "[Strategy][SAR] shouldRequestNewThemes: false (noMoreAssetsToScan)")
            return false
        }
        if (sap.needRecall) {
            AutoPickLogger.iTag("AutoPick-SARStrategy", "[Strategy][SAR] shouldRequestNewThemes: false (needTriggerRecall)")
            return false
        }
        return super.shouldRequestNewThemes()
    }

    override fun isRetryable() = true
    override fun isPrefetchEnabled() = false
    private val cacheEnabled = true
    override fun isCacheEnabled() = cacheEnabled

    override fun getPriority(): ScanPriority {
        // The priority is folded into the scan config on every getOrCreateProducer call, so a
        // change in the flag takes effect on the next call.
        if (FeatureFlags.FeatureFix.isEnabled()) {
            return ScanPriority.NORMAL
        }
        return ScanPriority.LOW
    }

    var producer: SingleAssetProducer? = null
    override fun resetState() {
        super.resetState()
        // Only an existing producer is rewound; with none, just the base reset runs. The casts
        // require the three maps to be LinkedHashMap instances and throw ClassCastException
        // otherwise.
        producer?.let {
            it.page = 1
            it.timeBucket = TimeBucket.T1
            (it.scannedCounts as LinkedHashMap<*, *>).clear()
            (it.scannedBuckets as LinkedHashMap<*, *>).clear()
            (it.seenAssets as LinkedHashMap<*, *>).clear()
            it.collectedClusters = emptyList()
            it.exhausted = false
            it.needRecall = false
            it.pendingEvents.clear()
            it.pendingClusters.clear()
            AutoPickLogger.iTag("AutoPick-SARProducer", "[Producer][SAR] reset")
            AutoPickLogger.eventTag("AutoPick-SARProducer", "[Producer][SAR] FULL_RECALL_RESET page=1 bucket=T1")
        }
    }

    fun getOrCreateProducer(request: ScanRequest): SingleAssetProducer {
        var sap = producer
        if (sap == null) {
            sap = SingleAssetProducer(
                CooldownStore.loadState(ClusterKind.SINGLE_ASSET_REVERSE),
                request.pool,
                request.context,
                { System.currentTimeMillis() }
            )
            producer = sap
        }
        // The config and both callbacks are reassigned on every call, so an existing producer
        // picks up the latest request's config, while its pool and context stay those of the
        // request that created it.
        sap.scanConfig = ScanConfig.withPriority(request.config, getPriority())
        sap.onScanTimed = { dTotal, dScan ->
            AutoPickEventTracker.trackScanTimedBatched(dTotal, dScan)
        }
        sap.onAssetsLoaded = { size ->
            AutoPickEventTracker.trackAssetsLoaded(size)
        }
        return sap
    }

    // Keeps asking the producer until it yields a cluster or has nothing left to scan.
    suspend fun produceNextBatch(request: ScanRequest): ClusterResult? {
        val sap = getOrCreateProducer(request)
        // Termination relies on nextCluster eventually returning a cluster or setting exhausted or
        // needRecall; a producer already carrying either flag yields null at once.
        while (true) {
            if (sap.exhausted || sap.needRecall) return null
            val c = sap.nextCluster()
            if (c != null) return c
        }
    }

    override fun doGenerateClustersFlow(request: ScanRequest): Flow<ClusterResult> = flow {
        AutoPickLogger.iTag("AutoPick-SARStrategy", "[Strategy][SAR] Starting Producer-driven scan (Flow)")
        val sap = getOrCreateProducer(request)
        AutoPickLogger.eventTag("AutoPick-SARStrategy", "[Strategy][SAR] BATCH_START page=${sap.page} bucket=${sap.timeBucket}")
        // The BATCH_DONE line reads sap after emitting, so it reports the producer's page, bucket
        // and exhausted flag as they stand once this batch stops.
        val maxEmit = 3
        var emitted = 0
        produceNextBatch(request)?.let {
            emit(it); emitted++
            AutoPickLogger.eventTag("AutoPick-SARStrategy", "[Strategy][SAR] EMIT #$emitted page=${it.metadata["page"] as? Int ?: sap.page} bucket=${it.metadata["timeBucket"] as? String ?: sap.timeBucket.name} score=${it.score} assets=${it.items.size}")
            while (emitted < maxEmit) {
                val next = produceNextBatch(request) ?: break
                emit(next); emitted++
                AutoPickLogger.eventTag("AutoPick-SARStrategy", "[Strategy][SAR] EMIT #$emitted page=${next.metadata["page"] as? Int ?: sap.page} bucket=${next.metadata["timeBucket"] as? String ?: sap.timeBucket.name} score=${next.score} assets=${next.items.size}")
            }
        }
        AutoPickLogger.eventTag("AutoPick-SARStrategy", "[Strategy][SAR] BATCH_DONE emitted=$emitted nextPage=${sap.page} nextBucket=${sap.timeBucket} exhausted=${sap.exhausted}")
    }

    /**
     * Overridden as a no-op, so listed clusters trigger nothing in this strategy.
     */
    override fun onClustersListed(clusters: List<Candidate2>) {}
}
