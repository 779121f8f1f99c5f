package com.bytedance.android.livesdk.chatroom.ui

import android.graphics.Color
import android.view.View
import app.ui.AbilityHost2
import app.ui.AnimatedImageView
import app.ApiCallType
import app.ui.AppContext
import app.ui.BattleStateListener
import app.ui.BlockReason
import app.ui.BlockStateManager
import app.Cancelable
import app.ui.CardWidgetHolder
import app.ui.CellInfoCache
import app.ui.ChannelCallback2
import app.ui.ChannelDispatcher
import app.ui.ChannelKeyBoolean
import app.ui.ChannelOptions
import app.ui.DataChannelAware
import app.ui.EnterRoomHelper2
import app.ui.ErrorStatus
import app.ui.EventBuilder3
import app.EventBus4
import app.EventBus7
import app.ui.EventCenter4
import app.ui.EventFactory
import app.ui.ExitCause
import app.ui.ExitReason
import app.ui.ExitRoomTracker
import app.ui.ExitSource
import app.ui.FollowRequestEvent
import app.ui.FragmentHost3
import app.ui.GameService2
import app.ui.GlobalCache
import app.ImageLoader3
import app.ui.ImageUrlExtractor
import app.ui.JumpStatus
import app.ui.LatestLiveDataHolder
import app.ui.LeaveReason
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveUserKickEvent
import app.ui.MediaControl
import app.ui.PlayTaskController
import app.ResourceUtils
import app.ui.RoomEventListener
import app.ui.RoomLeaveEvent
import app.ui.RoomLifecycleListener
import app.RoomSession
import app.RoomState
import app.ui.RoomSwitcher
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.SlideRoomChecker
import app.StringBuilderUtils
import app.ui.StringUtils5
import app.Subscribe
import app.ui.TaskRegistry
import app.ui.ToastUtils
import app.ui.ViewRecycler
import app.ViewUtils
import app.ui.WatcherKickEvent
import app.ui.WatcherKickRunnable
import app.ui.WidgetBackgroundController
import app.ui.WidgetTracker
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MultiGuestIsLinkedAsAudienceForMicRoomChannelChannel
import com.bytedance.android.live.liveinteract.api.MultiGuestIsLinkedAsGuestForMicRoomChangeChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.ILiveNewStyleCardWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteParentWidget
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptV2Setting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveWidgetRecyableSetting
import com.bytedance.android.livesdk.setting.LiveInnerAbnormalSlideSetting
import com.bytedance.android.livesdk.setting.LiveMobileToPcEntranceFromPreviewSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.android.livesdkapi.model.LatestLiveData
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.android.message.IMessageService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LayeredWidgetManager
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import webcast.api.room.EncourageGoLiveCard

/**
 * Fragment that plays a live room and handles the ways of leaving it.
 */
