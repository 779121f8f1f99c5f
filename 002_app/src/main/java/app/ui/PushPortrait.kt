/*
 * Resolves the hours of day (0..23) when the user is most active and unions them with stored
 * region hours. With the local flag off it reads a stored hour list; with it on it rebuilds a
 * cached result from up to 30 stored daily activity records once the recompute interval has
 * passed, then reads that cache. The cellular and weak-network flags are read from the settings
 * manager and logged on each call.
 */
package app.ui

object PushPortrait {
    val key = ColdCacheModeTag("push_Portrait")

    fun getHighActiveHours(): Set<Int> {
        val localEnabled = SettingsManager2.instance().getBoolean(31744, "offline_feed_user_high_active_time_local", true, false)
        val highActiveHours = if (!localEnabled) {
            val s = OfflinePushStore.repo().getString("user_high_active_time", "") ?: ""
            parseHours(s)
        } else {
            val now = System.currentTimeMillis()
            val statsEnabled = SettingsManager2.instance().getBoolean(31744, "offline_feed_local_active_stats_enabled", true, true)
            if (!statsEnabled) {
                emptySet()
            } else {
                val lastComputeTs = OfflinePushStore.repo().getLong("local_high_active_compute_ts", 0L)
                val intervalDaysRaw = OfflinePushSettingsHolder.getSettings().localActiveRecomputeIntervalDays
                val intervalDays = if (intervalDaysRaw < 0) 0 else intervalDaysRaw
                val intervalMs = intervalDays * 86400_000L
                // Recomputes when never computed or the interval has elapsed; an interval of 0
                // days recomputes on every call.
                if (lastComputeTs <= 0 || (now - lastComputeTs) >= intervalMs) {
                    val endDayIndex = ActiveDayUtils.dayIndex(now)
                    // Window of 30 day indexes ending today inclusive; records outside it are
                    // ignored even while still stored.
                    val startDayIndex = endDayIndex - 29
                    val hitDays = IntArray(24)
                    val hitCounts = IntArray(24)
                    for (offset in 0 until 30) {
                        val item = OfflinePushStore.getLocalActiveDay(offset)
                        if (item.isEmpty()) continue
                        // Each record is "dayIndex|hours"; a missing or leading separator, or a
                        // day the parser rejects, skips the record.
                        val sep = item.indexOf('|')
                        if (sep <= 0) continue
                        val dayIndex = LongParser.parseLong(item.substring(0, sep)) ?: continue
                        if (dayIndex < startDayIndex || dayIndex > endDayIndex) continue
                        val counts = ActiveDayUtils.parseHours(item.substring(sep + 1))
                        for (h in 0..23) {
                            val c = counts[h]
                            // hitDays counts the days an hour was active; hitCounts sums its
                            // per-day counts and only breaks ties.
                            if (c > 0) { hitDays[h] += 1; hitCounts[h] += c }
                        }
                    }
                    val minDaysRaw = OfflinePushSettingsHolder.getSettings().localActiveMinDays
                    // minDays is at least 1, so an hour with no active day never becomes a
                    // candidate; topN of 0 yields an empty result.
                    val minDays = if (minDaysRaw < 1) 1 else minDaysRaw
                    val topNRaw = OfflinePushSettingsHolder.getSettings().localActiveTopN
                    val topN = if (topNRaw < 0) 0 else topNRaw
                    val candidates = ArrayList<Int>(24)
                    for (h in 0..23) if (hitDays[h] >= minDays) candidates.add(h)
                    // E.g. hours 9 (5 days, 40 hits) and 20 (5 days, 60 hits) sort as 20 then 9.
                    candidates.sortWith(compareByDescending<Int> { hitDays[it] }.thenByDescending { hitCounts[it] })
                    val resultStr = candidates.take(topN).joinToString(",")
                    OfflinePushStore.repo().putString("local_high_active_result", resultStr)
                    OfflinePushStore.repo().putLong("local_high_active_compute_ts", now)
                    ActiveDayUtils.key.record(LocalActiveHoursComputed(resultStr, minDays, topN, endDayIndex))
                }
                // Read back from the store even right after computing, so both paths return the
                // saved string.
                val resultStr = OfflinePushStore.repo().getString("local_high_active_result", "") ?: ""
                parseHours(resultStr)
            }
        }
        val regionStr = OfflinePushStore.repo().getString("region_high_active_time", "") ?: ""
        val regionHours = parseHours(regionStr)
        val merged = SetUtils2.merge(highActiveHours, regionHours)
        key.schedule(HighActiveHoursResolvedEvent(highActiveHours, regionHours, merged))
        return merged
    }

    fun isCellularSensitive(): Boolean {
        val v = SettingsManager2.instance().getBoolean(31744, "hit_offline_feed_cellular_sensitive_user", true, false)
        key.schedule(CellularSensitiveFlagReadEvent(v)); return v
    }

    fun isWeakDisconnect(): Boolean {
        val v = SettingsManager2.instance().getBoolean(31744, "hit_offline_feed_weak_disconnect_net_user", true, false)
        key.schedule(WeakDisconnectFlagReadEvent(v)); return v
    }

    /**
     * Skips parts LongParser rejects, values outside 0..23 and duplicates, e.g. "8, 25,8" gives
     * {8}.
     */
    fun parseHours(s: String): Set<Int> {
        if (s.isBlank()) return emptySet()
        val out = ArrayList<Int>()
        s.split(',').forEach {
            val v = LongParser.parseInt(it.trim()) ?: return@forEach
            if (v in 0..23) out.add(v)
        }
        return out.toSet()
    }
}
