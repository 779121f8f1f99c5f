package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse

/**
 * Fetch following interest users and e-commerce live events for the
 * Following feed.
 *
 * Produces two grouped lists keyed by [FetchGroupState]:
 *   • [FetchGroupState.LIVE] — interest user cells
 *   • [FetchGroupState.LIVE_EVENT] — live event cells, only when there are any
 */
object FollowingFeedLiveSkylightFetcher : FetchApi {

    /**
     * Build the fallback result (both groups empty, LIVE marked as error) used
     * when the request fails or returns a non-zero code.
     */
    @JvmStatic
    fun fallbackPages(): Map<FetchGroupState, PagedResult<ListItem>> = mapOf(
        FetchGroupState.LIVE to PagedResult(
            items = emptyList(), error = true
        ),
        FetchGroupState.LIVE_EVENT to PagedResult(
            items = emptyList()
        )
    )

    override suspend fun fetchGrouped(
        holder: FetchRequest
    ): Map<FetchGroupState, PagedResult<ListItem>> {
        // Only act on refresh
        if (holder.asList != LoadType.REFRESH) return emptyMap()

        // ---- 1. Request ----
        val response = try {
            // The setting value may be null, and only an explicit true turns the story flag on.
            val auroraStory = ComplianceServiceProvider.complianceService().storySetting().value
            SkylightApi.fetch(null, auroraStory == true, true, 2)
        } catch (exception: Exception) {
            Logger.log(
                "FollowingFeedLiveSkylightFetcher",
                "fetchGrouped error: ${exception.message}"
            )
            PreloadControllers.controller()
                .reset(1, false, false, true)
            // The fallback marks LIVE as an error and leaves LIVE_EVENT empty.
            return fallbackPages()
        }

        if (response.code != 0) {
            Logger.log(
                "FollowingFeedLiveSkylightFetcher",
                "fetchGrouped server error, code=${response.code}"
            )
            PreloadControllers.controller()
                .reset(1, false, false, true)
            return fallbackPages()
        }

        // ---- 2. Process interest-user list ----
        val sourceUsers = response.followingInterestUsers
        val finalCells: List<ListItem>
        if (sourceUsers == null) {
            // A null user list still caches an empty response with code 0 for this key.
            SkylightCacheManager.saveResponse(
                holder.cacheKey,
                FollowingInterestUsersResponse(0, ArrayList(), ArrayList(), 0, 0L, null, null)
            )
            finalCells = emptyList()
        } else {
            // A copy lets fillUsers grow the list while sourceUsers keeps its size for the
            // comparison below.
            val linkedUserList = ArrayList(sourceUsers)
            for (user in linkedUserList) {
                user.logPbBean = response.logPbBean
            }
            val tracker = FollowingUserStats()
            val showBeforeStory = BeforeCellGate.isEnabled()
            tracker.fillUsers(null, linkedUserList)

            // The cache holds the filled list, not the raw server list.
            SkylightCacheManager.saveResponse(
                holder.cacheKey,
                FollowingInterestUsersResponse(
                    response.code, linkedUserList, response.ecLiveEventList,
                    0, 0L, response.logPbBean, null
                )
            )

            // More users exist when the tracker says so, or when it added users to the list
            val moreUsers = if (linkedUserList.isEmpty()) {
                // When the filled list is empty, the tracker alone decides whether more users
                // exist.
                tracker.hasMoreUsers()
            } else {
                // Otherwise more users exist only if fillUsers grew the list. For example, 5
                // source users becoming 7 gives true, and 5 staying 5 gives false.
                linkedUserList.size > sourceUsers.size
            }

            finalCells = FollowingUserConverter.decorate(
                FollowingUserConverter.convertUsers(linkedUserList, showBeforeStory, moreUsers),
                moreUsers,
                showBeforeStory
            )
        }

        // ---- 3. Build live-event group ----
        val liveEventCells = response.ecLiveEventList?.let { events ->
            FollowingUserConverter.convertEcLive(events)
        } ?: emptyList()

        // ---- 4. Assemble result ----
        val result = LinkedHashMap<FetchGroupState, PagedResult<ListItem>>()
        // LinkedHashMap keeps LIVE ahead of LIVE_EVENT when the result is iterated.
        result.put(
            FetchGroupState.LIVE, PagedResult(
                items = finalCells,
                hasMore = false
            )
        )
        // LIVE_EVENT is left out when there are no events, so the map may hold only LIVE.
        if (liveEventCells.isNotEmpty()) {
            result.put(
                FetchGroupState.LIVE_EVENT, PagedResult(
                    items = liveEventCells,
                    hasMore = false
                )
            )
        }
        return result
    }

    override suspend fun fetchPage(
        holder: FetchRequest
    ): PagedResult<ListItem> {
        return FetchDefaults.fetchPage(this, holder)
    }
}
