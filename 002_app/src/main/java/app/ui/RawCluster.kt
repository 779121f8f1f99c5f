/*
 * Holds one candidate cluster: its assets, score, type and free-form metadata. The default
 * clusterId joins the lowercased type name, the first asset id and the asset count. Two helpers
 * return the newest and oldest asset time in milliseconds.
 */
package app.ui

/**
 * 单个候选聚类（含 type 归属）
 */
data class RawCluster(
    val assets: List<AutoPickAsset>,
    val score: Double,
    val type: ClusterType,
    val metadata: Map<String, Any?> = emptyMap(),
    val clusterId: String = "${type.name.lowercase()}_${assets.firstOrNull()?.assetId ?: "empty"}_${assets.size}",
) {
    companion object {
        // Heuristic: values below this threshold are treated as seconds
        private const val SECONDS_THRESHOLD = 10_000_000_000L

        @JvmStatic
        fun normalizeTime(t: Long): Long = if (t < SECONDS_THRESHOLD) t * 1000L else t
    }

    /**
     * Each timestamp is normalized before comparing, so second and millisecond values mix
     * correctly; an empty asset list yields 0.
     */
    fun latestTimeMillis(): Long {
        val it = assets.iterator()
        if (!it.hasNext()) return 0L
        var max = normalizeTime(it.next().timestamp)
        while (it.hasNext()) {
            val v = normalizeTime(it.next().timestamp)
            if (v > max) max = v
        }
        return max
    }

    /**
     * Same single pass as latestTimeMillis but keeps the minimum; an empty list also yields 0.
     */
    fun earliestTimeMillis(): Long {
        val it = assets.iterator()
        if (!it.hasNext()) return 0L
        var min = normalizeTime(it.next().timestamp)
        while (it.hasNext()) {
            val v = normalizeTime(it.next().timestamp)
            if (v < min) min = v
        }
        return min
    }
}
