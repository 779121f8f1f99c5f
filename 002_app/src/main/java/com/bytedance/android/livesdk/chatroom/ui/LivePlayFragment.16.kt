/*
 * Hosts playback of one live room: it binds a room and its enter config, decides whether a paused
 * or streamless room is skipped, controls the background cover over the player, reports
 * multi-guest layout-monitor stages and trace ends, and reveals end-screen widgets. Most methods
 * share state through fields rather than parameters: bindRoom stores enterRoomConfig and room, and
 * handleRoomStatus and showBackground read them later. Because enterRoomConfig is lateinit, those
 * readers need bindRoom to have run first. resetPlayMetrics and reportFirstFrame share the session
 * in editExitApi, clearing and checking its room and frame markers.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import app.ui.AbilityHost2
import app.ui.AnimatedImageView
import common.BackgroundCoverWidget
import app.ui.BattleStateListener
import app.ui.CollectionUtils2
import app.ui.DataChannelAware
import app.ui.EnterRoomCache
import common.EnterRoomErrorChannel
import app.ui.EnterRoomHelper2
import app.ui.ExitRoomTracker
import app.ui.ExitSource
import app.ui.FragmentHost3
import app.ui.ImmersiveVideoController
import common.LayoutMonitorSession
import common.LayoutMonitorStage
import common.LayoutMonitorTask
import app.ui.LiveLog
import app.ui.LivePlayCallback
import common.LivePlayFragmentHelper
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveStateListener
import app.ui.LiveTabTracker
import app.ui.Logger13
import app.ui.OutlineClipHelper
import common.PlayerController5
import app.ui.PredictionRecordRegistry
import common.ResourceUtils
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import common.RoomSessionManager
import app.ui.RoomSwitcher
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import common.StartupFlow
import common.StreamDataHolder
import common.StringBuilderUtils
import app.ui.StringUtils5
import common.TraceEndInfo
import common.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndAnimWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.dataChannel.DefinitionDialogVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LandscapeDefinitionToolbarInsetChannel
import com.bytedance.android.livesdk.livesetting.MultiGuestLayoutMonitorSwitchSetting
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveEnterRoomClickPerfOptSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.Pair

/**
 * Implements many host and callback interfaces, so the methods here are also called through them.
 * handleRoomStatus and reportFirstFrame dereference dataChannel with !!, so it must be set before
 * either runs.
 */
