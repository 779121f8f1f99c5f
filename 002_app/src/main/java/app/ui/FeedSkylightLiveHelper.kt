/*
 * Runs the live-room request for the follow-feed top list and turns its outcome into results and
 * analytics events. fetchLiveData calls the source, tracks timing and counts, passes room/user
 * pairs to the live service, binds the users and wraps a copied response in a FeedSkylightResult.
 * If anything throws, it updates a tab preload controller, tracks and reports the error, and
 * returns an empty fallback instead. convertResponse then maps that result to a SkylightResult2
 * built from the event list. Two lazy flags, read from the live monitor, gate the two report
 * methods.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User

object FeedSkylightLiveHelper {

    /**
     * Evaluated on the first read of value and cached afterwards, so later changes to the monitor
     * setting are not seen; a missing service or monitor gives false.
     */
    val showLiveEntryFlag = lazy {
        pluggableSpi(ILiveOuterService::class.java)?.getLiveMonitor()?.isShowLiveEntryEnabled() == true
    }

    val reportResponseFlag = lazy {
        pluggableSpi(ILiveOuterService::class.java)?.getLiveMonitor()?.isRequestReportEnabled() == true
    }

    /**
     * Converts a [FeedSkylightResult] into a [SkylightResult2].
     */
    fun convertResponse(nc: FeedSkylightResult): SkylightResult2 {
        val state = nc.state
        val response = nc.response
        // Any other response type, null included, yields SUCCESS with no items, whatever nc.state
        // says.
        if (response !is FollowingInterestUsersResponse) {
            return SkylightResult2(ResultState.SUCCESS, arrayListOf(), "0", null)
        }
        // Only a FAIL result carries nc.extra forward; every other state drops it.
        return if (state == ResultState.FAIL) {
            SkylightResult2(ResultState.FAIL, arrayListOf(), "0", nc.extra)
        } else {
            val ecLiveEventList = response.ecLiveEventList
            // A null event list keeps the incoming state but gives an empty item list.
            val mixRankSkylightItems = if (ecLiveEventList != null) {
                FollowingUserConverter.toSkylightItems(ecLiveEventList)
            } else {
                arrayListOf()
            }
            SkylightResult2(state, mixRankSkylightItems, "0", null)
        }
    }

    fun buildRefreshParams(
        tabId: Int,
        pullType: PullType,
        anchorId: Long?,
        roomId: Long?,
        roomRank: Int?,
    ): Map<String, String?> {
        // Every other pull type sends an empty refresh_type rather than leaving the key out.
        val refreshType = when (pullType) {
            PullType.POLLING -> "time_auto"
            PullType.HIGH_VALUE_FOLLOW_RELATIONSHIP -> "high_value_explicit_refresh"
            else -> ""
        }

        // Insertion order is kept, and enter_from is null when the tab has no info; e.g. POLLING
        // with anchorId 5 and no room gives {enter_from, refresh_type=time_auto, anchor_id=5}.
        val params = linkedMapOf<String, String?>(
            "enter_from" to SkylightPolicy.getTabInfo(tabId)?.enterFrom,
            "refresh_type" to refreshType,
        )
        // Optional ids are added only when present, so absent values are omitted rather than sent
        // as null.
        if (anchorId != null) {
            params["anchor_id"] = anchorId.toString()
        }
        if (roomId != null) {
            params["room_id"] = roomId.toString()
        }
        if (roomRank != null) {
            params["room_rank"] = roomRank.toString()
        }
        return params
    }

    fun reportFollowingLiveShow() {
        if (showLiveEntryFlag.value) {
            pluggableSpi(ILiveOuterService::class.java)?.getLiveMonitor()?.logEvent(
                0, "ttlive_from_following_show_live", mapOf("source" to "following")
            )
        }
    }

    fun reportRequestResponse(roomNum: Int, startTime: Long) {
        if (reportResponseFlag.value) {
            EventLogger.onEvent("livesdk_live_request_response", EventParams3().apply {
                appendInt(roomNum, "room_num")
                // Duration in milliseconds, valid only if startTime was taken from elapsedRealtime
                // as well.
                appendLong(SystemClock.elapsedRealtime() - startTime, "duration")
                append("enter_from_merge", "homepage_follow")
                append("enter_method", "live_cover")
                append("action_type", "click")
                append("request_api", "/aweme/v1/following/interest/users/")
            }.values)
        }
    }

    fun fetchLiveData(
        tabId: Int,
        pullType: Int,
        source: FollowingInterestUsersSource,
        binder: FollowingInterestBinder,
        repoName: String?,
    ): FeedSkylightResult {
        // Taken before the request so both timing events include the request itself.
        val startTime = SystemClock.elapsedRealtime()
        // Any throwable from the request, tracking, live-service call or binding lands in the
        // error path below, even if earlier events were already sent.
        val result = runCatching {
            FeedRequestRecorder.getInstance().setLastRequestTime(0L)
            val nc = source.getResponse(pullType)
            val users = nc.followingInterestUsers
            // room_num is the user count, or 0 when the list is null.
            reportRequestResponse(users?.size ?: 0, startTime)
            EventTracker.track(
                "skylight_live_request_time", RequestTimeEvent(
                    FragmentTabResolver.getTabName(tabId),
                    nc.code == 0,
                    SystemClock.elapsedRealtime() - startTime,
                    pullType,
                    nc.code,
                    nc.followingInterestUsers?.size ?: 0,
                    null,
                )
            )

            val followingUsers = nc.followingInterestUsers
            if (followingUsers != null) {
                val list = arrayListOf<Pair<String, User>>()
                for (item in followingUsers) {
                    list.add(item.user.roomData to item.user)
                }
                // Stamped with uptimeMillis, a different clock from the elapsedRealtime used for
                // durations.
                pluggableSpi(ILiveOuterService::class.java)?.onFollowingRoomsFetched(SystemClock.uptimeMillis(), list)
            }

            // A nonzero code only marks FAIL; it raises no exception, so the error block below
            // does not run for it.
            val state = if (nc.code != 0) ResultState.FAIL else ResultState.SUCCESS
            // One copy is shared by the binder and the rebuilt response.
            val userList = nc.followingInterestUsers?.let { ArrayList<FollowingInterestUser>(it) } ?: ArrayList()
            binder.bindUsers(null, userList)
            FeedSkylightResult(
                response = FollowingInterestUsersResponse(
                    nc.code,
                    userList,
                    nc.ecLiveEventList,
                    nc.videoNum,
                    nc.firstVid,
                    nc.logPbBean,
                    null
                ),
                state = state,
            )
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            // Tab 0 is the friends tab, tab 2 the follow tab.
            when (tabId) {
                // Tabs other than 0 and 2 update no controller.
                0 -> PreloadControllers.friendsTabController()?.updateState(1, false, false, true)
                2 -> PreloadControllers.followTabController()?.updateState(1, false, false, true)
            }

            // Failed requests are tracked with code -1 and a user count of 0.
            EventTracker.track(
                "skylight_live_request_time",
                RequestTimeEvent(
                    FragmentTabResolver.getTabName(tabId),
                    false,
                    SystemClock.elapsedRealtime() - startTime,
                    pullType,
                    -1,
                    0,
                    error
                )
            )

            ErrorReporter.report(
                FragmentTabResolver.getTabName(tabId),
                error, mapOf(
                    "checkpoint" to "FeedSkylightLiveHelper#fetchLiveData",
                    "pull_type" to pullType.toString(),
                    "repo_name" to repoName
                )
            )
        }

        // The fallback is built on every call but only returned when the request threw.
        val fallback = if (LiveSettings.get().isEnabled && LiveSettings.get().liveCacheEnable) {
            FeedSkylightResult(
                response = FollowingInterestUsersResponse(
                    0,
                    arrayListOf(),
                    arrayListOf(),
                    0,
                    0L,
                    null,
                    null
                ),
                extra = result.exceptionOrNull() as? Exception
            )
        } else {
            // Without the cache, a failure reads as an empty success to convertResponse.
            FeedSkylightResult(
                response = FollowingInterestUsersResponse(
                    0,
                    arrayListOf(),
                    arrayListOf(),
                    0,
                    0L,
                    null,
                    null
                ),
                state = ResultState.SUCCESS,
            )
        }
        return result.getOrDefault(fallback)
    }

    fun reportCoverRefresh(tabId: Int, pullType: Int, params: CoverRefreshParams?) {
        // Any other tab id returns without logging.
        val source = when (tabId) {
            0 -> "homepage_friends"
            1 -> "homepage_hot"
            2 -> "homepage_follow"
            else -> return
        }

        val refreshType = if (params != null) {
            // Unrecognised enterFrom values log an empty refresh_type.
            when (params.enterFrom) {
                "homepage_hot" -> {
                    "click"
                }

                "homepage_folllow_refresh" -> {
                    val from = params.refreshFrom
                    // Any unlisted refreshFrom, null included, becomes "auto".
                    when (from) {
                        "manual" -> "manual"
                        "homepage_refresh" -> "home_tab"
                        "pull_refresh" -> "pull"
                        "time_auto" -> "time_auto"
                        else -> "auto"
                    }
                }

                else -> {
                    ""
                }
            }
        } else {
            // Unlisted pull types are logged as their number, e.g. 7 becomes "7".
            if (pullType == PullType.REFRESH.type) {
                "refresh"
            } else if (pullType == PullType.POLLING.type) {
                "time_auto"
            } else if (pullType == PullType.AUTO_REFRESH.type) {
                "auto_refresh"
            } else {
                "$pullType"
            }
        }

        EventLogger.onEvent("livesdk_live_cover_refresh", EventParams3().apply {
            append("enter_from_merge", source)
            append("enter_method", "live_cover")
            append("refresh_type", refreshType)
        }.values)
    }
}
