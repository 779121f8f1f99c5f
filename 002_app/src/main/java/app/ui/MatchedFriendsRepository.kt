/*
 * Fetches matched-friend users per share platform from a backend, caches them per platform and
 * splices them into a feed list. fetchMatchedFriends requests one channel, drops users rejected by
 * the caller's predicate, tags the rest and stores them in cacheMap, then fires the change
 * callback. mergeRecMore later inserts, in the preset's cell order, either a platform's pending
 * cell or its cached users, at a position the preset chooses. Both methods share cacheMap, so a
 * merge that runs before any fetch contributes nothing for that platform.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.api.IMafUserApi
import com.ss.android.ugc.aweme.relation.api.MafUserApiService
import com.ss.android.ugc.aweme.relation.model.MaFListResponse

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches matched-friend results per platform, caches them and merges them into the list.
 */
class MatchedFriendsRepository(
    onChanged: ChangeCallback,
    private val abilityConfig: AbilityConfig2
) : MergeSource {

    private val configValue = FeatureFlags9.value
    private val onChanged: () -> Unit = onChanged
    private val listConfig: FeedPresetBase = abilityConfig.listConfig.preset
    private val userApi: IMafUserApi = MafUserApiService.api

    /**
     * The lazy cache exists only when the flag value is negative; the getter's non-null assertion
     * relies on this same check.
     */
    private val lazyCache = if (configValue < 0) {
        lazy(ConfigLazyInit(this))
    } else null

    private var cache: ConcurrentHashMap<ShareChannel, List<FeedUserData>>? = null

    /** Thread-safe per-channel cache of fetched [FeedUserData] items. */
    val cacheMap: ConcurrentHashMap<ShareChannel, List<FeedUserData>>
        get() {
            if (configValue < 0) {
                return lazyCache!!.value
            }
            var c = cache
            // Built on first access and seeded with an empty list for every preset cell's
            // platform, so lookups for known platforms are not null before a fetch.
            if (c == null) {
                c = ConcurrentHashMap()
                for (helper in listConfig.cells()) {
                    c[helper.platform] = emptyList()
                }
                cache = c
            }
            return c
        }

    /** Inserts cached platform results and pending platform cells into [request.items] when enabled. */
    override fun mergeRecMore(request: MergeRequest): List<ItemModel> {
        val baseList = ArrayList(request.items)
        // A disabled preset returns an unchanged copy of the incoming items.
        if (!listConfig.isEnabled.invoke()) {
            return baseList
        }

        val captured = ArrayList<Any>()
        val cells = listConfig.cells()

        // Cells that pass the filter and are not granted yet
        var grantedCells = cells
            .filter { AuthCellFilter.isAvailable(it) && !it.platform.isGrant() }
            .toList()
        if (listConfig is PlatformPresetAlt) {
            // With this preset, a pending contacts cell hides the Facebook cell.
            val contactGranted = grantedCells.isNotEmpty() && grantedCells.any { it.platform == ShareChannel.CONTACT && !it.platform.isGrant() }
            if (contactGranted) {
                grantedCells = grantedCells.filter { it.platform != ShareChannel.FACEBOOK }
            }
        }
        val filtered = ArrayList<AuthCellHolder>()
        for (cell in grantedCells) {
            // Cells marked hideWhenEmpty are left out when the incoming list is empty, so their
            // cached users are used instead.
            if (cell.hideWhenEmpty && baseList.isEmpty()) {
                continue
            }
            filtered.add(cell)
        }

        // For example, with cells [CONTACT, FACEBOOK], contacts pending and three cached Facebook
        // users, captured becomes [contact cell, u1, u2, u3].
        for (cell in cells) {
            if (!filtered.contains(cell)) {
                val cached = cacheMap[cell.platform]
                if (cached != null) {
                    captured.addAll(cached)
                }
            } else {
                captured.add(cell)
            }
        }

        if (captured.isEmpty()) {
            return baseList
        }

        val hasFriend = if (baseList.isNotEmpty()) {
            baseList.any { it is FeedUserData && (it as User).matchedFriendStruct?.isAcquaintance == true }
        } else false

        // A negative index appends only on the last page and skips insertion while more pages are
        // expected. Otherwise it counts past the leading items: with two leading items and index
        // 1, insertion happens at 3.
        var insertIdx = listConfig.insertIndex(hasFriend)
        if (insertIdx < 0) {
            if (request.hasMore) return baseList
            insertIdx = baseList.size
        } else {
            insertIdx = MatchedUtils.leadingItems(baseList).size + insertIdx
        }

        baseList.addAll(insertIdx, captured as Collection<ItemModel>)
        return baseList
    }

    /**
     * Fetches matched friends for [hy] from the backend and stores them in [cacheMap].
     *
     * @param elementFilter excludes users for whose elementId it returns true.
     */
    suspend fun fetchMatchedFriends(
        hy: ShareChannel,
        elementFilter: (String) -> Boolean
    ): List<FeedUserData> {
        val apiConfig = abilityConfig.apiConfig
        val channel = listConfig.cells().find { it.platform == hy }
            ?: return emptyList()
        val platform = channel.platform ?: return emptyList()
        val signal = SystemClock.elapsedRealtime()
        val uid = CurrentUserHolder.userId()
        // Network errors and a failed validity check both land here; each is logged, and a failure
        // falls back to an empty response below.
        val result = runCatching {
            val time = apiConfig.listType.value
            // The page size is 40 for contacts and KakaoTalk and 220 for every other platform.
            val num = if (hy == ShareChannel.CONTACT || hy == ShareChannel.KAKAOTALK) 40 else 220
            val platformList = MatchedUtils.joinPlatforms(listOf(hy))
            val aa = PlatformFilter.PLATFORMS_ONLY.value
            val sFrom = AccountFlags.isEnabled()
            val response = userApi.fetchMafList(
                time, num, "", uid, platformList,
                null, aa, null,
                0, sFrom, null, null
            ).await()
            response.checkValid()
            response
        }
        result.onSuccess { response ->
            RecLogger.logFetch(
                count = response.users.size,
                platform = hy.toString(), listType = apiConfig.listType.toString(), startTime = signal,
                reportMonitor = true, reportEvent = true
            )
        }
        result.onFailure { e ->
            RecLogger.logFetch(
                errorMessage = e.message,
                platform = hy.toString(), listType = apiConfig.listType.toString(), startTime = signal,
                reportMonitor = true, reportEvent = true
            )
        }
        CurrentUserHolder.onRequestFinished()
        // This is cleared after success and failure alike.
        abilityConfig.apiConfig.isFetching = false
        val response = result.getOrElse { MaFListResponse() }
        // Keeps only users whose elementId the predicate returns false for.
        val filtered = ArrayList(response.users.filter { entry -> !elementFilter(entry.elementId) })
        for (user in filtered) {
            user.setFrom(FromInfo(hy))
            val logPb = response.logPb
            user.setRequestId(logPb?.imprId)
        }
        // Replaces the platform's previous entry, so a failed fetch leaves an empty list. The
        // callback then lets observers merge again.
        cacheMap[platform] = filtered
        onChanged()

        // Tracking of the fetch result
        val users = response.users ?: emptyList()
        val scene = abilityConfig.trackerConfig.scene
        // The total and the accurate count come from the unfiltered response, while the shown
        // count reflects the filtered users.
        val accurateCount = users.count { (it as User).accurateRecType in AccurateRecTypes.TYPES }
        val total = users.size
        val shown = filtered.size
        val requestId = (users.firstOrNull() as User?)?.requestId
        val event: TrackEvent = MatchedFetchEvent(scene, hy, accurateCount, total, shown, requestId)
        RelationLog.d("MatchedResult", "fetch track: $event")
        event.send(null)
        return filtered
    }
}
