/*
 * Hosts live playback inside a room page and keeps per-room state: stream addresses, player, cover
 * image, enter session, side cards and reporting values. enterRoom starts entry either from a
 * pre-enter cache or through a request queue that may hold the request while blocked. onLeaveRoom
 * undoes it: it clears the in-room flag, sends preview reports, collapses side cards, handles a
 * finished room's hot refresh and end-chance record, then calls releaseSession last.
 * enterRoomConfig is lateinit and must be assigned before enterRoom, onLeaveRoom,
 * handleSmoothEnter or reportLandscapeLockDuration run.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import shared.AbilityBinder
import shared.AbilityHelper
import shared.AbilityHost3
import shared.AbilityLoadListener
import shared.AppContextHolder5
import app.ui.CardHolder2
import app.ui.CardHolder3
import app.ui.CardType
import shared.ChatEnabledKey
import app.ui.EnterRoomApiCallback
import app.ui.EnterRoomCache
import app.ui.EnterRoomCallback
import app.ui.EnterRoomRequestQueue
import shared.EnterRoomSession
import shared.EnterSceneChecker
import shared.EventFactory2
import shared.EventListener
import shared.GLSurfaceWrapper
import shared.IBackgroundListener
import shared.ILivePlayEventListener
import shared.ILivePlayListener
import shared.ILivePlayStateListener
import shared.IPlayerEventListener
import shared.IPlayerLifecycleListener
import shared.IRoomFragmentListener
import shared.IRoomPageListener
import shared.InteractLayerTracker
import app.ui.InterceptCallback
import app.ui.LandscapeCommentState
import app.ui.LiveEndHotRefreshHelper
import app.ui.LiveEndHotRefreshHost
import shared.LivePlayer
import app.ui.LivePreviewReportTask
import app.ui.LiveRoomState
import shared.LiveScope
import shared.Logger11
import shared.Logger7
import shared.PerformanceTracker
import app.ui.PreEnterCache
import app.ui.PreviewCtrEvent
import app.ui.PreviewCtrLogger
import app.ui.PublicAreaSettings
import shared.RequestQueueListener
import shared.RoomMonitor
import shared.RoomState
import shared.RoomStatusObserver
import app.ui.ScrollCardContainer
import shared.ServiceLocator3
import app.ui.SmoothEnterAnimator
import app.ui.SmoothEnterRemoveRunnable
import app.ui.SmoothEnterRunnable
import shared.StringBuilderUtils
import app.ui.SurveyCardCallback
import shared.TextureViewWrapper
import shared.ViewUtils
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.bytedance.android.livesdk.livesetting.feed.LivePreviewNonPlayEventLogSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLiveLogOpt
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveOptClickEnterRoom
import com.bytedance.android.livesdk.setting.LiveExtraCardScrollFixSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.message.IMessageService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import liveinfo.AnchorIdProvider

/**
 * Implements many listener and ability interfaces so the room, the player and the ability
 * framework call back into one object, and the mutable fields below carry the state those
 * callbacks share.
 */
