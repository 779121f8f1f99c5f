/*
 * Reads comma-separated video id lists kept in SettingsStore and IdCacheEditor, checks them
 * against the videos that still exist, and works out how many videos may be cached.
 * getConsumedGroups trims the requested ids to a size limit, then walks every id. It removes
 * missing ids from FeedCacheCounter and, when the splash flag is on, drops the first id matched by
 * the settings rules. The get...Ids and getCacheKey... methods only join stored lists with commas.
 * getMaxVideoCount combines getRemainingQuota with the cold cache count and then clamps the
 * result.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.splash.service.ISplashAdService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import unnamed.FeedCacheCounter

object VideoGroupCache {
    @Volatile var sInitialized = false
    @Volatile var sCurrentGroup = ""
    @Volatile var sLastGroup = ""
    @Volatile var sSynced = false
    @Volatile var sPending = false
    @Volatile var sDirty = false
    @Volatile var sMigrated = false
    @Volatile var sRecovering = false
    @Volatile var sEnabled = true
    @Volatile var sPrefetching = false

    /**
     * Returns the existing ids from groups, joined by commas, in their original order, or an empty
     * string when none are kept. Missing ids are removed from FeedCacheCounter as it goes.
     */
    fun getConsumedGroups(feedType: Int, maxItems: Int, groups: String): String {
        var limited = groups
        if (VideoGroupConfig.isEnabled() && limited.isNotEmpty()) {
            var maxGroupSize = maxItems
            // A non-positive maxItems falls back to the configured maxGroupSize.
            if (maxGroupSize <= 0) {
                maxGroupSize = VideoGroupConfig.maxGroupSize.value
            }
            val availableIds = limited.split(",").filter { it.isNotBlank() }
            val limitedIds = if (availableIds.size > maxGroupSize) availableIds.take(maxGroupSize) else availableIds
            limited = limitedIds.joinToString(",")
        }
        // With the config off, limited is the whole input, so limitSize is the number of non-blank
        // ids and there is no real cap.
        if (limited.isEmpty()) return ""
        // limitSize counts only the ids kept by the trim, but the loop walks the untrimmed allIds,
        // so later ids take the place of missing ones. For example, groups "a,b,c" with a limit of
        // 2 and "a" missing returns "b,c".
        val limitSize = limited.split(",").filter { !it.isBlank() }.size
        val allIds = groups.split(",").filter { !it.isBlank() }
        val filtered = mutableListOf<String>()
        // Ensures only the first id matched by the skip rules is dropped; later matches are kept.
        var foundSplash = false

        for ((index, key) in allIds.withIndex()) {
            if (filtered.size >= limitSize) break
            if (VideoExistChecker.exists(feedType, key)) {
                if (SplashAdFlags.enabled.value) {
                    val service = pluggableSpi(ISplashAdService::class.java)
                    if (service != null) {
                        val status = service.enableSplashLoadRepair()
                        // A null status, or one outside 5..7, bypasses both rule checks. Ids
                        // listed in skipKeys are dropped at most once.
                        if (status != null && status in 5..7 && key.isNotEmpty() && SettingsStore.skipKeys().contains(key)) {
                            if (!foundSplash) {
                                FcpReporter.log("BrandSafety, getConsumedKevaGroupThatVideoExist, skip $key")
                                foundSplash = true
                            } else {
                                filtered.add(key)
                            }
                            continue
                        }
                        // The last id is never checked against ruleList, so only skipKeys can drop
                        // it.
                        if (status != null && status in 5..7 && index != allIds.size - 1) {
                            val ruleList = SettingsStore.ruleList()
                            if (ruleList != null && ruleList.isNotEmpty()) {
                                val rules = ruleList.split(",")
                                var ruleStartIndex = -1
                                for (i in rules.indices) {
                                    // ruleList holds comma-separated "key:value" entries. The
                                    // search takes the first entry for this key, and drop keeps
                                    // that entry plus every entry after it.
                                    if (rules[i].startsWith("$key:")) {
                                        ruleStartIndex = i
                                        break
                                    }
                                }
                                if (ruleStartIndex != -1) {
                                    val relevantRules = rules.drop(ruleStartIndex)
                                    val values = relevantRules.mapNotNull { rule ->
                                        val parts = rule.split(":")
                                        // Entries that do not split into exactly two parts, or
                                        // whose value is not an integer, are ignored.
                                        if (parts.size == 2) parts[1].toIntOrNull() else null
                                    }
                                    if (values.isNotEmpty()) {
                                        // Exactly one 5 is required. With "x:1,a:5,b:5", key "a"
                                        // sees [5,5] and is kept, while key "b" sees [5] and is
                                        // dropped if no id was dropped before.
                                        if (values.count { it == 5 } == 1) {
                                            if (!foundSplash) {
                                                FcpReporter.log("BrandSafety, getConsumedKevaGroupThatVideoExist, skip $key")
                                                foundSplash = true
                                            } else {
                                                filtered.add(key)
                                            }
                                            continue
                                        }
                                    }
                                }
                            }
                        }
                        // Ids that pass the rules are kept, and so are all existing ids when the
                        // service is null or the splash flag is off.
                        filtered.add(key)
                    } else {
                        filtered.add(key)
                    }
                } else {
                    filtered.add(key)
                }
            } else {
                // Removing the entry here means this read also shrinks FeedCacheCounter's cache.
                FcpReporter.log("getConsumedKevaGroupThatVideoExist，video not exist $key")
                FeedCacheCounter.removeEntry(feedType, key)
            }
        }

        return if (filtered.size <= 0) "" else filtered.joinToString(",")
    }

    fun logVideoGroupState(label: String) {
        // Returns before reading any SettingsStore value when logging is off.
        if (!FcpReporter.isEnabled()) return
        FcpReporter.log("$label videoGroup: ${SettingsStore.videoGroup()} videoGroupDB: ${SettingsStore.videoGroupDb()}\n videoGroupRecDB: ${SettingsStore.videoGroupRec()}\n inCompleteVideoGroupDB: ${SettingsStore.inCompleteVideoGroup()}")
    }

    /**
     * For " ,b,c" it returns "b", for ",," it returns "", and an empty input comes back unchanged.
     */
    fun firstNonBlankSegment(text: String): String {
        if (text.isEmpty()) return text
        val segments = text.split(",").filter { it.isNotBlank() }
        return if (segments.size > 1) segments[0] else (segments.singleOrNull() ?: "")
    }

    /**
     * Runs the same existence check as getConsumedGroups on every id, with no size limit, and
     * removes each missing one.
     */
    fun removeNonExistentVideos(feedType: Int, ids: String?) {
        if (ids.isNullOrEmpty()) return
        val segments = ids.split(",").filter { !it.isBlank() }
        for (id in segments) {
            if (!VideoExistChecker.exists(feedType, id)) {
                FcpReporter.log("traverseCheckCacheExistAndRemove，video not exist $id")
                FeedCacheCounter.removeEntry(feedType, id)
            }
        }
    }

    /**
     * Looks for "feedType:value" entries and returns the value of the first exact match, or "".
     * For example, "a:1,b:2" with "b" gives "2". When ExtraSourceFlags is on, legacyGroup entries
     * come after the incomplete ones, so the incomplete ones win a tie.
     */
    fun findMappedValue(feedType: String): String {
        val groupStr = if (ExtraSourceFlags.isEnabled()) {
            val sb = StringBuilder()
            sb.append(SettingsStore.inCompleteVideoGroup()).append(",").append(SettingsStore.legacyGroup())
            sb.toString()
        } else {
            SettingsStore.inCompleteVideoGroup()
        }
        if (groupStr != null) {
            val entries = groupStr.split(',')
            if (entries.isNotEmpty()) {
                entries.forEach { entry ->
                    val pair = entry.split(":")
                    // Entries with no colon or more than one colon never match.
                    if (pair.size == 2 && pair[0] == feedType) {
                        return pair[1]
                    }
                }
            }
        }
        return ""
    }

    /**
     * The four sources are joined unfiltered, so an empty source shows up as adjacent commas.
     */
    fun getCacheKeyForAllGroups(): String {
        val sb = StringBuilder()
        sb.append(SettingsStore.videoGroup())
            .append(",").append(SettingsStore.videoGroupDb())
            .append(",").append(SettingsStore.videoGroupRec())
            .append(",").append(IdCacheEditor.groupIds())
        return sb.toString()
    }

    /**
     * Returns videoGroupDb plus a comma, followed by the cold cache aids when FeatureGate4 is on.
     * With the gate off, the result ends in a trailing comma.
     */
    fun getColdCacheAids(): String {
        val sb1 = StringBuilder()
        sb1.append(SettingsStore.videoGroupDb())
            .append(",")
        val legacyAids = if (FeatureGate4.isEnabled()) {
            // refreshLocked runs inside the same lock as the read of coldCacheMap. Null bundles
            // and empty aid strings are skipped.
            synchronized(IdCacheEditor.lock) {
                IdCacheEditor.refreshLocked()
                var result = ""
                for (bundle in IdCacheEditor.coldCacheMap.values) {
                    if (bundle != null && bundle.coldCacheAids.isNotEmpty()) {
                        result = IdCacheEditor.appendId(result, bundle.coldCacheAids)
                    }
                }
                result
            }
        } else {
            ""
        }
        sb1.append(legacyAids)
        return sb1.toString()
    }

    fun getCacheKeyForRecords(): String {
        val sb = StringBuilder()
        sb.append(SettingsStore.videoGroup())
            .append(",")
            .append(SettingsStore.videoGroupDb())
            .append(",")
            .append(SettingsStore.videoGroupRec())
            .append(",")
            .append(IdCacheEditor.incompleteIds())
        return sb.toString()
    }

    /**
     * Example: with the config on, a quota of 10 and 4 cold ids give 6 (never below 0). A cold
     * launch with fallbackMaxVideos 3 gives 3, and a warm launch with maxVideos 5 gives 5.
     */
    fun getMaxVideoCount(isColdLaunch: Boolean): Int {
        var maxCount: Int = if (VideoGroupConfig.isEnabled()) {
            val quota = getRemainingQuota()
            val coldCacheCount = if (FeatureGate4.isEnabled() && FeatureFlagHolder.lazyFlag.value) {
                FeedCacheCounter.countIds(IdCacheEditor.coldIds())
            } else {
                getColdCacheLength()
            }
            val diff = quota - coldCacheCount
            if (diff >= 0) diff else 0
        } else {
            2
        }
        // On a cold launch only fallbackMaxVideos applies. On a warm launch with maxVideos not
        // positive, the count passes through unclamped.
        if (!VideoGroupConfig.maxVideos.value.let { it > 0 } || isColdLaunch) {
            if (VideoGroupConfig.fallbackMaxVideos.value > 0 && isColdLaunch) {
                maxCount = minOf(VideoGroupConfig.fallbackMaxVideos.value, maxCount)
            }
        } else {
            maxCount = minOf(VideoGroupConfig.maxVideos.value, maxCount)
        }
        return maxCount
    }

    fun getColdCacheIds(): String {
        val sb = StringBuilder()
        sb.append(SettingsStore.videoGroupDb())
            .append(",")
            .append(IdCacheEditor.coldIds())
        return sb.toString()
    }

    fun getGroupIdsRecord(): String {
        val sb = StringBuilder()
        sb.append(SettingsStore.videoGroupRec())
            .append(",")
            .append(IdCacheEditor.recordIds())
        return sb.toString()
    }

    /**
     * Sums the id counts of videoGroup, videoGroupDb and the cold ids.
     */
    fun getColdCacheLength(): Int {
        val fromGroup = FeedCacheCounter.countIds(SettingsStore.videoGroup())
        val fromDb = FeedCacheCounter.countIds(SettingsStore.videoGroupDb())
        return fromGroup + fromDb + FeedCacheCounter.countIds(IdCacheEditor.coldIds())
    }

    /**
     * Returns the counted ids, capped at RankConfig.limit, plus prefetchLimit. For example, a
     * limit of 5, 8 ids and a prefetch limit of 2 give 7. A limit of 0 or less gives only
     * prefetchLimit.
     */
    fun getRemainingQuota(): Int {
        val ids: String
        var quota = 0
        if (RankConfig.limit() > 0) {
            // IdCacheEditor.refresh runs only on the non-lazy branch, before legacyIds is read
            // together with videoGroupQuota.
            ids = if (FeatureGate4.isEnabled() && FeatureFlagHolder.lazyFlag.value) {
                IdCacheEditor.legacyIds()
            } else {
                IdCacheEditor.refresh()
                val sb = StringBuilder()
                sb.append(SettingsStore.videoGroupQuota())
                    .append(",")
                    .append(IdCacheEditor.legacyIds())
                sb.toString()
            }
            val count = FeedCacheCounter.countIds(ids)
            val maxQuota = RankConfig.limit()
            quota = if (count > maxQuota) maxQuota else count
        }
        val prefetchQuota = VideoGroupConfig.prefetchLimit
        return quota + prefetchQuota.value
    }
}
