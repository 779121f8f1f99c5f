/*
 * Loads the Friends tab's live-user row on refresh only, behind two gates, preferring the live
 * plugin's follow-list payload and otherwise calling SkylightApi.fetch. On an exception or a
 * non-zero code it resets the live preload controller and returns one errored LIVE page. On
 * success it tags users with the log bean, caches the whole response and returns converted users
 * with hasMore false.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

/**
 * Fetch skylight live users for the Friends tab on refresh.
 *
 * Reads the follow list through [ILiveOuterService] when it is available and
 * falls back to [SkylightApi.fetch] otherwise.
 */
object FriendsFeedLiveSkylightFetcher : FetchApi {

    override suspend fun fetchGrouped(
        holder: FetchRequest
    ): Map<FetchGroupState, PagedResult<ListItem>> {
        if (holder.asList != LoadType.REFRESH) return emptyMap()
        // Both the experiment gate and the mix-rank flag must be on; an empty map means this
        // fetcher adds no group.
        if (!ExperimentGate.isEnabled() || !MixRankFlag.flag.value) {
            return emptyMap()
        }

        val response = try {
            val liveOuter = pluggableSpi(ILiveOuterService::class.java)
            val handle = liveOuter?.liveHandle()
            val liveParams = handle?.loadFollowList(emptyMap())

            // The plugin path needs both a handle and a loaded result; the second component is
            // cast to String as raw JSON, and a non-String value throws into the catch below.
            if (handle != null && liveParams != null) {
                val rawJson = liveParams.component2() as String
                FollowingResponseParser.parse(rawJson, liveParams.component1())
            } else {
                SkylightApi.fetch(null, false, false, 14)
            }
        } catch (e: Exception) {
            Logger.log("FriendsFeedLiveSkylightFetcher", "fetchGrouped error: ${e.message}")
            PreloadControllers.liveController().reset(1, false, false, true)
            return mapOf(
                FetchGroupState.LIVE to PagedResult(
                    items = emptyList(),
                    error = true,
                )
            )
        }

        if (response.code != 0) {
            Logger.log("FriendsFeedLiveSkylightFetcher", "fetchGrouped server error, code=${response.code}")
            PreloadControllers.liveController().reset(1, false, false, true)
            return mapOf(
                FetchGroupState.LIVE to PagedResult(
                    items = emptyList(),
                    error = true,
                )
            )
        }

        val rawUsers = response.followingInterestUsers

        // Users are tagged before caching, so the cached response also carries the log bean.
        rawUsers?.forEach { entry ->
            entry.logPbBean = response.logPbBean
        }
        SkylightCacheManager.saveResponse(holder.cacheKey, response)

        val beforeStory = BeforeCellGate.isEnabled()
        val convertedUsers = rawUsers?.let { FollowingUserConverter.convertUsers(it, beforeStory, false) }
            ?: emptyList<ListItem>()
        return mapOf(
            FetchGroupState.LIVE to PagedResult(convertedUsers, hasMore = false)
        )
    }

    override suspend fun fetchPage(
        holder: FetchRequest
    ): PagedResult<ListItem> {
        return FetchDefaults.fetchPage(this, holder)
    }
}
