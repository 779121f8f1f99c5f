/*
 * Produces weekly photo clusters one at a time. Each page is split into time buckets, and
 * nextCluster either serves a queued cluster or scans the current bucket's date range through the
 * scanner, groups the assets by day, grows clusters around the busiest days and queues them.
 * Counts per bucket in pagesByBucket, checked against PageLimits, decide when advancePage moves to
 * the next bucket or page. From page 3 on, scannedClustersByBucket decides when production is
 * exhausted. usedDays, seeded from the persistent state in init, keeps a day out of a second
 * cluster across scans.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.strategy.state.ThemePoolPersistentState
import kotlin.math.max

/**
 * A null persistentState falls back to a new ThemePoolPersistentState; config is read only in
 * init, as the source under which cleaned cooldown records are saved.
 */
class WeeklyClusterProducer(
    persistentState: ThemePoolPersistentState?,
    config: ProducerConfig,
    private val assetScanner: ClusterGenerator
) {

    /**
     * Gives the quota for each page and bucket pair, which getRemainingQuota and
     * markExhaustedIfDone read.
     */
    private val pageRules = PageLimits.DEFAULT

    /**
     * Passed to every AutoPickLogger event from scanBucket and may stay null.
     */
    var context: ContextSnapshot? = null
    private var persistentState: ThemePoolPersistentState = persistentState ?: ThemePoolPersistentState()

    /**
     * Overwritten in init with the persisted consumed page, so the literal 1 and T1 only hold
     * until then.
     */
    private var page = 1
    private var timeBucket = TimeBucket2.T1
    /**
     * Only markExhaustedIfDone sets the backing flag, and nothing in this class clears it again.
     */
    val exhausted: Boolean get() = exhausted_
    private var exhausted_ = false

    /**
     * Quota units used by each bucket of the current page; a scan adds one per delivered cluster,
     * or one if it delivered none. It is cleared on each move to a new page.
     */
    private val pagesByBucket = mutableMapOf<TimeBucket2, Int>()
    /**
     * Day timestamps already taken by a cluster, either persisted or added by scanBucket, so later
     * scans cannot grow a cluster over them.
     */
    private val usedDays = mutableSetOf<Long>()
    /**
     * All filtered clusters of each scanned bucket, including ones cut by the quota, so a bucket
     * still counts as having clusters while any remain unserved.
     */
    private val scannedClustersByBucket = mutableMapOf<TimeBucket2, MutableList<RawCluster>>()
    /**
     * Queue of clusters from the latest scan; nextCluster drains it before scanning again.
     */
    private var pendingClusters = listOf<RawCluster>()

    // Receives the duration of each asset scan in milliseconds.
    var scanDurationCallback: ((Long) -> Unit)? = null

    /**
     * Order matters here: the position is restored first, then expired cooldown records are
     * cleaned, and used days are loaded last. Because of that order, they come from the copied
     * state whenever a cleanup happened.
     */
    init {
        page = this.persistentState.consumedPage
        timeBucket = this.persistentState.currentBucket()
        pagesByBucket.clear()
        Logger11.debug(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] syncToConsumedPosition page=").append(page).append(" bucket=").append(timeBucket)))
        val cleaned = this.persistentState.cleanupCooldown(System.currentTimeMillis())
        if (cleaned.isNotEmpty()) {
            val updated = ThemePoolPersistentState.copyOf(this.persistentState)
            this.persistentState = updated
            CooldownStore.save(config.source, updated)
            Logger11.debug(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] cleanupCooldownRecords cleaned=").append(cleaned.size)))
        }
        loadPersistedUsedDays()
    }

    /**
     * Returns 0 for a bucket that has not been scanned on this page.
     */
    fun pagesForBucket(): Int = pagesByBucket[timeBucket] ?: 0

    /**
     * Example: a limit of 5 with 3 units used leaves 2, while 7 used is clamped to 0 instead of
     * -2.
     */
    fun getRemainingQuota(): Int =
        max(0, pageRules.limitFor(page, timeBucket) - pagesForBucket())

    fun loadPersistedUsedDays() {
        usedDays.addAll(persistentState.consumedDayTimestamps)
        Logger11.debug(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] loadPersistedUsedDays loaded=").append(usedDays.size)))
    }

    // From page 3 on, once the last bucket of the page is reached and no bucket has clusters left, production stops.
    fun markExhaustedIfDone() {
        // Pages 1 and 2 can never mark the producer exhausted.
        if (page < 3) return
        val buckets = TimeBucketHelper.bucketsFor(page)
        if (buckets.lastOrNull() != timeBucket) return

        var anyHasClusters = false
        for (bucket in TimeBucketHelper.bucketsFor(page)) {
            val limit = pageRules.limitFor(page, bucket)
            // A bucket with no quota is skipped even if it still holds clusters.
            if (limit <= 0) continue
            val clusters = scannedClustersByBucket[bucket] ?: emptyList()
            if (clusters.isNotEmpty()) {
                anyHasClusters = true
                break
            }
        }

        if (!anyHasClusters) {
            exhausted_ = true
            Logger11.warn(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] EXHAUSTED page=").append(page).append(" bucket=").append(timeBucket).append(" (no more assets)")))
        }
    }

    /**
     * Checks exhaustion first, so that on page 3 or later a finished last bucket stops here
     * instead of moving on.
     */
    fun advancePage() {
        markExhaustedIfDone()
        if (exhausted_) return

        val oldPage = page
        val oldBucket = timeBucket
        val nextPos = TimeBucketHelper.nextPosition(page, timeBucket)
        if (nextPos != null) {
            // Moving between buckets of the same page keeps the counts and scanned clusters; only
            // a page change resets them.
            if (nextPos.first != page) {
                pagesByBucket.clear()
                scannedClustersByBucket.clear()
            }
            page = nextPos.first
            timeBucket = nextPos.second
            Logger11.info(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] MOVE page=").append(oldPage).append(" bucket=").append(oldBucket).append(" -> page=").append(page).append(" bucket=").append(timeBucket)))
            return
        }
        // When there is no next position, this wraps to the first bucket of page 1 but leaves
        // pagesByBucket and scannedClustersByBucket as they are.
        page = 1
        timeBucket = TimeBucketHelper.bucketsFor(page).first()
    }

    suspend fun nextCluster(): RawCluster? {
        // Queued clusters are served without any quota or exhaustion check, since the scan that
        // queued them already charged them.
        if (pendingClusters.isNotEmpty()) {
            val cluster = pendingClusters.first()
            pendingClusters = pendingClusters.drop(1)
            removeClusterFromScannedBuckets(cluster)
            return cluster
        }

        markExhaustedIfDone()
        if (exhausted_) return null

        // Skips buckets whose quota is used up. The loop stops at the first bucket that has quota
        // left, or once exhaustion is set.
        while (getRemainingQuota() <= 0 && !exhausted_) {
            advancePage()
        }

        scanBucket()

        val cluster = pendingClusters.firstOrNull()
        if (cluster != null) {
            pendingClusters = pendingClusters.drop(1)
            removeClusterFromScannedBuckets(cluster)
        } else if (!exhausted_) {
            // A scan that yields nothing returns null without setting exhaustion. Callers must
            // therefore read exhausted rather than treat null as the end.
            advancePage()
        }
        return cluster
    }

    suspend fun scanBucket(): List<RawCluster> {
        // The bucket's range is computed against the current time, so the same bucket can cover
        // different days on different calls.
        val (start, end) = timeBucket.getDateRange(System.currentTimeMillis())
        Logger11.info(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] SCAN page=").append(page).append(" bucket=").append(timeBucket).append(" range=[").append(start).append(',').append(end).append(']')))
        val startTime = System.currentTimeMillis()
        val l1Result = assetScanner.scan(start, end)
        val assets = l1Result.assets
        val trace = l1Result.trace
        scanDurationCallback?.invoke(System.currentTimeMillis() - startTime)

        if (assets.isEmpty()) {
            // An empty scan still uses one quota unit, so a bucket with no assets is eventually
            // left by nextCluster's quota loop.
            pagesByBucket[timeBucket] = pagesForBucket() + 1
            pendingClusters = emptyList<RawCluster>()
            Logger11.info(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] RESULT page=").append(page).append(" bucket=").append(timeBucket).append(" l1=0 clusters=0 quota=").append(getRemainingQuota())))
            return pendingClusters
        }

        // Clustering works on a copy; the field is only updated after the batch is built.
        val snapshotUsedDays = usedDays.toSet()
        val ctx = context
        val batch = when {
            assets.isNotEmpty() -> {
                // Normalises the range, so the day filter below works whichever end is earlier.
                val (minDate, maxDate) = minOf(end, start) to maxOf(end, start)
                AutoPickLogger.event(
                    ctx,
                    "cluster_week_start",
                    Pair("phase", "strategy"),
                    Pair("assets", assets.size),
                    Pair("range", StringBuilderUtils.toText(StringBuilderUtils.create().append(minDate).append('~').append(maxDate)))
                )
                val usedDays = snapshotUsedDays.toMutableSet()
                val clusters = ArrayList<RawCluster>()
                val groupedByDay = ClusterDateUtils.groupByDay(assets)
                val dayCounts = groupedByDay.mapValues { entry -> entry.value.size }.toMutableMap()

                AutoPickLogger.event(
                    ctx,
                    "cluster_week_grouped_days",
                    Pair("phase", "strategy"),
                    Pair("days", groupedByDay.size)
                )

                // Repeatedly take the busiest unused day in range and grow a cluster around it.
                while (true) {
                    // Peaks are only chosen from days inside the range and not yet used. The
                    // busiest such day is taken, and when none is left the loop ends.
                    val peakDay = dayCounts.entries
                        .filter { (day, _) -> day in minDate..maxDate && day !in usedDays }
                        .maxByOrNull { (_, count) -> count }?.key
                        ?: break

                    val peakCount = dayCounts[peakDay] ?: 0
                    // The peak is the busiest day left, so once it has fewer than 15 assets no
                    // later peak can reach 15 and the whole loop stops.
                    if (peakCount < 15) break

                    val selectedDays = mutableListOf(peakDay)
                    // Neighbours need at least half the peak's count: a peak of 40 needs 20, and a
                    // peak of 15 needs 7.
                    val threshold = maxOf(1, (peakCount * 0.5).toInt())
                    val currentDay = ClusterDateUtils.startOfDay(System.currentTimeMillis())

                    // Extend forward while neighbouring days are busy enough, never past today.
                    var i = 1
                    while (i < 7) {
                        // Days are keyed in milliseconds, so each step is 86,400,000 ms. A missing
                        // key, meaning a day with no assets, ends the extension at once.
                        val day = peakDay + i * (1000 * 60 * 60 * 24)
                        val count = dayCounts[day] ?: break
                        // At most 6 days are added forward. The stop at today's start of day means
                        // days after today are never included.
                        if (count < threshold || day in usedDays || day in selectedDays || day > currentDay) break
                        selectedDays.add(day)
                        i++
                    }

                    // Extend backward under the same threshold.
                    i = 1
                    while (i < 7) {
                        val day = peakDay - i * (1000 * 60 * 60 * 24)
                        val count = dayCounts[day] ?: break
                        // The backward walk needs no today check, because every day it reaches is
                        // earlier than the peak. It also adds at most 6 days.
                        if (count < threshold || day in usedDays || day in selectedDays) break
                        selectedDays.add(day)
                        i++
                    }

                    // Up to 13 days can be selected, 6 on each side of the peak. Example: with 13
                    // days, windows start at indices 0 through 6, and only those holding the peak
                    // are scored.
                    var finalDays = selectedDays.sorted()
                    // Keep the 7-day window containing the peak with the most assets.
                    if (finalDays.size > 7) {
                        var bestWindow = emptyList<Long>()
                        var maxScore = -1
                        for (start in 0..(finalDays.size - 7)) {
                            val window = finalDays.subList(start, start + 7)
                            if (peakDay in window) {
                                val score = window.sumOf { d -> dayCounts[d] ?: 0 }
                                if (score > maxScore) {
                                    maxScore = score
                                    bestWindow = window.toList()
                                }
                            }
                        }
                        finalDays = if (bestWindow.isNotEmpty()) bestWindow else finalDays.take(7)
                    }

                    // A lone peak day makes no cluster but is still marked used, so the next loop
                    // pass picks a different peak.
                    if (finalDays.size >= 2) {
                        val algo = "PeakExpansion"
                        val clusterAssets = ArrayList<AutoPickAsset>()
                        for (day in finalDays) {
                            val dayAssets = groupedByDay[day] ?: emptyList<AutoPickAsset>()
                            clusterAssets.addAll(dayAssets)
                        }
                        val weeklyScore = ClusterDateUtils.scoreClusters(clusterAssets)
                        val extras = mapOf(
                            Pair("peakDay", peakDay),
                            Pair("spanDays", finalDays.size),
                            Pair("startDay", finalDays.first()),
                            Pair("endDay", finalDays.last()),
                            Pair("algorithm", algo)
                        )
                        clusters.add(RawCluster(clusterAssets, weeklyScore, ClusterType.WEEKLY, extras))
                        // Marking days in the local set keeps the next peak and its extension off
                        // these days within this scan.
                        for (day in finalDays) {
                            usedDays.add(day)
                        }
                        AutoPickLogger.event(
                            ctx,
                            "cluster_week_created",
                            Pair("phase", "strategy"),
                            Pair("days", finalDays.size),
                            Pair("assets", clusterAssets.size)
                        )
                    } else {
                        // Without this the same day would be picked again and the loop would never
                        // end.
                        usedDays.add(peakDay)
                        AutoPickLogger.event(
                            ctx,
                            "cluster_week_single_peak",
                            Pair("phase", "strategy"),
                            Pair("peakDay", peakDay)
                        )
                    }
                }

                // At most three clusters per month of their start day.
                val deduped = if (clusters.isEmpty()) emptyList<RawCluster>() else run {
                    val grouped = LinkedHashMap<YearMonth, MutableList<RawCluster>>()
                    for (clusterItem in clusters) {
                        val startDayValue = clusterItem.extras["startDay"]?.let { it as? Long }
                        // Clusters without a Long startDay share a single YearMonth(0, 0) group,
                        // and that group is also capped at three.
                        val ymValue = if (startDayValue != null) ClusterDateUtils.toYearMonth(startDayValue) else YearMonth(0, 0)
                        grouped.getOrPut(ymValue) { ArrayList<RawCluster>() }.add(clusterItem)
                    }
                    val resultList = ArrayList<RawCluster>()
                    for (group in grouped.entries) {
                        resultList.addAll(
                            group.value.sortedWith(compareByDescending<RawCluster> { it.score }).take(3))
                    }
                    resultList
                }
                // The comparator swaps its arguments, so clusters end up ordered by score from
                // highest to lowest.
                val sortedClusters = deduped.sortedWith { b, a -> a.score.compareTo(b.score) }
                AutoPickLogger.event(
                    ctx,
                    "cluster_week_result",
                    Pair("phase", "strategy"),
                    Pair("assets", assets.size),
                    Pair("clusters", sortedClusters.size)
                )
                ClusterBatch(clusters = sortedClusters, usedDays = usedDays)
            }
            else -> {
                AutoPickLogger.event(
                    ctx,
                    "cluster_week_empty",
                    Pair("phase", "strategy"),
                    Pair("assets", 0)
                )
                ClusterBatch(clusters = emptyList<RawCluster>(), usedDays = snapshotUsedDays)
            }
        }
        val mergedBatch = batch
        val newClusters = mergedBatch.clusters
        // Days of every cluster built in this scan are merged in, including those later dropped by
        // the filter or the quota.
        usedDays.addAll(mergedBatch.usedDays)

        val filtered = ArrayList<RawCluster>()
        for (clusterItem in newClusters) {
            val startDayValue = clusterItem.extras["startDay"]?.let { it as? Long }
            // Drops clusters whose start day is among the persisted consumed days, as well as
            // those without a Long startDay.
            if (startDayValue != null && startDayValue !in persistentState.consumedDayTimestamps) {
                filtered.add(clusterItem)
            }
        }

        // Re-sorts by earliest start day, and for the same start day by the higher score first.
        val sorted = filtered.sortedWith(compareBy<RawCluster>(
            { it.extras["startDay"] as? Long },
            { -it.score }
        ))

        val quota = getRemainingQuota()
        // Example: 3 clusters with a quota of 2 queue the first two; the third is kept only in
        // scannedClustersByBucket.
        val limited = sorted.take(quota)
        Logger11.info(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] RESULT page=").append(page).append(" bucket=").append(timeBucket).append(" l1=").append(assets.size).append(" clusters=").append(limited.size).append(" quota=").append(quota).append(" newUsedDays=").append(mergedBatch.usedDays.size - usedDays.size + mergedBatch.usedDays.size)))

        // Each queued cluster is copied with its page, bucket and scan trace, plus statistics when
        // a time range can be derived from its items.
        val finalClusters = limited.map { cluster ->
            val ext = LinkedHashMap<String, Any>(cluster.extras)
            ext["page"] = page
            ext["timeBucket"] = timeBucket.name
            trace?.let { ext["l1Trace"] = it }
            val range = ClusterStatsHelper.statsRange(cluster.items)
            range?.let {
                val stats = ClusterStatsHelper.buildStats(cluster.items.size, trace, it.first, it.second)
                ext.putAll(ClusterStatsHelper.toStatsMap(stats))
            }
            RawCluster(cluster.items, cluster.score, cluster.type, ext)
        }

        // Example: 2 delivered clusters add 2 units, and none adds 1, so empty results still move
        // the bucket toward its limit.
        pagesByBucket[timeBucket] = pagesForBucket() + if (finalClusters.isEmpty()) 1 else finalClusters.size
        pendingClusters = finalClusters
        val bucketList = scannedClustersByBucket.getOrPut(timeBucket) { ArrayList<RawCluster>() }
        // All filtered clusters are stored, not only the queued ones. This keeps
        // markExhaustedIfDone from ending production while quota-cut clusters remain.
        bucketList.addAll(sorted)
        return pendingClusters
    }

    fun removeClusterFromScannedBuckets(cluster: RawCluster) {
        // Matches by the string form of startDay. A cluster without one leaves every bucket
        // unchanged.
        val startDayValue = cluster.extras["startDay"] ?: return
        val startDayStr = startDayValue.toString()
        for (bucket in scannedClustersByBucket.keys.toList()) {
            val clusters = scannedClustersByBucket[bucket] ?: continue
            val snapshot = clusters.toList()
            val filtered = ArrayList<RawCluster>()
            for (c in snapshot) {
                val startDayVal = c.extras["startDay"]
                if (startDayVal?.toString() != startDayStr) {
                    filtered.add(c)
                }
            }
            // Only the first bucket holding a match is rewritten; the method then returns, so
            // later buckets keep any clusters with the same start day.
            if (filtered.size < snapshot.size) {
                scannedClustersByBucket[bucket] = ArrayList<RawCluster>(filtered)
                Logger11.debug(EditorAgentLogger, "AutoPick-WeekProducer", StringBuilderUtils.toText(StringBuilderUtils.create().append("[Producer][Weekly] removeClusterFromScannedBuckets bucket=").append(bucket)))
                return
            }
        }
    }
}
