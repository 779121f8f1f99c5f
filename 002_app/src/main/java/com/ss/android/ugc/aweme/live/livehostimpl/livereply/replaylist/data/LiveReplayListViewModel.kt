/*
 * Loads an anchor's live replays page by page for a list screen and turns each response into list
 * state and paging results. A refresh first uses preloaded replay info from ReplayStore once if
 * there is any, and otherwise fetches offset 0; load-more fetches at the offset the previous page
 * returned. Every page goes through handleReplayInfo. On the first page it also sets screen flags,
 * the popup or banner choice, reminder info and the page-show event. When a response lacks
 * fragment lists, their room ids are sent in a separate background request.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data

import app.BooleanUtils
import app.EventTracker
import app.ui.Failure
import app.ui.FileDirProvider
import app.ui.GuideConditions
import app.LastPage
import app.ListState
import app.LiveReplayListState
import app.LiveReplayRedDotHelper
import app.LoadResult
import app.Logger
import app.ui.ParamBuilder
import app.ui.ReplayAnalytics
import app.ui.ReplayItem
import app.ReplayRepository
import app.ReplayStore

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.bytedance.android.livesdk.chatroom.model.RoomReplay
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveReplayShareSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ext_power_list.AssemListViewModel

import kotlinx.coroutines.launch

import alrelin.api.anchor.HighlightCollection
import alrelin.api.anchor.LiveFragmentDetail

class LiveReplayListViewModel : AssemListViewModel() {

	var currentReplay: ReplayItem? = null

	/**
	 * Its api serves both the paged replay info request and the separate fragment request.
	 */
	val replayRepository = ReplayRepository()

	/**
	 * Passed as entryName to GuideConditions.record when a first page loads; it stays empty unless
	 * set from outside.
	 */
	var replayListSource: String = ""

	public override fun defaultState(): LiveReplayListState = LiveReplayListState()

	/**
	 * A non-null but empty item list marks the screen empty; null items leave the loading and
	 * empty flags as they are.
	 */
	override fun newState(state: ListState<ReplayItem, Long>) {
		setState { copy(pageState = state) }
		val items = state.items
		if (items != null && items.isEmpty()) {
			setState { copy(isLoading = false, isEmpty = true) }
			FileDirProvider.markEmpty(key = "live_reply_list_response")
		}
	}

	public override suspend fun onLoadMore(offset: Long): LoadResult<Long> = fetchReplayList(offset = offset.toInt(), needLiveFragment = true)

	public override suspend fun onRefresh(): LoadResult<Long> {
		setState { copy(isLoading = true) }
		// Use the preloaded replay info once, if there is any
		val cachedPageInfo = ReplayStore.getCachedData() as AnchorReplayInfoData?
		if (cachedPageInfo != null) {
			ReplayStore.cache.remove("live_replay_list")
			return try {
				// Duration 0 makes handleReplayInfo skip the page-show event for cached data.
				handleReplayInfo(offset = 0, data = cachedPageInfo, duration = 0L)
			} catch (e: Exception) {
				setState { copy(isLoading = false, error = e) }
				Failure(e)
			}
		}
		return fetchReplayList(offset = 0, needLiveFragment = true)
	}

	suspend fun fetchReplayList(offset: Int, needLiveFragment: Boolean?): LoadResult<Long> {
		val startTime = System.currentTimeMillis()
		return try {
			// Requests pages of 10 replays.
			val response = replayRepository.api.fetchReplayInfo(offset, 10, needLiveFragment)
			val costInMs = System.currentTimeMillis() - startTime
			// Page type 1 means first page and 2 means a later page.
			ReplayAnalytics.reportApiDuration(costInMs, if (offset == 0) 1 else 2, "/room/replay/info/", response?.data?.fragmentListReturned, response?.statusCode)
			Logger.info("LiveReplayListViewModel", "fetchLiveReplayList needLiveFragment ${needLiveFragment} cost: ${costInMs}  ")
			val data = response?.data
			if (data != null) {
				handleReplayInfo(offset = offset, data = data, duration = costInMs)
			} else {
				setState { copy(isLoading = false, isEmpty = true) }
				Failure(Exception("empty list"))
			}
		} catch (e: Exception) {
			val costInMs = System.currentTimeMillis() - startTime
			// Only a failing first page shows an error state, so a failed load-more keeps the
			// items already listed.
			if (offset == 0) {
				setState { copy(isLoading = false, error = e) }
			}
			Logger.info("LiveReplayListViewModel", "fetchLiveReplayList needLiveFragment ${needLiveFragment} cost: ${costInMs}  ")
			ReplayAnalytics.reportApiDuration(costInMs, if (offset == 0) 1 else 2, "/room/replay/info/", errorMessage = "try catch")
			Failure(e)
		}
	}

	fun reportReplayIds(offset: Int?, replayIds: String) {
		val reportStartTime = System.currentTimeMillis()
		// Fire-and-forget: the response is ignored, and the logged cost runs from the call until
		// the coroutine finishes.
		assemVMScope.launch {
			replayRepository.api.fetchFragments(replayIds)
			val reportCostTime = System.currentTimeMillis() - reportStartTime
			Logger.info("LiveReplayListViewModel", "reportReplayIds  offset: $offset cost: ${reportCostTime}")
		}
	}

	fun handleReplayInfo(offset: Int, data: AnchorReplayInfoData, duration: Long): LoadResult<Long> {
		// Screen-level state is only set from the first page.
		if (offset == 0) {
			setState { copy(replayInfo = data) }

			var isAmplifyContentShow = false
			// An empty first page returns here, so hasMore, reminder info and isFirstPageLoaded
			// are not updated.
			if (data.replays == null || data.replays.isEmpty()) {
				setState { copy(isLoading = false, isEmpty = true) }
				return Failure(Exception("empty list"))
			}
			setState { copy(isLoading = false, isEmpty = false) }

			// The subscribe inbox popup shows at most a few times and no more than once a week (604800000 ms)
			var isSubscribeInboxShow = false
			if (data.showInboxSubPopUp) {
				val keva = LiveReplayRedDotHelper.keva
				val clickCount = keva.getInt(LiveReplayRedDotHelper.buildKey("live_reply_high_lights_click_count"), 0)
				val clickTime = keva.getLong(LiveReplayRedDotHelper.buildKey("live_reply_high_lights_click_time"), 0L)
				val elapsed = System.currentTimeMillis() - clickTime
				// A clickTime of 0 means no stored click. For example, 2 clicks with the last one
				// 8 days ago gives 691200000 ms, which is above 604800000, so the popup shows.
				if (clickCount <= 3 && (clickTime == 0L || elapsed > 604800000L)) {
					setState { copy(showSubscribeInbox = true) }
					isSubscribeInboxShow = true
				}
			}
			// The popup and the amplify or banner content are exclusive. While the popup shows,
			// amplifyStatus and the banner keep their previous state.
			if (!isSubscribeInboxShow) {
				setState { copy(amplifyStatus = data.amplifyStatus) }
				// A status of 2 or more counts as amplify content shown; below that, banner info
				// is applied only if present.
				if (data.amplifyStatus >= 2) {
					isAmplifyContentShow = true
				} else {
					data.glipBannerInfo?.let { glipBannerInfo ->
						setState { copy(glipBannerInfo = glipBannerInfo) }
					}
				}
			}
			setState { copy(hasMore = data.hasMore) }
			data.reminderInfo?.let { reminderInfo ->
				setState { copy(reminderInfo = reminderInfo) }
			}
			// Cached refreshes pass 0, so the event is sent for network loads; a network load
			// measured at 0 ms would also skip it.
			if (duration != 0L) {
				val isSettingsButtonShow = LiveReplayShareSetting.enable()
				// Both button flags read the same setting.
				val isClipsButtonShow = LiveReplayShareSetting.enable()
				val params = ParamBuilder()
				val currentUser = UserService.getInstance().user().currentUser
				params.putLong((currentUser as? User)?.id, "anchor_id")
				params.putString("enter_from_page", ReplayAnalytics.enterFromPage)
				params.putString("enter_from", ReplayAnalytics.enterFrom)
				// Each boolean is sent as 1 or 0.
				params.putInt(if (BooleanUtils.isTrue(isAmplifyContentShow)) 1 else 0, "is_amplify_content_show")
				params.putInt(if (BooleanUtils.isTrue(isSettingsButtonShow)) 1 else 0, "is_settings_button_show")
				params.putInt(if (BooleanUtils.isTrue(isClipsButtonShow)) 1 else 0, "is_clips_button_show")
				params.putInt(if (BooleanUtils.isTrue(isSubscribeInboxShow)) 1 else 0, "is_subscribe_inbox_show")
				params.putLong(duration, "duration")
				params.putString("scene", "replay_list")
				params.putString("event_page", "live_replay")
				EventTracker.sendEvent("livesdk_live_replay_page_show", params.paramMap)
			}
			GuideConditions.record(value = data, entryName = replayListSource)
			setState { copy(isFirstPageLoaded = true) }
		}

		// Later pages end here when they contain no replays.
		if (data.replays.isEmpty()) {
			return Failure(Exception("empty list"))
		}

		// Fragment lists were not sent with the replays, so request them separately
		if (!data.fragmentListReturned) {
			// Room ids are joined with commas; for example, rooms 11 and 12 give "11,12".
			reportReplayIds(offset, data.replays.joinToString(",") { replay -> replay.roomId.toString() })
		}
		// With more data the next key is nextOffset; otherwise LastPage ends paging.
		return if (data.hasMore) LoadResult.success(nextKey = data.nextOffset, items = toReplayItems(data.replays)) else LastPage(toReplayItems(data.replays))
	}

	companion object {
		@JvmStatic
		fun toReplayItems(list: List<RoomReplay>): List<ReplayItem> {
			// A replay without a fragment result gets an empty fragment list and a new
			// HighlightCollection, and every item is marked with showReplay set to true.
			return list.map { replay ->
				val fragmentList = replay.anchorFragmentListResult?.fragmentList ?: ArrayList<LiveFragmentDetail>()
				val highlightCollection = replay.anchorFragmentListResult?.highlightCollection ?: HighlightCollection()
				val replayItem = ReplayItem(replay, fragmentList, highlightCollection)
				replayItem.showReplay = true
				replayItem
			}
		}
	}
}
