/*
 * Decides whether the Story Reveal promo cell may be shown and records displays and publishes in
 * one Keva repository. shouldShowPromoCell checks feature flags, then a cap of two total displays,
 * a same-day publish block and a three-day cooldown; recordPromoDisplay and recordPublishTime
 * write the values those checks read. Every key embeds the current user id, and when that id is
 * null or empty the key equals its bare prefix, so reads return the negative result and writes do
 * nothing.
 */
package app.ui

import com.bytedance.keva.Keva

/**
 * StoryReveal 推荐位展示频控
 */
class StoryRevealPromoFreq {
    // initMode < 0 时通过 lazy 获取 repo，否则在首次访问时创建并缓存
    val initMode = FeatureFlags.kevaInitMode
    /**
     * repoLazy is non-null only when initMode is negative, which is the case where repoOrCreate
     * dereferences it.
     */
    val repoLazy = if (initMode < 0) lazy { Keva.getRepo("story_reveal_promotion_freq") } else null
    var repo: Keva? = null

    fun repoOrCreate(): Keva {
        if (initMode < 0) return repoLazy!!.value
        var r = repo
        // The first call creates the repo and caches it in repo, so later calls reuse the same
        // instance.
        if (r == null) { r = Keva.getRepo("story_reveal_promotion_freq"); repo = r }
        return r
    }

    /** 获取 PROMO_CELL 展示时间戳的 per-user key */
    fun getPromoCellTimestampsKey(): String {
        return "display_promo_cell_timestamps_${(ServiceLocator.userService() as UserService).curUserId.orEmpty()}"
    }

    /** 是否应该展示 Story Reveal 推荐位 */
    @Synchronized
    fun shouldShowPromoCell(): Boolean {
        // 开关为 1 时直接展示
        if (PromoCellFlag.lazyValue.value == 1) return true

        // Unless the override flag returned early, all three gates must pass before any storage is
        // read.
        if (!RevealStoryGate.isRevealEnabled()) return false
        if (FeatureFlag.revealFlag.get() != 1) return false
        if (UnlockFlag.lazyValue.value != 1) return false

        // Any exception from storage or the user service yields false, so a failure hides the
        // cell.
        return try {
            val timestampsKey = getDisplayTimestampsKey()
            if (timestampsKey == "display_timestamps_") return false

            val totalCountKey = getDisplayTotalCountKey()
            if (totalCountKey == "display_total_count_") return false

            // 总展示次数上限
            if (repoOrCreate().getInt(totalCountKey, 0) >= 2) return false

            if (isPublishedToday()) return false

            // 3 天触发冷却：距上次展示 < 3 天则不展示
            val timestamps = parseTimestamps(
                repoOrCreate().getString(timestampsKey, "")
            )
            // Timestamps are stored sorted, so the last is the newest; the window is 259,200,000
            // ms, so a display two days ago (172,800,000 ms) still blocks.
            val lastTimestamp = timestamps.lastOrNull()?.takeIf { it > 0L }
            if (lastTimestamp != null) {
                if (System.currentTimeMillis() - lastTimestamp < 3 * 24 * 60 * 60 * 1000L) return false
            }
            true
        } catch (_: Exception) {
            false
        }
    }

    /** 记录一次推荐位展示 */
    @Synchronized
    fun recordPromoDisplay() {
        try {
            val timestampsKey = getDisplayTimestampsKey()
            if (timestampsKey == "display_timestamps_") return

            // 追加新时间戳，排序后仅保留最近的记录
            val timestamps = parseTimestamps(
                repoOrCreate().getString(timestampsKey, "")
            ).toMutableList()
            timestamps += System.currentTimeMillis()
            // Stored "100,200" plus now=300 sorts to [100,200,300] and keeps "200,300", enough for
            // the cooldown check.
            val kept = timestamps.sorted().takeLast(MAX_RECORD_COUNT)
            // The key is read again, so the write targets the user current at this moment and is
            // skipped if no user id is present.
            val storeKey = getDisplayTimestampsKey()
            if (storeKey != "display_timestamps_") {
                repoOrCreate().storeString(
                    storeKey,
                    kept.joinToString(",")
                )
            }

            // 累加总展示次数
            val totalCountKey = getDisplayTotalCountKey()
            if (totalCountKey != "display_total_count_") {
                // Read-then-store increment; @Synchronized keeps two calls on this instance from
                // losing a count.
                val count = repoOrCreate().getInt(totalCountKey, 0)
                repoOrCreate().storeInt(totalCountKey, count + 1)
            }
        } catch (_: Exception) {
        }
    }

    /** 读取 PROMO_CELL 存储的时间戳 */
    @Synchronized
    fun getPromoCellTimestamp(): Long {
        return try {
            val timestampsKey = getPromoCellTimestampsKey()
            // The whole stored string is parsed as one Long, so a missing, empty or
            // comma-separated value gives 0.
            if (timestampsKey == DEFAULT_PROMO_CELL_TIMESTAMPS_KEY) 0L
            else repoOrCreate().getString(timestampsKey, "")?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    companion object {
        private const val MAX_RECORD_COUNT = 2
        private const val DEFAULT_PROMO_CELL_TIMESTAMPS_KEY = "display_promo_cell_timestamps_"

        /**
         * Unparsable pieces are dropped: " 5, x,7" gives [5, 7], and null gives an empty list.
         */
        fun parseTimestamps(timestamps: String?): List<Long> {
            return timestamps?.split(",")?.mapNotNull { it.trim().toLongOrNull() }.orEmpty()
        }
    }

    // ========== 线上频控（当天已发布时不展示）==========

    /** 上次发布时间戳的 per-user key */
    fun getLastPublishTsKey(): String {
        return "last_publish_ts_${(ServiceLocator.userService() as UserService).curUserId.orEmpty()}"
    }

    /** 记录发布时间 */
    @Synchronized
    fun recordPublishTime() {
        try {
            val key = getLastPublishTsKey()
            if (key == "last_publish_ts_") return
            repoOrCreate().storeLong(key, System.currentTimeMillis())
        } catch (_: Exception) {}
    }

    /** 当天是否已发布过 */
    fun isPublishedToday(): Boolean {
        val key = getLastPublishTsKey()
        if (key == "last_publish_ts_") return false
        val lastTs = repoOrCreate().getLong(key, 0L)
        // A missing or non-positive stored time means no publish recorded.
        if (lastTs <= 0L) return false
        // Compares calendar days in the device's default time zone: a publish at 23:59 checked at
        // 00:01 the next day yields different strings, so false.
        return formatDate(lastTs) == formatDate(System.currentTimeMillis())
    }

    /** 将时间戳格式化为 yyyyMMdd 字符串 */
    fun formatDate(ts: Long): String {
        val cal = java.util.Calendar.getInstance().apply { timeInMillis = ts }
        // Calendar.MONTH is zero-based, so adding 1 gives 01 to 12.
        return ViewUtils.format("%04d%02d%02d",
            cal.get(java.util.Calendar.YEAR),
            cal.get(java.util.Calendar.MONTH) + 1,
            cal.get(java.util.Calendar.DAY_OF_MONTH)
        )
    }

    // ========== 展示冷却（总次数上限 + 3 天冷却）==========

    /** 展示时间戳历史的 per-user key */
    fun getDisplayTimestampsKey(): String {
        return "display_timestamps_${(ServiceLocator.userService() as UserService).curUserId.orEmpty()}"
    }

    /** 总展示次数的 per-user key */
    fun getDisplayTotalCountKey(): String {
        return "display_total_count_${(ServiceLocator.userService() as UserService).curUserId.orEmpty()}"
    }

}
