/*
 * Wraps one key-value repository and keeps per-day and per-week push counters in it, each paired
 * with an id for the period it counts. Readers compare the stored id with the current period and
 * report 0 when they differ, so counters reset lazily on the next send instead of at period
 * boundaries.
 */
package app.ui

import java.util.Calendar

object OfflinePushStore {
    val repoConfig = LazyFactory.create { CacheConfig() }
    fun repo(): PrefsEditor = CacheStoreFactory.create(repoConfig.value, "offline_push_keva_repo")

    /**
     * Increments both counters, or restarts a counter at 1 when its stored period id differs from
     * the current one.
     */
    fun recordSent() {
        val now = System.currentTimeMillis()
        repo().let {
            val day = dayKey(now)
            if (it.getInt("sent_day_id", 0) == day) it.putInt("sent_day_count", it.getInt("sent_day_count", 0) + 1)
            else { it.putInt("sent_day_id", day); it.putInt("sent_day_count", 1) }

            val cal = Calendar.getInstance().apply { setTimeInMillis(now) }
            // Year times 100 plus the default locale's week-of-year number, so ids stay distinct
            // while the week number is below 100.
            val weekId = cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.WEEK_OF_YEAR)
            if (it.getInt("sent_week_id", 0) == weekId) it.putInt("sent_week_count", it.getInt("sent_week_count", 0) + 1)
            else { it.putInt("sent_week_id", weekId); it.putInt("sent_week_count", 1) }
        }
    }

    fun isPermanentlyDisabled(): Boolean = repo().getBoolean("permanently_disabled", false)

    fun getWeeklySentCount(): Int {
        val now = System.currentTimeMillis()
        val storedWeek = repo().getInt("sent_week_id", 0)
        val cal = Calendar.getInstance().apply { setTimeInMillis(now) }
        val currentWeek = cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.WEEK_OF_YEAR)
        return if (storedWeek == currentWeek) repo().getInt("sent_week_count", 0) else 0
    }

    fun getDailySentCount(): Int {
        val now = System.currentTimeMillis()
        return if (repo().getInt("sent_day_id", 0) == dayKey(now)) repo().getInt("sent_day_count", 0) else 0
    }

    fun getLocalActiveDay(index: Int): String {
        // Maps any index, including negatives, into 0..29, e.g. -1 becomes 29 and 31 becomes 1; a
        // missing slot reads as empty.
        val i = ((index % 30) + 30) % 30
        return repo().getString("local_active_day_$i", "") ?: ""
    }

    fun dayKey(ts: Long): Int {
        val cal = Calendar.getInstance().apply { setTimeInMillis(ts) }
        // Packs the local date as yyyymmdd into an Int, shifting Calendar's 0-based month up by 1;
        // every period id here uses the default time zone.
        return cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH)
    }

    fun setPendingShownTs(strategyId: Int, ts: Long) {
        repo().putLong("pending_shown_ts_strategy_$strategyId", ts)
    }

    fun getLastShownTemplate(strategyId: Int): String =
        repo().getString("last_shown_template_strategy_$strategyId", "") ?: ""
}
