/*
 * Holds a memory snapshot with per-database cache stats and an optional origin, printed as one
 * summary line followed by one indented line per database entry.
 */
package app.ui

data class MemoryStats2(
    val memoryUsed: Long,
    val pageCacheOverflow: Long,
    val largestMemAlloc: Long,
    val dbStats: List<DbCacheStats>,
    val origin: TaskOrigin?
) {
    /**
     * Leaves origin null, so toString omits the bracketed prefix.
     */
    constructor(
        memoryUsed: Long,
        pageCacheOverflow: Long,
        largestMemAlloc: Long,
        dbStats: List<DbCacheStats>
    ) : this(memoryUsed, pageCacheOverflow, largestMemAlloc, dbStats, null)

    override fun toString(): String = buildString {
        if (origin != null) {
            append('[')
            // An origin whose name is FOO prints as "[foo] ".
            append(origin.name.lowercase())
            append("] ")
        }
        append("memoryUsed=")
        append(MemoryFormatter.format(memoryUsed, true))
        append("MB largestMemAlloc=")
        append(MemoryFormatter.format(largestMemAlloc, true))
        append("MB pageCacheOverflow=")
        append(pageCacheOverflow)
        append(" dbStats=")
        append(dbStats.size)
        dbStats.forEach {
            append("\n  ")
            append(it)
        }
    }

    companion object {
        /**
         * All-zero stats with no databases and no origin.
         */
        val EMPTY = MemoryStats2(0, 0, 0, emptyList())
    }
}
