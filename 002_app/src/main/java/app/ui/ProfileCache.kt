/*
 * Caches profile records as JSON strings in a key-value store, together with a base profile,
 * per-type profiles, a schedule map and a versioned index of per-user entries. Every overridden
 * ProfileSource operation runs under one lock. Store failures become null, false or an empty map,
 * while cancellation is rethrown. Per-user profiles depend on the index, which tracks each user's
 * last-seen time and pinned flag. Loads and updates rebuild the index from the stored keys when it
 * disagrees with them and prune expired entries. After an update, the oldest entries beyond the
 * pinned and unpinned limits are evicted. Base and per-type profiles expire only by the age of
 * their own lastUpdate.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import java.util.concurrent.CancellationException
import kotlin.math.floor

class ProfileCache(
    val store: KeyValueStore3,
    val config: ProfileConfig,
    val clock: Clock3,
    limits: CacheLimits,
    val keepFilter: (ProfileRecord) -> Boolean,
) : ProfileSource {
    /**
     * Serializes every ProfileSource method so that index rebuilds, prunes and writes never
     * interleave; the helper methods below do not take it themselves.
     */
    val lock = Any()
    val limits = limits

    override fun loadBaseProfile(): ProfileRecord? = synchronized(lock) {
        // The base profile expires config.baseTtl after its lastUpdate.
        loadProfileIfFresh(config.baseTtl, KEY_BASE_PROFILE)
    }

    override fun saveBaseProfile(
        userEnvironmentKey: ProfileRecord,
    ): Boolean = synchronized(lock) {
        writeProfile(KEY_BASE_PROFILE, userEnvironmentKey)
    }

    override fun loadProfileByType(
        typeCode: Int,
    ): ProfileRecord? = synchronized(lock) {
        // A null key makes the load return null without touching the store.
        val key = KeyFactory2.typeKey(typeCode) ?: return@synchronized null
        loadProfileIfFresh(config.profileTtl, key)
    }

    override fun saveProfile(
        typeCode: Int,
        userEnvironmentKey: ProfileRecord,
    ): Boolean = synchronized(lock) {
        val key = KeyFactory2.typeKey(typeCode) ?: return@synchronized false
        writeProfile(key, userEnvironmentKey)
    }

    /**
     * Returns one user's profile, dropping it when it cannot be parsed or has expired; index
     * rebuilding and pruning happen first only when the clock gives a usable time.
     */
    override fun loadProfile(
        key: Long,
    ): ProfileRecord? = synchronized(lock) {
        val cacheKey = KeyFactory2.keyFor(key) ?: return@synchronized null
        val now = currentTime()
        // Without a valid clock, no index work is done and the expiry check below is skipped.
        var index = if (now != null) {
            rebuildIndex(persist = true)?.let { loaded -> pruneIndex(loaded, now, null) }
        } else {
            null
        }
        val json = try {
            store.getString(cacheKey)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: RuntimeException) {
            return@synchronized null
        }
        val loaded = ProfileParser.parse(json)
        if (loaded == null) {
            // An unreadable record is dropped together with its index entry.
            if (index?.entries?.containsKey(key) == true) {
                // If the removal throws, the index entry is kept and null is returned.
                runCatchingVoid { store.remove(cacheKey) } ?: return@synchronized null
                saveIndex(index.withoutKeys(setOf(key)))
            }
            return@synchronized null
        }
        if (now != null) {
            // Expiry uses the later of the index's lastSeen and the record's lastUpdate, so a
            // record rewritten after its index entry is not expired early.
            val entry = resolveEntry(key, loaded, index)
            if (isExpired(now, entry)) {
                runCatchingVoid { store.remove(cacheKey) } ?: return@synchronized null
                // With no index available, the stored index is deleted so that a later
                // rebuildIndex recreates it from the store keys.
                if (index == null) {
                    runCatchingVoid { store.remove(KEY_INDEX) }
                } else {
                    index = index.withoutKeys(setOf(key))
                    saveIndex(index)
                }
                return@synchronized null
            }
        }
        loaded
    }

    override fun saveSchedules(
        schedules: Map<String, ScheduleEntry>,
    ): Boolean = synchronized(lock) {
        val value = ScheduleSerializer.serialize(schedules) ?: return@synchronized false
        // True only when putString completes without a runtime exception.
        runCatchingVoid { store.putString(KEY_SCHEDULES, value) } != null
    }

    override fun loadSchedules(): Map<String, ScheduleEntry> = synchronized(lock) {
        val json = try {
            store.getString(KEY_SCHEDULES)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: RuntimeException) {
            return@synchronized emptyMap()
        }
        // A null parse result, like a read failure, gives an empty map.
        ScheduleSerializer.parse(json) ?: emptyMap()
    }

    /**
     * Writes a user's profile and records it in the index with request.timestamp as lastSeen, then
     * evicts past the limits; returns true once the profile itself is written, even if the index
     * step is skipped or fails.
     */
    override fun updateProfile(
        userId: Long,
        telemetry: ProfileRecord,
        request: UpdateRequest,
    ): Boolean = synchronized(lock) {
        val key = KeyFactory2.keyFor(userId) ?: return@synchronized false
        val existing = readProfile(key)
        val now = request.timestamp
        // needsMetadata is true when there is no readable record or when its resolved entry is
        // expired at request.timestamp.
        val needsMetadata = existing == null ||
            isExpired(now, resolveEntry(userId, existing, loadIndex()))
        // A missing or expired record is only written when forced or when the interval reaches the minimum.
        if (!request.force && needsMetadata) {
            // Example: with minUpdateInterval 60000, an interval of 0 or 30000 is refused, while
            // 60000 passes.
            if (request.interval <= 0L || request.interval < limits.minUpdateInterval) {
                return@synchronized false
            }
        }
        if (!writeProfile(key, telemetry)) {
            return@synchronized false
        }
        // The rebuild is not saved here because the pruned and extended index is saved below; if
        // the keys cannot be listed, the profile write still counts as success.
        val rebuilt = rebuildIndex(persist = false) ?: return@synchronized true
        // The updated user is exempt, so its just-written record is never pruned.
        val pruned = pruneIndex(rebuilt, request.timestamp, userId)
        // The pinned flag comes from keepFilter applied to the new record.
        val entry = IndexEntry(request.timestamp, matchesFilter(telemetry))
        // A non-positive userId throws IllegalArgumentException, which keeps index keys positive
        // as loadIndex requires.
        require(userId > 0L)
        // Map plus replaces any existing entry for userId.
        val updated = IndexFactory.create(pruned.entries + (userId to entry))
        // Eviction runs only after the new index has been stored.
        if (!saveIndex(updated)) {
            return@synchronized true
        }
        evictStale(updated)
        true
    }

    /**
     * Reads and parses one key with no lock and no expiry check; a read error gives null.
     */
    fun readProfile(key: String): ProfileRecord? {
        val json = try {
            store.getString(key)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: RuntimeException) {
            return null
        }
        return ProfileParser.parse(json)
    }

    /**
     * Serializes the record as a JSON object with the keys sv, cv, pv, f and lu; lu carries
     * lastUpdate, which the expiry checks read back.
     */
    fun writeProfile(key: String, record: ProfileRecord): Boolean {
        val value = try {
            val features = JsonObject()
            for ((name, weight) in record.features) {
                features.addProperty(name, weight)
            }
            val json = JsonObject()
            json.addProperty("sv", record.schemaVersion)
            json.addProperty("cv", record.configVersion)
            json.addProperty("pv", record.scriptVersion)
            json.add("f", features)
            json.addProperty("lu", record.lastUpdate)
            GsonProtectorUtils.toJson(GsonHolder3.gson, json)
        } catch (exception: RuntimeException) {
            // A serialization error or a store failure returns false.
            null
        } ?: return false
        return runCatchingVoid { store.putString(key, value) } != null
    }

    /**
     * Example: with maxAgeMillis 1000 and lastUpdate 5000, now 6000 removes the key and returns
     * null, while now 5999 returns the record; a negative lastUpdate counts as 0, and a record
     * stamped in the future is kept.
     */
    fun loadProfileIfFresh(maxAgeMillis: Long, key: String): ProfileRecord? {
        val record = readProfile(key) ?: return null
        // Without a usable clock, the record is returned unchecked.
        val now = currentTime() ?: return record
        val updatedAt = record.lastUpdate.coerceAtLeast(0L)
        if (now > updatedAt && now - updatedAt >= maxAgeMillis) {
            // The removal result is ignored, and null is returned either way.
            runCatchingVoid { store.remove(key) }
            return null
        }
        return record
    }

    /**
     * Parses the stored index strictly. Any of these rejects the whole index as null, so
     * rebuildIndex recreates it: an unexpected key set, a version other than 1, a non-numeric or
     * non-positive user id, a negative lastSeen, or a malformed entry.
     */
    fun loadIndex(): ProfileIndex? {
        val json = runCatchingString { store.getString(KEY_INDEX) } ?: return null
        if (json.isBlank()) {
            return null
        }
        return try {
            val root = GsonProtectorUtils.fromJson(GsonHolder3.gson, json, JsonObject::class.java)
                ?: return null
            // The root must hold exactly v and e, with no other keys.
            if (IndexFactory.keysOf(root) != setOf("v", "e")) {
                return null
            }
            // The version is read through its string form, so a fractional number such as 1.5
            // fails toIntOrNull and is rejected.
            val version = root.get("v")?.asJsonPrimitive?.takeIf { it.isNumber }
                ?.asString?.toIntOrNull() ?: return null
            if (version != 1) {
                return null
            }
            val entriesJson = root.get("e")?.asJsonObject ?: return null
            // LinkedHashMap keeps the entries in their stored order.
            val entries = LinkedHashMap<Long, IndexEntry>()
            for ((rawKey, rawValue) in entriesJson.entrySet()) {
                val userId = rawKey.toLongOrNull() ?: return null
                if (userId <= 0L) {
                    return null
                }
                val entryJson = rawValue.takeIf { it.isJsonObject }?.asJsonObject ?: return null
                // Each entry must hold exactly ls and p.
                if (IndexFactory.keysOf(entryJson) != setOf("ls", "p")) {
                    return null
                }
                val lastSeen = entryJson.get("ls")?.asJsonPrimitive?.takeIf { it.isNumber }
                    ?.asString?.toLongOrNull()?.takeIf { it >= 0L } ?: return null
                val pinned = entryJson.get("p")?.asJsonPrimitive?.takeIf { it.isBoolean }
                    ?.asBoolean ?: return null
                entries[userId] = IndexEntry(lastSeen, pinned)
            }
            IndexFactory.create(entries)
        } catch (exception: RuntimeException) {
            null
        }
    }

    /**
     * Writes the index as v set to 1 and e mapping each user id to its ls and p, which is exactly
     * the shape loadIndex accepts.
     */
    fun saveIndex(index: ProfileIndex): Boolean {
        val value = try {
            val entriesJson = JsonObject()
            for ((userId, entry) in index.entries) {
                val entryJson = JsonObject()
                entryJson.addProperty("ls", entry.lastSeen)
                entryJson.addProperty("p", entry.pinned)
                entriesJson.add(userId.toString(), entryJson)
            }
            val root = JsonObject()
            root.addProperty("v", 1)
            root.add("e", entriesJson)
            GsonProtectorUtils.toJson(GsonHolder3.gson, root)
        } catch (exception: RuntimeException) {
            null
        } ?: return false
        if (runCatchingVoid { store.putString(KEY_INDEX, value) } != null) {
            return true
        }
        // If the write fails, the stored index is deleted so that an older index does not outlive
        // it; false is still returned.
        runCatchingVoid { store.remove(KEY_INDEX) }
        return false
    }

    /**
     * Returns the stored index when its user ids exactly match the ids of the valid profile keys.
     * Otherwise it rebuilds the entries from each profile's lastUpdate and keepFilter, deleting
     * keys whose id or content cannot be parsed. Any read or delete failure aborts with null.
     */
    fun rebuildIndex(persist: Boolean): ProfileIndex? {
        val keys = runCatchingKeys { store.keys() } ?: return null
        val cacheKeys = keys.filter { it.startsWith(KEY_PROFILE_PREFIX) }.toSet()
        val parsedIds = cacheKeys.mapNotNull { parseCacheKey(it) }.toSet()
        // needsSync is true when some prefixed key has no valid positive id, such as c_abc or c_0,
        // so that those keys get cleaned up.
        val needsSync = parsedIds.size != cacheKeys.size
        val existing = loadIndex()
        val similar = !needsSync && existing?.entries?.keys == parsedIds
        if (similar) {
            return existing
        }
        val rebuilt = LinkedHashMap<Long, IndexEntry>()
        val cleanupKeys = LinkedHashSet<String>()
        for (key in cacheKeys.toList()) {
            val id = parseCacheKey(key)
            if (id == null) {
                cleanupKeys += key
                continue
            }
            val record = try {
                store.getString(key)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: RuntimeException) {
                return null
            }
            val parsed = ProfileParser.parse(record)
            if (parsed == null) {
                cleanupKeys += key
                continue
            }
            // A rebuilt entry takes the record's lastUpdate as lastSeen, discarding any later
            // lastSeen the old index held.
            rebuilt[id] = IndexEntry(parsed.lastUpdate, matchesFilter(parsed))
        }
        // Cleanup runs after the scan, and the first failed removal aborts before any index is
        // built.
        for (key in cleanupKeys) {
            if (runCatchingVoid { store.remove(key) } == null) {
                return null
            }
        }
        val index = IndexFactory.create(rebuilt)
        // persist is false when the caller saves its own modified index afterwards.
        if (persist) {
            saveIndex(index)
        }
        return index
    }

    /**
     * Removes entries that are expired in the index and are still expired after refreshing
     * lastSeen from the stored record; the entry for exemptKey is never considered.
     */
    fun pruneIndex(
        index: ProfileIndex,
        now: Long,
        exemptKey: Long?,
    ): ProfileIndex {
        val candidates = index.entries.filterKeys { key ->
            exemptKey == null || key != exemptKey
        }
        val expired = candidates.filterValues { entry ->
            isExpired(now, entry)
        }.takeIf { it.isNotEmpty() } ?: return index
        // Example: a pinned entry with lastSeen 1000 and record lastUpdate 9000, at now 10000 with
        // pinnedTtl 5000, looks expired (age 9000), but its refreshed age is 1000, so it stays.
        val confirmedExpired = expired.keys.filterTo(LinkedHashSet()) { key ->
            val entry = expired[key] ?: return@filterTo false
            // An entry with no key or no readable record counts as confirmed expired.
            val cacheKey = KeyFactory2.keyFor(key) ?: return@filterTo true
            val record = readProfile(cacheKey) ?: return@filterTo true
            val updated = record.lastUpdate.coerceAtLeast(0L)
            val refreshed = IndexEntry(maxOf(entry.lastSeen, updated), entry.pinned)
            isExpired(now, refreshed)
        }.takeIf { it.isNotEmpty() } ?: return index
        // Only ids whose store removal succeeded leave the index.
        val removed = removeEntries(confirmedExpired)
        if (removed.isEmpty()) {
            return index
        }
        val updated = index.withoutKeys(removed)
        saveIndex(updated)
        return updated
    }

    /**
     * Caps unpinned and pinned entries separately, each by its own config limit, and drops the
     * evicted ids from the saved index.
     */
    fun evictStale(index: ProfileIndex) {
        val removalKeys = LinkedHashSet<Long>()
        removalKeys += selectEvictionKeys(
            config.unpinnedLimit,
            index.entries.filterValues { !it.pinned },
        )
        removalKeys += selectEvictionKeys(
            config.pinnedLimit,
            index.entries.filterValues { it.pinned },
        )
        if (removalKeys.isEmpty()) {
            return
        }
        val removed = removeEntries(removalKeys)
        if (removed.isEmpty()) {
            return
        }
        val updated = index.withoutKeys(removed)
        saveIndex(updated)
    }

    /**
     * Example: with limit 10, retainRatio 0.8 and 15 entries, retain is 8, so the 7 oldest by
     * lastSeen are selected, with ties broken by the smaller id; retain is clamped to between 1
     * and limit.
     */
    fun selectEvictionKeys(
        limit: Int,
        entries: Map<Long, IndexEntry>,
    ): Set<Long> {
        if (entries.size <= limit) {
            return emptySet()
        }
        val retain = floor(limit.toDouble() * config.retainRatio).toInt()
            .coerceIn(1, limit)
        val sorted = entries.entries.sortedWith(
            compareBy<Map.Entry<Long, IndexEntry>> { it.value.lastSeen }
                .then(compareBy { it.key }),
        )
        return sorted.take(entries.size - retain).mapTo(LinkedHashSet()) { it.key }
    }

    /**
     * Prefers the index entry's pinned flag and the later of its lastSeen and the record's
     * lastUpdate; with no entry, pinned comes from keepFilter.
     */
    fun resolveEntry(
        userId: Long,
        profile: ProfileRecord,
        index: ProfileIndex?,
    ): IndexEntry {
        val updated = profile.lastUpdate.coerceAtLeast(0L)
        index?.entries?.get(userId)?.let { existing ->
            return IndexEntry(maxOf(existing.lastSeen, updated), existing.pinned)
        }
        return IndexEntry(updated, matchesFilter(profile))
    }

    /**
     * A filter that throws counts as not pinned.
     */
    fun matchesFilter(profile: ProfileRecord): Boolean = runCatchingBoolean {
        keepFilter(profile)
    } ?: false

    /**
     * Returns only the ids that have a non-null key and whose removal did not throw, so callers
     * drop just those from the index.
     */
    fun removeEntries(userIds: Set<Long>): Set<Long> {
        val removed = LinkedHashSet<Long>()
        for (userId in userIds) {
            val key = KeyFactory2.keyFor(userId) ?: continue
            if (runCatchingVoid { store.remove(key) } != null) {
                removed += userId
            }
        }
        return removed
    }

    /**
     * Example: with unpinnedTtl 1000 and lastSeen 5000, now 6000 is expired because the age equals
     * the TTL, now 5999 is not, and any now at or before 5000 never expires.
     */
    fun isExpired(now: Long, entry: IndexEntry): Boolean {
        if (now <= entry.lastSeen) {
            return false
        }
        val age = now - entry.lastSeen
        val limit = if (entry.pinned) config.pinnedTtl else config.unpinnedTtl
        return age >= limit
    }

    /**
     * A throwing clock gives -1, which, like any negative time, becomes null, so callers skip the
     * expiry checks.
     */
    fun currentTime(): Long? = runCatchingLong { clock.now() }.takeIf { it >= 0L }

    /**
     * Each runCatching helper turns a RuntimeException into a failure value but rethrows
     * CancellationException, which is itself a RuntimeException and would otherwise be swallowed.
     */
    private fun runCatchingBoolean(block: () -> Boolean): Boolean? = try {
        block()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: RuntimeException) {
        null
    }

    private fun runCatchingString(block: () -> String?): String? = try {
        block()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: RuntimeException) {
        null
    }

    /**
     * A non-null Unit means the block completed, so callers test != null for success.
     */
    private fun runCatchingVoid(block: () -> Unit): Unit? = try {
        block()
        Unit
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: RuntimeException) {
        null
    }

    private fun runCatchingLong(block: () -> Long): Long = try {
        block()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: RuntimeException) {
        -1L
    }

    private fun runCatchingKeys(block: () -> Iterable<String>): Iterable<String>? = try {
        block()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: RuntimeException) {
        null
    }

    companion object {
        private const val KEY_SCHEDULES = "sch"
        private const val KEY_INDEX = "idx"
        private const val KEY_BASE_PROFILE = "base"
        private const val KEY_PROFILE_PREFIX = "c_"

        /**
         * Example: c_42 gives 42, while c_0, c_-3 and c_x give null.
         */
        @JvmStatic
        fun parseCacheKey(key: String): Long? {
            if (!key.startsWith(KEY_PROFILE_PREFIX)) {
                return null
            }
            val id = key.removePrefix(KEY_PROFILE_PREFIX).toLongOrNull() ?: return null
            return id.takeIf { it > 0L }
        }
    }
}
