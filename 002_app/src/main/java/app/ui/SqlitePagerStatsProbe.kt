/*
 * Reads SQLite memory figures and per-database cache entries from a lazily resolved pager-stats
 * handle, through collectStats rather than the base collect path. It invokes the handle's method,
 * parses the returned object, and reads each entry's fields reflectively. A null handle, a null
 * result or any throwable yields the empty stats.
 */
package app.ui

/**
 * Probe that reads SQLite pager statistics from `android.database.sqlite.SQLiteDebug` through
 * reflection.
 */
internal class SqlitePagerStatsProbe : ReflectiveProbe(
    className = "android.database.sqlite.SQLiteDebug",
    fallbackClassName = "android.database.sqlite.SQLiteDebug\$PagerStats",
    sourceTag = "system",
) {

    override fun collectStats(): MemoryStats2 {
        val h = pagerStats ?: return MemoryStats2.EMPTY
        return try {
            val statsObj = EditTextUtils.invokeMethod(
                h.method, null, emptyArray(),
                EncodedText("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJwAYI2Hj1zQ3LJrE2VcvmvbRtdQ0O7gT1GOZsQZobsOUyhSMMOrD726/20MCer8QEbVUTEWVhe7YaUeE6/ACtenVS1GO1/wklglbN8ZmSOrv0a", null)
            ) ?: return MemoryStats2.EMPTY

            val parsed = h.parser.parse(statsObj)
            // A missing or non-list entries value counts as no entries.
            val entriesList = h.pagerEntries[statsObj] as? List<*> ?: emptyList<Any>()

            // Null entries are skipped, and an absent field or a non-numeric value reads as a null
            // name or zero.
            val entries = entriesList.mapNotNull { entry ->
                entry ?: return@mapNotNull null
                DbCacheStats(
                    dbName = h.keyField?.get(entry) as? String,
                    cacheHits = (h.hitsField?.get(entry) as? Number)?.toLong() ?: 0L,
                    cacheMisses = (h.missesField?.get(entry) as? Number)?.toLong() ?: 0L,
                    cacheSize = (h.sizeField?.get(entry) as? Number)?.toInt() ?: 0,
                    cacheMaxSize = (h.capacityField?.get(entry) as? Number)?.toInt() ?: 0,
                    pageCount = (h.pageCountField?.get(entry) as? Number)?.toInt() ?: 0,
                    pageSize = (h.pageSizeField?.get(entry) as? Number)?.toInt() ?: 0,
                )
            }

            MemoryStats2(
                memoryUsedBytes = parsed.memoryUsed,
                memoryPeakBytes = parsed.memoryPeak,
                memoryLimitBytes = parsed.memoryLimit,
                cacheEntries = entries,
            )
        } catch (_: Throwable) {
            MemoryStats2.EMPTY
        }
    }

    companion object {
        val instance = SqlitePagerStatsProbe()

        /**
         * This is resolved once on first access and shared by every instance; a null result is
         * kept too.
         */
        val pagerStats: PagerStatsHandle? by lazy { PagerStatsHandle.resolve() }
    }
}
