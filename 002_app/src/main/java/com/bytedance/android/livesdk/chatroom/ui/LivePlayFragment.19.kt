/*
 * Builds one live room's viewing page. It lays the audience interaction layer over the player and,
 * when the room ends, sets up the small end card that leads to the next room. loadInteractLayer
 * creates a portrait or landscape interaction fragment, resizes playback to the current video
 * size, and gives the fragment the room, mode, enter config, data channel and listener objects. It
 * then attaches the fragment to the child fragment manager under one fixed tag. showLiveEndWidget
 * fills the shared LiveFinishSmallCardManager state and, for multi-guest rooms, points the
 * parent's room list provider at a multi-guest feed. Both methods read the room, ids and enter
 * config from the fields, so those must be set first.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.text.TextUtils
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.uikit.reddot.`RedDotManager$observeLifeCycle$1`
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.dataChannel.CommentOrMessageData
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestEndLiveCardV2Setting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizePlayerSize
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.android.livesdk.livesetting.watchlive.LiveBgplayEndCardSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreloadInteractionLayerSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.message.IMessageService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import common.AbilityHost
import common.AppContextHolder
import common.BackgroundPlayManager
import app.ui.BattleStateListener
import app.ui.DataChannelAware
import common.DelayedTaskRunner
import common.DrawRoomListProvider
import app.ui.EndCardState
import common.EnterRoomSession
import common.EventLogWriter
import common.FeedInjectState
import app.ui.FinishCardEvent
import common.InteractLoadReporter
import common.InteractionEventListener
import common.InteractionLayerPreloadChannel
import common.InteractionLayerStatus
import common.InteractionLoadListener
import common.InteractionModeListener
import common.InteractionStateListener
import common.LandscapeLayerChannel
import common.LiveAvatarView
import app.ui.LiveFinishSmallCardManager
import common.LiveLog
import common.LiveLogManager
import app.ui.LivePlayCallback
import common.LivePlayObserver
import common.LivePlayerController
import app.ui.LiveRoomCallbacks
import common.LiveRoomDependency
import common.LiveRoomEventCallbacks
import common.LiveRoomPage
import common.LiveRoomPlayCallbacks
import common.LiveRoomPreloader
import common.LiveScopeHost
import common.LiveScreenHelper
import common.LiveTraceTags
import common.LiveWidgetHolder
import common.MessageManagerChannel
import app.ui.MgFeedInjector
import common.MgFeedLoadListener
import common.MultiGuestFeedRequiredEvent
import common.OfficialLinkmicChannel
import common.OfficialLinkmicInfo
import common.OrientationHelper
import common.PortraitLayerChannel
import common.RedDotChannels
import common.RedDotPage
import common.RedDotRegistry
import common.RoomController
import common.RoomControllerCache
import common.RoomEventDispatcher
import app.ui.RoomEventListener
import common.RoomIdChannel
import app.ui.RoomLifecycleListener
import common.RoomRefreshHelper
import common.ServiceLocator
import common.ToolbarTextChannel
import app.ui.TryInjectTimeoutTask

open class LivePlayFragment : BaseFragment(), LiveRoomPage, DataChannelAware, LiveRoomCallbacks,
    RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomPlayCallbacks,
    LivePlayCallback, LiveRoomEventCallbacks, AbilityHost, LiveScopeHost {
    /**
     * loadInteractLayer passes this same instance to the interaction fragment and the red-dot
     * registry, so values one side puts in the channel can be read by the other.
     */
    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * loadInteractLayer swaps in a pending cached controller for roomId when this is null or its
     * session is released. The resulting controller is handed to the interaction fragment as its
     * cache entry.
     */
    @JvmField
    var roomController: RoomController? = null
    /**
     * Key used to take a pending controller out of RoomControllerCache and to ask whether the room
     * is multi-guest. It is also written as room_id into the end card parameters.
     */
    @JvmField
    var roomId: Long = 0L
    @JvmField
    var liveStatus: Int = 0
    @JvmField
    var room: Room? = null
    /**
     * Written as both anchor_id and user_id in the end card parameters. It is also the fallback
     * target id when neither an official channel user nor a room owner applies.
     */
    @JvmField
    var userId: Long = 0L
    @JvmField
    var liveMode: LiveMode? = null
    @JvmField
    var isPlaying: Boolean = false
    @JvmField
    var enterFrom: String? = null
    @JvmField
    var enterMethod: String? = null
    @JvmField
    var logExtras: Map<String, String>? = null
    @JvmField
    var isFirstShow: Boolean = false
    @JvmField
    var videoWidth: Int = 0
    @JvmField
    var videoHeight: Int = 0
    /**
     * showLiveEndWidget reads the watch duration from this session without a null check, so it
     * must be set before the end card flow runs. On rehydration its timing is restarted.
     */
    @JvmField
    var enterSession: EnterRoomSession? = null
    @JvmField
    var player: LivePlayerController? = null
    @JvmField
    var avatarView: LiveAvatarView? = null
    /**
     * Replaced with a new fragment on every loadInteractLayer call. The previous instance is not
     * reused.
     */
    @JvmField
    var interactionFragment: AbsAudienceInteractionFragment? = null
    @JvmField
    var audienceEndFragment: LiveNewAudienceEndFragment? = null
    /**
     * Passed to EndCardState and logged under the reqeust_id key when the enter config is present.
     */
    @JvmField
    var enterSessionId: String? = null
    @JvmField
    var refreshHelper: RoomRefreshHelper? = null
    @JvmField
    var widgetHolder: LiveWidgetHolder? = null
    @JvmField
    var isPreloadPlay: Boolean = false
    @JvmField
    var roomEventListener: RoomEventListener? = null
    /**
     * Sent as room_position in the end card parameters, converted to a string.
     */
    @JvmField
    var roomPosition: Int = 0
    @JvmField
    var roomPreloader: LiveRoomPreloader? = null
    /**
     * Without rehydration, loadInteractLayer reads its real enter-start timestamp through a
     * non-null assertion, so it must be set before the first load.
     */
    @JvmField
    var enterRoomConfig: EnterRoomConfig? = null
    @JvmField
    var roomDependency: LiveRoomDependency? = null
    @JvmField
    var enterTimestamp: Long = 0L
    @JvmField
    var isRoomLoaded: Boolean = false
    @JvmField
    var isInteractionLoaded: Boolean = false
    @JvmField
    var isEndWidgetShown: Boolean = false
    /**
     * A value of 1 selects the portrait fragment and the "portrait" trace tag in
     * loadInteractLayer. Any other value selects landscape, except on a pad.
     */
    @JvmField
    var orientation: Int = 1
    @JvmField
    var screenMode: Int = 0
    /**
     * Marked volatile so that a write on one thread is seen by reads on other threads without
     * locking.
     */
    @Volatile
    @JvmField
    var isReleased: Boolean = false
    /**
     * Volatile for the same cross-thread visibility as isReleased.
     */
    @Volatile
    @JvmField
    var isDestroyed: Boolean = false
    @JvmField
    var isUserVisible: Boolean = false
    @JvmField
    var isPaused: Boolean = false
    @JvmField
    var isPlayerReady: Boolean = false
    @JvmField
    var isCoverVisible: Boolean = false
    @JvmField
    var backgroundLoaded: Boolean = false
    @JvmField
    var backgroundDecided: Boolean = false
    @JvmField
    var firstFrameTime: Long? = null
    @JvmField
    var enablePlayerSession: Boolean = false
    @JvmField
    val playObserver: LivePlayObserver
    @JvmField
    var hasVibrated: Boolean = false

    /**
     * Creates, wires and attaches the interaction fragment. When isRehydration is true it skips
     * the load-time report, sets the fragment's skipLog, and restarts the enter session timing
     * after the transaction. All wiring happens before the transaction, so the fragment already
     * has its channel, room and callbacks when it is added.
     */
    fun loadInteractLayer(isRehydration: Boolean) {
        val room = this.room
        val roomSkin = room?.skin
        // Scene and drops id fall back to empty strings when the room, its skin or its partnership
        // info is missing. This way showDrawerType never receives null.
        val scene = if (roomSkin != null) roomSkin.scene else ""
        val partnershipInfo = room?.partnershipInfo
        val dropsId = if (partnershipInfo != null) partnershipInfo.promotingDropsId else ""

        showDrawerType(scene, dropsId)
        if (!isRehydration) {
            // Time in ms since the real enter-room start. For example, a start of 1000 and a
            // current time of 3500 reports "2500".
            val l = System.currentTimeMillis() - enterRoomConfig!!.mRoomsData.timeStamps.enterRoomStarTimeReal
            InteractLoadReporter.report(dataChannel, "load_interact_layer", l.toString())
        }

        val childFM = childFragmentManager
        // On a pad the portrait fragment is chosen whatever the orientation. On other devices only
        // orientation 1 gives portrait.
        val isPad = ServiceLocator.getService(IHostPad::class.java).isPad
        this.interactionFragment = if (isPad) {
            PortraitAudienceInteractionFragment()
        } else if (orientation == 1) {
            PortraitAudienceInteractionFragment()
        } else {
            LandscapeAudienceInteractionFragment()
        }

        val dataChannel = this.dataChannel
        if (dataChannel != null) {
            // The preload channel is told about the load only when this page has a data channel
            // and that channel holds a preloader.
            val layerPreloader = dataChannel.get(InteractionLayerPreloadChannel::class.java)
            layerPreloader?.onInteractionLayerLoad()
        }

        // Resize the player to the current video size
        val player = this.player
        if (player != null) {
            // Two-slot array filled by the player with width at index 0 and height at index 1.
            // Those values and the screen width drive startPlayback.
            val videoSize = IntArray(2)
            // With the RTC ratio setting enabled the size is read without the player's cache, so a
            // recent size change is used.
            if (LinkmicRtcRatioOptimizePlayerSize.isEnable()) {
                player.getVideoSizeNoCache(videoSize)
            } else {
                player.getVideoSize(videoSize)
            }
            startPlayback(videoSize[0], videoSize[1], LiveScreenHelper.getScreenWidth(context), "show_interact")
        }

        // Record orientation
        LiveTraceTags.put("orientation", if (orientation == 1) "portrait" else "landscape")

        val interactionFragment = this.interactionFragment!!
        interactionFragment.stateCallback = InteractionStateListener(this)
        interactionFragment.interactCallback = InteractionEventListener(this)

        // Apply cache entry if available
        val activeRoomController = roomController
        // Replaces the controller only when it is missing or its session was released. remove()
        // takes the entry out of the cache, so a pending controller is handed over once. If none
        // is pending, the old controller is kept.
        if (activeRoomController == null || activeRoomController.session.released) {
            val newController = RoomControllerCache.pendingControllers.remove(roomId)
            if (newController != null) {
                roomController = newController
            }
        }

        // Wire the fragment with room configs and callbacks
        interactionFragment.enterRoomConfig = enterRoomConfig
        // On rehydration the fragment is told to skip logging, matching the skipped load report
        // above.
        interactionFragment.skipLog = isRehydration
        interactionFragment.cacheEntry = roomController

        val liveMode = this.liveMode
        val loadListener = InteractionLoadListener(this)
        val modeListener = InteractionModeListener(this)
        interactionFragment.dataChannel = dataChannel
        val redDotPage = RedDotPage.EVENT_PAGE_WATCH_LIVE
        // Binds the watch-live red-dot page to this channel and adds an observer tied to the
        // fragment's lifecycle. The channel map entry is written only when a channel exists.
        RedDotRegistry.bindDataChannel(redDotPage, dataChannel)
        interactionFragment.lifecycle.addObserver(`RedDotManager$observeLifeCycle$1`(interactionFragment))
        if (dataChannel != null) {
            RedDotChannels.channels.put(redDotPage, dataChannel)
        }
        // The room is read from the fragment's data channel, which was just set to this page's
        // channel, rather than from the room field.
        interactionFragment.room = interactionFragment.dataChannel.get(RoomChannel::class.java)
        interactionFragment.liveMode = liveMode

        // Reuse or create the message manager when the interaction layer is preloaded
        if (LivePreloadInteractionLayerSetting.isEnablePreload(dataChannel) && interactionFragment.isPortrait()
            && AppContextHolder.getContext() != null
        ) {
            var reuse = ServiceLocator.getService(IMessageService::class.java).reuse
            if (reuse == null) {
                reuse = ServiceLocator.getService(IMessageService::class.java)
                    .messageManagerProvider(interactionFragment.room.id, false, interactionFragment.context, true)
            } else {
                ServiceLocator.getService(IMessageService::class.java)
                    .updateRoomInfo(interactionFragment.room.id, interactionFragment.context)
            }
            // Put only when the channel has no manager yet, so one already there is never
            // replaced.
            if (interactionFragment.dataChannel.get(MessageManagerChannel::class.java) == null) {
                interactionFragment.dataChannel.put(MessageManagerChannel::class.java, reuse)
            }
        }

        val fragmentChannel = interactionFragment.dataChannel
        fragmentChannel.put(RoomIdChannel::class.java, interactionFragment.room.id)
        fragmentChannel.set(LiveModeChannel::class.java, liveMode)
        // Official linkmic info is added only for rooms that carry official channel info, copying
        // just its linkmic type.
        val channelInfo = interactionFragment.room.officialChannelInfo
        if (channelInfo != null) {
            interactionFragment.dataChannel.put(OfficialLinkmicChannel::class.java, OfficialLinkmicInfo(channelInfo.linkmicType))
        }
        val layerChannel = interactionFragment.dataChannel
        // The landscape and portrait flags are always set as opposites of isPortrait.
        layerChannel.put(LandscapeLayerChannel::class.java, !interactionFragment.isPortrait())
        layerChannel.put(PortraitLayerChannel::class.java, interactionFragment.isPortrait())
        layerChannel.set(CommentOrMessageData::class.java, false)
        layerChannel.set(UserIsAnchorChannel::class.java, false)
        // Toolbar button text is enabled only in portrait and when the experiment reports text.
        layerChannel.put(
            ToolbarTextChannel::class.java,
            interactionFragment.isPortrait() && ToolBarButtonWithTextExperiment.hasText()
        )

        val layerRoom = interactionFragment.room
        // Logs the room only when it carries a room auth status.
        if (layerRoom != null && layerRoom.roomAuthStatus != null) {
            LiveLogManager.getInstance()
            EventLogWriter.log("interaction_widget_room_auth", interactionFragment.room.toString())
        }
        // Enter live source comes from the enter config when present. It falls back to an empty
        // string, so it is never null after this block.
        val fragmentConfig = interactionFragment.enterRoomConfig
        if (fragmentConfig != null) {
            interactionFragment.enterLiveSource = fragmentConfig.mRoomsData.enterLiveSource
        }
        if (interactionFragment.enterLiveSource == null) {
            interactionFragment.enterLiveSource = ""
        }

        interactionFragment.loadCallback = loadListener
        interactionFragment.modeCallback = modeListener

        // Cleared before the new layer is attached, so the loaded flag reflects this fragment and
        // not an earlier one.
        InteractionLayerStatus.loaded = false
        val session = enterSession
        if (session != null) {
            interactionFragment.enterSession = session
        }

        // A new refresh helper is created on each load, for the live mode held at that moment.
        refreshHelper =
            ServiceLocator.getService(IInteractService::class.java).createRefreshHelper(this.liveMode)
        try {
            // Any fragment already under the AbsInteractionFragment tag is looked up and given to
            // the transaction before the new fragment is placed under the same tag.
            val beginTransaction = childFM.beginTransaction()
            val fragment = childFM.findFragmentByTag("AbsInteractionFragment")
            if (fragment != null) {
                beginTransaction.LJIJ(fragment)
            }
            beginTransaction.LIZJ(online.lihon.tiktok.R.id.j03, interactionFragment, "AbsInteractionFragment")
            beginTransaction.LJIIJJI()
            // On rehydration the session's start and end are set to the same instant and hasEnded
            // is cleared, so the watch timing counts from now.
            if (isRehydration) {
                val rehydratedSession = enterSession
                if (rehydratedSession != null) {
                    val now = System.currentTimeMillis()
                    rehydratedSession.startTimeMs = now
                    rehydratedSession.endTimeMs = now
                    rehydratedSession.hasEnded = false
                }
            }
        } catch (e: Exception) {
            LiveLog.error("AbsAudienceInteractionFragment", e)
        }

        // Added after the transaction whether or not it succeeded.
        interactionFragment.lifecycle.addObserver(InteractionFragmentObserver(this))
    }

    /** Shows the live end widget and initializes mini-card flow. */
    fun showLiveEndWidget(
        reasonType: Int,
        showReason: String?,
        autoShow: Boolean,
        imageModel: ImageModel?
    ): Boolean {
        // Returns true only when the end card flow is started. It returns false in landscape, in
        // background play with the end-card setting on, or when this is not the parent's current
        // page, there is no adjacent LivePlayFragment, or there is no view pager.
        if (OrientationHelper.isLandscape(orientation)) {
            return false
        }

        // Despite its name, this flag means the app is playing in the background.
        val isShown = BackgroundPlayManager.getInstance().isInBackground()
        if (isShown && LiveBgplayEndCardSetting.isEnable()) {
            return false
        }

        val parentFragment = this.parentFragment
        if (parentFragment is LiveRoomFragment) {
            val liveRoomFragment = parentFragment
            // Identity check: only the page currently shown by the parent may start the end card.
            if (liveRoomFragment.currentFragment === this) {
                val nextFragment = liveRoomFragment.getAdjacentFragment(true)
                var nextFrag: LivePlayFragment? = null
                // Any adjacent page that is not a LivePlayFragment leaves nextFrag null, and the
                // method then returns false.
                if (nextFragment is LivePlayFragment) {
                    nextFrag = nextFragment
                }
                val viewPager = liveRoomFragment.viewPager
                val currentIndex = liveRoomFragment.currentPosition

                if (!(nextFrag == null || viewPager == null)) {
                    val micRoomService = ServiceLocator.getService(IMicRoomService::class.java)
                    // Multi-live is true only when the mic room service exists and the room is
                    // both a mic room and channel-live.
                    val isMultiLive =
                        micRoomService != null && micRoomService.isMicRoom(room) && micRoomService.isChannelLive(room)

                    // Target id order: the official channel user in multi-live, else the room
                    // owner, else userId. For example, multi-live with official user 42 gives 42,
                    // and a normal room with owner 7 gives 7.
                    var targetAvgId = userId
                    val officialUser = room?.officialChannelInfo?.channelUser
                    if (isMultiLive && officialUser != null) {
                        targetAvgId = officialUser.id
                    } else {
                        val ownerRoom = room
                        if (ownerRoom != null && ownerRoom.owner != null) {
                            targetAvgId = ownerRoom.owner.id
                        }
                    }

                    // Defaults used when no enter config is present. share uid stays -1 unless
                    // entry was by share deep link with a non-empty sharer id.
                    var enterFromMerge: String? = ""
                    var enterMethod: String? = ""
                    var fromShareUid = -1L
                    val config = enterRoomConfig
                    val data = config?.mRoomsData

                    if (config != null && data != null) {
                        enterFromMerge = data.enterFromMerge
                        enterMethod = data.enterMethod

                        if (data.fromShareDeepLink && !TextUtils.isEmpty(config.mLogData.shareFromUserId)) {
                            // The sharer id is parsed through CastLongProtector rather than a
                            // plain parse.
                            fromShareUid =
                                CastLongProtector.parseLong(enterRoomConfig!!.mLogData.shareFromUserId)
                        }
                    }

                    // Values may be null, such as showReason and enterSessionId, so the map allows
                    // null strings.
                    val extraParams = HashMap<String, String?>()
                    extraParams["room_id"] = roomId.toString()
                    extraParams["anchor_id"] = userId.toString()
                    extraParams["share_uid"] = fromShareUid.toString()
                    extraParams["enter_from_merge"] = enterFromMerge
                    extraParams["user_id"] = userId.toString()
                    extraParams["room_position"] = roomPosition.toString()
                    extraParams["show_reason"] = showReason
                    // Reads the watch duration from enterSession with a non-null assertion.
                    extraParams["watch_live_duration"] = enterSession!!.getWatchDuration().toString()

                    // The method, action type and request id keys are added only when the config
                    // and both its rooms and log data are present.
                    if (enterRoomConfig != null && enterRoomConfig!!.mRoomsData != null && enterRoomConfig!!.mLogData != null) {
                        extraParams["enter_from_merge"] = enterFromMerge
                        extraParams["enter_method"] = enterRoomConfig!!.mRoomsData.enterMethod
                        extraParams["action_type"] = enterRoomConfig!!.mRoomsData.actionType
                        extraParams["reqeust_id"] = enterSessionId
                    }

                    // Multi-guest end card: pass the link id along with the card info
                    val interactService = ServiceLocator.getService(IInteractService::class.java)
                    val isMultiGuest: Boolean
                    val mgLinkId: String?
                    if (MultiGuestEndLiveCardV2Setting.enable()
                        && interactService != null
                        && interactService.isMultiGuestRoom(roomId)
                    ) {
                        isMultiGuest = true
                        mgLinkId = interactService.getLinkId()
                    } else {
                        isMultiGuest = false
                        mgLinkId = null
                    }
                    LiveLog.info(
                        "LivePlayFragment",
                        "showLiveEndWidget: roomId=" + roomId + ", isMultiGuest=" + isMultiGuest + ", linkId=" + mgLinkId
                    )

                    // Bundles the ids, entry info, parameters and multi-guest state into the card
                    // info the manager will hold.
                    val cardInfo = EndCardState(
                        roomId, userId, targetAvgId, enterSessionId,
                        isMultiLive, enterFromMerge, enterMethod,
                        fromShareUid, extraParams, autoShow,
                        isMultiGuest, mgLinkId
                    )

                    // The manager's fields are shared singleton state. Each call resets them and
                    // then points them at this page, the next page, the pager, the position, the
                    // card info and the image.
                    LiveFinishSmallCardManager.reset()
                    LiveFinishSmallCardManager.currentFragment = this
                    LiveFinishSmallCardManager.nextFragment = nextFrag
                    LiveFinishSmallCardManager.viewPager = viewPager
                    LiveFinishSmallCardManager.cardPosition = currentIndex
                    LiveFinishSmallCardManager.endCardInfo = cardInfo
                    LiveFinishSmallCardManager.cardImage = imageModel

                    // Multi-guest end page: switch the room list provider to the multi-guest feed
                    if (isMultiGuest && parentFragment is LiveRoomFragment) {
                        val prevProvider = parentFragment.currentProvider
                        // A null provider is only logged here. The cast below then yields null and
                        // the abort warning path runs.
                        if (prevProvider == null) {
                            LiveLog.warn(
                                "LivePlayFragment",
                                "showLiveEndWidget: mg end page but currentProvider is null, skip feed inject"
                            )
                        } else {
                            LiveLog.info(
                                "LivePlayFragment",
                                "showLiveEndWidget: mg end page, try inject mg feed, roomId=" + roomId
                            )
                        }
                        // The injected flag lets injection start at most once while it stays set,
                        // so a repeated end card does not restart the feed.
                        if (MgFeedInjector.injected) {
                            LiveLog.info(
                                "LiveEndMgFeedInjector",
                                "tryInject: skip, already injected in this end-page session"
                            )
                        } else {
                            // Only a DrawRoomListProvider can be switched. Other providers are
                            // logged and left unchanged.
                            val provider = prevProvider as? DrawRoomListProvider
                            if (provider != null) {
                                MgFeedInjector.injected = true
                                MgFeedInjector.active = true
                                MgFeedInjector.provider = provider
                                val readyListener = MgFeedInjector.readyListener
                                val readyListeners = LiveFinishSmallCardManager.readyListeners
                                // Removed and then added, so the ready listener appears in the
                                // list exactly once, at the end.
                                readyListeners.remove(readyListener)
                                readyListeners.add(readyListener)
                                LiveLog.info(
                                    "LiveEndMgFeedInjector",
                                    "tryInject: start mg end feed inject, reqFrom=" + "mg_guest_leave_page"
                                )

                                // The end card waits until the multi-guest feed is ready
                                LiveLog.info(
                                    "LiveFinishSmallCardManager",
                                    "requireMultiGuestFeedReady: gate ALL_DEPENDENCIES_READY on mg feed ready"
                                )
                                // Cleared before the event is posted, so the card waits for the
                                // multi-guest feed to report ready.
                                LiveFinishSmallCardManager.multiGuestFeedReady = false
                                RoomEventDispatcher.getInstance().post(MultiGuestFeedRequiredEvent())

                                val requestParams = MgFeedInjector.requestParams
                                val injectState = FeedInjectState()
                                // Insert position is the slot after the current room, clamped at
                                // 0. For example, currentIndex 3 gives 4, and currentIndex -5
                                // gives -4, which becomes 0.
                                var insertAt = provider.currentIndex + 1
                                if (insertAt < 0) {
                                    insertAt = 0
                                }
                                val sizeBefore = provider.roomList.size
                                LiveLog.info(
                                    "DrawRoomListProvider",
                                    "switchToMultiGuestFeed: newReqFrom=" + "mg_guest_leave_page" +
                                        ", currentIndex=" + provider.currentIndex + ", insertAt=" + insertAt +
                                        ", sizeBefore=" + sizeBefore
                                )

                                // Reset paging state before requesting the multi-guest feed
                                provider.loadMoreHelper.reset()
                                val feedRequester = provider.getFeedRequester()
                                feedRequester.requestJob?.cancel(null)
                                feedRequester.requestJob = null
                                provider.isLoading = false
                                provider.retryCount.set(0)
                                val feedExtra = FeedExtra()
                                feedExtra.maxTime = 0L
                                feedExtra.hasMore = true
                                feedExtra.unreadExtra = ""
                                provider.feedExtra = feedExtra
                                provider.lastFeedData = null
                                provider.pendingRooms.clear()
                                provider.lastRequestParams = null
                                provider.hasMore = true
                                provider.isRefreshing = false
                                provider.reqFrom = "mg_guest_leave_page"
                                provider.insertPosition = insertAt

                                // Ids of the rooms that follow the insert position
                                val existingIds: Set<Long>
                                // Collects ids of the rooms from the insert position to the end.
                                // For example, size 6 and insertAt 4 gives the ids at indexes 4
                                // and 5. When insertAt is at or past the end the set is empty.
                                if (insertAt < provider.roomList.size) {
                                    val ids = HashSet<Long>()
                                    for (index in insertAt until provider.roomList.size) {
                                        ids.add(ListProtector.get(provider.roomList, index).id)
                                    }
                                    existingIds = ids
                                } else {
                                    existingIds = emptySet()
                                }
                                provider.existingRoomIds = existingIds
                                provider.injectedRoomIds = emptySet()
                                provider.extraRequestParams = requestParams
                                provider.isMultiGuestFeed = true
                                // The listener receives the size and insert position captured
                                // before the request, along with a fresh inject state.
                                provider.loadListeners.add(MgFeedLoadListener(provider, sizeBefore, insertAt, injectState))
                                // The feed is requested from the provider's current index after
                                // all the state above is set.
                                provider.requestFeed(provider.currentIndex)

                                val timeoutTask = TryInjectTimeoutTask.INSTANCE
                                // Posts a 5000 ms timeout task under the injector's token and
                                // keeps the task on the injector.
                                DelayedTaskRunner.postDelayed(5000L, MgFeedInjector.timeoutToken, timeoutTask)
                                MgFeedInjector.timeoutTask = timeoutTask
                            } else {
                                LiveLog.warn(
                                    "LiveEndMgFeedInjector",
                                    "tryInject: abort, listProvider is not DrawRoomListProvider, provider=" + prevProvider
                                )
                            }
                        }
                    }
                    // Fired on both the multi-guest and normal paths, after any feed injection has
                    // been set up.
                    LiveFinishSmallCardManager.onFinishCardEvent(FinishCardEvent.LIVE_FINISH_START)
                    return true
                }
            }
        }
        // Reached when this page is not current, the parent is not a LiveRoomFragment, or the next
        // page or pager is missing.
        return false
    }
}
