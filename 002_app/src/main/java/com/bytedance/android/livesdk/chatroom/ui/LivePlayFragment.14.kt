/*
 * Hosts the audience-side player for one live room and holds its room, player, widget and
 * data-channel state. reportBlackScreenCheck walks from the pulled player down to the views on
 * screen, records a code for each layout or playback problem it finds in the StartupFlow held in
 * backgroundState, and sends them as one event. releasePlayerForNextRoomPrePullStream takes the
 * fragment out of playback when the pager moves on: it stops and recycles the RoomPlayer, marks
 * the room as stopped and releases the event tracker. The remaining methods handle next-room
 * widget preloading, visibility syncing and layer pausing, and pass decisions to the parent
 * LiveRoomFragment or the DataChannel.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.graphics.Rect
import android.os.Looper
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import X.AbilityHost2
import X.AppContext
import X.AvatarView
import X.BattleStateListener
import X.DataChannelAware
import X.DelayedExecutor
import X.DelayedRunnable
import X.DisposableBag
import X.EmptyRoomFragmentContainer
import X.EnterRoomSession
import X.EventFactory
import X.FragmentHost3
import X.InteractionLayerHolder
import X.IssueCheckLogger
import X.JumpStatus
import X.LiveLog
import X.LivePlayCallback
import X.LiveRoomCallbacks3
import X.LiveStateListener
import X.LogBuilder
import X.LogManager2
import X.LogWriter
import X.MainHandler4
import X.PageReporter
import X.PlayerHolder
import X.PreloadRecyclable
import X.PullStatusHolder
import X.ResourceUtils
import X.RoomEventListener
import X.RoomFragmentContainer
import X.RoomLifecycleListener
import X.RoomLoader
import X.RoomPlayer
import X.RoomState
import X.ScopeProvider
import X.ScreenMaskChannel
import X.ServiceLocator7
import X.StartupFlow
import X.StreamDataHolder
import X.StringBuilderUtils
import X.SyncVisibilityRunnable
import X.ViewUtils
import lu2.AnchorIdProvider
import com.bytedance.android.live.liveinteract.multiguestv3.HadInitLinkMicChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3CanExposeForPlayerOptChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.livesetting.LiveInteractionMaskConfigSetting
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.FirstFrameRateInPrePullStreamOpt
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreloadInteractionLayerSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.player.BlackScreenMonitorSetting
import com.bytedance.android.livesdk.livesetting.widget.LivePreloadNextRoomWidgetsSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.preload.LivePreloadUserInfoWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidgetProviderProxy
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.Pair

open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, RoomLifecycleListener, BattleStateListener, RoomEventListener, LivePlayCallback, LiveRoomCallbacks3, AbilityHost2, ScopeProvider, PageReporter, PreloadRecyclable {
    var dataChannel: DataChannel? = null
    var playerController: PlayerHolder? = null
    var roomId: Long = 0L
    var room: Room? = null
    var enterRoomSession: EnterRoomSession? = null
    var player: RoomPlayer? = null
    var videoView: StreamDataHolder? = null
    var endCardWidget: LiveEndCardWidget? = null
    var rootView: View? = null
    var preloadUserInfoWidget: LivePreloadUserInfoWidget? = null
    var streamId: String? = null
    var isRoomReady: Boolean = false
    var pendingCount: Int = 0
    var audienceEndFragment: LiveNewAudienceEndFragment? = null
    var audienceEndFragmentV2: LiveNewAudienceEndFragmentV2? = null
    var backgroundView: AvatarView? = null
    var coverImage: ImageView? = null
    var interactionFragment: AbsAudienceInteractionFragment? = null

    @JvmField
    var widgetHolder: InteractionLayerHolder? = null
    var backgroundBlurHelper: LiveStateListener? = null
    var rootContainer: ViewGroup? = null
    var widgetManager: RecyclableWidgetManager? = null

    @JvmField
    var listener: RoomEventListener? = null
    var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Read by isPadOrPortraitLayout, where the default of 1 makes a non-pad device count as
     * portrait until something changes it.
     */
    var screenOrientation: Int = 1
    /**
     * releasePlayerForNextRoomPrePullStream checks this for PREPARING to decide whether a fragment
     * without a player still runs the full stop sequence.
     */
    var roomState: RoomState = RoomState.IDLE

    @JvmField
    val pullStatus: PullStatusHolder = PullStatusHolder()

    @Volatile
    var isVisibleToUser: Boolean = true
    var backgroundFlag: Boolean = false

    @JvmField
    var isStarted: Boolean = false
    var flagY: Boolean = false
    var startTime2: Long = 0L
    /**
     * Read once when the fragment is built, so a later change to the setting does not affect this
     * instance.
     */
    val multiPlayerEnabled: Boolean = LiveMultiPlayerEnableSetting.getValue()
    /**
     * Posted on uiHandler elsewhere, and removed from it in releaseNextRoomWidgets so it cannot
     * run after the next-room widgets are released.
     */
    val delayedRunnable: DelayedRunnable = DelayedRunnable(this)
    /**
     * lateinit: releasePlayerForNextRoomPrePullStream clears it, so it must be assigned before
     * that call or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var disposables: DisposableBag

    /**
     * Holds the error code and params that reportBlackScreenCheck builds up, plus the startup
     * flags it reads and resets.
     */
    @JvmField
    var backgroundState: StartupFlow? = null
    /**
     * lateinit: releaseScatter needs it assigned first.
     */
    lateinit var exitRoomRunnable: LiveExitRoomRunnableScatter

    @JvmField
    @Volatile
    var eventTracker: RoomLoader? = null

    // Collects the likely causes of a black player screen and reports them once.
    fun reportBlackScreenCheck(checkType: Int) {
        // Returns without checking when the room has finished or the room model has status 4.
        if (getCurState() == RoomState.LIVE_FINISHED) {
            return
        }
        val room = this.room
        if (room != null && room.status == 4) {
            return
        }
        val startupFlow = backgroundState
        val streamDataHolder = videoView
        // Both the startup flow that stores the results and the stream holder that supplies the
        // player container are required.
        if (startupFlow == null || streamDataHolder == null) {
            return
        }
        // Finds the pulled player by this fragment's streamId, so a null or stale streamId gives a
        // null player and the 1101 branch.
        val livePlayer = ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().getPlayer(streamId)
        val playerContainer = streamDataHolder.view
        val background = backgroundView
        val cover = coverImage
        val enable = BlackScreenMonitorSetting.getEnable()
        val defaultValue = BlackScreenMonitorSetting.getDEFAULT()
        // Runs only when the monitor setting differs from its default and nothing has been
        // reported yet for this flow; the reset at the end sets reported, so each flow reports at
        // most once until that flag is cleared.
        if (enable != defaultValue && !startupFlow.reported) {
            startupFlow.params.put("check_type", checkType)
            // The checks nest: with no player or no container a single code is recorded, and the
            // state, playback and first-frame checks below run only when both are present.
            if (livePlayer == null) {
                startupFlow.addErrorCode(1101)
                startupFlow.params.put("player_has_render", 0)
            } else if (playerContainer == null) {
                startupFlow.addErrorCode(1004)
                startupFlow.params.put("player_has_render", 0)
            } else {
                val videoSurface = livePlayer.getVideoView()
                if (videoSurface == null) {
                    startupFlow.addErrorCode(1004)
                    startupFlow.params.put("player_has_render", 1)
                } else {
                    val parent = videoSurface.getParent()
                    if (parent is ViewGroup) {
                        val viewGroup = parent as? View
                        if (viewGroup != null) {
                            // Kotlin != calls equals here, so a player surface that is not the
                            // container held by the stream holder counts as mounted elsewhere.
                            if (videoSurface != playerContainer) {
                                startupFlow.addErrorCode(1003)
                                startupFlow.params.put("player_has_render", 3)
                            }
                            // A surface or parent that is GONE is recorded, even when the surface
                            // was also found detached above.
                            if (videoSurface.getVisibility() == View.GONE || viewGroup.getVisibility() == View.GONE) {
                                startupFlow.addErrorCode(1002)
                                startupFlow.params.put("player_has_render", 4)
                            }
                            // A SurfaceView is checked by the position it last reported; any other
                            // view is checked by a negative translationX on it or its parent.
                            if (playerContainer is SurfaceView) {
                                var rect: Rect?
                                try {
                                    // The surface's last reported position is only reachable through reflection.
                                    val superclass = playerContainer.javaClass.getSuperclass()
                                    val declaredField = superclass?.getDeclaredField("mRTLastReportedPosition")
                                    if (declaredField != null) {
                                        declaredField.setAccessible(true)
                                        rect = declaredField.get(playerContainer) as Rect?
                                    } else {
                                        rect = null
                                    }
                                } catch (e: Exception) {
                                    rect = null
                                }
                                // Example: screen width 1080 and a reported rect from 1100 to 2180
                                // give centerX 1640, which is at least 1080, so code 1000 is
                                // recorded.
                                if (rect != null && rect.centerX() >= ResourceUtils.getScreenWidth()) {
                                    startupFlow.addErrorCode(1000)
                                    startupFlow.params.put("player_has_render", 5)
                                }
                            } else if (playerContainer.getTranslationX() < 0.0f || viewGroup.getTranslationX() < 0.0f) {
                                startupFlow.addErrorCode(1000)
                                startupFlow.params.put("player_has_render", 6)
                            }
                            val videoSize = livePlayer.getVideoSize()
                            val pair = Pair(videoSurface.getWidth(), videoSurface.getHeight())
                            val first = pair.first
                            val second = pair.second
                            // The video size packs the width into the low 16 bits and the height above them.
                            if ((if ((videoSize and 65535) > (videoSize shr 16)) 1 else 0) != (if (first > second) 1 else 0)) {
                                startupFlow.addErrorCode(1001)
                                startupFlow.params.put("player_has_render", 6)
                            }
                        } else {
                            startupFlow.addErrorCode(1005)
                            startupFlow.params.put("player_has_render", 2)
                        }
                    } else {
                        startupFlow.addErrorCode(1005)
                        startupFlow.params.put("player_has_render", 2)
                    }
                }
                // An else-if chain, so only the first set room flag is recorded, in the order
                // ended, paused, interrupted, abnormal.
                if (startupFlow.liveEnded) {
                    startupFlow.addErrorCode(1200)
                    startupFlow.params.put("room_status", 0)
                } else if (startupFlow.livePaused) {
                    startupFlow.addErrorCode(1201)
                    startupFlow.params.put("room_status", 1)
                } else if (startupFlow.liveInterrupted) {
                    startupFlow.addErrorCode(1202)
                    startupFlow.params.put("room_status", 2)
                } else if (startupFlow.liveAbnormal) {
                    startupFlow.addErrorCode(1205)
                    startupFlow.params.put("room_status", 3)
                }
                // Checked only after a first frame has arrived and both views exist; the cover is
                // looked at only when the background is not GONE.
                if (startupFlow.hasFirstFrame && background != null && cover != null) {
                    if (background.getVisibility() == View.GONE) {
                        startupFlow.addErrorCode(1203)
                    } else if (cover.getVisibility() == View.GONE) {
                        startupFlow.addErrorCode(1204)
                    }
                }
                startupFlow.params.put("player_playback", livePlayer.getPlaybackFlags())
                // Bits 1 and 2 of the playback flags are tested separately. Example: flags 1
                // leaves bit 2 clear, so only 2001 is added.
                if ((livePlayer.getPlaybackFlags() and 1) <= 0) {
                    startupFlow.addErrorCode(2002)
                }
                if ((livePlayer.getPlaybackFlags() and 2) <= 0) {
                    startupFlow.addErrorCode(2001)
                }
                // Always 0 at this point; the missing-first-frame case is carried by code 2000
                // instead.
                startupFlow.params.put("player_has_first_screen", 0)
                // Inner error 2003 is recorded only together with 2000, that is, when no first
                // frame has arrived.
                if (!startupFlow.hasFirstFrame) {
                    if (startupFlow.hasInnerError) {
                        startupFlow.addErrorCode(2003)
                        startupFlow.params.put("player_has_inner_error", 1)
                    }
                    startupFlow.addErrorCode(2000)
                }
                startupFlow.params.put("live_player_state", livePlayer.getLivePlayerState())
                startupFlow.params.put("player_state", livePlayer.getPlayerState())
            }
            // Sends only when errorCode is non-zero; if no problem was found, the flow is still
            // marked reported below.
            if (startupFlow.errorCode != 0) {
                // Only the listed keys go into the event, and each key is copied only by copyParam
                // from the flow's params.
                val params = HashMap<String, Any>()
                params.put("error_code", startupFlow.errorCode.toString())
                startupFlow.copyParam("player_has_render", params)
                startupFlow.copyParam("room_status", params)
                startupFlow.copyParam("player_playback", params)
                startupFlow.copyParam("player_has_inner_error", params)
                startupFlow.copyParam("player_has_first_screen", params)
                startupFlow.copyParam("player_state", params)
                startupFlow.copyParam("live_player_state", params)
                startupFlow.copyParam("check_type", params)
                val dataChannel = startupFlow.dataChannel
                if (dataChannel != null) {
                    // Rk0 is asked for PIPStatusData; only an exact true becomes "1", while null
                    // or false become "0".
                    params.put("is_in_pip", if (dataChannel.Rk0(PIPStatusData::class.java) == true) "1" else "0")
                    // The event is only built and sent when the flow has a data channel.
                    val logBuilder: LogBuilder = EventFactory.create("livesdk_enter_room_black_monitor", LiveLogSampleConfigSetting.getSAMPLE_100())
                    logBuilder.putAll(params)
                    // If the event name is on the reduced list, base and room params and the
                    // action type are added by hand and sent through sendReduced instead of being
                    // bound to the channel.
                    if (!BuriedFieldReductionSetting.isBuriedField(logBuilder.getEventName())) {
                        logBuilder.setDataChannel(startupFlow.dataChannel)
                        logBuilder.send()
                    } else {
                        logBuilder.withBaseParams()
                        logBuilder.withRoomParams()
                        logBuilder.putParam(AnchorIdProvider.actionType(), "action_type")
                        logBuilder.sendReduced()
                    }
                }
                // When the host reports offline, the same fields are also written to the local log
                // under black_monitor.
                if (ServiceLocator7.getService(IHostAppContext::class.java).isOffline()) {
                    val offlineParams = HashMap<String, Any>()
                    offlineParams.put("error_code", startupFlow.errorCode.toString())
                    startupFlow.copyParam("player_has_render", offlineParams)
                    startupFlow.copyParam("room_status", offlineParams)
                    startupFlow.copyParam("player_playback", offlineParams)
                    startupFlow.copyParam("player_has_inner_error", offlineParams)
                    startupFlow.copyParam("player_has_first_screen", offlineParams)
                    startupFlow.copyParam("player_state", offlineParams)
                    startupFlow.copyParam("live_player_state", offlineParams)
                    startupFlow.copyParam("check_type", offlineParams)
                    val offlineChannel = startupFlow.dataChannel
                    if (offlineChannel != null) {
                        offlineParams.put("is_in_pip", if (offlineChannel.Rk0(PIPStatusData::class.java) == true) "1" else "0")
                    }
                    LiveLog.log("black_monitor", offlineParams.toString())
                }
            }
            // Runs whether or not an event was sent. The per-flow flags and params are cleared so
            // that a later check on this flow starts from empty.
            startupFlow.reported = true
            startupFlow.hasFirstFrame = false
            startupFlow.hasInnerError = false
            startupFlow.livePaused = false
            startupFlow.liveInterrupted = false
            startupFlow.liveEnded = false
            (startupFlow.params as LinkedHashMap<*, *>).clear()
        }
    }
    /**
     * Removes this room from the parent's pending tracker. When the tracker was waiting and its
     * set becomes empty, it stops waiting and drops every queued callback and message on its
     * handler. Nothing happens without a room, without audienceEndFragmentV2, outside a
     * LiveRoomFragment parent, or for room id 0.
     */
    fun removeRoomFromPendingSet() {
        val room = this.room ?: return
        if (audienceEndFragmentV2 == null) return
        val parentFragment = getParentFragment()
        if (parentFragment is LiveRoomFragment) {
            val id = room.id
            if (id != 0L) {
                val tracker = parentFragment.getPendingRoomTracker()
                tracker.pendingRoomIds.remove(id)
                if (tracker.isWaiting && tracker.pendingRoomIds.isEmpty()) {
                    tracker.isWaiting = false
                    tracker.handler.removeCallbacksAndMessages(null)
                }
            }
        }
    }
    /**
     * A pad always returns true; otherwise only screenOrientation 1 returns true.
     */
    fun isPadOrPortraitLayout(): Boolean {
        if (ServiceLocator7.getService(IHostPad::class.java).isPad()) return true
        return if (screenOrientation == 1) true else false
    }
    /**
     * Does nothing unless next-room widget preloading is enabled. The pending inflate is released
     * by token, a dismiss task is cancelled only if the widget was never shown, and the load is
     * cancelled on MainHandler4.
     */
    override fun releaseNextRoomWidgets() {
        if (!LivePreloadNextRoomWidgetsSetting.enable()) return
        val widgetManager = widgetManager
        if (widgetManager != null) {
            val creatingRunnable = preloadUserInfoWidget
            if (creatingRunnable != null) {
                widgetManager.releaseInflateWithToken(creatingRunnable.token())
                if (!creatingRunnable.isShown) {
                    val dismissTask = creatingRunnable.dismissTask
                    if (dismissTask != null) {
                        dismissTask.cancel()
                    }
                }
                MainHandler4.cancel(creatingRunnable.loadToken)
            }
        }
        // Also reached when no widget manager exists yet, so a pending delayedRunnable is always
        // removed when the setting is on.
        uiHandler.removeCallbacks(delayedRunnable)
    }
    /**
     * Resumes scatter loading on the interaction fragment's widget manager; it is a no-op until
     * that fragment and its manager exist.
     */
    override fun resumeWidgetLoading() {
        val interactionFragment = interactionFragment
        if (interactionFragment != null) {
            LogWriter.info("widget_loading", "resumeWidgetLoading")
            val widgetManager = interactionFragment.widgetManager
            widgetManager?.resumeScatterLoading()
        }
    }
    /**
     * Stops this room while the next room pre-pulls its stream. Subscriptions are cleared first,
     * and with either loading-opt setting on, both link-mic readiness channels are reset to false
     * through k00.
     */
    override fun releasePlayerForNextRoomPrePullStream() {
        LogManager2.getInstance()
        IssueCheckLogger.log("invite_issue_check", "LinkIn_Guest_releasePlayerForNextRoomPrePullStream")
        disposables.clear()
        if (MultiGuestV3RoomLoadingOptSetting.isEnable() || MultiCohostRoomLoadingOptSetting.isEnable()) {
            val dataChannel = dataChannel
            if (dataChannel != null) {
                dataChannel.k00(HadInitLinkMicChannel::class.java, false)
                dataChannel.k00(MultiGuestV3CanExposeForPlayerOptChannel::class.java, false)
            }
        }
        backgroundFlag = false
        val roomPlayer = this.player
        // Without a RoomPlayer, the stream tag is handed to setStreamQuality when the multi-player
        // mode is off, and the tag is always cleared. Unless the room is PREPARING, the tracker is
        // told about the release and the method returns; a PREPARING room continues to the full
        // stop below.
        if (roomPlayer == null) {
            val sb = StringBuilderUtils.obtain()
            sb.append("[REL3] releasePlayer branch=mRoomPlayer==NULL roomId=")
            sb.append(this.roomId)
            sb.append(" curState=")
            sb.append(this.roomState)
            sb.append(" mPlayerTag=")
            sb.append(this.streamId)
            sb.append(" multiPlayerEnable=")
            sb.append(this.multiPlayerEnabled)
            sb.append(" -> recycle=")
            val str = this.streamId
            val recycle = str != null && !this.multiPlayerEnabled
            sb.append(recycle)
            sb.append(" earlyReturn=")
            sb.append(this.roomState != RoomState.PREPARING)
            sb.append(" (multiPlayer+earlyReturn => pooled player NEVER stopped here, keeps playing)")
            // The diagnostic line is built and handed back to the pool without being logged.
            StringBuilderUtils.release(sb)
            val tag = this.streamId
            if (tag != null && !this.multiPlayerEnabled) {
                ServiceLocator7.getService(IPullStreamService::class.java).setStreamQuality(tag)
            }
            this.streamId = null
            if (this.roomState != RoomState.PREPARING) {
                val tracker = this.eventTracker!!.tracker
                if (tracker != null) {
                    tracker.onRelease("release_for_next")
                }
                return
            }
        }
        // The stop through the pull-stream service uses streamId, which is already null if it was
        // cleared in the no-player branch above.
        roomPlayer?.stop(false)
        ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().stopPlayer(this.streamId)
        LiveLog.log("LivePlayFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("prePull stream stopRoomWithoutReleasePlayer -> roomId=").append(this.roomId)))
        // Drops every pending UI callback before stopping, so delayed work for this room cannot
        // run against the next one.
        this.uiHandler.removeCallbacksAndMessages(null)
        val currentRoomId = this.roomId
        // Stops the room with reason code 115 and reason text "change page", then reports the
        // jump.
        stopRoomWithReason(115, currentRoomId, "change page")
        reportPlayEvent(JumpStatus.INSTANCE)
        // Records the room id in the app-wide stopped set; as a set, adding an id twice has no
        // effect.
        val stoppedRoomIds = AppContext.getInstance().stoppedRoomIds
        val stoppedRoomId = this.roomId
        (stoppedRoomIds as HashSet<Long>).add(stoppedRoomId)
        setPlayerVisible(false)
        if (audienceEndFragment != null) {
            audienceEndFragment!!.adjustVideoSize("releasePlayerForNextRoomPrePullStream")
        }
        LogManager2.getInstance()
        IssueCheckLogger.log("invite_issue_check", "LinkIn_Guest_stopRoomWithoutReleasePlayer")
        // Marks the pull status inactive and pushes the change to its observers.
        pullStatus.active = false
        pullStatus.update()
        // The player's session id is cleared before it is recycled, and the field is nulled so
        // this fragment no longer touches the pooled instance.
        val recycledPlayer = this.player
        if (recycledPlayer != null) {
            recycledPlayer.setSessionIdFromFullLinkContext(null)
            this.player!!.recycle()
        }
        this.player = null
        // With the first-frame opt on, the tracker receives the current user-visible hint;
        // otherwise it always receives true.
        this.eventTracker!!.release(if (FirstFrameRateInPrePullStreamOpt.getValue()) this.userVisibleHint else true, "release_for_next")
    }
    /**
     * Created lazily on first call with the rootView current at that moment; later calls return
     * the same manager even if rootView changes.
     */
    fun getOrCreateWidgetManager(): RecyclableWidgetManager? {
        if (this.widgetManager == null) {
            this.widgetManager = RecyclableWidgetManager.of(this, this.rootView, LiveWidgetProviderProxy.getInstance(), DelayedExecutor.INSTANCE)
        }
        return this.widgetManager
    }
    /**
     * Never returns null: outside a LiveRoomFragment parent, callers get a fresh empty container.
     */
    fun getRoomCallback(): RoomFragmentContainer {
        val parentFragment = getParentFragment()
        return if (parentFragment is LiveRoomFragment) parentFragment as RoomFragmentContainer else EmptyRoomFragmentContainer()
    }
    /**
     * True only when the sync setting is on and the entry is homepage_hot, live_cell and click all
     * at once; any null config or other value gives false.
     */
    fun shouldSyncPreviewCardEnterMask(): Boolean {
        if (LiveInteractionMaskConfigSetting.enablePreviewCardEnterMaskSync()) {
            val enterRoomConfig = enterRoomConfig
            if (enterRoomConfig != null && TextUtils.equals(enterRoomConfig.mRoomsData.enterFromMerge, "homepage_hot") && TextUtils.equals(enterRoomConfig.mRoomsData.enterMethod, "live_cell") && TextUtils.equals(enterRoomConfig.mRoomsData.actionType, "click")) {
                return true
            }
        }
        return false
    }
    override fun releaseScatter() {
        this.exitRoomRunnable.release()
    }
    /**
     * Forwards the pause to the room listener when one is set, and marks the enter session paused
     * so it can be checked later.
     */
    override fun pauseRoomLayers() {
        val roomEventListener = this.listener
        if (roomEventListener != null) {
            roomEventListener.pauseRoomLayers()
        }
        val session = this.enterRoomSession
        if (session != null) {
            session.setPaused(true)
        }
    }
    /**
     * Stores a PlayerHolder or clears the field on null; any other type leaves the current holder
     * unchanged.
     */
    override fun setPlayerHolder(playerHolder: Any?) {
        if (playerHolder is PlayerHolder) {
            playerController = playerHolder
        } else {
            if (playerHolder == null) {
                playerController = null
                return
            }
        }
    }
    /**
     * Hides video_background only when it is not already GONE, then clears its foreground and the
     * root container background; nothing happens if shouldSkipVideoLayout("") is true.
     */
    override fun hideVideoBackground() {
        if (shouldSkipVideoLayout("")) return
        rootView?.findViewById<View?>(online.lihon.tiktok.R.id.video_background)?.takeIf { it.visibility != View.GONE }?.let {
            ViewUtils.setVisibility(View.GONE, it)
        }
        rootView?.findViewById<View?>(online.lihon.tiktok.R.id.video_background)?.let {
            it.setForeground(null)
        }
        rootContainer?.setBackground(null)
    }
    /**
     * Uses the activity's requested orientation, or the default when there is no activity; 1 gives
     * "portrait" and any other value gives "landscape".
     */
    fun getOrientationName(): String {
        return if ((activity?.requestedOrientation ?: ResourceUtils.defaultOrientation) == 1) "portrait" else "landscape"
    }
    /**
     * With preloading enabled, enterRoomConfig must be non-null because !! is evaluated; with it
     * disabled, the && short-circuits and the config is not read.
     */
    fun updatePreloadState(): Boolean {
        val enterRoomConfig = this.enterRoomConfig
        val isPreloadEnabled = LivePreloadInteractionLayerSetting.isEnablePreload(this.dataChannel)

        // Preloads when preload room info is present, or when a room is known, the action is draw,
        // and the entry is neither live_merge nor live_cover. Example: draw from live_cover gives
        // false.
        val shouldPreload = isPreloadEnabled && (
                !TextUtils.isEmpty(enterRoomConfig!!.mRoomsData.preLoadRoomInfo) || (
                        this.room != null &&
                                TextUtils.equals(enterRoomConfig.mRoomsData.actionType, "draw") &&
                                !TextUtils.equals(enterRoomConfig.mRoomsData.enterFromMerge, "live_merge") &&
                                !TextUtils.equals(enterRoomConfig.mRoomsData.enterMethod, "live_cover")))

        val dataChannel = this.dataChannel
        // The result is also published through d41 under ScreenMaskChannel, so observers of that
        // channel get the same decision that is returned.
        dataChannel?.d41(ScreenMaskChannel::class.java, shouldPreload)

        return shouldPreload
    }
    /**
     * On the main thread the background is checked at once; from any other thread the check is
     * posted to uiHandler, after the volatile flag is already written.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        this.isVisibleToUser = visible
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hideBackgroundIfReady()
            return
        }
        ViewUtils.post(this.uiHandler, SyncVisibilityRunnable(this))
    }
}
