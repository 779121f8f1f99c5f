/*
 * Tracks when the user closes the AI summary and turns those closes into a ban end time, persisted
 * in a Keva repo. Records are millisecond timestamp strings, read from storage once and then
 * cached in the fields, so later reads see in-memory changes. recordClose appends the new close,
 * drops entries older than the configured window, works out the ban length, then writes both the
 * ban end time and the pruned list back.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

object AspFrequencyHelper {

    val repoLazy = LazyFactory.lazy { Keva.getRepo(StringTable.STR_LIVE_PREVIEW_AI_SUMMARY_REPO) }
    val prefixLazy = LazyFactory.lazy { StringTable.STR_ASP_FREQUENCY_KEY_PREFIX }

    /**
     * Null until first loaded; after that the in-memory list, not storage, is what this process
     * reads.
     */
    @JvmField
    var showRecords: MutableList<String>? = null
    @JvmField
    var closeRecords: MutableList<String>? = null

    fun getRepo(): Keva = repoLazy.value as Keva

    fun getCloseKey(): String = prefixLazy.value as String + "asp_close_frequency"

    fun getBanEndTimeKey(): String = prefixLazy.value as String + "ban_end_time"

    fun getShowRecords(): MutableList<String>? {
        if (showRecords == null) {
            val arr = getRepo().getStringArray(prefixLazy.value as String + "asp_show_frequency", arrayOf())
            showRecords = mutableListOf<String>().also { ListUtils2.addAllArray(it, arr) }
        }
        return showRecords
    }

    fun getCloseRecords(): MutableList<String>? {
        if (closeRecords == null) {
            val arr = getRepo().getStringArray(getCloseKey(), arrayOf())
            closeRecords = mutableListOf<String>().also { ListUtils2.addAllArray(it, arr) }
        }
        return closeRecords
    }

    fun recordClose() {
        val nowMs = System.currentTimeMillis()
        val banEndTime = getRepo().getLong(getBanEndTimeKey(), 0L)
        // A close during an active ban is ignored entirely and does not count toward the next ban.
        if (banEndTime > 0 && nowMs < banEndTime) return

        val records = getCloseRecords()
        if (records != null) {
            records.add(nowMs.toString())

            // Pruning works on a copy so the loop over records is not modified while it iterates.
            val newRecords = mutableListOf<String>().apply { addAll(records) }
            for (record in records) {
                val recordTime = CastLongProtector.parseLong(record)
                // Window length in ms is closeAccumulatedDays × 86,400,000; for example 14 days
                // gives 1,209,600,000 ms.
                if (nowMs - recordTime > AiSummaryFrequencyConfigHolder.getConfig().closeAccumulatedDays * 24L * 60L * 60L * 1000L) {
                    newRecords.remove(record)
                }
            }

            // Up to two closes ban for one day; more ban for the configured period and restart counting.
            val banDays = if (newRecords.size <= 2) {
                1
            } else {
                newRecords.clear()
                AiSummaryFrequencyConfigHolder.getConfig().close3FrequencyDays
            }

            // Example: a first close in the window leaves size 1, so banDays is 1 and the ban ends
            // at now + 86,400,000 ms; a third close within the window clears the list and bans for
            // close3FrequencyDays days.
            val newBanEndTime = nowMs + banDays * 24L * 60L * 60L * 1000L

            // The cached list is refilled in place so getCloseRecords keeps returning the same,
            // now updated, instance.
            records.clear()
            records.addAll(newRecords)

            getRepo().storeLong(getBanEndTimeKey(), newBanEndTime)
            getRepo().storeStringArray(getCloseKey(), records.toTypedArray())
        }
    }
}