open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks, RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks2, LivePlayCallback, LiveRoomCallbacks3, AbilityHost2, ScopeProvider {

    /**
     * Set to "paused" or "disconnected" by handleRoomStatus when it takes a skip branch.
     */
    var pendingSessionTag: String? = null
    var dataChannel: DataChannel? = null
    /**
     * When false, and the enter action type is not "click", a paused room with no guests
     * dispatches an enter-room error and is skipped.
     */
    var isDataChannelReady = false
    var roomId = 0L
    var room: Room? = null
    var userId = 0L
    var enterRoomHelper: EnterRoomHelper2? = null

    // Player
    var disposableHolder: PlayerController5? = null
    var streamId: String? = null

    var lastRoomId: Long? = null

    // Widgets
    var bottomBar: AnimatedImageView? = null
    var toolbarContainer: ViewGroup? = null
    var endCardWidget: LiveEndCardWidget? = null
    var endAnimWidget: LiveEndAnimWidget? = null
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null

    // Media
    var backgroundView: AnimatedImageView? = null
    var backgroundWidget: BackgroundCoverWidget? = null
    var backgroundBlurHelper: LiveStateListener? = null

    // Lifecycle & State
    var isFullscreen = false
    var isStarted = false
    /**
     * bindRoom turns 1 into "portrait" and any other value into "landscape". On pads,
     * showBackground compares this value with the activity's requested orientation.
     */
    var screenOrientation = 1
    /**
     * showEndScreenContent reveals the end card for 1 and the end animation for 0. The default -1
     * reveals neither.
     */
    var currentPosition = -1
    var startupFlow: StartupFlow? = null
    /**
     * Reading this before bindRoom throws UninitializedPropertyAccessException.
     */
    lateinit var enterRoomConfig: EnterRoomConfig
    var pendingTag: String? = null
    var isPendingAction = false
    var isSwitching = false
    var isPreloaded = false
    var hasEntered = false
    val roomObserver: RoomObserver

    // Immersive Controller
    val immersiveVideoController = ImmersiveVideoController(this)

    // Layout monitor session state.
    val editExitApi = LayoutMonitorSession()

    var listener: RoomEventListener? = null
    var videoView: StreamDataHolder? = null
    var roomFragment: RoomSwitcher? = null

    /**
     * Stores the room and config, and passes the room on to the player holder so both refer to the
     * same room.
     */
    final override fun bindRoom(room: Room?, config: EnterRoomConfig) {
        this.enterRoomConfig = config
        this.room = room
        disposableHolder?.room = room

        val roomsData = config.mRoomsData
        // The orientation is applied only once per config, because the flag is cleared. Binding
        // the same config again leaves screenOrientation alone.
        if (roomsData.needSetRoomOrientation) {
            this.screenOrientation = roomsData.enterRoomOrientation
            roomsData.needSetRoomOrientation = false

            room?.let { r ->
                r.setRoomOrientation(if (this.screenOrientation == 1) "portrait" else "landscape")
            }
        }

        // Toggle status and subscription flags are copied into the config only when the room has
        // toggle info.
        room?.let { r ->
            r.getBcToggleInfo()?.let { toggle ->
                config.mLogData.toggleStatus = toggle.status
                config.mRoomsData.isSubOnlyLive = r.liveSubOnly
                config.mRoomsData.isSubscription = r.getOwner().isSubscribe
            }
        }
        // Leaving immersive mode before the new room shows keeps the previous room's immersive
        // state from carrying over.
        if (immersiveVideoController.isImmersiveActive) {
            immersiveVideoController.exitImmersive()
            immersiveVideoController.refresh()
        }
    }

    fun setBottomBarVisible(visible: Boolean) {
        // The bar is shown only when it is requested and the fragment is fullscreen. For example,
        // visible=true with isFullscreen=false passes false.
        enterRoomHelper?.updateVisibility(visible && this.isFullscreen)
    }

    /**
     * Does nothing unless setPendingTag is true.
     */
    fun handleRoomStatus(setPendingTag: Boolean, room: Room) {
        if (!setPendingTag) return
        // A streamStatus of 2 takes the disconnected branch, which always skips. Any other value
        // is checked for the paused case.
        if (room.streamStatus != 2) {
            // The paused branch needs status 3, a room switcher, and auto-skip allowed by the
            // config.
            if (room.getStatus() == 3 && this.roomFragment != null && LiveTabTracker.canAutoSkip(this.enterRoomConfig)) {
                pendingSessionTag = "paused"
                // The error is dispatched and the room skipped only when it has no link-mic
                // audience and no linked co-hosts, so a room with guests stays.
                if (!this.isDataChannelReady && !StringUtils5.areEqual(this.enterRoomConfig.mRoomsData.actionType, "click")) {
                    val noAudience = room.getLinkMicInfo() == null || CollectionUtils2.isEmpty(room.getLinkMicInfo().audienceIdList)
                    val noCohost = room.multiLiveUserSettings == null || room.multiLiveUserSettings.coHost == null || CollectionUtils2.isEmpty(room.multiLiveUserSettings.coHost.linkedUsers)
                    if (noAudience && noCohost) {
                        dataChannel!!.dispatch(EnterRoomErrorChannel::class.java, Pair(101, 101004))
                        ExitRoomTracker.trackSkip(this.enterRoomConfig, ExitSource.LIVE_SKIP_PAUSE, "slide_next_room", null)
                        postRoomEvent(2131842293, 2000, roomId, "paused", false)
                    }
                }
                // Marked whenever the status-3 branch runs, even when the guest checks skipped
                // nothing.
                startupFlow?.pauseSkipped = true
            }
        } else {
            // The disconnected foreground is applied only while the fragment has a context.
            // backgroundView must be non-null here.
            val context = context
            if (context != null) {
                backgroundView!!.setForeground(LivePlayFragmentHelper.disconnectedForeground(context))
            }
            pendingSessionTag = "disconnected"
            dataChannel!!.dispatch(EnterRoomErrorChannel::class.java, Pair(101, 101005))
            ExitRoomTracker.trackSkip(this.enterRoomConfig, ExitSource.LIVE_SKIP_NO_STREAM, "slide_next_room", null)
            postRoomEvent(2131842292, 500, roomId, "disconnected", true)
            startupFlow?.noStreamSkipped = true
        }
    }

    /**
     * A null activity leaves everything untouched. Otherwise the task is finished and the
     * enter-room cache destroyed.
     */
    fun finishActivity(hostActivity: Activity?) {
        if (hostActivity != null) {
            hostActivity.finishAndRemoveTask()
            val sessionManager = RoomSessionManager.lazyInstance
            EnterRoomCache.get().destroy()
        }
    }


    /**
     * Shows the cover unless the stream's player is already playing, in which case it hides it. On
     * the show path it records background state 1 for the room and ends with applyBackground.
     */
    fun showBackground(reason: String) {
        StringBuilderUtils.release(StringBuilderUtils.acquire()
            .append("showBackground ENTER: reason=").append(reason)
            .append(", bgViewNull=").append(backgroundView == null)
            .append(", bgVisible=").append(backgroundView?.visibility == 0)
            .append(", isBgSurfaceOnly=").append(shouldUseBgFallbackCover())
            .append(", roomId=").append(roomId))
        // An active cover widget is dismissed first so it does not overlap the background view.
        if (this.backgroundWidget?.isActive() == true) {
            this.backgroundWidget?.dismiss()
        }

        // A playing player means video is already visible, so the background is hidden and the
        // method returns before updating any record.
        val livePlayer = ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().getPlayer(streamId)
        if (livePlayer != null && livePlayer.isPlaying()) {
            if (backgroundView?.context != null) {
                Logger13.info("shared_bg",  StringBuilderUtils.release( StringBuilderUtils.acquire()
                    .append("LivePlayFragment ").append(roomId).append(" showBackground hide")))
                hideBackground(reason)
            }
            return
        }

        // With the fallback cover, the background is initialised for every reason except "init"
        // and "start player". Without it, the background is initialised only when the
        // skip-Gaussian-blur setting is on.
        if (shouldUseBgFallbackCover()) {
            if (!"init".equals(reason) && !"start player".equals(reason)) {
                this.initBackground()
            }
        } else if (LiveEnterRoomClickPerfOptSetting.optSkipGaussianBlurBackground()) {
            this.initBackground()
        }

        // On "init" or "start player", a blur helper that can show a preview takes over, and the
        // method returns before the view is shown or the record updated.
        if (this.backgroundBlurHelper != null && this.backgroundBlurHelper!!.canShowPreview() &&
            (TextUtils.equals(reason, "init") || TextUtils.equals(reason, "start player"))) {
            return
        }

        this.backgroundBlurHelper?.onLiveLeave()

        if (backgroundView?.context != null &&
            backgroundView!!.visibility != 0) {
            val hostActivity = activity
            // On phones the view is always shown. On pads it is shown only when the activity
            // exists and its requested orientation matches screenOrientation.
            if (!ServiceLocator7.getService(IHostPad::class.java).isPad || (hostActivity != null && this.screenOrientation == getActivity()!!.requestedOrientation)) {
                Logger13.info("shared_bg",  StringBuilderUtils.release( StringBuilderUtils.acquire()
                    .append("LivePlayFragment ").append(roomId).append(" showBackground show")))
                ViewUtils.setVisibility(backgroundView, 0)
            }
        } else {
            StringBuilderUtils.release(StringBuilderUtils.acquire()
                .append("showBackground SKIP show: bgViewNull=").append(backgroundView == null)
                .append(", ctxNull=").append(backgroundView != null && backgroundView!!.context == null)
                .append(", alreadyVisible=").append(if (backgroundView?.visibility == 0) true else false)
                .append(", reason=").append(reason)
                .append(", roomId=").append(roomId))
        }

        LiveLog.info("LivePlayFragment",  StringBuilderUtils.release( StringBuilderUtils.acquire().append("show Background , reason: ").append(reason).append(this.roomId)))

        // checkNotNull runs on the config before its room data is read.
        val config = this.enterRoomConfig
        PredictionRecordRegistry.checkNotNull(config)
        val roomData = config.mRoomsData
        val rId = roomData.roomId
        // A roomId of 0 or below is only logged. A valid id marks its prediction record, if one
        // exists, with backgroundState 1.
        if (rId <= 0L) {
            PredictionRecordRegistry.logInvalid(StringBuilderUtils.release( StringBuilderUtils.acquire().append("the roomId is invalid(").append(config.mRoomsData.roomId).append(')')))
        } else {
            PredictionRecordRegistry.recordsByRoomId[rId]?.let { it.backgroundState = 1 }
        }
        applyBackground(reason, true)

    }


    /**
     * Clears the start and first-frame markers on every call. The session is reported only when a
     * room id is set, and then the room and link ids are zeroed, so a second call reports nothing.
     */
    fun resetPlayMetrics() {
        val linkInfoApi = editExitApi
        linkInfoApi.started = false
        linkInfoApi.firstFrameShown = false
        linkInfoApi.firstFrameRoomId = 0L
        linkInfoApi.reportedRoomId = 0L

        if (linkInfoApi.roomId == 0L) return

        val iLinkService = ServiceLocator7.getService(IInteractService::class.java)
        if (iLinkService != null && iLinkService.getLinkController() != null) {
            // The session is reported only when the interact service and its link controller are
            // both present.
            iLinkService.getLinkController().reportSession(editExitApi.roomId.toString(), editExitApi.linkId.toString())
        }

        val linkInfoApi2 = editExitApi
        editExitApi.linkId = 0L
        linkInfoApi2.roomId = 0L
    }


    /**
     * Runs only with a room, a user and a data channel, with the monitor switch on, and when the
     * session belongs to the current room.
     */
    fun reportFirstFrame() {
        if (roomId == 0L || userId == 0L || dataChannel == null) return
        if (!MultiGuestLayoutMonitorSwitchSetting.isSwitch()) return
        val linkInfoApi = editExitApi
        if (linkInfoApi.roomId != this.roomId) return

        // Once reportedRoomId equals roomId, later calls return, so each room sends these stages
        // once.
        if (linkInfoApi.firstFrameShown && linkInfoApi.firstFrameRoomId == this.roomId) {
            if (linkInfoApi.reportedRoomId == this.roomId) return
            linkInfoApi.reportedRoomId = this.roomId
            sendLayoutMonitorEvent(LayoutMonitorStage.FIRST_FRAME, false)
            sendLayoutMonitorEvent(LayoutMonitorStage.LAYOUT_RENDERED, false)
            // The shared-background stage is added only when the bottom bar's image has loaded.
            if (ViewUtils4.isImageLoaded(bottomBar)) {
                sendLayoutMonitorEvent(LayoutMonitorStage.SHARED_BG_LOADED, false)
            }
        } else {
            // Before the first frame, a LayoutMonitorTask is posted to the video view, capturing
            // the current roomId. Without video view params or a view it returns.
            if (this.dataChannel!!.get(AudienceVideoViewParams::class.java) == null || this.videoView == null || this.videoView!!.view == null) {
                return
            }
            val rId = this.roomId
            HandlerHook.viewPost(videoView!!.view, LayoutMonitorTask(this, rId))
        }
    }

    /**
     * Without the swipe widget, swiping counts as disabled.
     */
    final override fun isSwipeEnabled(): Boolean {
        val widget = this.recommendSwipeWidget
        return widget?.swipeEnabled ?: false
    }

    /**
     * This fragment never reports itself as a preview room.
     */
    final override fun isPreviewRoom(): Boolean {
        return false
    }

    /**
     * Reports only an active trace with a non-empty id, passing empty strings for null reason,
     * detail or extra. Resetting the times and id afterwards makes a repeat call a no-op until a
     * new trace starts.
     */
    fun reportTraceEnd(endInfo: TraceEndInfo) {
        val tracer = disposableHolder
        if (tracer != null && tracer.isTracing() && !TextUtils.isEmpty(tracer.traceId)) {
            val currentTimeMillis = System.currentTimeMillis()
            tracer.reportEnd(currentTimeMillis, endInfo.reason ?: "", endInfo.detail ?: "", endInfo.extra ?: "")
            tracer.startTime = 0L
            tracer.endTime = 0L
            tracer.traceId = ""
            tracer.clear()
        }
    }

    fun isPad(): Boolean {
        return ServiceLocator7.getService(IHostPad::class.java).isPad
    }

    /**
     * Outside the landscape definition experiment nothing is set. When the definition dialog is
     * not visible, the inset is 0.
     */
    fun updateDefinitionToolbarInset() {
        val channel = dataChannel
        if (channel != null && GameLandscapeExperienceConfigSetting.isLandDefinitionExp()) {
            if (true != channel.get(DefinitionDialogVisibilityChannel::class.java)) {
                channel.set(LandscapeDefinitionToolbarInsetChannel::class.java, 0)
                return
            }
            val container = toolbarContainer
            if (container != null && container.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                // While the dialog shows, the inset is the container's end-side margin, which is
                // marginStart in RTL layouts. A container without margin params leaves the value
                // unchanged.
                val inset = if (ResourceUtils.isRtl()) layoutParams.marginStart else layoutParams.marginEnd
                channel.set(LandscapeDefinitionToolbarInsetChannel::class.java, inset)
            }
        }
    }

    /**
     * Position 1 shows the end card's content view with 16dp rounded corners. Position 0 shows the
     * end animation view, and other positions change nothing.
     */
    fun showEndScreenContent() {
        val position = this.currentPosition
        if (position == 1) {
            val widget = endCardWidget
            if (widget != null) {
                val contentView = widget.contentView
                if (contentView != null) {
                    ViewUtils.setVisibility(contentView, 0)
                }
                val clippedView = widget.contentView
                if (clippedView != null) {
                    OutlineClipHelper.setRoundCorner(ResourceUtils.dp2px(16.0f).toInt(), clippedView)
                }
            }
        } else if (position == 0) {
            val widget = endAnimWidget
            val animView = widget?.animView
            if (animView != null) {
                ViewUtils.setVisibility(animView, 0)
            }
        }
    }
}
