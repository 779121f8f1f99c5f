/*
 * Pairs a WatermarkCacheKey with its PreparedWatermark, with equality and hashing over both
 * fields. WatermarkPreparation compares only the key to decide whether a cached result can be
 * reused.
 */
package app.ui

class CachedWatermark(
    val key: WatermarkCacheKey,
    val prepared: PreparedWatermark,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedWatermark) return false
        if (key != other.key) return false
        return prepared == other.prepared
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31 + prepared.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.create()
        sb.append("CachedWatermarked(key=").append(key)
        sb.append(", prepared=").append(prepared)
        sb.append(')')
        return StringBuilderUtils.toText(sb)
    }
}
