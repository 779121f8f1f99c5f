/*
 * Keeps the state of a live-room viewer fragment and handles several of its events. It accounts
 * for pre-pulled streams, handles click and draw exits, and handles picture-in-picture visibility
 * changes. It runs deferred scheme and badge actions, shows the mask layer over the player along
 * with its close button, and checks stream translation on enter. It also binds the link-mic
 * controller to the current room and user and sends exit summaries. The methods share `player`,
 * `enterRoomConfig`, `dataChannel`, `enterRoomState` and the timing fields. Several methods call
 * `dataChannel!!`, so the channel must be set before `onVisibleChanged`, `showLccMask` or
 * `reportWatchSummary` runs.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.ui.AbilityHost2
import app.ui.BattleStateListener
import app.ui.BlockReason
import app.ui.BlockStateManager
import app.ui.BroadcastController
import app.ui.EnterTimeTracker
import app.ui.ErrorLogger2
import app.ui.EventFactory
import app.ui.ExitReason
import app.ui.ExitRoomTracker
import app.ui.ExitSource
import app.ui.FansClubBadgeRunnable
import app.ui.FragmentHost3
import app.ui.HostActivity
import app.ui.InteractFlags
import app.ui.InteractRole
import app.ui.LiveEventReporter
import app.ui.LiveLog
import app.ui.LivePlayCallback
import app.ui.LivePlayerClient
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.Logger13
import app.ui.ParamsBuilder3
import app.ui.PlayerState
import app.ui.PrePullCache
import app.ui.PrePullRecord
import app.ui.ResetPlayerRunnable
import app.ui.RoomErrorEvent
import app.ui.RoomEnterState
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RoomSessionController
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.StreamTranslationSwitchState
import app.ui.StringBuilderUtils
import app.ui.StringUtils5
import app.ui.VideoViewHolder
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VoiceLayoutConfig
import app.ui.ViewerPicksConfig
import app.ui.DataChannelAware
import android.app.PictureInPictureParams
import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.chatroom.viewmodule.CloseWidget
import com.bytedance.android.livesdk.dataChannel.MultiGuestContinuousTypeData
import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.android.livesdk.dataChannel.PlayerStatusChannel
import com.bytedance.android.livesdk.dataChannel.StreamTranslationSwitchData
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.LiveStreamTranslationEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutBizConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LayoutBizConfigReadSourceSetting
import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomCohostEnableSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomDestroyScatterSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptV2Setting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePipDisableAutoFinishSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widget.LCCCloseWidget
import com.bytedance.android.livesdk.widget.LiveLccMaskLayerWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.widget.WidgetManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import java.util.HashMap
import kotlin.Pair
import org.json.JSONObject

// Excerpt of LivePlayFragment: it covers pre-pull record handling, exit and visibility handling,
// the LCC mask display, voice and stream translation checks, and the exit reports.
// Members this excerpt uses but does not declare (declared in other parts of the class):
//   uiHandler: Handler
//   resetPlayer(release: Boolean)
//   setLccMaskShown(shown: Boolean)
//   isLandscapeMode(): Boolean
//   switchStreamTranslation(room: Room, state: Int, fromEnter: Boolean)
//   leaveGuestLinkmic()
//   getWidgetManager(): RecyclableWidgetManager
//   finishActivity(activity: Activity)
//   reportFirstFrame()
//   handleSchemeAction(schema: String)
//   setInteractLayerVisible(visible: Boolean)
//   restoreRoomState()
//   updateScreenRecordState(room: Room)
//   isPlayerReady(): Boolean
//   handlePipAction(action: Int): Boolean
//   resetPlayState()
open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware,
    LiveRoomCallbacks, LiveRoomCallbacks2, LiveRoomCallbacks3, RoomLifecycleListener, RoomEventListener, LivePlayCallback, BattleStateListener, AbilityHost2, ScopeProvider {
    /**
     * Used as the gift-effect display duration in `reportWatchSummary`, which resets it to 0 after
     * reading it.
     */
    var enterTimeMs: Long = 0L
    /**
     * Start time of the current viewing; `reportWatchSummary` builds a summary only while this is
     * above 0, then resets it to 0.
     */
    var startTime: Long = 0L
    var dataChannel: DataChannel? = null
    var lccMaskWidget: LiveLccMaskLayerWidget? = null
    var roomController: RoomSessionController? = null
    var roomId: Long = 0L
    var room: Room? = null
    var userId: Long = 0L
    var bgUrls: List<String>? = null
    var liveMode: LiveMode? = null
    var player: LivePlayerClient? = null
    var videoView: VideoViewHolder? = null
    var interactionFragment: AbsAudienceInteractionFragment? = null
    var lccCloseWidget: LCCCloseWidget? = null
    var closeWidget: CloseWidget? = null
    var apiTimeTracker: EnterTimeTracker? = null
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null
    var rootView: View? = null
    var streamId: String? = null
    var isRoomResumed: Boolean = false
    var roomCallback: LiveRoomCallbacks3? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var pipParamsBuilder: PictureInPictureParams.Builder? = null
    var isTransitioning: Boolean = false
    /**
     * Remembers the room and user pair last bound by `updateRoomBinding`, so that a repeated call
     * with the same pair does nothing.
     */
    val enterRoomState = RoomEnterState()
    /**
     * Holds the count passed to the latest `showLccMask` call.
     */
    var lccCount: Int = 0
    /**
     * Read together with `isDestroyed` in `handlePrePullRecord`; marked volatile so writes from
     * another thread are seen.
     */
    @Volatile
    var isStopped: Boolean = false
    @Volatile
    var isDestroyed: Boolean = false
    var isPrepared: Boolean = false
    var isPaused: Boolean = false
    /**
     * Passed with `pendingUrl` into the mask's `ViewerPicksConfig` each time the mask is shown.
     */
    var pendingTag: String? = null
    var pendingUrl: String? = null
    var isSwitching: Boolean = false
    var isHandled: Boolean = false
    var lastTime: Long = 0L
    var isFirstLoaded: Boolean = false
    var pendingTime: Long? = null
    var isShown: Boolean = false
    /**
     * This is lateinit, as are the next three keys: reading any of them in `handleDelayedActions`
     * before it is assigned throws `UninitializedPropertyAccessException`. Each key is reset to ""
     * once it has been consumed.
     */
    lateinit var pendingReason: String
    /**
     * Expected to carry the "user_level_badge_" prefix; `handleDelayedActions` strips the prefix
     * to get the action URL.
     */
    lateinit var streamKey: String
    lateinit var fansClubBadgeKey: String
    lateinit var proBadgeKey: String
    /**
     * `handleExitRoom` toggles its scatter mode just before hiding the interaction layer.
     */
    val exitRoomRunnable: LiveExitRoomRunnableScatter
    var isReleased: Boolean = false

    // 前置拉流优化：如果有预拉流记录，记录它的拉流阶段状态
    fun handlePrePullRecord() {
        // Nothing is done unless the player is ready, and that includes skipping the final
        // `resetPlayState`.
        if (!isPlayerReady()) {
            return
        }
        // If the fragment was destroyed without first being stopped, the player's session id is
        // cleared and the reference dropped before the record is examined.
        if (!isStopped && isDestroyed) {
            player!!.setSessionIdFromFullLinkContext(null as String?)
            player = null
        }
        val s_msg_name = streamId
        if (s_msg_name != null) {
            // The record is removed as it is read, so a cached record is reported at most once per
            // stream id.
            if (PrePullCache.records().containsKey(s_msg_name)) {
                val record = PrePullCache.records().remove(s_msg_name) as PrePullRecord?
                if (record != null) {
                    // Marks the record as a hit before its timing is measured.
                    record.status = 1
                    // Phase 1 measures the time since the pre-pull ended, while phases 0 and 2
                    // measure the time since it began; any other phase is neither measured nor
                    // reported. For example, a beginTimestamp of 1000 read at time 1500 gives a
                    // sinceBegin of 500.
                    val i = record.phase
                    if (i == 1) {
                        // A timestamp of 0 or below means no time was recorded, so a warning is
                        // logged instead of reporting a meaningless elapsed time.
                        if (record.endTimestamp > 0L) {
                            record.sinceEnd = System.currentTimeMillis() - record.endTimestamp
                            // 上报数据
                            PrePullCache.report(record)
                        } else {
                            LiveLog.warn("LiveRoomOptimizer", StringBuilderUtils.build(
                                StringBuilderUtils.create().append(
                                    "pre-pull -> "
                                ).append("pre pull stream hit for ").append(s_msg_name).append(" but the endTimestamp is ").append(
                                    record.endTimestamp
                                ).append('.')))
                        }
                    } else if (i == 2) {
                        if (record.beginTimestamp > 0L) {
                            record.sinceBegin = System.currentTimeMillis() - record.beginTimestamp
                            // 上报数据
                            PrePullCache.report(record)
                        } else {
                            LiveLog.warn("LiveRoomOptimizer", StringBuilderUtils.build(
                                StringBuilderUtils.create().append(
                                    "pre-pull -> "
                                ).append("pre pull stream hit for ").append(s_msg_name).append(" but PHASE_FAIL the beginTimestamp is ").append(
                                    record.beginTimestamp
                                ).append('.')))
                        }
                    } else if (i == 0) {
                        if (record.beginTimestamp > 0L) {
                            record.sinceBegin = System.currentTimeMillis() - record.beginTimestamp
                            // 上报数据
                            PrePullCache.report(record)
                        } else {
                            LiveLog.warn("LiveRoomOptimizer", StringBuilderUtils.build(
                                StringBuilderUtils.create().append(
                                    "pre-pull -> "
                                ).append("pre pull stream hit for ").append(s_msg_name).append(" but PHASE_START the beginTimestamp is ").append(
                                    record.beginTimestamp
                                ).append('.')))
                        }
                    }
                }
            } else {
                // A stream id with no cached record is only logged at info level, because this is
                // not treated as a failure.
                LiveLog.info("LiveRoomOptimizer", StringBuilderUtils.build(StringBuilderUtils.create().append("pre-pull -> ").append("pre pull stream hit for ").append(s_msg_name).append(" but no record.")))
            }
        }
        // Runs whenever the player is ready, even when `streamId` is null or no record exists.
        resetPlayState()
    }

    fun getRoomSessionId(): String? {
        // Restores room state before the controller is read, so that the controller reflects the
        // restored session.
        restoreRoomState()
        val controller = roomController
        if (controller != null) {
            return controller.info.sessionId
        }
        // With no controller this returns an empty string rather than null. Callers still have to
        // handle null, because `sessionId` itself can be null.
        return ""
    }

    val isDrawEnterConfig: Boolean
        get() {
            // This is true only when an enter config exists and its action type is exactly "draw".
            val config = enterRoomConfig
            if (config != null && StringUtils5.isEqual(config.mRoomsData.actionType, "draw")) {
                return true
            }
            return false
        }

    fun handleExitRoom(reason: ExitReason?, isBind: Boolean) {
        val liveClickExitRoomOptV2Setting = LiveClickExitRoomOptV2Setting.INSTANCE
        // The whole optimization is gated by this setting. It applies only to exits of type CLICK
        // or DRAW; other reasons and a null reason return early.
        if (!liveClickExitRoomOptV2Setting.enable()) {
            return
        }
        if (!(reason == ExitReason.CLICK || reason == ExitReason.DRAW)) {
            return
        }
            if (liveClickExitRoomOptV2Setting.enableReleasePlayer()) {
                // The player is released unless the room is both bound and resumed. For example,
                // `isBind` true with `isRoomResumed` false still releases it.
                if (!isBind || !isRoomResumed) {
                    resetPlayer(true)
                }
            }
        if (liveClickExitRoomOptV2Setting.enableHideInteractLayer()) {
                // While co-hosting is enabled and the link is healthy, the interaction layer stays
                // visible and the method stops here.
                if (LiveClickExitRoomCohostEnableSetting.INSTANCE.enable() && ServiceLocator7.get(IInteractService::class.java).isLinkStatusOk()) {
                    return
                }
            // Scatter mode must be set before the layer is hidden, because hiding can trigger the
            // exit runnable.
            exitRoomRunnable.setScatterEnable(LiveClickExitRoomDestroyScatterSetting.INSTANCE.enable())
                setInteractLayerVisible(false)
            }
    }

    final override fun getLiveWidget(): LiveWidget? {
        // Priority order is the interaction fragment's exit widget, then the mask close widget,
        // then the plain close widget. If the interaction fragment exists, its exit widget is
        // returned even when that widget is null.
        return if (interactionFragment != null) interactionFragment?.exitWidget else (if (lccCloseWidget != null) lccCloseWidget else (if (closeWidget != null) closeWidget else null))
    }

    final override fun onVisibleChanged(visible: Boolean) {
        // The foreground flag is updated on every call, before any early return.
        BlockStateManager.getInstance().foreground = visible
        if (visible) {
            // A visible change that the user cannot see yet stops here, after the foreground flag
            // is set.
            if (!userVisibleHint) {
                return
            }
            val currentUserId: Long = UserService.getInstance().user().getCurrentUserId()
            // A viewer linked as guest audience leaves link-mic when the fragment becomes visible
            // again.
            if (ServiceLocator7.get(IInteractService::class.java).getLinkStateForRoom(currentUserId) == InteractRole.GUEST_AUDIENCE) {
                leaveGuestLinkmic()
            }
            val currentPlayer = player
            if (currentPlayer != null) {
                currentPlayer.changeSRSupportScene(false)
            }
            // Reports the render view's current width with a true flag; this requires both
            // `dataChannel` and `videoView` to be non-null.
            dataChannel!!.post(PIPModeChangeEvent::class.java, Pair(true, videoView!!.renderView.getWidth()))
            isFirstLoaded = true
            return
        }
        // The steps from here run only when the fragment becomes invisible.
        if (rootView == null) {
            return
        }
        val targetView = rootView?.findViewById<View>(online.lihon.tiktok.R.id.j03)
        ViewVisibility.setVisibility(0, targetView)
        val activity: HostActivity? = getActivity()
        // An activity that fails this check stops the handling before any exit or reset is
        // scheduled.
        if (InteractFlags.isInvalidActivity(activity)) {
            return
        }
        // In a transition, the mini window is being closed rather than returned to full screen.
        if (isTransitioning) {
            EventFactory.create("livesdk_mini_window_close").send()
            // With auto-finish disabled, the activity is kept alive. Instead, the block reason and
            // pending redirect are recorded, listeners are notified and the player state is
            // broadcast as STOP.
            if (LivePipDisableAutoFinishSetting.isEnable()) {
                Logger13.info("LivePlayFragment", "setInPictureInPictureMode: skip pipExitRoom, auto finish disabled")
                BlockStateManager.getInstance().setBlockReason(BlockReason.CLOSE_MINI_WINDOW)
                val handle = BlockStateManager.getInstance()
                Logger13.warn("PipController", StringBuilderUtils.build(
                    StringBuilderUtils.create().append(
                        "PipController#"
                    ).append("setPendingPipRedirect: pending=").append(true)))
                handle.pendingPipRedirect = true
                BlockStateManager.getInstance().notifyChanged()
                DataChannelGlobal.INSTANCE.put<PlayerState>(PlayerStatusChannel::class.java, PlayerState.STOP)
                return
            }
            // Otherwise the close of the mini window finishes the activity.
            finishActivity(activity)
            return
        }
        // The window is returning to full screen: the player is reset 200 ms later on `uiHandler`,
        // and the stored PiP builder is dropped so it is rebuilt next time.
        EventFactory.create("livesdk_mini_window_return_full", LiveLogSampleConfigSetting.getSAMPLE_0()).send()
        ViewUtils.postDelayed(200L, uiHandler, ResetPlayerRunnable(this))
        pipParamsBuilder = null
    }

    fun handleDelayedActions(state: Int) {
        // Pending actions only run for state 1
        if (state != 1) {
            return
        }
        // Each pending key is consumed at most once and cleared to "" after it is handled, so a
        // second call with state 1 does nothing.
        if (pendingReason.length > 0) {
            handleSchemeAction(pendingReason)
            pendingReason = ""
        }
        if (streamKey.length > 0) {
            val badgeKey = streamKey
            if (badgeKey.startsWith("user_level_badge_")) {
                // The 17 characters removed are the "user_level_badge_" prefix. For example,
                // "user_level_badge_abc" yields "abc", and "show_entrance=personal_profile_badge"
                // is then added because "abc" lacks that parameter.
                val url = badgeKey.substring(17)
                if (!TextUtils.isEmpty(url)) {
                    var s_msg_name = url
                    if (!url.contains("show_entrance")) {
                        val builder = ParamsBuilder3(url)
                        builder.addParam("show_entrance", "personal_profile_badge")
                        s_msg_name = builder.build()
                    }
                    ServiceLocator7.get(IActionHandlerService::class.java)
                        .handle(context, s_msg_name)
                }
            }
            // Cleared even when the prefix did not match, so an unrecognized key is dropped.
            streamKey = ""
        }
        if (fansClubBadgeKey.length > 0) {
        val fansKey = fansClubBadgeKey
            if (fansKey.startsWith("fans_club_badge_")) {
                // The fans club action runs 900 ms later and receives the full key, including its
                // prefix.
                ViewUtils.postDelayed(900L, uiHandler, FansClubBadgeRunnable(this, fansKey))
            }
            fansClubBadgeKey = ""
        }
        if (proBadgeKey.length > 0) {
            // The pro badge key is passed straight to the scheme handler, without any prefix
            // check.
            handleSchemeAction(proBadgeKey)
            proBadgeKey = ""
        }
    }

    fun hasLinkedGuestOnLive(): Boolean {
        val interact = ServiceLocator7.get(IInteractService::class.java)
        // This is true only when the mic is on, an enter config exists and its multi-guest enter
        // type is nonzero.
        if (interact != null && interact.isMicOn() && enterRoomConfig != null) {
            val mRoomsData = enterRoomConfig?.mRoomsData
            if (mRoomsData != null && mRoomsData.mgEnterType != 0) {
            return true
            }
        }
        return false
    }

    fun isVoiceBgEnabled(reason: String?): Boolean {
        // Every check below must pass in turn: voice mode, one of two exact first-frame reasons,
        // the background option, and a room with multi-guest link-mic info.
        if (liveMode != LiveMode.LIVE_VOICE) {
            return false
        }
        if (reason != "first frame" && reason != "first frame when fragment is selected") {
            return false
        }
        if (!LinkmicVoiceChatLayoutSetting.INSTANCE.value.optBg) {
            return false
        }
        val currentRoom = room ?: return false
        val multiLiveUserSettings = currentRoom.multiLiveUserSettings ?: return false
        val appSettings = multiLiveUserSettings.multiLiveUserApplySettings
        val roomInfo = appSettings?.roomMultiGuestLinkmicInfo
        val linkmicInfo = roomInfo ?:return false
        val linkmicRoomCreateAbParam = linkmicInfo.linkmicRoomCreateAbParam
        // The layout config is consulted only when the room-creation parameter contains the voice
        // layout refactor marker.
        if (linkmicRoomCreateAbParam != null && linkmicRoomCreateAbParam.isNotEmpty() && linkmicRoomCreateAbParam.contains("linkmic_sdk_layout_refactor_voice")) {
            val layoutConfig = VoiceLayoutConfig()
            // The setting chooses whether the config is read from `VoiceLayoutConfig` or from the
            // multi-guest layout setting.
            var configValue = if (LayoutBizConfigReadSourceSetting.INSTANCE.isEnable()) layoutConfig.readConfig() else MultiGuestLayoutBizConfigSetting.INSTANCE.getSettingValue()
            if (configValue != null && configValue.length > 0) {
                // 判断是否含有非空白字符
                var i = 0;
                // This returns true at the first code point that is not whitespace, so a value
                // such as "  \n" gives false. Stepping by `charCount` treats a surrogate pair as
                // one code point.
                while (i<configValue.length)  {
                    val codePointAt = configValue.codePointAt(i)
                    if (!Character.isWhitespace(codePointAt)) {
                        return true;
                    }
                    i += Character.charCount(codePointAt)
                }
            }
        }
        return false
    }

    fun checkStreamTranslation(room: Room) {
        if (!LiveStreamTranslationEnableSetting.INSTANCE.enable()) {
            return
        }
        if (!room.enableStreamTranslation) {
            return
        }
        // The switch state comes from the global channel. A null or non-positive state only leads
        // to the log at the end.
        val switchState = DataChannelGlobal.INSTANCE.get(StreamTranslationSwitchData::class.java) as StreamTranslationSwitchState?
        val translationState: Long? = switchState?.value
        val config = enterRoomConfig
        var currentStreamLanguage = ""
        val mStreamData = config?.mStreamData
        // This is the stream language the viewer entered with; it is "" when the config or its
        // stream data is missing.
        val streamLanguage: String? = if (config != null && mStreamData != null) mStreamData.streamLanguage else ""
        val streamUrl = room.streamUrl
        // This is the language of the room's current stream URL; it is "" when the room has no
        // stream URL.
        val streamLanguage1: String? = if (room.streamUrl != null) streamUrl?.streamLanguage else ""
        val appLanguage: String = ServiceLocator7.get(IHostAppContext::class.java).appLanguage
        if (translationState != null && translationState > 0L) {
            // When the enter config carries no pull stream data, only the room's own language is
            // logged and the screen record state updated. No translation switch happens in this
            // case.
            if (TextUtils.isEmpty(enterRoomConfig!!.mStreamData.pullStreamData) && room.streamUrl != null) {
            val streamLanguage2 = room.streamUrl.streamLanguage
                Logger13.info("LivePlayFragment",
                StringBuilderUtils.build(StringBuilderUtils.create().append("checkStreamTranslationOnEnter use room enter language =").append(streamLanguage2)))
                updateScreenRecordState(room)
                return
            }
            if (streamLanguage != null) {
                currentStreamLanguage = streamLanguage
            }
            Logger13.info("LivePlayFragment",
                StringBuilderUtils.build(StringBuilderUtils.create().append("checkStreamTranslationAfterEnter: ").append("currentStreamLanguage = ").append(currentStreamLanguage)
                    .append(", currentAppLanguage = ").append(appLanguage).append(", state = ").append(translationState)
                    .append(" ").append("room_language = ").append(streamLanguage1)))
            updateScreenRecordState(room)
            // This is a no-op only when the room language equals the entered language and the
            // translation state agrees with it. For example, state 1 with both languages "en"
            // returns here, while state 2 with both "en" switches.
            if (TextUtils.equals(streamLanguage1, currentStreamLanguage)) {
                val isTranslated = !TextUtils.isEmpty(currentStreamLanguage)
                if (isTranslated == (translationState == 1L)) {
                    Logger13.info("LivePlayFragment", StringBuilderUtils.build(
                        StringBuilderUtils.create().append(
                            "checkStreamTranslationOnEnter: "
                        ).append("isTranslated = ").append(isTranslated).append(", state = ").append(translationState)))
                    return
                }
            }
            // The state is narrowed to Int and passed with fromEnter true.
            switchStreamTranslation(room, translationState.toInt(), true)
            return
        }
        Logger13.info("LivePlayFragment", "checkStreamTranslationOnEnter: state is null or <= 0")
    }

    fun showLccMask(pipAction: Int, count: Int, message: String?, maskType: Int, source: ExitSource?) {
        // If the PiP action consumes the call, no mask is shown and the count is left unchanged.
        if (handlePipAction(pipAction)) {
            return
        }
        lccCount = count
        val landscape = isLandscapeMode()
        val manager: WidgetManager = getWidgetManager()
        val list = bgUrls
        val tag = pendingTag
        val url = pendingUrl
        // The config is rebuilt on every call from the current tag, URL, orientation and
        // background URLs.
        val config = ViewerPicksConfig(maskType, message, tag, url, landscape, list)
        var lccWidget = lccMaskWidget
        // The mask widget is created and loaded into its container only once; later calls update
        // that same instance and refresh it.
        if (lccWidget == null) {
            lccWidget = LiveLccMaskLayerWidget()
            lccMaskWidget = lccWidget
            lccWidget.room = room
            lccWidget.data = config
            lccWidget.shouldHidePlayer = false
            lccWidget.shouldHidePlayIcon = false
            lccWidget.refreshView()
            manager.load(online.lihon.tiktok.R.id.n7_, lccWidget)
        } else {
            lccWidget.room = room
            lccWidget.data = config
            lccWidget.shouldHidePlayer = false
            lccWidget.shouldHidePlayIcon = false
            lccWidget.refreshView()
        }
        // The close widget is likewise created and loaded only once, and is shown on every call.
        if (lccCloseWidget == null) {
            lccCloseWidget = LCCCloseWidget()
            manager.load(online.lihon.tiktok.R.id.n79, lccCloseWidget)
        }
        (lccMaskWidget as LiveLccMaskLayerWidget).show()
        (lccCloseWidget as LCCCloseWidget).show()
        // Sends a fixed error code pair on the channel whenever the mask is shown.
        dataChannel!!.send<Pair<Int?, Int?>>(RoomErrorEvent::class.java, Pair(401, 401007))
        ExitRoomTracker.track(enterRoomConfig, source, "exit_room_container", null as String?)
        setLccMaskShown(true)
    }

    val isContinuousGuestMode: Boolean
        get() {
            val config = enterRoomConfig
            // Continuous guest mode comes from the enter config's type 1. Failing that, it falls
            // back to the channel flag, and a missing channel or flag counts as false.
            if (config == null || config.mRoomsData.multiGuestContinuousType != 1) {
                val channel = dataChannel
                return if (channel != null && channel.get<Boolean>(MultiGuestContinuousTypeData::class.java) == true) {
                    return true
                } else {
                    false
                }
            } else {
                return true
            }
        }

    fun updateRoomBinding() {
        // Binding needs nonzero room and user ids and an available link controller; otherwise
        // nothing changes.
        if (roomId != 0L && userId != 0L) {
        val interact = ServiceLocator7.get(IInteractService::class.java)
            if (interact != null && interact.getLinkController() != null) {
            val state = enterRoomState
                // 绑定前先取消之前的绑定
                val oldRoomId = state.roomId
                // If the same room and user pair is already bound, nothing happens, so that
                // repeated calls do not rebind.
                if (oldRoomId == roomId && state.userId == userId) {
                    return
                }
                // A previously bound pair is first passed to `updateRoomSession` with its old ids,
                // before the new binding replaces it.
                if (oldRoomId != 0L && state.userId != 0L) {
                    interact.getLinkController().updateRoomSession(enterRoomState.roomId.toString() + "", enterRoomState.userId.toString() + "")
                }
                // The load timing state is cleared so that the new binding starts from an unloaded
                // state.
                state.isLoaded = false
                state.loadStartMs = 0L
                state.loadEndMs = 0L
                state.roomId = roomId
                state.userId = userId
            val linkController = interact.getLinkController()
                val roomIdText = roomId.toString() + ""
                val userIdText = userId.toString() + ""
                linkController.bind(dataChannel, roomIdText, userIdText)
                // The first frame is reported only after a new binding has been made.
                reportFirstFrame()
            }
        }
    }

    // 上报gift_effect数据
    fun reportWatchSummary(exitCode: Int, leaveRoomId: Long, exitMsg: String?) {
        // A summary is built only while a start time is set. Both timers are reset to 0 so that a
        // second call cannot send it again. For example, 60000 ms in the room with 15000 ms of
        // gift effects gives a ratio of 0.25.
        if (startTime > 0) {
            val roomDuration = System.currentTimeMillis() - startTime
            val giftEffectDuration = enterTimeMs
            enterTimeMs = 0L
            startTime = 0L
            // With no gift-effect time, no event is sent, although the timers have already been
            // reset.
            if (giftEffectDuration > 0L) {
                val map = HashMap<String?, String?>()
                map["duration_room"] = roomDuration.toString() + ""
                map["duration_gift_effect"] = giftEffectDuration.toString() + ""
                map["gift_effect_live_ratio"] = (giftEffectDuration * 1.0 / roomDuration).toString()
                val isAnchor = dataChannel!!.get<Boolean>(UserIsAnchorChannel::class.java)
                map["is_anchor"] = if (isAnchor!!) "1" else "0"
                map["room_type"] = BroadcastController.INSTANCE.roomTypeOf(liveMode)
            val event = EventFactory.create("livesdk_gift_effect_show_summary", LiveLogSampleConfigSetting.getSAMPLE_0())
                event.setParams(map)
                event.setDataChannel(dataChannel)
                event.send()
            }
        }
        val tracker = apiTimeTracker
        if (tracker != null && !tracker.reported) {
            // Exit code 115 leaves the tracker unreported, so a later call can still mark it.
            // Every other code marks the tracker as reported after this pass.
            if (exitCode != 115) {
                tracker.reported = true
            }

            // The leave-room report is subject to sampling, and uses the exit code, message and
            // room id.
            if (SlardarSampleSetting.INSTANCE.isReport("ttlive_audience_leave_room", 0.0)) {
                val obj = JSONObject()
                LiveEventReporter.putInt(exitCode, "exit_code", obj)
                LiveEventReporter.putString("exit_msg", exitMsg, obj)
                LiveEventReporter.putLong(leaveRoomId, "room_id", obj)
                ErrorLogger2.report(3, 2, "ttlive_audience_leave_room", obj)
            }
        }
    }
}
