/*
 * Loads bulletin archive settings from the notification API into a snapshot of groups and items,
 * and sends setting updates and batch archive or subscribe actions. loadSettingsSnapshot fills a
 * switchId-to-bizType cache that updateSetting reads; when the cache lacks an id, updateSetting
 * reloads the snapshot first, so it works even before any load. applyBatchAction removes duplicate
 * targets by channel id, then sends ARCHIVE and UNARCHIVE to archiveBatch and LEAVE and
 * RESUBSCRIBE to subscribeBatch. Each returns the channel ids that succeeded and a map from each
 * failed channel id to its code. An archive with at least one success also marks the long-press
 * archive guide as finished in ArchiveGuideStore.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.archive

import X.AppLogger
import X.ArchiveGuideStore
import X.JsonFieldName
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveAction
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveSettingGroup
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveSettingItem
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveSettingsSnapshot
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveTarget
import com.ss.android.ugc.aweme.notice.api.services.BulletinBatchActionResult
import com.ss.android.ugc.aweme.notification.api.BulletinArchiveSettingUpdateRequest
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import java.util.concurrent.ConcurrentHashMap

class BulletinArchiveSettingsRepository {
    private val api = NotificationApi.getApi()
    private val gson = Gson()
    /**
     * Cache from switchId to bizType, written by every load for each valid item and read by
     * updateSetting. Entries are added or overwritten but never removed. ConcurrentHashMap lets
     * loads and updates from separate coroutines touch it without extra locking.
     */
    private val bizTypeBySwitchId = ConcurrentHashMap<String, String>()

    suspend fun loadSettingsSnapshot(): BulletinArchiveSettingsSnapshot {
        val response = api.fetchBulletinArchiveSettings()
        // A non-zero status throws IllegalStateException through error(), so callers must handle
        // it; updateSetting catches it during its fallback reload.
        if (response.statusCode != 0) {
            error("Load Bulletin archive settings failed: statusCode=${response.statusCode}")
        }

        // Groups with a blank key are dropped, and for duplicate keys only the first one is kept,
        // e.g. keys [a, "", a, b] give groups a and b. Settings are not checked against this list.
        val groups = response.groups
            .filter { !it.group.isBlank() }
            .distinctBy { it.group }
            .map { BulletinArchiveSettingGroup(group = it.group, name = it.name) }
        // An item needs a non-blank bizType, group and switchId; any item missing one is logged
        // and left out of the snapshot.
        val settings = response.settings.mapNotNull { itemResponse ->
            if (itemResponse.bizType.isBlank() ||
                itemResponse.group.isBlank() ||
                itemResponse.switchId.isBlank()
            ) {
                AppLogger.log(
                    "BulletinArchiveSettings",
                    "Drop invalid archive setting: group=${itemResponse.group}, switchId=${itemResponse.switchId}"
                )
                return@mapNotNull null
            }
            // The cache is filled as a side effect of building the snapshot, which is how
            // updateSetting later finds the bizType.
            bizTypeBySwitchId[itemResponse.switchId] = itemResponse.bizType
            BulletinArchiveSettingItem(
                group = itemResponse.group,
                name = itemResponse.name,
                description = itemResponse.description,
                switchId = itemResponse.switchId,
                enabled = itemResponse.enabled,
                targets = parseArchiveTargets(
                    switchId = itemResponse.switchId,
                    rawValue = itemResponse.bizParam
                ),
                bizType = itemResponse.bizType
            )
        }

        return BulletinArchiveSettingsSnapshot(
            groups = groups,
            settings = settings
        )
    }

    suspend fun applyBatchAction(
        targets: List<BulletinArchiveTarget>,
        action: BulletinArchiveAction
    ): BulletinBatchActionResult {
        // Only the first target per channel id is kept, e.g. channels [a, b, a] become [a, b]; an
        // empty list returns an empty result without a request.
        val normalizedTargets = targets.distinctBy { it.channelId }
        if (normalizedTargets.isEmpty()) {
            return BulletinBatchActionResult(emptyList(), emptyMap())
        }

        val result = when (action) {
            BulletinArchiveAction.ARCHIVE,
            BulletinArchiveAction.UNARCHIVE -> archiveBatch(normalizedTargets, action)
            BulletinArchiveAction.LEAVE,
            BulletinArchiveAction.RESUBSCRIBE -> subscribeBatch(normalizedTargets, action)
        }
        // Partial success counts: archiving three channels where one succeeds still marks the
        // guide finished.
        if (action == BulletinArchiveAction.ARCHIVE && result.succeeded.isNotEmpty()) {
            // A successful archive marks the long-press archive guide as finished.
            synchronized(ArchiveGuideStore.lock) {
                // All of this runs under the store's lock, so the stored flag and the two
                // in-memory flags change in one step. If getKeva() returns null, the stored write
                // is skipped but the in-memory flags are still set.
                ArchiveGuideStore.ensureLoaded()
                ArchiveGuideStore.getKeva()?.storeBoolean("archive_long_press_guide_finished", true)
                ArchiveGuideStore.needShowGuide = false
                ArchiveGuideStore.guideFinished = true
            }
        }
        return result
    }

    suspend fun updateSetting(switchId: String, enabled: Boolean): Boolean {
        if (switchId.isBlank()) return false
        // The bizType comes from the cache first; on a miss the whole snapshot is reloaded and the
        // cache checked again. A failed reload is logged and gives null, and an id still unknown
        // makes the method return false without sending a request.
        val bizType = bizTypeBySwitchId[switchId] ?: try {
            loadSettingsSnapshot()
            bizTypeBySwitchId[switchId]
        } catch (error: Exception) {
            AppLogger.log(
                "BulletinArchiveSettings",
                "Resolve archive setting biz type failed: ${error.javaClass.simpleName}"
            )
            null
        } ?: return false

        // True only for status 0; a non-zero status is logged and any exception during the request
        // becomes false instead of being thrown.
        return try {
            val response = api.updateBulletinArchiveSetting(
                BulletinArchiveSettingUpdateRequest(
                    bizType = bizType,
                    switchId = switchId,
                    enabled = enabled
                )
            )
            if (response.statusCode != 0) {
                AppLogger.log(
                    "BulletinArchiveSettings",
                    "Update archive setting failed: statusCode=${response.statusCode}"
                )
            }
            response.statusCode == 0
        } catch (error: Exception) {
            AppLogger.log(
                "BulletinArchiveSettings",
                "Update archive setting request failed: ${error.javaClass.simpleName}"
            )
            false
        }
    }

    private suspend fun subscribeBatch(
        targets: List<BulletinArchiveTarget>,
        action: BulletinArchiveAction
    ): BulletinBatchActionResult {
        // Failure codes used here: -1 for a channel id that is not a positive number, -2 when the
        // request throws, the server status otherwise, and -3 when the batch response has no entry
        // for a uid.
        val failedResults = linkedMapOf<String, Int>()
        // Channel ids grouped by the numeric uid they carry.
        val toUid = linkedMapOf<Long, MutableList<String>>()
        // Channel ids must parse to a positive Long: "123" maps to uid 123, while "abc" or "0"
        // fail with -1. Distinct ids such as "123" and "0123" share uid 123, so both sit in one
        // list and share one outcome.
        targets.forEach { target ->
            val uid = target.channelId.toLongOrNull()
            if (uid == null || uid <= 0L) {
                failedResults[target.channelId] = -1
            } else {
                toUid.getOrPut(uid) { mutableListOf() }.add(target.channelId)
            }
        }
        if (toUid.isEmpty()) {
            return BulletinBatchActionResult(emptyList(), failedResults)
        }

        val uids = toUid.keys.toList()
        // LEAVE sends status 0, and RESUBSCRIBE sends 1.
        val subscribeStatus = if (action == BulletinArchiveAction.LEAVE) 0 else 1
        return try {
            // A single uid uses the single-subscribe call, so every channel of that uid succeeds
            // or fails together with the response status.
            if (uids.size == 1) {
                val singleUid = uids.first()
                val singleChannels = toUid.getValue(singleUid)
                val response = api.fetchSubscribeBulletin(
                    toUid = singleUid,
                    status = subscribeStatus,
                    lastNoticeTime = null,
                    unreadCount = null
                )
                if (response.statusCode == 0) {
                    BulletinBatchActionResult(singleChannels, failedResults)
                } else {
                    singleChannels.forEach { channelId ->
                        failedResults[channelId] = response.statusCode
                    }
                    BulletinBatchActionResult(emptyList(), failedResults)
                }
            } else {
                // Several uids are sent comma-joined, e.g. "5,9", with the first uid also passed
                // as toUid.
                val toUids = uids.joinToString(",")
                val response = api.fetchBatchSubscribeBulletin(
                    toUid = uids.first(),
                    status = subscribeStatus,
                    toUids = toUids
                )
                val succeeded = mutableListOf<String>()
                // A non-zero top-level status fails every grouped channel with that status,
                // whatever the per-uid codes say.
                if (response.statusCode != 0) {
                    toUid.values.flatten().forEach { channelId ->
                        failedResults[channelId] = response.statusCode
                    }
                } else {
                    // On top-level success each uid is judged by its own entry: with uids [5, 9]
                    // and batchStatusCode {5: 0}, channels of 5 succeed and channels of 9 fail
                    // with -3.
                    uids.forEach { uid ->
                        val channelIds = toUid.getValue(uid)
                        val statusCode = response.batchStatusCode[uid]
                        if (statusCode == 0) {
                            succeeded += channelIds
                        } else {
                            channelIds.forEach { channelId ->
                                failedResults[channelId] = statusCode ?: -3
                            }
                        }
                    }
                }
                BulletinBatchActionResult(succeeded, failedResults)
            }
        } catch (error: Exception) {
            // An exception fails every grouped channel with -2, while the -1 entries recorded
            // before the request stay in the map.
            AppLogger.log("BulletinArchiveSettings", "Subscribe request failed: ${error.javaClass.simpleName}")
            toUid.values.flatten().forEach { channelId ->
                failedResults[channelId] = -2
            }
            BulletinBatchActionResult(emptyList(), failedResults)
        }
    }

    private suspend fun archiveBatch(
        targets: List<BulletinArchiveTarget>,
        action: BulletinArchiveAction
    ): BulletinBatchActionResult {
        val succeeded = mutableListOf<String>()
        val failedResults = linkedMapOf<String, Int>()
        // The event type sent to the entrance call is 7 for ARCHIVE and 8 for UNARCHIVE.
        val eventType = if (action == BulletinArchiveAction.ARCHIVE) 7 else 8

        val validTargets = mutableListOf<BulletinArchiveTarget>()
        // A valid target needs a non-blank channel id and sub-entrance key and a positive
        // entranceId; any other target fails locally with -1, keyed by its own channel id.
        targets.forEach { target ->
            if (target.channelId.isBlank() || target.entranceId <= 0 || target.subEntranceKey.isBlank()) {
                failedResults[target.channelId] = -1
            } else {
                validTargets += target
            }
        }
        if (validTargets.isEmpty()) {
            return BulletinBatchActionResult(emptyList(), failedResults)
        }

        // One request carries the first target's entranceId and subEntranceKey. With two or more
        // targets, extra lists every valid target, the first included, joined by commas; a single
        // target sends extra as null.
        val firstTarget = validTargets.first()
        val extra = if (validTargets.size >= 2) {
            validTargets.joinToString(separator = ",") { target ->
                BulletinArchiveExtraItem(
                    subEntranceKey = target.subEntranceKey.orEmpty(),
                    chatType = target.chatType,
                    identityId = target.channelId
                ).toString()
            }
        } else {
            null
        }

        return try {
            val response = api.updateBulletinArchiveEntrance(
                entranceId = firstTarget.entranceId,
                eventType = eventType,
                subEntranceKey = firstTarget.subEntranceKey,
                extra = extra
            )
            // The outcome is all-or-nothing: status 0 marks every valid target as succeeded, and
            // any other status fails them all with that code, or -3 if it is null.
            if (response.statusCode == 0) {
                succeeded += validTargets.map(BulletinArchiveTarget::channelId)
            } else {
                validTargets.forEach { target ->
                    failedResults[target.channelId] = response.statusCode ?: -3
                }
            }
            BulletinBatchActionResult(succeeded, failedResults)
        } catch (error: Exception) {
            AppLogger.log(
                "BulletinArchiveSettings",
                "Archive batch request failed: size=${validTargets.size}, error=${error.javaClass.simpleName}"
            )
            // A thrown request fails every valid target with -2 and returns no successes.
            validTargets.forEach { target -> failedResults[target.channelId] = -2 }
            BulletinBatchActionResult(emptyList(), failedResults)
        }
    }

    private fun parseArchiveTargets(
        switchId: String,
        rawValue: String
    ): List<BulletinArchiveTarget> {
        // An empty or blank bizParam means the item has no targets, and nothing is logged.
        if (rawValue.isBlank()) {
            return emptyList()
        }

        // Input that is not a JSON array, or that fails to parse, is logged with the switchId and
        // gives an empty list.
        val array = try {
            JsonParser().parse(rawValue) as? JsonArray ?: run {
                AppLogger.log(
                    "BulletinArchiveSettings",
                    "Drop non-array archive biz_param: switchId=$switchId"
                )
                return emptyList()
            }
        } catch (error: Exception) {
            AppLogger.log(
                "BulletinArchiveSettings",
                "Parse archive biz_param failed: switchId=$switchId, error=${error.javaClass.simpleName}"
            )
            return emptyList()
        }

        // Each element is converted on its own. A missing channel id or sub-entrance key, or an
        // entranceId or lastEnterTimeSec that is not positive, throws through error(), so only
        // that element is dropped and its index logged. Optional fields default to an empty
        // nickname and isArchived false. Afterwards only the first target per channel id is kept.
        return buildList {
            array.forEachIndexed { index, element ->
                try {
                    val response = gson.fromJson(element, BulletinArchiveTargetResponse::class.java)
                    add(
                        BulletinArchiveTarget(
                            channelId = response.channelId?.takeIf(String::isNotBlank)
                                ?: error("channel_id is missing"),
                            entranceId = response.entranceId?.takeIf { it > 0 }
                                ?: error("entrance_id is invalid"),
                            subEntranceKey = response.subEntranceKey?.takeIf(String::isNotBlank)
                                ?: error("sub_entrance_key is missing"),
                            lastEnterTimeSec = response.lastEnterTimeSec?.takeIf { it > 0L }
                                ?: error("last_enter_time is invalid"),
                            avatarUrl = response.avatarUrl,
                            nickname = response.nickname.orEmpty(),
                            isArchived = response.isArchived ?: false,
                            schemaUrl = response.schemaUrl
                        )
                    )
                } catch (error: Exception) {
                    AppLogger.log(
                        "BulletinArchiveSettings",
                        "Drop invalid archive target: switchId=$switchId, index=$index, error=${error.javaClass.simpleName}"
                    )
                }
            }
        }.distinctBy(BulletinArchiveTarget::channelId)
    }

    /**
     * Holds one raw biz_param element. Every field is nullable with a null default, so an absent
     * key arrives as null and the checks live in parseArchiveTargets.
     */
    private data class BulletinArchiveTargetResponse(
        @JsonFieldName("channel_id")
        val channelId: String? = null,
        @JsonFieldName("entrance_id")
        val entranceId: Int? = null,
        @JsonFieldName("sub_entrance_key")
        val subEntranceKey: String? = null,
        @JsonFieldName("last_enter_time")
        val lastEnterTimeSec: Long? = null,
        @JsonFieldName("bb_avatar_url")
        val avatarUrl: String? = null,
        @JsonFieldName("bb_nickname")
        val nickname: String? = null,
        @JsonFieldName("is_archived")
        val isArchived: Boolean? = null,
        @JsonFieldName("schema_url")
        val schemaUrl: String? = null
    )
}
