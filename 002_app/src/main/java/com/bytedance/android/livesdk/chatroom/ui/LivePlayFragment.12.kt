/*
 * Drives one live room's playback screen: it stops the room on a page change, measures the video's
 * letterbox margins, rebuilds the pull-stream player when the orientation flips, and cancels
 * pre-pull records. The fields player, streamId and enterRoomConfig are shared state:
 * onOrientationChanged swaps player and rewrites streamId, and getPipVideoView and cancelPrePull
 * then use streamId as the key into the player manager and the pre-pull cache. Clear-screen
 * changes go out on both the fragment's own dataChannel and the global channel. Link-mic state
 * from the interact service decides which view picture-in-picture gets and whether linking counts
 * as available.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.ui.BattleStateListener
import app.ui.AbilityHost2
import app.ui.ScopeProvider
import app.ui.SchedulerProvider
import app.ui.DisposableBag
import app.ui.IoScheduler
import app.ui.ServiceLocator7
import app.ui.ViewVisibility
import app.ui.Logger13
import app.ui.ApiCall
import app.ui.LogWriter
import app.ui.LogManager2
import app.ui.EventFactory
import app.ui.ViewUtils4
import app.ui.PlayerIds
import app.ui.LiveLog
import app.ui.LivePlayChecker
import app.ui.AudioController
import app.ui.LivePlayCallback
import app.ui.RoomLifecycleListener
import app.ui.RoomEventListener
import app.ui.FragmentHost3
import app.ui.DataChannelAware
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.PullStatusHolder
import app.ui.LifecycleHelper
import app.ui.LifecycleCallbackAdapter
import app.ui.TabCallback
import app.ui.SurfacePlayerView
import app.ui.PlayerLifecycleHelper
import app.ui.PrePullCache
import app.ui.VideoRectObservable
import app.ui.TexturePlayerView
import app.ui.GLSurfaceWrapper
import app.ui.PlayStreamController
import app.ui.PlayerLog
import app.ui.LiveEndCardHolder
import app.ui.ClearScreenEvent
import app.ui.InteractRole
import app.ui.JumpStatus
import app.ui.LiveEndCardType
import app.ui.ClearScreenCard
import app.ui.InteractPanelController
import app.ui.DataHolder
import app.ui.VideoSize2
import app.ui.VideoSizeMapper
import app.ui.BlurBitmapMapper
import app.ui.PrePullRecord
import app.ui.ClearScreenParam
import app.ui.WidgetHolder2
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.dataChannel.ScreenClearEvent
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.setting.LiveSkylightExitClearScreenModeSyncSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.watch.clearscreen.IClearScreenService
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

open class LivePlayFragment : BaseFragment(), FragmentHost3,
    DataChannelAware,
    LiveRoomCallbacks,
    RoomLifecycleListener,
    RoomEventListener,
    BattleStateListener,
    LiveRoomCallbacks2,
    LivePlayCallback,
    LiveRoomCallbacks3,
    AbilityHost2,
    ScopeProvider {
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var roomId: Long = 0L
    @JvmField
    var room: Room? = null
    @JvmField
    var userId: Long = 0L
    /**
     * Current room player; onOrientationChanged can replace it with a newly created pull player,
     * and its tag is copied into streamId.
     */
    @JvmField
    var player: AudioController? = null
    @JvmField
    var videoContainer: ViewGroup? = null
    @JvmField
    var previewView: View? = null
    @JvmField
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null
    /**
     * Player tag of the current player, also used as the key for the player manager lookup in
     * getPipVideoView and for PrePullCache records in cancelPrePull.
     */
    @JvmField
    var streamId: String? = null
    @JvmField
    var widgetHolder: WidgetHolder2? = null
    @JvmField
    var dataHolder: DataHolder? = null
    @JvmField
    var lifecycleHelper: PlayerLifecycleHelper? = null
    @JvmField
    var interactPanelController: InteractPanelController? = null
    /**
     * Holds the per-orientation stream configs (landStreamConfig, portStreamConfig) and the stream
     * data that onOrientationChanged reads; while it is null, orientation changes are ignored.
     */
    @JvmField
    var backHelper: PlayStreamController? = null
    @JvmField
    var listener: RoomEventListener? = null
    @JvmField
    var cardManager: LiveEndCardHolder? = null
    /**
     * Entry config; hasMoreContent reads its search and mix-live data, and onOrientationChanged
     * dereferences it with !! to store the warm-up player tag.
     */
    @JvmField
    var enterRoomConfig: EnterRoomConfig? = null
    val pullStatusHolder = PullStatusHolder()
    val lifecycleDelegate = LifecycleHelper(LifecycleCallbackAdapter(this), this)
    var backgroundIllegal: Boolean = false
    var roomActive: Boolean = false
    var enterFinished: Boolean = false
    var backgroundFlag: Boolean = false
    var isPrePulling: Boolean = false
    var isStarted: Boolean = false
    var enterTimestamp: Long = 0L
    var callbackScheduled: Boolean = false
    var playbackReady: Boolean = false
    var dataLoaded: Boolean = false
    /**
     * Must be assigned before stopRoomWithoutReleasePlayer runs, since reading an unset lateinit
     * property throws.
     */
    lateinit var disposables: DisposableBag

    @JvmField
    var fansClubBadgeKey: String? = null
    lateinit var tabCallback: TabCallback
    /**
     * Tears down room state for a page change: stops the room, drops pending subscriptions and
     * every queued message on mainHandler, reports stop code 115 with reason "change page", hides
     * the player and resets the pull status, leaving roomActive and callbackScheduled false.
     */
    fun stopRoomWithoutReleasePlayer() {
        LiveLog.info("LivePlayFragment", "<!!!> stopRoomWithoutReleasePlayer -> roomId=" + this.roomId + ", userId=" + userId)
        stopRoomInternal()
        disposables.clear()
        this.roomActive = false
        mainHandler.removeCallbacksAndMessages(null)
        reportRoomStop(115, roomId, "change page")
        setJumpStatus(JumpStatus.DEFAULT)
        setPlayerVisible(false)
        LogManager2.getInstance()
        LogWriter.write("invite_issue_check", "LinkIn_Guest_stopRoomWithoutReleasePlayer")
        val holder = this.pullStatusHolder
        holder.pulling = false
        holder.reset()
        mainHandler.removeCallbacks(tabCallback)
        this.callbackScheduled = false
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        val widget = recommendSwipeWidget
        if (widget != null) {
            widget.swipeEnabled = enabled
        }
    }

    /**
     * Reads the preview view's size; previewView must not be null here or the !! throws.
     */
    fun observeVideoRect(): VideoRectObservable? {
        val width = previewView!!.width
        val height = previewView!!.height

        // 宽或高为0时返回空
        if (width == 0 || height == 0) {
            return null
        }
        // The size is wrapped on the main thread, passed through VideoSizeMapper on the io
        // scheduler, then through BlurBitmapMapper back on the main thread.
        return ApiCall.just(VideoSize2(width,
            height))
            .subscribeOn(SchedulerProvider.mainThread())
            .observeOn(IoScheduler.io())
            .map(VideoSizeMapper(this))
            .observeOn(SchedulerProvider.mainThread())
            .map(BlurBitmapMapper())
    }

    // 视频按比例居中后，容器内的留白：[左, 上, 右, 下]
    fun computeVideoOffsets(width: Int, height: Int, array: IntArray) {
        // Returns early without touching the array when the video size is unknown or the screen is
        // wider than tall, so callers see whatever the array already held.
        if (width == 0 || height == 0 || ViewVisibility.getScreenHeight(context) < ViewVisibility.getScreenWidth(
                context
            )
        ) {
            return
        }
        val container: ViewGroup? = videoContainer
        if (container != null) {
            val containerHeight = container.height
            val containerWidth = container.width
            val videoWidth = width.toFloat()
            val videoHeight = height.toFloat()
            val containerW = containerWidth.toFloat()
            val containerH = containerHeight.toFloat()
            // Despite their names, left and top end up holding the fitted video width and height
            // inside the container.
            var left: Int
            var top: Int
            // A video wider in aspect than the container fills the width and is scaled in height;
            // otherwise it fills the height. Example: 1280x720 in a 1080x1920 container gives 1.78
            // > 0.56, so width 1080 and height 1080/1280*720 = 607.
            if (videoWidth / videoHeight > containerW / containerH) {
                left = containerWidth
                top = (containerW / videoWidth * videoHeight).toInt()
            } else {
                top = containerHeight
                left = (containerH / videoHeight * videoWidth).toInt()
            }
            // Margins are split evenly, so right equals left and bottom equals top; for the
            // example above the top and bottom margins are (1920-607)/2 = 656 and the side margins
            // are 0.
            array[0] = ((containerWidth - left) / 2).also { array[2] = it }
            array[1] = ((containerHeight - top) / 2).also { array[3] = it }
        }
    }

    /**
     * Picks the source of "more content" by how the room was entered: search results, mix-live
     * results, or else the parent LiveRoomFragment's pager and feed.
     */
    fun hasMoreContent(): Boolean {
        if (LivePlayChecker.isFromSearch(enterRoomConfig)) {
            val config = enterRoomConfig
            // If the search or mix-live data is missing, the method falls through and returns
            // false.
            if (config != null && config.mSearchData != null) {
                return config.mSearchData!!.isSearchHasMore
            }
        } else if (LivePlayChecker.isFromMixLive(enterRoomConfig)) {
            val config2 = enterRoomConfig
            if (config2 != null && config2.mRoomsData != null) {
                return config2.mRoomsData!!.isMixLiveHasMore
            }
        } else {
            val parent = parentFragment
            if (parent is LiveRoomFragment) {
                val currentItem = parent.viewPager.currentItem
                // True when the feed can load more or pages remain after the current one; with 5
                // pages and item 4 shown, 5-(4+1) = 0, so only roomFeed.hasMore() decides.
                if (currentItem >= 0
                    && (parent.roomFeed.hasMore() || parent.pagerAdapter.count - (currentItem + 1) > 0)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sends two events: the ttlive_room event only while the fragment is visible to the user or
     * not hidden, and the background monitor event every time, tagged with this fragment's
     * dataChannel and backgroundIllegal.
     */
    fun reportBackgroundStatus(reason: String?, bg: Boolean) {
        if (userVisibleHint || !isHidden) {
            val statusMap = HashMap<String, String?>()
            statusMap["event_name"] = "liveplay_background_status"
            statusMap["view_status"] = if (bg) "show" else "hide"
            statusMap["view_bg_reason"] = reason
            LogManager2.getInstance().logEvent("ttlive_room", statusMap)
        }
        val monitorMap = HashMap<String, String?>()
        monitorMap["bg_status"] = if (bg) "show" else "hide"
        monitorMap["bg_reason"] = reason
        monitorMap["bg_illegal"] = java.lang.String.valueOf(backgroundIllegal)
        val event = EventFactory.create("liveplay_background_monitor")
        event.withDataChannel(dataChannel)
        event.withParams(monitorMap)
        event.send()
    }

    /**
     * Rebuilds the pull player for the new orientation; nothing happens unless backHelper, its
     * streamData and the current player are all present.
     */
    fun onOrientationChanged(orientation: Int) {
        val playStreamController: PlayStreamController? = backHelper
        if (playStreamController != null) {
            var roomPlayer: AudioController? = player
            val isLandscape = ViewUtils4.isLandscape(orientation)
            if (playStreamController.streamData != null && roomPlayer != null) {
                PlayerLog.log("isLandscape = " + playStreamController.isLandscape + ",isOrientationLandscape=" + isLandscape)
                // Only a real orientation flip creates a new player; the tail that reassigns
                // player and streamId still runs when the orientation is unchanged.
                if (isLandscape != playStreamController.isLandscape) {
                    playStreamController.isLandscape = isLandscape
                    val livePlayer = ServiceLocator7.getService(IPullStreamService::class.java).getPlayerManager()
                        .getPlayer(roomPlayer.getPlayerTag())
                    if (livePlayer != null) {
                        val currentResolution = livePlayer.currentResolution
                        if (currentResolution != null) {
                            // isLandscape already holds the new orientation here, so the current
                            // resolution is saved into the config of the orientation being left,
                            // to be reused when switching back.
                            if (playStreamController.isLandscape) {
                                playStreamController.portStreamConfig.defaultResolution = currentResolution
                                PlayerLog.log("set defaultResolution portStreamConfig = " + playStreamController.portStreamConfig + ' ')
                            } else {
                                playStreamController.landStreamConfig.defaultResolution = currentResolution
                                PlayerLog.log("set defaultResolution landStreamConfig = " + playStreamController.landStreamConfig + ' ')
                            }
                        }
                    }
                    val landscape = playStreamController.isLandscape

                    if (playStreamController.streamData != null) {
                        // The stream data and resolution come from the config of the new
                        // orientation; if either is empty no player is created and the old one
                        // keeps playing.
                        val preStreamData =
                            (if (landscape) playStreamController.landStreamConfig else playStreamController.portStreamConfig).pullStreamData
                        val defaultResolution =
                            (if (landscape) playStreamController.landStreamConfig else playStreamController.portStreamConfig).defaultResolution
                        PlayerLog.log("startPlay()  defaultResolution = $defaultResolution,pullStreamData = $preStreamData")
                        if (!TextUtils.isEmpty(preStreamData) && !TextUtils.isEmpty(defaultResolution)) {
                            val pullStreamService = ServiceLocator7.getService(IPullStreamService::class.java)
                            // The player ids are all built from the controller's roomId.
                            val playerIds = PlayerIds(playStreamController.roomId.toString(),
                                playStreamController.roomId,
                                false,
                                playStreamController.roomId.toString())
                            val createPullPlayer = pullStreamService
                                .createPullPlayer(playerIds,
                                    preStreamData,
                                    defaultResolution,
                                    playStreamController.liveMode,
                                    playStreamController.srConfig,
                                    playStreamController.streamData?.getLiveInfo(),
                                    playStreamController.pullOptions,
                                    playStreamController.streamData?.getLogExtra(),
                                    null,
                                    0L,
                                    false)
                            if (createPullPlayer != null) {
                                // The private flag stays null when the room has no owner.
                                var isPrivate: Long? = null
                                val owner = playStreamController.room?.owner
                                if (owner != null) {
                                    isPrivate = owner.secret.toLong()
                                }
                                createPullPlayer.setIsPrivate(isPrivate)
                                createPullPlayer.start(true)
                                playStreamController.startPlayTime = System.currentTimeMillis()
                            }
                            PlayerLog.log("roomPlayer = $createPullPlayer")
                            if (createPullPlayer != null) {
                                // The old player is stopped only after the new one has been
                                // started, and then the local reference moves to the new player.
                                roomPlayer.stopWhenPlayingOther()
                                roomPlayer = createPullPlayer
                            }
                        }
                    }
                }
                // A changed player means a fresh start: the loading view and background are shown,
                // and playback state is reset only while the lifecycle is in the foreground.
                if (roomPlayer !== player) {
                    updateLoadingView()
                    showBackground("replay when orientation change")
                    if (lifecycleDelegate.isForeground()) {
                        playbackReady = false
                        this.resetPlaybackState()
                    }
                }
                player = roomPlayer
                roomPlayer.setSessionIdFromFullLinkContext(getLinkSessionId())
                val playerTag = roomPlayer.getPlayerTag()
                this.streamId = playerTag
                // Needs enterRoomConfig to be non-null, and it records the new tag as the warm-up
                // player tag.
                enterRoomConfig!!.mRoomsData.warmUpPlayerTag = playerTag
                updateEnterMethodSubtag(false)
            }
        }
    }

    /**
     * Clears the pre-pull flag and play state, then removes the PrePullCache record stored under
     * the current streamId, setting its status and returning it to the cache; a null tag or a
     * missing record only logs.
     */
    fun cancelPrePull() {
        this.isPrePulling = false
        this.resetPlayState()
        val tag = this.streamId
        if (tag == null) {
            LiveLog.warn("LiveRoomOptimizer",
                "pre-pull -> pre pull stream cancelled but the tag is null.")
        } else {
            if (!PrePullCache.getRecords().containsKey(tag)) {
                LiveLog.info("LiveRoomOptimizer",
                    "pre-pull -> pre pull stream cancelled for " + tag + " but no record.")
                return
            }
            val record = PrePullCache.getRecords().remove(tag) as PrePullRecord?
            if (record != null) {
                if ("cancel_for_link_mic" == "cancel_for_link_mic") {
                    record.status = 3
                } else {
                    record.status = -1
                }
                PrePullCache.recycle(record)
            }
        }
    }

    override fun getEnterRoomConfig(): EnterRoomConfig? {
        return this.enterRoomConfig
    }

    /**
     * Sends the start or cancel clear-screen event for the small end card on the room's
     * dataChannel and mirrors the on/off flag globally; without a dataChannel it does nothing.
     */
    fun updateClearScreen(enable: Boolean) {
        if (dataChannel != null) {
            val clearScreenType = ClearScreenCard.END_SMALL_CARD.getType()
            if (enable) {
                //clear
                val startClearScreenParams = ClearScreenParam(false)
                val screenClearEvent =
                    ClearScreenEvent(true, clearScreenType, startClearScreenParams)
                dataChannel!!.put(StartClearScreenEvent::class.java, screenClearEvent)
                DataChannelGlobal.instance.putValue(ScreenClearEvent::class.java, true)
            } else {
                //cancel clear
                val cancelClearScreenParams = ClearScreenParam(true)
                val screenClearEvent =
                    ClearScreenEvent(false, clearScreenType, cancelClearScreenParams)
                dataChannel!!.put(StartClearScreenEvent::class.java, screenClearEvent)
                DataChannelGlobal.instance.putValue(ScreenClearEvent::class.java, false)
                // When this setting is on, cancelling also makes the clear-screen service sync the
                // mode for the room.
                if (LiveSkylightExitClearScreenModeSyncSetting.getValue()) {
                    ServiceLocator7.getService(IClearScreenService::class.java).syncClearScreenMode(
                        room,
                        dataChannel,
                        false,
                        LiveEndCardType.LIVE_END_SMALL_CARD,
                        false)
                }
            }
        }
    }

    /**
     * Returns the view for picture-in-picture.
     */
    fun getPipVideoView(): View? {
        val id: Long = UserService.getInstance().user().currentUserId
        // When the current user is linked as a guest audience and a link surface exists, that
        // surface is preferred over the stream player's view.
        val isLinkSuccess =
            ServiceLocator7.getService(IInteractService::class.java).getLinkStateForRoom(
                id) == InteractRole.GUEST_AUDIENCE
        if (isLinkSuccess && ServiceLocator7.getService(IInteractService::class.java).getLinkSurfaceView() != null) {
            Logger13.info("picture_in_picture", "getPipVideoView  getLinkMicSurface")
            return ServiceLocator7.getService(IInteractService::class.java).getLinkSurfaceView()
        }
        Logger13.info("picture_in_picture", "getPipVideoView  livePlayController")
        val livePlayer = ServiceLocator7.getService(IPullStreamService::class.java).getPlayerManager().getPlayer(
            this.streamId)
        // Only texture, surface or GL-wrapped player views are returned; any other view type, or
        // no player under streamId, gives null.
        if (livePlayer != null && livePlayer.videoView != null) {
            val videoView = livePlayer.videoView
            if (videoView is TexturePlayerView || videoView is SurfacePlayerView) {
                return videoView
            }
            if (videoView is GLSurfaceWrapper) {
                return videoView
            }
        }
        return null
    }

    fun isLinkMicAvailable(): Boolean {
        // With the multi-guest loading setting off, availability is just whether the interact
        // service is switching links.
        if (!MultiGuestV3RoomLoadingOptSetting.isEnable()) {
            return ServiceLocator7.getService(IInteractService::class.java).isLinkSwitching
        }
        val canStartLink =
            ServiceLocator7.getService(IInteractService::class.java).canStartLink(
                this.room)
        val currentRoom = room
        // Counts as multi-live only when linking can start for this room and its link-mic info
        // reports MultiLiveType 1.
        val isMultiLive = currentRoom != null && canStartLink && currentRoom.linkMicInfo != null && currentRoom.linkMicInfo.MultiLiveType == 1L
        val linkMicServiceVersion = room?.multiLiveUserSettings?.multiLiveUserApplySettings?.linkMicServiceVersion
        val isNewLinkMicService = linkMicServiceVersion != null && linkMicServiceVersion.toLong() == 1L

        // Any one of multi-live, link-mic service version 1, or an ongoing link switch makes link
        // mic available.
        return isMultiLive || isNewLinkMicService || ServiceLocator7.getService(IInteractService::class.java).isLinkSwitching

    }

}
