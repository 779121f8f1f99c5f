/*
 * Pages the current user's recorded clips from LiveReplayV2Api into a ClipListState. onRefresh and
 * onLoadMore both go through fetchPage, with offset 0 marking the first page; that page also asks
 * for the notification bar once, pushes its result into NotificationBarVM and hands setting info
 * to GuideVM. Each returned LiveFragmentDetail is mapped through toClipItem, and the response's
 * hasMore flag decides whether another page key is offered. userType, roomId and showBadge are
 * read on every request or mapping.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.myclips

import app.ui.ClipItemData
import app.ui.ClipListState
import app.ui.Failure
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.ListState
import app.ui.LoadResult
import app.ui.Logger
import app.ui.ServiceLocator
import app.ui.SuccessResult

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.GuideVM
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.LiveReplayV2Api
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.NotificationBarVM

import alrelin.api.anchor.LiveFragmentDetail
import alrelin.api.anchor.replay.GetRecordingsPageReq

class MyClipsListViewModel : AssemListViewModel<ClipListState>() {

    /**
     * Cached service for the non-lazy path; filled by the first fetchPage that needs it.
     */
    var api: LiveReplayV2Api? = null
    var notificationBarVm: NotificationBarVM? = null
    var guideVm: GuideVM? = null
    var userType: Int = 0
    var showBadge: Boolean = false
    val lazyInitMode: Int = LazyInitConfig.mode
    var roomId: String = ""
    /**
     * Only built when lazyInitMode is negative; fetchPage then uses it instead of api.
     */
    val apiLazy: LazyValue<LiveReplayV2Api>? =
        if (lazyInitMode < 0) LazyFactory.create { ServiceLocator.get().getService(LiveReplayV2Api::class.java) } else null

    override fun defaultState() = ClipListState()

    /**
     * Wraps the list state into the screen state unchanged.
     */
    override fun newState(base: ListState<ClipItemData, Long, Throwable>) {
        setState { copy(listState = base) }
    }

    fun toClipItem(detail: LiveFragmentDetail): ClipItemData {
        // Prefer the resolution from the mp4 meta info when present
        val meta = detail.mp4VideoMetaInfo
        // Falls back to the detail fields, witdh included, when the meta info or its field is
        // null; both values are converted with toInt.
        val w = meta?.width ?: detail.witdh
        val h = meta?.height ?: detail.height
        // isLiving is true only when userType equals 5, and showBadge and userTypeStr copy the
        // view model's fields at mapping time.
        return ClipItemData(
            fragmentId = detail.fragmentId,
            coverUrl = detail.coverUrl,
            timeMs = detail.createTime,
            durationSec = detail.videoDuration,
            roomId = detail.roomIdStr,
            anchorUserId = detail.ownerUserIdStr,
            status = detail.videoStatus,
            width = w.toInt(),
            height = h.toInt(),
            showBadge = showBadge,
            isLiving = userType == 5,
            userTypeStr = userType.toString()
        )
    }

    override suspend fun onLoadMore(offset: Long): LoadResult<Long> = fetchPage(offset)

    override suspend fun onRefresh(): LoadResult<Long> = fetchPage(0L)

    suspend fun fetchPage(offset: Long): LoadResult<Long> {
        // Offset 0 is treated as the first page, so a refresh and a load-more asking for 0 behave
        // the same.
        val isLoadFirst = offset == 0L
        var notificationSwitchFlag = 0
        // The notification bar is only requested once, on the first page
        if (isLoadFirst) {
            val barVm = notificationBarVm
            if (barVm != null && !barVm.loaded) {
                // Marked loaded before the request is sent, so only the first first-page request
                // for this bar view model carries switch 1, whether or not it succeeds.
                barVm.loaded = true
                notificationSwitchFlag = 1
            }
        }
        try {
            // Lazy mode reads apiLazy; otherwise the cached api is used, or the service is looked
            // up and stored into api for later calls.
            val service = if (lazyInitMode < 0) apiLazy!!.value else api ?: ServiceLocator.get().getService(LiveReplayV2Api::class.java).apply { api = this }
            val req = GetRecordingsPageReq()
            req.offset = offset
            // Pages hold up to 20 clips, starting at the offset passed in.
            req.count = 20
            req.tabType = 3
            req.anchorUserId = UserService.getInstance().user().getCurrentUserId()
            req.roomId = roomId
            req.userType = userType
            req.notificationBarSwitch = notificationSwitchFlag
            if (notificationSwitchFlag == 1 && notificationBarVm != null) {
                req.notificationStatuses = ArrayList(NotificationBarVM.getStatuses())
            }

            val response = service.getRecordingsPage(req)
            val data = response?.data
            // A missing response or missing data becomes a Failure rather than an empty page.
            if (data == null) {
                Logger.warn("MyClipsListViewModel", "fetchPage offset=$offset empty response")
                return Failure(IllegalStateException("empty response"))
            }
            // Only when this request carried switch 1; a null bar in the response leaves the bar
            // state untouched.
            if (isLoadFirst && notificationSwitchFlag == 1) {
                val barVm = notificationBarVm
                if (barVm != null) {
                    data.notificationBar?.let { notificationBar ->
                        barVm.setState { copy(barInfo = notificationBar) }
                    }
                }
            }

            if (isLoadFirst) guideVm?.applySettings(data.settingInfos)
            val clips = data.clipList.map { detail -> toClipItem(detail) }
            // With hasMore the next key is the server's nextOffset; otherwise the clips are
            // returned as a SuccessResult with no next key.
            return if (data.hasMore) {
                LoadResult.page(nextKey = data.nextOffset, items = clips)
            } else {
                SuccessResult(clips)
            }
        } catch (e: Exception) {
            // Any exception from lookup, request or mapping is logged and returned as a Failure
            // instead of being thrown.
            Logger.error("MyClipsListViewModel", "fetchPage offset=$offset failed", e)
            return Failure(e)
        }
    }
}
