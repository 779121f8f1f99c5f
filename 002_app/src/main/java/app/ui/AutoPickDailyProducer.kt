/*
 * Serves daily asset clusters one at a time while walking a page and time-bucket cursor restored
 * from persisted state. next() returns buffered clusters first. When the buffer is empty it checks
 * for exhaustion, moves the cursor past buckets whose quota is spent, and calls produce().
 * produce() scans the bucket's date range, groups assets by day and keeps days whose size reaches
 * an adaptive threshold. It then drops days already consumed and trims the rest to the remaining
 * quota. Quota counters and scanned-cluster lists belong to the current page and are cleared when
 * the page changes.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.strategy.state.ThemePoolPersistentState
import java.util.Calendar
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A null state is replaced by a default ThemePoolPersistentState, and construction syncs the
 * cursor to it and purges expired cooldowns.
 */
class AutoPickDailyProducer(state: ThemePoolPersistentState?,
                            config: ProducerConfig,
                            clusterGenerator: ClusterGenerator) {

    // 聚类过程事件记录
    var eventLogger: ClusterEventLogger? = null

    private val clusterGenerator: ClusterGenerator = clusterGenerator
    /**
     * next() holds this lock for its whole body, including the suspending scan, so cursor,
     * counters and pendingEvents change as one unit.
     */
    private val mutex = Mutex()

    // 独立页面限额
    private val pageLimits = PageLimits.DEFAULT

    // 页面位置 (持久化)
    internal var page: Int = 1
    /**
     * Together with page this forms the cursor; both defaults are overwritten in init from
     * persisted state.
     */
    internal var timeBucket: TimeBucket2 = TimeBucket2.T1

    // 当前批次各 bucket 已消耗的配额
    private val scannedCounts = mutableMapOf<TimeBucket2, Int>()

    // 当前批次已扫描到的簇 (用于耗尽检查)
    private val scannedBuckets = mutableMapOf<TimeBucket2, MutableList<RawCluster>>()

    // 资产已用完标志
    private var exhausted = false

    // 待返回的事件簇缓冲区
    private var pendingEvents: List<RawCluster> = emptyList()

    // Cooldown 状态
    private var persistentState: ThemePoolPersistentState

    /**
     * Receives the wall-clock milliseconds spent in each clusterGenerator.scan call, nothing else.
     */
    internal var onScanTimed: ((Long) -> Unit)? = null

    init {
        // Must be assigned before the cursor reads below.
        persistentState = state ?: ThemePoolPersistentState()

        // 1. 从持久化状态同步位置
        val cursorPage = persistentState.consumedPage
        val cursorBucket = persistentState.timeBucket()
        page = cursorPage
        timeBucket = cursorBucket

        // Quota usage starts from zero for the restored position.
        scannedCounts.clear()
        Logger.info("AutoPick-DailyProducer", "[Producer][Daily] syncToConsumedPosition page=$cursorPage bucket=$cursorBucket")

        // 2. 清理过期的 Cooldown 记录
        val cleanupStartMs = System.currentTimeMillis()
        // Cleanup and the CooldownStore write happen only when at least one key expired at this
        // instant.
        val cleaned = persistentState.expiredKeys(cleanupStartMs)
        if (cleaned.isNotEmpty()) {
            persistentState = persistentState.cleanupExpired()
            CooldownStore.cleanup(config.source, persistentState)
            Logger.info(
                "AutoPick-DailyProducer",
                "[Producer][Daily] cleanupCooldownRecords cleaned=${cleaned.size}"
            )
        }

    }

    /**
     * 检查是否已耗尽 (page < 3 时不检查)
     * 只要当前页有限额的 bucket 中存在已扫描到的簇就不耗尽
     */
    private fun checkExhausted() {
        // Pages 1 and 2 can never be marked exhausted.
        if (page < 3) return

        // 只在当前 bucket 是该页最后一个 bucket 时检查耗尽
        val currentTriplet = TimeBucket2.bucketsFor(page)
        // Only judged at the last bucket of the page's bucket list, so earlier buckets of the page
        // still get scanned.
        if (currentTriplet.last() != timeBucket) return

        // 检查当前页的所有 bucket 是否都没有已扫描到的簇
        var hasPriority = false
        // A bucket counts only if its page limit is positive and it still holds scanned clusters;
        // removeScannedCluster empties these lists as clusters are served.
        for (b in currentTriplet) {
            val plim = pageLimits.limitFor(page, b)
            if (plim > 0) {
                val bucketScanned = scannedBuckets[b] ?: emptyList()
                if (bucketScanned.isNotEmpty()) {
                    hasPriority = true
                    break
                }
            }
        }

        if (!hasPriority) {
            // Nothing in this class clears the flag, so afterwards next() returns only
            // already-buffered clusters, then null.
            exhausted = true
            Logger.warn("AutoPick-DailyProducer", "[Producer][Daily] EXHAUSTED page=$page bucket=$timeBucket (no more assets)")
            Logger.debug("AutoPick-DailyProducer", "[Producer][Daily] FULL_RECALL_READY page=$page bucket=$timeBucket")
        }
    }

    /**
     * 获取当前 bucket 已消耗的配额
     */
    private fun scannedCount(): Int = scannedCounts[timeBucket] ?: 0

    /**
     * 移动到下一个位置
     */
    private fun advancePosition() {
        // Checking first keeps the cursor fixed once exhausted, which is what lets the quota loop
        // in next() stop.
        checkExhausted()
        if (exhausted) return

        val start = Pair(page, timeBucket)

        // A null step means the last position was passed.
        val step = TimeBucket2.nextPosition(start.first, start.second)
        if (step != null) {
            // Page change starts a new batch with full quotas for every bucket.
            if (step.first != page) {
                // BATCH_SWITCH
                scannedCounts.clear()
                scannedBuckets.clear()
            }
            page = step.first
            timeBucket = step.second
            Logger.debug("AutoPick-DailyProducer", "[Producer][Daily] MOVE page=${start.first} bucket=${start.second} -> page=$page bucket=$timeBucket")
            if (page != start.first) {
                Logger.debug("AutoPick-DailyProducer", "[Producer][Daily] BATCH_SWITCH page=${start.first} -> page=$page resetBucket=$timeBucket")
            }
        } else {
            // 没有下一个位置：从头循环
            page = 1
            // Wraps to the first bucket of page 1.
            timeBucket = TimeBucket2.bucketsFor(1).first()
        }
    }

    /**
     * 获取当前桶的剩余完整投放配额
     */
    private fun getRemainingQuota(): Int {
        // Clamped: limit 3 with 5 consumed gives 0, not -2.
        val limit = pageLimits.limitFor(page, timeBucket)
        val consumed = scannedCount()
        return maxOf(0, limit - consumed)
    }


    /**
     * 执行 L1 完整召回
     */
    private suspend fun produce(): List<RawCluster> {
        // 计算时间范围 (使用当前时间)
        val now = System.currentTimeMillis()
        // The range depends on the current time, so the same bucket can cover different dates on
        // different days.
        val (rangeStart, rangeEnd) = timeBucket.getDateRange(now)

        Logger.debug("AutoPick-DailyProducer", "[Producer][Daily] SCAN page=$page bucket=$timeBucket range=[$rangeStart,$rangeEnd]")

        // 调用 ClusterGenerator 扫描，并回调扫描耗时
        val scanResult: ClusterScanResult
        // Only the scan itself is timed.
        run {
            val __t = System.currentTimeMillis()
            scanResult = clusterGenerator.scan(rangeStart, rangeEnd)
            onScanTimed?.invoke(System.currentTimeMillis() - __t)
        }
        val assets = scanResult.items
        val trace = scanResult.trace

        // 情况 1: L1 为空 - 配额仍然消耗 1
        if (assets.isEmpty()) {
            // An empty scan still costs one unit, so with limit 2 two empty scans drain the bucket
            // and the next call advances.
            scannedCounts[timeBucket] = scannedCount() + 1
            pendingEvents = emptyList()
            Logger.debug("AutoPick-DailyProducer", "[Producer][Daily] RESULT page=$page bucket=$timeBucket l1=0 clusters=0 quota=${getRemainingQuota()}")
            return emptyList()
        }

        // Daily 规则：按天分组，阈值按所在 3 个月窗口的日均资产数自适应
        val logger = eventLogger
        val validClusters: List<RawCluster> = if (assets.isEmpty()) {
            logger.record("cluster_daily_empty", "phase" to "strategy", "assets" to 0)
            emptyList()
        } else {
            val normalizedStart = minOf(rangeStart, rangeEnd)
            // The later end of the range serves as the reference date for counting days in each
            // month.
            val rangeMax = maxOf(rangeStart, rangeEnd)
            if (rangeStart > rangeEnd) {
                logger.record("cluster_daily_range_normalized", "phase" to "strategy")
            }
            // Assets are keyed by day timestamp; months are then built from those days.
            val dayGroups = ClusterDateUtils.groupByDay(assets)
            logger.record(
                "cluster_daily_grouped_days",
                "phase" to "strategy",
                "assets" to assets.size,
                "days" to dayGroups.size
            )
            if (dayGroups.isEmpty()) {
                emptyList()
            } else {
                val yearMonthGroups = LinkedHashMap<YearMonth, MutableList<AssetItem>>()
                for ((dayMs, dayAssets) in dayGroups) {
                    yearMonthGroups.getOrPut(ClusterDateUtils.yearMonthOf(dayMs)) { ArrayList() }.addAll(dayAssets)
                }
                logger.record("cluster_daily_grouped_months", "phase" to "strategy", "months" to yearMonthGroups.size)

                // 从最近的月份开始，每 3 个月组成一个窗口
                val sortedMonths = yearMonthGroups.keys.sorted()
                // Windows are formed from the newest month backward in groups of three. With
                // months indexed 0..6, idx 6 gives months 6,5,4 and idx 3 gives 3,2,1. Month 0
                // stays outside every window, and fewer than three months produce no window.
                val windows: List<MonthWindow> = if (sortedMonths.isEmpty()) {
                    emptyList()
                } else {
                    val result = ArrayList<MonthWindow>()
                    // Passed to daysInWindow with rangeMax so partial months can be counted.
                    val dayOfMonth = Calendar.getInstance().apply { timeInMillis = rangeMax }.get(Calendar.DAY_OF_MONTH)
                    for (idx in sortedMonths.size - 1 downTo 2 step 3) {
                        val w = listOf(sortedMonths[idx], sortedMonths[idx - 1], sortedMonths[idx - 2])
                        var wA = 0
                        var wD = 0
                        for (ym in w) {
                            wA += yearMonthGroups[ym]?.size ?: 0
                            wD += ClusterDateUtils.daysInWindow(ym, dayOfMonth, rangeMax)
                        }
                        // Average assets per day in the window; 0.0 when the window has no days.
                        val avg = if (wD > 0) wA.toDouble() / wD else 0.0
                        result.add(MonthWindow(w, avg, wA, wD))
                    }
                    result
                }
                for (window in windows) {
                    logger.record(
                        "cluster_daily_window",
                        "phase" to "strategy",
                        "months" to window.months.joinToString(", ") { "${it.year}-${it.month}" },
                        "totalAssets" to window.totalAssets,
                        "totalDays" to window.totalDays,
                        "avg" to "%.2f".format(window.average)
                    )
                }

                // 所在月份不属于任何窗口时，使用全部月份的日均值
                fun findWindowAverage(targetYm: YearMonth): Double {
                    for (window in windows) {
                        if (window.months.contains(targetYm)) {
                            return window.average
                        }
                    }
                    // Fallback averages over every month, including those already inside windows.
                    val allMonths = yearMonthGroups.keys.sorted()
                    val dayOfMonth = Calendar.getInstance().apply { timeInMillis = rangeMax }.get(Calendar.DAY_OF_MONTH)
                    var tA = 0
                    var tD = 0
                    for (ym in allMonths) {
                        tA += yearMonthGroups[ym]?.size ?: 0
                        tD += ClusterDateUtils.daysInWindow(ym, dayOfMonth, rangeMax)
                    }
                    Logger.info(
                        "AutoPick-ClusterGen",
                        "[findWindowAverage] Fallback for ${targetYm.year}-${targetYm.month}: using all ${allMonths.size} months, totalAssets=$tA, totalDays=$tD"
                    )
                    return if (tD > 0) tA.toDouble() / tD else 0.0
                }

                val dailyClusters = ArrayList<RawCluster>()
                for ((dayMs, dayAssets) in dayGroups) {
                    val ym = ClusterDateUtils.yearMonthOf(dayMs)
                    val avg = findWindowAverage(ym)
                    // The day must reach three times the daily average, rounded up, and never less
                    // than 5. With avg 1.2, ceil(3.6)=4 is raised to 5; with avg 2.5 the threshold
                    // is ceil(7.5)=8.
                    val threshold = maxOf(kotlin.math.ceil(3.0 * avg).toInt(), 5)
                    val count = dayAssets.size
                    if (count >= threshold) {
                        val score = ClusterDateUtils.scoreClusters(dayAssets)
                        dailyClusters.add(
                            RawCluster(
                                items = dayAssets,
                                score = score,
                                kind = ClusterType.DAILY,
                                tokenData = mutableMapOf("dayTimestamp" to dayMs, "dailyAverage" to avg, "threshold" to threshold)
                            )
                        )
                        val dayCalendar = Calendar.getInstance().apply { timeInMillis = dayMs }
                        logger.record(
                            "cluster_daily_valid_day",
                            "phase" to "strategy",
                            "day" to "%04d-%02d-%02d".format(
                                dayCalendar.get(Calendar.YEAR),
                                dayCalendar.get(Calendar.MONTH) + 1,
                                dayCalendar.get(Calendar.DAY_OF_MONTH)
                            ),
                            "count" to count,
                            "threshold" to threshold,
                            "score" to "%.2f".format(score)
                        )
                    }
                }
                // This score order is replaced by the sort applied after filtering.
                val sortedClusters = dailyClusters.sortedBy { it.score }
                logger.record(
                    "cluster_daily_result",
                    "phase" to "strategy",
                    "assets" to assets.size,
                    "clusters" to sortedClusters.size
                )
                sortedClusters
            }
        }

        // 过滤掉已消耗的 day (按 dayTimestamp)
        val consumedDays = persistentState.consumedDayTimestamps
        // Clusters without a Long dayTimestamp are dropped along with days already recorded as
        // consumed.
        val notConsumed = validClusters.filter { st ->
            val day = st.tokenData["dayTimestamp"] as? Long
            day != null && day !in consumedDays
        }

        // 排序
        val sorted = notConsumed.sortedWith(
            compareBy<RawCluster>(
                { it.items.size },
                { it.tokenData["dayTimestamp"] as? Long ?: 0L }
            )
        )

        // 截取到剩余配额
        val remaining = getRemainingQuota()

        // Sorting by item count and then day means the smallest and earliest days fill the quota
        // first; a quota of 0 yields an empty list.
        val limited = sorted.take(remaining)

        Logger.debug("AutoPick-DailyProducer", "[Producer][Daily] RESULT page=$page bucket=$timeBucket l1=${assets.size} clusters=${limited.size} quota=$remaining")

        // 计算 statsRange 并附加统计信息
        val finalLimited = limited.map { cluster ->
            val mapMutable = LinkedHashMap<String, Any?>(cluster.tokenData)
            // Position and trace are added to a copy of tokenData; the original cluster map is not
            // written.
            mapMutable["page"] = page
            mapMutable["timeBucket"] = timeBucket.name
            if (trace != null) mapMutable["l1Trace"] = trace
            // With a null stats range the cluster keeps only position and trace annotations.
            val statsRange = ClusterStatsHelper.statsRange(cluster.items)
            if (statsRange != null) {
                val stats = ClusterStatsHelper.buildStats(cluster.items.size, trace, statsRange.first, statsRange.second)
                mapMutable.putAll(ClusterStatsHelper.toStatsMap(stats))
            }
            RawCluster(
                items = cluster.items,
                score = cluster.score,
                kind = cluster.kind,
                tokenData = mapMutable,
            )
        }

        // 消耗配额 (结果为空时也消耗 1)
        val blockSize = if (finalLimited.isEmpty()) 1 else finalLimited.size
        // Consumes one unit per returned cluster, or one for an empty result; quota 3 with 2
        // clusters moves the count up by 2.
        scannedCounts[timeBucket] = scannedCount() + blockSize
        // Replaces rather than appends; next() calls produce() only after the buffer is drained.
        pendingEvents = finalLimited

        // 记录已扫描的簇
        val currentBucket = timeBucket
        val bucketList = scannedBuckets.getOrPut(currentBucket) { mutableListOf() }
        // All unconsumed candidates are recorded, not just those within quota, so checkExhausted
        // still sees days left for later batches.
        bucketList.addAll(sorted)

        return finalLimited
    }

    /**
     * 获取下一个簇 (带 Mutex)
     */
    suspend fun next(): RawCluster? = mutex.withLock {
        // 1. 如果有 pending events，优先返回
        if (pendingEvents.isNotEmpty()) {
            // Buffered clusters are served without scanning or touching quotas.
            val item = pendingEvents.first()
            pendingEvents = pendingEvents.drop(1)
            removeScannedCluster(item)
            return@withLock item
        }

        // 2. 检查是否耗尽
        checkExhausted()
        if (!exhausted) {
            // 3. 检查剩余配额
            while (getRemainingQuota() <= 0 && !exhausted) {
                advancePosition()
            }

            // 4. 执行 L1 召回
            produce()
        }

        // 5. 返回第一个
        val item = pendingEvents.firstOrNull()
        // When produce found nothing this call returns null, but the cursor moves so the next call
        // scans a new bucket.
        if (item != null) {
            pendingEvents = pendingEvents.drop(1)
            removeScannedCluster(item)
        } else if (!exhausted) {
            // pending 为空但未耗尽：当前 bucket 无候选，推进到下一个 bucket
            advancePosition()
        }
        item
    }

    /**
     * 从已扫描簇映射中删除已返回的簇
     */
    private fun removeScannedCluster(item: RawCluster) {
        // Clusters are matched by the string form of dayTimestamp.
        val day = item.tokenData["dayTimestamp"]?.toString()
        if (day != null) {
            // Iterates a snapshot because the map is updated inside the loop; only the first
            // bucket holding that day is updated, and all of its clusters for the day are removed.
            for (entry in scannedBuckets.entries.toList()) {
                val (bucket, list) = entry
                val copy = ArrayList(list)
                val filtered = copy.filterNot { it.tokenData["dayTimestamp"]?.toString() == day }
                if (filtered.size < list.size) {
                    scannedBuckets[bucket] = filtered.toMutableList()
                    Logger.info("AutoPick-DailyProducer", "[Producer][Daily] removeClusterFromScannedBuckets bucket=$bucket")
                    return
                }
            }
        }
    }
}