open class LivePlayFragment : BaseFragment(), ILivePlayListener, ILivePlayEventListener,
    ILivePlayStateListener, IRoomPageListener, IRoomFragmentListener, EventListener,
    IPlayerLifecycleListener, IPlayerEventListener, IBackgroundListener,
    AbilityHost3, AbilityBinder {

    var seaLiveContext: ISeaLiveContextAbility? = null
    /**
     * Passed to LivePreviewReportTask when the room is left.
     */
    var hasFirstFrame: Boolean = false
    /**
     * When EnterSceneChecker finds this empty, onLeaveRoom skips the preview report task.
     */
    var pendingSessionTag: String? = null
    var dataChannel: DataChannel? = null
    /**
     * Sent as the enter time of the PreviewCtrEvent built on leave.
     */
    var previewEnterTime: Long = 0
    var room: Room? = null
    var userId: Long = 0
    var streamUrl: String? = null
    /**
     * Filled from pullSDKParam, and hlsUrl from pullStreamData, by applyStreamData.
     */
    var flvUrl: String? = null
    var hlsUrl: String? = null
    var streamOptions: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null
    var enterRoomSession: EnterRoomSession? = null
    var preEnterCache: PreEnterCache? = null
    var player: LivePlayer? = null
    var roomState: LiveRoomState? = null
    var coverImage: ImageView? = null
    var smoothEnterAnimator: SmoothEnterAnimator? = null
    var coverBitmap: Bitmap? = null
    var interactionFragment: AbsAudienceInteractionFragment? = null
    var audienceEndFragmentV2: LiveNewAudienceEndFragmentV2? = null
    var playerView: View? = null
    var enterSessionId: String? = null
    var apiTimeTracker: PerformanceTracker? = null
    var rootView: View? = null
    var roomActive: Boolean = false
    var roomMonitor: RoomMonitor? = null
    var liveScope: LiveScope? = null
    var listener: IRoomFragmentListener? = null
    var cardView: ScrollCardContainer? = null
    /**
     * Read by several methods here; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var enterRoomConfig: EnterRoomConfig
    var auxPanelFirst: CardHolder3? = null
    var auxPanelSecond: CardHolder2? = null
    var liveEndHotRefreshHelper: LiveEndHotRefreshHelper? = null
    var screenLocked: Boolean = false
    /**
     * When this equals 1, reportLandscapeLockDuration sends no event and only resets its timing
     * baseline.
     */
    var screenOrientation: Int = 1
    /**
     * LIVE_FINISHED makes onLeaveRoom run the end-page hot refresh and end-chance handling.
     */
    var liveState: RoomState = RoomState.IDLE
    /**
     * While the queue is blocked, enterRoom only sets its pendingRequest flag instead of starting
     * a request.
     */
    val enterRoomRequestQueue: EnterRoomRequestQueue = EnterRoomRequestQueue(RequestQueueListener(this))
    var pendingLeave: Boolean = false
    var extraTag: String? = null
    var started: Boolean = false
    var prepared: Boolean = false
    var recordedTime: Long = 0L
    var isCardScrollable: Boolean = false
    var liveAudio: Boolean = false
    var lastRoomId: Long? = null
    var resumed: Boolean = false
    var enterRoomCallback: EnterRoomCallback? = null
    /**
     * With the matching switch on, this flag or enteredFromCache makes enterRoom return without
     * requesting.
     */
    var isEnterRoomMsgOptDone: Boolean = false
    var enteredFromCache: Boolean = false
    var released: Boolean = false
    val roomStatusObserver: RoomStatusObserver

    /**
     * 平滑进入时处理封面图：投递到播放视图或直接移除。
     */
    fun handleSmoothEnter() {
        // Nothing is cancelled or removed unless the feed cover data asked for a smooth preview.
        if (!this.enterRoomConfig.mFeedCoverData.enterPreviewSmooth) return
        // For texture or GL surface player views the cover is handed to SmoothEnterRunnable
        // instead of being removed here.
        val isSurface = playerView is TextureViewWrapper || playerView is GLSurfaceWrapper
        // Any earlier animator is cancelled and dropped on both paths, so only the path chosen
        // below acts on the cover.
        smoothEnterAnimator?.cancel()
        smoothEnterAnimator = null
        if (isSurface) {
            coverImage?.let { coverImage ->
                val runnable = SmoothEnterRunnable(this)
                // With LiveOptClickEnterRoom off the runnable goes on the cover view's own queue,
                // otherwise on uiHandler; with no cover nothing is posted, but the method still
                // returns.
                if (!LiveOptClickEnterRoom.getValue()) {
                    HandlerHook.viewPost(coverImage, runnable)
                    return
                }
                ViewUtils.post(uiHandler, runnable)
            }
            return
        }
        // Needs both the cover view and its bitmap; the remove runnable is posted first, then the
        // cover is detached at once if its parent is a ViewGroup.
        coverImage?.let { coverImage ->
            coverBitmap?.let { coverBitmap ->
                HandlerHook.viewPost(coverImage, SmoothEnterRemoveRunnable(this))
                val parent = coverImage.parent
                if (parent is ViewGroup) {
                    ViewUtils.removeView(coverImage, parent)
                    this.coverImage = null
                    // The bitmap is recycled only after its view is detached, and both fields are
                    // nulled so a later call finds nothing to remove.
                    ViewUtils.recycle(coverBitmap)
                    this.coverBitmap = null
                    Logger11.log("LivePlayFragment", "smooth enter removeView frameView")
                }
            }
        }
    }

    final override fun isLiveAudio(): Boolean = liveAudio

    final override fun onLeaveRoom() {
        pendingLeave = false
        // inRoom is cleared under the state's own lock so other code synchronizing on that lock
        // reads a consistent value.
        roomState?.let { synchronized(it.lock) { it.inRoom = false } }
        val currentRoom = room
        // The preview report needs a session, a room and a non-empty session tag, and it runs only
        // when canReport(0.01) returns true.
        if (enterRoomSession != null && currentRoom != null && !EnterSceneChecker.isEmpty(pendingSessionTag)) {
            val reportTask = LivePreviewReportTask(currentRoom, dataChannel, pendingSessionTag, hasFirstFrame)
            if (LiveBroadcastLiveLogOpt.canReport(0.01)) {
                reportTask.invoke()
            }
        }

        // onRoomLeave reaches a panel's widget only when shown compares equal to false.
        auxPanelFirst?.let { panel ->
            if (panel.shown == false) {
                panel.widget?.onRoomLeave()
            }
        }
        auxPanelSecond?.let { panel ->
            if (panel.shown == false) {
                panel.widget?.onRoomLeave()
            }
        }

        val currentCardView = cardView
        // Cards are collapsed only when a card container exists with scrolling disabled.
        if (currentCardView != null && !currentCardView.enableScroll) {
            // The first panel collapses when it is not showing a card or has never shown one, and
            // the collapse is recorded in InteractLayerTracker.
            auxPanelFirst?.takeIf { !it.isShowingCard() || !it.hasShownCard }?.let { panel ->
                panel.changeCardVisibility(false, false)
                InteractLayerTracker.cardCollapsed = true
            }
            // The second panel always collapses here, and isCardScrollable is reset with it.
            auxPanelSecond?.let { panel ->
                isCardScrollable = false
                panel.changeCardVisibility(false, false)
            }
        }
        // 上报预览页互动率相关数据
        // 上报条件：未关闭打点开关、点击触发的进入直播间、拿到参数
        val mRoomsData = enterRoomConfig.mRoomsData
        if (!LivePreviewNonPlayEventLogSetting.isDisable() &&
            TextUtils.equals(mRoomsData.actionType, "click")
        ) {
            val mLogData = enterRoomConfig.mLogData
            val sessionId = mLogData.previewCtrSessionId
            val watchDuration = mLogData.previewWatchDuration
            val currentUserId = UserService.getInstance().user().currentUserId.toString()
            val anchorUserId = userId.toString()
            // The room_id slot of the event takes enterSessionId, not the room's numeric id.
            val roomId = enterSessionId
            val enterFromMerge = mRoomsData.enterFromMerge
            val enterMethod = mRoomsData.enterMethod
            val actionType = mRoomsData.actionType
            val enterTime = previewEnterTime
            val source = AppContextHolder5.instance.enterSource
            val tagMap = enterRoomConfig.mLogData.liveRoomStatesTagMap
            val ctrEvent = PreviewCtrEvent(
                currentUserId,
                anchorUserId,
                roomId,
                enterFromMerge,
                enterMethod,
                actionType,
                tagMap,
                enterTime,
                source
            )

            // Built events are dropped unless both the CTR session id and the watch duration are
            // present.
            if (sessionId != null && watchDuration != null) {
                PreviewCtrLogger.logPreviewCtr(sessionId, watchDuration, ctrEvent)
            }
        }

        // 结束直播页热刷新
        if (liveState == RoomState.LIVE_FINISHED) {
            liveEndHotRefreshHelper?.let { helper ->
                if (helper.state == 2 && helper.enabled && !helper.cancelled) {
                    (helper.host as LiveEndHotRefreshHost).fragment.parentFragment.let { parent ->
                        if (parent is LiveRoomFragment) {
                            parent.innerFlowHotRefreshController?.cancelLiveEndHotRefresh()
                        }
                    }
                    helper.reset()
                }
            }

            // 记录已结束的房间，500ms 后触发检查
            val finishedRoom = room
            if (finishedRoom != null && audienceEndFragmentV2 != null) {
                parentFragment.let { parent ->
                    if (parent is LiveRoomFragment) {
                        val id = finishedRoom.id
                        // A room id of 0 is never recorded.
                        if (id != 0L) {
                            val recorder = parent.liveEndChanceRecorder
                            val currentTimeMillis = System.currentTimeMillis()
                            // Expiry is now plus chanceDuration, keyed by room id, so leaving the
                            // same room again overwrites its entry; at now 10000 with
                            // chanceDuration 3000 the entry is 13000 and the check runs near
                            // 10500.
                            recorder.expireTimes[id] = currentTimeMillis + recorder.chanceDuration
                            // The scheduled flag keeps later leaves from queuing more checks, and
                            // anything already queued on the handler is removed before posting.
                            if (!recorder.scheduled) {
                                recorder.scheduled = true
                                recorder.handler.removeCallbacksAndMessages(null)
                                ViewUtils.postDelayed(500L, recorder.handler, recorder.checkRunnable)
                            }
                        }
                    }
                }
            }
        }
        // Runs last, after every read of room, session and config above.
        releaseSession()
    }

    /**
     * 更新卡片调查问卷
     */
    fun updateSurveyCard(show: Boolean, immediately: Boolean) {
        // Returns when rootView is some other non-null view.
        if (rootView !is ScrollCardContainer && rootView != null) {
            return
        }
        (rootView as ScrollCardContainer).apply {
            if (show) {
                // The intercept callback is installed, when the setting is on, before the card is
                // shown.
                if (LiveExtraCardScrollFixSetting.getValue()) {
                    setCanInterceptCallback(InterceptCallback(this@LivePlayFragment))
                }
                showCard(CardType.LIVE_SURVEY_CARD, immediately, SurveyCardCallback(this@LivePlayFragment, this))
            } else {
                hideCard(CardType.LIVE_SURVEY_CARD)
            }
        }
    }

    fun muteOnEcSearchClose() {
        // Comparing with true treats a null answer from the commerce service as not closed.
        if (player != null && ServiceLocator3.getService(IHostCommerce::class.java).isEcSearchClosed(activity) == true) {
            player!!.setMute(true, "ec search close")
        }
    }

    fun reportLandscapeLockDuration(reportAuto: Boolean, inEcommerce: Boolean) {
        // Without an enter session nothing is reported and no timing changes.
        val session = enterRoomSession ?: return

        // The event path needs a manual report and an orientation other than 1; every other call
        // only resets the timing baseline below.
        if (!reportAuto && screenOrientation != 1) {
            val fragment = interactionFragment
            if (fragment is LandscapeAudienceInteractionFragment) {
                // The lock state is refreshed only from a landscape interaction fragment;
                // otherwise the last known value is reported.
                screenLocked = fragment.isScreenLocked()
            }
            val mRoomsData = enterRoomConfig.mRoomsData
            val roomId = mRoomsData.roomId
            val toUserId = mRoomsData.userId
            val enterFromMerge = mRoomsData.enterFromMerge
            val enterMethod = mRoomsData.enterMethod
            val actionType = mRoomsData.actionType
            val isLock = if (screenLocked) 1 else 0
            // In e-commerce if_comment_show is 1 when comments are shown; outside it the value is
            // inverted, 0 when shown and 1 otherwise.
            var commentShow = 1
            if (inEcommerce) {
                commentShow = if (LandscapeCommentState.isCommentShown()) 1 else 0
            } else if (LandscapeCommentState.isCommentShown()) {
                commentShow = 0
            }
            // A start time of -1 means no timing started: nothing is sent and, because of the
            // return below, the baseline is not reset.
            if (session.landscapeStartTime != -1L) {
                // Paused time is subtracted: start 1000, now 5000, paused 1500 gives 2500, which
                // passes the 500 ms floor and is sent.
                val duration = System.currentTimeMillis() - session.landscapeStartTime - session.pausedDuration
                // Shorter spans send nothing and keep the baseline, so time keeps adding up until
                // a later call passes the floor.
                if (duration > 500L) {
                    val map = HashMap<String, String>()
                    val channel = session.dataChannel
                    // public_area_status is added only when the data channel reports chat as
                    // disabled.
                    if (channel != null && channel.query(ChatEnabledKey::class.java) == false) {
                        map["public_area_status"] =
                            if (PublicAreaSettings.publicAreaClosed.value) "close" else "right_panel"
                    }
                    val event = EventFactory2.create("livesdk_landscape_screen_lock_duration")
                    event.put(toUserId, "anchor_id")
                    event.put(roomId, "room_id")
                    event.put(enterFromMerge, "enter_from_merge")
                    event.put(enterMethod, "enter_method")
                    event.put(actionType, "action_type")
                    event.put(AnchorIdProvider.instance.getLiveType(), "live_type")
                    event.put(isLock, "is_lock")
                    event.put(commentShow, "if_comment_show")
                    event.put(duration, "duration")
                    event.putAll(map)
                    event.send()
                    // After sending, the baseline restarts so the next event covers only time
                    // since this one.
                    session.pausedDuration = 0L
                    session.landscapeStartTime = System.currentTimeMillis()
                }
            }
            return
        }
        session.pausedDuration = 0L
        session.landscapeStartTime = System.currentTimeMillis()
    }

    fun enterRoom(roomId: Long, isRetry: Boolean) {
        // endMethod is called on each exit path only when beginMethod returned true.
        val current = MethodIDManager.beginMethod(71744)
        val msgOptExp = LiveEnterRoomSuccessMsgOptExp
        if (msgOptExp.enableEnterRoomMsgOptForClick() && this.isEnterRoomMsgOptDone) {
            if (current) {
                MethodIDManager.endMethod()
            }
            return
        }
        if (msgOptExp.enableEarlyEnterRoomForDraw() && enteredFromCache) {
            if (current) {
                MethodIDManager.endMethod()
            }
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (isRetry) {
            // Retries record the API start time as a string in the extra map.
            getOrCreateExtraMap()["param_live_enter_room_api_start_time"] = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(currentTimeMillis).append("")
            )
        }
        // One callback object is kept in enterRoomCallback and used by both the cache path and the
        // request path.
        val action = EnterRoomCallback(this, roomId).also { enterRoomCallback = it }
        val lazyValue = EnterRoomApiCallback.instanceHolder

        // The cache path marks API timing, stores the pre-enter cache, reports leave with
        // "pre_enter_cache", then enters with the cached data.
        if (EnterRoomCache.getInstance().hasPreEnterCache(enterRoomConfig, roomId)) {
            apiTimeTracker!!.mark("n_time_api_start")
            ServiceLocator3.getService(IMessageService::class.java).messageTimeTracker?.mark("enter_room_api_start")
            preEnterCache = EnterRoomCache.getInstance().getPreEnterCache(enterRoomConfig)
            reportLeaveRoom("pre_enter_cache")
            EnterRoomCache.getInstance().enterWithCache(enterRoomConfig, action)
        } else {
            val queue = enterRoomRequestQueue
            if (!queue.blocked) {
                startEnterRoom(roomId, action)
            } else {
                // The request is not started here; only the pending flag records it while the
                // queue is blocked.
                queue.pendingRequest = true
            }
        }
        val roomIdStr = roomId.toString()
        // The interact service is prepared for this room on both paths whenever an interact link
        // is active.
        if (isInteractLinkActive()) {
            ServiceLocator3.getService(IInteractService::class.java)?.prepareForRoom(roomIdStr)
        }
        if (current) {
            MethodIDManager.endMethod()
        }
    }

    final override fun unbindAbility(`object`: Any, cls: Class<*>) {
        // Only this ability class clears the seaLiveContext field; every unbind is then passed to
        // AbilityHelper.
        if (cls == ISeaLiveContextAbility::class.java) {
            seaLiveContext = null
        }
        AbilityHelper.unbind(this, `object`, cls)
    }

    final override fun unregisterAbilityLoadListener(iAbilityLoadListener: AbilityLoadListener) {
    }

    fun applyStreamData(it: EnterRoomConfig.StreamData) {
        // 视频流地址
        streamUrl = it.pullStreamUrl
        flvUrl = it.pullSDKParam
        hlsUrl = it.pullStreamData
        streamOptions = it.options
        defaultResolution = it.pullDefaultResolution
        liveMode = LiveMode.valueOf(it.streamType)

        val isSrEnabled = it.extraStreamSREnable
        val isSrAntiAlias = it.extraStreamSRAntiAlias
        val srStrength = it.extraStreamSRStrength
        // The super-resolution config is rebuilt from the three extra stream fields on every call.
        srConfig = StreamUrlExtra.SrConfig(isSrEnabled, isSrAntiAlias, srStrength)

        // Logs the default resolution just taken from the stream data.
        Logger7.log(
            "test_jdx_quality",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().
                append("mDefaultResolution: ").append(defaultResolution)
            )
        )
    }

    fun notifyParentRoomFragment() {
        val parent = parentFragment
        // Only a LiveRoomFragment parent is told to refresh play, and a null play listener makes
        // this do nothing.
        if (parent is LiveRoomFragment) {
            parent.getPlayListener(false)?.refreshPlay()
        }
    }
}
