/*
 * Builds memory analytics events from the probes in ProbeRegistry. reportSummary adds up the used
 * bytes of all probes, then records availability, used, overflow and largest for every TaskOrigin
 * entry, using EMPTY figures where no probe exists. reportDbDetails logs one detail event for each
 * database cache of a probe with a handle, when it passes the size, hit-rate and name filters.
 */
package app.ui

import org.json.JSONObject

object MemoryDumpsysReporter {

    @JvmStatic
    fun reportSummary(index: Int) {
        val event = JSONObject()
        // collect() is called here and again per origin below, so the total and the per-origin
        // figures come from separate calls.
        val total = ProbeRegistry.probes.values.fold(0L) { acc, probe ->
            acc + probe.collect().used
        }.let { FormatUtils.formatBytes(it, true) }

        event.put("index", index)
        event.put("total", total)

        TaskOrigin.entries.forEach { origin ->
            val probe = ProbeRegistry.probes[origin]
            val usage = probe?.collect() ?: MemoryUsage.EMPTY
            val name = origin.name

            // "available" depends only on a non-null handle, not on whether collect returned any
            // data.
            event.put("${name}_available", probe?.handle() != null)
            event.put("${name}_used", FormatUtils.formatBytes(usage.used, true))
            event.put("${name}_overflow", usage.overflow)
            event.put("${name}_largest", usage.largest)
        }

        ActivityStackPolicy.report(ActivityStackPolicy.defaultPolicy, event)
        EventTracker2.logEvent("memory_dumpsys_db", event)
    }

    @JvmStatic
    fun reportDbDetails(
        index: Int,
        minSizeThreshold: Long,
        topPercentile: Double,
        excludedDbNames: List<String>?,
    ) {
        // Probes whose handle is null are skipped entirely.
        val activeProbes = ProbeRegistry.probes.entries
            .filter { it.value.handle() != null }
            .map { it.key }

        activeProbes.forEach { origin ->
            val stats = ProbeRegistry.probes[origin]?.stats() ?: MemoryStats2.EMPTY

            stats.dbCaches.forEach { dbCache ->
                val dbShortName = dbCache.dbName?.takeIf { it.isNotEmpty() }
                    ?.substringAfterLast('/')?.trim() ?: ""

                // A threshold of zero or less turns off the size filter; otherwise the size must
                // be strictly greater.
                val qualifiesDbSize = minSizeThreshold <= 0 || dbCache.dbSize > minSizeThreshold
                val cacheHitRate = run {
                    // The sum is taken as Long so two large Int counts cannot overflow. Zero
                    // accesses gives a rate of 0.0. Example: 30 hits and 10 misses give 0.75.
                    val totalAccesses = dbCache.cacheHits.toLong() + dbCache.cacheMisses
                    if (totalAccesses <= 0) 0.0 else dbCache.cacheHits.toDouble() / totalAccesses
                }

                // topPercentile is compared directly with the hit rate, and zero or less disables
                // this filter. Example: with 0.9, a rate of 0.75 qualifies.
                val qualifiesCacheEfficiency = topPercentile <= 0 || cacheHitRate < topPercentile
                // A name is excluded when it contains any listed substring, or when it is exactly
                // "(attached) temp".
                val isExcluded = excludedDbNames?.any { dbShortName.contains(it) } == true || dbShortName == "(attached) temp"

                if (qualifiesDbSize && qualifiesCacheEfficiency && !isExcluded) {
                    EventTracker2.logEvent(
                        "memory_dumpsys_db_detail",
                        JSONObject().apply {
                            put("index", index)
                            put("vendor", origin.name)
                            put("dbName", dbShortName)
                            put("dbSize", dbCache.dbSize)
                            // The hit rate is rounded to two decimal places before logging.
                            put("hitRate", FormatUtils.roundTo(cacheHitRate, 2))
                            put("lookaside", dbCache.lookaside)
                        },
                    )
                }
            }
        }
    }
}
