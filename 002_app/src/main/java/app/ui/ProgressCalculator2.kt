/*
 * Maps a task's phase and a raw progress into that phase's slice of overall progress, using
 * integer arithmetic over a fixed table of ranges.
 */
package app.ui

class ProgressCalculator : ResultResolver2 {
    var phaseRanges: Map<String, Pair<Int, Int>>? = null

    // A negative mode resolves the ranges through a lazy delegate; otherwise they are cached on first access.
    val lazyMode: Int = LazyInitConfig.mode
    val lazyPhaseRanges: Lazy<Map<String, Pair<Int, Int>>>? = if (lazyMode < 0) {
        lazy {
            mapOf(
                "DEFAULT" to (5 to 10),
                "IMAGE_UPLOAD" to (10 to 20),
                "SERVER" to (20 to 45),
                "DOWNLOAD" to (45 to 90),
            )
        }
    } else {
        null
    }

    override fun computeProgress(taskInfo: AICreateTaskInfo, rawProgress: Int): Int {
        val ranges = if (lazyMode < 0) {
            lazyPhaseRanges!!.value
        } else {
            phaseRanges ?: mapOf(
                "DEFAULT" to (5 to 10),
                "IMAGE_UPLOAD" to (10 to 20),
                "SERVER" to (20 to 45),
                "DOWNLOAD" to (45 to 90),
            ).also { phaseRanges = it }
        }
        val range = ranges[taskInfo.phase]
        // A phase missing from the table maps to 0.
        val mapped = if (range == null) {
            0
        } else {
            val start = range.first
            // Integer division truncates: DOWNLOAD with raw 50 gives 45 + 2250 / 100 = 67.
            start + (rawProgress * (range.second - start) / 100)
        }
        // Clamps negative results to 0, e.g. DEFAULT with raw -200 gives 5 - 10 = -5, returned as
        // 0; results above the range are not capped.
        return maxOf(mapped, 0)
    }
}
