/*
 * Copies a feed item's sort-stats tags into an EnterRoomConfig's log data: the app-log tags as a
 * map, and the client-func tags both as a full map and as the single survey-map value. A null
 * source changes nothing.
 */
package app.ui

import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

object SortStatsLogHelper {

    @JvmStatic
    fun populateLogData(source: FeedItem?, target: EnterRoomConfig) {
        source ?: return
        populateAppLogTags(source, target)
        // The first entry with this key wins, and when the key is absent the field is overwritten
        // with null.
        target.mLogData.innerDrawSortStatsClientFunc = source.sortStatsTags
            ?.forClientFunc
            ?.firstOrNull { it.key == "ttlive_survey_show_map" }
            ?.value
        // With duplicate keys, the map keeps the last value, so it can differ from the first-match
        // value read above.
        val clientFuncTags: HashMap<String, String> = LinkedHashMap()
        val clientFunc = source.sortStatsTags?.forClientFunc
        if (clientFunc != null) {
            for (tag in clientFunc) {
                clientFuncTags[tag.key] = tag.value
            }
        }
        // This is set even when empty, unlike the app-log map.
        target.mLogData.setInnerDrawSortStatsTagsForClientFun(clientFuncTags)
    }

    private fun populateAppLogTags(source: FeedItem, target: EnterRoomConfig) {
        val tags = source.sortStatsTags?.forAppLog
        val keyValue: HashMap<String, String> = LinkedHashMap()
        if (tags != null) {
            for (tag in tags) {
                keyValue[tag.key] = tag.value
            }
        }
        // An empty map leaves any existing innerDrawSortStatsTag untouched.
        if (keyValue.isNotEmpty()) {
            target.mLogData.innerDrawSortStatsTag = keyValue
        }
    }
}
