/*
 * Loads the profile summary show and close records, stored as string arrays in the general Keva
 * repo under keys that share one prefix. Each list is read from storage on first request and then
 * cached in its field, so later calls return the same in-memory list. Changes made to that list
 * stay in memory unless something writes them back under these keys.
 */
package app.ui

import com.bytedance.keva.Keva

object ProfileSummaryFrequencyHelper {

    val repoLazy = LazyFactory.lazy { Keva.getRepo(StringTable.STR_LIVE_GENERAL_KV_REPO) }
    val prefixLazy = LazyFactory.lazy { StringTable.STR_PROFILE_SUMMARY_KEY_PREFIX }

    @JvmField
    var showRecords: MutableList<String>? = null
    @JvmField
    var closeRecords: MutableList<String>? = null

    fun getRepo(): Keva = repoLazy.value

    fun getCloseKey(): String = prefixLazy.value + "profile_summary_close_frequency"

    fun getBanEndTimeKey(): String = prefixLazy.value + "profile_summary_ban_end_time"

    /**
     * An absent key yields the empty default, so the result is an empty list rather than null.
     */
    fun getShowRecords(): MutableList<String>? {
        if (showRecords == null) {
            val arr = getRepo().getStringArray(prefixLazy.value + "profile_summary_show_frequency", emptyArray())
            val list = mutableListOf<String>()
            ListUtils2.addAllArray(list, arr)
            showRecords = list
        }
        return showRecords
    }

    fun getCloseRecords(): MutableList<String>? {
        if (closeRecords == null) {
            val arr = getRepo().getStringArray(getCloseKey(), emptyArray())
            val list = mutableListOf<String>()
            ListUtils2.addAllArray(list, arr)
            closeRecords = list
        }
        return closeRecords
    }
}
