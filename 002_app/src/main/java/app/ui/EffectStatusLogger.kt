/*
 * Builds a status record for each id in a list and writes changed records as JSON into the cache's
 * per-type map. For each id it joins tag codes into a description and derives a position or
 * progress text from the cache's index info. It then compares the result with the record last
 * written for that id, so unchanged items cause no write. lastStatuses is a plain LinkedHashMap
 * kept across calls and is updated only when a positive id's entry is written.
 */
package app.ui

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class EffectStatusLogger(val cache: RecommendInfoCache) {

    val lastStatuses = LinkedHashMap<Long, ItemStatusRecord>()

    fun logStatus(type: Int, list: List<Long>, map: Map<Long, List<GiftTagItem>>) {
        // Only type 1 is handled; any other type returns without logging.
        if (type != 1) return

        var index = 0
        for (id in list) {
            // realIndex is the 1-based list position, so the third id is written with cfr 3.
            val realIndex = index + 1
            val longId = id.toLong()
            val tag = GiftTagMap.TAG_CODES

            var giftList: List<GiftTagItem>? = map[longId]
            if (giftList == null) {
                giftList = _02td.INSTANCE
            }

            val strList = ArrayList<String>()
            for (gift in giftList) {
                // Tags whose tagType has no code are skipped. Each kept tag becomes its code
                // followed by its value, so a code C and a value 5 give C5.
                val code = GiftTagMap.TAG_CODES[gift.tagType] ?: continue
                val sb = StringBuilderUtils.newBuilder()
                sb.append(code)
                sb.append(gift.tagValue)
                val joined = StringBuilderUtils.build(sb)
                if (joined != null) {
                    strList.add(joined)
                }
            }

            var tagDesc = ListUtils3.join(strList, ",")

            // An id with no coded tags gets "N" instead of an empty description.
            if (tagDesc.length == 0) {
                tagDesc = "N"
            }

            val infoCache = cache.indexInfo
            var statusText: String? = null

            // Ids of zero or less get no status text. If itemTotals lacks the id, the text is "PT"
            // plus its position. Otherwise it is "OO", the current index, ",IT" and the total, so
            // current 2 and total 7 give "OO2,IT7". A missing value on either branch leaves the
            // text null.
            if (longId > 0) {
                if (!infoCache.itemTotals.containsKey(longId)) {
                    val position = infoCache.positions[longId]
                    if (position != null) {
                        val sb = StringBuilderUtils.newBuilder()
                        sb.append("PT")
                        sb.append(position)
                        statusText = StringBuilderUtils.build(sb)
                    }
                } else {
                    val current = infoCache.currentGiftIndexes[longId]
                    if (current != null) {
                        val total = infoCache.itemTotals[longId]
                        if (total != null) {
                            val sb = StringBuilderUtils.newBuilder()
                            sb.append("OO")
                            sb.append(current)
                            sb.append(",IT")
                            sb.append(total)
                            statusText = StringBuilderUtils.build(sb)
                        }
                    }
                }
            }

            val newStatus = ItemStatusRecord(tagDesc, realIndex, statusText)
            // Relies on ItemStatusRecord equality: a record equal to the last one written skips
            // the JSON rewrite. Non-positive ids are never stored, so they are compared again on
            // every call.
            if (lastStatuses[longId] != newStatus) {
                val cd = cache
                if (longId > 0L) {
                    val map3 = cd.cacheByType
                    var cdRegion = map3[type]
                    // putIfAbsent keeps a single map per type when another thread inserts first,
                    // and the map already present is the one used.
                    if (cdRegion == null) {
                        val newMap = ConcurrentHashMap<Long, String>()
                        val prev = map3.putIfAbsent(type, newMap)
                        cdRegion = prev ?: newMap
                    }
                    @Suppress("UNCHECKED_CAST")
                    val cdMap = cdRegion as ConcurrentHashMap<Long, String>

                    var existing = cd.getRecommendInfo(type, longId)
                    if (existing == null) {
                        existing = ""
                    }

                    // Stored info that is missing or is not valid JSON starts a fresh object.
                    // Earlier keys survive only when the stored string parses.
                    val json = try {
                        JSONObject(existing)
                    } catch (e: JSONException) {
                        JSONObject()
                    }

                    json.put("ct", tagDesc)
                    json.put("cfr", realIndex)

                    // A null or empty status removes any old "st" key instead of writing an empty
                    // value.
                    if (statusText == null || statusText.length == 0) {
                        json.remove("st")
                    } else {
                        json.put("st", statusText)
                    }

                    cdMap[longId] = ViewUtils.toJsonString(json)
                    lastStatuses[longId] = newStatus
                }
            }
            index = realIndex
        }
    }
}
