/*
 * Handles the audience side of a live room screen. A user close first passes a like-then-back
 * filter. It then either goes through an ExitRoomTask that the interaction fragment may intercept,
 * or through leave reporting, room-fragment and multi-guest interception and the default exit
 * view. The fragment also restores a cached room controller from a prediction registry. It hands
 * its data channel, ability, scopes and state to collaborators, and moves the host activity to
 * landscape when playback, paid-event and link-mic conditions allow. roomState, backgroundLocked,
 * isOrientationLocked and the widget and session fields are shared by these paths.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.ui.AbilityHost2
import common.ApiCallType
import app.ui.AudioController
import app.ui.BattleStateListener
import app.ui.CloseRoomEvent
import app.ui.DataChannelAware
import app.ui.DefaultStateFactory
import app.ui.EnterRoomHelper2
import app.ui.ErrorLogger2
import app.ui.EventCenter4
import app.ui.EventFactory
import app.ui.ExitCause
import common.ExitRoomTask
import app.ui.FragmentHost3
import app.ui.GameService2
import common.HostActivity
import common.IPlayerEventListener
import common.InteractCacheEntry
import app.ui.InteractPanelController
import common.JumpStatuses
import common.LandscapePanel
import common.LikeTimestamp
import app.ui.LiveFinishSmallCardManager
import app.ui.LiveLog
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveState3
import app.ui.Logger13
import app.ui.PaidEventStatus
import app.ui.PlayTaskController
import app.ui.PredictionRecordRegistry
import common.ResourceUtils
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RoomSwitcher
import app.ui.ScopeProvider
import common.ScreenModeResolver
import app.ui.ServiceLocator7
import app.ui.SettingsHolder3
import app.ui.ViewUtils4
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.scope.LiveFragmentScope
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.UserCloseEvent
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkEnableRotateInLinkProgressSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkLinkMicLandscapeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveLikeExitInterceptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomRunnableBlockMiloConfigExperiment
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventSwitchSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.LiveLccMaskLayerWidget
import com.bytedance.android.livesdk.workaround.LiveInnerWatchEfficiencyLogSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.android.widget.Widget
import com.bytedance.android.widget.WidgetManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks, RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks2, IPlayerEventListener, LiveRoomCallbacks3, AbilityHost2, ScopeProvider {

    open var seaLiveContext: ISeaLiveContextAbility? = null
    @JvmField
    var dataChannel: DataChannel? = null
    open var lccMaskWidget: LiveLccMaskLayerWidget? = null
    open var roomController: InteractCacheEntry? = null
    @JvmField
    var roomId: Long = 0
    open var room: Room? = null
    open var enterRoomSession: EnterRoomHelper2? = null
    open var player: AudioController? = null
    open var interactionFragment: AbsAudienceInteractionFragment? = null
    open var endCardWidget: LiveEndCardWidget? = null
    open var lastConfig: Configuration? = null
    open var isOrientationLocked: Boolean = false
    open var isPaused: Boolean = false
    open var interactPanelController: InteractPanelController? = null
    open var roomEventListener: RoomEventListener? = null
    open var roomFragment: RoomSwitcher? = null
    open var screenOrientation: Int = 1
    /**
     * handleUserClose branches on LIVE_STARTED here, while getCurState reports DETACHED instead of
     * this value whenever isOrientationLocked is true.
     */
    open var roomState: LiveState3 = LiveState3.IDLE
    open var backgroundLocked: Boolean = false
    open var isCaptureEnabled: Boolean = false
    /**
     * compareAndSet on this flag lets startRunnableBlockOpt apply its config at most once per
     * fragment, even if two threads call it at the same time.
     */
    open val pendingLoad = AtomicBoolean(false)
    open var hasEntered: Boolean = false
    open var pendingTag: String? = null
    open var isClosing: Boolean = false
    open var enterTime: Long = 0L
    /**
     * Starts at -1; the end card at the bottom of handleUserClose is closed only when this equals
     * 1.
     */
    open var currentPosition: Int = -1
    open var lastRoomId: Long? = null
    open var exitRoomRunnable: LiveExitRoomRunnableScatter? = null
    open var isDestroyed: Boolean = false

    /**
     * Runs a close request through several stages, each of which may stop it: the like filter, the
     * interaction fragment's exit interception, the room fragment's back or close handlers, and
     * the multi-guest page's back handling. The end-card block at the end is reached only if none
     * of the early returns was taken.
     */
    fun handleUserClose(event: CloseRoomEvent) {
        var maskWidget: Widget? = null
        var gameService: GameService2? = null

        // Ignore a back close that comes too soon after a like.
        if ((event.type == 8) && LiveLikeExitInterceptSetting.enable()) {
            val likeTime = LikeTimestamp.lastLikeTime
            // A value of 0 or less means no like is recorded. For example, with a like at 10,000
            // ms, a back at 10,300 ms and a 500 ms window, sinceLike is 300, so the close is
            // dropped. A negative difference is not treated as inside the window.
            if (likeTime > 0) {
                val sinceLike = SystemClock.elapsedRealtime() - likeTime
                if ((sinceLike >= 0) && (sinceLike < LiveLikeExitInterceptSetting.windowMs())) {
                    val currentRoomId = roomId
                    // Read again from LikeTimestamp for the report; it falls back to -1 if no like
                    // time is recorded by then.
                    val likeToBackMs = LikeTimestamp.lastLikeTime.let { if (it > 0) SystemClock.elapsedRealtime() - it else -1L }
                    ErrorLogger2.reportEvent(
                        "ttlive_like_back_intercept",
                        JSONObject().apply { put("room_id", currentRoomId.toString()) },
                        JSONObject().apply {
                            put("like_to_back_ms", likeToBackMs)
                            put("window_ms", LiveLikeExitInterceptSetting.windowMs())
                        },
                        JSONObject()
                    )
                    // Returning here skips every later step, so nothing is reported as a user
                    // close and no exit happens.
                    return
                }
            }
        }
        reportBlackScreenCheck(2)
        var closeEvent = Event("live_play_end_room_user_close", 33799, ApiCallType.BussinessApiCall)
        closeEvent.addMessage("user close")
        EventCenter4.instance.session().addEvent(closeEvent)

        maskWidget = lccMaskWidget
        // The mask is dismissed with the reason "close" and then flagged closedByUser, and only
        // when it is showing.
        if (maskWidget != null && maskWidget!!.isShowing()) {
            lccMaskWidget!!.dismiss("close")
            lccMaskWidget!!.closedByUser = true
        }
        if (dataChannel != null) {
            // Subscribers of UserCloseEvent receive the raw close type.
            dataChannel!!.post(UserCloseEvent::class.java, event.type)
        }
        LiveLog.info("LivePlayFragment", "user close")
        // A started room that is not background-locked exits through ExitRoomTask. The task runs
        // only when interactionFragment exists and interceptExit returns false. The third argument
        // passed to it is true unless event.flag equals 1.
        if ((roomState == LiveState3.LIVE_STARTED) && !backgroundLocked) {
            var task = ExitRoomTask(this, event)
            if ((interactionFragment != null) && !(interactionFragment!!.interceptExit(task, false, event.flag != 1, event, null, isExitLive(event), null))) {
                task.run()
            }
        } else {
            if (LiveInnerWatchEfficiencyLogSetting.getValue()) {
                enterRoomSession?.reportInnerWatch(roomTag())
            }
            // In this branch, LIVE_STARTED can only occur together with backgroundLocked. That
            // case is logged as "try_user_close_illegal", and the room is left, the bottom bar
            // hidden and the game and gift services told the user left.
            enterRoomSession?.let { session ->
                if (roomState == LiveState3.LIVE_STARTED) {
                    session.reportAction(room, "try_user_close_illegal")
                    session.onLeaveRoom(room, false, roomTag())
                    val taskController = PlayTaskController.current
                    setBottomBarVisible(false)
                    gameService = ServiceLocator7.getService(IGameService::class.java) as GameService2
                    (gameService as GameService2).onUserLeaveRoom(dataChannel)
                    ServiceLocator7.getService(IGiftService::class.java).notifyUserLeaveRoom()
                }
            }
            // Type 8 is offered to handleBackClose and type 6 to handleCloseClick. If either
            // returns true, the close ends here without onUserClose, the play report or
            // showDefault.
            if (event.type == 8 && roomFragment != null && (roomFragment as LiveRoomFragment).handleBackClose()) return
            if (event.type == 6 && roomFragment != null && (roomFragment as LiveRoomFragment).handleCloseClick()) return
            if ((getRoomCallback().getMultiGuestPage() != null) && getRoomCallback().getMultiGuestPage()!!.onBackPressed()) {
                Logger13.info("LivePlayFragment", "MultiGuest Hangout page close intercept_")
                return
            }
            // Only a close no handler took reaches these three steps: the session records it with
            // the callback's scene, USER_CLOSE is reported, and the default view is shown.
            enterRoomSession?.onUserClose(event.type, getRoomCallback().getScene(), null)
            reportPlayEvent(JumpStatuses.USER_CLOSE)
            showDefault(ExitCause.USER_CLOSE)
        }
        // When the end-card option is on, position is 1 and the card manager and widget exist, the
        // card is closed and a half-screen close event is sent. Its is_close_sign is 1 only for
        // type 6.
        if (LiveEndPageOptSetting.isEndCardEnable() && (currentPosition == 1) && (LiveFinishSmallCardManager.instance != null) && (
                endCardWidget != null)) {
            endCardWidget!!.closeCard("close_button")
            val isCloseSign = event.type == 6
            EventFactory.create("livesdk_half_screen_exist_close").apply {
                attachCommonParams()
                putParam(1, "is_half_screen")
                putParam(if (isCloseSign) 1 else 0, "is_close_sign")
            }.send()
        }
    }

    /**
     * Swaps in a cached controller when none is set or the current one is already entered. remove
     * consumes the registry entry for roomId, so a second call finds null and keeps whatever
     * controller is set.
     */
    fun restoreRoomState() {
        var controller = roomController
        if ((controller == null) || controller!!.state.isEntered) {
            controller = PredictionRecordRegistry.records.remove(roomId)
            if (controller != null) {
                roomController = controller
            }
        }
    }

    /**
     * Does nothing unless the experiment enables the optimisation; the config read from the
     * experiment is then applied once.
     */
    fun startRunnableBlockOpt() {
        if (!LiveRoomRunnableBlockMiloConfigExperiment.getEnableOpt()) return
        if (pendingLoad.compareAndSet(false, true)) {
            DefaultStateFactory.applyRunnableBlockConfig(LiveRoomRunnableBlockMiloConfigExperiment.getRunnableBlockConfig())
        }
    }

    final override fun getDataChannel(): DataChannel? {
        return dataChannel
    }

    final override fun getAbility(cls: Class<*>): Any? {
        return if (cls == ISeaLiveContextAbility::class.java) seaLiveContext else null
    }

    final override fun getFragment(): Fragment {
        return this
    }

    final override fun getRoomId(): Long {
        return roomId
    }

    /**
     * While orientation is locked, collaborators see DETACHED whatever roomState holds.
     */
    final override fun getCurState(): LiveState3 {
        return if (isOrientationLocked) LiveState3.DETACHED else roomState
    }

    /**
     * Does nothing if there is no interaction fragment or it has no widget manager.
     */
    final override fun pauseWidgetLoading() {
        Logger13.debug("widget_loading", "pauseWidgetLoading")
        if (interactionFragment != null) {
            val manager: WidgetManager? = interactionFragment!!.widgetManager
            if (manager != null) {
                manager.pauseScatterLoading()
            }
        }
    }

    /**
     * Builds a new list on each call, so callers may change it. getParentScopes returns the same
     * single scope.
     */
    final override fun getScopes(): List<Class<*>> {
        val arrayList = mutableListOf(
            LiveFragmentScope::class.java,
        )



        return arrayList
    }

    final override fun getParentScopes(): List<Class<*>> {
        val arrayList = mutableListOf(
            LiveFragmentScope::class.java,
        )



        return arrayList
    }

    /**
     * Returns true only when it has set the activity's requested orientation; each earlier check
     * returns false without any side effect.
     */
    fun requestLandscape(orientation: Int): Boolean {
        var hostActivity = activity as HostActivity?
        if (!mStatusViewValid || (hostActivity == null)) return false

        // With the paid-event switch on, a room resolved as MASK or PREVIEW never rotates.
        var paidStatus = ScreenModeResolver.resolve(room, null)
        if (LivePaidEventSwitchSetting.enable() && ((paidStatus == PaidEventStatus.MASK) || (paidStatus == PaidEventStatus.PREVIEW))) {
            return false
        }

        // A non-landscape request, or one equal to screenOrientation, is refused;
        // screenOrientation itself is not changed in this method.
        if (!ViewUtils4.isLandscapeOrientation(orientation) || (orientation == screenOrientation)) {
            return false
        } else if (!((player?.let { videoPlayer ->
                IntArray(2).apply { videoPlayer.getVideoSize(this) }.let { it[0] != 0 && it[1] != 0 }
            }
                ?: false) || ServiceLocator7.getService(IHostPad::class.java).isPad())
        ) {
            // Without a known video size only pads may rotate.
            return false
        } else if (!(LiveSdkLinkMicLandscapeSetting.isEnable() && ResourceUtils.isLinkMicActive() && (SettingsHolder3.getInstance().isLinking()) && !LiveSdkEnableRotateInLinkProgressSetting.isEnable())) {
            // Read before requestedOrientation is overwritten below, so it describes the
            // orientation the activity held before this request. The enclosing branch refuses
            // rotation only when the link-mic landscape setting is on, link mic is active, linking
            // is under way and rotation during linking is disabled.
            var isPortrait =
                (((hostActivity as HostActivity).requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
            reportLandscapeLockDuration(isPortrait, false)
            if ((interactionFragment != null) && ((hostActivity as HostActivity).window != null) && (getRoomCallback().getLandscapePanel() != null)) {
                (getRoomCallback().getLandscapePanel() as LandscapePanel).setVisible(false)
            }
            enterRoomSession?.reportAction(room, "switch_to_landscape")
            exitRoomRunnable?.onOrientationChange2Landscape()

            // Landscape state is set before the activity orientation changes.
            setLandscapeState(true)
            (hostActivity as HostActivity).requestedOrientation = orientation
            isCaptureEnabled = true
            // The configuration is cached once, on the first successful request with a context;
            // later calls reuse and change that same object.
            if ((context != null) && (lastConfig == null)) {
                lastConfig = resources.configuration
            }
            // When the activity was not requested portrait, the cached configuration gets the
            // requested orientation written into it and is passed straight to
            // onConfigurationChanged.
            if ((!isPortrait && (lastConfig != null))) {
                lastConfig!!.orientation = orientation
                onConfigurationChanged(lastConfig!!)
            }
            return true
        } else {
            return false
        }
    }
}