open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks, LivePlayCallback, LiveRoomCallbacks2, LiveRoomCallbacks3, RoomLifecycleListener, RoomEventListener, BattleStateListener, AbilityHost2, ScopeProvider {

    // ==================== Core Dependencies ====================
    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * Room switcher; the kick-out slide path casts it to LiveRoomFragment, and a null value means
     * no slide is tried.
     */
    @JvmField
    var roomFragment: RoomSwitcher? = null
    /**
     * On a user close this fragment is asked to prepare its exit. With the reuse setting on, it is
     * also flagged as exiting.
     */
    @JvmField
    var interactionFragment: AbsAudienceInteractionFragment? = null
    /**
     * On a user close it supplies the stream data to cache and logs the leave. When null, all of
     * those leave steps are skipped.
     */
    @JvmField
    var enterHelper: EnterRoomHelper2? = null
    /**
     * Read only on a user close, to check whether the user follows the room owner.
     */
    @JvmField
    var roomSession: RoomSession? = null
    /**
     * Supplies enterMethod and enterFromMerge for entrance keys and is passed to exit tracking.
     * Schema reporting returns early while it is null.
     */
    @JvmField
    var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Holder whose card widget dismissal is reported at the start of every exit unless keepCard is
     * true.
     */
    @JvmField
    var auxPanelFirst: CardWidgetHolder? = null
    @JvmField
    var mediaControl: MediaControl? = null
    @JvmField
    var widgetTracker: WidgetTracker? = null

    // ==================== Room and Stream Data ====================
    @JvmField
    var isPlaying = false
    /**
     * Its background supplies the image URLs, its owner id is matched against kick events, and it
     * is passed to leave logging.
     */
    @JvmField
    var room: Room? = null
    /**
     * Key used to find this fragment's player in the pull-stream player manager.
     */
    @JvmField
    var streamId: String? = null
    /**
     * Room id passed to every exit status log, to leave events, to message release and to kick-out
     * slide recording.
     */
    @JvmField
    var roomId: Long = 0
    @JvmField
    var lastRoomId: Long? = null

    // Room state
    @JvmField
    var roomState: RoomState = RoomState.IDLE

    /**
     * Set to true after a kick-out successfully slides to the next room.
     */
    @JvmField
    var hasFirstFrame = false
    /**
     * Written by liveUserKickOut and read on a watcher kick, where it decides the toast and the
     * leave reason.
     */
    @JvmField
    var isBlockedByAnchor = false
    /**
     * Set to true on a user close when the message setting is enabled.
     */
    @JvmField
    var isAnimating = false
    @JvmField
    var enterFlag = false
    @JvmField
    var extraLabel: String? = null
    @JvmField
    var stateFlag = false
    @JvmField
    var stateTimestamp = 0L
    @JvmField
    var extraKey: String? = null
    @JvmField
    var exitFlag = false

    // ==================== Background and UI ====================
    @JvmField
    var backgroundView: AnimatedImageView? = null
    /**
     * 0 means not yet decided, 1 means playing at the first updateBackground call, and 2 means not
     * playing. Once nonzero, it never changes here.
     */
    @JvmField
    var backgroundState2 = 0
    /**
     * Once true, updateBackground returns at once, so the background image is requested at most
     * once.
     */
    @JvmField
    var backgroundLoaded = false

    /**
     * Example: a first call with isPlaying false and isAnchorRequest false stores 2 and hides the
     * view. A later call with isAnchorRequest true shows it and loads the room background. A first
     * call while playing stores 1, so later calls keep the view visible even when nothing requests
     * it.
     */
    fun updateBackground(isAnchorRequest: Boolean) {
        val view = backgroundView
        // Nothing happens without a view, without its context, or after the image has been loaded.
        if (view == null || view.context == null || backgroundLoaded) {
            return
        }

        if (backgroundState2 == 0) {
            // Remember the play status seen on the first call.
            backgroundState2 = if (isPlaying) 1 else 2
        }

        // The view is hidden only when the first call saw no playback and neither play nor an
        // anchor request applies now.
        val showBackground = isPlaying || isAnchorRequest
        if (backgroundState2 != 1 && !showBackground) {
            ViewUtils.setVisibility(view, View.GONE)
        } else {
            ViewUtils.setVisibility(view, View.VISIBLE)

            // Visible but not requested, for example state 1 with both inputs false, leaves the
            // view as it is and loads nothing.
            if (showBackground) {
                val currentRoom = room
                // Only a loaded room background sets backgroundLoaded. The black fallback leaves
                // it false, so a later call can still load the image.
                if (currentRoom != null && currentRoom.background != null) {
                    val firstFrameImageUrls = ImageUrlExtractor.extract(currentRoom.background)
                    ImageLoader3.create()
                        .setUrls(firstFrameImageUrls)
                        .into(view)
                    backgroundLoaded = true
                } else if (view.hasHierarchy()) {
                    view.hierarchy.LJIJI(null, 1)
                    view.setBackgroundColor(Color.BLACK)
                }

                // The widget background controller is updated after both the image path and the
                // black fallback.
                WidgetBackgroundController.getInstance().update(null, 3)
            }
        }
    }

    /**
     * Matches the event's user id against the owner id converted to a string. A null event, room
     * or owner is ignored, and a matching event can also reset the flag to false.
     */
    @Subscribe
    open fun liveUserKickOut(event: LiveUserKickEvent?) {
        if (event != null) {
            val currentRoom = room
            if (currentRoom != null && currentRoom.owner != null
                && StringUtils5.isEqual(event.userId, currentRoom.owner.id.toString())) {
                this.isBlockedByAnchor = event.blockAnchor
            }
        }
    }

    // ==================== FragmentHost3 Implementation ====================
    override fun onEmptyCallback2() {}

    // ==================== Play and Exit Logic ====================
    fun exitRoomForReason(cause: ExitCause, errorDescription: String?, detailReason: Int) {
        // Set stream to stopped state
        val player = ServiceLocator7.getService(IPullStreamService::class.java)
            .getPlayerManager()
            .getPlayer(streamId)

        // Exit handling runs in three stages: pull-stream and card cleanup that always runs, a
        // guard that stops when the fragment has no context, then a per-cause branch and a final
        // channel dispatch. The player is looked up by streamId and may be null. If found, it is
        // deactivated and given the cause's ordinal as exit code, so reordering ExitCause
        // constants changes the codes players receive.
        if (player != null) {
            player.setActive(false)
            player.setExitCode(cause.ordinal)
        }

        // The global exiting flag is raised before the context check, so it is set even when the
        // fragment is already detached and nothing else below runs.
        PlayTaskController.setExiting(true)

        // Card dismissal is reported only when a holder and its widget both exist and keepCard is
        // not true; a null keepCard counts as not keeping the card.
        val cardHolder = auxPanelFirst
        if (cardHolder != null) {
            val widget: ILiveNewStyleCardWidget? = cardHolder.cardWidget

            val keepCard = cardHolder.keepCard

            val closeReason = cause.toString()

            if (widget != null && keepCard != true) {
                var promoteCard: EncourageGoLiveCard? = null

                // A promote widget marked alwaysShow skips the report and carries its own card.
                // Any other widget type reports with a null card. Both paths send the same fixed
                // arguments plus the cause's toString as close reason.
                if (widget is LivePromoteParentWidget) {
                    val promoteLiveWidget = widget as LivePromoteParentWidget

                    val alwaysShow = promoteLiveWidget.alwaysShow
                    promoteCard = promoteLiveWidget.promoteCard
                    if (!alwaysShow) {
                        LiveExtraCardFrequencyManager.reportDismiss(
                            promoteCard,
                            5,
                            false,
                            501,
                            "live finished",
                            closeReason
                        )
                    }
                } else {
                    LiveExtraCardFrequencyManager.reportDismiss(
                        promoteCard,
                        5,
                        false,
                        501,
                        "live finished",
                        closeReason
                    )
                }
            }
        }

        // Everything above runs regardless of context. Everything below is skipped without a
        // context, including the final channel dispatch.
        if (context == null) {
            // Activity does not exist, do nothing.

            return
        }

        AppContext.getInstance().switchToLandscape = false
        // Each cause chooses its own mix of logging, failure or end pages, stop and state changes.
        // Branches that return early, such as the picture-in-picture and backup-room paths, also
        // skip the dispatch after the when.
        when (cause) {
            // PLAYER_ERROR passes an empty description instead of errorDescription, and its
            // boolean flags to showEnterFailed differ from ENTER_FAILED's.
            ExitCause.PLAYER_ERROR -> {
                logExitStatus(128, roomId, "fail to enter the room")
                reportPlayEvent(ErrorStatus.PLAYER_ERROR)
                showEnterFailed("", false, roomId, true, false, true)
            }

            ExitCause.ENTER_FAILED -> {
                logExitStatus(129, roomId, "fail to enter the room")
                showEnterFailed(errorDescription, false, roomId, true, true, true)
            }

            ExitCause.PAID_ROOM_EXIT -> {
                logExitStatus(129, roomId, "paid room fail to enter the room")
                showEnterFailed(errorDescription, true, roomId, false, false, false)
            }

            // This branch is the only enter-failure case that also posts a RoomLeaveEvent, with
            // the DEFAULT reason.
            ExitCause.ENTER_FAILED_KICKED -> {
                logExitStatus(129, roomId, "fail to enter the room")
                showEnterFailed(errorDescription, true, roomId, true, true, true)
                EventBus4.post(
                    RoomLeaveEvent(roomId, LeaveReason.DEFAULT)
                )
            }

            ExitCause.SUB_ONLY_ERROR -> {
                logExitStatus(129, roomId, "fail to enter the room")
                showEnterFailed(errorDescription, true, roomId, true, false, false)
            }

            // A fetch failure is handled as an ended live. It sends a stopped room status, posts
            // event code 1038 with a message, reports LIVE_ENDED and shows the failure page with
            // an empty description. It neither stops play nor changes roomState.
            ExitCause.FETCH_FAILED -> {
                sendRoomStatus(true)
                val event: Event = Event(
                    "live_play_enter_room_fail",
                    1038,
                    ApiCallType.BussinessApiCall
                )
                event.setMessage("live has ended.")
                EventCenter4.INSTANCE.get().post(event)
                logExitStatus(130, roomId, "live has ended.")
                reportPlayEvent(ErrorStatus.LIVE_ENDED)
                showEnterFailed("", false, roomId, true, false, true)
            }

            // Setting roomState to LIVE_FINISHED matters later: a user close in that state sends a
            // stopped stream status.
            ExitCause.ROOM_FETCH_FINISHED -> {
                logExitStatus(116, roomId, "fetch finished")
                reportPlayEvent(ErrorStatus.LIVE_ENDED)
                chooseLiveEndPage(true, null)
                sendRoomStatus(true)
                stopPlay(true)

                roomState = RoomState.LIVE_FINISHED
            }

            // Inside an enabled mic room with official channel info, the viewer is moved to the
            // backup room and the method returns. That return skips the end page, stop and final
            // dispatch.
            ExitCause.ROOM_PLAY_FINISHED, ExitCause.LIVE_ACCESS_RECALL -> {
                //如果是在连麦中，跳转后备直播间
                val liveMic = ServiceLocator7.getService(
                    IMicRoomService::class.java
                )
                if (liveMic != null && liveMic.isMicRoomEnabled() && liveMic.isInMicRoom()) {
                    val room = dataChannel!!.get(RoomChannel::class.java) as Room?
                    if (room != null && room.officialChannelInfo != null) {
                        val isLink: Boolean
                        val isVoice: Boolean

                        val interService = ServiceLocator7.getService(
                            IInteractService::class.java
                        )
                        // isLink is true when the interact service reports a guest link. Otherwise
                        // it falls back to the Boolean stored in the data channel, and a missing
                        // channel gives false.
                        if (interService == null || !interService.isLinkedAsGuest()) {
                            val channel = dataChannel
                            isLink = channel != null && (channel.get(
                                MultiGuestIsLinkedAsGuestForMicRoomChangeChannel::class.java
                            ) as Boolean)
                        } else {
                            isLink = true
                        }

                        // isVoice follows the same rule using the audience-link check and its own
                        // channel key.
                        if (interService == null || !interService.isLinkedAsAudience()) {
                            val channel = dataChannel
                            isVoice = channel != null && (channel.get(
                                MultiGuestIsLinkedAsAudienceForMicRoomChannelChannel::class.java
                            ) as Boolean)
                        } else {
                            isVoice = true
                        }
                        val channelUser: User? = room.officialChannelInfo.channelUser
                        // A missing channel user sends a null id; the backup room id comes
                        // straight from the official channel info.
                        liveMic.jumpToBackupRoom(
                            room.officialChannelInfo.backupRoomId,
                            if (channelUser != null) channelUser.id else null,
                            isLink,
                            isVoice
                        )
                        return
                    }
                }


                // A true result from handlePipAction ends handling here. MIC_ROOM_END uses the
                // same argument 1.
                if (handlePipAction(1)) {
                    return
                }

                // Unlike ROOM_FETCH_FINISHED, the end page here receives the cause itself.
                logExitStatus(117, roomId, "fetch finished")
                chooseLiveEndPage(true, cause)
                sendRoomStatus(true)
                stopPlay(true)
                roomState = RoomState.LIVE_FINISHED
            }

            // A ping kick-out shows a toast and the end page, stops play and marks the room
            // finished. Unlike the other finished branches, it sends no room status.
            ExitCause.PING_KICK_OUT -> {
                ToastUtils.showToast(2131855308)
                logExitStatus(118, roomId, "fetch finished")
                chooseLiveEndPage(true, null)

                stopPlay(true)
                roomState = RoomState.LIVE_FINISHED
            }

            // Both close causes share this path; they differ only in the ExitReason chosen below.
            ExitCause.USER_CLOSE, ExitCause.USER_CLOSE_CLICK -> {
                // The global tracker flag records a user close for code that reads
                // ExitRoomTracker.
                ExitRoomTracker.userClosed = true

                logExitStatus(114, roomId, "user close")

                val session = roomSession
                // A follow request is posted only for a logged-in user whose session chain down to
                // the room owner is non-null and who already follows that owner.
                if (UserService.getInstance().user().isLogin && session != null && session.roomInfo != null && session.roomInfo.room != null && session.roomInfo.room.owner != null) {
                    if (session.roomInfo.room.owner.isFollowing) {
                        val requestEvent = FollowRequestEvent()
                        (EventBus7.getInstance()).post((requestEvent))
                    }
                }
                CellInfoCache.INSTANCE.onRoomClose((dataChannel), true)

                // streamStop is true only when an earlier call to this method had already set
                // LIVE_FINISHED.
                val streamStop = (roomState == RoomState.LIVE_FINISHED)
                sendRoomStatus((streamStop))
                val enter = enterHelper
                // Without an enter helper, the cache write, leave logging, bottom-bar hiding, game
                // and gift notifications and interaction prepareExit are all skipped. The
                // latest-live-data entry is keyed by the holder class, so each close replaces the
                // previous entry.
                if (enter != null) {
                    val holder = LatestLiveDataHolder(LatestLiveData(roomId, System.currentTimeMillis(), enter.getStreamData()))
                    (GlobalCache.cache as HashMap<Any, Any>).put(
                        LatestLiveDataHolder::class.java, holder
                    )

                    // The leave is logged before onLeaveRoom runs, both with the current room.
                    enter.logLeave(room, "user_close_click")
                    enter.onLeaveRoom(room, false, getExitType())
                    setBottomBarVisible(false)
                    // The game service is cast to GameService2 before leaveRoom is called with the
                    // data channel.
                    val gameService =
                        ServiceLocator7.getService(IGameService::class.java) as GameService2
                    gameService.leaveRoom(dataChannel)

                    val giftService =
                        ServiceLocator7.getService(
                            IGiftService::class.java
                        )
                    giftService.notifyUserLeaveRoom()
                    val fragment = interactionFragment
                    if (fragment != null) {
                        fragment.prepareExit(false)
                    }
                }

                // Each setting below gates an independent step; with every setting off, only the
                // channel flag, exitRoom2, the cross-room id clear and the player reset run.
                if (LiveClickExitRoomOptSetting.enableDelayTaskOpt()) {
                    releaseInteraction()
                }

                if (LiveClickExitRoomOptSetting.enableCancelableTask()) {
                    // Each registered task is cancelled, then the set is cleared so later exits do
                    // not cancel the same tasks again.
                    val set = TaskRegistry.tasks as HashSet<Cancelable>
                    if (!set.isEmpty()) {
                        for (next in set) {
                            next.cancel()
                        }
                        (TaskRegistry.tasks as HashSet<*>).clear()
                    }
                }

                // isAnimating is set here, and the message service frees what it holds for this
                // room id.
                if (LiveClickExitRoomOptSetting.enableMessageOpt()) {
                    isAnimating = true
                    val iMessageService: IMessageService =
                        ServiceLocator7.getService(IMessageService::class.java)
                    iMessageService.release(roomId)
                }

                // The interaction fragment is marked as exiting. A layered widget manager also has
                // detaching disabled, which leaves its widgets attached during the exit.
                if (LiveClickExitRoomOptSetting.enableReuseOpt()) {
                    val fragment = interactionFragment
                    if (fragment != null) {
                        fragment.isExiting = true
                        val widgetManager: RecyclableWidgetManager? = fragment.widgetManager
                        if (widgetManager is LayeredWidgetManager) {
                            widgetManager.setDisableDetach(true)
                        }
                    }
                }

                // The Boolean channel key is set to true before exitRoom2, so listeners see it
                // first.
                val channel = dataChannel
                if (channel != null) {
                    channel.put(ChannelKeyBoolean::class.java, true)
                }

                // CLICK when the close button was clicked, DRAW otherwise
                val exitReasonType: ExitReason =
                    if (cause == ExitCause.USER_CLOSE_CLICK) ExitReason.CLICK else ExitReason.DRAW
                // detailReason is written onto the ExitReason constant itself, so the value is
                // shared by every holder of that constant until written again.
                exitReasonType.detailReason = detailReason


                // The interact layer is hidden before exitRoom2 only when the V2 setting allows
                // it.
                if (LiveClickExitRoomOptV2Setting.enableHideInteractLayer()) {
                    val gameLinkMicService =
                        ServiceLocator7.getService(IGameLinkMicService::class.java)
                    gameLinkMicService.hideInteractLayer(this, room)
                }
                // The exit runs first, then the host cross-room id is cleared, and only then is
                // the player found at the start reset.
                exitRoom2(exitReasonType)
                ServiceLocator7.getService(ILiveHostCrossRoomEventHelper::class.java)
                    .clearId()

                player?.reset()

                // With widget recycling enabled, views are recycled against the hosting activity,
                // which may be null here.
                if (LiveWidgetRecyableSetting.enable()) {
                    ViewRecycler.recycle(this.activity)
                }
            }
            // The block reason is set before the picture-in-picture check, so it stays set even
            // when that check ends handling early.
            ExitCause.USER_KICK_OUT -> {
                BlockStateManager.getInstance()
                    .setBlockReason(BlockReason.BLOCK_USER)

                if (handlePipAction(3)) {
                    return
                }

                // Event code 33806 is posted before logging and reporting, on every kick-out that
                // gets past the picture-in-picture check.
                val userKickEvent: Event = Event(
                    "live_play_user_kick_out",
                    33806,
                    ApiCallType.MessageReceived
                )
                EventCenter4.INSTANCE.get().post(userKickEvent)
                logExitStatus(110, roomId, "this user is kicked out by other device")
                reportPlayEvent(ErrorStatus.KICKED_OUT)
                // errorDescription is used as a code: "3", "6", "7" and "8" choose toasts, and
                // anything else, including null, gets the default toast. Codes 6, 7 and 8 also
                // report the kick-out with 5, 1 and 2 respectively.
                if ("3" == errorDescription) {
                    val config = enterRoomConfig
                    var toastResId = 2131859275
                    if (config != null) {
                        val enterMethod: String? = config.mRoomsData.enterMethod
                        val enterFromMerge: String? = config.mRoomsData.enterFromMerge
                        // The entrance key joins enterFromMerge and enterMethod with a dash. For
                        // example, "a" and "b" give "a-b", which is looked up in the setting's
                        // list to pick the alternate toast.
                        val method: String = StringBuilderUtils.release(StringBuilderUtils.obtain().append(enterFromMerge).append("-").append(enterMethod))
                        if (Arrays.asList(
                                *LiveMobileToPcEntranceFromPreviewSetting.value
                            ).contains(method)
                        ) {
                            toastResId = 2131859276
                        }
                    }
                    // Code "3" always sends the open-on-computer toast event with the data channel
                    // attached, whichever toast was chosen.
                    ToastUtils.showToast(toastResId)

                    val builderShow: EventBuilder3 =
                        EventFactory.create("livesdk_open_on_computer_toast")
                    builderShow.put("leave_room", "toast_type")
                    builderShow.withChannel(dataChannel)
                    builderShow.send()
                } else if ("6" == errorDescription) {
                    ToastUtils.showToast(2131845330)
                    EnterRoomHelper2.reportKickOut(dataChannel, 5, "play")
                } else if ("7" == errorDescription) {
                    ToastUtils.showToast(2131845331)
                    EnterRoomHelper2.reportKickOut(dataChannel, 1, "play")
                } else if ("8" == errorDescription) {
                    ToastUtils.showToast(2131845331)
                    EnterRoomHelper2.reportKickOut(dataChannel, 2, "play")
                } else {
                    ToastUtils.showToast(2131855378)
                }
                // Play is stopped before deciding between sliding on and leaving the container.
                stopPlay(true)

                if (LiveInnerAbnormalSlideSetting.enable()) {
                    val kickedRoomId: Long = roomId
                    val exitSource = ExitSource.USER_KICK_OUT

                    var slid = false
                    // The exit is recorded before the limit check, so this kick-out counts toward
                    // the limit it is checked against.
                    SlideRoomChecker.recordExit(kickedRoomId)
                    if (!SlideRoomChecker.reachedLimit()) {
                        val switcher = roomFragment
                        if (switcher != null) {
                            // The switcher is cast to LiveRoomFragment; slid stays false when
                            // there is no switcher or the limit was reached.
                            slid = (switcher as LiveRoomFragment).slideToNextRoom(kickedRoomId, true, false)
                        }
                    }
                    // A successful slide marks the first frame as seen and does not call
                    // exitRoom2. A failed slide leaves the container with an ERROR reason, as
                    // happens when the setting is off.
                    if (slid) {
                        ExitRoomTracker.track(
                            enterRoomConfig,
                            exitSource,
                            "slide_next_room"
                        )
                        hasFirstFrame = true
                    } else {
                        ExitRoomTracker.track(
                            enterRoomConfig,
                            exitSource,
                            "exit_room_container"
                        )
                        exitRoom2(ExitReason.ERROR)
                    }
                } else {
                    ExitRoomTracker.track(
                        enterRoomConfig,
                        ExitSource.USER_KICK_OUT,
                        "exit_room_container"
                    )
                    exitRoom2(ExitReason.ERROR)
                }
            }

            // A watcher kick sets the block reason first and returns early on a true
            // picture-in-picture result. That return skips the event, the delayed runnable and the
            // leave event.
            ExitCause.WATCHER_KIT_OUT -> {
                BlockStateManager.getInstance()
                    .setBlockReason(BlockReason.BLOCK_USER)

                if (handlePipAction(2)) {
                    return
                }

                // The block toast is shown only when a matching owner kick event earlier set
                // isBlockedByAnchor.
                if (isBlockedByAnchor) {
                    ToastUtils.showToastText(
                        ResourceUtils.getContext(),
                        ResourceUtils.getString(2131844016)
                    )
                }

                // The delayed work runs 2500 ms later on uiHandler and holds this fragment, so it
                // can run after the rest of the exit has finished.
                ViewUtils.postDelayed(
                    2500L,
                    uiHandler,
                    WatcherKickRunnable(this)
                )

                val watcherKickEvent: Event = Event(
                    "live_play_watch_kick_out",
                    1039,
                    ApiCallType.MessageReceived
                )
                watcherKickEvent.setMessage("watcher kick out.")
                EventCenter4.INSTANCE.get().post(watcherKickEvent)

                // The leave reason posted with the RoomLeaveEvent depends on isBlockedByAnchor.
                val leaveReason = if (isBlockedByAnchor) LeaveReason.BLOCK_ANCHOR
                else LeaveReason.BLOCKED_BY_ANCHOR
                EventBus4.post(
                    RoomLeaveEvent(roomId, leaveReason)
                )
                // The watcher-kick channel key is reset to false after the leave event is posted.
                val channel = dataChannel
                if (channel != null) {
                    channel.put(WatcherKickEvent::class.java, false)
                }
            }

            // Play is stopped with true and then false; no end page is shown and roomState is left
            // unchanged.
            ExitCause.JUMP_TO_OTHER -> {
                stopPlay(true)
                stopPlay(false)
                logExitStatus(112, roomId, "jump to other room")
                reportPlayEvent(
                    JumpStatus.JUMP_TO_OTHER
                )
            }

            // MIC_ROOM_END repeats the finished-room steps without the mic-room backup check, and
            // passes a null cause to the end page.
            ExitCause.MIC_ROOM_END -> {
                if (handlePipAction(1)) {
                    return
                }
                logExitStatus(117, roomId, "fetch finished")
                chooseLiveEndPage(true, null)
                sendRoomStatus(true)
                stopPlay(true)
                roomState = RoomState.LIVE_FINISHED
            }
            // The restricted causes only delegate to showRestrictedPage. They do not log, stop
            // play or change roomState here.
            ExitCause.LCC_PERCEPTION -> showRestrictedPage(
                4,
                2,
                errorDescription,
                0,
                ExitSource.IS_MINOR_AGE
            )
            // VIEWER_LIMIT_ROOM and REGION_BLOCK pass the same arguments except the fourth, 4
            // versus 1, and both use the REGION_BLOCK exit source.
            ExitCause.VIEWER_LIMIT_ROOM -> showRestrictedPage(
                5,
                3,
                errorDescription,
                4,
                ExitSource.REGION_BLOCK
            )
            ExitCause.REGION_BLOCK -> showRestrictedPage(
                5,
                3,
                errorDescription,
                1,
                ExitSource.REGION_BLOCK
            )
            ExitCause.RESTRICTED_MODE -> {
                // "restricted_mode_child" selects 6 and 2; any other description, including null,
                // selects 7 and 3.
                val isChildMode: Boolean = StringUtils5.isEqual(errorDescription, "restricted_mode_child")
                showRestrictedPage(
                    if (isChildMode) 6 else 7,
                    2,
                    errorDescription,
                    if (isChildMode) 2 else 3,
                    ExitSource.RESTRICTED_MODE
                )
            }
            ExitCause.EC_LIMIT -> showRestrictedPage(8, 2, errorDescription, 5, ExitSource.EC_LIMIT)
            else -> {
                // The message is written onto the shared OTHER constant without a separator, so a
                // cause named X gives "Jump to other roomX".
                val status = ErrorStatus.OTHER
                status.message = StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("Jump to other room")
                    .append(cause.name))
                reportPlayEvent(
                    status
                )
                logExitStatus(119, roomId, "jump to other room")
                stopPlay(true)
            }
        }

        // The dispatch runs only for branches that did not return early. The block reason is
        // cleared only when dispatch returns false, so a true result keeps any reason set above.
        if (!ChannelDispatcher.dispatch(
                dataChannel,
                ChannelOptions.of(2),
                ChannelCallback2()
            )
        ) {
            BlockStateManager.getInstance().clearBlockReason()
        }
    }

    /**
     * Reports a schema-entry step and error, but only for rooms opened from a schema with action
     * type "click". Otherwise it returns without sending.
     */
    fun reportSchemaEnterError(step: String?, result: String?) {
        val config = enterRoomConfig
        if (config == null || config.mLogData.openFromSchema == null) {
            return
        }
        // A null action type also fails this equality and returns.
        if ("click" != config.mRoomsData.actionType) {
            return
        }
        val enterMethod: String? = config.mRoomsData.enterMethod
        val enterFromMerge: String? = config.mRoomsData.enterFromMerge
        // This builds the same "from-method" entrance key as the kick-out toast check.
        val method: String = StringBuilderUtils.release(StringBuilderUtils.obtain().append(enterFromMerge).append("-").append(enterMethod))

        val event: EventBuilder3 =
            EventFactory.create("livesdk_schema_enter_room")
        // Each put passes the value first and the field name second, as in the toast event above.
        event.put(step, "process_status")
        event.put(method, "enterance")
        event.put(result, "errorMsg")
        event.send()
    }

}
