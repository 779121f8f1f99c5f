/*
 * Turns an aweme's video bit-rate entries into a sorted list of BitRateItem and keeps one list per
 * aweme id in a process-wide map. Plain fields are copied with zero defaults. Audio bit rate,
 * per-scene scores and a quality score are read from each entry's videoExtra by key path. The list
 * is then ordered with BitRateComparator.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.ConcurrentHashMap

object BitRateCatalog {
    /**
     * Keyed by aweme id; nothing in this object removes or replaces an entry, so later changes to
     * an aweme's bit rates are not picked up by buildBitRates.
     */
    val bitRateCache = ConcurrentHashMap<String, List<BitRateItem>>()
    val primaryLazy = lazy { BitRateSettings.primary() }
    val secondaryLazy = lazy { BitRateSettings.secondary() }

    fun buildBitRates(aweme: Aweme): List<BitRateItem> {
        val awemeId = aweme.aid.orEmpty()
        // getOrPut on a concurrent map stores only the first list computed for a key, although two
        // simultaneous callers may each build one.
        return bitRateCache.getOrPut(awemeId) {
            // Nothing is cached for an aweme without bit rates
            val bitRates = aweme.video?.bitRate ?: return emptyList()
            // index records the entry's position in the source bitRate list before sorting, so it
            // need not match the item's place in the returned list.
            bitRates.mapIndexed { index, rate ->
                BitRateItem(
                    index = index,
                    gearName = rate.gearName.orEmpty(),
                    bitRate = rate.bitRate,
                    audioBitrate = (ExtraValueReader.valueAt(rate.videoExtra, "audio_bit_rate".split(".")) as? Number)?.toInt() ?: 0,
                    width = rate.playAddr?.width ?: 0,
                    height = rate.playAddr?.height ?: 0,
                    fps = rate.fps?.let { IntParser.parseIntOrNull(it) } ?: 0,
                    qualityType = rate.qualityType,
                    bytevc1 = rate.isBytevc1(),
                    duration = aweme.video!!.duration,
                    fileSize = rate.playAddr?.size ?: 0L,
                    scenarianceMap = extractScenarianceMap(
                        ExtraValueReader.valueAt(
                            rate.videoExtra,
                            ListFactory.listOf("mvmaf", "v2.0", "ori")
                        )
                    ),
                    vqmvfScore = (ExtraValueReader.valueAt(
                        rate.videoExtra,
                        ListFactory.listOf("gearvqm", "v3.0", "ori")
                    ) as? Number)?.toDouble() ?: 0.0
                )
            }.let { bitRateList ->
                val comparator = BitRateComparator
                ListUtils2.sortedWith(comparator, bitRateList)
            }
        }
    }

    private fun extractScenarianceMap(value: Any?): Map<Int, Double> {
        val rawMap = value as? Map<*, *> ?: emptyMap<Any, Any>()
        val entries = rawMap.entries.mapNotNull { (key, rawValue) ->
            val scenarianceIndex = key as? String ?: return@mapNotNull null
            // Doubles are kept, strings are parsed and other numbers are converted; any other
            // type, or a string that fails to parse, drops the entry.
            val scenarianceScore = when (rawValue) {
                is Double -> rawValue
                is String -> FloatParser.parseDoubleOrNull(rawValue)
                is Number -> rawValue.toDouble()
                else -> return@mapNotNull null
            } ?: return@mapNotNull null
            scenarianceIndex to scenarianceScore
        }
        // A leading non-digit character is dropped before the key is parsed as a number
        return entries.toMap().mapKeys { (index, _) ->
            val numericIndex = if (StringTruncator.firstCharOrNull(index)?.isDigit() == true) index else StringTruncator.dropChars(1, index)
            // For example "v12" becomes 12 and "7" stays 7; a key that still fails to parse
            // becomes 0, and when several keys end up as the same number the later entry wins.
            IntParser.parseIntOrNull(numericIndex) ?: 0
        }
    }
}
