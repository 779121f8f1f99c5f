/*
 * Queues viewed-state snapshots for one user and then persists them. A full snapshot is resolved
 * only while stories are enabled, either from a copy of the in-memory cache or else from the
 * store. The light snapshot is loaded, or built from that full snapshot. Under lock, stale
 * generations are dropped and the pending references are set.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.userstory.mine.MineStoryFullSnapshot
import com.ss.android.ugc.aweme.story.userstory.mine.MineStoryLightSnapshot
import com.ss.android.ugc.aweme.story.userstory.mine.StoryEntrySnapshot

/**
 * Marks all stories of the given user's light snapshot as viewed (the full snapshot is only refreshed when
 * [StoryFeatureFlags.isStoryEnabled]), then persists if a cached snapshot belongs to that user.
 */
private suspend fun markAllViewed(uid: String, generation: Long): Unit {
    val (fullCurrent, awemeCurrent) = run {
        if (!StoryFeatureFlags.isStoryEnabled()) { return@run null to null }
        var fullCurrent: MineStoryFullSnapshot? = null
        var awemeCurrent: Aweme? = null
        val memFull = getCachedFullSnapshot()
        if (memFull != null && memFull.uid == uid) {
            fullCurrent = runCatching {
                // Round-tripping through JSON yields an object detached from the cached instance.
                getGson().fromJson(getGson().toJson(memFull), MineStoryFullSnapshot::class.java)
            }.getOrNull()
            if (fullCurrent != null) {
                awemeCurrent = fullCurrent.aweme
                return@run fullCurrent to awemeCurrent
            }
        }
        // Fall back to the snapshot stored on disk
        val full = runCatching {
            // A read failure, or an empty or missing value, ends with no full snapshot.
            fullKeva.value.getString(uid, "")
        }.getOrNull()
        if (full.isNullOrEmpty()) return@run null to null
        fullCurrent = runCatching {
            getGson().fromJson(full, MineStoryFullSnapshot::class.java)
        }.getOrNull()
        // Unparsable JSON or a record for another user is ignored.
        if (fullCurrent == null || fullCurrent.uid != uid) return@run null to null
        awemeCurrent = fullCurrent.aweme
        // Unlike the in-memory path, the stored path also needs at least one story.
        if (awemeCurrent == null || awemeCurrent.userStory == null || awemeCurrent.userStory?.stories.isNullOrEmpty()) return@run null to null
        fullCurrent to awemeCurrent
    }
    val fullSnap = fullCurrent
    val awemeSnap = awemeCurrent
    var lightCurrent = loadCachedLightSnapshot(uid)
    // With no cached light snapshot, one is derived from the full snapshot's story, but only when
    // light snapshots are enabled.
    if (lightCurrent == null && StoryFeatureFlags.isLightEnabled() && awemeSnap != null) {
        val story = awemeSnap.userStory
        if (story != null) {
            lightCurrent = buildLightSnapshot(story, uid)
        }
    }
    val lightSnap = lightCurrent
    synchronized(lock) {
        // If the generation changed since the caller read it, nothing is written.
        if (generation != currentGeneration()) return
        if (fullSnap != null && awemeSnap != null && StoryFeatureFlags.isStoryEnabled()) {
            cacheAweme(awemeSnap)
            fullSnapshotRef.set(
                MineStoryFullSnapshot(
                    uid = fullSnap.uid,
                    aweme = fullSnap.aweme,
                    cachedAt = System.currentTimeMillis()
                )
            )
        }
        if (lightSnap != null && lightSnap.stories.isNotEmpty()) {
            // Each entry keeps its aid and createTime but is set viewed, so [a:false, b:true]
            // becomes [a:true, b:true].
            val allViewed = lightSnap.stories.map {
                StoryEntrySnapshot(aid = it.aid, viewed = true, createTime = it.createTime)
            }
            lightSnapshotRef.set(
                MineStoryLightSnapshot.copyWith(
                    lightSnap,
                    0L,
                    allViewed,
                    System.currentTimeMillis(),
                    3
                )
            )
        }
        // Persists only when the cached light or full snapshot belongs to uid.
        val onlyLight = getCachedLightSnapshot()
        if (onlyLight?.uid == uid) {
            persist()
        } else {
            if (getCachedFullSnapshot()?.uid == uid) persist()
        }
    }
}
