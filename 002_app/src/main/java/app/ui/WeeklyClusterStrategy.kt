/*
 * Builds weekly clusters by pulling them one at a time from a producer that is created on first
 * use and kept across scans. generateClustersFlow emits up to twice the page size of the given
 * mode per collection and resumes from the producer's current state. reset rewinds the producer,
 * including its seen-asset set and cursor, and shouldRequestNewThemes stops requesting once it is
 * exhausted. balanceAssets reduces clusters of more than 200 assets by taking assets from each day
 * in turn, then applies the optional weekly cap.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * mode only sets the scan length in generateClustersFlow; type, name and limits remain weekly
 * whatever mode is passed.
 */
class WeeklyClusterStrategy(private val mode: ClusterMode = ClusterMode.WEEKLY) : PickStrategyBase() {
    override val type = ClusterType.WEEKLY
    override val name = "WeeklyCluster"
    override val timeBucket: PageLimits = PageLimits.WEEKLY
    override val fullRecallEnabled: Boolean = true
    override val supportsLoadMore: Boolean = true

    private var producer: WeeklyClusterProducer? = null

    override fun reset() {
        super.reset()
        val p = producer
        if (p != null) {
            p.page = 1
            p.timeBucket = TimeBucket.T1
            p.pageCache.clear()
            p.bucketCache.clear()
            p.pendingAssets = emptyList()
            p.isExhausted = false
            // Clearing seenAssetIds and resetting the cursor lets assets returned in earlier scans
            // be produced again after reset.
            p.seenAssetIds.clear()
            p.resetCursor()
            EditorAgentLogger.logI(PRODUCER_TAG, "[Producer][Weekly] reset")
        }
    }

    override fun shouldRequestNewThemes(): Boolean {
        val p = producer ?: return super.shouldRequestNewThemes()
        if (p.isExhausted) {
            EditorAgentLogger.logI(TAG, "[Strategy][Weekly] shouldRequestNewThemes: false (noMoreAssetsToScan)")
            return false
        }
        return super.shouldRequestNewThemes()
    }

    override fun onAssetsLoaded(assets: List<AutoPickResultSelector>) {
        assets.forEach { asset ->
            val dayStartMs = TimeUtils.getTodayStart(asset.asset.timestamp())
            availableDays.add(dayStartMs)
            config?.usageTracker?.markDayUsed(dayStartMs)
        }
    }

    /**
     * 超过 200 张时按天轮流抽样：每天的资源先打乱，
     * 每轮从每天各取一张，直到取满 200 张或全部取完。
     */
    override fun balanceAssets(cluster: RawCluster): List<AutoPickAsset> {
        val items = cluster.items
        if (items.size <= 200) return items

        // 将资源按天（UTC）分组
        val dayBuckets = linkedMapOf<Long, MutableList<AutoPickAsset>>()
        items.forEach { item ->
            val dayKey = item.timestamp().let {
                val tsMs = if (it < 10_000_000_000L) it * 1000 else it
                // e.g. 90_000_000 ms minus 3_600_000 gives 86_400_000, the start of that UTC day.
                tsMs - (tsMs % 86_400_000L) // floor to day boundary
            }
            dayBuckets.getOrPut(dayKey) { mutableListOf() }.add(item)
        }
        // Rounds visit days in the reverse of the order they first appear in items.
        val sortedDays = dayBuckets.keys.reversed()

        val shuffledByDay = sortedDays.associateWith { day ->
            val bucket = dayBuckets[day]
            if (bucket != null) {
                // Copying leaves cluster.items and the grouped lists untouched while removeLast
                // consumes the shuffled copies.
                ArrayList(bucket).also { it.shuffle() }
            } else {
                ArrayList<AutoPickAsset>()
            }
        }

        val result = ArrayList<AutoPickAsset>()
        // e.g. three days with 150, 100 and 10 assets (260): ten rounds take 30 and empty the
        // third day, then 85 rounds of two reach 200, leaving 55 and 5 unused.
        while (result.size < 200) {
            var added = false
            for (day in sortedDays) {
                if (result.size >= 200) break
                val pool = shuffledByDay[day]
                if (pool != null && pool.isNotEmpty()) {
                    result.add(pool.removeLast())
                    added = true
                }
            }
            // A round in which no day had assets left means every pool is empty, so the loop stops
            // below 200.
            if (!added) break
        }

        // With the cap setting on, a positive weekly limit below the result size reduces it to a
        // random subset; zero or less keeps the full result.
        if (SettingsProvider.getInstance().getBooleanValue(31744, "auto_pick_strategy_scan_cap_enable", true, false)) {
            val weekly = AutoPickSettings.get().weekly
            if (weekly > 0 && result.size > weekly) {
                return result.shuffled().take(weekly)
            }
        }
        return result
    }

    override fun generateClustersFlow(config: ScanContext): Flow<RawCluster> = flow {
        EditorAgentLogger.logI(TAG, "[Strategy][Weekly] Starting Producer-driven scan (Flow)")
        val p = ensureProducer(config)
        EditorAgentLogger.logI(TAG, "[Strategy][Weekly] Producer: page=${p.page}, bucket=${p.timeBucket}")

        var count = 0
        // e.g. a page size of 5 allows 10 clusters per collection, fewer if the producer runs out.
        val maxPerScan = mode.pageSize * 2
        while (count < maxPerScan) {
            val cluster = produceNextPage(config) ?: break
            emit(cluster)
            count++
            val page = cluster.extras["page"] as? Int ?: p.page
            val bucket = cluster.extras["timeBucket"] as? String ?: p.timeBucket.name
            EditorAgentLogger.logD(TAG, "[Strategy][Weekly] EMIT #$count page=$page bucket=$bucket score=${cluster.score} assets=${cluster.items.size}")
        }
        EditorAgentLogger.logI(TAG, "[Strategy][Weekly] Flow complete: emitted $count clusters")
    }

    private fun ensureProducer(config: ScanContext): WeeklyClusterProducer {
        var p = producer
        if (p == null) {
            val type = ClusterType.WEEKLY
            p = WeeklyClusterProducer(
                picker = AutoPickThemeHolder(type),
                cooldown = ThemePoolStateStore.loadState(type),
                generator = config.clusterGenerator
            )
            producer = p
        }
        // Rebound on every call so notifications and the asset source follow the latest
        // ScanContext, while the generator stays from the first one.
        p.onScanComplete = { themeCount, notifyCount, watermark, scanned, totalTime ->
            notifyScanComplete("每周精选", themeCount, notifyCount, watermark, scanned, totalTime)
        }
        p.assetSource = config.assetSource
        return p
    }

    // 空页时继续请求下一页，直到没有更多资源可扫描
    private suspend fun produceNextPage(config: ScanContext): RawCluster? {
        val p = ensureProducer(config)
        // Ends only when produceCluster returns a cluster or marks the producer exhausted.
        while (!p.isExhausted) {
            val cluster = p.produceCluster()
            if (cluster != null) return cluster
        }
        return null
    }

    companion object {
        private const val TAG = "AutoPick-WeeklyCluster"
        private const val PRODUCER_TAG = "AutoPick-WeekProducer"
    }
}
