/*
 * Picks at most one candidate per call. selectBest drops candidates that break the first-slot or
 * same-type streak rules, the time-bucket caps (unless overflow is set) and the SAR tag rule. It
 * then ranks the rest by scoreOf and may move a REVERSE or RECAP entry to the front. The counters
 * and maps are only read here, so the caller must update them between picks. isThrottled runs
 * separately, and its result reaches selectBest and canSelect as a flag.
 */
package app.ui

/**
 * CandidateSelector：按评分排序的候选选择器，
 * 施加类型连续限制、SAR 节流、标签计数与时间分桶约束。
 */
class CandidateSelector : SelectionRule {
    @JvmField var lastType: ClusterType? = null
    @JvmField var streak: Int = 0
    @JvmField var reverseCount: Int = 0
    @JvmField var recapCount: Int = 0
    @JvmField var pendingCount: Int = 0
    @JvmField var sarCount: Int = 0
    @JvmField var pickGap: Int = Int.MAX_VALUE
    @JvmField var lastSarIndex: Int = Int.MAX_VALUE
    // ── 约束 B：SINGLE_ASSET_REVERSE 标签计数 ──
    @JvmField val tagCounts: MutableMap<String, Int> = mutableMapOf()
    // ── 约束 C：TimeBucket 计数 ──
    @JvmField val bucketCounts: MutableMap<TimeBucket, Int> = mutableMapOf()

    /**
     * True means a SINGLE_ASSET_REVERSE pick is held back. While lastSarIndex is still
     * Int.MAX_VALUE, the pick is held back as long as sarCount is below offset. After that, it is
     * held back while lastSarIndex is below interval. With the defaults, sarCount 3 gives true and
     * lastSarIndex 8 gives false.
     */
    override fun isThrottled(type: ClusterType): Boolean {
        // 除 SAR 外一律不 throttle。
        if (type != ClusterType.SINGLE_ASSET_REVERSE) return false

        val disableStrict = SettingsManager.getInstance()
            .getBooleanValue(31744, "auto_pick_disable_sar_strict_throttle", true, false)
        if (disableStrict) return false

        // Zero or negative setting values fall back to the defaults, so offset and interval are
        // always at least 1.
        val offset = (SettingsManager.getInstance()
            .getIntValue(31744, 5, "auto_pick_sar_first_appear_offset", true))
            .let { if (it > 0) it else 5 }
        val interval = (SettingsManager.getInstance()
            .getIntValue(31744, 8, "auto_pick_sar_minimum_interval", true))
            .let { if (it > 0) it else 8 }

        return if (lastSarIndex == Int.MAX_VALUE) sarCount < offset
        else lastSarIndex < interval
    }

    /**
     * 检查 SAR 的标签列表：
     * matchedTagNames 为空 → 放行。
     * 否则任一标签已有计数且小于阈值 → 拒绝。
     */
    fun passesTagFilter(ac: Candidate): Boolean {
        // Only a tag with an entry in tagCounts below 10 blocks the candidate; unseen tags and
        // non-String entries never block. For tags [a, b], tagCounts {b: 3} rejects, while {b: 10}
        // allows.
        if (ac.type != ClusterType.SINGLE_ASSET_REVERSE) return true
        val tagList = (ac.cluster.metadata["matchedTagNames"] as? List<*>) ?: emptyList<Any?>()
        if (tagList.isEmpty()) return true
        val threshold = 10
        return tagList.none { tag ->
            val count = (tag as? String)?.let { tagCounts[it] }
            count != null && count < threshold
        }
    }

