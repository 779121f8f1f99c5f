/*
 * Keeps per-user exposed-comment limit data in Keva repos, keyed by user id and stored as JSON,
 * with in-memory HashMap caches in front. Each load method reads the current user id, returns at
 * once if its map already has a non-null entry for that user, and otherwise parses the stored
 * JSON, turning any parse exception into a null result. loadRemoveOnce and loadUidShowData clear
 * their map before loading, so those maps hold only the current user. loadUidRemoveData first
 * loads the show data, derives the remove list from it, then writes that list back to Keva and
 * caches it.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentRemoveOnceData
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentUidRemoveData
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentUidRemoveMetaData
import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentUidShowData

object ExposedCommentLimitCache {
    /**
     * Per-user boolean; when true, loadRemoveOnce records an empty state without reading the data
     * repo.
     */
    val removeOnceFlagKeva by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Keva.getRepo("ExposedComment_REMOVE_ONCE_FLAG")
    }

    private val removeOnceDataKeva by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Keva.getRepo("ExposedComment_REMOVE_ONCE_DATA")
    }

    private val uidRemoveKeva by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Keva.getRepo("ExposedComment_UID_REMOVE_DATA")
    }

    private val pendingStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Keva.getRepo("ExposedComment_PENDING_STORE")
    }

    private val legacyStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Keva.getRepo("ExposedComment_UID_CACHE")
    }

    private val uidShowKeva by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Keva.getRepo("ExposedComment_UID_SHOW_DATA")
    }

    /**
     * After loadUidShowData this holds one non-null entry, for the current user only.
     */
    val uidShowCache by lazy {
        HashMap<String, ExposedCommentUidShowData?>()
    }
    val removeOnceCache by lazy {
        HashMap<String, RemoveOnceState?>()
    }
    /**
     * Never cleared, so entries for earlier user ids stay alongside the current one.
     */
    private val uidRemoveCache by lazy {
        HashMap<String, ExposedCommentUidRemoveData?>()
    }

    fun loadRemoveOnce() {
        val curUserId = AccountServiceHolder.service<UserInfoProvider>().curUserId
        if (removeOnceCache[curUserId] != null) {
            return
        }
        // Dropping other users' entries leaves this map with the current user alone.
        removeOnceCache.clear()
        if (removeOnceFlagKeva.getBoolean(curUserId, false)) {
            removeOnceCache[curUserId] = RemoveOnceState(data = null, isEmpty = true)
        } else {
            // If parsing throws, data is null but isEmpty stays false, so callers can tell this
            // case apart from the flagged one.
            val json = removeOnceDataKeva.getString(curUserId, null)
            val result = runCatching {
                JsonUtils.fromJson(json, ExposedCommentRemoveOnceData::class.java)
            }

            removeOnceCache[curUserId] = RemoveOnceState(data = result.getOrNull(), isEmpty = false)
        }
    }

    fun loadUidShowData() {
        val curUserId = AccountServiceHolder.service<UserInfoProvider>().curUserId
        if (uidShowCache[curUserId] != null) {
            return
        }
        uidShowCache.clear()
        val result = runCatching {
            JsonUtils.fromJson(uidShowKeva.getString(curUserId, null), ExposedCommentUidShowData::class.java)
        }

        // A parsed value is cached as is; a throw or null result falls through to an empty-map
        // entry, so later calls always return early.
        result.getOrNull()?.let {
            uidShowCache[curUserId] = it
            return
        }

        uidShowCache[curUserId] = ExposedCommentUidShowData(HashMap())
    }

    fun loadUidRemoveData() {
        val curUserId = AccountServiceHolder.service<UserInfoProvider>().curUserId
        if (uidRemoveCache[curUserId] != null) {
            return
        }
        val uid = AccountServiceHolder.service<UserInfoProvider>().curUserId
        // Fills uidShowCache for this user, which the remove list below is derived from.
        loadUidShowData()
        if (uidRemoveCache[uid] != null) {
            return
        }
        // If the stored remove list is missing or fails to parse, every qualifying uid gets a
        // fresh start time.
        val uidRemoveList: List<ExposedCommentUidRemoveMetaData>? =
            runCatching {
                JsonUtils.fromJson(uidRemoveKeva.getString(uid, null), ExposedCommentUidRemoveData::class.java)
            }.getOrNull()?.removeUidList

        val uidShowData = uidShowCache[uid]?.unclikedCommentUid
        // Example: unclikedCommentUid {a: 3 entries, b: 2 entries} keeps only a; if the old list
        // had a with startLimitTime T, T is kept, else the current time is used.
        val uidRemoveData = if (uidShowCache[uid] != null && uidShowData != null) {
            uidShowData
                .filter { (_, setList) -> setList.size >= 3 }
                .map { (uid, _) ->
                    val old = uidRemoveList?.firstOrNull { it.uid == uid }
                    ExposedCommentUidRemoveMetaData(
                        uid,
                        old?.startLimitTime ?: System.currentTimeMillis(),
                        3
                    )
                }
        } else {
            emptyList()
        }
        // The Keva copy is rewritten on every first load for a user, even when the list is empty,
        // and only then cached.
        val uidRemoveData2 = ExposedCommentUidRemoveData(uidRemoveData)
        uidRemoveKeva.storeString(uid, JsonUtils.toJson(uidRemoveData2))
        uidRemoveCache[uid] = uidRemoveData2
    }
}
