/*
 * Starts the live play screen from an EnterRoomConfig. enterRoom first runs side effects: room
 * preparation, boosts, a scheduled play-start task and report setup. It then checks the config,
 * updates the shared EnterFlag holder and stops with false when the security check fails or the
 * user is minor or teen. Otherwise it builds a Bundle- or Intent-based launcher, copies room
 * fields into it, resolves a player warm-up tag and hands it to TabPresenter.launch. Shared
 * singletons carry state in and out, among them ReportHelper, TabPresenter, PlayerCache,
 * MainPageLauncher.pendingTags and PublicAreaSettings.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.android.livesdk.livesetting.watchlive.LiveBoostWatchTaskSchedule
import com.bytedance.android.livesdk.livesetting.watchlive.LiveViewPagerOnMeasureOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.PushColdStartLiveOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.previewlive.LiveCardSmoothFrameSetting
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdk.workaround.LiveInnerWatchEfficiencyLogSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.android.performanhtune.IPTFService
import com.bytedance.common.jato.JatoXL
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.live.LivePlayActivity
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

object EnterRoomHelper {

    /**
     * Returns true only after TabPresenter.launch has run. It returns false without launching when
     * SecurityHelper.isEnabled is false or throws, or when AuthorUtils reports a minor or teen
     * user.
     */
    @JvmStatic
    fun enterRoom(context: Context?, enterRoomConfig: EnterRoomConfig): Boolean {
        // prepareRoom runs only when the efficiency log setting is on, a context is given and that
        // context is not already a LivePlayActivity.
        if (LiveInnerWatchEfficiencyLogSetting.value && context != null && !(ServiceLocator.get<IHostAction>(IHostAction::class.java) as IHostAction).isLivePlayActivity(context)) {
            (ServiceLocator.get<IWatchLiveService>(IWatchLiveService::class.java) as IWatchLiveService?)?.let { it.prepareRoom() }
        }
        // A schema-opened entry without enter_from_merge is reported here, and the config check
        // below reports the same gap again under its own event.
        if (enterRoomConfig.mRoomsData.enterFromMerge.isNullOrEmpty() && enterRoomConfig.mLogData.openFromSchema != null) {
            val schemaEvent = EventFactory.create("livesdk_schema_enter_room")
            schemaEvent.param("without_enterFromMerge", "process_status")
            schemaEvent.send()
        }
        (pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?)?.let {
            // LiveVvOptUtil.disableWithinVvLimit(0) is called only when the outer service already
            // holds a room that has a player.
            val room = it.liveRoomService()?.roomInfo()
            if (room != null && room.player() != null) {
                LiveVvOptUtil.disableWithinVvLimit(0)
            }
        }
        (ServiceLocator.get<IHostPerformanceOpt>(IHostPerformanceOpt::class.java) as IHostPerformanceOpt).boost(5000L)
        // The 5000 ms boost and the 1000 ms GC block both start here, before the launch steps that
        // follow.
        JatoXL.requestBlockGc(1000L)
        (ServiceLocator.get<IPTFService>(IPTFService::class.java) as IPTFService).onSceneEnter(PerformanceMode.ENTER_INNER_FLOW_ROOM)
        // The pending VOD flag is cleared before the event is tracked, so a single pending state
        // yields one start-play event.
        if (PendingVodState.isPending()) {
            PendingVodState.pending = false
            BizEventTracker.instance.track(BizEvent.BIZ_VOD_START_PLAY)
        }
        // With the schedule setting on, start work goes to IPTFService as a named timed task.
        // Otherwise it is posted to the main handler, so on the main thread it runs after this
        // method returns.
        if (LiveBoostWatchTaskSchedule.enable()) {
            (ServiceLocator.get<IPTFService>(IPTFService::class.java) as IPTFService).postTask(LiveTimedTask("live_inner_flow_boost_watch", null, LivePlayRootStarter()))
        } else {
            MainThreadHandler.getMainHandler().post(LivePlayStartTask().also { LivePlayStartDispatcher.instance })
        }
        // ReportHelper is reset first so values from an earlier room are not kept, and is_anchor
        // is fixed to false for this viewer entry.
        ReportHelper.reset()
        ReportHelper.put("is_anchor", "false")
        ReportHelper.put("room_id", enterRoomConfig.mRoomsData.roomId.toString())
        val isOffline = (ServiceLocator.get<IHostAppContext>(IHostAppContext::class.java) as IHostAppContext).isOffline()
        // Stays true when the config has neither a usable room/user id nor an enter_from_merge
        var inactive = true
        val originRoomId = enterRoomConfig.mRoomsData.roomId
        val originUserId = enterRoomConfig.mRoomsData.userId
        try {
            // Status 1 means the room id is 0 or -1 and the user id is empty or "0", for example
            // roomId=-1 with userId="0". Status 2 means the ids are usable but enter_from_merge is
            // empty. Only a config that passes both checks clears inactive.
            if ((originRoomId == 0L || originRoomId == -1L) && (StringUtils5.isEmpty(originUserId) || StringUtils5.isEqual(originUserId, "0"))) {
                EventLogger.log("ttlive_live_config_check", JSONObject().apply { put("enter_from_merge", enterRoomConfig.mRoomsData.enterFromMerge); put("enter_method", enterRoomConfig.mRoomsData.enterMethod); put("status", 1) }, null, null)
            } else if (StringUtils5.isEmpty(enterRoomConfig.mRoomsData.enterFromMerge)) {
                EventLogger.log("ttlive_live_config_check", JSONObject().apply { put("enter_from_merge", enterRoomConfig.mRoomsData.enterFromMerge); put("enter_method", enterRoomConfig.mRoomsData.enterMethod); put("status", 2) }, null, null)
            } else {
                inactive = false
            }
        } catch (e: JSONException) {
            // the report is skipped, the check goes on
        }
        // An inactive config is marked but not rejected; entry goes on, and only an offline host
        // also shows a toast.
        if (inactive) {
            TabPresenter.markStep(enterRoomConfig, "try_enter_without_rid")
        }
        if (isOffline && inactive) {
            ToastUtils.showToast("Fail,Please check your EnterRoomConfig")
        }
        if (TextUtils.equals("push", enterRoomConfig.mRoomsData.enterFromMerge)) {
            (TabPresenter.getRecorder() as StepRecorder).record("before_start_live_play_activity")
        }
        // When EnterFlag is active, a non-scheme entry sets it to index 0, cached and not new.
        // When it is inactive, re-entering the room id it already holds sets it to new and cached
        // at index 0. In all other cases it is left unchanged.
        val enterFlagHolder = EnterFlag.getInstance()
        if (enterFlagHolder.isActive()) {
            if (!enterRoomConfig.mFromScheme) {
                enterFlagHolder.newRoom = false
                enterFlagHolder.roomIndex = 0
                enterFlagHolder.cached = true
            }
        } else {
            val newRoomId = enterRoomConfig.mRoomsData.roomId
            val existingRoomId = enterFlagHolder.roomId
            if (existingRoomId != null && newRoomId == existingRoomId) {
                enterFlagHolder.newRoom = true
                enterFlagHolder.roomIndex = 0
                enterFlagHolder.cached = true
            }
        }
        // Any exception from the security check counts as disabled, so entry stops with a toast
        // and returns false.
        val enabled = try {
            SecurityHelper.isEnabled
        } catch (e: Exception) {
            false
        }
        if (!enabled) {
            ToastUtils.showToast(2131853728)
            return false
        }
        if (!BroadcastController.isBroadcasting()) {
            LayerConstants.enqueue(DelayedStart())
        }
        EventCenter4.session().post(Event("create_live_play_activity", 2817, ApiCallType.BussinessApiCall))
        // The minor-mode report reads its fields from the session's config, not from the
        // enterRoomConfig argument.
        val config = EventCenter4.session().mEnterRoomConfig
        // In minor or teen mode, entry is reported to MinorModeReporter and to the session, then
        // refused; no activity is started.
        if (AuthorUtils.isMinor() || AuthorUtils.isTeen()) {
            val params = HashMap<String, String?>()
            params["enter_from_merge"] = config.mRoomsData.enterFromMerge
            params["enter_method"] = config.mRoomsData.enterMethod
            MinorModeReporter.report(1, "ttlive_minor_mode_live", params)
            EventCenter4.session().post(Event("ttlive_minor_mode_live", 35584, ApiCallType.SdkInterfaceCall)
                .also { it.setMessage("is ftc mode , can not watch live") })
            return false
        }
        val roomId = enterRoomConfig.mRoomsData.roomId
        TabPresenter.pendingRoomId = roomId
        TabPresenter.pendingTime = System.currentTimeMillis()
        (ServiceLocator.get<IHostAction>(IHostAction::class.java) as IHostAction).whetherChangeSAFStatus()
        // LaunchSwitch chooses between a Bundle-based builder and an Intent aimed at
        // LivePlayActivity; both are filled through the same LaunchBuilder calls below.
        val launcher = if (LaunchSwitch.enableLaunch) BundleLaunchBuilder(Bundle()) as LaunchBuilder else IntentLaunchBuilder(Intent(
            context,
            LivePlayActivity::class.java
        )) as LaunchBuilder
        launcher.setRoomId(roomId)
        if (enterRoomConfig.mRoomsData.fromClickTopLive) {
            launcher.putBoolean("from_toplive_click", true)
        }
        launcher.putBoolean("smooth_enter_room", enterRoomConfig.mFeedCoverData.enterPreviewSmooth)
        launcher.putString("backurl", enterRoomConfig.mRoomsData.getBackUrl())
        launcher.putString("back_router_schema", enterRoomConfig.mRoomsData.getBackRouterSchema())
        if (TextUtils.equals("push", enterRoomConfig.mRoomsData.enterFromMerge)) {
            launcher.putBoolean("from_push", true)
            launcher.setLandingPage(enterRoomConfig.mRoomsData.landingPage)
        }
        launcher.putString("follow_status", enterRoomConfig.mRoomsData.followStatus)
        launcher.putString("source_btm_token", enterRoomConfig.mLogData.sourceBtmToken)
        launcher.putString("is_from_mg_toplive", enterRoomConfig.mRoomsData.isFromMgTopLive)
        val backTabIndex = enterRoomConfig.mRoomsData.backTabIndex
        // Only a backTabIndex of 0 or more adds the push-tab extra, converted by PushTabHelper.
        if (backTabIndex >= 0) {
            launcher.putString("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB",
                PushTabHelper.tabExtraOf(Integer.valueOf(backTabIndex)))
        }
        // The extra launch flag is added only when the context is not an Activity.
        if (context !is Activity) {
            launcher.addFlags(268435456)
        }
        val session: EnterRoomLinkSession = EventCenter4.session()
        // The warm-up event is posted with has_warmed_up set to "true" before any player tag is
        // resolved.
        val warmUpEvent = Event("warm_up_player", 2818, ApiCallType.SdkInterfaceCall)
        warmUpEvent.setMessage("room player warm up.")
        Event.putParam("has_warmed_up", true.toString(), warmUpEvent.params)
        session.post(warmUpEvent)
        // When pre-pull is disabled, the stream data is replaced by a fresh StreamData that keeps
        // only that flag, so all other stream fields are dropped.
        if (enterRoomConfig.mStreamData.disablePrePullStream) {
            enterRoomConfig.mStreamData = EnterRoomConfig.StreamData().also { it.disablePrePullStream = true }
        }
        val routePageInfo = enterRoomConfig.mRoomsData
        // parallelConfig is false only when the entrance has two or more tabs and the room lands
        // on the second one. For a RoomTabItem that means RoomEnterResolver returns 1; for a
        // NearbyTab2 it means the landing position is 1. Example: a single tab gives true, while
        // two tabs with a NearbyTab2 at index 1 landing at 1 give false.
        val entranceKey = TabResolver.keyFor(routePageInfo.enterFromMerge, routePageInfo.enterMethod)
        val pages = TabResolver.tabsFor(entranceKey)
        // false when the second tab of the entrance is the one the room lands on
        val parallelConfig = !(pages.isNotEmpty() && pages.size != 1 && when {
            pages[1] is RoomTabItem -> RoomEnterResolver().resolve(enterRoomConfig) == 1
            pages[1] is NearbyTab2 -> NearbyLandingHelper().getLandingTabPosition(enterRoomConfig) == 1
            else -> false
        })
        var tag: String? = null
        if (TextUtils.equals("push", enterRoomConfig.mRoomsData.enterFromMerge)) {
            val recorder = TabPresenter.getRecorder()
            // For push entries with a cold-start option on, the tag comes first from the config,
            // then from a pending tag keyed "userId-roomId", then from an inline resolve.
            // prewarm_source records which one was used: cache, on_create, inline or none.
            if (PushColdStartLiveOptSetting.enableSkipDeeplinkMain() || PushColdStartLiveOptSetting.enablePreloadCache()) {
                tag = enterRoomConfig.mRoomsData.warmUpPlayerTag
                var emitMethod = if (!tag.isNullOrEmpty()) "cache" else "none"
                val pendingTags: ConcurrentHashMap<String, String> = MainPageLauncher.pendingTags
                // remove consumes the pending entry even when the config already has a tag, so
                // each pending tag is used at most once.
                val pendingTag = pendingTags.remove("${enterRoomConfig.mRoomsData.userId}-${enterRoomConfig.mRoomsData.roomId}")
                if (tag.isNullOrEmpty() && !pendingTag.isNullOrEmpty()) {
                    enterRoomConfig.mRoomsData.warmUpPlayerTag = pendingTag
                    emitMethod = "on_create"
                    tag = pendingTag
                }
                // Inline resolution is skipped for variant cards and when parallelConfig is false.
                if (tag.isNullOrEmpty() && !enterRoomConfig.isVariantCard() && parallelConfig) {
                    tag = Live.getService().resolveWarmUpTag(context, enterRoomConfig, enterRoomConfig.mRoomsData.roomId)
                    if (!tag.isNullOrEmpty()) {
                        emitMethod = "inline"
                    }
                }
                (recorder as StepRecorder).recordValue("prewarm_source", emitMethod)
            }
        }
        // Without a tag from the push path, a cached PlayerCache entry for this same room that has
        // a tag is reused. Otherwise a tag is resolved, unless the card is a variant or
        // parallelConfig is false, in which case the result stays null.
        val roomTag = if (!tag.isNullOrEmpty()) {
            tag
        } else {
            PlayerCache.entry.let {
                if (roomId == it.roomId && it.tag != null) {
                    if (roomId == it.roomId) {
                        it.tag
                    } else null
                } else if (!enterRoomConfig.isVariantCard() && parallelConfig) {
                    Live.getService().resolveWarmUpTag(context, enterRoomConfig, roomId)
                } else tag
            }
        }
        roomTag?.let {
            launcher.putString("player_tag", it)
            // A frame is prepared only for a smooth preview entry with the async setting on and a
            // player found for the tag. A TexturePlayerView player also needs
            // LiveCardSmoothFrameSetting.isPlayerSource() to be true.
            if (enterRoomConfig.mFeedCoverData.enterPreviewSmooth && LiveViewPagerOnMeasureOptSetting.enablePrepareFrameAsync()) {
                val listener = (ServiceLocator.get<IPullStreamService>(IPullStreamService::class.java) as IPullStreamService).getPlayerListener().getPlayer(it)
                if (listener != null && (listener.getVideoView() !is TexturePlayerView || LiveCardSmoothFrameSetting.isPlayerSource())) {
                    listener.prepareFrame()
                }
            }
        }
        PublicAreaSettings.padFlag.value = false
        PublicAreaSettings.padLayout.value = 0
        // Pad devices get flag true and layout 1; all others get false and 0.
        if ((ServiceLocator.get<IHostPad>(IHostPad::class.java) as IHostPad).isPad()) {
            PublicAreaSettings.padFlag.value = true
            PublicAreaSettings.padLayout.value = 1
        } else {
            PublicAreaSettings.padFlag.value = false
            PublicAreaSettings.padLayout.value = 0
        }
        TabPresenter.markStep(enterRoomConfig, "ready_start_activity")
        TabPresenter.launch(context, launcher)
        // The warm-up task is posted only after launch and only when parallelConfig is true, so on
        // the main thread it runs after this method returns.
        if (parallelConfig) {
            MainThreadHandler.getMainHandler().post(WarmUpTask(context, enterRoomConfig, roomId))
        }
        // Push entries record the deep-link timeout and the after-launch step, then reset the
        // notice manager.
        if (TextUtils.equals("push", enterRoomConfig.mRoomsData.enterFromMerge)) {
            val timeout = pluggableSpi(IDeepLinkService::class.java).timeoutMillis
            (TabPresenter.getRecorder() as StepRecorder).recordValue("enter_deep_link_activity_v2", timeout.toString())
            (TabPresenter.getRecorder() as StepRecorder).record("after_start_live_play_activity")
            val noticeManager = NoticeManagerImpl.instance
            noticeManager.clearNotices()
            noticeManager.setRoomId(timeout)
            noticeManager.setPending(0)
        }
        (ServiceLocator.get<ILoggerService>(ILoggerService::class.java) as ILoggerService).flush()
        return true
    }
}