    /**
     * T1-T7 分桶上限：首张（pickIndex <= 0）与其余位置使用不同的上限表，
     * 已选数量达到该桶上限则拒绝；无法解析分桶时放行。
     */
    fun passesTimeBucketLimit(ac: Candidate, pickIndex: Int): Boolean {
        // A missing or non-String timeBucket, or a name that is not a TimeBucket constant, skips
        // the cap entirely.
        val buckets = ac.cluster.metadata["timeBucket"] as? String ?: return true
        val tag = try {
            TimeBucket.valueOf(buckets)
        } catch (e: IllegalArgumentException) {
            null
        } ?: return true
        // pickIndex 0 or below uses the first table. For example, T5 has limit 0 there, so T5
        // candidates are always refused, while later picks allow one T5.
        val target = if (pickIndex <= 0) mapOf(
            TimeBucket.T1 to 4,
            TimeBucket.T2 to 3,
            TimeBucket.T3 to 2,
            TimeBucket.T4 to 1,
            TimeBucket.T5 to 0,
            TimeBucket.T6 to 0,
            TimeBucket.T7 to 0
        ) else mapOf(
            TimeBucket.T1 to 5,
            TimeBucket.T2 to 0,
            TimeBucket.T3 to 2,
            TimeBucket.T4 to 1,
            TimeBucket.T5 to 1,
            TimeBucket.T6 to 1,
            TimeBucket.T7 to 0
        )
        val limit = target[tag] ?: 0
        val current = bucketCounts[tag] ?: 0
        return current < limit
    }

    fun canSelect(
        type: ClusterType,
        isFirstPick: Boolean,
        isSingleCandidate: Boolean,
        isThrottled: Boolean
    ): Boolean {
        // A blocked type may take the first slot only when it is the sole candidate.
        if (isFirstPick && type in firstSlotBlockedTypes && !isSingleCandidate) return false
        // Unless throttled, a type that has already reached a streak of 2 is refused; a throttled
        // call lets the repeat through.
        if (!isThrottled && lastType == type && streak >= 2) return false
        return true
    }

    fun selectBest(
        isFirst: Boolean,
        pickIndex: Int,
        isThrottled: Boolean,
        isoverflow: Boolean,
        candidates: List<Candidate>
    ): Candidate? {
        // The single-candidate test uses the size of the unfiltered input list.
        val available = candidates.filter { canSelect(it.type, isFirst, candidates.size == 1, isThrottled) }

        // ── 约束 C（overflow 时跳过）──
        val filtered = available.filter { ac ->
            if (isoverflow) true  // 溢出时放宽
            else passesTimeBucketLimit(ac, pickIndex)
        }
        // 约束 B：SAR 标签过滤
        val filteredB = filtered.filter { passesTagFilter(it) }

        // Each score is computed once; the sort is stable, so tied candidates keep their input
        // order.
        val scored = filteredB.map { fb -> fb to scoreOf(fb) }
        val sorted = scored.sortedByDescending { it.second }.map { it.first }
        if (sorted.isEmpty()) return null

        var out = sorted
        // reverseCount ≥ 4 时优先 REVERSE
        if (reverseCount >= 4) {
            val r = out.find { it.type == ClusterType.REVERSE }
            if (r != null) {
                out = listOf(r) + out.filterNot { it == r }
                return out.first()
            }
        }
        // recapCount ≥ 4 时优先 RECAP
        if (recapCount >= 4) {
            val c = out.find { it.type == ClusterType.RECAP }
            if (c != null) {
                out = listOf(c) + out.filterNot { it == c }
                return out.first()
            }
        }
        return out.first()
    }

    companion object {
        /** 首张禁止的类型 */
        @JvmField
        val firstSlotBlockedTypes: Set<ClusterType> = buildSet {
            // Built once from each ClusterType's isFirstSlotBlocked flag.
            for (t in ClusterType.entries) {
                if (t.isFirstSlotBlocked) add(t)
            }
        }

        @JvmStatic
        fun scoreOf(ac: Candidate): Float {
            val type = ac.type
            val x = ac.cluster.assets.size.toFloat()
            // 归一化：WEEKLY 按 daySpan 除一次
            val base = if (type == ClusterType.WEEKLY) {
                val daySpan = (ac.cluster.metadata["daySpan"] as? Int) ?: 1
                x / daySpan.toFloat()
            } else x
            return base * type.scoreWeight
        }
    }

}
