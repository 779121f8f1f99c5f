/*
 * Builds daily clusters through a single producer that is created on first use and kept across
 * scans. Each collection of generateClustersFlow continues from the producer's current page and
 * time bucket, emitting at most twice the daily page size. reset sends the producer back to page 1
 * of bucket T1 with empty caches, and shouldRequestNewThemes answers false once the producer
 * reports it is exhausted. balanceAssets cuts clusters of more than 200 assets by sampling evenly
 * across times of day, then applies the optional daily cap.
 */
package app.ui

import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DailyClusterStrategy : PickStrategyBase() {
    override val type = ClusterType.DAILY
    override val name = "DailyCluster"
    override val timeBucket: PageLimits = PageLimits.DAILY
    override val fullRecallEnabled: Boolean = true
    override val supportsLoadMore: Boolean = true

    /**
     * Stays null until ensureProducer first runs, so reset and shouldRequestNewThemes fall back to
     * base behaviour before the first scan; afterwards its page, bucket and caches persist between
     * scans until reset.
     */
    private var producer: AutoPickDailyProducer? = null

    override fun reset() {
        super.reset()
        val p = producer
        if (p != null) {
            // Clearing isExhausted here is what lets shouldRequestNewThemes go back to the base
            // decision after a full pass.
            p.page = 1
            p.timeBucket = TimeBucket.T1
            p.pageCache.clear()
            p.bucketCache.clear()
            p.pendingAssets = emptyList()
            p.isExhausted = false
            EditorAgentLogger.logI(PRODUCER_TAG, "[Producer][Daily] reset")
            EditorAgentLogger.logD(PRODUCER_TAG, "[Producer][Daily] FULL_RECALL_RESET page=1 bucket=T1")
        }
    }

    override fun shouldRequestNewThemes(): Boolean {
        val p = producer ?: return super.shouldRequestNewThemes()
        if (p.isExhausted) {
            EditorAgentLogger.logI(TAG, "[Strategy][Daily] shouldRequestNewThemes: false (noMoreAssetsToScan)")
            return false
        }
        return super.shouldRequestNewThemes()
    }

    override val priority: ScanPriority
        get() = if (FeatureFlags.isHighPriorityScan()) ScanPriority.HIGH else ScanPriority.NORMAL

    override fun onAssetsLoaded(assets: List<AutoPickResultSelector>) {
        assets.forEach { asset ->
            val dayStartMs = TimeUtils.getTodayStart(asset.asset.timestamp())
            // Each asset records the start of its day; the ?. chain skips the usage tracker when
            // config or its tracker is null.
            availableDays.add(dayStartMs)
            config?.usageTracker?.markDayUsed(dayStartMs)
        }
    }

    /**
     * 超过 200 张时，T1 时间桶（或未标记时间桶）的资源按一天中的时段均匀抽样：
     * 资源少的时段先全部取出，预算不足的时段打乱后截断。
     */
    override fun balanceAssets(cluster: RawCluster): List<AutoPickAsset> {
        // One budget of 200 shared by all five slots, consumed as slots are added.
        var remaining = 200
        val items = cluster.items
        if (items.size <= 200) return items

        val bucketName = cluster.extras["timeBucket"] as? String
        val bucket = bucketName?.let { runCatching { TimeBucket.valueOf(it) }.getOrNull() }
        // Only T1 or untagged clusters are resampled; an unparseable tag makes valueOf throw,
        // runCatching turns that into null, and the cluster is then treated like T1.
        if (bucket != null && bucket != TimeBucket.T1) return items

        // 将资源按 5 个时段分组：8-11、11-14、14-18、18-22 点，其余时间归入最后一组
        val slotBuckets = Array(5) { mutableListOf<AutoPickAsset>() }
        val cal = Calendar.getInstance(TimeZone.getDefault())
        for (item in items) {
            // Values below 10_000_000_000 are read as seconds and scaled to milliseconds, e.g.
            // 1_700_000_000 becomes 1_700_000_000_000; the hour uses the device's default time
            // zone.
            cal.timeInMillis = if (item.timestamp() < 10_000_000_000L) item.timestamp() * 1000 else item.timestamp()
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val idx = when (hour) {
                in 8 until 11 -> 0
                in 11 until 14 -> 1
                in 14 until 18 -> 2
                in 18 until 22 -> 3
                else -> 4
            }
            slotBuckets[idx].add(item)
        }

        // Visiting the smallest slots first keeps sparse slots whole and cuts only the largest,
        // e.g. slots of 10, 20, 30, 60 and 130 (250 in all): the first four add 120, leaving 80,
        // so the 130 slot is shuffled and 80 are taken, giving 200.
        val sorted = slotBuckets.sortedBy { it.size }
        val result = ArrayList<AutoPickAsset>()
        for (slot in sorted) {
            if (remaining <= 0) break
            if (slot.size > remaining) {
                slot.shuffle()
                result.addAll(slot.take(remaining))
                remaining = 0
                continue
            }
            result.addAll(slot)
            remaining -= slot.size
        }

        // With the cap setting on, a positive daily limit below the result size cuts it to a
        // random subset; a limit of zero or less leaves the result as it is.
        if (SettingsProvider.getInstance().getBooleanValue(31744, "auto_pick_strategy_scan_cap_enable", true, false)) {
            val daily = AutoPickSettings.get().daily
            if (daily > 0 && result.size > daily) {
                return result.shuffled().take(daily)
            }
        }
        return result
    }

    /**
     * The flow is cold: nothing is produced until it is collected, and each collection resumes
     * from the producer's state instead of starting over.
     */
    override fun generateClustersFlow(config: ScanContext): Flow<RawCluster> = flow {
        EditorAgentLogger.logI(TAG, "[Strategy][Daily] Starting Producer-driven scan (Flow)")
        val p = ensureProducer(config)
        EditorAgentLogger.logI(TAG, "[Strategy][Daily] Producer: page=${p.page}, bucket=${p.timeBucket}")

        var count = 0
        // The loop also ends early when produceNextPage returns null because the producer is
        // exhausted.
        val maxPerScan = ClusterMode.DAILY.pageSize * 2
        while (count < maxPerScan) {
            val cluster = produceNextPage(config) ?: break
            emit(cluster)
            count++
            val page = cluster.extras["page"] as? Int ?: p.page
            val bucket = cluster.extras["timeBucket"] as? String ?: p.timeBucket.name
            EditorAgentLogger.logD(TAG, "[Strategy][Daily] EMIT #$count page=$page bucket=$bucket score=${cluster.score} assets=${cluster.items.size}")
        }
        EditorAgentLogger.logI(TAG, "[Strategy][Daily] Flow complete: emitted $count clusters")
    }

    private fun ensureProducer(config: ScanContext): AutoPickDailyProducer {
        var p = producer
        if (p == null) {
            val type = ClusterType.DAILY
            p = AutoPickDailyProducer(
                picker = AutoPickThemeHolder(type),
                cooldown = ThemePoolStateStore.loadState(type),
                generator = config.clusterGenerator
            )
            producer = p
        }
        // The callback and assetSource are reassigned on every call, so a reused producer follows
        // the latest ScanContext, while picker, cooldown and generator stay from the first one.
        p.onScanComplete = { themeCount, notifyCount, watermark, scanned, totalTime ->
            notifyScanComplete("每日精选", themeCount, notifyCount, watermark, scanned, totalTime)
        }
        p.assetSource = config.assetSource
        return p
    }

    // 空页时继续请求下一页，直到没有更多资源可扫描
    private suspend fun produceNextPage(config: ScanContext): RawCluster? {
        val p = ensureProducer(config)
        // Ends only when produceBatch returns a cluster or sets isExhausted; empty batches just
        // move on to the next request.
        while (!p.isExhausted) {
            val cluster = p.produceBatch()
            if (cluster != null) return cluster
        }
        return null
    }

    companion object {
        private const val TAG = "AutoPick-DailyCluster"
        private const val PRODUCER_TAG = "AutoPick-DailyProducer"
    }
}
